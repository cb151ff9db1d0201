/*
 * Holds the state shared by every transform of one target element. Until a subclass assigns its
 * protected fields, a transform has scale 1 on both axes, zero offsets, is not reversed, has zero
 * repeat and uses linear interpolation. The getters expose these values through the Transform
 * interface.
 */
package app.ui.animation.transform;

import app.ui.core.Element;

public abstract class AbstractTransform
		implements Transform {
	protected final Element target;
	
	protected float scaleX = 1.0f;
	protected float scaleY = 1.0f;
	protected float offsetX, offsetY, offsetZ;
	protected boolean reversed = false;
	protected int repeat = 0;
	protected Interpolation interpolation = Interpolation.LINEAR;
	
	/**
	 * The target is final, so getTarget returns the same element for the object's whole life.
	 */
	protected AbstractTransform(Element target) {
		
		this.target = target;
	}
	
	@Override
	public Element getTarget() {
		return target;
	}
	
	@Override
	public boolean isReversed() {
		return reversed;
	}
	
	@Override
	public int getRepeat() {
		return repeat;
	}
	
	@Override
	public float getScaleX() {
		return scaleX;
	}
	
	@Override
	public float getScaleY() {
		return scaleY;
	}
	
	@Override
	public float getOffsetX() {
		return offsetX;
	}
	
	@Override
	public float getOffsetY() {
		return offsetY;
	}
	
	@Override
	public float getOffsetZ() {
		return offsetZ;
	}
	
	@Override
	public Interpolation getInterpolation() {
		return interpolation;
	}
}
