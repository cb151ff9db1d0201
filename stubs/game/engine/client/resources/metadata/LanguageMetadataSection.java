// Stand-in for the game's language section of a pack's metadata: the languages that it lists, a content item
// collection (each language a value).
package game.engine.client.resources.metadata;

import app.core.model.content.items.ItemCollection;
import game.engine.client.resources.Language;

import java.util.Collection;

@SuppressWarnings("unchecked")
public class LanguageMetadataSection extends ItemCollection implements MetadataSection {
    public LanguageMetadataSection(Collection<Language> languages) {
        super((Collection) languages);
    }

    public Collection<Language> getLanguages() {
        return (Collection) getValues();
    }
}
