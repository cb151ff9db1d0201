/*
 * Drives the client without a window through Main.start, optionally writing a client.properties
 * into the temporary directory first. Each test types chat lines or presses keys, then checks
 * three things: the window title, the client's own chat output captured in chat, and the chat
 * packets the game's server received. Every test builds a fresh GameClient. Client.instance's
 * modules are unregistered from the static EventManager after each test, so listeners from one
 * test don't react to events in the next.
 */
package client.main;

import client.api.events.PacketEvent;
import client.main.module.Module;
import com.darkmagician6.eventapi.EventManager;
import com.darkmagician6.eventapi.EventTarget;
import game.core.client.GameClient;
import game.core.client.gui.GuiChatScreen;
import game.core.client.gui.InputEvent;
import net.minecraft.network.Packet;
import net.minecraft.network.play.client.C01PacketChatMessage;
import net.minecraft.network.play.client.C03PacketPlayer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.Display;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.*;

class ClientCoreTest {
    @TempDir
    File dir;
    /**
     * Collects everything the client prints to its chat. start points game.chatOut here with
     * autoflush on, so assertions can search it as one string at any moment.
     */
    private final ByteArrayOutputStream chat = new ByteArrayOutputStream();

    /**
     * A null config leaves no client.properties, so the client starts from its defaults. Any given
     * text is written verbatim before the start, which reads it.
     */
    private GameClient start(String config) throws IOException {
        if (config != null) {
            Files.writeString(new File(dir, "client.properties").toPath(), config);
        }
        GameClient game = Main.start(dir, false);
        game.chatOut = new PrintStream(chat, true);
        return game;
    }

    /**
     * The line is typed and then one tick is run, so callers check its effects only after that
     * tick.
     */
    private void say(GameClient game, String line) {
        game.type(line);
        game.runTick();
    }

    /**
     * Only chat packets are kept, in the order received, so the other packets the server gets
     * don't disturb the list comparisons.
     */
    private List<String> chatToServer(GameClient game) {
        return game.server.getReceivedPackets().stream().filter(p -> p instanceof C01PacketChatMessage)
                .map(p -> ((C01PacketChatMessage) p).getMessage()).collect(Collectors.toList());
    }

    @AfterEach
    void stopModules() {
        for (Module module : Client.instance.getModules()) {
            EventManager.unregister(module);
        }
    }

    @Test
    void nameCommandSetsTheWindowTitleWhileCommandsIsOn() throws IOException {
        GameClient game = start("Commands.enabled=true\n");
        // The surrounding and doubled spaces are dropped: '-name  my game ' gives the title 'my
        // game', and the command never goes to the server.
        say(game, "-name  my game ");
        assertEquals("my game", Client.windowTitle);
        assertEquals("my game", Display.getTitle());
        assertTrue(chatToServer(game).isEmpty());
        // The command name matches regardless of case. With no argument the title stays as it was
        // and the usage text is printed to chat.
        say(game, "-NAME");
        assertEquals("my game", Client.windowTitle);
        assertTrue(chat.toString().contains("Name <text>"));
    }

    @Test
    void theChatKeyOpensTheChatWhereATypedCommandRuns() throws Exception {
        GameClient game = start("Commands.enabled=true\n");
        // The chat key opens GuiChatScreen. Each character is then fed in as a KEY input event,
        // and Return both runs the line and closes the screen.
        game.keyPressed(Keyboard.KEY_T);
        assertInstanceOf(GuiChatScreen.class, game.currentScreen);
        for (char c : "-name my title".toCharArray()) {
            game.currentScreen.dispatch(new InputEvent(InputEvent.Type.KEY, 0, 0, -1, 0, c));
        }
        game.keyPressed(Keyboard.KEY_RETURN);
        assertNull(game.currentScreen);
        assertEquals("my title", Client.windowTitle);
    }

    @Test
    void rejoinCommandSendsLeaveThenBack() throws Exception {
        GameClient game = start("Commands.enabled=true\n");
        say(game, "-rejoin");
        assertEquals(List.of("/l"), chatToServer(game));
        // The second message comes only after a delay, so the test waits 700 ms for it. The chat
        // reply shows the server treated /back as an unknown command.
        Thread.sleep(700L);
        assertEquals(List.of("/l", "/back"), chatToServer(game));
        assertTrue(chat.toString().contains("Unknown command: /back"));
    }

    @Test
    void dashLinesAndUnknownCommandsGoToTheServerAsChat() throws IOException {
        // With no config the Commands module is off, so every dash line, even a real command name,
        // goes out as ordinary chat.
        GameClient game = start(null);
        say(game, "-name x");
        // Key code -1 must leave the chat traffic unchanged.
        game.keyPressed(-1);
        say(game, "-nosuchcommand");
        say(game, "hello");
        assertEquals(List.of("-name x", "-nosuchcommand", "hello"), chatToServer(game));
        assertTrue(chat.toString().contains("<Player> hello"));
    }

    @Test
    void keyTogglesAModuleAndItsStateSurvivesARestart() throws IOException {
        // Key 24 is read from the file, while an enabled value that isn't a boolean leaves the
        // module off until the key turns it on.
        GameClient game = start("Commands.key=24\nCommands.enabled=nonsense\n");
        Module commands = Client.instance.getModule("commands");
        assertFalse(commands.isEnabled());
        game.keyPressed(24);
        assertTrue(commands.isEnabled());
        assertTrue(chat.toString().contains("Commands Enabled"));
        say(game, "-name restarted");
        assertEquals("restarted", Client.windowTitle);
        // The first run's modules are unregistered before the second start. The restart builds a
        // new Commands module, looked up with different case, whose enabled state and key come
        // from the file the first run saved.
        stopModules();
        start(null);
        Module again = Client.instance.getModule("COMMANDS");
        assertNotSame(commands, again);
        assertTrue(again.isEnabled());
        assertEquals(24, again.getKey());
        // Toggling off through Client.instance.onKey writes the new state back to
        // client.properties at once, as the file check below shows.
        Client.instance.onKey(24);
        assertFalse(again.isEnabled());
        assertTrue(Files.readString(new File(dir, "client.properties").toPath()).contains("Commands.enabled=false"));
    }

    @Test
    void packetEventsSeeBothDirectionsAndCanCancel() throws IOException {
        GameClient game = start(null);
        List<PacketEvent> seen = new ArrayList<>();
        Object listener = new Object() {
            @EventTarget
            public void onPacket(PacketEvent event) {
                Packet packet = event.getPacket();
                // Player packets are skipped so the event count covers only the chat traffic.
                if (packet instanceof C03PacketPlayer) {
                    return;
                }
                seen.add(event);
                if (packet instanceof C01PacketChatMessage && ((C01PacketChatMessage) packet).getMessage().equals("secret")) {
                    event.setCancelled(true);
                }
            }
        };
        // The listener is removed in finally so a failed assertion can't leave it reacting to
        // later tests' packets.
        EventManager.register(listener);
        try {
            say(game, "secret");
            say(game, "open");
        } finally {
            EventManager.unregister(listener);
        }
        assertEquals(List.of("open"), chatToServer(game));
        // Three events reach the listener: first an outgoing one, and third an incoming one. The
        // cancelled 'secret' never reaches the server and never shows in chat.
        assertEquals(3, seen.size());
        assertTrue(seen.get(0).isSent());
        assertTrue(seen.get(2).isNotSent());
        assertFalse(chat.toString().contains("secret"));
    }
}
