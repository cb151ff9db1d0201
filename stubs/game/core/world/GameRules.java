// Stand-in for the game's rules of a world: named values, each rule with its usual default.
package game.core.world;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
    private final Map<String, String> rules = new HashMap<>();

    public GameRules() {
        for (String rule : new String[]{"doFireTick", "mobGriefing", "doMobSpawning", "doMobLoot", "doTileDrops", "doEntityDrops",
                "commandBlockOutput", "naturalRegeneration", "doDaylightCycle", "logAdminCommands", "showDeathMessages", "sendCommandFeedback"}) {
            rules.put(rule, "true");
        }
        rules.put("keepInventory", "false");
        rules.put("randomTickSpeed", "3");
    }

    public void setOrCreateGameRule(String name, String value) {
        rules.put(name, value);
    }

    public boolean getBoolean(String name) {
        return Boolean.parseBoolean(rules.get(name));
    }
}
