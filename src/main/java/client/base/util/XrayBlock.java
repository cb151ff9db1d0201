package client.base.util;

import java.util.Objects;

/**
 * A block that Xray's ESP found: its position and name. Equal by position.
 */
public class XrayBlock {
    public final int x;
    public final int y;
    public final int z;
    public final String name;

    public XrayBlock(int x, int y, int z, String name) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof XrayBlock)) {
            return false;
        }
        XrayBlock other = (XrayBlock) o;
        return this.x == other.x && this.y == other.y && this.z == other.z;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.x, this.y, this.z);
    }
}
