package app.ui.core;

/**
 * A UI object that starts and ends, such as a transform that completes.
 */
public interface Lifecycle {
}
