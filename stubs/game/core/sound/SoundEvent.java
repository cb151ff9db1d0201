// Stand-in for the game's sound events, by name.
package game.core.sound;

public class SoundEvent {
    public static final SoundEvent EAT = new SoundEvent("random.eat");

    private final String name;

    public SoundEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
