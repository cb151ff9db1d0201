// Stand-in for the game's sound at a position: its name, volume, pitch and place (the game's sound
// handler records it in the world's played sounds; there is no audio).
package game.base.client.audio;

import game.core.util.ResourceLocation;

public class PositionedSound {
    public final ResourceLocation name;
    public final float volume;
    public final float pitch;
    public final float x;
    public final float y;
    public final float z;

    public PositionedSound(ResourceLocation name, float volume, float pitch, float x, float y, float z) {
        this.name = name;
        this.volume = volume;
        this.pitch = pitch;
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
