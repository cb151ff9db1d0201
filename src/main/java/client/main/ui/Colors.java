package client.main.ui;

import mod.core.ui.Notification.NotificationType;

/**
 * The colours of the client's messages, by the kind of notification that shows them.
 */
public class Colors {
    public enum Message {
        DISABLED(NotificationType.ERROR);

        public final NotificationType type;

        Message(NotificationType type) {
            this.type = type;
        }
    }
}
