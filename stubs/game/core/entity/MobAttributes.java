// Stand-in for the game's mob attributes under the name the target finders use (the shared attributes).
package game.core.entity;

public final class MobAttributes {
    public static final __i.__s.__z.__mb.NamedAttribute FOLLOW_RANGE = game.base.entity.SharedAttributes.followRange;
    public static final __i.__s.__z.__mb.NamedAttribute MOVEMENT_SPEED = game.base.entity.SharedAttributes.movementSpeed;
}
