/*
 * Builds a five-piece model on a 64x64 texture and animates it each frame. The head and inner
 * shell follow the look yaw and pitch, and two bars circle the inner shell. render always
 * recomputes the angles through setRotationAngles before drawing, so the per-frame pose depends on
 * that order.
 */
package __i.__s.__o.__x;

import game.client.render.model.ModelBase;
import game.core.entity.Entity;
import game.core.util.MathUtil;

/**
 * Orbital ring model
 */
public class OrbitModel extends ModelBase {

	public ModelPiece innerShell;
	public ModelPiece head;
	public ModelPiece ringB;
	public ModelPiece ringA;
	public ModelPiece outerShell;
	
	public OrbitModel() {
		float height = 4F;
		float spread = 0.0F;
		
		head = new ModelPiece(this, 0, 0).setTextureSize(64, 64);
		// Every box is inflated by spread - 0.5, so with spread at 0 each box shrinks by half a
		// unit per side.
		head.addBox(-4F, -8F, -4F, 8, 8, 8, spread - 0.5F);
		head.setRotationPoint(0F, 0F + height, 0F);
		
		ringA = new ModelPiece(this, 32, 0).setTextureSize(64, 64);
		ringA.addBox(-1F, 0F, -1f, 12, 2, 2, spread - 0.5F);
		// Both bars share one pivot; only the offsets set per frame separate them.
		ringA.setRotationPoint(0F, 0F + height + 9F - 7F, 0F);
		
		ringB = new ModelPiece(this, 32, 0).setTextureSize(64, 64);
		ringB.addBox(-1F, 0F, -1f, 12, 2, 2, spread - 0.5F);
		ringB.setRotationPoint(0F, 0F + height + 9F - 7F, 0F);
		
		innerShell = new ModelPiece(this, 0, 16).setTextureSize(64, 64);
		innerShell.addBox(-5F, -10F, -5F, 10, 10, 10, spread - 0.5F);
		innerShell.setRotationPoint(0F, 0F + height + 9F, 0F);
		
		outerShell = new ModelPiece(this, 0, 36).setTextureSize(64, 64);
		outerShell.addBox(-6F, -12F, -6F, 12, 12, 12, spread - 0.5F);
		outerShell.setRotationPoint(0F, 0F + height + 20F, 0F);
	}
	
	@Override
	public void setRotationAngles(float limbSwing, float limbSpeed, float ticks, float headYaw, float headPitch, float scale, Entity ctx) {
		super.setRotationAngles(limbSwing, limbSpeed, ticks, headYaw, headPitch, scale, ctx);
		
		// Dividing by 57.295776 (degrees per radian) turns the degree inputs into the radians the
		// pieces expect.
		head.rotateAngleX = headPitch / 57.295776F;
		head.rotateAngleY = headYaw / 57.295776F;
		
		// The inner shell tilts by a quarter of the yaw. For example, yaw 90° gives 0.3927 rad,
		// sin 0.383 and cos 0.924.
		innerShell.rotateAngleX = 0.25F * (headYaw / 57.295776F);
		float lowerShellCos = MathUtil.cos(innerShell.rotateAngleX);
		float lowerShellSin = MathUtil.sin(innerShell.rotateAngleX);
		
		ringA.rotateAngleZ = 1F;
		ringB.rotateAngleZ = -1F;
		ringA.rotateAngleX = 0 + innerShell.rotateAngleX;
		// Adding PI flips ringB so it faces opposite ringA.
		ringB.rotateAngleX = (float) Math.PI + innerShell.rotateAngleX;
		// The two bars sit at mirrored points on a radius of 5. With the 90° yaw example, ringA
		// moves to (1.91, -4.62) and ringB to (-1.91, 4.62).
		ringA.offsetX = lowerShellSin * 5F;
		ringA.offsetY = -lowerShellCos * 5F;
		ringB.offsetX = -lowerShellSin * 5F;
		ringB.offsetY = lowerShellCos * 5F;
	}

	@Override
	public void render(Entity ctx, float limbSwing, float limbSpeed, float ticks, float headYaw, float headPitch, float scale) {
		// Angles are set first, so every piece drawn below uses this frame's pose.
		this.setRotationAngles(limbSwing, limbSpeed, ticks, headYaw, headPitch, scale, ctx);
		innerShell.render(scale);
		outerShell.render(scale);
		head.render(scale);
		ringA.render(scale);
		ringB.render(scale);
	}

}
