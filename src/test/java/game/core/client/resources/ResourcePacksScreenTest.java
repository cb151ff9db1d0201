/*
 * Checks how the resource manager picks the pack that holds a resource and reads its metadata, and
 * how the resource packs screen lists each pack. pack writes zips into the resourcepacks folder
 * and Main.start loads them. The first test asks game.resourceManager for containers; the second
 * opens the options screen, clicks through to the packs screen and reads its entries.
 */
package game.core.client.resources;

import client.main.Main;
import game.base.client.gui.OptionsScreen;
import game.core.client.GameClient;
import game.engine.client.gui.ResourcePacksScreen;
import game.core.util.ResourceLocation;
import game.engine.client.resources.ResourceContainer;
import game.engine.client.resources.ResourcePackRepository;
import game.engine.client.resources.data.PackMetadata;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.junit.jupiter.api.Assertions.*;

/** The options screen's Resource Packs... lists each zip pack with its pack.mcmeta's "pack" section. */
class ResourcePacksScreenTest {
    @TempDir
    File dir;

    /**
     * Writes pack.mcmeta and, for each name, an entry under assets/minecraft/ whose content is the
     * same JSON, so a .mcmeta entry also carries a valid pack section.
     */
    private void pack(String name, String mcmeta, String... entries) throws Exception {
        File packs = new File(dir, "resourcepacks");
        packs.mkdirs();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(packs, name)))) {
            zip.putNextEntry(new ZipEntry("pack.mcmeta"));
            zip.write(mcmeta.getBytes(StandardCharsets.UTF_8));
            for (String entry : entries) {
                zip.putNextEntry(new ZipEntry("assets/minecraft/" + entry));
                zip.write(mcmeta.getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    @Test
    void aResourceComesFromThePackThatHoldsItWithItsOwnMetadata() throws Exception {
        pack("a_green.zip", "{\"pack\": {\"pack_format\": 1, \"description\": \"Greener grass\"}}", "grass.txt", "grass.txt.mcmeta");
        GameClient game = Main.start(dir, false);
        ResourceContainer grass = game.resourceManager.getResourceContainer(new ResourceLocation("grass.txt"));
        assertEquals("a_green.zip", grass.getName());
        assertTrue(grass.exists());
        // The format 1 comes from grass.txt.mcmeta, which holds the same JSON as the pack's own
        // pack.mcmeta.
        assertEquals(1, grass.<PackMetadata>getMetadata("pack").getPackFormat());
        // No test pack holds the colormap, so it comes from the container named Default, which has
        // no pack section.
        ResourceContainer own = game.resourceManager.getResourceContainer(new ResourceLocation("textures/colormap/grass.png"));
        assertEquals("Default", own.getName());
        assertNull(own.getMetadata("pack"));
        assertThrows(FileNotFoundException.class, () -> game.resourceManager.getResourceContainer(new ResourceLocation("none.txt")));
    }

    @Test
    void theScreenShowsEachPacksDescriptionAndFormatAndAPackWithoutADescriptionIsInvalid() throws Exception {
        pack("a_green.zip", "{\"pack\": {\"pack_format\": 1, \"description\": \"Greener grass\"}}");
        pack("b_newer.zip", "{\"pack\": {\"pack_format\": 2, \"description\": \"From later\"}}");
        pack("c_broken.zip", "{\"pack\": {\"pack_format\": 1}}");
        GameClient game = Main.start(dir, false);
        game.displayGuiScreen(new OptionsScreen(null, game.gameSettings));
        // A press and release of button 0 at (427, 277), where 277 is 80 + 192 + 5; the cast below
        // needs this spot to be the options screen's resource packs button.
        game.mouseClicked(427, 80 + 192 + 5, 0);
        game.mouseReleased(427, 80 + 192 + 5, 0);
        ResourcePacksScreen screen = (ResourcePacksScreen) game.currentScreen;
        assertEquals(3, screen.entries.size());
        // The entries follow the zip names in order a, b, c, so index 0 is a_green.zip and index 1
        // is b_newer.zip.
        ResourcePackRepository.Entry green = screen.entries.get(0).getDelegate(), newer = screen.entries.get(1).getDelegate();
        assertEquals("a_green.zip", green.getName());
        assertEquals("Greener grass", green.getDescription());
        assertEquals(1, green.getPackFormat());
        assertEquals(2, newer.getPackFormat());
        assertEquals(0, screen.entries.get(2).getDelegate().getPackFormat(), "no description: the pack section is rejected");
        assertTrue(screen.entries.get(2).getDelegate().getDescription().startsWith("Invalid"));
        // Drawing at the origin with zero partial ticks must not throw, the invalid entry
        // included.
        screen.drawScreen(0, 0, 0.0F);
    }
}
