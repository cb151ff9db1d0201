// Stand-in for the game's player stat that breeding a hostile mob counts.
package app.game.stats;

import __i.__s.__t.Stat;
import app.core.text.TextComponent;

public class MonsterFlag {
    public static final Stat BRED_MONSTER = new Stat("stat.monstersBred", new TextComponent("Monsters Bred")).register();
}
