// Stand-in for the game's language section of a pack's metadata: the languages that it lists.
package game.engine.client.resources.metadata;

import game.engine.client.resources.Language;

import java.util.Collection;

public class LanguageMetadataSection implements MetadataSection {
    private final Collection<Language> languages;

    public LanguageMetadataSection(Collection<Language> languages) {
        this.languages = languages;
    }

    public Collection<Language> getLanguages() {
        return languages;
    }
}
