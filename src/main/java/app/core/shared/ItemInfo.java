package app.core.shared;

/**
 * What a content item group pairs with its count: a pack's description (PackDescription).
 */
public class ItemInfo {
}
