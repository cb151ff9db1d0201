package client.base.event;

import com.darkmagician6.eventapi.events.Event;

/**
 * Fired when the player sends a chat line; a cancelled line is not sent.
 */
public class ChatEvent implements Event {
    private final String message;
    private boolean cancelled;

    public ChatEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
