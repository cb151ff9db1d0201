package client.game.block;

import client.game.init.Blocks;
import client.game.tileentity.CommandBlockTileEntity;
import client.main.Main;
import game.core.client.GameClient;
import game.core.nbt.CompoundTag;
import game.core.util.BlockPos;
import game.core.world.World;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

class CommandBlockTest {
    @TempDir
    File dir;

    @Test
    void aPoweredCommandBlockRunsItsCommandThroughTheServersCommandManager() {
        Main.start(dir, false);
        World world = GameClient.world;
        BlockPos pos = new BlockPos(0, 4, 0);
        world.setBlockState(pos, Blocks.COMMAND_BLOCK.getDefaultState());
        CommandBlockTileEntity tile = (CommandBlockTileEntity) world.getTileEntity(pos);
        tile.getSpawnerLogic().setCommand("/help");
        world.setBlockState(pos.east(), Blocks.REDSTONE_BLOCK.getDefaultState());
        assertEquals(0, tile.getSpawnerLogic().getSuccessCount(), "a tick later");
        world.tick();
        assertEquals(1, tile.getSpawnerLogic().getSuccessCount());
        assertNotNull(tile.getSpawnerLogic().getLastOutput(), "help answered the block");

        tile.getSpawnerLogic().setCommand("/nosuchcommand");
        world.tick();
        assertEquals(0, tile.getSpawnerLogic().getSuccessCount(), "runs once while powered");
        world.setBlockToAir(pos.east());
        world.setBlockState(pos.east(), Blocks.REDSTONE_BLOCK.getDefaultState());
        world.tick();
        assertEquals(0, tile.getSpawnerLogic().getSuccessCount());
        assertEquals("commands.generic.notFound", tile.getSpawnerLogic().getLastOutput());

        CompoundTag saved = new CompoundTag();
        tile.writeToNBT(saved);
        CommandBlockTileEntity loaded = new CommandBlockTileEntity();
        loaded.readFromNBT(saved);
        assertEquals("/nosuchcommand", loaded.getSpawnerLogic().getCommand());
        assertTrue(loaded.onlyOpsCanSetNbt());
    }
}
