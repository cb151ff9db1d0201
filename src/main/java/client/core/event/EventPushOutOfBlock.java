package client.core.event;

import com.darkmagician6.eventapi.events.Event;
import game.core.util.BoundingBox;

/**
 * Fired before the player is pushed out of a block it stands in; a listener that takes the box
 * away (null) keeps the player where it is.
 */
public class EventPushOutOfBlock implements Event {
    private BoundingBox boundingBox;

    public EventPushOutOfBlock(BoundingBox boundingBox) {
        this.boundingBox = boundingBox;
    }

    public BoundingBox getBoundingBox() {
        return boundingBox;
    }

    public void setBoundingBox(BoundingBox boundingBox) {
        this.boundingBox = boundingBox;
    }
}
