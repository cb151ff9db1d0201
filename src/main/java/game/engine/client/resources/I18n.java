/*
 * Static access point for translations: format and getTranslations read the table installed by
 * setInstance, so both need setInstance to have run first.
 */
package game.engine.client.resources;

import java.util.Map;

public class I18n
{
	private static TranslationTable instance;

	private static final String CLASS_ID = "CL_00001094";

	public static String format(String translateKey, Object... parameters)
	{
		return instance.format(translateKey, parameters);
	}

	static void setInstance(TranslationTable table)
	{
		instance = table;
	}

	public static Map getTranslations() {
		return instance.entries;
	}
}
