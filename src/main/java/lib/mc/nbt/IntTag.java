/*
 * Wraps one int, written as 4 bytes. Its getters either widen the value or keep only its low bits.
 */
package lib.mc.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class IntTag
		extends Tag.Primitive {
	private int value;

	IntTag() {
	}

	public IntTag(int value) {
		this.value = value;
	}

	@Override
	void write(DataOutput output)
			throws IOException {
		output.writeInt(value);
	}

	@Override
	void load(DataInput input, int depth, SizeTracker tracker)
			throws IOException {
		tracker.accountBits(96L);
		value = input.readInt();
	}

	@Override
	public byte getTypeId() {
		return (byte) 3;
	}

	@Override
	public String toString() {
		return "" + value;
	}

	@Override
	public Tag copy() {
		return new IntTag(value);
	}

	@Override
	public boolean equals(Object other) {
		if (super.equals(other)) {
			IntTag otherTag = (IntTag) other;
			return value == otherTag.value;
		}
		return false;
	}

	@Override
	public int hashCode() {
		return super.hashCode() ^ value;
	}

	@Override
	public long getLong() {
		return value;
	}

	@Override
	public int getInt() {
		return value;
	}

	@Override
	public short getShort() {
		// Masking with 65535 keeps the low 16 bits, so 70000 becomes 4464.
		return (short) (value & '\uffff');
	}

	@Override
	public byte getByte() {
		// 300 & 0xFF is 44; a low byte from 128 to 255 comes out negative after the cast.
		return (byte) (value & 0xFF);
	}

	@Override
	public double getDouble() {
		return value;
	}

	@Override
	public float getFloat() {
		// Widening to float rounds ints above 2^24 in magnitude to the nearest representable
		// float.
		return value;
	}
}
