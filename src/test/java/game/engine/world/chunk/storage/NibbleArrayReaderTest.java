/*
 * Checks NibbleArrayReader's indexing, whose second constructor argument is the number of low bits
 * for y. With 7 bits, (1, 2, 3) is index 1 << 11 | 3 << 7 | 2 = 2434, which is byte 1217, low
 * nibble 5; index 2435 takes the high nibble, 10.
 */
package game.engine.world.chunk.storage;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** The old layout: index x, z, y from high bits to low, two cells a byte (the even index in the low nibble). */
class NibbleArrayReaderTest {
    @Test
    void readsTheNibbleAtXZYOrder() {
        byte[] data = new byte[16384];
        data[1217] = (byte) 0xA5;
        NibbleArrayReader reader = new NibbleArrayReader(data, 7);
        assertEquals(5, reader.get(1, 2, 3));
        assertEquals(10, reader.get(1, 3, 3));
        assertEquals(0, reader.get(3, 2, 1));
        byte[] small = new byte[256];
        // With 4 bits, (1, 3, 2) is index 291; it is odd, so the high nibble, 9, of byte 145 is
        // read.
        small[(1 << 8 | 2 << 4 | 3) >> 1] = (byte) 0x90;
        assertEquals(9, new NibbleArrayReader(small, 4).get(1, 3, 2));
    }
}
