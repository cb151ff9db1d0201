package client.main.utils;

import client.main.Client;
import client.main.ui.Colors;
import mod.core.ui.Notification;

/**
 * Shows a notification in the corner of the game, in the colour of its kind of message.
 */
public class Notifications {
    public static void show(String text, Colors.Message message) {
        Client.instance.notifications.add(new Notification(text, message.type));
    }
}
