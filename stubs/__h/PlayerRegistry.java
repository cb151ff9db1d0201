// Stand-in for the graphics add-on's registry of the client's players, by name.
package __h;

import java.util.LinkedHashMap;
import java.util.Map;

public class PlayerRegistry {
    public static final Map<String, __i.__s.__o.__g.AbstractSkinnedPlayer> players = new LinkedHashMap<>();

    public static void register(__i.__s.__o.__g.AbstractSkinnedPlayer player) {
        players.put(player.getPlayerName(), player);
    }
}
