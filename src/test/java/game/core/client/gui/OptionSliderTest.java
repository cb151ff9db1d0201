/*
 * Drives the field-of-view slider on the options screen with raw mouse presses. It checks the
 * value set at points along the track, that a press starts dragging and a release ends it, and
 * that values snap to whole degrees. It also checks that the value survives a restart on the same
 * directory.
 */
package game.core.client.gui;

import client.main.Client;
import client.main.Main;
import client.main.module.Module;
import com.darkmagician6.eventapi.EventManager;
import game.base.client.gui.OptionsScreen;
import game.core.client.GameClient;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

/** The field of view slider on the options screen: 150 wide from width / 2 - 75, at height / 6 + 48. */
class OptionSliderTest {
    @TempDir
    File dir;

    @AfterEach
    void stop() {
        for (Module module : Client.instance.getModules()) {
            EventManager.unregister(module);
        }
    }

    @Test
    void aPressSetsTheFieldOfViewAlongTheTrackUntilReleasedAndItIsSaved() {
        GameClient game = Main.start(dir, false);
        game.displayGuiScreen(new OptionsScreen(null, game.gameSettings));
        // y is 5 below the slider's top, so every click lands inside it.
        int left = game.currentScreen.width / 2 - 75, y = game.currentScreen.height / 6 + 53;
        // The slider is found by its button id, 3.
        OptionSlider slider = (OptionSlider) game.currentScreen.buttonList.stream().filter(b -> b.id == 3).findFirst().get();
        assertEquals(70.0F, game.gameSettings.fovSetting);
        game.mouseClicked(left + 4, y, 0);
        // The track runs 142 px from 4 px in to 146 px in, so a click 4 px in gives the low end of
        // 30.
        assertEquals(30.0F, game.gameSettings.fovSetting, "the track starts 4 in");
        assertTrue(slider.dragging);
        game.mouseReleased(left + 4, y, 0);
        assertFalse(slider.dragging);
        game.mouseClicked(left + 149, y, 0);
        // At 149, beyond the track's end, the value is held at 110.
        assertEquals(110.0F, game.gameSettings.fovSetting, "past the track's end");
        game.mouseClicked(left + 75, y, 0);
        // 75 px in is 71 along the track, half of 142, which gives 70, the middle of 30 to 110.
        assertEquals(70.0F, game.gameSettings.fovSetting, "71 of 142 is the middle");
        assertInstanceOf(OptionsScreen.class, game.currentScreen, "a slider leaves the screen open");
        game.mouseClicked(left + 40, y, 0);
        float fov = game.gameSettings.fovSetting;
        // An arbitrary point such as 40 px in must still give a whole number, and the label must
        // show it.
        assertEquals(Math.round(fov), fov, "snapped to whole degrees");
        assertTrue(slider.displayString.endsWith(": " + (int) fov));
        stop();
        // stop() unregisters the modules before the second start reads back the saved value.
        assertEquals(fov, Main.start(dir, false).gameSettings.fovSetting);
    }
}
