// Stand-in for the graphics add-on's set-up of a player: each player made is kept, in order (the add-on's
// own player items are not in the stand-in).
package __h;

import java.util.ArrayList;
import java.util.List;

public class PlayerInit {
    public static final List<__i.__s.__o.__g.AbstractSkinnedPlayer> players = new ArrayList<>();

    public static void init(__i.__s.__o.__g.AbstractSkinnedPlayer player) {
        players.add(player);
    }
}
