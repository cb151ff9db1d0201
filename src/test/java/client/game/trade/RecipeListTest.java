/*
 * Checks that a RecipeList picks a trade by the stacks offered and keeps each trade's stacks, uses
 * and depleted state through a tag round trip (writeRecipes into the constructor) and a packet
 * round trip (write, then read). The game is started first so the block items exist.
 */
package client.game.trade;

import client.game.init.Blocks;
import client.game.item.Item;
import client.game.item.ItemStack;
import client.main.Main;
import net.minecraft.network.PacketBuffer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

class RecipeListTest {
    @TempDir
    File dir;

    @Test
    void tradesAreFoundByPaymentAndKeptThroughTagsAndPackets() throws Exception {
        Main.start(dir, false);
        Item wool = Item.getItemFromBlock(Blocks.WOOL);
        Item leaves = Item.getItemFromBlock(Blocks.LEAVES);
        RecipeList list = new RecipeList();
        list.add(new Trade(new ItemStack(wool, 3, 14), new ItemStack(leaves)));
        list.add(new Trade(new ItemStack(wool, 1), new ItemStack(leaves, 2, 0), new ItemStack(wool, 8, 1), 2, 2));

        // The first trade asks for 3 items of damage 14. Five of them match, two are too few, and
        // damage 0 is another item, so matching checks both count and damage.
        assertSame(list.get(0), list.findRecipe(new ItemStack(wool, 5, 14), null, 0));
        assertNull(list.findRecipe(new ItemStack(wool, 2, 14), null, 0));
        assertNull(list.findRecipe(new ItemStack(wool, 5, 0), null, 0));
        // The last argument is the trade index. The second trade also needs its second payment, so
        // leaving that out gives null.
        assertSame(list.get(1), list.findRecipe(new ItemStack(wool, 1), new ItemStack(leaves, 2), 1));
        assertNull(list.findRecipe(new ItemStack(wool, 1), null, 1));

        Trade saved = new RecipeList(list.writeRecipes()).get(1);
        assertEquals(8, saved.getSell().stackSize);
        assertEquals(2, saved.getBuyB().stackSize);
        // It was made with uses 2 and a maximum of 2, so it is depleted already, and that state
        // survives the save.
        assertTrue(saved.isDepleted());

        PacketBuffer buffer = new PacketBuffer();
        // One use is added before sending, so the read copy's count of 1 shows that uses are
        // written.
        list.get(0).incrementUses();
        list.write(buffer);
        RecipeList sent = RecipeList.read(buffer);
        assertEquals(2, sent.size());
        assertEquals(1, sent.get(0).getUses());
        assertEquals(14, sent.get(0).getBuy().getItemDamage());
        assertTrue(sent.get(1).isDepleted());
        assertFalse(sent.get(0).hasBuyB());
    }
}
