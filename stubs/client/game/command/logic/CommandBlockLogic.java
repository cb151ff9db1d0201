// Stand-in for the game's command block logic: a command sender (operator level 2) that keeps a
// command, runs it through the built-in server's command manager when triggered, and keeps how many
// times it succeeded and its last reply (saved as "Command", "SuccessCount", "LastOutput").
package client.game.command.logic;

import client.game.command.CommandStats;
import game.common.command.CommandSender;
import game.common.util.TranslatedMessage;
import game.core.entity.Entity;
import game.core.nbt.CompoundTag;
import game.core.util.BlockPos;
import game.core.util.Vec3;
import game.core.world.World;
import net.minecraft.server.MinecraftServer;

public abstract class CommandBlockLogic implements CommandSender {
    private String command = "";
    private int successCount;
    private String lastOutput;
    private String customName = "@";
    private final CommandStats stats = new CommandStats();

    public abstract BlockPos getPosition();

    public abstract Vec3 getPositionVector();

    public abstract World getEntityWorld();

    public abstract Entity getCommandSenderEntity();

    /** Tells the world that the block's data changed. */
    public abstract void updateCommand();

    /** 0 for a command block, 1 for a command block minecart. */
    public abstract int getCommandBlockType();

    public void setCommand(String command) {
        this.command = command;
        this.successCount = 0;
    }

    public String getCommand() {
        return command;
    }

    public int getSuccessCount() {
        return successCount;
    }

    public String getLastOutput() {
        return lastOutput;
    }

    public CommandStats getCommandStats() {
        return stats;
    }

    /** Runs the command, as the server does when the block is powered. */
    public void trigger(World world) {
        MinecraftServer server = MinecraftServer.getServer();
        // The world argument is ignored in this stub; the game's logic sets the success count to 0
        // when world.isRemote is set, and runs the command only if the server has command blocks
        // enabled.
        if (server != null && !command.isEmpty()) {
            lastOutput = null;
            successCount = server.getCommandManager().executeCommand(this, command);
            stats.update(this, CommandStats.Type.SUCCESS_COUNT, successCount);
        } else {
            successCount = 0;
        }
    }

    @Override
    public String getName() {
        return customName;
    }

    @Override
    public void addChatMessage(TranslatedMessage message) {
        // This stub keeps only the bare text, on any side; the game's logic keeps the message with
        // the time before it, only while output tracking is on and not on the client.
        lastOutput = message.getUnformattedText();
    }

    @Override
    public int getPermissionLevel() {
        return 2;
    }

    public void writeDataToNBT(CompoundTag tag) {
        tag.setString("Command", command);
        tag.setInteger("SuccessCount", successCount);
        tag.setString("CustomName", customName);
        if (lastOutput != null) {
            tag.setString("LastOutput", lastOutput);
        }
        stats.writeTo(tag);
    }

    public void readDataFromNBT(CompoundTag tag) {
        command = tag.getString("Command");
        successCount = tag.getInteger("SuccessCount");
        if (tag.hasKey("CustomName")) {
            customName = tag.getString("CustomName");
        }
        lastOutput = tag.hasKey("LastOutput") ? tag.getString("LastOutput") : null;
        stats.readFrom(tag);
    }
}
