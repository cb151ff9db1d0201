// Stand-in for the game's shared entity attributes, by name (the stand-in's entities keep no attribute values).
package game.core.entity;

public final class Attributes {
    /**
     * Only a name in this stub, whereas the game's attack damage attribute also carries a default
     * value and bounds.
     */
    public static final Attributes ATTACK_DAMAGE = new Attributes("generic.attackDamage");
    public static final __i.__s.__z.__mb.NamedAttribute MAX_HEALTH = game.base.entity.SharedAttributes.maxHealth;
    /** How far a mob looks for targets and paths (the shared attribute). */
    public static final __i.__s.__z.__mb.NamedAttribute FOLLOW_RANGE = game.base.entity.SharedAttributes.followRange;
    private final String name;

    private Attributes(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
