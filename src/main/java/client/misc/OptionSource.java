package client.misc;

/**
 * What an option button shows and changes: its label with the current value, and the next value.
 */
public interface OptionSource
{
    String getDisplayString();

    void next();
}
