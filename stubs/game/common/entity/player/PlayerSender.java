// Stand-in for a player as a command sender on the built-in server: replies go to its connection
// as chat. A player of the local game owns the server and runs every command.
package game.common.entity.player;

import app.core.text.TextComponent;
import game.common.command.CommandSender;
import game.common.util.TranslatedMessage;
import game.core.client.network.NetworkManager;
import net.minecraft.network.play.server.S02PacketChat;

public class PlayerSender implements CommandSender {
    private final NetworkManager connection;

    public PlayerSender(NetworkManager connection) {
        this.connection = connection;
    }

    @Override
    public String getName() {
        return connection.getProfileName();
    }

    @Override
    public void addChatMessage(TranslatedMessage message) {
        connection.receivePacket(new S02PacketChat(new TextComponent(message.getFormattedText())));
    }

    @Override
    public int getPermissionLevel() {
        return 4;
    }
}
