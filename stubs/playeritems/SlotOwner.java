// Stand-in for what owns the player items' slots: whether it takes slots at all.
package playeritems;

public interface SlotOwner {
    boolean supportsSlots();
}
