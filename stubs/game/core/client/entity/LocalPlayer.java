// Stand-in for the game's local player: the player that this client controls. Its chat sending
// fires the client's ChatEvent (which a listener may cancel) before the line goes to the server.
package game.core.client.entity;

import app.core.text.TextComponent;
import client.base.event.ChatEvent;
import com.darkmagician6.eventapi.EventManager;
import game.core.client.GameClient;
import game.core.client.network.NetworkManager;
import game.core.entity.player.Player;
import game.core.world.World;
import net.minecraft.network.play.client.C01PacketChatMessage;

public class LocalPlayer extends Player {
    public final NetworkManager connection;

    public LocalPlayer(World world, NetworkManager connection) {
        super(world, connection.getProfileName());
        this.connection = connection;
    }

    /** The stand-in has no sound: the last sound played is kept by name. */
    public String lastSound;

    public void playSound(String name, float volume, float pitch) {
        this.lastSound = name;
    }

    public void sendChatMessage(String message) {
        ChatEvent event = EventManager.call(new ChatEvent(message));
        if (!event.isCancelled()) {
            connection.sendPacket(new C01PacketChatMessage(event.getMessage()));
        }
    }

    public void displayMessage(TextComponent message) {
        GameClient.getInstance().printChatMessage(message);
    }
}
