/*
 * Builds shader packs as zip files in the temporary shaderpacks directory and starts the client
 * without a window. The tests click their way from the options screen to ShaderOptionsScreen at
 * fixed coordinates, then check the chosen pack and option values both through the screen's button
 * labels and through the static ShaderPackManager. Calling Main.start again in the same directory
 * acts as a restart and shows what was saved.
 */
package client.shaders;

import client.main.Main;
import game.base.client.gui.OptionsScreen;
import game.core.client.GameClient;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.junit.jupiter.api.Assertions.*;

/** The options screen's Shaders... lists the packs in shaderpacks; a chosen pack's options are shown and set. */
class ShaderPackTest {
    @TempDir
    File dir;

    /**
     * A left press and release at the same point, with no tick or frame in between.
     */
    private void click(GameClient game, int x, int y) {
        game.mouseClicked(x, y, 0);
        game.mouseReleased(x, y, 0);
    }

    @Test
    void aChosenPacksOptionIsShownSetAndKeptAndAnUnknownSavedValueFallsBackToTheDefault() throws Exception {
        File packs = new File(dir, "shaderpacks");
        packs.mkdirs();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(packs, "lights.zip")))) {
            zip.putNextEntry(new ZipEntry("shaders/final.fsh"));
            // SHADOWS declares choices 0, 1 and 2 with 1 as its default. BLOOM's comment has no
            // bracketed list.
            zip.write(("#define SHADOWS 1 // Shadow quality [0 1 2]\n#define BLOOM 1 // no choices\nvoid main() {}\n").getBytes(StandardCharsets.UTF_8));
        }
        // broken.zip isn't a real zip. It must not stop the listing, and choosing it yields no
        // options.
        Files.writeString(new File(packs, "broken.zip").toPath(), "not a zip");
        GameClient game = Main.start(dir, false);
        game.displayGuiScreen(new OptionsScreen(null, game.gameSettings));
        // The Shaders... button sits at y 80 + 216 + 5. With no pack chosen, the screen has only
        // Done.
        click(game, 427, 80 + 216 + 5);
        assertInstanceOf(ShaderOptionsScreen.class, game.currentScreen);
        assertEquals(1, game.currentScreen.buttonList.size(), "no pack chosen: Done only");

        // Pack rows start 32 + 4 down and lie 18 apart, so this y hits row index 3, where
        // lights.zip is expected.
        click(game, 50, 32 + 4 + 3 * 18 + 5);
        assertEquals("lights.zip", ShaderPackManager.CURRENT_PACK);
        assertEquals("SHADOWS: 1", game.currentScreen.buttonList.get(1).displayString);
        // Two clicks take SHADOWS from 1 to 2 and then round to 0.
        click(game, 500, 40);
        click(game, 500, 40);
        assertEquals("SHADOWS: 0", game.currentScreen.buttonList.get(1).displayString, "the last value goes round to the first");

        // A second start in the same directory reads back the chosen pack and SHADOWS 0.
        Main.start(dir, false);
        assertEquals("lights.zip", ShaderPackManager.CURRENT_PACK);
        assertEquals("0", ShaderPackManager.find("SHADOWS").getValue());
        // A saved 7, not among [0 1 2], goes into the file beside the pack. Switching to
        // broken.zip and back makes refresh read it, and it falls back to the default 1.
        Files.writeString(new File(packs, "lights.zip.txt").toPath(), "SHADOWS=7\n");
        ShaderPackManager.setPack("broken.zip");
        ShaderPackManager.refresh();
        assertTrue(ShaderPackManager.getOptions().isEmpty());
        ShaderPackManager.setPack("lights.zip");
        ShaderPackManager.refresh();
        assertEquals("1", ShaderPackManager.find("SHADOWS").getValue(), "an unknown saved value: the pack's default");
    }

    @Test
    void aPacksScreensOpenEachOtherAndItsProfilesSetTheOptions() throws Exception {
        File packs = new File(dir, "shaderpacks");
        packs.mkdirs();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(packs, "sky.zip")))) {
            zip.putNextEntry(new ZipEntry("shaders/final.fsh"));
            // FOG is never declared, so the main screen leaves it out and profile HIGH's FOG=3 has
            // no option to set.
            zip.write("#define SHADOWS 1 // Shadows [0 1 2]\n#define BLOOM 1 // Bloom [0 1]\n".getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("shaders/shaders.properties"));
            // screen= lists the main screen's items, where [LIGHT] links to screen.LIGHT, which
            // holds SHADOWS. Each profile line sets several options at once.
            zip.write(("screen=[LIGHT] BLOOM FOG\nscreen.LIGHT=SHADOWS\n"
                    + "profile.LOW=SHADOWS=0 BLOOM=0\nprofile.HIGH=SHADOWS=2 BLOOM=1 FOG=3\n").getBytes(StandardCharsets.UTF_8));
        }
        GameClient game = Main.start(dir, false);
        game.displayGuiScreen(new OptionsScreen(null, game.gameSettings));
        click(game, 427, 80 + 216 + 5);
        // Here, with sky.zip as the only pack, the row at index 2 chooses it.
        click(game, 50, 32 + 4 + 2 * 18 + 5);
        assertEquals("sky.zip", ShaderPackManager.CURRENT_PACK);
        ShaderOptionsScreen main = (ShaderOptionsScreen) game.currentScreen;
        assertEquals(List.of("Done", "Profile: Custom", "LIGHT...", "BLOOM: 1"), labels(game), "an unknown name on a screen is left out");

        // The profile button lies 52 above the bottom. Cycling from Custom gives HIGH first, with
        // SHADOWS 2, and then LOW, whose BLOOM 0 shows on the main screen.
        click(game, 500, game.currentScreen.height - 52 + 5);
        assertEquals("Profile: HIGH", labels(game).get(1), "after none: the first profile");
        assertEquals("2", ShaderPackManager.find("SHADOWS").getValue());
        click(game, 500, game.currentScreen.height - 52 + 5);
        assertEquals(List.of("Done", "Profile: LOW", "LIGHT...", "BLOOM: 0"), labels(game));
        // Changing BLOOM by hand turns the profile label back to Custom.
        click(game, 500, 32 + 24 + 5);
        assertEquals("Profile: Custom", labels(game).get(1), "an option set by hand");

        // The LIGHT... link opens a new screen holding only SHADOWS, still 0 from LOW. Its Done
        // button, 28 above the bottom, returns to the very same main screen object.
        click(game, 500, 32 + 5);
        assertNotSame(main, game.currentScreen);
        assertEquals(List.of("Done", "Profile: Custom", "SHADOWS: 0"), labels(game));
        click(game, 427, game.currentScreen.height - 28 + 5);
        assertSame(main, game.currentScreen, "Done goes back to the main screen");
        // The restart keeps SHADOWS at 0, the value LOW set.
        Main.start(dir, false);
        assertEquals("0", ShaderPackManager.find("SHADOWS").getValue(), "the profile's values are kept");
    }

    private static List<String> labels(GameClient game) {
        return game.currentScreen.buttonList.stream().map(b -> b.displayString).collect(java.util.stream.Collectors.toList());
    }
}
