// Stand-in for the game's block material: whether blocks of it are solid, liquid, replaceable
// when placing over them, and burnable.
package game.core.block.material;

public class Material {
    public static final Material AIR = new Material(false, false, true, false);
    public static final Material air = AIR;
    public static final Material GRASS = solid();
    public static final Material GROUND = solid();
    public static final Material WOOD = solid().burning();
    public static final Material ROCK = solid();
    public static final Material rock = ROCK;
    public static final Material IRON = solid();
    public static final Material WATER = liquid();
    public static final Material water = WATER;
    public static final Material LAVA = liquid();
    public static final Material LEAVES = solid().burning();
    public static final Material leaves = LEAVES;
    /** The conifer's names: air, and the material a tree grows through and replaces (leaves). */
    public static final Material MATERIAL_AIR = AIR;
    public static final Material MATERIAL_REPLACEABLE = LEAVES;
    public static final Material PLANTS = new Material(false, false, false, false);
    public static final Material PLANT = PLANTS;
    public static final Material FOLIAGE = PLANTS;
    public static final Material VINE = new Material(false, false, true, true);
    public static final Material SPONGE = solid();
    public static final Material CLOTH = solid().burning();
    public static final Material FIRE = new Material(false, false, true, false);
    public static final Material SAND = solid();
    public static final Material CIRCUITS = new Material(false, false, false, false);
    public static final Material DECORATION = CIRCUITS;
    public static final Material CARPET = new Material(false, false, false, true);
    public static final Material GLASS = solid();
    public static final Material TNT = solid().burning();
    public static final Material ICE = solid();
    public static final Material PACKED_ICE = solid();
    public static final Material SNOW = new Material(false, false, true, false);
    public static final Material CRAFTED_SNOW = solid();
    public static final Material CACTUS = solid();
    public static final Material CLAY = solid();
    public static final Material GOURD = solid();
    /** Pumpkins and melons, which fences do not join. */
    public static final Material NONE = GOURD;
    public static final Material PORTAL = new Material(false, false, false, false);
    public static final Material CAKE = solid();
    public static final Material FOOD = CAKE;
    public static final Material WEB = new Material(false, false, false, false);
    public static final Material PISTON = solid();
    public static final Material ANVIL = solid();
    public static final Material BARRIER = solid();

    private final boolean solid;
    private final boolean liquid;
    private boolean replaceable;
    private boolean canBurn;

    public Material(boolean solid, boolean liquid, boolean replaceable, boolean canBurn) {
        this.solid = solid;
        this.liquid = liquid;
        this.replaceable = replaceable;
        this.canBurn = canBurn;
    }

    private static Material solid() {
        return new Material(true, false, false, false);
    }

    private static Material liquid() {
        return new Material(false, true, true, false);
    }

    private Material burning() {
        this.canBurn = true;
        return this;
    }

    /** The map colour of blocks of this material. */
    public MapColor getMapColor() {
        return isSolid() ? MapColor.STONE : MapColor.AIR;
    }

    /** How a piston treats blocks of this material: 0 moves them, 1 breaks them, 2 stops it. */
    public int getMaterialMobility() {
        if (this == PISTON || this == BARRIER) {
            return 2;
        }
        return solid || this == AIR ? 0 : 1;
    }

    public boolean isSolid() {
        return solid;
    }

    public boolean isLiquid() {
        return liquid;
    }

    /** Whether entities are stopped by blocks of this material. */
    public boolean blocksMovement() {
        return solid;
    }

    public boolean isReplaceable() {
        return replaceable;
    }

    public boolean getCanBurn() {
        return canBurn;
    }
}
