/*
 * Event type with no stored state that offers a single count accessor.
 */
package client.api.events;

import com.darkmagician6.eventapi.events.Event;

public class CountEvent implements Event {

	public int getCount() {
		return 0;
	}
}
