package mod.api.events;

import com.darkmagician6.eventapi.events.Event;

/**
 * The spectator bar's part of the HUD: fired each frame as the spectator menu is drawn, open or not.
 */
public class SpectatorHudRenderEvent implements Event {
}
