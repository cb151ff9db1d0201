package client.event.render;

import com.darkmagician6.eventapi.events.Event;

/** Fired after the game draws a player. */
public class RenderPlayerPostEvent implements Event {
}
