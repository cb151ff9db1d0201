// Stand-in for the game's game modes: what each lets the player do (creative: build freely; adventure
// and spectator: no block changes; spectator: no interaction).
package game.base.world;

import game.core.entity.player.PlayerCapabilities;

public class WorldOptions {
    public enum GameMode {
        SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR;

        public void applyCapabilities(PlayerCapabilities capabilities) {
            // Sets only these two, where the game's modes also set flying and immunity to damage.
            capabilities.isCreativeMode = this == CREATIVE;
            capabilities.allowEdit = !isAdventure();
        }

        public boolean isAdventure() {
            return this == ADVENTURE || this == SPECTATOR;
        }

        public boolean isCreative() {
            return this == CREATIVE;
        }

        public boolean isSurvivalOrAdventure() {
            return this == SURVIVAL || this == ADVENTURE;
        }
    }
}
