/*
 * Replaces the quadruped's head and body with custom boxes and drives the head from the entity's
 * own animation data. setLivingAnimations stores a bob offset and a yaw, and setRotationAngles
 * then applies the yaw after the parent's posing.
 */
package app.engine.client.model;

import app.client.render.model.QuadrupedModel;
import game.client.render.model.ModelPart;
import game.core.entity.Entity;
import game.core.entity.LivingEntity;
import app.engine.entity.passive.AnimationData;

public class HeadModel extends QuadrupedModel {
	
	private float headRotationY;
	
	public HeadModel() {
		super(12, 0f);
		this.head =
			new ModelPart(this, 0, 0);
		this.head.addBox(-3, -4, -6, 6, 6, 8, 0f);
		this.head.setPos(0, 6, -8);
		this.body =
			new ModelPart(this, 28, 8);
		this.body.addBox(-4, -10, -7, 8, 16, 6, 0f);
		this.body.setPos(0, 5, 2);
	}
	
	@Override
	public void setLivingAnimations(
		LivingEntity entity,
		float walkSpeed,
		float walkPos,
		float partialTick) {
		
		super.setLivingAnimations(entity, walkSpeed, walkPos, partialTick);
		// The entity must implement AnimationData. For example, a bob of 0.5 moves the head pivot
		// Y from 6 to 10.5.
		this.head.rotationPointY =
			6 + ((AnimationData)entity)
			.getBob(partialTick) * 9;
		this.headRotationY =
			((AnimationData)entity)
			.getHeadYaw(partialTick);
	}
	
	@Override
	public void setRotationAngles(
		float walkSpeed,
		float walkPos,
		float tickDelta,
		float headRotationX,
		float headRotationY,
		float scale,
		Entity entity) {
		
		super.setRotationAngles(
			walkSpeed,
			walkPos,
			tickDelta,
			headRotationX,
			headRotationY,
			scale,
			entity);
		
		// Apply the rotation captured in setupAnim
		this.head.rotateAngleY =
			this.headRotationY;
	}
	
}
