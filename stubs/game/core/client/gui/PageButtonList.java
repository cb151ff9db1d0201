// Stand-in for the game's page of option buttons: what its toggles tell when they are turned over.
package game.core.client.gui;

public class PageButtonList {
    /** Told the id of a toggle and its new value. */
    public interface Responder {
        void setEntryValue(int id, boolean value);
    }
}
