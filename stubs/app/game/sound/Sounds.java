// Stand-in for the game's sounds that the trade window's result slot plays (as its result is taken).
package app.game.sound;

import game.core.sound.SoundEvent;

public class Sounds {
    public static final SoundEvent CRAFT_SOUND = new SoundEvent("random.pop");
}
