package __i.__s.__t;

/**
 * An interface for text format, to do additional processing with one
 * text.
 */
public interface TextFormatter {
	/**
	 * getDescription passes the translated description here and shows the result.
	 */
	String format(String text);
}
