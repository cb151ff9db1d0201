/*
 * Builds the server's command set and reports the outcome of command runs. The constructor
 * registers a shared list of commands, then either the dedicated-server admin commands or the
 * local publish command, and finally installs this manager as the operator notifier on
 * BaseCommand. After that, notifyOperators receives each report and sends it to up to three
 * places: other operators as a gray italic admin line, the server console, and the sender itself
 * as a plain message.
 */
package mod.game.command;

import java.util.List;

import game.common.command.Command;
import game.common.command.CommandSender;
import game.common.command.HelpCommand;
import game.common.util.ChatColors;
import game.common.util.TranslatedMessage;
import net.minecraft.network.rcon.RConConsoleSource;
import net.minecraft.server.MinecraftServer;

public class ServerCommandManager extends AbstractCommandManager implements OperatorNotifier {
    public ServerCommandManager() {
        registerCommand(new TimeCommand());
        registerCommand(new GameModeCommand());
        registerCommand(new DifficultyCommand());
        registerCommand(new DefaultGameModeCommand());
        registerCommand(new KillCommand());
        registerCommand(new ToggleDownfallCommand());
        registerCommand(new WeatherCommand());
        registerCommand(new ExperienceCommand());
        registerCommand(new mod.game.command.server.TeleportCommand());
        registerCommand(new GiveCommand());
        registerCommand(new ReplaceItemCommand());
        registerCommand(new StatsCommand());
        registerCommand(new EffectCommand());
        registerCommand(new EnchantCommand());
        registerCommand(new ParticleCommand());
        registerCommand(new mod.game.command.server.EmoteCommand());
        registerCommand(new ShowSeedCommand());
        registerCommand(new HelpCommand());
        registerCommand(new DebugCommand());
        registerCommand(new mod.game.command.server.MessageCommand());
        registerCommand(new mod.game.command.server.BroadcastCommand());
        registerCommand(new SetSpawnpointCommand());
        registerCommand(new mod.game.command.server.SetWorldSpawnCommand());
        registerCommand(new GameRuleCommand());
        registerCommand(new ClearInventoryCommand());
        registerCommand(new mod.game.command.server.TestForCommand());
        registerCommand(new SpreadPlayersCommand());
        registerCommand(new PlaySoundCommand());
        registerCommand(new mod.game.command.server.ScoreboardCommand());
        registerCommand(new ExecuteCommand());
        registerCommand(new TriggerCommand());
        registerCommand(new mod.game.command.server.AchievementCommand());
        registerCommand(new mod.game.command.server.SummonCommand());
        registerCommand(new mod.game.command.server.SetBlockCommand());
        registerCommand(new FillCommand());
        registerCommand(new CloneCommand());
        registerCommand(new CompareCommand());
        registerCommand(new BlockDataCommand());
        registerCommand(new mod.game.command.server.TestForBlockCommand());
        registerCommand(new mod.game.command.server.TellRawCommand());
        registerCommand(new WorldBorderCommand());
        registerCommand(new TitleCommand());
        registerCommand(new EntityDataCommand());
        // Requires MinecraftServer.getServer() to return a server when the manager is constructed,
        // because its isDedicatedServer result picks which of the two command groups below gets
        // registered.
        if (MinecraftServer.getServer().isDedicatedServer()) {
            registerCommand(new mod.game.command.server.OpCommand());
            registerCommand(new mod.game.command.server.DeopCommand());
            registerCommand(new mod.game.command.server.StopCommand());
            registerCommand(new mod.game.command.server.SaveAllCommand());
            registerCommand(new mod.game.command.server.SaveOffCommand());
            registerCommand(new mod.game.command.server.SaveOnCommand());
            registerCommand(new mod.game.command.server.BanIpCommand());
            registerCommand(new mod.game.command.server.PardonIpCommand());
            registerCommand(new mod.game.command.server.BanPlayerCommand());
            registerCommand(new mod.game.command.server.ListBansCommand());
            registerCommand(new mod.game.command.server.PardonPlayerCommand());
            registerCommand(new KickCommand());
            registerCommand(new mod.game.command.server.ListPlayersCommand());
            registerCommand(new mod.game.command.server.WhitelistCommand());
            registerCommand(new SetIdleTimeoutCommand());
        } else {
            registerCommand(new mod.game.command.server.PublishLocalServerCommand());
        }
        // Runs after every registration, so commands report through this manager's
        // notifyOperators.
        BaseCommand.setOperatorNotifier(this);
    }

	/**
     * Notifies Administrators
     */
    @Override
    public void notifyOperators(CommandSender sender,	Command command, int flags, String translationKey, Object... args) {
    	// Turning this off only skips the operator broadcast; console logging and the sender's own
    	// feedback below are still checked.
    	boolean notifyAdmins = true;
        MinecraftServer server = MinecraftServer.getServer();
        if (!sender.getSendFeedback())
        {
            notifyAdmins = false;
        }
        
        // The sender's name is wrapped around a nested translation of the key and its args. The
        // same styled object is reused for both players and the console.
        TranslatedMessage message = new TranslatedMessage("chat.type.admin", new Object[] {sender.getName(), new TranslatedMessage(translationKey, args)});
        message.getChatStyle().setColor(ChatColors.GRAY);
        message.getChatStyle().setItalic(true);
        
        if (notifyAdmins)
        {
            // Iterates over the players returned by the configuration manager's func_181057_v,
            // cast to EntityPlayerMP.
            for (app.game.entity.player.EntityPlayerMP player : (List<app.game.entity.player.EntityPlayerMP>)server.getConfigurationManager().func_181057_v())
            {
                // Uses a reference comparison, so the sender never gets the admin copy of its own
                // message. command.canUse(sender) does not depend on the player, so it gives the
                // same answer for every player.
                if (player != sender && server.getConfigurationManager().canSendCommands(player.getGameProfile()) && command.canUse(sender))
                {
                    boolean isServerSender = sender instanceof MinecraftServer && MinecraftServer.getServer().func_183002_r();
                    boolean isRconSender = sender instanceof RConConsoleSource && MinecraftServer.getServer().func_181034_q();

                    // Messages from ordinary senders go to every qualifying player. Server-console
                    // messages go out only when func_183002_r returns true, and RCON messages only
                    // when func_181034_q returns true.
                    if (isServerSender || isRconSender || (!(sender instanceof RConConsoleSource) && !(sender instanceof MinecraftServer)))
                    {
                        player.sendMessage(message);
                    }
                }
            }
        }
        // The console is skipped when the server itself sent the command, since it gets direct
        // feedback below. The game rule is read from worldServers[0], which must exist.
        if (sender != server && server.worldServers[0].getGameRules().getBoolean("logAdminCommands"))
        {
            server.sendMessage(message);
        }
        
        boolean sendFeedback = server.worldServers[0].getGameRules().getBoolean("sendCommandFeedback");

        // For a command block, its own shouldTrackOutput replaces the sendCommandFeedback game
        // rule.
        if (sender instanceof mod.game.command.server.CommandBlockExecutor)
        {
            sendFeedback = ((mod.game.command.server.CommandBlockExecutor)sender).shouldTrackOutput();
        }

        // The && binds before the ||. With flags 0 and feedback on, the sender is answered. With
        // flags 1, the sender is answered only if it is the MinecraftServer, which is always
        // answered whatever the flags or rule.
        if ((flags & 1) != 1 && sendFeedback || sender instanceof MinecraftServer)
        {
            // The sender gets the bare translation, without the admin wrapper or the gray italic
            // style.
            sender.sendMessage(new TranslatedMessage(translationKey, args));
        }
    }
}
