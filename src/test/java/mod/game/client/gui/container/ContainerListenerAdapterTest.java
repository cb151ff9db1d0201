/*
 * Opens the creative inventory with E and clicks a stack from the item list into the first hotbar
 * cell. The server must receive exactly one creative inventory packet, for slot 36 and that item.
 * After Escape closes the screen, a further inventory change detected by the container sends
 * nothing more.
 */
package mod.game.client.gui.container;

import client.main.Main;
import game.base.world.WorldOptions;
import game.core.client.GameClient;
import game.core.client.gui.inventory.CreativeInventoryGui;
import net.minecraft.network.play.client.C10PacketCreativeInventoryAction;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.input.Keyboard;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.*;

class ContainerListenerAdapterTest {
    @TempDir
    File dir;

    @Test
    void aStackPutInTheHotbarInTheCreativeInventoryIsSentToTheServer() {
        GameClient game = Main.start(dir, false);
        GameClient.playerController.setGameType(WorldOptions.GameMode.CREATIVE);
        // Emptying the slot first means the later assertion passes only if the clicks put a stack
        // there.
        GameClient.player.inventory.mainInventory[0] = null;
        game.keyPressed(Keyboard.KEY_E);
        assertInstanceOf(CreativeInventoryGui.class, game.currentScreen);
        // The window (176 by 136) is centred on the 854 by 480 screen: the first item, then the first hotbar cell.
        click(game, 339 + 9 + 8, 172 + 18 + 8);
        // x is the same for both clicks. The 18 and 112 y offsets reach the item row and the
        // hotbar row, and each + 8 lands 8 pixels into the cell.
        click(game, 339 + 9 + 8, 172 + 112 + 8);
        assertNotNull(GameClient.player.inventory.mainInventory[0]);
        List<C10PacketCreativeInventoryAction> sent = game.server.getReceivedPackets().stream().filter(p -> p instanceof C10PacketCreativeInventoryAction)
                .map(p -> (C10PacketCreativeInventoryAction) p).collect(Collectors.toList());
        assertEquals(1, sent.size(), "one slot changed");
        assertEquals(36, sent.get(0).getSlotId(), "the first hotbar slot of the player's window");
        assertSame(GameClient.player.inventory.mainInventory[0].getItem(), sent.get(0).getStack().getItem());

        game.keyPressed(Keyboard.KEY_ESCAPE);
        // A copy into slot 1 is a change the player's container reports, and it would be sent if
        // the creative listener were still attached.
        GameClient.player.inventory.mainInventory[1] = GameClient.player.inventory.mainInventory[0].copy();
        GameClient.player.inventoryContainer.detectAndSendChanges();
        assertEquals(1, game.server.getReceivedPackets().stream().filter(p -> p instanceof C10PacketCreativeInventoryAction).count(), "closed, it listens no more");
    }

    /**
     * A press and a release at the same point make one full click.
     */
    private static void click(GameClient game, int x, int y) {
        game.mouseClicked(x, y, 0);
        game.mouseReleased(x, y, 0);
    }
}
