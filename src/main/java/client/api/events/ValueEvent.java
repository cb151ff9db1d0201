/*
 * Event wrapping one float, set by the constructor, which listeners can read and overwrite through
 * the setter.
 */
package client.api.events;

import com.darkmagician6.eventapi.events.Event;

public class ValueEvent implements Event {

	private float value;

	public ValueEvent(float value) {
		this.value = value;
	}

	public float getValue() {
		return value;
	}

	public void setValue(float value) {
		this.value = value;
	}
}
