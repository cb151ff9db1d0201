// Stand-in for a player items' slot: its owner, the type it holds and its index.
package playeritems;

public class ItemSlot {
    public final SlotOwner owner;
    public final Class type;
    public final int index;

    public ItemSlot(SlotOwner owner, Class type, int index) {
        this.owner = owner;
        this.type = type;
        this.index = index;
    }
}
