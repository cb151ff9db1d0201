/*
 * A transform whose values are all set once, in the private constructor. The static factories pass
 * it preset values, and the public constructor passes default playback settings.
 */
package app.ui.animation.transform;

import app.ui.core.Element;

public class Transformation
		extends AbstractTransform {
	/**
	 * Horizontal scale becomes 0.25 while the caller picks the vertical scale, with no
	 * interpolation, offsets or repeat.
	 */
	public static Transformation createNarrow(Element target, float scaleY) {
		return new Transformation(target,
				0.25f, scaleY, false, 0, Transform.Interpolation.NONE,
				0, 0, 0);
	}
	
	/**
	 * Both scales are 1 and all offsets 0, as in the base defaults, but interpolation is NONE
	 * rather than LINEAR.
	 */
	public static Transformation createIdentity(Element target) {
		
		return new Transformation(target,
				1.0f, 1.0f, false, 0, Transform.Interpolation.NONE,
				0, 0, 0);
	}
	
	
	public static Transformation createOffset(Element target, float offsetX,
	                                    float offsetY, float offsetZ) {
		
		return new Transformation(target,
				4.0f, 1.0f, false, 0, Transform.Interpolation.LINEAR,
				offsetX, offsetY, offsetZ);
	}

	/**
	 * Fills in not reversed, zero repeat and linear interpolation, which match the base class
	 * defaults.
	 */
	public Transformation(Element target, float scaleX, float scaleY, float offsetX,
	                      float offsetY, float offsetZ) {
		
		this(target, scaleX, scaleY, false, 0, Transform.Interpolation.LINEAR, offsetX, offsetY, offsetZ);
	}

	private Transformation(Element target, float scaleX, float scaleY, boolean reversed,
	                       int repeat, Interpolation interpolation, float offsetX, float offsetY, float offsetZ) {
		
		super(target);
		this.scaleX = scaleX;
		this.scaleY = scaleY;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.offsetZ = offsetZ;
		this.reversed = reversed;
		this.repeat = repeat;
		this.interpolation = interpolation;
	}
}
