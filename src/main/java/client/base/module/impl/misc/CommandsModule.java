package client.base.module.impl.misc;

import app.core.command.Command;
import client.base.command.CommandManager;
import client.base.event.ChatEvent;
import client.main.module.Category;
import client.main.module.Module;
import com.darkmagician6.eventapi.EventTarget;

import java.util.ArrayList;

public class CommandsModule extends Module {
    public CommandsModule() {
        super("Commands", Category.MISC);
    }

    @EventTarget
    public void onChat(ChatEvent event) {
        String message = CommandManager.normalize(event.getMessage());
        if (!event.getMessage().startsWith("-"))
            return;
        for (Command command : (ArrayList<Command>) (ArrayList) CommandManager.getCommands()) {
            for (int i = 0; i < command.getArgs().length; i++) {
                if (message.toLowerCase().split(" ")[0].equals(("-" + command.getArgs()[i].toLowerCase()))) {
                    event.setCancelled(true);
                    command.execute(message.split(" "));
                    return;
                }
            }
        }
    }

    @Override
    public void onEnable() {
        super.onEnable();
    }
}
