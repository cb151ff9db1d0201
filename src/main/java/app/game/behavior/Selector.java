package app.game.behavior;

/**
 * Given an actor and its source slot, returns the stack left in that slot.
 */
public interface Selector {
  app.game.inventory.Stack select(app.game.behavior.Entity actor, app.game.inventory.Stack sourceSlot);

  /**
   * Returns the slot unchanged, so nothing is taken or spawned.
   */
  Selector IDENTITY = new Selector() {
    @Override
    public app.game.inventory.Stack select(app.game.behavior.Entity actor, app.game.inventory.Stack sourceSlot) {
      return sourceSlot;
    }
  };
}
