/*
 * Checks that the grass colormap is read from a zip in the resourcepacks folder when the client
 * starts, and that a reload keeps it when a pack's colormap can't be read. pack writes such zips,
 * each Main.start reads the folder again, and GrassColorizer's state is read back through
 * getGrassColor.
 */
package game.core.client.resources;

import client.main.Main;
import game.core.client.GameClient;
import game.engine.color.GrassColorizer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.junit.jupiter.api.Assertions.*;

class ResourcePackTest {
    @TempDir
    File dir;

    /**
     * Writes a zip with a single colormap entry: either a 256 by 256 image whose only set pixel is
     * (0, 0), or plain text that isn't a png.
     */
    private void pack(String name, int rgb, boolean image) throws Exception {
        File packs = new File(dir, "resourcepacks");
        packs.mkdirs();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(packs, name)))) {
            zip.putNextEntry(new ZipEntry("assets/minecraft/textures/colormap/grass.png"));
            if (image) {
                BufferedImage img = new BufferedImage(256, 256, BufferedImage.TYPE_INT_ARGB);
                img.setRGB(0, 0, rgb);
                ImageIO.write(img, "png", zip);
            } else {
                zip.write("not a png".getBytes());
            }
        }
    }

    @Test
    void grassColormapComesFromTheResourcePackAtStart() throws Exception {
        Main.start(dir, false);
        // With no pack the lookup at (1.0, 1.0) gives 0; once the pack is present it gives the
        // colour of pixel (0, 0).
        assertEquals(0, GrassColorizer.getGrassColor(1.0D, 1.0D));
        pack("green.zip", 0xFF30A020, true);
        GameClient game = Main.start(dir, false);
        assertEquals(0xFF30A020, GrassColorizer.getGrassColor(1.0D, 1.0D));
        // a first pack whose colormap can't be read leaves the loaded colormap in place
        pack("a_broken.zip", 0, false);
        game.resourceManager.reload();
        assertEquals(0xFF30A020, GrassColorizer.getGrassColor(1.0D, 1.0D));
    }
}
