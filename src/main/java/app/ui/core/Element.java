package app.ui.core;

/**
 * A part of the client's UI that animations move and scale.
 */
public interface Element {
}
