/*
 * Adds a done flag to the shared transform state. It starts false and only a subclass can set it.
 */
package app.ui.animation.transform;

import app.ui.core.Element;

public abstract class CompletableTransform
		extends AbstractTransform
		implements Completable {
	protected boolean done = false;
	
	protected CompletableTransform(Element target) {
		super(target);
	}
	
	@Override
	public boolean isDone() {
		return done;
	}
}
