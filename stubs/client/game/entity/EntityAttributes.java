// Stand-in for the game's mob attributes under their other names: the shared attributes.
package client.game.entity;

import __i.__s.__z.__mb.NamedAttribute;

public class EntityAttributes extends game.base.entity.SharedAttributes {
    public static final NamedAttribute MAX_HEALTH = maxHealth;
    public static final NamedAttribute FOLLOW_RANGE = followRange;
}
