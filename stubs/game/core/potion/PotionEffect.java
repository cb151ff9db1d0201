// Stand-in for the game's potion effect: a potion, how long it lasts in ticks and its amplifier (0 = level I).
package game.core.potion;

public class PotionEffect {
    private final int potionId;
    private int duration;
    private final int amplifier;

    /** An effect from a beacon (ambient) or one that shows no particles: the stand-in draws none either way. */
    public PotionEffect(int potionId, int duration, int amplifier, boolean ambient, boolean showParticles) {
        this(potionId, duration, amplifier);
    }

    public PotionEffect(int potionId, int duration, int amplifier) {
        this.potionId = potionId;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public int getPotionID() {
        return potionId;
    }

    public int getId() {
        return potionId;
    }

    public int getDuration() {
        return duration;
    }

    public int getAmplifier() {
        return amplifier;
    }

    /** Counts a tick down; false once the effect has run out. */
    public boolean onUpdate() {
        // Only counts down here, whereas the game's effect also runs its potion's per-tick work
        // first, such as regeneration's healing.
        return --duration > 0;
    }
}
