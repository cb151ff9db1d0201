// Stand-in for the game's remote console as a command sender: the replies it gets are kept as its output.
package net.minecraft.network.rcon;

import game.common.command.CommandSender;
import game.common.util.TranslatedMessage;

public class RConConsoleSource implements CommandSender {
    public final StringBuilder output = new StringBuilder();

    @Override
    public String getName() {
        return "Rcon";
    }

    @Override
    public void addChatMessage(TranslatedMessage message) {
        output.append(message.getUnformattedText()).append('\n');
    }

    @Override
    public int getPermissionLevel() {
        return 4;
    }
}
