package game.engine.world.chunk.storage;

public class NibbleArrayReader {
	public final byte[] data;

	private final int zShift;

	private final int yShift;

	public NibbleArrayReader(byte[] data, int depthBits) {
		this.data = data;
		this.zShift = depthBits;
		this.yShift = depthBits + 4;
	}

	public int get(int x, int y, int z) {
		// y fills the low bits, then z, then x; with depthBits 7, (1,2,3) is 2434: byte 1217, low
		// nibble.
		int yzPos = x << this.yShift | z << this.zShift | y;
		int arrayPos = yzPos >> 1;
		int pos = yzPos & 0x1;
		// two 4-bit values per byte: even positions use the low nibble, odd the high one
		return (pos == 0) ? (this.data[arrayPos] & 0xF)
				: (this.data[arrayPos] >> 4 & 0xF);
	}
}
