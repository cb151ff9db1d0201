package client;

import __h.FieldAccessor;
import client.main.Main;
import game.core.client.GameClient;
import game.core.entity.player.Player;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

class ReflectorTest {
    @TempDir
    File dir;

    @Test
    void theReflectorsReachTheGamesFieldsAndMethodsByNameAndType() {
        Main.start(dir, false);
        ClassReflector game = new ClassReflector("game.core.client.GameClient");
        assertTrue(game.isInstance(GameClient.getInstance()));
        FieldAccessor player = game.field("player");
        assertSame(GameClient.player, player.getValue());
        FieldAccessor secondWorld = new FieldAccessor(game, game.core.world.World.class, 1);
        assertEquals("theWorld", secondWorld.getField().getName(), "the second World field, the first skipped");
        player.setValue(null);
        assertNull(GameClient.player);
        assertEquals("getInstance", new ReflectorMethod(game, "getInstance", new Class[0]).getMethod().getName());

        ClassReflector absent = new ClassReflector("no.such.Type", true);
        assertFalse(absent.exists());
        assertFalse(absent.isInstance(GameClient.getInstance()));
        assertFalse(absent.field("x").hasField());
        assertNull(new ReflectorMethod(absent, "x").getMethod());
        assertFalse(game.field("noSuchField").hasField());
    }
}
