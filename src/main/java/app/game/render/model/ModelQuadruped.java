/*
 * Builds a four-legged box model and poses it each frame. The constructor creates eight
 * ModelRenderer parts with fixed boxes and rotation points. setLivingAnimations reads the entity
 * as a TameableMob to choose a sitting or walking pose, and adds roll from its interest and shake
 * angles. setRotationAngles turns head_1 by yaw and pitch. render applies those angles and draws
 * all eight parts, halving all but head_1 when isChild is set.
 */
package app.game.render.model;

import game.client.render.model.ModelBase;

public class ModelQuadruped extends ModelBase {
	public ModelRenderer bipedBody;
	public ModelRenderer bipedRightLeg_1;
	public ModelRenderer bipedLeftLeg_1;
	public ModelRenderer frontRightLeg;
	public ModelRenderer frontLeftLeg;
	ModelRenderer neck;
	public ModelRenderer head_1;
	ModelRenderer head_2;

	public ModelQuadruped() {
		float scaleFactor = 0.0F;
		float headY = 13.5F;
		float headZ = -7.0F;
		// head_1's rotation point sits at headY 13.5 and headZ -7, in front of the body; its three
		// extra boxes are added at the end of the constructor.
		this.head_1 = new ModelRenderer(this, 0, 0);
		this.head_1.addBox(-3.0F, -3.0F, -2.0F, 6, 6, 4, scaleFactor);
		this.head_1.setRotationPoint(-1.0F, headY, headZ);
		this.bipedBody = new ModelRenderer(this, 18, 14);
		this.bipedBody.addBox(-4.0F, -2.0F, -3.0F, 6, 9, 6, scaleFactor);
		this.bipedBody.setRotationPoint(0.0F, 14.0F, 2.0F);
		this.head_2 = new ModelRenderer(this, 21, 0);
		this.head_2.addBox(-4.0F, -3.0F, -3.0F, 8, 6, 7, scaleFactor);
		this.head_2.setRotationPoint(-1.0F, 14.0F, 2.0F);
		// All four legs share texture (0, 18) and the same 2x8x2 box hanging from the rotation
		// point. Only the rotation points differ: the rear pair is at z 7, the front pair at z -4,
		// and each pair is at x -2.5 and 0.5.
		this.bipedLeftLeg_1 = new ModelRenderer(this, 0, 18);
		this.bipedLeftLeg_1.addBox(-1.0F, 0.0F, -1.0F, 2, 8, 2, scaleFactor);
		this.bipedLeftLeg_1.setRotationPoint(-2.5F, 16.0F, 7.0F);
		this.bipedRightLeg_1 = new ModelRenderer(this, 0, 18);
		this.bipedRightLeg_1.addBox(-1.0F, 0.0F, -1.0F, 2, 8, 2, scaleFactor);
		this.bipedRightLeg_1.setRotationPoint(0.5F, 16.0F, 7.0F);
		this.frontLeftLeg = new ModelRenderer(this, 0, 18);
		this.frontLeftLeg.addBox(-1.0F, 0.0F, -1.0F, 2, 8, 2, scaleFactor);
		this.frontLeftLeg.setRotationPoint(-2.5F, 16.0F, -4.0F);
		this.frontRightLeg = new ModelRenderer(this, 0, 18);
		this.frontRightLeg.addBox(-1.0F, 0.0F, -1.0F, 2, 8, 2, scaleFactor);
		this.frontRightLeg.setRotationPoint(0.5F, 16.0F, -4.0F);
		this.neck = new ModelRenderer(this, 9, 18);
		this.neck.addBox(-1.0F, 0.0F, -1.0F, 2, 8, 2, scaleFactor);
		this.neck.setRotationPoint(-1.0F, 12.0F, 8.0F);
		// Each setTextureOffset picks the texture area for the addBox chained after it: two 2x2x1
		// boxes at y -5 on head_1, then a 3x3x4 box reaching forward to z -5.
		this.head_1.setTextureOffset(16, 14).addBox(-3.0F, -5.0F, 0.0F, 2, 2, 1, scaleFactor);
		this.head_1.setTextureOffset(16, 14).addBox(1.0F, -5.0F, 0.0F, 2, 2, 1, scaleFactor);
		this.head_1.setTextureOffset(0, 10).addBox(-1.5F, 0.0F, -5.0F, 3, 3, 4, scaleFactor);
	}

	@Override
	public void render(game.core.entity.Entity mobEntity, float limbSwing,
			float limbSwingAmount, float ticks, float rotationYaw, float rotationPitch, float size) {
		super.render(mobEntity, limbSwing, limbSwingAmount, ticks, rotationYaw, rotationPitch, size);
		// The angles are set before any part is drawn, so head_1 uses this frame's yaw and pitch.
		this.setRotationAngles(limbSwing, limbSwingAmount, ticks, rotationYaw, rotationPitch, size, mobEntity);
		if (this.isChild) {
			// child: head at full size, rest of the body scaled down
			float childScale = 2.0F;
			// The push and pop keep head_1's shift of 5*size on y and 2*size on z away from the
			// scaled parts drawn next.
			app.game.render.gl.GlStateManager.pushMatrix();
			app.game.render.gl.GlStateManager
				.translate(0.0F, 5.0F * size, 2.0F * size);
			this.head_1.renderWithRotation(size);
			app.game.render.gl.GlStateManager.popMatrix();
			app.game.render.gl.GlStateManager.pushMatrix();
			// The scale comes before the translate, so the 24*size shift is halved too: a size of
			// 0.0625 gives 1.5 model units, or 0.75 after halving.
			app.game.render.gl.GlStateManager
				.scale(1.0F / childScale, 1.0F / childScale, 1.0F / childScale);
			app.game.render.gl.GlStateManager
				.translate(0.0F, 24.0F * size, 0.0F);
			this.bipedBody.render(size);
			this.bipedLeftLeg_1.render(size);
			this.bipedRightLeg_1.render(size);
			this.frontLeftLeg.render(size);
			this.frontRightLeg.render(size);
			this.neck.renderWithRotation(size);
			this.head_2.render(size);
			app.game.render.gl.GlStateManager
				.popMatrix();
		} else {
			// The adult branch draws the same eight parts in the same order, with no matrix
			// changes.
			this.head_1.renderWithRotation(size);
			this.bipedBody.render(size);
			this.bipedLeftLeg_1.render(size);
			this.bipedRightLeg_1.render(size);
			this.frontLeftLeg.render(size);
			this.frontRightLeg.render(size);
			this.neck.renderWithRotation(size);
			this.head_2.render(size);
		}
	}

	@Override
	public void setLivingAnimations(game.core.entity.LivingEntity entity, float limbSwing, float limbSwingAmount, float partialTicks) {
		// The double cast compiles for any entity but throws ClassCastException at run time if
		// entity is not a TameableMob.
		client.game.entity.passive.TameableMob
			wolf = (client.game.entity.passive.TameableMob) (Object) entity;
		if (wolf.isAngry()) {
			this.neck.rotateAngleY = 0.0F;
		} else {
			this.neck.rotateAngleY = app.game.util.MathHelper.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
		}
		// Each branch sets the rotation point of every part except head_1. The values stay in the
		// fields between calls, so a pose would otherwise carry over from the other branch.
		if (wolf.isSitting()) {
			// sitting pose
			this.head_2.setRotationPoint(-1.0F, 16.0F, -3.0F);
			// The sitting pose gives head_2 a tilt of 0.4π (about 1.257 rad), the body π/4 and
			// both rear legs 3π/2.
			this.head_2.rotateAngleX = ((float) Math.PI * 4F / 10F);
			this.head_2.rotateAngleY = 0.0F;
			this.bipedBody.setRotationPoint(0.0F, 18.0F, 0.0F);
			this.bipedBody.rotateAngleX = ((float) Math.PI / 4F);
			this.neck.setRotationPoint(-1.0F, 21.0F, 6.0F);
			this.bipedLeftLeg_1.setRotationPoint(-2.5F, 22.0F, 2.0F);
			this.bipedLeftLeg_1.rotateAngleX = ((float) Math.PI * 3F / 2F);
			this.bipedRightLeg_1.setRotationPoint(0.5F, 22.0F, 2.0F);
			this.bipedRightLeg_1.rotateAngleX = ((float) Math.PI * 3F / 2F);
			this.frontLeftLeg.rotateAngleX = 5.811947F;
			this.frontLeftLeg.setRotationPoint(-2.49F, 17.0F, -4.0F);
			this.frontRightLeg.rotateAngleX = 5.811947F;
			this.frontRightLeg.setRotationPoint(0.51F, 17.0F, -4.0F);
		} else {
			this.bipedBody.setRotationPoint(0.0F, 14.0F, 2.0F);
			this.bipedBody.rotateAngleX = ((float) Math.PI / 2F);
			this.head_2.setRotationPoint(-1.0F, 14.0F, -3.0F);
			this.head_2.rotateAngleX = this.bipedBody.rotateAngleX;
			this.neck.setRotationPoint(-1.0F, 12.0F, 8.0F);
			this.bipedLeftLeg_1.setRotationPoint(-2.5F, 16.0F, 7.0F);
			this.bipedRightLeg_1.setRotationPoint(0.5F, 16.0F, 7.0F);
			this.frontLeftLeg.setRotationPoint(-2.5F, 16.0F, -4.0F);
			this.frontRightLeg.setRotationPoint(0.5F, 16.0F, -4.0F);
			// The cosine gait repeats every 2π/0.6662 (about 9.43) units of limbSwing. Adding π
			// flips the sign, so rear-left moves with front-right and rear-right with front-left.
			// With limbSwing 0 and amount 1, the angles are 1.4, -1.4, -1.4 and 1.4.
			this.bipedLeftLeg_1.rotateAngleX = app.game.util.MathHelper.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
			this.bipedRightLeg_1.rotateAngleX = app.game.util.MathHelper.cos((limbSwing * 0.6662F) + (float) Math.PI) * 1.4F
					* limbSwingAmount;
			this.frontLeftLeg.rotateAngleX = app.game.util.MathHelper
				.cos((limbSwing * 0.6662F) + (float) Math.PI) * 1.4F * limbSwingAmount;
			this.frontRightLeg.rotateAngleX = app.game.util.MathHelper.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
		}
		// The shake offsets 0, -0.08, -0.16 and -0.2 give each part in the chain a different roll,
		// and head_1 also adds the interest angle.
		this.head_1.rotateAngleZ = wolf.getInterestedAngle(partialTicks) + wolf.getShakeAngle(partialTicks, 0.0F);
		this.head_2.rotateAngleZ = wolf.getShakeAngle(partialTicks, -0.08F);
		this.bipedBody.rotateAngleZ = wolf.getShakeAngle(partialTicks, -0.16F);
		this.neck.rotateAngleZ = wolf.getShakeAngle(partialTicks, -0.2F);
	}

	@Override
	public void setRotationAngles(float limbSwing, float limbSwingAmount, float ticks, float rotationYaw, float rotationPitch, float size, game.core.entity.Entity entity) {
		super.setRotationAngles(limbSwing, limbSwingAmount, ticks, rotationYaw, rotationPitch, size, entity);
		// Dividing by 57.295776 (180/π) turns degrees into radians, so a pitch of 45 gives about
		// 0.785.
		this.head_1.rotateAngleX = rotationPitch / 57.295776F;
		this.head_1.rotateAngleY = rotationYaw / 57.295776F;
		// setLivingAnimations writes only the neck's Y and Z angles, so its X angle comes only
		// from ticks here.
		this.neck.rotateAngleX = ticks;
	}

}
