// Stand-in for the dragon's render hook: whether the dragon is culled by its box (its wings reach past it).
package core.game.world.boss;

import game.core.entity.boss.Dragon;

public class DragonRenderHook {
    public static void apply(Dragon dragon, boolean frustumCheck) {
        dragon.ignoreFrustumCheck = !frustumCheck;
    }
}
