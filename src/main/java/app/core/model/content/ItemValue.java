package app.core.model.content;

/**
 * One value of a content item collection: a language of a pack's language section (Language).
 */
public class ItemValue {
}
