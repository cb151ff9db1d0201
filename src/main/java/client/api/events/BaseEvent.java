package client.api.events;

import com.darkmagician6.eventapi.events.Event;

/**
 * Base of the reusable events: reset clears the cancelled state before the event is fired again.
 */
public class BaseEvent implements Event {
	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}

	public void reset() {
		this.cancelled = false;
	}
}
