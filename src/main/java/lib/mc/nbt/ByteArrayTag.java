/*
 * Holds a raw byte array tag and writes it as a 4-byte length followed by the bytes. load reads
 * them back in the same order and charges the size tracker as it goes.
 */
package lib.mc.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class ByteArrayTag
		extends Tag {
	private byte[] value;

	ByteArrayTag() {
	}

	public ByteArrayTag(byte[] value) {
		this.value = value;
	}

	@Override
	void write(DataOutput output)
			throws IOException {
		output.writeInt(value.length);
		output.write(value);
	}

	@Override
	void load(DataInput input, int depth, SizeTracker tracker)
			throws IOException {
		// A fixed charge is taken first, then 8 bits per byte once the length is known, before the
		// array is allocated. A negative length makes the allocation throw.
		tracker.accountBits(192L);
		int length = input.readInt();
		tracker.accountBits(8L * length);
		value = new byte[length];
		input.readFully(value);
	}

	@Override
	public byte getTypeId() {
		return (byte) 7;
	}

	@Override
	public String toString() {
		return "[" + value.length + " bytes]";
	}

	@Override
	public Tag copy() {
		byte[] arrayCopy = new byte[value.length];
		System.arraycopy(value, 0, arrayCopy, 0, value.length);
		return new ByteArrayTag(arrayCopy);
	}

	@Override
	public boolean equals(Object other) {
		return super.equals(other) ? Arrays.equals(value, ((ByteArrayTag) other).value) : false;
	}

	@Override
	public int hashCode() {
		return super.hashCode() ^ Arrays.hashCode(value);
	}

	/**
	 * Returns the stored array itself, so writing to it changes this tag; copy gives an
	 * independent array.
	 */
	public byte[] getByteArray() {
		return value;
	}
}
