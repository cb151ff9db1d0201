/*
 * Builds a model from three arm pieces and three orbs, then animates them. A sine of the tick
 * count swings the first jointed arm, and the second joint is pinned 10 units along that arm's
 * angle. The main orb follows the look direction, while updateTrail turns the two smaller orbs
 * from trail segment data. render resets the arm and main-orb angles before drawing, but it leaves
 * the trail-driven orb angles as updateTrail last set them.
 */
package __i.__s.__o.__x;

import game.client.render.model.ModelBase;
import game.core.entity.Entity;
import game.core.util.MathUtil;
import __i.__s.__z.TrailSource;
import __i.__s.__z.__me.TrailData;

public class TentacleModel extends ModelBase {

	private ModelPiece[] arms;
	private ModelPiece[] orbs;
	
	public TentacleModel(float scale) {
		this.textureWidth = 64;
		this.textureHeight = 64;
		
		arms = new ModelPiece[3];
		arms[0] = new ModelPiece(this, 0, 16);
		arms[0].addBox(-10, 3.9F, -0.5F, 20, 3, 3, scale);
		
		arms[1] = (new ModelPiece(this)).setTextureSize(this.textureWidth, this.textureHeight);
		arms[1].setRotationPoint(-2.0F, 6.9F, -0.5F);
		// This piece stacks a 3x10x3 upright with three 11-wide crossbars spaced 2.5 units apart.
		arms[1].setTextureOffset(0, 22).addBox(0.0F, 0.0F, 0.0F, 3, 10, 3, scale);
		arms[1].setTextureOffset(24, 22).addBox(-4.0F, 1.5F, 0.5F, 11, 2, 2, scale);
		arms[1].setTextureOffset(24, 22).addBox(-4.0F, 4.0F, 0.5F, 11, 2, 2, scale);
		arms[1].setTextureOffset(24, 22).addBox(-4.0F, 6.5F, 0.5F, 11, 2, 2, scale);
		
		arms[2] = new ModelPiece(this, 12, 22);
		arms[2].addBox(0.0F, 0.0F, 0.0F, 3, 6, 3, scale);
		
		orbs = new ModelPiece[3];
		orbs[0] = new ModelPiece(this, 0, 0);
		orbs[0].addBox(-4, -4, -4, 8, 8, 8, scale);
		
		orbs[1] = new ModelPiece(this, 32, 0);
		orbs[1].addBox(-4, -4, -4, 6, 6, 6, scale);
		// The two small orbs are placed on either side of the main orb, at x -8 and x 10.
		orbs[1].offsetX = -8;
		orbs[1].offsetZ = 4;
		
		orbs[2] = new ModelPiece(this, 32, 0);
		orbs[2].addBox(-4, -4, -4, 6, 6, 6, scale);
		orbs[2].offsetX = 10;
		orbs[2].offsetZ = 4;
	}
	
	@Override
	public void render(Entity ctx, float limbSwing, float limbSpeed, float ticks, float headYaw, float headPitch, float scale) {
		this.setRotationAngles(limbSwing, limbSpeed, ticks, headYaw, headPitch, scale, ctx);
		for (ModelPiece part : orbs) part.render(scale);
		for (ModelPiece part : arms) part.render(scale);
	}
	
	@Override
	public void setRotationAngles(float limbSwing, float limbSpeed, float ticks, float headYaw, float headPitch, float scale, Entity ctx) {
		float sinTicks = MathUtil.sin(ticks * 0.1F);
		// This angle swings between 0.015π and 0.115π as sinTicks goes from -1 to 1.
		arms[1].rotateAngleY = (0.065F + 0.05F * sinTicks) * (float) Math.PI;
		// The joint sits 10 units along the first arm's angle. At sinTicks 0 the angle is 0.204
		// rad, which puts the point at (-2, 8.93, 9.29).
		arms[2].setRotationPoint(-2.0F, 6.9F + MathUtil.sin(arms[1].rotateAngleY) * 10.0F, -0.5F + MathUtil.cos(arms[1].rotateAngleY) * 10.0F);
		arms[2].rotateAngleY = (0.265F + 0.1F * sinTicks) * (float) Math.PI;
		
		orbs[0].rotateAngleX = headPitch / 57.295776F;
		orbs[0].rotateAngleY = headYaw / 57.295776F;
	}

	/**
	 * The source must really be a TrailData, or the cast throws ClassCastException.
	 */
	public void updateTrail(TrailSource source, float x, float y, float z) {
		TrailData data = (TrailData) source;
		// Starting at 1 skips the main orb, so orbs 1 and 2 read trail segments 0 and 1.
		for (int i = 1; i <  (orbs.length); i++) {
			orbs[i].rotateAngleX = data.getSegmentAngle(i - 1) / 57.295776F;
			// The yaw comes from how far the segment's x lies from the source origin, and that
			// distance is treated as degrees.
			orbs[i].rotateAngleY = (data.getSegmentX(i - 1) - source.originX) / 57.295776F;
		}
	}
}
