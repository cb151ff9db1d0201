// Stand-in for the game's NBT helper: whether one tag's values are all found, equal, in another.
package client.game.nbt;

import game.core.nbt.CompoundTag;

public class TagUtil {
    /** True when every value of required stands equal in offered (a null required matches anything). */
    public static boolean tagsMatch(CompoundTag required, CompoundTag offered, boolean partialLists) {
        // partialLists is ignored; the game's helper, when it is true, lets a required list match
        // a longer one.
        return required == null || offered != null && offered.containsAll(required);
    }
}
