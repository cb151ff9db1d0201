// Stand-in for the game's block sound types: the name of the sounds a block makes, with volume and pitch.
package game.core.sound;

public class SoundType {
    public static final SoundType STONE = new SoundType("stone", 1.0F, 1.0F);
    public static final SoundType SOUND_DEFAULT = STONE;
    public static final SoundType WOOD = new SoundType("wood", 1.0F, 1.0F);
    public static final SoundType GRASS = new SoundType("grass", 1.0F, 1.0F);
    public static final SoundType LEAVES = new SoundType("grass", 1.0F, 1.0F);

    public final String name;
    public final float volume;
    public final float pitch;

    public String getStepSoundName() {
        return "step." + name;
    }

    public float getVolume() {
        return volume;
    }

    public float getPitch() {
        return pitch;
    }

    public SoundType(String name, float volume, float pitch) {
        this.name = name;
        this.volume = volume;
        this.pitch = pitch;
    }

    /** The sound of putting the block down (the same as breaking it). */
    public String getSoundName() {
        return getBreakSound();
    }

    public String getBreakSound() {
        return "dig." + name;
    }
}
