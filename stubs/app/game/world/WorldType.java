// Stand-in for the game's world types: how the overworld is generated (normal, flat, ...).
package app.game.world;

public enum WorldType {
    DEFAULT, FLAT, LARGE_BIOMES, AMPLIFIED, CUSTOMIZED, DEBUG;

    /** The type of that name (any case), or DEFAULT. */
    public static WorldType parse(String name) {
        for (WorldType type : values()) {
            if (type.name().equalsIgnoreCase(name)) {
                return type;
            }
        }
        // Unknown names give DEFAULT here, whereas the game's parser returns null.
        return DEFAULT;
    }
}
