package client.game.block;

import app.game.item.DyeColor;
import client.game.init.Blocks;
import client.game.tileentity.BeaconTileEntity;
import client.main.Main;
import game.core.client.GameClient;
import game.core.nbt.CompoundTag;
import game.core.potion.Potion;
import game.core.util.BlockPos;
import game.core.world.World;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

class BeaconTest {
    @TempDir
    File dir;

    @Test
    void aBeaconOnAPyramidGivesItsEffectToPlayersInReachUnderAClearSky() {
        Main.start(dir, false);
        World world = GameClient.world;
        BlockPos beacon = new BlockPos(0, 6, 0);
        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 2; z++) {
                world.setBlockState(new BlockPos(x, 4, z), Blocks.IRON_BLOCK.getDefaultState());
                if (Math.abs(x) <= 1 && Math.abs(z) <= 1) {
                    world.setBlockState(new BlockPos(x, 5, z), Blocks.GOLD_BLOCK.getDefaultState());
                }
            }
        }
        world.setBlockState(beacon, Blocks.BEACON.getDefaultState());
        BeaconTileEntity tile = (BeaconTileEntity) world.getTileEntity(beacon);
        tile.setField(1, Potion.MOVE_SPEED.id);
        tile.setField(2, Potion.WITHER.id);
        assertEquals(0, tile.getField(2), "not an effect that a beacon gives");
        world.setBlockState(beacon.up(2), Blocks.STAINED_GLASS.getStateFromMeta(DyeColor.RED.getMetadata()));
        GameClient.player.setPosition(10.5, 4.0, 0.5);
        for (int i = 0; i < 80; i++) {
            world.tick();
        }
        assertEquals(2, tile.getField(0), "two layers");
        assertTrue(GameClient.player.isPotionActive(Potion.MOVE_SPEED));
        assertEquals(0, GameClient.player.getActivePotionEffect(Potion.MOVE_SPEED).getAmplifier());
        assertEquals(2, tile.getSegments().size(), "white, then red above the glass");
        assertArrayEquals(DyeColor.RED.getRgb(), tile.getSegments().get(1).getColor());

        world.setBlockState(beacon.up(5), Blocks.STONE.getDefaultState());
        GameClient.player.getActivePotionEffects().clear();
        for (int i = 0; i < 80; i++) {
            world.tick();
        }
        assertFalse(GameClient.player.isPotionActive(Potion.MOVE_SPEED), "the beam is blocked");

        CompoundTag saved = new CompoundTag();
        tile.writeToNBT(saved);
        BeaconTileEntity loaded = new BeaconTileEntity();
        loaded.readFromNBT(saved);
        assertEquals(Potion.MOVE_SPEED.id, loaded.getField(1));
    }
}
