package client.core.module;

import client.core.module.impl.movement.Sprint;
import client.game.init.Blocks;
import client.game.item.Item;
import client.game.item.ItemStack;
import client.main.Client;
import client.main.Main;
import client.main.module.Module;
import com.darkmagician6.eventapi.EventManager;
import game.core.client.Game;
import game.core.client.GameClient;
import game.core.client.entity.LocalPlayer;
import game.core.util.BlockPos;
import net.minecraft.network.play.client.C03PacketPlayer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import static org.junit.jupiter.api.Assertions.*;

class MovementModulesTest extends ModuleTestBase {
    @Test
    void sprintKeepsSprintingOnlyUnderItsRules() {
        game.gameSettings.keyForward.pressed = true;
        ticks(2);
        assertFalse(player.sprinting, "walking without the module or the sprint key");
        Sprint sprint = (Sprint) on("Sprint");
        ticks(2);
        assertTrue(player.sprinting);
        player.getFoodStats().foodLevel = 5;
        ticks(2);
        assertFalse(player.sprinting, "too hungry");
        player.getFoodStats().foodLevel = 20;
        game.gameSettings.keyForward.pressed = false;
        game.gameSettings.keyLeft.pressed = true;
        ticks(2);
        assertFalse(player.sprinting, "sideways without Omni");
        sprint.sprintOmni.setValue(true);
        ticks(2);
        assertTrue(player.sprinting, "Omni sprints in any direction");
        sprint.setEnabled(false);
        assertFalse(player.sprinting);
    }

    @Test
    void safewalkStopsAtTheEdgeOfAPlatform() {
        for (int x = -2; x <= 1; x++) {
            GameClient.world.setBlockState(new BlockPos(x, 10, 0), Blocks.STONE.getDefaultState());
        }
        player.setPosition(0.5D, 11.0D, 0.5D);
        player.rotationYaw = -90.0F;
        game.gameSettings.keyForward.pressed = true;
        on("Safewalk");
        ticks(40);
        assertEquals(11.0D, player.posY, 1.0E-6);
        assertTrue(player.posX < 2.3D && player.posX > 1.5D, "at the edge: " + player.posX);
        Client.instance.getModule("Safewalk").setEnabled(false);
        ticks(40);
        assertTrue(player.posY < 11.0D, "walks off without it");
    }

    private double horizontalSpeed() {
        return Math.sqrt(player.motionX * player.motionX + player.motionZ * player.motionZ);
    }

    private long packetsOnGroundInTheAir() {
        return game.server.getReceivedPackets().stream().filter(p -> p instanceof C03PacketPlayer)
                .map(p -> (C03PacketPlayer) p).filter(p -> p.onGround && p.y > 5.0D).count();
    }

    @Test
    void noFallSaysOnGroundWhileFallingSoNoDamage() {
        player.setPosition(0.5D, 13.0D, 0.5D);
        ticks(60);
        assertEquals(14.0F, player.health, "a fall of 9 blocks takes 6");
        assertEquals(0, packetsOnGroundInTheAir());
        player.health = 20.0F;
        on("NoFall");
        player.setPosition(0.5D, 13.0D, 0.5D);
        ticks(60);
        assertEquals(4.0D, player.posY, 1.0E-6);
        assertEquals(20.0F, player.health);
        assertTrue(packetsOnGroundInTheAir() > 5);
    }

    @Test
    void noSlowKeepsSpeedWhileUsingAnItem() {
        player.inventory.mainInventory[0] = new ItemStack(Item.getByName("bow"));
        player.setItemInUse(player.getHeldItem(), 72000);
        game.gameSettings.keyForward.pressed = true;
        ticks(20);
        double slowed = player.posZ;
        on("NoSlow");
        player.setPosition(0.5D, 4.0D, 0.5D);
        ticks(20);
        assertTrue(player.posZ - 0.5D > 3.0D * (slowed - 0.5D), slowed + " then " + player.posZ);
    }

    @Test
    void strafeSetsTheGroundSpeed() {
        game.gameSettings.keyLeft.pressed = true;
        ticks(3);
        assertNotEquals(0.135D, horizontalSpeed(), 1.0E-6);
        on("Strafe");
        ticks(3);
        assertEquals(0.135D, horizontalSpeed(), 1.0E-6);
        game.gameSettings.keySprint.pressed = true;
        ticks(1);
        assertEquals(0.26D, horizontalSpeed(), 1.0E-6);
        game.gameSettings.keyLeft.pressed = false;
        ticks(10);
        assertEquals(0.0D, horizontalSpeed(), 1.0E-3, "no input, no strafe");
    }

    @Test
    void jesusRefusesWhileUnpaidAndWalksOnWaterWhenPaid() {
        ByteArrayOutputStream chat = new ByteArrayOutputStream();
        game.chatOut = new PrintStream(chat, true);
        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 2; z++) {
                GameClient.world.setBlockState(new BlockPos(x, 3, z), Blocks.WATER.getDefaultState());
            }
        }
        Module jesus = on("Jesus");
        ticks(1);
        assertFalse(jesus.isEnabled());
        assertTrue(chat.toString().contains("Jesus"));
        player.setPosition(0.5D, 6.0D, 0.5D);
        ticks(40);
        assertTrue(player.posY < 3.9D, "sinks without it: " + player.posY);
        Game.premium = true;
        try {
            jesus.setEnabled(true);
            player.setPosition(0.5D, 6.0D, 0.5D);
            ticks(40);
            assertTrue(jesus.isEnabled());
            assertTrue(player.posY > 3.9D, "stands on the water: " + player.posY);
        } finally {
            Game.premium = false;
        }
    }

    @Test
    void freecamFliesTheViewWhileTheServerSeesThePlayerStill() {
        ticks(5);
        Module freecam = on("Freecam");
        assertEquals(2, GameClient.world.loadedEntityList.size(), "the copy stands in the player's place");
        game.gameSettings.keyForward.pressed = true;
        game.gameSettings.keyJump.pressed = true;
        ticks(10);
        assertTrue(player.posZ > 5.0D && player.posY > 8.0D, "flies: " + player.posZ + " " + player.posY);
        C03PacketPlayer last = (C03PacketPlayer) game.server.getReceivedPackets().stream().filter(p -> p instanceof C03PacketPlayer).reduce((a, b) -> b).get();
        assertEquals(0.5D, last.z, 1.0E-6);
        assertEquals(4.0D, last.y, 1.0E-6);
        freecam.setEnabled(false);
        assertEquals(0.5D, player.posZ, 1.0E-6);
        assertEquals(4.0D, player.posY, 1.0E-6);
        assertEquals(1, GameClient.world.loadedEntityList.size());
        assertFalse(player.noClip);
        assertNotEquals(-1337, player.getEntityId(), "the player keeps its own id");
    }
}
