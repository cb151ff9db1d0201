package app.game.tileentity;

import client.game.init.Blocks;
import client.main.Main;
import game.core.client.GameClient;
import game.core.nbt.CompoundTag;
import game.core.util.BlockPos;
import game.core.world.World;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

class TileEntityPlaceholderTest {
    @TempDir
    File dir;

    @Test
    void theEndPortalKeepsAPlaceholderTileEntityThatSavesItsPositionOnly() {
        Main.start(dir, false);
        World world = GameClient.world;
        BlockPos pos = new BlockPos(2, 4, 3);
        world.setBlockState(pos, Blocks.END_PORTAL.getDefaultState());
        TileEntity tile = world.getTileEntity(pos);
        assertInstanceOf(TileEntityPlaceholder.class, tile);
        CompoundTag saved = new CompoundTag();
        tile.writeToNBT(saved);
        assertEquals(3, saved.getInteger("z"));
        world.setBlockToAir(pos);
        assertNull(world.getTileEntity(pos));
    }
}
