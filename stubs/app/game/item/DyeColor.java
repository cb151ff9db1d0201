// Stand-in for the game's dye colours: each with the damage value of its dye item.
package app.game.item;

public enum DyeColor implements game.core.util.StringSerializable {
    BLACK(0), RED(1), BROWN(3), SILVER(7), YELLOW(11), ORANGE(14), WHITE(15);

    private final int dyeDamage;

    DyeColor(int dyeDamage) {
        this.dyeDamage = dyeDamage;
    }

    public int getDyeDamage() {
        return dyeDamage;
    }

    @Override
    public String getName() {
        return name().toLowerCase();
    }
}
