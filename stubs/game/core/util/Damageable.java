// Stand-in for the game's damage kind test the dragon makes: whether a damage is thorns damage.
package game.core.util;

public interface Damageable {
    boolean isThornsDamage();
}
