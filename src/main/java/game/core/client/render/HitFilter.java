/*
 * Accepts a mob only when its canBeHit check returns true; owner is stored but unused.
 */
package game.core.client.render;

import com.google.common.base.Predicate;

import game.core.entity.Mob;

class HitFilter implements Predicate<Mob> {
	final HitSource owner;

	HitFilter(HitSource owner) {
		this.owner = owner;
	}
	
	@Override
	public boolean apply(Mob e) {
		return e.canBeHit();
	}
}
