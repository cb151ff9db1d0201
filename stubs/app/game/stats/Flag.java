// Stand-in for the game's player stats that breeding counts: animals bred.
package app.game.stats;

import __i.__s.__t.Stat;
import app.core.text.TextComponent;

public class Flag {
    public static final Stat BRED_CREATURE = new Stat("stat.animalsBred", new TextComponent("Animals Bred")).register();
}
