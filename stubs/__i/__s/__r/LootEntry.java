// Stand-in for the game's weighted chest loot entry: an item stack, a count range and a weight;
// fillChest puts count weighted picks, each a stack of a count in range, in random slots.
package __i.__s.__r;

import client.game.item.Item;
import client.game.item.ItemStack;
import game.core.tileentity.ContainerTile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class LootEntry {
    private final ItemStack stack;
    private final int minCount;
    private final int maxCount;
    public final int weight;

    public LootEntry(Item item, int meta, int minCount, int maxCount, int weight) {
        this(new ItemStack(item, 1, meta), minCount, maxCount, weight);
    }

    public LootEntry(ItemStack stack, int minCount, int maxCount, int weight) {
        this.stack = stack;
        this.minCount = minCount;
        this.maxCount = maxCount;
        this.weight = weight;
    }

    /** The entries of list and then the others, in a new list. */
    public static List<LootEntry> combine(List<LootEntry> list, LootEntry... others) {
        List<LootEntry> combined = new ArrayList<>(list);
        Collections.addAll(combined, others);
        return combined;
    }

    public static void fillChest(Random random, List<LootEntry> entries, ContainerTile chest, int count) {
        int total = 0;
        for (LootEntry entry : entries) {
            total += entry.weight;
        }
        for (int i = 0; i < count && total > 0; ++i) {
            int pick = random.nextInt(total);
            for (LootEntry entry : entries) {
                if ((pick -= entry.weight) < 0) {
                    ItemStack put = entry.stack.copy();
                    put.stackSize = entry.minCount + random.nextInt(entry.maxCount - entry.minCount + 1);
                    chest.setInventorySlotContents(random.nextInt(chest.getSizeInventory()), put);
                    break;
                }
            }
        }
    }
}
