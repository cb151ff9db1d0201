/*
 * Tracks the selected language code and the languages that resource packs declare, and reloads one
 * static translation table. The constructor installs that table into I18n, so every manager shares
 * it. loadLanguages rebuilds the language map from each pack's "language" metadata. onReload loads
 * en_US and the current language, then pushes the entries to StringTranslate. Looking up the
 * current language falls back to en_US when its code is unknown.
 */
package game.engine.client.resources;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LanguageManager implements ReloadListener
{
	private static final Logger LOGGER = LogManager.getLogger();
	private final game.engine.client.resources.metadata.MetadataSerializer resourceManager;
	private String currentLanguage;
	protected static final TranslationTable translations = new TranslationTable();
	private Map<String, Language> languages = Maps.newHashMap();

	public LanguageManager(game.engine.client.resources.metadata.MetadataSerializer serializer, String language)
	{
		resourceManager = serializer;
		currentLanguage = language;
		I18n.setInstance(translations);
	}

	public void loadLanguages(List<ResourcePack> packs)
	{
		// Clearing first means languages from packs no longer in the list drop out.
		languages.clear();
		Iterator iterator = packs.iterator();
		ResourcePack resourcepack;

		while (iterator.hasNext())
		{
			resourcepack = (ResourcePack) iterator.next();

			try
			{
				game.engine.client.resources.metadata.LanguageMetadataSection langsection = (game.engine.client.resources.metadata.LanguageMetadataSection)resourcepack.getMetadata(resourceManager, "language");

				if (langsection != null)
				{
					Iterator iterator1 = langsection.getLanguages().iterator();

					while (iterator1.hasNext())
					{
						Language language = (Language)iterator1.next();

						// The first pack in list order to declare a code wins, and later
						// duplicates are skipped.
						if (!languages.containsKey(language.getCode()))
						{
							languages.put(language.getCode(), language);
						}
					}
				}
			}
			catch (RuntimeException runtimeexception)
			{
				// A pack with unreadable metadata is logged and skipped, and the rest are still
				// scanned.
				LOGGER.warn("Unable to parse metadata section of resourcepack: " + resourcepack.getPackName(), runtimeexception);
			}
			catch (IOException ioexception)
			{
				LOGGER.warn("Unable to parse metadata section of resourcepack: " + resourcepack.getPackName(), ioexception);
			}
		}
	}

	@Override
	public void onReload(ResourceManager manager)
	{
		// en_US always comes first, and the current language is added only when it differs, so
		// en_US never appears twice.
		List list = Lists.newArrayList(new String[] {"en_US"});

		if (!"en_US".equals(currentLanguage))
		{
			list.add(currentLanguage);
		}

		translations.load(manager, list);
		game.engine.util.StringTranslate.replaceTranslations(translations.entries);
	}

	public boolean isUnicode()
	{
		return translations.isUnicode();
	}

	public boolean isRightToLeft()
	{
		return getCurrentLanguageInfo() != null && getCurrentLanguageInfo().isRightToLeft();
	}

	public void setLanguage(Language language)
	{
		// Only the code changes here, and translations stay the same until onReload runs.
		currentLanguage = language.getCode();
	}

	public Language getCurrentLanguageInfo()
	{
		// Returns null if neither the current code nor en_US was loaded, which isRightToLeft
		// checks for.
		return languages.containsKey(currentLanguage) ? (Language)languages.get(currentLanguage) : (Language)languages.get("en_US");
	}

	public SortedSet<Language> getLanguages()
	{
		// Returns a new set sorted by Language's natural order, so changing it does not touch the
		// map.
		return Sets.newTreeSet(languages.values());
	}
}
