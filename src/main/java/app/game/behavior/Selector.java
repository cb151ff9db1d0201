/*
 * Strategy that acts on an actor and a slot stack and returns the stack; IDENTITY does nothing and
 * returns the slot unchanged.
 */
package app.game.behavior;

public interface Selector {
  client.game.item.ItemStack select(app.game.behavior.Entity actor, client.game.item.ItemStack sourceSlot);

  Selector IDENTITY = new Selector() {
    @Override
    public client.game.item.ItemStack select(app.game.behavior.Entity actor, client.game.item.ItemStack sourceSlot) {
      return sourceSlot;
    }
  };
}
