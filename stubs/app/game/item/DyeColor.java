// Stand-in for the game's dye colours: each with the damage value of its dye item, its metadata in
// wool and stained glass (15 less the damage), and the colour of a sheep's wool of it.
package app.game.item;

import game.core.util.StringSerializable;

public enum DyeColor implements StringSerializable {
    BLACK(0, 0.1F, 0.1F, 0.1F), RED(1, 0.6F, 0.2F, 0.2F), GREEN(2, 0.4F, 0.5F, 0.2F), BROWN(3, 0.4F, 0.3F, 0.2F),
    BLUE(4, 0.2F, 0.3F, 0.7F), PURPLE(5, 0.5F, 0.25F, 0.7F), CYAN(6, 0.3F, 0.5F, 0.6F), SILVER(7, 0.6F, 0.6F, 0.6F),
    GRAY(8, 0.3F, 0.3F, 0.3F), PINK(9, 0.95F, 0.5F, 0.65F), LIME(10, 0.5F, 0.8F, 0.1F), YELLOW(11, 0.9F, 0.9F, 0.2F),
    LIGHT_BLUE(12, 0.4F, 0.6F, 0.85F), MAGENTA(13, 0.7F, 0.3F, 0.85F), ORANGE(14, 0.85F, 0.5F, 0.2F), WHITE(15, 1.0F, 1.0F, 1.0F);

    private final int dyeDamage;
    private final float[] rgb;

    DyeColor(int dyeDamage, float r, float g, float b) {
        this.dyeDamage = dyeDamage;
        this.rgb = new float[]{r, g, b};
    }

    /** The colour of that dye damage value. */
    public static DyeColor byDyeDamage(int damage) {
        for (DyeColor color : values()) {
            if (color.dyeDamage == damage) {
                return color;
            }
        }
        return WHITE;
    }

    /** getDyeDamage's other name. */
    public int getId() {
        return getDyeDamage();
    }

    public int getDyeDamage() {
        return dyeDamage;
    }

    public int getMetadata() {
        return 15 - dyeDamage;
    }

    public static DyeColor byMetadata(int meta) {
        return values()[15 - (meta & 15)];
    }

    public float[] getRgb() {
        return rgb.clone();
    }

    @Override
    public String getName() {
        return name().toLowerCase();
    }
}
