// Stand-in for the game's shared entity attributes, by name (the stand-in's entities keep no attribute values).
package game.core.entity;

public final class Attributes {
    public static final Attributes ATTACK_DAMAGE = new Attributes("generic.attackDamage");
    private final String name;

    private Attributes(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
