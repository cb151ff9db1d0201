/*
 * Checks that world data survives from one game run to the next in the same temporary folder. A
 * map's data is attached to a stack and written to data/map_3.dat when the first run ends, and a
 * fresh start reads it back as a new object with the same fields. Id counters kept per name also
 * carry on into the next start.
 */
package __i.__s.__e.__t;

import __i.__s.__i.Items;
import client.game.item.ItemStack;
import client.game.world.storage.MapItemSavedData;
import client.main.Main;
import game.core.client.GameClient;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.ByteArrayInputStream;
import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

class SavedDataStorageTest {
    @TempDir
    File dir;

    @Test
    void aMapsDataIsSavedWhenTheGameStopsAndReadByTheNextGame() {
        GameClient game = Main.start(dir, false);
        ItemStack map = new ItemStack(Items.FILLED_MAP, 1, 3);
        // The new folder holds nothing yet for this map, so the lookup gives null rather than an
        // empty record.
        assertNull(Items.FILLED_MAP.getSavedData(map, GameClient.world));
        MapItemSavedData data = new MapItemSavedData("map_3");
        data.xCenter = -300;
        data.zCenter = 70000;
        data.scale = 2;
        Items.FILLED_MAP.setSavedData(map, GameClient.world, data);
        // Running with an empty input stream ends the run, and the file check below shows the data
        // has been written to disk by then.
        game.run(new ByteArrayInputStream(new byte[0]));
        assertTrue(new File(dir, "data/map_3.dat").isFile());

        Main.start(dir, false);
        MapItemSavedData loaded = Items.FILLED_MAP.getSavedData(map, GameClient.world);
        // A distinct object proves the values below were read from the file and not kept from the
        // first run.
        assertNotSame(data, loaded);
        assertEquals(-300, loaded.xCenter);
        assertEquals(70000, loaded.zCenter);
        assertEquals(2, loaded.scale);
    }

    @Test
    void idsCountOnByNameAcrossGames() {
        Main.start(dir, false);
        // Each name keeps its own counter. Map goes 0 then 1 while village starts at 0, and the
        // next start carries map on to 2.
        assertEquals(0, GameClient.world.getDataStorage().nextId("map"));
        assertEquals(1, GameClient.world.getDataStorage().nextId("map"));
        assertEquals(0, GameClient.world.getDataStorage().nextId("village"));
        Main.start(dir, false);
        assertEquals(2, GameClient.world.getDataStorage().nextId("map"));
    }
}
