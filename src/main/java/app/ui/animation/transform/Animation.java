package app.ui.animation.transform;

import app.ui.core.Element;

/**
 * An animation of one UI element.
 */
public interface Animation {
    Element getElement();
}
