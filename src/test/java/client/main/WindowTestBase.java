/*
 * Shares the game field between startInWindow, which subclasses call, and the after-test hook that
 * closes whatever window that field still has open. Subclasses that start the game their own way
 * must store it in game for the hook to see it. field reads private state by reflection so drawing
 * tests can inspect it.
 */
package client.main;

import game.core.client.GameClient;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assumptions.assumeTrue;

/** The program started with its window for a test that draws, the window closed after it; skipped where no display is. */
public abstract class WindowTestBase {
    @TempDir
    protected File dir;
    protected GameClient game;

    /** Starts the game in its window with no screen open. */
    protected GameClient startInWindow() {
        game = Main.start(dir, true);
        // assumeTrue turns a missing display into a skipped test rather than a failure.
        assumeTrue(game.isWindowOpen(), "no window here");
        game.displayGuiScreen(null);
        return game;
    }

    @AfterEach
    void closeWindow() {
        if (game != null && game.isWindowOpen()) {
            game.closeWindow();
        }
    }

    /** A field that a class keeps to itself (a model's parts, a layer's model). */
    protected static Object field(Object owner, String name) throws ReflectiveOperationException {
        // getDeclaredField looks only at the runtime class itself, so a field declared in a
        // superclass throws NoSuchFieldException.
        java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
