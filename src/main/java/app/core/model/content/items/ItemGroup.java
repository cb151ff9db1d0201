/*
 * Item pairing item info with a count; neither value is checked, so the count may be zero or
 * negative.
 */
package app.core.model.content.items;

import app.core.shared.ItemInfo;

public class ItemGroup implements Item {
    private final ItemInfo info;
    private final int count;

    public ItemGroup(ItemInfo info, int count) {
        this.info = info;
        this.count = count;
    }

    public ItemInfo getInfo() {
        return info;
    }

    public int getCount() {
        return count;
    }
}
