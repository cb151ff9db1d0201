package client.core.util;

/**
 * How urgent a module's work is, as its suffix in the module list shows it.
 */
public enum Priority {
    HIGH("High");

    public final String value;

    Priority(String value) {
        this.value = value;
    }
}
