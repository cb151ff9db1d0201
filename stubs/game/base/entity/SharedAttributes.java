// Stand-in for the game's shared mob attributes: health, follow range, knockback resistance,
// movement speed and attack damage, with the game's defaults and ranges.
package game.base.entity;

import __i.__s.__z.__mb.NamedAttribute;

public class SharedAttributes {
    public static final NamedAttribute maxHealth = new NamedAttribute(null, "generic.maxHealth", 20.0D, 0.0D, 1024.0D).setName("Max Health").setWatched(true);
    public static final NamedAttribute followRange = new NamedAttribute(null, "generic.followRange", 32.0D, 0.0D, 2048.0D).setName("Follow Range");
    public static final NamedAttribute knockbackResistance = new NamedAttribute(null, "generic.knockbackResistance", 0.0D, 0.0D, 1.0D).setName("Knockback Resistance");
    public static final NamedAttribute movementSpeed = new NamedAttribute(null, "generic.movementSpeed", 0.699999988079071D, 0.0D, 1024.0D).setName("Movement Speed").setWatched(true);
    /** maxHealth's and movementSpeed's other names. */
    public static final NamedAttribute MAX_HEALTH = maxHealth;
    public static final NamedAttribute MOVEMENT_SPEED = movementSpeed;
    public static final NamedAttribute attackDamage = new NamedAttribute(null, "generic.attackDamage", 2.0D, 0.0D, 2048.0D);
}
