package client.core.util.friend;

import java.util.ArrayList;
import java.util.List;

/**
 * The players marked as friends, by name, whom combat modules leave alone.
 */
public class Friends {
    public static final List<String> friends = new ArrayList<String>();

    /** Whether the name is a friend's, whatever its case. */
    public static boolean isFriend(String name) {
        for (String friend : friends) {
            if (friend.equalsIgnoreCase(name)) {
                return true;
            }
        }
        return false;
    }
}
