// Stand-in for the game's damage source: what harms an entity, by name ("generic": no particular cause).
package game.core.util;

public class DamageSource {
    public static final DamageSource generic = new DamageSource("generic");
    public final String damageType;

    public DamageSource(String damageType) {
        this.damageType = damageType;
    }
}
