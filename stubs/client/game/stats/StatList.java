// Stand-in for the game's statistics: one "used" and one "crafted" (made or traded) stat for each item id, counted on the player; the
// bootstrap registers them (init).
package client.game.stats;

public class StatList {
    public static final Stat[] objectUseStats = new Stat[32000];
    public static final Stat[] objectCraftStats = new Stat[32000];
    /** Counted when a player opens the hopper (game.engine.block.PaneBlock). */
    public static final Stat OPEN_PANE = new Stat("stat.openPane");
    /** Counted by the cauldron (client.game.block.LevelBlock). */
    public static final Stat CAULDRON_FILLED = new Stat("stat.cauldronFilled");
    public static final Stat CAULDRON_USED = new Stat("stat.cauldronUsed");
    public static final Stat ARMOR_CLEANED = new Stat("stat.armorCleaned");
    public static final Stat BANNER_CLEANED = new Stat("stat.bannerCleaned");

    static {
        // Every id from 0 to 31999 gets a stat; the game's lists hold stats only for the ids of
        // registered items and null elsewhere.
        for (int id = 0; id < objectUseStats.length; id++) {
            objectUseStats[id] = new Stat("stat.useItem." + id);
            objectCraftStats[id] = new Stat("stat.craftItem." + id);
        }
    }

    /** Registers the stats by id (once). */
    public static void init() {
        for (Stat stat : objectUseStats) {
            stat.register();
        }
        for (Stat stat : objectCraftStats) {
            stat.register();
        }
        for (Stat stat : new Stat[] {OPEN_PANE, CAULDRON_FILLED, CAULDRON_USED, ARMOR_CLEANED, BANNER_CLEANED}) {
            stat.register();
        }
    }

    public static class Stat extends __i.__s.__t.Stat {
        public final String name;

        public Stat(String name) {
            super(name, new app.core.text.TextComponent(name));
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
