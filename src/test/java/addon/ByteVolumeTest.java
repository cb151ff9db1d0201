/*
 * Checks that a 2 by 3 by 4 ByteVolume stores cells at world coordinates minus its offset. With
 * offset 10, 20, 30, the value from set is read back at 11, 22, 33. Each neighbour one lower on an
 * axis, a point past the size, and any read after the offset moves all give -1.
 */
package addon;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** Cells are read and written at world coordinates less the offset; moving the offset, or reading outside, gives -1. */
class ByteVolumeTest {
    @Test
    void storesCellsAtTheOffsetWorldCoordinates() {
        ByteVolume volume = new ByteVolume(2, 3, 4);
        volume.setOffset(10, 20, 30);
        assertEquals(-1, volume.get(11, 22, 33));
        // set takes no coordinates; the value is expected at local 1, 2, 3, which is world 11, 22,
        // 33 minus the offset.
        volume.set((byte) 7);
        assertEquals(7, volume.get(11, 22, 33));
        assertEquals(-1, volume.get(10, 22, 33));
        assertEquals(-1, volume.get(11, 21, 33));
        assertEquals(-1, volume.get(11, 22, 32));
        assertEquals(-1, volume.get(12, 20, 30), "outside the volume");
        volume.setOffset(0, 0, 0);
        assertEquals(-1, volume.get(1, 2, 3), "moving the offset clears the cells");
    }
}
