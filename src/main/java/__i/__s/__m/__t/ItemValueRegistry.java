/*
 * Keeps one shared table mapping an input item pattern to a replacement stack, and a second table
 * mapping each replacement to a float weight. The private constructor fills both tables once,
 * routing block and item entries through the put overloads into the stack-based put. Lookups scan
 * the tables with matches, where a pattern metadata of 32767 accepts any metadata and stack counts
 * are ignored.
 */
package __i.__s.__m.__t;

import __i.__s.__i.Blocks;
import __i.__s.__i.Items;
import client.game.item.Item;
import __i.__s.__m.ItemMaterials;
import client.game.item.ItemStack;
import __i.__s.__m.ItemTypes;
import game.core.block.Block;
import __i.__s.__n.Materials;
import com.google.common.collect.Maps;

import java.util.Map;

public class ItemValueRegistry {

    /**
     * Built eagerly when the class loads, so every registration below is finished before
     * getInstance can return it.
     */
    private static final ItemValueRegistry INSTANCE = new ItemValueRegistry();

    /**
     * Keys are input patterns and values the replacement; queries iterate it rather than hash into
     * it.
     */
    private Map<ItemStack, ItemStack> stackMap = Maps.newHashMap();

    /**
     * Keyed by the result stack, not the input, so a weight belongs to an output and a later put
     * with an equal result key replaces the earlier weight.
     */
    private Map<ItemStack, Float> weightMap = Maps.newHashMap();

    public static ItemValueRegistry getInstance() {
        return INSTANCE;
    }

    /**
     *
     * Registers the replacement stack for each input
     * and the weight of each replacement.
     *
     */
    private ItemValueRegistry() {

        put(Blocks.BLOCK_1, new ItemStack(Items.ITEM_1), 0.7f);
                put(Blocks.BLOCK_2, new ItemStack(Items.ITEM_2), 1.0f);
                        put(Blocks.BLOCK_3, new ItemStack(Items.ITEM_3), 1.0f);
                                put(Blocks.BLOCK_4, new ItemStack(Blocks.BLOCK_5), 0.10f);
                                        put(Items.ITEM_4, new ItemStack(Items.ITEM_5), 0.35f);
                                                put(Items.ITEM_6, new ItemStack(Items.ITEM_7), 0.35f);
                                                        put(Items.ITEM_8, new ItemStack(Items.ITEM_9), 0.35f);
                                                                put(Items.ITEM_10, new ItemStack(Items.ITEM_11), 0.35f);
                                                                        put(Items.ITEM_12, new ItemStack(Items.ITEM_13), 0.35f);
                                                                                put(Blocks.BLOCK_6, new ItemStack(Blocks.BLOCK_7), 0.10f);
                                                                                        put(new ItemStack(Blocks.BLOCK_8, 1, Materials.MATERIAL_1), new ItemStack(Blocks.BLOCK_8, 1, Materials.MATERIAL_2), 0.10f);
                                                                                                put(Items.ITEM_14, new ItemStack(Items.ITEM_15), 0.30f);
                                                                                                        put(Blocks.BLOCK_9, new ItemStack(Blocks.BLOCK_10), 0.35f);
                                                                                                                put(Blocks.BLOCK_11, new ItemStack(Items.ITEM_16, 1, ItemMaterials.MATERIAL_3.getMetadata()), 0.20f);
                                                                                                                        put(Blocks.BLOCK_12, new ItemStack(Items.ITEM_17, 1, 1), 0.15f);
                                                                                                                                put(Blocks.BLOCK_13, new ItemStack(Items.ITEM_17, 1, 1), 0.15f);
                                                                                                                                        put(Blocks.BLOCK_14, new ItemStack(Items.ITEM_18), 1.0f);
                                                                                                                                                put(Items.ITEM_19, new ItemStack(Items.ITEM_20), 0.35f);
                                                                                                                                                        put(Blocks.BLOCK_15, new ItemStack(Items.ITEM_21), 0.1f);
                                                                                                                                                                put(new ItemStack(Blocks.BLOCK_16, 1, 1), new ItemStack(Blocks.BLOCK_16, 1, 0), 0.15f);

        // Only variants reporting subtypes get an entry, each pairing ITEM_22 and ITEM_23 stacks
        // of the same metadata.
        for (ItemTypes.Variant variant : ItemTypes.Variant.values()) {
            if (variant.hasSubtypes()) {
                put(new ItemStack(Items.ITEM_22, 1, variant.getMetadata()), new ItemStack(Items.ITEM_23, 1, variant.getMetadata()), 0.35f);
            }
        }

        put(Blocks.BLOCK_17, new ItemStack(Items.ITEM_17), 0.10f);
                put(Blocks.BLOCK_18, new ItemStack(Items.ITEM_24), 0.7f);
                        put(Blocks.BLOCK_19, new ItemStack(Items.ITEM_16, 1, ItemMaterials.MATERIAL_4.getMetadata()), 0.2f);
                                put(Blocks.BLOCK_20, new ItemStack(Items.ITEM_25), 0.2f);

    }

    public void put(Block block, ItemStack result, float weight) {
        // Converts the block to its item and defers to the item overload, so block entries also
        // become wildcard patterns.
        put(Item.fromBlock(block), result, weight);
    }

    public void put(Item item, ItemStack result, float weight) {
        // 32767 acts as a wildcard metadata value
        put(new ItemStack(item, 1, 32767), result, weight);
    }

    /**
     * Neither map is checked for an existing key, so registering the same input again overwrites
     * its replacement.
     */
    public void put(ItemStack input, ItemStack result, float weight) {
        stackMap.put(input, result);
        weightMap.put(result, weight);
    }

    public ItemStack getReplacement(ItemStack stack) {

        // A linear scan lets wildcard patterns match; HashMap has no defined iteration order, so
        // if several patterns match one stack, which result is returned is not defined. The
        // registered stack object itself is returned, or null when nothing matches.
        for (Map.Entry<ItemStack, ItemStack> entry : stackMap.entrySet()) {
            if (matches(stack, entry.getKey())) {
                return entry.getValue();
            }
        }

        return null;
    }

    private boolean matches(ItemStack stack, ItemStack pattern) {
        // Items are compared by identity; for example a pattern of BLOCK_16's item with metadata 1
        // accepts a metadata 1 stack and rejects metadata 0, while a 32767 pattern accepts both.
        if (pattern.getItem() == stack.getItem()
                && (pattern.getMetadata() == 32767 || pattern.getMetadata() == stack.getMetadata())) {
            return true;
        }

        return false;
    }

    public Map<ItemStack, ItemStack> getStackMap() {
        // Returns the live map, so changes made through it affect later lookups.
        return stackMap;
    }

    public float getWeight(ItemStack stack) {
        // Weight keys are result stacks, usually with a concrete metadata, so the query must match
        // it exactly; an ITEM_17 stack with metadata 1 gets 0.15 from the entries above. Returns
        // 0.0f when no key matches.
        for (Map.Entry<ItemStack, Float> entry : weightMap.entrySet()) {
            if (matches(stack, entry.getKey())) {
                return entry.getValue();
            }
        }

        return 0.0f;
    }

}
