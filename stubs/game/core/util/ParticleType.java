// Stand-in for the game's particle kinds as constants (ParticleTypes holds them by name).
package game.core.util;

public enum ParticleType {
    REDSTONE, EXPLOSION, LARGE_EXPLOSION, HUGE_EXPLOSION, SMOKE, FLAME,
    NOTE, DRIP_WATER, DRIP_LAVA, WATER_SPLASH, HEART, SNOWBALL, LOVE, SLIME, BLOCK_DUST, EXPLOSION_LARGE, EXPLOSION_HUGE,
    /** The puffs where a snow golem and an iron golem are built. */
    SMALL_FORM, LARGE_FORM,
    /** A placeholder that the rabbit's carrot particles name (with a block state's number): a kind of its own. */
    PARTICLE_TYPE
}
