/*
 * Event carrying one enabled flag, public and also settable, that listeners may change.
 */
package client.api.events;

import com.darkmagician6.eventapi.events.Event;

public class ToggleEvent implements Event {
	
	public boolean enabled;
	
	public ToggleEvent(boolean enabled) {
		this.enabled = enabled;
	}
	
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
