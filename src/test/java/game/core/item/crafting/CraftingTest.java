/*
 * Checks crafting results and leftovers by filling a 3x3 CraftingContainer and reading getResult,
 * or craft, which also consumes the inputs. grid builds the container from a cell string and
 * letter-to-stack pairs, and dye builds a dye stack from a WoolColor's inverted id. The tests
 * cover shaped and mirrored recipes, dye mixing, banners and their patterns, tool repair and map
 * zooming. Each also checks a grid that must give nothing.
 */
package game.core.item.crafting;

import __i.__s.__i.Items;
import client.game.init.Blocks;
import client.game.inventory.CraftingContainer;
import client.game.item.ItemStack;
import client.game.tileentity.TileEntityBanner;
import client.game.world.storage.MapItemSavedData;
import client.main.Main;
import game.core.client.GameClient;
import game.core.item.WoolColor;
import game.core.nbt.CompoundTag;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

class CraftingTest {
    @TempDir
    File dir;

    /** A 3x3 grid filled row by row from the cells ('.' empty) and the stacks that the letters stand for. */
    private static CraftingContainer grid(String cells, Object... key) {
        // key alternates a Character and its ItemStack; each cell gets a copy, so one stack can
        // fill many cells and grids. Cells whose character matches no letter, such as '.', and
        // cells past the end of a short string stay empty.
        CraftingContainer grid = new CraftingContainer(3, 3, GameClient.world);
        for (int i = 0; i < cells.length(); i++) {
            for (int k = 0; k < key.length; k += 2) {
                // The cast unboxes the letter, so == compares char values rather than objects.
                if (cells.charAt(i) == (Character) key[k]) {
                    grid.setItem(i, ((ItemStack) key[k + 1]).copy());
                }
            }
        }
        return grid;
    }

    private static ItemStack dye(WoolColor colour) {
        // Dye metadata is the colour's inverted id, while wool uses getId, as the banner grid
        // below shows.
        return new ItemStack(Items.dye, 1, colour.getInvertedId());
    }

    @Test
    void gridsGiveToolsDyesAndBannersAndNothingForAWrongGrid() {
        Main.start(dir, false);
        ItemStack planks = new ItemStack(Blocks.PLANKS);
        ItemStack stick = new ItemStack(Items.stick);
        // The middle column holds plank, plank, stick, which gives a wooden sword.
        ItemStack sword = grid(".p..p..s.", 'p', planks, 's', stick).getResult();
        assertSame(Items.woodenSword, sword.getItem());
        // a mirrored shape matches too
        assertSame(Items.bow, grid("ts.t.sts.", 's', stick, 't', new ItemStack(Items.string)).getResult().getItem());
        // Red and white dye in any two cells mix into 2 pink dye.
        ItemStack pink = grid("r...w....", 'r', dye(WoolColor.RED), 'w', dye(WoolColor.WHITE)).getResult();
        assertEquals(dye(WoolColor.PINK).getMetadata(), pink.getMetadata());
        assertEquals(2, pink.stackSize);
        // Six red wool fill the top two rows with a stick under the middle; the banner takes the
        // colour as an inverted id and is compared through toString.
        ItemStack banner = grid("wwwwww.s.", 'w', new ItemStack(Blocks.WOOL, 1, WoolColor.RED.getId()), 's', stick).getResult();
        assertEquals(new ItemStack(Items.banner, 1, WoolColor.RED.getInvertedId()).toString(), banner.toString());
        // A 2x2 block of planks over a stick, and a stick between two planks, match no recipe.
        assertNull(grid("pp.pp..s.", 'p', planks, 's', stick).getResult());
        assertNull(grid(".p..s..p.", 'p', planks, 's', stick).getResult());
    }

    @Test
    void takingTheResultUsesOneOfEachStackAndLeavesContainers() {
        Main.start(dir, false);
        // Milk buckets go on top, sugar-egg-sugar in the middle and wheat below; the first sugar
        // stack holds 2 to show that crafting uses only one.
        CraftingContainer grid = grid("mmmsesbbb", 'm', new ItemStack(Items.milkBucket), 's', new ItemStack(Items.sugar, 2),
                'e', new ItemStack(Items.egg), 'b', new ItemStack(Items.wheat));
        assertSame(Items.cake, grid.craft().getItem());
        // An empty bucket stays in the milk's cell, the 2 sugar drop to 1 and the single egg is
        // used up, so the grid no longer matches and gives no result.
        assertSame(Items.bucket, grid.getItem(0).getItem());
        assertEquals(1, grid.getItem(3).stackSize);
        assertNull(grid.getItem(4));
        assertNull(grid.getResult());
    }

    @Test
    void bannerPatternsAreAddedUpToSixAndCopiedOntoABlankOfTheSameColour() {
        Main.start(dir, false);
        ItemStack blank = new ItemStack(Items.banner, 1, WoolColor.WHITE.getInvertedId());
        // Three blue dyes across the top row over a blank banner add a stripe_top pattern whose
        // Color is blue's inverted id.
        ItemStack striped = grid("ddd.b....", 'd', dye(WoolColor.BLUE), 'b', blank).getResult();
        CompoundTag pattern = striped.getSubCompound("BlockEntityTag", false).getTagList("Patterns", 10).getCompoundTagAt(0);
        assertEquals("stripe_top", pattern.getString("Pattern"));
        assertEquals(WoolColor.BLUE.getInvertedId(), pattern.getInteger("Color"));
        // two dyes of different colours make no pattern
        assertNull(grid("ddr.b....", 'd', dye(WoolColor.BLUE), 'r', dye(WoolColor.RED), 'b', blank).getResult());
        // A patterned banner beside a blank of the same colour gives a copy with its one pattern
        // and leaves the original in cell 0; a red blank does not match.
        CraftingContainer copy = grid("sb.......", 's', striped, 'b', blank);
        assertEquals(1, TileEntityBanner.countPatterns(copy.craft()));
        assertEquals(1, TileEntityBanner.countPatterns(copy.getItem(0)));
        assertNull(grid("sb.......", 's', striped, 'b', new ItemStack(Items.banner, 1, WoolColor.RED.getInvertedId())).getResult());
        // Five more stripes on top of the first make 6 patterns, and a seventh is refused.
        ItemStack full = striped.copy();
        for (int i = 0; i < 5; i++) {
            full = grid("ddd.b....", 'd', dye(WoolColor.BLUE), 'b', full).getResult();
        }
        assertEquals(6, TileEntityBanner.countPatterns(full));
        assertNull(grid("ddd.b....", 'd', dye(WoolColor.BLUE), 'b', full).getResult());
    }

    @Test
    void twoWornToolsRepairIntoOneWithABonus() {
        Main.start(dir, false);
        ItemStack repaired = grid("a.b", 'a', new ItemStack(Items.ironSword, 1, 200), 'b', new ItemStack(Items.ironSword, 1, 150)).getResult();
        // The durability left on each sword (50 and 100) plus a bonus of 12 is taken from 250,
        // giving damage 88.
        assertEquals(250 - (50 + 100 + 12), repaired.getMetadata());
        // Different tool kinds give nothing, and so do three swords ("a.ba" fills cells 0, 2 and
        // 3).
        assertNull(grid("a.b", 'a', new ItemStack(Items.ironSword, 1, 200), 'b', new ItemStack(Items.stoneSword, 1, 10)).getResult());
        assertNull(grid("a.ba", 'a', new ItemStack(Items.ironSword, 1, 200), 'b', new ItemStack(Items.ironSword, 1, 150)).getResult());
    }

    @Test
    void aFilledMapWithPaperAroundIsZoomedOutBelowScaleFour() {
        Main.start(dir, false);
        ItemStack map = new ItemStack(Items.FILLED_MAP, 1, 7);
        ItemStack paper = new ItemStack(Items.paper);
        // Eight paper around an empty center give nothing.
        assertNull(grid("pppp.pppp", 'p', paper).getResult());
        MapItemSavedData data = new MapItemSavedData("map_7");
        data.scale = 3;
        Items.FILLED_MAP.setSavedData(map, GameClient.world, data);
        // At scale 3 the zoomed map keeps metadata 7 and is tagged map_is_scaling; at scale 4 the
        // same grid gives nothing.
        ItemStack zoomed = grid("ppppmpppp", 'p', paper, 'm', map).getResult();
        assertEquals(7, zoomed.getMetadata());
        assertTrue(zoomed.getTag().getBoolean("map_is_scaling"));
        data.scale = 4;
        assertNull(grid("ppppmpppp", 'p', paper, 'm', map).getResult());
    }
}
