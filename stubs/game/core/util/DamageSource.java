// Stand-in for the game's damage source: what harms an entity, by name ("generic": no particular cause),
// its kind (fire, explosion, projectile, past protection) and the entity behind it.
package game.core.util;

import game.core.entity.Entity;

public class DamageSource implements Damageable {
    public static final DamageSource generic = new DamageSource("generic");
    public static final DamageSource FALL = new DamageSource("fall");
    public static final DamageSource DROWN = new DamageSource("drown");
    public static final DamageSource MAGIC = new DamageSource("magic");
    public static final DamageSource OUT_OF_WORLD = new DamageSource("outOfWorld");
    public static final DamageSource IN_FIRE = new DamageSource("inFire");
    static {
        IN_FIRE.fire = true;
    }
    /** Drowning and burning under the names that the snow golem and the armour stand use. */
    public static final DamageSource drown = DROWN;
    public static final DamageSource onFire = new DamageSource("onFire");
    public final String damageType;
    public boolean fire;
    public boolean explosion;
    public boolean projectile;
    public boolean unblockable;
    /** The entity that dealt it (null: none). */
    public Entity entity;

    /** Damage that thorns deals back: the wearer deals it, past protection. */
    public static DamageSource thorns(Entity wearer) {
        DamageSource source = new DamageSource("thorns");
        source.entity = wearer;
        source.unblockable = true;
        return source;
    }

    /** Damage that an entity deals by hitting ("player" when a player hits). */
    public static DamageSource causeMobDamage(Entity attacker) {
        DamageSource source = new DamageSource(attacker instanceof game.core.entity.player.Player ? "player" : "mob");
        source.entity = attacker;
        return source;
    }

    public boolean ignoresProtection() {
        return unblockable;
    }

    public boolean isFireDamage() {
        return fire;
    }

    public boolean isExplosion() {
        return explosion;
    }

    public boolean isProjectile() {
        return projectile;
    }

    public DamageSource(String damageType) {
        this.damageType = damageType;
    }

    /** The damage of an explosion ("explosion.player" when a player set it off). */
    public static DamageSource fromExplosion(client.game.world.Explosion explosion) {
        DamageSource source = new DamageSource(explosion != null && explosion.getExplosivePlacedBy() instanceof game.core.entity.player.Player ? "explosion.player" : "explosion");
        source.explosion = true;
        return source;
    }

    /** Damage that a thrown entity deals, credited to its thrower. */
    public static DamageSource causeThrownDamage(Entity projectile, Entity thrower) {
        DamageSource source = new IndirectDamageSource("thrown", projectile, thrower);
        source.projectile = true;
        return source;
    }

    /** Fire damage of a fireball, credited to its shooter (to the fireball when none shot it). */
    public static DamageSource causeFireballDamage(Entity fireball, Entity shooter) {
        DamageSource source = new DamageSource("fireball");
        source.entity = shooter == null ? fireball : shooter;
        source.fire = true;
        source.projectile = true;
        return source;
    }

    public boolean isThornsDamage() {
        return "thorns".equals(damageType);
    }

    public static DamageSource explosion(client.game.world.Explosion explosion) {
        return fromExplosion(explosion);
    }

    public static DamageSource mobAttack(Entity attacker) {
        return causeMobDamage(attacker);
    }

    /** The entity that dealt it directly (the projectile of a shot), and the one it is credited to. */
    public Entity getSourceEntity() {
        return entity;
    }

    public Entity getTrueSource() {
        return entity;
    }

    /** Dealt by a player in creative mode. */
    public boolean isCreative() {
        return entity instanceof game.core.entity.player.Player && ((game.core.entity.player.Player) entity).capabilities.isCreativeMode;
    }

    public String getDamageType() {
        return damageType;
    }

    /** The entity that the damage is credited to (null: none). */
    public Entity getEntity() {
        return entity;
    }
}
