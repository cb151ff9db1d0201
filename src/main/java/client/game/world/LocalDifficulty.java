/*
 * Computes a difficulty factor once, at construction, from the world difficulty, an inhabited
 * time, a play time and a regional factor, and keeps it fixed afterwards. getNormalizedFactor
 * rescales that stored factor to the range 0 to 1.
 */
package client.game.world;

import game.core.util.MathHelper;
import game.core.world.Difficulty;

public class LocalDifficulty {

    private final Difficulty difficulty;

    private final float factor;

    public LocalDifficulty(final Difficulty difficulty, final long inhabitedTime, final long playTime, final float regionalFactor) {
        this.difficulty = difficulty;
        this.factor = this.calculate(difficulty, inhabitedTime, playTime, regionalFactor);
    }

    public float getFactor() {
        return this.factor;
    }

    public float getNormalizedFactor() {
        // Linear between 2 and 4, so a factor of 3 gives 0.5. Values outside that range clamp to 0
        // or 1.
        return this.factor < 2.0f ? 0.0f : (this.factor > 4.0f ? 1.0f : (this.factor - 2.0f) / 2.0f);
    }

    private float calculate(final Difficulty difficulty, final long inhabitedTime, final long playTime, final float regionalFactor) {
        if (difficulty == Difficulty.PEACEFUL) {
            return 0.0f;
        } else {
            final boolean flag = difficulty == Difficulty.HARD;
            float f = 0.75f;
            // Zero until inhabitedTime passes 72000, and reaches its 0.25 cap at 1512000.
            final float f1 = MathHelper.clamp(((float) inhabitedTime + -72000.0f) / 1440000.0f, 0.0f, 1.0f) * 0.25f;
            f += f1;
            float f2 = 0.0f;
            f2 += MathHelper.clamp(playTime / 3600000.0f, 0.0f, 1.0f) * (flag ? 1.0f : 0.75f);
            // Capped by f1, so the regional part adds nothing while the inhabited bonus is still
            // zero.
            f2 += MathHelper.clamp(regionalFactor * 0.25f, 0.0f, f1);

            if (difficulty == Difficulty.EASY) {
                f2 *= 0.5f;
            }

            f += f2;
            // The whole sum is scaled by the difficulty id.
            return difficulty.getId() * f;
        }
    }

}
