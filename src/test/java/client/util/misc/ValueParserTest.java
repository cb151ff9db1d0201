/*
 * Checks how ValueParser.parseValue types text by its shape (decimal, float-suffixed, whole,
 * exponent, word) and that isInteger rejects digits too long for an int.
 */
package client.util.misc;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** A value's text gives its type: a dot a Double (a Float with an f), a whole number an Integer, anything else the text. */
class ValueParserTest {
    @Test
    void parsesByTheShapeOfTheText() {
        assertEquals(1.5D, ValueParser.parseValue("1.5", null));
        assertEquals(1.5F, ValueParser.parseValue("1.5F", null));
        assertEquals(-42, ValueParser.parseValue("-42", 0));
        assertEquals("1e5", ValueParser.parseValue("1e5", 0));
        assertEquals("on", ValueParser.parseValue("on", 0));
        // Eleven digits exceed the int range, so isInteger is false though the text is all digits.
        assertFalse(ValueParser.isInteger("99999999999"));
    }
}
