/*
 * Wraps one double, written as 8 bytes. The integer getters floor it toward negative infinity and
 * then narrow the result.
 */
package lib.mc.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import game.core.util.MathHelper;

public class DoubleTag
		extends Tag.Primitive {
	private double value;

	DoubleTag() {
	}

	public DoubleTag(double value) {
		this.value = value;
	}

	@Override
	void write(DataOutput output)
			throws IOException {
		output.writeDouble(value);
	}

	@Override
	void load(DataInput input, int depth, SizeTracker tracker)
			throws IOException {
		tracker.accountBits(128L);
		value = input.readDouble();
	}

	@Override
	public byte getTypeId() {
		return (byte) 6;
	}

	@Override
	public String toString() {
		return value + "d";
	}

	@Override
	public Tag copy() {
		return new DoubleTag(value);
	}

	@Override
	public boolean equals(Object other) {
		if (super.equals(other)) {
			DoubleTag otherTag = (DoubleTag) other;
			return value == otherTag.value;
		}
		return false;
	}

	@Override
	public int hashCode() {
		long bits = Double.doubleToLongBits(value);

		// Folds the double's 64 bits into 32 by XORing the high and low halves, then mixes in the
		// base hash.
		return super.hashCode() ^ (int) (bits ^ bits >>> 32);
	}

	@Override
	public long getLong() {
		// Floors before casting, so -1.5 gives -2; the cast saturates values beyond the long range
		// and turns NaN into 0.
		return (long) Math.floor(value);
	}

	@Override
	public int getInt() {
		return MathHelper.floor(value);
	}

	@Override
	public short getShort() {
		// Keeps only the low 16 bits of the floored value: 65537.9 floors to 65537 and masks to 1.
		return (short) (MathHelper.floor(value) & 65535);
	}

	@Override
	public byte getByte() {
		// For example, -1.5 floors to -2, masks to 254, and the byte cast turns that back into -2.
		return (byte) (MathHelper.floor(value) & 0xFF);
	}

	@Override
	public double getDouble() {
		return value;
	}

	@Override
	public float getFloat() {
		return (float) value;
	}
}
