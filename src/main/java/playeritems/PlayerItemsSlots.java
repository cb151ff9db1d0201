/*
 * Groups an owner's item slots of one type, each ItemSlot built with the owner, the type and its
 * own index, and looks them up by index with range checks.
 */
package playeritems;

public class PlayerItemsSlots {
   private SlotOwner owner = null;
   private int slotCount;
   private Class type;
   private ItemSlot[] slots;

   public PlayerItemsSlots(SlotOwner locationMapItem, Class type, int slotCount) {
      this.owner = locationMapItem;
      this.type = type;
      this.slotCount = slotCount;
      // Otherwise slots stays null while getSlotCount still reports the requested count, so
      // getSlot returns null for every index.
      if(locationMapItem.supportsSlots() && type != null) {
         this.slots = new ItemSlot[slotCount];

         for(int n = 0; n < this.slots.length; ++n) {
            this.slots[n] = new ItemSlot(locationMapItem, type, n);
         }
      }

   }

   public SlotOwner getOwner() {
      return this.owner;
   }

   public Class getType() {
      return this.type;
   }

   public int getSlotCount() {
      return this.slotCount;
   }

   public ItemSlot getSlot(int slot) {
      // Slots are only created when the owner supports them
      return this.slots != null && slot >= 0 && slot < this.slots.length?this.slots[slot]:null;
   }
}
