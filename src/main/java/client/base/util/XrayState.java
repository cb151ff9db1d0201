package client.base.util;

import game.core.util.BlockPos;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * What the chunk renderer reads while Xray is on: the ids of the blocks that show, and how opaque
 * the others are drawn (0 to 255; 0 hides them). The renderer keeps what it decided for each
 * position in blockCache, and the chunk columns that it went over in chunkCache; both are cleared
 * when Xray changes.
 */
public class XrayState {
    public static boolean enabled;
    public static boolean caveMode;
    public static int opacity = 255;
    public static HashSet blockIds = new HashSet();
    public static final Map<BlockPos, Integer> blockCache = new HashMap<BlockPos, Integer>();
    public static final Set<Long> chunkCache = new HashSet<Long>();
}
