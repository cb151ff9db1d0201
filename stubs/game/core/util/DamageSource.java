// Stand-in for the game's damage source: what harms an entity, by name ("generic": no particular cause).
package game.core.util;

public class DamageSource {
    public static final DamageSource generic = new DamageSource("generic");
    public static final DamageSource FALL = new DamageSource("fall");
    public final String damageType;
    private boolean explosion;

    public DamageSource(String damageType) {
        this.damageType = damageType;
    }

    /** The damage of an explosion ("explosion.player" when a player set it off). */
    public static DamageSource fromExplosion(client.game.world.Explosion explosion) {
        DamageSource source = new DamageSource(explosion != null && explosion.getExplosivePlacedBy() instanceof game.core.entity.player.Player ? "explosion.player" : "explosion");
        source.explosion = true;
        return source;
    }

    public boolean isExplosion() {
        return explosion;
    }

    /** Whether armour and protection do not lessen it (the void, starving, magic). */
    public boolean ignoresProtection() {
        return damageType.equals("outOfWorld") || damageType.equals("starve") || damageType.equals("magic");
    }

    public boolean isFireDamage() {
        return damageType.equals("inFire") || damageType.equals("onFire") || damageType.equals("lava");
    }

    public boolean isProjectile() {
        return damageType.equals("arrow") || damageType.equals("thrown");
    }
}
