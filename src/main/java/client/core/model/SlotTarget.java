package client.core.model;

/**
 * What a slot of a GUI layout holds (WidgetSlot keeps one with its row and column).
 */
public interface SlotTarget {
}
