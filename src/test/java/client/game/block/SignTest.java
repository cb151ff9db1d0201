/*
 * Checks a standing sign's command tile entity. A new sign is writable, and loading from NBT locks
 * it and turns each line's JSON text into plain text, keeping non-JSON as it stands. A right click
 * runs the lines' click commands with operator level 2. Two recording commands are put straight
 * into the server's command map, so the test sees which ran and for whom.
 */
package client.game.block;

import client.game.init.Blocks;
import client.game.tileentity.SignCommandBlock;
import client.main.Main;
import game.common.command.Command;
import game.common.command.CommandSender;
import game.core.client.GameClient;
import game.core.nbt.CompoundTag;
import game.core.util.BlockPos;
import game.core.util.Direction;
import game.core.world.World;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class SignTest {
    @TempDir
    File dir;

    /** A command that records who ran it, at the operator level it asks for. */
    private static Command recorder(String name, int level, List<String> runs) {
        return new Command() {
            public String getName() {
                return name;
            }

            public String getCommandUsage(CommandSender sender) {
                return name;
            }

            public List<String> getAliases() {
                return Collections.emptyList();
            }

            public void processCommand(CommandSender sender, String[] args) {
                runs.add(name + " by " + sender.getName());
            }

            // Leaves access to the sender's canUseCommand with this level, so the sign's own level
            // decides which of the two commands may run.
            public boolean canUse(CommandSender sender) {
                return sender.canUseCommand(level, name);
            }

            public List<String> addTabCompletionOptions(CommandSender sender, String[] args, BlockPos pos) {
                return null;
            }

            public int compareTo(Command other) {
                return name.compareTo(other.getName());
            }
        };
    }

    @Test
    void aSignLoadsItsLinesAndARightClickRunsTheirCommandsAtOperatorLevelTwo() {
        Main.start(dir, false);
        World world = GameClient.world;
        List<String> runs = new ArrayList<>();
        // Keys are the names typed after the slash, so /low and /high on the sign reach these
        // recorders.
        MinecraftServer.getServer().getCommandManager().getCommands().put("low", recorder("low", 2, runs));
        MinecraftServer.getServer().getCommandManager().getCommands().put("high", recorder("high", 3, runs));
        BlockPos pos = new BlockPos(0, 4, 0);
        world.setBlockState(pos, Blocks.STANDING_SIGN.getDefaultState());
        SignCommandBlock sign = (SignCommandBlock) world.getTileEntity(pos);
        assertTrue(sign.isEnabled(), "a new sign can be written");
        CompoundTag tag = new CompoundTag();
        // Starts from the sign's own saved tag, so reading it back swaps only the four Text keys.
        sign.writeToNBT(tag);
        tag.setString("Text1", "{\"text\":\"Go\",\"clickEvent\":{\"action\":\"run_command\",\"value\":\"/low\"}}");
        tag.setString("Text2", "\"plain\"");
        // Not valid JSON, and the assertion below expects the raw string as the line's text.
        tag.setString("Text3", "{not json");
        // A line with empty text can still carry a click command, but its level 3 command must not
        // run.
        tag.setString("Text4", "{\"text\":\"\",\"clickEvent\":{\"action\":\"run_command\",\"value\":\"/high\"}}");
        sign.readFromNBT(tag);
        assertFalse(sign.isEnabled(), "a loaded sign is locked");
        assertEquals("Go", sign.lines[0].getText());
        assertEquals("plain", sign.lines[1].getText());
        assertEquals("{not json", sign.lines[2].getText(), "kept as it stands");

        // Only Text1's /low passes canUse. Text4's /high is refused, and the plain and malformed
        // lines carry no command.
        assertTrue(Blocks.STANDING_SIGN.onBlockActivated(world, pos, world.getBlockState(pos), GameClient.player, Direction.UP, 0.5F, 0.5F, 0.5F));
        assertEquals(List.of("low by " + GameClient.player.getName()), runs, "level 3 is above a sign");
        // Saving again must write the click event back, so the lines keep their JSON and not just
        // their plain text.
        CompoundTag saved = new CompoundTag();
        sign.writeToNBT(saved);
        assertTrue(saved.getString("Text1").contains("run_command"));
    }
}
