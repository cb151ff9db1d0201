/*
 * Drives the game's own screens through the client's real input entry points: key presses, clicks
 * at fixed coordinates and typed characters. Each test starts a fresh game in a temporary
 * directory. It ends by unregistering every client module from the event manager, and the options
 * tests also do this before starting again on the same directory to prove the options file is read
 * back. The assertions look at the current screen, inventory slots, chat lines and packets
 * recorded by the built-in server.
 */
package game.core.client.gui;

import client.game.init.Blocks;
import client.game.item.ItemStack;
import client.main.Main;
import game.base.entity.passive.HorseEntity;
import game.core.client.GameClient;
import game.core.client.gui.inventory.CraftingGui;
import game.core.client.gui.inventory.CreativeInventoryGui;
import game.core.client.gui.inventory.HorseInventoryGui;
import game.core.util.BlockPos;
import game.core.util.Direction;
import game.core.util.Vec3;
import game.base.world.WorldOptions;
import net.minecraft.network.play.client.C0BPacketEntityAction;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import client.main.Client;
import client.main.module.Module;
import com.darkmagician6.eventapi.EventManager;
import game.base.client.gui.OptionsScreen;
import game.core.client.settings.GameSettings;
import java.nio.file.Files;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.input.Keyboard;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

/** The game's own screens, opened where the game opens them (scale 1: the screen is 854 by 480). */
class GameScreensTest {
    @TempDir
    File dir;
    /**
     * Replaced whenever a test restarts the game.
     */
    GameClient game;

    @BeforeEach
    void start() {
        game = Main.start(dir, false);
    }

    @AfterEach
    void stop() {
        for (Module module : Client.instance.getModules()) {
            EventManager.unregister(module);
        }
    }

    /**
     * Presses and releases button 0 at one point, so no press is left pending between clicks.
     */
    private void click(int x, int y) {
        game.mouseClicked(x, y, 0);
        game.mouseReleased(x, y, 0);
    }

    @Test
    void theInventoryKeyOpensTheInventoryWhereALogCraftsPlanks() {
        GameClient.player.inventory.mainInventory[0] = new ItemStack(Blocks.LOG, 1, 0);
        game.keyPressed(Keyboard.KEY_E);
        assertInstanceOf(CraftingGui.class, game.currentScreen);
        // These clicks pick the log up from the first slot and put it into the crafting grid,
        // which empties that slot.
        click(355, 307);
        click(435, 191);
        assertNull(GameClient.player.inventory.mainInventory[0]);
        click(491, 201);
        game.keyPressed(Keyboard.KEY_E);
        assertNull(game.currentScreen);
        ItemStack planks = GameClient.player.inventory.mainInventory[9];
        assertSame(client.game.item.Item.getItemFromBlock(Blocks.PLANKS), planks.getItem());
        assertEquals(4, planks.stackSize);

        // Switching to creative changes what the same key opens.
        GameClient.playerController.setGameType(WorldOptions.GameMode.CREATIVE);
        game.keyPressed(Keyboard.KEY_E);
        assertInstanceOf(CreativeInventoryGui.class, game.currentScreen, "in creative the inventory is the creative one");
    }

    @Test
    void lyingInABedShowsTheInBedChatWhoseButtonGetsThePlayerUp() {
        BlockPos bed = new BlockPos(1, 4, 0);
        GameClient.world.setBlockState(bed, Blocks.BED.getDefaultState());
        // Right-clicking the top of the bed puts the player to sleep, and the in-bed screen only
        // appears after the next tick.
        GameClient.playerController.onPlayerRightClick(GameClient.player, GameClient.world, null, bed, Direction.UP, new Vec3(1.5, 4.5, 0.5));
        game.runTick();
        assertInstanceOf(GuiStopSleeping.class, game.currentScreen);
        // The button near the bottom centre sends a stop-sleeping entity action and wakes the
        // player; the screen closes on the following tick.
        click(427, 450);
        assertTrue(game.server.getReceivedPackets().stream().anyMatch(p -> p instanceof C0BPacketEntityAction
                && ((C0BPacketEntityAction) p).action == C0BPacketEntityAction.Action.STOP_SLEEPING));
        assertFalse(GameClient.player.isPlayerSleeping());
        game.runTick();
        assertNull(game.currentScreen);
    }

    /**
     * Sends a single key event straight to the current screen's dispatcher, carrying both the
     * character and the key code.
     */
    private void type(char c, int key) throws Exception {
        game.currentScreen.dispatch(new InputEvent(InputEvent.Type.KEY, 0, 0, -1, key, c));
    }

    @Test
    void inBedEnterSendsTheLineAndKeepsTheScreenAndEscapeGetsUp() throws Exception {
        BlockPos bed = new BlockPos(1, 4, 0);
        GameClient.world.setBlockState(bed, Blocks.BED.getDefaultState());
        GameClient.playerController.onPlayerRightClick(GameClient.player, GameClient.world, null, bed, Direction.UP, new Vec3(1.5, 4.5, 0.5));
        game.runTick();
        type('h', Keyboard.KEY_H);
        type('i', Keyboard.KEY_I);
        // Return sends "hi", and the line holding only a space that follows must produce no chat
        // packet.
        type((char) 0, Keyboard.KEY_RETURN);
        type(' ', Keyboard.KEY_SPACE);
        type((char) 0, Keyboard.KEY_RETURN);
        java.util.List<String> sent = game.server.getReceivedPackets().stream().filter(p -> p instanceof net.minecraft.network.play.client.C01PacketChatMessage)
                .map(p -> ((net.minecraft.network.play.client.C01PacketChatMessage) p).getMessage()).collect(java.util.stream.Collectors.toList());
        assertEquals(java.util.List.of("hi"), sent, "a blank line is not sent");
        assertInstanceOf(GuiStopSleeping.class, game.currentScreen);
        // Escape ends sleep on this screen, and the player stands on the bed at y 5, one above its
        // y 4.
        game.keyPressed(Keyboard.KEY_ESCAPE);
        assertFalse(GameClient.player.isPlayerSleeping());
        assertEquals(5.0, GameClient.player.posY, 1.0E-9, "up, standing on the bed");
    }

    @Test
    void theInventoryKeyOnATameHorseFromItsEggOpensItsInventoryThroughTheServer() {
        // A spawn egg with damage 100 is used on the ground, and the first loaded HorseEntity is
        // taken as what it made.
        new ItemStack(__i.__s.__i.Items.spawnEgg, 1, 100).onItemUse(GameClient.player, GameClient.world, new BlockPos(1, 3, 0), Direction.UP, 0.5F, 1.0F, 0.5F);
        HorseEntity horse = (HorseEntity) GameClient.world.loadedEntityList.stream().filter(e -> e instanceof HorseEntity).findFirst().orElseThrow();
        horse.horseChest.setStack(0, new ItemStack(__i.__s.__i.Items.saddle));
        // Interaction mounts the player, but the inventory key on an untamed mount opens nothing.
        GameClient.playerController.interactWithEntity(GameClient.player, horse);
        game.keyPressed(Keyboard.KEY_E);
        assertNull(game.currentScreen, "an untamed horse's rider opens nothing");
        horse.tameBy(GameClient.player);
        game.keyPressed(Keyboard.KEY_E);
        assertInstanceOf(HorseInventoryGui.class, game.currentScreen);
        // The horse offers saddle and armour slots in addition to the player's 36; as a chested
        // type 1 it offers 15 chest slots in place of armour.
        assertEquals(2 + 36, ((HorseInventoryGui) game.currentScreen).container.inventorySlots.size(), "saddle, armour, the player's slots");
        game.keyPressed(Keyboard.KEY_ESCAPE);
        horse.horseType = 1;
        horse.chested = true;
        game.keyPressed(Keyboard.KEY_E);
        assertEquals(1 + 15 + 36, ((HorseInventoryGui) game.currentScreen).container.inventorySlots.size(), "a donkey: saddle, its chest, no armour");
    }

    @Test
    void eachGraphicsPageTurnsItsOptionOverWhichTheNextStartReadsAgain() throws Exception {
        game.displayGuiScreen(new OptionsScreen(null, game.gameSettings));
        for (int page = 0; page < 3; page++) {
            // Page buttons sit 24 px apart starting at y 176, so page p's button is clicked at 181
            // + 24p; (300, 75) then hits that page's first option.
            click(427, 80 + 96 + 24 * page + 5);
            click(300, 75);
            assertEquals(1, game.currentScreen.buttonList.stream().filter(b -> b.displayString.endsWith("ON") || b.displayString.endsWith("Yes")).count(), "the first option's label says it is on");
            // Done sits at y 259 on every page.
            click(427, 80 + 179 + 5);
            assertInstanceOf(OptionsScreen.class, game.currentScreen, "Done goes back");
        }
        String options = Files.readString(new File(dir, "options.txt").toPath());
        // Each page stores its first option under a key of its own, and all three must be true.
        assertTrue(options.contains("performance_first_left:true") && options.contains("quality_row1_left:true") && options.contains("detail_row1_left:true"), options);
        stop();
        game = Main.start(dir, false);
        // After the restart only the toggled option reads ON, while its neighbour on the same row
        // stays OFF.
        assertTrue(game.gameSettings.getDisplayString(GameSettings.Option.QUALITY_ROW1_LEFT).endsWith("ON"));
        assertTrue(game.gameSettings.getDisplayString(GameSettings.Option.QUALITY_ROW1_RIGHT).endsWith("OFF"));
    }

    @Test
    void aLongChatLineIsBrokenAtSpacesToTheChatsWidth() {
        // The line is sent and echoed after a tick, and chat breaks it at the last space that
        // fits, so the first line ends at "eight".
        game.type("one two three four five six seven eight nine ten eleven twelve thirteen");
        game.runTick();
        java.util.List<String> lines = game.ingameGui.getChatGui().lines;
        assertEquals(java.util.List.of("<Player> one two three four five six seven eight", "nine ten eleven twelve thirteen"), lines.subList(lines.size() - 2, lines.size()));
        // A newline inside a component splits it into separate chat lines.
        game.printChatMessage(new app.core.text.TextComponent("first\nsecond"));
        assertEquals(java.util.List.of("first", "second"), lines.subList(lines.size() - 2, lines.size()));
        game.gameSettings.chatColors = false;
        game.printChatMessage(new app.core.text.TextComponent("\u00a7cred"));
        assertEquals("red", lines.get(lines.size() - 1), "without chat colours the codes go");
    }

    @Test
    void theInfoScreenWrapsItsTextIgnoresKeysAndGoesBack() {
        game.displayGuiScreen(new game.base.client.gui.OptionsScreen(null, game.gameSettings));
        Screen options = game.currentScreen;
        game.displayGuiScreen(new game.engine.client.gui.InfoScreen(options, "title", new app.core.text.TextComponent("word ".repeat(40))));
        game.keyPressed(Keyboard.KEY_ESCAPE);
        // Escape does not close the info screen; only its button leaves it.
        assertInstanceOf(game.engine.client.gui.InfoScreen.class, game.currentScreen, "keys are ignored");
        int buttonY = game.currentScreen.buttonList.get(0).yPosition;
        // The expected y is half of 480, plus half of two 9 px lines, plus 9: 240 + 9 + 9 = 258.
        assertEquals(480 / 2 + 2 * 9 / 2 + 9, buttonY, "200 characters at 6 px make two lines within 804 px");
        click(427, buttonY + 5);
        // The button returns to the very screen instance passed as the parent.
        assertSame(options, game.currentScreen);
    }

    @Test
    void theGraphicsButtonTakesTheNextValueAndTheOptionsFileKeepsIt() throws Exception {
        game.displayGuiScreen(new OptionsScreen(null, game.gameSettings));
        // The first button, at y 85, is graphics; one click moves it to Fast and writes
        // options.txt at once.
        click(427, 85);
        assertEquals("Graphics: Fast", game.currentScreen.buttonList.get(0).displayString);
        assertTrue(Files.readString(new File(dir, "options.txt").toPath()).contains("graphics:fast"));
        stop();
        game = Main.start(dir, false);
        assertTrue(game.gameSettings.graphics.isFast());
        // setFromString reports whether it recognised the value.
        assertTrue(game.gameSettings.graphics.setFromString("none"), "none is another name of off");
        assertTrue(game.gameSettings.graphics.isOff());
        assertFalse(game.gameSettings.graphics.setFromString("shiny"));
        assertTrue(game.gameSettings.graphics.isOff(), "an unknown value changes nothing");
    }
}
