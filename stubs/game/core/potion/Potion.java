// Stand-in for the game's potion types: each with its id (found in EFFECTS by it); the instant ones
// (instant health and instant damage) act at once, by a strength, instead of lasting.
package game.core.potion;

import game.core.entity.Entity;
import game.core.entity.LivingEntity;
import game.core.util.DamageSource;

public class Potion {
    public static final Potion[] EFFECTS = new Potion[32];
    public static final Potion moveSpeed = new Potion(1);
    public static final Potion moveSlowdown = new Potion(2);
    public static final Potion damageBoost = new Potion(5);
    public static final Potion heal = new Potion(6, true);
    public static final Potion harm = new Potion(7, true);
    public static final Potion jumpBoost = new Potion(8);
    public static final Potion regeneration = new Potion(10);
    public static final Potion fireResistance = new Potion(12);
    public static final Potion waterBreathing = new Potion(13);
    public static final Potion invisibility = new Potion(14);
    public static final Potion nightVision = new Potion(16);
    public static final Potion weakness = new Potion(18);
    public static final Potion poison = new Potion(19);
    public static final Potion WITHER = new Potion(20);
    public static final Potion DIG_SPEED = new Potion(3);
    public static final Potion RESISTANCE = new Potion(11);
    /** The same potions under the names that the beacon uses. */
    public static final Potion MOVE_SPEED = moveSpeed;
    public static final Potion JUMP = jumpBoost;
    public static final Potion DAMAGE_BOOST = damageBoost;
    public static final Potion REGENERATION = regeneration;
    public static final Potion[] potionTypes = EFFECTS;

    public final int id;
    private final boolean instant;

    public Potion(int id) {
        this(id, false);
    }

    private Potion(int id, boolean instant) {
        this.id = id;
        this.instant = instant;
        EFFECTS[id] = this;
    }

    public boolean isInstant() {
        return instant;
    }

    /** An instant effect on a target, at a strength from 0 to 1: health gives 4 a level, damage takes 6 a level. */
    public void applyInstant(Entity source, Entity owner, LivingEntity target, int amplifier, double strength) {
        if (this == heal) {
            target.heal((int) (strength * (4 << amplifier) + 0.5D));
        } else if (this == harm) {
            DamageSource damage = new DamageSource("indirectMagic");
            damage.entity = owner == null ? source : owner;
            target.attackEntityFrom(damage, (int) (strength * (6 << amplifier) + 0.5D));
        }
    }
}
