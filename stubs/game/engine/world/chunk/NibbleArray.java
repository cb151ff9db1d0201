// Stand-in for the game's nibble array: one 4-bit value (a light level) per block of a 16x16x16
// section, two to a byte, at y << 8 | z << 4 | x; even positions in the low nibble.
package game.engine.world.chunk;

public class NibbleArray {
    private final byte[] data;

    public NibbleArray() {
        this(new byte[2048]);
    }

    public NibbleArray(byte[] data) {
        // There is no length check; the game's constructor throws unless the array holds 2048
        // bytes.
        this.data = data;
    }

    public int get(int x, int y, int z) {
        int index = y << 8 | z << 4 | x;
        return (index & 1) == 0 ? data[index >> 1] & 0xF : data[index >> 1] >> 4 & 0xF;
    }

    public void set(int x, int y, int z, int value) {
        int index = y << 8 | z << 4 | x;
        int i = index >> 1;
        data[i] = (byte) ((index & 1) == 0 ? (data[i] & 0xF0) | (value & 0xF) : (data[i] & 0x0F) | (value & 0xF) << 4);
    }

    public byte[] getData() {
        return data;
    }
}
