// Stand-in for the game's weighted entry of a generated container's contents (an item, a count
// range, a weight), and the fill that puts count entries, chosen by weight, in random slots.
package game.core.util;

import client.game.item.Item;
import client.game.item.ItemStack;
import game.core.tileentity.ContainerTile;

import java.util.List;
import java.util.Random;

public class FeatureUtil {
    private final Item item;
    private final int damage;
    private final int min;
    private final int max;
    private final int weight;

    public FeatureUtil(Item item, int damage, int min, int max, int weight) {
        this.item = item;
        this.damage = damage;
        this.min = min;
        this.max = max;
        this.weight = weight;
    }

    public static void placeFeatures(Random random, List<FeatureUtil> entries, ContainerTile container, int count) {
        int total = 0;
        for (FeatureUtil entry : entries) {
            total += entry.weight;
        }
        for (int i = 0; i < count && total > 0; i++) {
            int pick = random.nextInt(total);
            for (FeatureUtil entry : entries) {
                pick -= entry.weight;
                if (pick < 0) {
                    int size = entry.min + random.nextInt(entry.max - entry.min + 1);
                    container.setInventorySlotContents(random.nextInt(container.getSizeInventory()), new ItemStack(entry.item, size, entry.damage));
                    break;
                }
            }
        }
    }
}
