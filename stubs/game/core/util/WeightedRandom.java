// Stand-in for the game's weighted pick: each entry is drawn in proportion to its weight.
package game.core.util;

import java.util.List;
import java.util.Random;

public class WeightedRandom {
    public static class Entry {
        protected final int itemWeight;

        public Entry(int weight) {
            this.itemWeight = weight;
        }
    }

    /** Entry's other name. */
    public static class Item extends Entry {
        public Item(int weight) {
            super(weight);
        }
    }

    public static int getTotalWeight(List<? extends Entry> entries) {
        int total = 0;
        for (Entry entry : entries) {
            total += entry.itemWeight;
        }
        return total;
    }

    /** The entry that the pick (0 to the total weight) falls in. */
    public static <T extends Entry> T getRandomItem(List<T> entries, int pick) {
        for (T entry : entries) {
            pick -= entry.itemWeight;
            if (pick < 0) {
                return entry;
            }
        }
        return null;
    }

    public static <T extends Entry> T getRandomItem(Random random, List<T> entries) {
        int total = 0;
        for (T entry : entries) {
            total += entry.itemWeight;
        }
        int pick = random.nextInt(total);
        for (T entry : entries) {
            pick -= entry.itemWeight;
            if (pick < 0) {
                return entry;
            }
        }
        return null;
    }
}
