package app.core.model.content;

/**
 * One value of a content item collection (the JSON item format names no members of it).
 */
public class ItemValue {
}
