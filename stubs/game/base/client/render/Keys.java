// Stand-in for the data that the client's maker serves to it: the text blob that its hidden lines
// are taken from, and the whitelist of machine ids that the licence line checks. The maker's
// server is not part of this project and is never reached: the stand-in serves nothing (empty
// text, empty whitelist), so every licence check refuses.
package game.base.client.render;

import java.util.Collections;
import java.util.List;

public class Keys {
    public static final String text = "";
    public static final List<String> whitelist = Collections.emptyList();
}
