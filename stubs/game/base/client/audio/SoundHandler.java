// Stand-in for the game's sound handler: a sound played at a position is recorded in the world's played
// sounds (there is no audio).
package game.base.client.audio;

import game.core.client.GameClient;

public class SoundHandler {
    public void playSound(PositionedSound sound) {
        if (GameClient.world != null) {
            GameClient.world.playSoundEffect(sound.x, sound.y, sound.z, sound.name.toString(), sound.volume, sound.pitch);
        }
    }
}
