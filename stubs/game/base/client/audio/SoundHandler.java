// Stand-in for the game's sound handler: a sound played at a position is recorded in the world's played
// sounds (there is no audio); button clicks are counted.
package game.base.client.audio;

import game.core.client.GameClient;

public class SoundHandler {
    /** The button click (a GUI sound: recorded, there is no audio). */
    public int clicks;

    /**
     * Only counts the click, where the game plays the button sound.
     */
    public void playClick() {
        clicks++;
    }

    public void playClickSound() {
        playClick();
    }

    public void playSound(PositionedSound sound) {
        if (GameClient.world != null) {
            GameClient.world.playSoundEffect(sound.x, sound.y, sound.z, sound.name.toString(), sound.volume, sound.pitch);
        }
    }
}
