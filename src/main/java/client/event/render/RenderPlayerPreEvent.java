package client.event.render;

import com.darkmagician6.eventapi.events.Event;

/** Fired before the game draws a player. */
public class RenderPlayerPreEvent implements Event {
}
