/*
 * Joins a transform with lifecycle hooks and a finished check.
 */
package app.ui.animation.transform;

import app.ui.core.Lifecycle;

public interface Completable
		extends Transform, Lifecycle {
	boolean isDone();
}
