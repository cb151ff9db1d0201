/*
 * Builds a spider-like box model from one 12x16x12 body and eight 2x18x2 legs placed evenly on a
 * circle of radius 5. Each frame, render sets every leg's X angle to ticks and then draws the body
 * and the legs.
 */
package app.game.render.model;

import game.client.render.model.ModelBase;

public class ModelSpider extends ModelBase {
	ModelRenderer bipedBody;
	ModelRenderer[] bipedChestBelow = new ModelRenderer[8];

	public ModelSpider() {
		int offsetY = -(16);
		this.bipedBody = new ModelRenderer(this, 0, 0);
		this.bipedBody.addBox(-6.0F, -8.0F, -6.0F, 12, 16, 12);
		// Adds 24 + offsetY, which is 8, to the body's rotation point Y.
		this.bipedBody.rotationPointY += 24 + offsetY;
		for (int i = 0; i < this.bipedChestBelow.length; i++) {
			this.bipedChestBelow[i] = new ModelRenderer(this, 48, 0);
			// Leg i sits at angle 2πi/8, so for i=2 the angle is π/2, legX is about 0 and legZ is
			// 5.
			double angle = (Math.PI * 2D * i) / this.bipedChestBelow.length;
			float legX = (float) Math.cos(angle) * 5.0F;
			float legZ = (float) Math.sin(angle) * 5.0F;
			this.bipedChestBelow[i].addBox(-1.0F, 0.0F, -1.0F, 2, 18, 2);
			this.bipedChestBelow[i].rotationPointX = legX;
			this.bipedChestBelow[i].rotationPointZ = legZ;
			this.bipedChestBelow[i].rotationPointY = 31 + offsetY;
			// The Y rotation runs the other way and adds π/2, so i=0 gets π/2 and i=2 gets 0.
			angle = (Math.PI * -2D * i) / this.bipedChestBelow.length + Math.PI / 2D;
			this.bipedChestBelow[i].rotateAngleY = (float) angle;
		}
	}

	@Override
	public void setRotationAngles(float limbSwing, float limbSwingAmount, float ticks, float rotationYaw, float rotationPitch, float size, game.core.entity.Entity entity) {
		for (ModelRenderer entitymodelrenderer : this.bipedChestBelow) {
			entitymodelrenderer.rotateAngleX = ticks;
		}
	}

	@Override
	public void render(game.core.entity.Entity mobEntity, float limbSwing, float limbSwingAmount, float ticks, float rotationYaw, float rotationPitch, float size) {
		this.setRotationAngles(limbSwing, limbSwingAmount, ticks, rotationYaw, rotationPitch, size, mobEntity);
		this.bipedBody.render(size);
		for (int i = 0; i < this.bipedChestBelow.length; i++) {
			this.bipedChestBelow[i].render(size);
		}
	}
}
