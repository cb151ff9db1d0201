/*
 * Starts the client on a world in a temporary folder, places a standing sign, gives its three
 * lines click commands by round-tripping its tile data through a tag, then activates the sign once
 * and checks the world's time. Activation runs the lines' commands in order: set 13000, add 500,
 * then add -500, which is expected to be refused, so the time ends at 13500.
 */
package mod.game.command;

import client.game.init.Blocks;
import client.game.tileentity.SignCommandBlock;
import client.main.Main;
import game.core.client.GameClient;
import game.core.nbt.CompoundTag;
import game.core.util.BlockPos;
import game.core.util.Direction;
import game.core.world.World;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

/** The time command, as a sign's lines run it. */
class TimeCommandTest {
    @TempDir
    File dir;

    @Test
    void aSignSetsTheWorldsTimeThenMovesItOnAndRefusesANegativeOne() {
        // Must come first: it fills the static GameClient.world and GameClient.player that every
        // later line reads.
        Main.start(dir, false);
        World world = GameClient.world;
        BlockPos pos = new BlockPos(0, 4, 0);
        world.setBlockState(pos, Blocks.STANDING_SIGN.getDefaultState());
        SignCommandBlock sign = (SignCommandBlock) world.getTileEntity(pos);
        CompoundTag tag = new CompoundTag();
        // Writing the sign out first gives a full tag, so reading it back changes only the three
        // text lines set below.
        sign.writeToNBT(tag);
        // Each line is a JSON text component whose click event holds the command; the second and
        // third lines show no text.
        tag.setString("Text1", "{\"text\":\"Night\",\"clickEvent\":{\"action\":\"run_command\",\"value\":\"/time set 13000\"}}");
        tag.setString("Text2", "{\"text\":\"\",\"clickEvent\":{\"action\":\"run_command\",\"value\":\"/time add 500\"}}");
        tag.setString("Text3", "{\"text\":\"\",\"clickEvent\":{\"action\":\"run_command\",\"value\":\"/time add -500\"}}");
        sign.readFromNBT(tag);
        Blocks.STANDING_SIGN.onBlockActivated(world, pos, world.getBlockState(pos), GameClient.player, Direction.UP, 0.5F, 0.5F, 0.5F);
        // 13000 + 500 = 13500; had the -500 been taken, the time would read 13000.
        assertEquals(13500L, world.getWorldTime());
    }
}
