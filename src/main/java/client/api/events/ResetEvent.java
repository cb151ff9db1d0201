/*
 * Event with no fields; only its type tells listeners anything.
 */
package client.api.events;

import com.darkmagician6.eventapi.events.Event;

public class ResetEvent implements Event {
	
	public ResetEvent() {
		
	}
}
