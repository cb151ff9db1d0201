/*
 * Covers PropertyLookup, which matches config sections against option values, and ScreenProperty,
 * which translates titles. matches takes each NAME=VALUE pair in a section and skips names that
 * are no known option. It compares the rest with either the selected value (true) or the pack's
 * value (false). findMatching returns the first section that matches, and find looks an option up
 * by its case-sensitive name. A null section or a null option array gives no match.
 */
package __s.__s;

import client.main.Main;
import game.engine.client.resources.I18n;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

/** A profile matches the options whose values it names; a screen entry's title and comment are translated. */
class PropertyLookupTest {
    @TempDir
    File dir;

    @Test
    void aProfileMatchesTheChosenOrThePacksValuesOfTheOptionsItKnows() {
        // select moves shadows to 2 while the pack's value stays 1; that difference separates the
        // true and false checks below.
        ValueProperty shadows = new ValueProperty("SHADOWS", "", "1", new String[] {"0", "1", "2"}, "1", "final.fsh");
        ValueProperty bloom = new ValueProperty("BLOOM", "", "1", new String[] {"0", "1"}, "1", "final.fsh");
        shadows.select("2");
        ValueProperty[] options = {shadows, bloom};
        ConfigSection high = new ConfigSection("HIGH", "SHADOWS=2 FOG=3");
        // Spaces around and between the pairs are ignored.
        ConfigSection plain = new ConfigSection("PLAIN", " SHADOWS=1  BLOOM=1 ");
        ConfigSection other = new ConfigSection("OTHER", "FOG=1");
        // With true, SHADOWS=2 equals the selected value and FOG, which names no option, is
        // skipped. With false, SHADOWS=2 differs from the pack's 1.
        assertTrue(PropertyLookup.matches(high, options, true), "a name of no option is passed over");
        assertFalse(PropertyLookup.matches(high, options, false));
        assertTrue(PropertyLookup.matches(plain, options, false), "the pack's own values");
        assertTrue(PropertyLookup.matches(other, options, true), "nothing known: a match");
        assertFalse(PropertyLookup.matches(null, options, true));
        assertFalse(PropertyLookup.matches(high, null, true));
        assertSame(plain, PropertyLookup.findMatching(new ConfigSection[] {high, plain, other}, options, false));
        // other matches anything because FOG names no option, so order decides; plain fails under
        // true because SHADOWS is selected at 2.
        assertSame(other, PropertyLookup.findMatching(new ConfigSection[] {plain, other, high}, options, true), "the first that matches");
        assertNull(PropertyLookup.findMatching(new ConfigSection[] {plain}, options, true));
        assertNull(PropertyLookup.findMatching(null, options, true));
        assertSame(bloom, PropertyLookup.find("BLOOM", options));
        assertNull(PropertyLookup.find("bloom", options));
        assertNull(PropertyLookup.find("BLOOM", null));
    }

    @Test
    @SuppressWarnings("unchecked")
    void aScreensTitleAndCommentAreItsTranslationsOrItsNameAndNone() {
        Main.start(dir, false);
        ScreenProperty light = new ScreenProperty("LIGHT");
        // Without a translation the title falls back to the screen's name and the comment to null.
        assertEquals("LIGHT", light.getTitle());
        assertNull(light.getComment());
        // Entries go straight into the live translation map and are removed in finally, so later
        // tests see no screen.LIGHT keys.
        Map<String, String> translations = I18n.getTranslations();
        translations.put("screen.LIGHT", "Lighting");
        translations.put("screen.LIGHT.comment", "Shadows and light");
        try {
            assertEquals("Lighting", light.getTitle());
            assertEquals("Shadows and light", light.getComment());
        } finally {
            translations.remove("screen.LIGHT");
            translations.remove("screen.LIGHT.comment");
        }
    }
}
