package app.ui.animation.transform;

import app.ui.core.Element;

/**
 * How an animation changes its element: scale, offsets, direction, repeats and interpolation.
 */
public interface Transform {
    enum Interpolation {
        NONE, LINEAR
    }

    Element getTarget();

    boolean isReversed();

    int getRepeat();

    float getScaleX();

    float getScaleY();

    float getOffsetX();

    float getOffsetY();

    float getOffsetZ();

    Interpolation getInterpolation();
}
