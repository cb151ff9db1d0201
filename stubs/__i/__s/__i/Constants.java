// Stand-in: the game's item constants (Items) under the fireball renderer's name: glowFlag is the fire charge, the
// fireball's sprite.
package __i.__s.__i;

import client.game.item.Item;

public class Constants extends Items {
    public static final Item glowFlag = fireCharge;
}
