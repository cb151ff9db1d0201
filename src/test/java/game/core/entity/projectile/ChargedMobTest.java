/*
 * Tests ChargedMob projectiles. One fired by the entity from EntityList.create(64, world) must hit
 * the player for at least 8 and apply Wither at amplifier 1, then disappear. Two skulls dropped
 * onto obsidian show that only the one with setCharged(true) destroys its block.
 */
package game.core.entity.projectile;

import client.game.entity.EntityList;
import client.game.init.Blocks;
import client.main.Main;
import game.core.client.GameClient;
import game.core.entity.Entity;
import game.core.entity.player.Player;
import game.core.potion.Potion;
import game.core.util.BlockPos;
import game.core.world.World;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

class ChargedMobTest {
    @TempDir
    File dir;

    @Test
    void aWithersSkullHurtsThePlayerAndWithersHimOnNormal() {
        Main.start(dir, false);
        GameClient game = GameClient.getInstance();
        World world = GameClient.world;
        Player player = GameClient.player;
        // The shooter stands 6 blocks along +z; the loop stops at the first health change or after
        // 100 ticks.
        Entity wither = EntityList.create(64, world);
        wither.setPosition(player.posX, player.posY, player.posZ + 6.0D);
        world.spawnEntity(wither);
        float health = player.getHealth();
        for (int i = 0; i < 100 && player.getHealth() == health; i++) {
            game.runTick();
        }
        assertTrue(player.getHealth() <= health - 8.0F);
        assertEquals(1, player.getActivePotionEffect(Potion.WITHER).getAmplifier());
        assertTrue(world.getEntitiesWithin(ChargedMob.class, player.getEntityBoundingBox().inflate(20, 20, 20)).isEmpty());
    }

    @Test
    void onlyAChargedSkullBreaksObsidian() {
        Main.start(dir, false);
        World world = GameClient.world;
        Player player = GameClient.player;
        // Both obsidian blocks sit one below the player's feet height, 8 blocks apart along z.
        BlockPos charged = new BlockPos(player.posX + 8.0D, player.posY - 1.0D, player.posZ);
        BlockPos plain = charged.offset(0, 0, 8);
        for (BlockPos pos : new BlockPos[]{charged, plain}) {
            world.setBlockState(pos, Blocks.OBSIDIAN.getDefaultState());
            // Each skull starts 2 blocks above the center of its block and moves straight down
            // along (0, -1, 0).
            ChargedMob skull = new ChargedMob(world, pos.getX() + 0.5D, pos.getY() + 2.0D, pos.getZ() + 0.5D, 0.0D, -1.0D, 0.0D);
            // The == test picks out the first block, since the loop walks the same BlockPos
            // objects it compares with.
            skull.setCharged(pos == charged);
            world.spawnEntity(skull);
        }
        // Forty ticks give both skulls time to fall 2 blocks and hit.
        for (int i = 0; i < 40; i++) {
            GameClient.getInstance().runTick();
        }
        assertNotSame(Blocks.OBSIDIAN, world.getBlockState(charged).getBlock());
        assertSame(Blocks.OBSIDIAN, world.getBlockState(plain).getBlock());
    }
}
