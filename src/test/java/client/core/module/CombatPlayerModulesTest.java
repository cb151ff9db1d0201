package client.core.module;

import client.core.module.impl.combat.BowAimbot;
import client.core.module.impl.combat.FuckerModule;
import client.game.init.Blocks;
import client.game.item.Item;
import client.game.item.ItemStack;
import game.core.entity.player.Player;
import client.main.Client;
import client.main.Main;
import client.main.module.Module;
import com.darkmagician6.eventapi.EventManager;
import game.core.client.GameClient;
import game.core.client.entity.FakePlayer;
import game.core.client.entity.LocalPlayer;
import game.core.entity.Entity;
import game.core.util.BlockPos;
import net.minecraft.network.Packet;
import net.minecraft.network.play.client.C03PacketPlayer;
import net.minecraft.network.play.client.C07PacketPlayerDigging;
import net.minecraft.network.play.client.C07PacketPlayerDigging.Action;
import net.minecraft.network.play.client.C09PacketHeldItemChange;
import game.core.nbt.CompoundTag;
import game.core.nbt.ListTag;
import game.core.util.Direction;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.*;

class CombatPlayerModulesTest extends ModuleTestBase {
    private long sent(Class<? extends Packet> type) {
        return game.server.getReceivedPackets().stream().filter(type::isInstance).count();
    }

    /** The server sends the player back (a move of more than 10 blocks) with the look it last had. */
    private void teleportFar(float yaw) {
        player.rotationYaw = yaw;
        player.setPosition(player.posX + 20.0D, player.posY, player.posZ);
        ticks(1);
    }

    @Test
    void noRotateKeepsTheLookWhenTheServerSetsThePosition() {
        player.rotationYaw = 30.0F;
        ticks(1);
        double x = player.posX;
        teleportFar(120.0F);
        assertEquals(30.0F, player.rotationYaw, "the server's look without the module");
        assertEquals(x, player.posX, 1.0E-6, "sent back");
        on("NoRotate");
        teleportFar(120.0F);
        assertEquals(120.0F, player.rotationYaw);
        assertEquals(x, player.posX, 1.0E-6, "still sent back");
        teleportFar(-120.0F);
        assertEquals(-120.0F, player.rotationYaw, "any yaw is kept");
    }

    @Test
    void blinkHoldsPacketsAndSendsThemWhenTurnedOff() {
        ticks(2);
        long before = sent(C03PacketPlayer.class);
        double startX = player.posX;
        on("Blink");
        Entity copy = GameClient.world.loadedEntityList.stream().filter(e -> e instanceof FakePlayer).findFirst().orElse(null);
        assertNotNull(copy, "a copy stays at the start");
        assertEquals(-1, copy.entityId);
        game.gameSettings.keyForward.pressed = true;
        ticks(10);
        assertEquals(before, sent(C03PacketPlayer.class), "movement held back");
        assertEquals(startX, copy.posX, 1.0E-6);
        Client.instance.getModule("Blink").setEnabled(false);
        assertEquals(before + 10, sent(C03PacketPlayer.class), "all sent on disable");
        assertFalse(GameClient.world.loadedEntityList.contains(copy));
        ticks(1);
        assertEquals(before + 11, sent(C03PacketPlayer.class));
    }

    private <T extends Packet> List<T> packets(Class<T> type) {
        return game.server.getReceivedPackets().stream().filter(type::isInstance).map(type::cast).collect(Collectors.toList());
    }

    @Test
    void fuckerDigsTheChosenBlockInReachAndLooksAtIt() {
        on("Fucker");
        FuckerModule.modes.select("Cake");
        ticks(2);
        assertTrue(packets(C07PacketPlayerDigging.class).isEmpty(), "nothing in reach");
        BlockPos bed = new BlockPos(4, 4, 0);
        GameClient.world.setBlockState(bed, Blocks.BED.getDefaultState());
        ticks(2);
        assertTrue(packets(C07PacketPlayerDigging.class).isEmpty(), "a bed is not a cake");
        FuckerModule.modes.select("Bed");
        ticks(1);
        List<C07PacketPlayerDigging> digs = packets(C07PacketPlayerDigging.class);
        assertEquals(List.of(Action.START_DESTROY_BLOCK, Action.STOP_DESTROY_BLOCK, Action.START_DESTROY_BLOCK), digs.stream().map(C07PacketPlayerDigging::getStatus).collect(Collectors.toList()));
        assertTrue(digs.stream().allMatch(d -> d.getPosition().equals(bed)));
        List<C03PacketPlayer> moves = packets(C03PacketPlayer.class);
        C03PacketPlayer look = moves.get(moves.size() - 1);
        assertEquals(-90.0F, look.yaw, 10.0F, "the look sent turns to +x");
        assertEquals(0.0F, player.rotationYaw, "the camera stays");
    }

    @Test
    void bowAimbotTurnsToTheVisiblePlayerWhileTheBowIsDrawn() {
        Player target = new Player(GameClient.world, "Target");
        target.setPosition(10.5D, 4.0D, 0.5D);
        GameClient.world.spawnEntityInWorld(target);
        player.inventory.mainInventory[0] = new ItemStack(Item.getByName("bow"));
        on("BowAimbot");
        ticks(5);
        assertEquals(0.0F, lastLook().yaw, 1.0E-3F, "not drawn");
        player.setItemInUse(player.getHeldItem(), 72000);
        ticks(5);
        assertEquals(-90.0F, lastLook().yaw, 1.0F, "the look sent turns to the target at +x");
        assertEquals(0.0F, player.rotationYaw, "silent: the camera stays");
        ((BowAimbot) Client.instance.getModule("BowAimbot")).silent.setValue(false);
        ticks(1);
        assertEquals(-90.0F, player.rotationYaw, 1.0F, "not silent: the camera turns");
        player.rotationYaw = 0.0F;
        ((BowAimbot) Client.instance.getModule("BowAimbot")).silent.setValue(true);
        GameClient.world.setBlockState(new BlockPos(5, 5, 0), Blocks.STONE.getDefaultState());
        ticks(2);
        assertEquals(0.0F, lastLook().yaw, 1.0E-3F, "a wall hides it");
    }

    private C03PacketPlayer lastLook() {
        List<C03PacketPlayer> moves = packets(C03PacketPlayer.class);
        return moves.get(moves.size() - 1);
    }

    /** The player starts digging the block, as the game tells the server. */
    private void dig(BlockPos pos) {
        player.sendQueue.addToSendQueue(new C07PacketPlayerDigging(Action.START_DESTROY_BLOCK, pos, Direction.UP));
    }

    @Test
    void autoToolHoldsTheFastestHotbarToolForTheBlockDug() {
        ItemStack[] hotbar = player.inventory.mainInventory;
        hotbar[1] = new ItemStack(Item.getByName("wooden_pickaxe"));
        hotbar[4] = new ItemStack(Item.getByName("iron_pickaxe"));
        hotbar[6] = new ItemStack(Item.getByName("iron_shovel"));
        on("AutoTool");
        BlockPos stone = new BlockPos(1, 4, 0);
        GameClient.world.setBlockState(stone, Blocks.STONE.getDefaultState());
        dig(stone);
        assertEquals(4, player.inventory.currentItem);
        CompoundTag efficiency3 = new CompoundTag();
        efficiency3.setInteger("id", 32);
        efficiency3.setInteger("lvl", 3);
        ListTag enchantments = new ListTag();
        enchantments.appendTag(efficiency3);
        hotbar[1].setTagCompound(new CompoundTag());
        hotbar[1].getTagCompound().setTag("ench", enchantments);
        dig(stone);
        assertEquals(1, player.inventory.currentItem, "efficiency III: 2 + 3 * 3 + 1 beats 6");
        dig(new BlockPos(0, 3, 0));
        assertEquals(6, player.inventory.currentItem, "grass: the shovel");
        dig(new BlockPos(0, 3, 0));
        assertEquals(List.of(4, 1, 6), packets(C09PacketHeldItemChange.class).stream().map(C09PacketHeldItemChange::getSlotId).collect(Collectors.toList()), "told once for each change");
    }
}
