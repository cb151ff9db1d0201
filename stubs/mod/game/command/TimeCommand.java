// Stand-in for the game's server command "time" (operator level 2): "time set <n>" and "time add <n>"
// set or move on the time of the server's worlds.
package mod.game.command;

import game.common.command.CommandException;
import game.common.command.CommandSender;
import game.common.command.CommandUsageException;
import game.core.world.World;
import net.minecraft.server.MinecraftServer;

public class TimeCommand extends BaseCommand {
    public TimeCommand() {
        super("time", 2);
    }

    @Override
    public void processCommand(CommandSender sender, String[] args) throws CommandException {
        if (args.length != 2 || !args[0].equals("set") && !args[0].equals("add")) {
            throw new CommandUsageException(getCommandUsage(sender));
        }
        // Only a number is read; the game's time set also takes day and night.
        int ticks = parseInt(args[1], 0, Integer.MAX_VALUE);
        for (World world : MinecraftServer.getServer().worldServers) {
            world.setWorldTime(args[0].equals("set") ? ticks : world.getWorldTime() + ticks);
        }
        notifyOperators(sender, this, args[0].equals("set") ? "commands.time.set" : "commands.time.added", ticks);
    }
}
