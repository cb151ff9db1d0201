// Stand-in for the game's sound events, by name.
package game.core.sound;

/**
 * Holds only a sound's name; three preset events.
 */
public class SoundEvent {
    public static final SoundEvent EAT = new SoundEvent("random.eat");
    public static final SoundEvent DISPENSER_OPEN = new SoundEvent("container.dispenser.open");
    public static final SoundEvent DROPPER_OPEN = new SoundEvent("container.dropper.open");

    private final String name;

    public SoundEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
