// Stand-in for the game's NBT read budget: counts the bits that a read charges and stops a read past its limit.
package lib.mc.nbt;

public class SizeTracker {
    private final long max;
    private long read;

    public SizeTracker(long max) {
        this.max = max;
    }

    public void accountBits(long bits) {
        read += bits / 8L;
        if (read > max) {
            throw new RuntimeException("Tried to read NBT tag that was too big; tried to allocate: " + read + " bytes where max allowed: " + max);
        }
    }
}
