// Stand-in for the game's dye colours: each with the damage value of its dye item.
package app.game.item;

public enum DyeColor {
    BLACK(0), BROWN(3), WHITE(15);

    private final int dyeDamage;

    DyeColor(int dyeDamage) {
        this.dyeDamage = dyeDamage;
    }

    public int getDyeDamage() {
        return dyeDamage;
    }
}
