/*
 * Checks the block-state-to-model map the client builds at start, and the property-based builder
 * that produces such maps. The first test reads game.stateModels after Main.start. The second
 * builds a map for the fire block straight from PropertyVariantProvider.Builder, naming the
 * property that keys the model, the suffix added to it and the properties dropped from the
 * variant.
 */
package game.core.client.resources;

import client.game.init.Blocks;
import client.main.Main;
import game.core.block.FireBlock;
import game.core.block.state.BlockState;
import game.core.client.GameClient;
import game.core.client.render.model.VariantKey;
import game.core.client.resources.blockstate.mapping.PropertyVariantProvider;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

class BlockModelMappingTest {
    @TempDir
    File dir;

    @Test
    void eachBlockStateHasItsModelVariantAtStart() {
        GameClient game = Main.start(dir, false);
        Map<BlockState, VariantKey> models = game.stateModels;
        assertEquals("stone#variant=stone", models.get(Blocks.STONE.getDefaultState()).toString());
        assertNull(models.get(Blocks.AIR.getDefaultState()));
        BlockState fire = Blocks.FIRE.getDefaultState();
        VariantKey young = models.get(fire);
        assertTrue(young.toString().startsWith("fire#"));
        // With no age in the variant, every age of fire shares one key, as the age 7 check on the
        // next line shows, while flip still splits the keys.
        assertFalse(young.getVariant().contains("age"));
        assertEquals(young, models.get(fire.withProperty(FireBlock.AGE, 7)));
        assertNotEquals(young, models.get(fire.withProperty(FireBlock.FLIP, !fire.getValue(FireBlock.FLIP))));
    }

    @Test
    void keyedPropertyGivesTheKeyWithItsSuffixAndLeavesTheRest() {
        // Started only for its setup; the returned client is not used.
        Main.start(dir, false);
        Map<BlockState, VariantKey> models = new PropertyVariantProvider.Builder().property(FireBlock.AGE).suffix("_fire")
                .ignore(FireBlock.ALT, FireBlock.FLIP).build().variants(Blocks.FIRE);
        VariantKey key = models.get(Blocks.FIRE.getDefaultState().withProperty(FireBlock.AGE, 3));
        assertTrue(key.toString().startsWith("3_fire#"));
        assertFalse(key.getVariant().contains("age") || key.getVariant().contains("alt") || key.getVariant().contains("flip"));
        assertTrue(key.getVariant().contains("north="));
    }
}
