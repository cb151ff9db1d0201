/*
 * Holds a three-dimensional grid of bytes in which every cell starts at -1, addressed by
 * coordinates that are shifted by a settable offset. get converts coordinates to grid indices by
 * subtracting the offset and remembers the selected cell, and set writes to that remembered cell,
 * so each set must follow the matching get.
 */
package addon;

public class ByteVolume {
    private int sizeX = 18;
    private int sizeY = 128;
    private int sizeZ = 18;

    private int offsetX = 0;
    private int offsetY = 0;
    private int offsetZ = 0;

    private byte[][][] data = null;
    /**
     * Cursor shared by get and set, holding the last row that get selected and the index within
     * it.
     */
    private byte[] current = null;
    private int currentIndex = 0;

    public ByteVolume(int sizeX, int sizeY, int sizeZ) {
        this.sizeX = sizeX;
        this.sizeY = sizeY;
        this.sizeZ = sizeZ;
        data = new byte[sizeX][sizeY][sizeZ];
        clear();
    }

    public void clear() {
        for (int x = 0; x < sizeX; ++x) {
            byte[][] xLevel = data[x];

            for (int y = 0; y < sizeY; ++y) {
                byte[] zLevel = xLevel[y];

                for (int z = 0; z < sizeZ; ++z) {
                    zLevel[z] = -1;
                }
            }
        }
    }

    /**
     * Example: after setOffset(16, 0, 32), get(20, 5, 40) reads data[4][5][8]; every cell is reset
     * to -1.
     */
    public void setOffset(int offsetX, int offsetY, int offsetZ) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.offsetZ = offsetZ;
        clear();
    }

    public byte get(int x, int y, int z) {
        try {
            current = data[x - offsetX][y - offsetY];
            currentIndex = z - offsetZ;
            return current[currentIndex];
        } catch (ArrayIndexOutOfBoundsException aioobe) {
            aioobe.printStackTrace();
            current = null;
            return -1;
        }
    }

    // Writes to the cell selected by the last get call
    public void set(byte val) {
        try {
            current[currentIndex] = val;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
