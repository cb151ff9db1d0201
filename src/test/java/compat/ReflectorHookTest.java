package compat;

import client.main.Main;
import game.core.client.GameClient;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

/** The chunk renderer's mod-loader hooks are found through the first commit's ClassReflector: absent here, called where present. */
class ReflectorHookTest {
    @TempDir
    File dir;

    @Test
    void anAbsentLoadersHooksDoNotExistAndAPresentMethodIsCalled() {
        GameClient game = Main.start(dir, false);
        assertFalse(Reflector.layerFixHook.exists());
        assertFalse(Reflector.chunkCacheEvent.exists());
        Reflector.Hook present = new Reflector.Hook("game.core.client.GameClient", "getInstance");
        assertTrue(present.exists());
        assertSame(game, Reflector.call(present, new Object[0]));
    }
}
