package app.core.shared;

/**
 * What a content item group counts (the JSON item format names no members of it).
 */
public class ItemInfo {
}
