// Stand-in: the facing that the item-form renderer draws a player head with (on the floor), under its name.
package app.game.resource;

import game.core.util.Direction;

public final class ResourceLocations {
    public static final Direction skinTexture = Direction.UP;
}
