/*
 * Sets the owner's target to its attacker each time the owner is hurt again, and can also turn
 * nearby creatures of the owner's class on that attacker. lastHurtTime holds the hurt timestamp
 * already handled, so a single hit starts the goal only once.
 */
package game.core.entity.ai;

import game.core.entity.Creature;
import game.core.entity.LivingEntity;
import game.core.util.BoundingBox;

import java.util.List;

public class CallForHelpGoal extends TargetGoal {
	private boolean callsForHelp;
	private int lastHurtTime;
	private final Class[] excludedTypes;
	
	public CallForHelpGoal(Creature mob, boolean callsForHelp, Class... excludedTypes) {
		super(mob, false);
		this.callsForHelp = callsForHelp;
		this.excludedTypes = excludedTypes;
		setControlFlags(1);
	}
	
	@Override
	public boolean canStart() {
		int hurtTime = owner.getHurtTimestamp();
		return hurtTime != lastHurtTime && isSuitableTarget(owner.getAttacker(), false);
	}
	
	@Override
	public void start() {
		owner.setTarget(owner.getAttacker());
		lastHurtTime = owner.getHurtTimestamp();
		
		if (callsForHelp) {
			// The search box starts as a one-block cube at the owner and is expanded by the follow
			// range on the horizontal axes and by 10 on the vertical axis.
			double range = getFollowRange();
			List<Creature> allies = owner.world.getEntitiesInBox(owner.getClass(),
					new BoundingBox(owner.posX, owner.posY, owner.posZ, owner.posX + 1.0D, owner.posY + 1.0D, owner.posZ + 1.0D).expand(range, 10.0D, range));
			
			for (Creature ally : allies) {
				// The owner is skipped, and so are allies that already have a target or share a
				// team with the attacker.
				if (owner != ally && ally.getTarget() == null &&
						!ally.isOnSameTeam(owner.getAttacker())) {
					// allies of an excluded type are not alerted
					boolean excluded = false;
					Class[] excludedTypes;
					int length = (excludedTypes = this.excludedTypes).length;
					
					for (int i = 0; i < length; i++) {
						Class type = excludedTypes[i];
						
						// Classes are compared for exact equality, so a subclass of an excluded
						// type is still alerted.
						if (ally.getClass() == type) {
							excluded = true;
							break;
						}
					}
					
					if (!excluded) {
						alertAlly(ally, owner.getAttacker());
					}
				}
			}
		}
		
		super.start();
	}
	
	/**
	 * Subclasses can override this to change how an ally reacts to the alert.
	 */
	protected void alertAlly(Creature ally,
	                        LivingEntity attacker) {
		ally.setTarget(attacker);
	}
}
