/*
 * Checks how VariantLocation parses, prints, compares and hashes the model variant that the client
 * maps to the stone block's default state, and what it uses when no variant is given.
 */
package game.core.client.resources;

import __i.__s.__o.__c.__h.VariantLocation;
import client.game.init.Blocks;
import client.main.Main;
import game.core.client.GameClient;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

/** A block state's model variant is a VariantLocation: "domain:path#variant", the variant lowercased, "normal" by default. */
class VariantLocationTest {
    @TempDir
    File dir;

    @Test
    void theStatesVariantParsesAndComparesWithItsVariant() {
        GameClient game = Main.start(dir, false);
        VariantLocation stone = game.stateModels.get(Blocks.STONE.getDefaultState());
        assertEquals(new VariantLocation("minecraft:stone#Variant=Stone"), stone);
        // The two-argument form takes the path and the variant separately and hashes the same as
        // the parsed string.
        assertEquals(stone.hashCode(), new VariantLocation("stone", "variant=stone").hashCode());
        assertNotEquals(new VariantLocation("stone#variant=granite"), stone);
        assertEquals("dirt#normal", new VariantLocation("dirt").toString());
        // Parsed as path a and variant b, it prints back unchanged.
        assertEquals("a#b", new VariantLocation("a#b").toString(), "a one-letter name keeps no variant in its path");
        assertEquals("normal", new VariantLocation("dirt", null).getVariant());
    }
}
