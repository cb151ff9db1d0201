// Stand-in for the game's server command "scoreboard" (operator level 2), over the built-in server's
// scoreboard: "objectives add <name> <criteria> [display name]", "objectives remove <name>",
// "objectives list", "objectives setdisplay <list|sidebar|belowName> [name]",
// "players set|add|remove <player> <objective> <n>" and "players list [player]".
package mod.game.command.server;

import app.game.scoreboard.ObjectiveCriteria;
import app.game.scoreboard.Score;
import app.game.scoreboard.ScoreObjective;
import app.game.scoreboard.ServerScoreboard;
import game.common.command.CommandException;
import game.common.command.CommandSender;
import game.common.command.CommandUsageException;
import game.common.util.TranslatedMessage;
import mod.game.command.BaseCommand;
import net.minecraft.server.MinecraftServer;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class ScoreboardCommand extends BaseCommand {
    /** The display slots by number. */
    private static final List<String> SLOTS = Arrays.asList("list", "sidebar", "belowName");

    public ScoreboardCommand() {
        super("scoreboard", 2);
    }

    @Override
    public void processCommand(CommandSender sender, String[] args) throws CommandException {
        ServerScoreboard board = MinecraftServer.getServer().getScoreboard();
        String action = args.length < 2 ? "" : args[0] + " " + args[1];
        // Names and display names are not length-checked here; the game's command refuses
        // objective names over 16 characters and display names over 32.
        if (action.equals("objectives add") && args.length >= 4) {
            ObjectiveCriteria criteria = ObjectiveCriteria.INSTANCES.get(args[3]);
            if (criteria == null) {
                throw new CommandException("commands.scoreboard.objectives.add.wrongType", args[3]);
            }
            if (board.getObjective(args[2]) != null) {
                throw new CommandException("commands.scoreboard.objectives.add.alreadyExists", args[2]);
            }
            ScoreObjective objective = board.addScoreObjective(args[2], criteria);
            if (args.length > 4) {
                objective.setDisplayName(String.join(" ", Arrays.copyOfRange(args, 4, args.length)));
            }
            notifyOperators(sender, this, "commands.scoreboard.objectives.add.success", args[2]);
        } else if (action.equals("objectives remove") && args.length == 3) {
            board.removeObjective(getObjective(board, args[2]));
            notifyOperators(sender, this, "commands.scoreboard.objectives.remove.success", args[2]);
        } else if (action.equals("objectives list")) {
            Collection<ScoreObjective> objectives = board.getScoreObjectives();
            if (objectives.isEmpty()) {
                throw new CommandException("commands.scoreboard.objectives.list.empty");
            }
            sender.addChatMessage(new TranslatedMessage("commands.scoreboard.objectives.list.count", objectives.size()));
            for (ScoreObjective objective : objectives) {
                sender.addChatMessage(new TranslatedMessage("commands.scoreboard.objectives.list.entry", objective.getName(), objective.getDisplayName(), objective.getCriteria().getName()));
            }
        } else if (action.equals("objectives setdisplay") && args.length >= 3 && args.length <= 4) {
            // Only these three slots are known; the game's command also takes the sidebar slots
            // for each team colour.
            int slot = SLOTS.indexOf(args[2]);
            if (slot < 0) {
                throw new CommandException("commands.scoreboard.objectives.setdisplay.invalidSlot", args[2]);
            }
            ScoreObjective objective = args.length == 4 ? getObjective(board, args[3]) : null;
            board.setDisplayObjective(slot, objective);
            if (objective != null) {
                notifyOperators(sender, this, "commands.scoreboard.objectives.setdisplay.successSet", args[2], objective.getName());
            } else {
                notifyOperators(sender, this, "commands.scoreboard.objectives.setdisplay.successCleared", args[2]);
            }
        } else if (args.length == 5 && args[0].equals("players") && Arrays.asList("set", "add", "remove").contains(args[1])) {
            ScoreObjective objective = getObjective(board, args[3]);
            if (objective.getCriteria().isReadOnly()) {
                throw new CommandException("commands.scoreboard.objectiveReadOnly", args[3]);
            }
            int points = parseInt(args[4], args[1].equals("set") ? Integer.MIN_VALUE : 0, Integer.MAX_VALUE);
            Score score = board.getValueFromObjective(args[2], objective);
            score.setScorePoints(args[1].equals("set") ? points : score.getScorePoints() + (args[1].equals("add") ? points : -points));
            notifyOperators(sender, this, "commands.scoreboard.players.set.success", objective.getName(), args[2], score.getScorePoints());
        } else if (action.equals("players list") && args.length == 2) {
            Collection<String> names = board.getObjectiveNames();
            if (names.isEmpty()) {
                throw new CommandException("commands.scoreboard.players.list.empty");
            }
            sender.addChatMessage(new TranslatedMessage("commands.scoreboard.players.list.count", names.size()));
            sender.addChatMessage(new TranslatedMessage(String.join(", ", names)));
        } else if (action.equals("players list") && args.length == 3) {
            Map<ScoreObjective, Score> scores = board.getObjectivesForEntity(args[2]);
            if (scores.isEmpty()) {
                throw new CommandException("commands.scoreboard.players.list.player.empty", args[2]);
            }
            sender.addChatMessage(new TranslatedMessage("commands.scoreboard.players.list.player.count", scores.size(), args[2]));
            for (Score score : scores.values()) {
                sender.addChatMessage(new TranslatedMessage("commands.scoreboard.players.list.player.entry", score.getScorePoints(), score.getObjective().getDisplayName(), score.getObjective().getName()));
            }
        } else {
            // Teams and the other player actions (reset, enable, test, operation) end here as a
            // usage error; the game's command runs them.
            throw new CommandUsageException(getCommandUsage(sender));
        }
    }

    private static ScoreObjective getObjective(ServerScoreboard board, String name) throws CommandException {
        ScoreObjective objective = board.getObjective(name);
        if (objective == null) {
            throw new CommandException("commands.scoreboard.objectiveNotFound", name);
        }
        return objective;
    }
}
