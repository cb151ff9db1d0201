/*
 * Builds and animates a small four-legged model with head, ears, nose and a two-segment tail. The
 * pose field is written only by setLivingAnimations and read by setRotationAngles, so rendering
 * uses whatever pose the most recent setLivingAnimations call chose (1 until the first call).
 * setLivingAnimations restores the rest positions and shifts parts for the entity's state. render
 * calls setRotationAngles, which turns head, body, limbs and tail, and then draws all eight parts.
 */
package __i.__s.__o.__x;

import game.client.render.model.ModelBase;
import game.client.render.model.ModelPart;
import __i.__s.__o.__j.GlStack;
import game.core.util.MathHelper;
import game.core.entity.Entity;
import game.core.entity.LivingEntity;
import client.game.entity.passive.TameableMob;

public class CreatureModel extends ModelBase {
    
    /**
     * No part is added to another here, so each rotation point lies in the model's own space and
     * every part must be moved on its own for a pose.
     */
    ModelPart body;
    ModelPart leftArm;
    ModelPart rightLeg;
    ModelPart leftLeg;
    ModelPart tailBase;
    ModelPart tailTip;
    ModelPart rightArm;
    ModelPart head;
    
    // 0 = sneaking, 1 = default, 2 = sprinting, 3 = sitting
    int pose = 1;
    
    public CreatureModel() {
        // The keys join the part name "head" with the box names added below, so they must be
        // registered before those addBox calls.
        setTextureOffset("head.main", 0, 0);
        setTextureOffset("head.nose", 0, 24);
        setTextureOffset("head.ear1", 0, 10);
        setTextureOffset("head.ear2", 6, 10);
        
        head = new ModelPart(this,"head");
        head.addBox("main", -2.5F, -2.0F, -3.0F, 5, 4, 5);
        head.addBox("nose", -1.5F, 0.0F, -4.0F, 3, 2, 2);
        head.addBox("ear1", -2.0F, -3.0F, 0.0F, 1, 1, 2);
        head.addBox("ear2", 1.0F, -3.0F, 0.0F, 1, 1, 2);
        head.setPos(0.0F, 15.0F, -9.0F);
        
        // The body box is long on Y, standing upright; setRotationAngles turns it by PI/2 to lie
        // flat, and sitting uses PI/4 instead.
        body = new ModelPart(this, 20, 0);
        body.addBox(-2.0F, 3.0F, -8.0F, 4, 16, 6, 0.0F);
        body.setPos(0.0F, 12.0F, -10.0F);     
        
        tailBase = new ModelPart(this, 0, 15);
        tailBase.addBox(-0.5F, 0.0F, 0.0F, 1, 8, 1);
        // This resting tilt is restored at the start of every setLivingAnimations call.
        tailBase.rotateAngleX = 0.9F;
        tailBase.setPos(0.0F, 15.0F, 8.0F);
        
        tailTip = new ModelPart(this, 4, 15);
        tailTip.addBox(-0.5F, 0.0F, 0.0F, 1, 8, 1);
        tailTip.setPos(0.0F, 20.0F, 14.0F);
        
        rightArm = new ModelPart(this, 8, 13);
        rightArm.addBox(-1.0F, 0.0F, 1.0F, 2, 6, 2);
        rightArm.setPos(1.1F, 18.0F, 5.0F);
        
        // Both arms share one texture offset, as do both legs, so each pair draws the same texture
        // region and differs only by its mirrored X pivot.
        leftArm = new ModelPart(this, 8, 13);
        leftArm.addBox(-1.0F, 0.0F, 1.0F, 2, 6, 2);
        leftArm.setPos(-1.1F, 18.0F, 5.0F);
        
        rightLeg = new ModelPart(this, 40, 0);
        rightLeg.addBox(-1.0F, 0.0F, 0.0F, 2, 10, 2);
        rightLeg.setPos(1.2F, 13.8F, -5.0F);
        
        leftLeg = new ModelPart(this, 40, 0);
        leftLeg.addBox(-1.0F, 0.0F, 0.0F, 2, 10, 2);
        leftLeg.setPos(-1.2F, 13.8F, -5.0F);
        
    }

    @Override
    public void render(Entity ent, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        this.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, ent);
        // Children draw the head at 0.75 scale and the rest at 0.5. Each translate follows its
        // scale, so it is shrunk too: 24 * scale becomes 12 * scale. Push and pop keep both scales
        // out of the other group and the caller.
        if (this.isChild) {
            float f = 2.0F;
            GlStack.pushMatrix();
            GlStack.scale(1.5F / f, 1.5F / f, 1.5F / f);
            GlStack.translate(0.0F, 10.0F * scale,  4.0F * scale);
            this.head.render(scale);
            GlStack.popMatrix();
            GlStack.pushMatrix();
            GlStack.scale(1.0F / f, 1.0F / f, 1.0F / f);
            GlStack.translate(0.0F, 24.0F * scale, 0.0F);
            this.body.render(scale);
            this.rightArm.render(scale);
            this.leftArm.render(scale);
            this.rightLeg.render(scale);
            this.leftLeg.render(scale);
            this.tailBase.render(scale);
            this.tailTip.render(scale);
            GlStack.popMatrix();
        } else {
            // Adults draw at the caller's scale, so no push or pop is needed.
            this.head.render(scale);
            this.body.render(scale);
            this.tailBase.render(scale);
            this.tailTip.render(scale);
            this.rightArm.render(scale);
            this.leftArm.render(scale);
            this.rightLeg.render(scale);
            this.leftLeg.render(scale);
        }
    }

    @Override
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float age, float netHeadYaw, float headPitch, float scale, Entity entIn) {
        // Dividing by 180/PI converts degrees to radians, e.g. a pitch of 90 gives about 1.571.
        // The head is turned before the pose check, so it follows the look direction even while
        // sitting.
        this.head.rotateAngleX = headPitch / (180F / (float)Math.PI);
        this.head.rotateAngleY = netHeadYaw / (180F / (float)Math.PI);
        
        // Returning keeps the fixed sitting angles from setLivingAnimations; otherwise the next
        // line would lay the body flat again.
        if (pose == 3) return;
        
        // This is the only place the body angle returns to flat after sitting, because the reset
        // in setLivingAnimations restores only rotation points and the tail base angle.
        body.rotateAngleX = (float)Math.PI / 2F;      
        if (pose == 2) {
            // Arms are 0.3 rad apart and legs are the arms' pattern shifted by PI, giving a bound.
            // With limbSwing 0 and amount 1: right arm 1, left arm about 0.955, right leg about
            // -0.955, left leg -1.
            rightArm.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F) * 1.0F * limbSwingAmount;
            leftArm.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F + 0.3F) * 1.0F * limbSwingAmount;
            rightLeg.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F + (float)Math.PI + 0.3F) * 1.0F * limbSwingAmount;
            leftLeg.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F + (float)Math.PI) * 1.0F * limbSwingAmount;
            // The tail tip swings at the raw limbSwing rate, not the 0.6662 gait rate, with
            // amplitude PI/10 (about 0.314).
            tailTip.rotateAngleX = 1.7278761F + (float)Math.PI / 10F * MathHelper.cos(limbSwing ) * limbSwingAmount;
            
        } else {
            // Diagonal pairs move together. With limbSwing 0 and amount 0.5, the right arm and
            // left leg get 0.5 and the other two get -0.5.
            rightArm.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F) * 1.0F * limbSwingAmount;
            leftArm.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F + (float)Math.PI) * 1.0F * limbSwingAmount;
            rightLeg.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F + (float)Math.PI) * 1.0F * limbSwingAmount;
            leftLeg.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F) * 1.0F * limbSwingAmount;
            // Walking swings the tail by PI/4 (about 0.785); sneaking, the only other pose
            // reaching here, uses the smaller 0.47123894.
            if (pose == 1)
                tailTip.rotateAngleX = 1.7278761F + (float)Math.PI / 4F * MathHelper.cos(limbSwing) * limbSwingAmount;
            else
                tailTip.rotateAngleX = 1.7278761F + 0.47123894F * MathHelper.cos(limbSwing) * limbSwingAmount;
        }
    }
    
    @Override
    public void setLivingAnimations(LivingEntity e, float limbSwing, float limbSwingAmount, float partialTickTime) {
        // Throws ClassCastException unless e is a TameableMob.
        TameableMob ent = (TameableMob)e;
        
        //reset
        body.rotationPointY = 12.0F;
        // Restoring every point first matters because the branches below add offsets with +=;
        // without it, head.rotationPointY would climb 15, 17, 19 over repeated sneaking calls. The
        // values match the constructor's setPos calls.
        body.rotationPointZ = -10.0F;
        head.rotationPointY = 15.0F;
        head.rotationPointZ = -9.0F;
        tailBase.rotationPointY = 15.0F;
        tailBase.rotationPointZ = 8.0F;
        tailTip.rotationPointY = 20.0F;
        tailTip.rotationPointZ = 14.0F;
        leftLeg.rotationPointY = rightLeg.rotationPointY = 13.8F;
        leftLeg.rotationPointZ = rightLeg.rotationPointZ = -5.0F;
        leftArm.rotationPointY = rightArm.rotationPointY = 18.0F;
        leftArm.rotationPointZ = rightArm.rotationPointZ = 5.0F;
        tailBase.rotateAngleX = 0.9F;
        
        // The branch order sets priority: sneaking beats sprinting, which beats sitting.
        if (ent.isSneaking()) {
            body.rotationPointY += 1.0F;
            head.rotationPointY += 2.0F;
            tailBase.rotationPointY += 1.0F;
            // The tip moves from Y 20 to 16 and from Z 14 to 16.
            tailTip.rotationPointY += -4.0F;
            tailTip.rotationPointZ += 2.0F;
            tailBase.rotateAngleX = ((float)Math.PI / 2F);
            tailTip.rotateAngleX = ((float)Math.PI / 2F);
            pose = 0;
        } else if (ent.isSprinting()) {
            // Copying the base's Y (15) lifts the tip level with the base.
            tailTip.rotationPointY = tailBase.rotationPointY;
            tailTip.rotationPointZ += 2.0F;
            tailBase.rotateAngleX = ((float)Math.PI / 2F);
            tailTip.rotateAngleX = ((float)Math.PI / 2F);
            pose = 2;
        } else if (ent.isSitting()){
            // Example: the body pivot moves to Y 8 and Z -5, and the head to Y 11.7 and Z -8.
            this.body.rotateAngleX = (float)Math.PI / 4F;
            this.body.rotationPointY += -4.0F;
            this.body.rotationPointZ += 5.0F;
            this.head.rotationPointY += -3.3F;
            this.head.rotationPointZ += 1.0F;
            this.tailBase.rotationPointY += 8.0F;
            this.tailBase.rotationPointZ += -2.0F;
            this.tailTip.rotationPointY += 2.0F;
            this.tailTip.rotationPointZ += -0.8F;
            this.tailBase.rotateAngleX = 1.7278761F;
            this.tailTip.rotateAngleX = 2.670354F;
            this.leftLeg.rotateAngleX = rightLeg.rotateAngleX = -((float)Math.PI / 20F);
            this.leftLeg.rotationPointY = rightLeg.rotationPointY = 15.8F;
            this.leftLeg.rotationPointZ = rightLeg.rotationPointZ = -7.0F;
            this.leftArm.rotateAngleX = rightArm.rotateAngleX = -((float)Math.PI / 2F);
            this.leftArm.rotationPointY = rightArm.rotationPointY = 21.0F;
            this.leftArm.rotationPointZ = rightArm.rotationPointZ = 1.0F;
            pose = 3;
        } else {
            // Any other state returns to the default pose.
            pose = 1;
        }
    }
}
