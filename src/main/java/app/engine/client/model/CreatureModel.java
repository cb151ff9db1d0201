/*
 * Builds a textured creature from a box-shaped root with twelve short legs, a small flap and a
 * three-segment tail, then poses it each frame. render first runs setRotationAngles, then draws
 * the root, which carries every other part as a child. setRotationAngles reads the entity as a
 * MobEntity. It turns the root by the head angles, spreads the legs over the root's faces, shifts
 * the flap toward a target or the camera entity, and swings the tail from the mob's flap value.
 */
package app.engine.client.model;

import game.core.client.Game;
import game.core.util.MathUtil;
import game.core.util.Vec3;
import game.core.entity.Entity;
import app.engine.entity.mob.MobEntity;

public class CreatureModel extends TexturedModel {
	
	private ModelPart root;
	private ModelPart flap;
	private ModelPart[] legs;
	private ModelPart[] tail;
	
	public CreatureModel() {
		this.textureWidth = 64;
		this.textureHeight = 64;
		// Every per-leg table in setRotationAngles holds twelve entries, one per leg, so this
		// length and those tables must change together.
		this.legs = new ModelPart[12];
		this.root = new ModelPart(this);
		this.root.setTextureOffset(0, 0)
			.addBox(-6, 10, -8, 12, 12, 16);
		this.root.setTextureOffset(0, 28)
			.addBox(-8, 10, -6, 2, 12, 12);
		// The right side panel reuses the left panel's texture region at 0,28, with the extra flag
		// set.
		this.root.setTextureOffset(0, 28)
			.addBox(6, 10, -6, 2, 12, 12, true);
		this.root.setTextureOffset(16, 40)
			.addBox(-6, 8, -6, 12, 2, 12);
		this.root.setTextureOffset(16, 40)
			.addBox(-6, 22, -6, 12, 2, 12);
		for(int legStep = 0;
		legStep < this.legs.length;
		legStep++) {
			// All legs share this 2x9x2 box around their pivot, and where each sits is set only
			// per frame in setRotationAngles.
			this.legs[legStep] =
				new ModelPart(this, 0, 0);
			this.legs[legStep].addBox(
				-1, -4.5f, -1, 2, 9, 2);
			this.root.addChild(
				this.legs[legStep]);
		}
		this.flap =
			new ModelPart(this, 8, 0);
		this.flap.addBox(
			-1, 15, 0, 2, 2, 1);
		this.root.addChild(this.flap);
		this.tail = new ModelPart[3];
		this.tail[0] =
			new ModelPart(this, 40, 0);
		this.tail[0].addBox(
			-2, 14, 7, 4, 4, 8);
		this.tail[1] =
			new ModelPart(this, 0, 54);
		this.tail[1].addBox(
			0, 14, 0, 3, 3, 7);
		this.tail[2] = new ModelPart(this);
		this.tail[2].setTextureOffset(41, 32)
			.addBox(0, 14, 0, 2, 2, 6);
		this.tail[2].setTextureOffset(25, 19)
			.addBox(1, 10.5f, 3, 1, 9, 9);
		// The segments are chained, each a child of the one before, so a bend on one also carries
		// the segments after it.
		this.root.addChild(this.tail[0]);
		this.tail[0].addChild(this.tail[1]);
		this.tail[1].addChild(this.tail[2]);
	}
	
	/**
	 * Matches the V texture offset given to tail[1].
	 */
	public int getTailOffset() { return 54; }
	
	@Override
	public void render(
		Entity entity,
		float walkSpeed,
		float walkPos,
		float tickDelta,
		float headRotationX,
		float headRotationY,
		float scale) {
		
		this.setRotationAngles(
			walkSpeed,
			walkPos,
			tickDelta,
			headRotationX,
			headRotationY,
			scale,
			entity);
		this.root.render(scale);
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
		
		MobEntity creature =
			(MobEntity)entity;
		// Animation time relative to this mob's own offset. The leg noise below uses tickDelta
		// directly instead.
		float time = tickDelta -
			creature.tickOffset;
		
		// Degrees to radians
		this.root.rotateX = headRotationX / 57.295776f;
		this.root.rotateY = headRotationY / 57.295776f;
		// Rotation entries are multiples of PI, so 0.5 gives a quarter turn. Position entries of
		// plus or minus 8 put a leg on a face of the body.
		float[] legDegreeXRot = new float[]
			{1.75f, 0.25f, 0f, 0f, 0.5f, 0.5f, 0.5f, 0.5f, 1.25f, 0.75f, 0f, 0f};
		float[] legDegreeYRot = new float[]
			{0f, 0f, 0f, 0f, 0.25f, 1.75f, 1.25f, 0.75f, 0f, 0f, 0f, 0f};
		float[] legDegreeZRot = new float[]
			{0f, 0f, 0.25f, 1.75f, 0f, 0f, 0f, 0f, 0f, 0f, 0.75f, 1.25f};
		float[] legDegreeXPos = new float[]
			{0f, 0f, 8f, -8f, -8f, 8f, 8f, -8f, 0f, 0f, 8f, -8f};
		float[] legDegreeYPos = new float[]
			{-8f, -8f, -8f, -8f, 0f, 0f, 0f, 0f, 8f, 8f, 8f, 8f};
		float[] legDegreeZPos = new float[]
			{8f, -8f, 0f, 0f, -8f, -8f, 8f, 8f, 8f, -8f, 0f, 0f};
		// A fade of 1 gives 0, and a fade of 0 gives 0.55, which pulls the legs inward.
		float deathOffset =
			(1 - creature.getFade(time)) * 0.55f;
		for(int legStep = 0;
		legStep < this.legs.length;
		legStep++) {
			this.legs[legStep].rotateY = (float) Math.PI * legDegreeXRot[legStep];
			this.legs[legStep].rotateX = (float) Math.PI * legDegreeYRot[legStep];
			this.legs[legStep].rotateZ = (float) Math.PI * legDegreeZRot[legStep];
			// Each pivot is the table value times (1 + noise × 0.01 − deathOffset). With table
			// value 8, noise 0 and deathOffset 0.55, that is 8 × 0.45 = 3.6.
			this.legs[legStep].pivotX =
				legDegreeXPos[legStep] * (
				1 + MathUtil.noise(
				tickDelta * 1.5f + legStep) * 0.01f - deathOffset);
			this.legs[legStep].pivotY = 16 + legDegreeYPos[legStep] * (
				1 + MathUtil.noise(
				tickDelta * 1.5f + legStep) * 0.01f - deathOffset);
			this.legs[legStep].pivotZ =
				legDegreeZPos[legStep] * (
				1 + MathUtil.noise(
				tickDelta * 1.5f + legStep) * 0.01f - deathOffset);
		}
		
		this.flap.pivotZ = -8.25f;
		// Follow the target if there is one, else the camera entity
		Object player =
			Game.getInstance()
			.getCameraEntity();
		if(creature.hasTarget())
			player = creature.getTarget();
		// With neither a target nor a camera entity, the flap keeps its previous pivot X and Y.
		if(player != null) {
			Vec3 playerPos =
				((Entity)player).getPosition(0);
			Vec3 creaturePos =
				entity.getPosition(0);
			double altitude =
				playerPos.y - creaturePos.y;
			if(altitude > 0)
				this.flap.pivotY = 0;
			else
				this.flap.pivotY = 1;
			Vec3 creatureHeading =
				entity.getViewVector(0);
			creatureHeading = new Vec3(
				creatureHeading.x, 0, creatureHeading.z);
			// This is the horizontal direction from the player to the creature, turned a quarter
			// turn about Y. The sign of its dot with the flattened heading tells which side of the
			// creature the player is on.
			Vec3 playerAxis = new Vec3(
				creaturePos.x - playerPos.x,
				0, creaturePos.z - playerPos.z)
				.normalize()
				.yRot(1.5707964f);
			double playerAngle =
				creatureHeading.dot(playerAxis);
			// The sign of the dot picks the side, and a dot of exactly 0 gives pivot X 0.
			this.flap.pivotX = MathUtil.sine(
				(float)Math.abs(playerAngle)) *
				2 * (float)Math.signum(playerAngle);
		}
		this.flap.flipped = true;
		
		float wingRot = creature.getFlap(time);
		// The three segments follow the same cosine with growing amplitudes of 0.05, 0.1 and 0.15
		// of PI. Because each is a child of the last, the bends add up toward the tip.
		this.tail[0].rotateX =
			MathUtil.cosine(wingRot) * (float) Math.PI * 0.05f;
		this.tail[1].rotateX =
			MathUtil.cosine(wingRot) * (float) Math.PI * 0.1f;
		this.tail[1].pivotX = -1.5f;
		this.tail[1].pivotY = 0.5f;
		this.tail[1].pivotZ = 14;
		this.tail[2].rotateX =
			MathUtil.cosine(wingRot) * (float) Math.PI * 0.15f;
		this.tail[2].pivotX = 0.5f;
		this.tail[2].pivotY = 0.5f;
		this.tail[2].pivotZ = 6;
	}
	
}
