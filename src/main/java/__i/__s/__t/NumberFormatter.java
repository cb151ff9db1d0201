package __i.__s.__t;

/**
 * An interface for number format, to do additional processing with one
 * number.
 */
public interface NumberFormatter {
	String format(int number);
}
