/*
 * Simulates a large flying boss that steers toward a wandering point or a chosen player, heals
 * from nearby crystals, and on death plays out a 200-tick sequence that ends by building a portal
 * structure. Each live tick records yaw and height into a 64-slot ring buffer. getHistoryPos reads
 * interpolated past entries from it, so the head, body, wings and three tail segments in parts
 * trail behind as a chain. On the server, tick also moves the dragon, pushes entities under the
 * wings, damages entities at the head and clears blocks. Hits arriving through a part go through
 * damagePart, which also retargets the dragon.
 */
package game.core.entity.boss;

import game.core.block.Block;
import client.game.block.TorchBlock;
import game.core.block.material.Material;
import game.core.entity.Attributes;
import game.core.entity.Combatant;
import game.core.entity.Entity;
import game.core.entity.LivingEntity;
import game.core.entity.item.EndCrystal;
import game.core.entity.item.ExperienceOrb;
import game.base.entity.monster.HostileMob;
import app.core.attribute.client.ClientAttributeInstance;
import game.core.entity.player.Player;
import client.game.init.Blocks;
import game.core.util.BlockPos;
import game.core.util.BoundingBox;
import game.core.util.DamageSource;
import game.core.util.Damageable;
import game.core.util.Direction;
import game.core.util.MathUtil;
import game.core.util.ParticleType;
import game.core.util.Vec3;
import game.core.world.World;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

public class Dragon
   extends LivingEntity
   implements Boss, Combatant, HostileMob {
   /**
    * Point the dragon steers toward. pickNewTarget and damagePart set it, and while targetEntity
    * is set each server tick copies that entity's position into it.
    */
   public double targetX;
   public double targetY;
   public double targetZ;
   /**
    * Each row holds yaw in [0] and posY in [1]. The length must stay 64 because getHistoryPos
    * wraps indices with & 63.
    */
   public double[][] posHistory = new double[64][3];
   /**
    * A value of -1 means the buffer has never been written; the first live tick seeds every row
    * before advancing.
    */
   public int historyIndex = -1;
   /**
    * Head, body, three tail segments and two wings, in that order; getParts returns this same
    * array.
    */
   public ClientAttributeInstance[] parts;
   public ClientAttributeInstance head;
   public ClientAttributeInstance body;
   public ClientAttributeInstance tail1;
   public ClientAttributeInstance tail2;
   public ClientAttributeInstance tail3;
   public ClientAttributeInstance leftWing;
   public ClientAttributeInstance rightWing;
   public float prevWingPhase;
   public float wingPhase;
   /**
    * When true, the next server tick calls pickNewTarget, which clears it again.
    */
   public boolean targetInvalid;
   /**
    * Holds the last server tick's destroyBlocks result, i.e. head or body overlapped a block it
    * could not remove; while true, flapping runs at half rate and movement at 0.8 of motion.
    */
   public boolean destroyingBlocks;
   /**
    * Player being chased; null while the dragon drifts toward a random point.
    */
   private Entity targetEntity;
   public int deathTicks;
   /**
    * Closest crystal found by the last scan in findNearestCrystal; heals the dragon while alive
    * and hurts the head once it dies.
    */
   public EndCrystal nearestCrystal;

   public Dragon(World w) {
      super(w);
      // Both wings share one name and the three tails another, so code tells parts apart by field
      // reference, as damagePart does with head.
      this.parts = new ClientAttributeInstance[]{this.head = new ClientAttributeInstance(this, "head", 6.0F, 6.0F), this.body = new ClientAttributeInstance(this, "body", 8.0F, 8.0F), this.tail1 = new ClientAttributeInstance(this, "tail", 4.0F, 4.0F), this.tail2 = new ClientAttributeInstance(this, "tail", 4.0F, 4.0F), this.tail3 = new ClientAttributeInstance(this, "tail", 4.0F, 4.0F), this.leftWing = new ClientAttributeInstance(this, "wing", 4.0F, 4.0F), this.rightWing = new ClientAttributeInstance(this, "wing", 4.0F, 4.0F)};
      this.setHealth(this.getMaxHealth());
      this.setSize(16.0F, 8.0F);
      this.noClip = true;
      this.isImmuneToFire = true;
      // Initial steering height, used before any target has been picked.
      this.targetY = 100.0D;
      this.ignoreFrustumCheck = true;
   }

   @Override
   protected void applyEntityAttributes() {
      super.applyEntityAttributes();
      this.getEntityAttribute(Attributes.MAX_HEALTH).setBaseValue(200.0D);
   }

   @Override
   protected void entityInit() {
      super.entityInit();
   }

   /** getHistoryPos's other name. */
   public double[] getMovementOffsets(int offset, float partialTicks) {
      return this.getHistoryPos(offset, partialTicks);
   }

   /**
    * Returns the entry offset ticks before the newest, blended toward the entry one step older by
    * 1 - partialTicks. Example: historyIndex 3, offset 5 gives index 62 and prevIndex 61;
    * partialTicks 1.0 returns row 62 exactly, and 0.25 moves 75% of the way toward row 61.
    */
   public double[] getHistoryPos(int offset, float partialTicks) {
      // At zero health partialTicks becomes 0, which after the flip below returns the older row
      // exactly.
      if(this.getHealth() <= 0.0F) {
         partialTicks = 0.0F;
      }

      partialTicks = 1.0F - partialTicks;
      // Masking turns negative differences into valid slots, e.g. -2 & 63 is 62.
      int index = this.historyIndex - offset * 1 & 63;
      int prevIndex = this.historyIndex - offset * 1 - 1 & 63;
      double[] result = new double[3];
      double base = this.posHistory[index][0];
      // Only the yaw difference is passed through wrapDegrees; height and the third column are
      // blended directly.
      double delta = MathUtil.wrapDegrees(this.posHistory[prevIndex][0] - base);
      result[0] = base + delta * (double)partialTicks;
      base = this.posHistory[index][1];
      delta = this.posHistory[prevIndex][1] - base;
      result[1] = base + delta * (double)partialTicks;
      result[2] = this.posHistory[index][2] + (this.posHistory[prevIndex][2] - this.posHistory[index][2]) * (double)partialTicks;
      return result;
   }

   public void tick() {
      if(this.world.isRemote) {
         // One wing cycle spans 1.0 of phase. The sound plays on the tick the cosine rises through
         // -0.3, e.g. from -0.5 to -0.2.
         float flap = MathUtil.cos(this.wingPhase * (float) Math.PI * 2.0F);
         float prevFlap = MathUtil.cos(this.prevWingPhase * (float) Math.PI * 2.0F);
         if(prevFlap <= -0.3F && flap >= -0.3F && !this.isSilent()) {
            this.world.playSound(this.posX, this.posY, this.posZ, "mob.enderdragon.wings", 5.0F, 0.8F + this.random.nextFloat() * 0.3F, false);
         }
      }

      // Saved before the phase advances, so next tick's crossing test compares two consecutive
      // ticks.
      this.prevWingPhase = this.wingPhase;
      // At zero health only explosion particles spawn here, within an 8 by 4 by 8 box around posY
      // + 2; updateDeath handles the death motion.
      if(this.getHealth() <= 0.0F) {
         float offsetX = (this.random.nextFloat() - 0.5F) * 8.0F;
         float offsetY = (this.random.nextFloat() - 0.5F) * 4.0F;
         float offsetZ = (this.random.nextFloat() - 0.5F) * 8.0F;
         this.world.spawnParticle(ParticleType.EXPLOSION_LARGE, this.posX + (double)offsetX, this.posY + 2.0D + (double)offsetY, this.posZ + (double)offsetZ, 0.0D, 0.0D, 0.0D, new int[0]);
      } else {
         this.findNearestCrystal();
         // flapSpeed is 0.2 / (10 × horizontal speed + 1), then scaled by 2^motionY. Standing
         // still gives 0.2 per tick, a full flap every 5 ticks; at horizontal speed 0.5 it drops
         // to about 0.033, and climbing at motionY 1 doubles it.
         float flapSpeed = 0.2F / (MathUtil.sqrt(this.motionX * this.motionX + this.motionZ * this.motionZ) * 10.0F + 1.0F);
         flapSpeed *= (float)Math.pow(2.0D, this.motionY);
         if(this.destroyingBlocks) {
            this.wingPhase += flapSpeed * 0.5F;
         } else {
            this.wingPhase += flapSpeed;
         }

         this.rotationYaw = MathUtil.normalizeYaw(this.rotationYaw);
         // Inside a web the phase is pinned and history, steering and part placement are all
         // skipped for this tick.
         if(this.isInWeb()) {
            this.wingPhase = 0.5F;
         } else {
            // ring buffer of past yaw and height, filled with the current values on first use
            if(this.historyIndex < 0) {
               for(int i = 0; i < this.posHistory.length; ++i) {
                  this.posHistory[i][0] = (double)this.rotationYaw;
                  this.posHistory[i][1] = this.posY;
               }
            }

            // Advancing before writing keeps historyIndex pointing at the newest row.
            if(++this.historyIndex == this.posHistory.length) {
               this.historyIndex = 0;
            }

            this.posHistory[this.historyIndex][0] = (double)this.rotationYaw;
            this.posHistory[this.historyIndex][1] = this.posY;
            if(this.world.isRemote) {
               // Each client tick covers 1/lerpSteps of the remaining gap: with 3 steps left it
               // moves a third, then half of what remains, then the rest.
               if(this.lerpSteps > 0) {
                  double newX = this.posX + (this.lerpX - this.posX) / (double)this.lerpSteps;
                  double newY = this.posY + (this.lerpY - this.posY) / (double)this.lerpSteps;
                  double newZ = this.posZ + (this.lerpZ - this.posZ) / (double)this.lerpSteps;
                  double yawDelta = MathUtil.wrapDegrees(this.lerpYaw - (double)this.rotationYaw);
                  this.rotationYaw = (float)((double)this.rotationYaw + yawDelta / (double)this.lerpSteps);
                  this.rotationPitch = (float)((double)this.rotationPitch + (this.lerpPitch - (double)this.rotationPitch) / (double)this.lerpSteps);
                  --this.lerpSteps;
                  this.setPosition(newX, newY, newZ);
                  this.setRotation(this.rotationYaw, this.rotationPitch);
               }
            } else {
               // These deltas use the target as it was before the update below, so the distance
               // check and the steering below work on last tick's target.
               double dx = this.targetX - this.posX;
               double dy = this.targetY - this.posY;
               double dz = this.targetZ - this.posZ;
               double targetDistSq = dx * dx + dy * dy + dz * dz;
               if(this.targetEntity != null) {
                  this.targetX = this.targetEntity.posX;
                  this.targetZ = this.targetEntity.posZ;
                  double entityDx = this.targetX - this.posX;
                  double entityDz = this.targetZ - this.posZ;
                  double horizontalDist = Math.sqrt(entityDx * entityDx + entityDz * entityDz);
                  // Aim height above the entity's feet is 0.4 + distance/80 - 1, capped at 10. At
                  // distance 0 it is -0.6, diving below the feet; at 80 it is 0.4; the cap is
                  // reached at about 848 blocks.
                  double heightOffset = 0.4000000059604645D + horizontalDist / 80.0D - 1.0D;
                  if(heightOffset > 10.0D) {
                     heightOffset = 10.0D;
                  }

                  this.targetY = this.targetEntity.getBoundingBox().minY + heightOffset;
               } else {
                  // With no entity the target drifts by a Gaussian step of scale 2 per axis each
                  // tick.
                  this.targetX += this.random.nextGaussian() * 2.0D;
                  this.targetZ += this.random.nextGaussian() * 2.0D;
               }

               // Retarget when within 10 blocks (100 = 10²), beyond 150 (22500 = 150²), when
               // flagged, or after any collision.
               if(this.targetInvalid || targetDistSq < 100.0D || targetDistSq > 22500.0D || this.collidedHorizontally || this.collidedVertically) {
                  this.pickNewTarget();
               }

               // dy becomes vertical slope per unit of horizontal distance, clamped to ±0.6, and a
               // tenth of it is added to motionY. Example: 20 up over 40 across gives 0.5, adding
               // 0.05.
               dy /= (double)MathUtil.sqrt(dx * dx + dz * dz);
               float maxClimb = 0.6F;
               dy = MathUtil.clamp(dy, (double)(-maxClimb), (double)maxClimb);
               this.motionY += dy * 0.10000000149011612D;
               this.rotationYaw = MathUtil.normalizeYaw(this.rotationYaw);
               // Compass yaw toward the target; the turn request is capped at ±50 degrees per
               // tick.
               double targetYaw = 180.0D - MathUtil.atan2(dx, dz) * 180.0D / Math.PI;
               double yawDelta = MathUtil.wrapDegrees(targetYaw - (double)this.rotationYaw);
               if(yawDelta > 50.0D) {
                  yawDelta = 50.0D;
               }

               if(yawDelta < -50.0D) {
                  yawDelta = -50.0D;
               }

               Vec3 toTarget = new Vec3(this.targetX - this.posX, this.targetY - this.posY, this.targetZ - this.posZ).normalize();
               double headingZ = (double)(-MathUtil.cos(this.rotationYaw * (float) Math.PI / 180.0F));
               Vec3 heading = new Vec3((double)MathUtil.sin(this.rotationYaw * (float) Math.PI / 180.0F), this.motionY, headingZ).normalize();
               float facingDot = (float)heading.dot(toTarget);
               // Maps the facing dot product from [-1, 1] to [-1/3, 1] and floors it at 0. A dot
               // of 1 gives 1 and 0.25 gives 0.5; anything below -0.5 gives 0.
               float alignment = (facingDot + 0.5F) / 1.5F;
               if(alignment < 0.0F) {
                  alignment = 0.0F;
               }

               // spinVelocity decays by 20% each tick, then gains yawDelta × 0.7 / (speed ×
               // speedFactor). Both factors are horizontal speed + 1, so a faster dragon turns
               // more slowly. At rest, a 50-degree request adds 35, turning yaw 3.5 degrees this
               // tick.
               this.spinVelocity *= 0.8F;
               float speedFactor = MathUtil.sqrt(this.motionX * this.motionX + this.motionZ * this.motionZ) * 1.0F + 1.0F;
               double speed = Math.sqrt(this.motionX * this.motionX + this.motionZ * this.motionZ) * 1.0D + 1.0D;
               if(speed > 40.0D) {
                  speed = 40.0D;
               }

               this.spinVelocity = (float)((double)this.spinVelocity + yawDelta * (0.699999988079071D / speed / (double)speedFactor));
               this.rotationYaw += this.spinVelocity * 0.1F;
               // turnWeight 2/(speed+1) is 1 at rest, making thrust depend fully on alignment; as
               // speed grows, more of the 0.06 thrust is applied regardless. At rest with
               // alignment 0.5 the thrust is 0.03.
               float turnWeight = (float)(2.0D / (speed + 1.0D));
               float thrust = 0.06F;
               this.moveRelative(0.0F, -1.0F, thrust * (alignment * turnWeight + (1.0F - turnWeight)));
               if(this.destroyingBlocks) {
                  this.move(this.motionX * 0.800000011920929D, this.motionY * 0.800000011920929D, this.motionZ * 0.800000011920929D);
               } else {
                  this.move(this.motionX, this.motionY, this.motionZ);
               }

               // Horizontal drag depends on how well motion matches heading: aligned keeps 0.95 of
               // it, opposed keeps 0.8. Vertical motion always keeps 0.91.
               Vec3 motionDir = new Vec3(this.motionX, this.motionY, this.motionZ).normalize();
               float drag = (float)motionDir.dot(heading);
               drag = (drag + 1.0F) / 2.0F;
               drag = 0.8F + 0.15F * drag;
               this.motionX *= (double)drag;
               this.motionZ *= (double)drag;
               this.motionY *= 0.9100000262260437D;
            }

            // Part sizes are reassigned every live tick, replacing the sizes given in the
            // constructor.
            this.renderYaw = this.rotationYaw;
            this.head.width = 3.0F;
            this.head.height = 3.0F;
            this.tail1.width = 2.0F;
            this.tail1.height = 2.0F;
            this.tail2.width = 2.0F;
            this.tail2.height = 2.0F;
            this.tail3.width = 2.0F;
            this.tail3.height = 2.0F;
            this.body.width = 3.0F;
            this.body.height = 5.0F;
            this.rightWing.width = 3.0F;
            this.rightWing.height = 4.0F;
            this.leftWing.width = 2.0F;
            this.leftWing.height = 4.0F;
            // Neck pitch is the height change between the entries 5 and 10 ticks back, at 10
            // degrees per block, in radians; a 1-block climb tilts it 10 degrees.
            float neckPitch = (float)(this.getHistoryPos(5, 1.0F)[1] - this.getHistoryPos(10, 1.0F)[1]) * 10.0F / 180.0F * (float) Math.PI;
            float pitchCos = MathUtil.cos(neckPitch);
            float pitchSin = -MathUtil.sin(neckPitch);
            float yawRad = this.rotationYaw * (float) Math.PI / 180.0F;
            float yawSin = MathUtil.sin(yawRad);
            float yawCos = MathUtil.cos(yawRad);
            this.body.resetPosition();
            // The body sits 0.5 ahead along the heading; the wings sit 4.5 to either side at right
            // angles to it, 2 blocks up.
            this.body.setPositionAndAngles(this.posX + (double)(yawSin * 0.5F), this.posY, this.posZ - (double)(yawCos * 0.5F), 0.0F, 0.0F);
            this.leftWing.resetPosition();
            this.leftWing.setPositionAndAngles(this.posX + (double)(yawCos * 4.5F), this.posY + 2.0D, this.posZ + (double)(yawSin * 4.5F), 0.0F, 0.0F);
            this.rightWing.resetPosition();
            this.rightWing.setPositionAndAngles(this.posX - (double)(yawCos * 4.5F), this.posY + 2.0D, this.posZ - (double)(yawSin * 4.5F), 0.0F, 0.0F);
            // Knockback and head damage run only on the server and only while idleTicks is 0.
            if(!this.world.isRemote && this.idleTicks == 0) {
               // Each wing box is grown 4 horizontally and 2 vertically, then shifted 2 down, so
               // it reaches mostly below the wing.
               this.pushEntities(this.world.getEntitiesExcluding(this, this.leftWing.getBoundingBox().expand(4.0D, 2.0D, 4.0D).offset(0.0D, -2.0D, 0.0D)));
               this.pushEntities(this.world.getEntitiesExcluding(this, this.rightWing.getBoundingBox().expand(4.0D, 2.0D, 4.0D).offset(0.0D, -2.0D, 0.0D)));
               this.attackEntities(this.world.getEntitiesExcluding(this, this.head.getBoundingBox().expand(1.0D, 1.0D, 1.0D)));
            }

            double[] neckPos = this.getHistoryPos(5, 1.0F);
            double[] currentPos = this.getHistoryPos(0, 1.0F);
            // The head's yaw lags by spinVelocity × 0.01 radians, so it swings outward while
            // turning.
            float headSin = MathUtil.sin(this.rotationYaw * (float) Math.PI / 180.0F - this.spinVelocity * 0.01F);
            float headCos = MathUtil.cos(this.rotationYaw * (float) Math.PI / 180.0F - this.spinVelocity * 0.01F);
            this.head.resetPosition();
            // The head sits 5.5 ahead, shortened by pitch. Its height follows the change between
            // now and 5 ticks ago.
            this.head.setPositionAndAngles(this.posX + (double)(headSin * 5.5F * pitchCos), this.posY + (currentPos[1] - neckPos[1]) * 1.0D + (double)(pitchSin * 5.5F), this.posZ - (double)(headCos * 5.5F * pitchCos), 0.0F, 0.0F);

            ClientAttributeInstance tail;
            for(int i = 0; i < 3; ++i) {
               tail = null;
               if(i == 0) {
                  tail = this.tail1;
               }

               if(i == 1) {
                  tail = this.tail2;
               }

               if(i == 2) {
                  tail = this.tail3;
               }

               // Tail segments read entries 12, 14 and 16 ticks back. Each bends by its yaw
               // difference from entry 5 and sits 2, 4 or 6 behind, plus a 1.5 base offset.
               double[] tailPos = this.getHistoryPos(12 + i * 2, 1.0F);
               float tailYaw = this.rotationYaw * (float) Math.PI / 180.0F + this.wrapAngle(tailPos[0] - neckPos[0]) * (float) Math.PI / 180.0F * 1.0F;
               float tailSin = MathUtil.sin(tailYaw);
               float tailCos = MathUtil.cos(tailYaw);
               float baseOffset = 1.5F;
               float segmentOffset = (float)(i + 1) * 2.0F;
               tail.resetPosition();
               tail.setPositionAndAngles(this.posX - (double)((yawSin * baseOffset + tailSin * segmentOffset) * pitchCos), this.posY + (tailPos[1] - neckPos[1]) * 1.0D - (double)((segmentOffset + baseOffset) * pitchSin) + 1.5D, this.posZ + (double)((yawCos * baseOffset + tailCos * segmentOffset) * pitchCos), 0.0F, 0.0F);
            }

            if(!this.world.isRemote) {
               // Non-short-circuit | runs destroyBlocks on both boxes every tick; the result is
               // true if either box hit an unremovable block.
               this.destroyingBlocks = this.destroyBlocks(this.head.getBoundingBox()) | this.destroyBlocks(this.body.getBoundingBox());
            }

         }
      }
   }

   /**
    * A tracked crystal that has died deals 10 explosion damage to the head on the server and is
    * forgotten. A live one heals 1 every 10 ticks up to max. Then, with a 1-in-10 chance per tick,
    * it rescans within 32 blocks and keeps the closest; a scan that finds none clears the field.
    */
   private void findNearestCrystal() {
      if(this.nearestCrystal != null) {
         if(this.nearestCrystal.dead) {
            if(!this.world.isRemote) {
               // Routed through damagePart on the head, so the full 10 is used rather than the
               // reduced amount for other parts.
               this.damagePart(this.head, DamageSource.explosion(null), 10.0F);
            }

            this.nearestCrystal = null;
         } else if(this.ticksExisted % 10 == 0 && this.getHealth() < this.getMaxHealth()) {
            this.setHealth(this.getHealth() + 1.0F);
         }
      }

      if(this.random.nextInt(10) == 0) {
         float range = 32.0F;
         List<EndCrystal> crystals = this.world.getEntitiesOfType(EndCrystal.class, this.getBoundingBox().expand((double)range, (double)range, (double)range));
         EndCrystal closest = null;
         double closestDistSq = Double.MAX_VALUE;
         Iterator<EndCrystal> iterator = crystals.iterator();

         while(iterator.hasNext()) {
            EndCrystal crystal = iterator.next();
            double distSq = crystal.getDistanceSq(this);
            if(distSq < closestDistSq) {
               closestDistSq = distSq;
               closest = crystal;
            }
         }

         this.nearestCrystal = closest;
      }

   }

   /**
    * Pushes each living entity away from the body's horizontal center. The push length is
    * 4/distance plus 0.2 upward: an entity 2 blocks away gets 2 outward.
    */
   private void pushEntities(List<Entity> entities) {
      double centerX = (this.body.getBoundingBox().minX + this.body.getBoundingBox().maxX) / 2.0D;
      double centerZ = (this.body.getBoundingBox().minZ + this.body.getBoundingBox().maxZ) / 2.0D;
      Iterator<Entity> iterator = entities.iterator();

      while(iterator.hasNext()) {
         Entity entity = iterator.next();
         if(entity instanceof LivingEntity) {
            double dx = entity.posX - centerX;
            double dz = entity.posZ - centerZ;
            double distSq = dx * dx + dz * dz;
            entity.addVelocity(dx / distSq * 4.0D, 0.20000000298023224D, dz / distSq * 4.0D);
         }
      }

   }

   /**
    * Each living entity in the head box takes 10 damage on every tick the box overlaps it.
    */
   private void attackEntities(List<Entity> entities) {
      for(int i = 0; i < entities.size(); ++i) {
         Entity entity = entities.get(i);
         if(entity instanceof LivingEntity) {
            entity.damage(DamageSource.mobAttack(this), 10.0F);
            this.applyHitEffects(this, entity);
         }
      }

   }

   private void pickNewTarget() {
      this.targetInvalid = false;
      // Spectators are removed from a Guava copy, so the world's own player list is left
      // untouched.
      List<Player> players = Lists.newArrayList(this.world.players);
      Iterator<Player> iterator = players.iterator();

      while(iterator.hasNext()) {
         if(iterator.next().isSpectator()) {
            iterator.remove();
         }
      }

      // Half the time, when any non-spectator exists, a random player becomes the target.
      // Otherwise a random point is drawn with x and z in [-60, 60) around the origin and y in
      // [70, 120), redrawn until it is more than 10 blocks from the dragon.
      if(this.random.nextInt(2) == 0 && !players.isEmpty()) {
         // Only the entity is stored here; tick copies its position into targetX/Y/Z on the next
         // server tick.
         this.targetEntity = (Entity)players.get(this.random.nextInt(players.size()));
      } else {
         boolean farEnough;
         do {
            this.targetX = 0.0D;
            this.targetY = 70.0F + this.random.nextFloat() * 50.0F;
            this.targetZ = 0.0D;
            this.targetX += (double)(this.random.nextFloat() * 120.0F - 60.0F);
            this.targetZ += (double)(this.random.nextFloat() * 120.0F - 60.0F);
            double dx = this.posX - this.targetX;
            double dy = this.posY - this.targetY;
            double dz = this.posZ - this.targetZ;
            farEnough = dx * dx + dy * dy + dz * dz > 100.0D;
         } while(!farEnough);

         this.targetEntity = null;
      }

   }

   private float wrapAngle(double angle) {
      return (float)MathUtil.wrapDegrees(angle);
   }

   // returns whether the box touched a block that could not be removed
   private boolean destroyBlocks(BoundingBox box) {
      // Flooring both corners covers every block the box touches, e.g. a box from 2.5 to 5.5 scans
      // blocks 2 through 5 inclusive.
      int minX = MathUtil.floor(box.minX);
      int minY = MathUtil.floor(box.minY);
      int minZ = MathUtil.floor(box.minZ);
      int maxX = MathUtil.floor(box.maxX);
      int maxY = MathUtil.floor(box.maxY);
      int maxZ = MathUtil.floor(box.maxZ);
      boolean blocked = false;
      boolean destroyed = false;

      for(int x = minX; x <= maxX; ++x) {
         for(int y = minY; y <= maxY; ++y) {
            for(int z = minZ; z <= maxZ; ++z) {
               BlockPos pos = new BlockPos(x, y, z);
               Block block = this.world.getBlockState(pos).getBlock();
               if(block.getMaterial() != Material.AIR) {
                  // Air is skipped. The listed blocks, and any block while mobGriefing is false,
                  // count as blocked instead of being removed.
                  if(block != Blocks.BARRIER && block != Blocks.OBSIDIAN && block != Blocks.END_STONE && block != Blocks.BEDROCK && block != Blocks.COMMAND_BLOCK && this.world.getGameRules().getBoolean("mobGriefing")) {
                     // setBlockToAir is placed before the ||, so it runs for every block.
                     // destroyed records whether any call succeeded, which adds one particle at a
                     // random point in the box.
                     destroyed = this.world.setBlockToAir(pos) || destroyed;
                  } else {
                     blocked = true;
                  }
               }
            }
         }
      }

      if(destroyed) {
         double particleX = box.minX + (box.maxX - box.minX) * this.random.nextFloat();
         double particleY = box.minY + (box.maxY - box.minY) * this.random.nextFloat();
         double particleZ = box.minZ + (box.maxZ - box.minZ) * this.random.nextFloat();
         this.world.spawnParticle(ParticleType.EXPLOSION_LARGE, particleX, particleY, particleZ, 0.0D, 0.0D, 0.0D, new int[0]);
      }

      return blocked;
   }

   @Override
   public boolean damagePart(ClientAttributeInstance part, DamageSource source, float amount) {
      if(part != this.head) {
         amount = amount / 4.0F + 1.0F;
      }

      float yawRad = this.rotationYaw * (float) Math.PI / 180.0F;
      float yawSin = MathUtil.sin(yawRad);
      float yawCos = MathUtil.cos(yawRad);
      this.targetX = this.posX + (double)(yawSin * 5.0F) + (double)((this.random.nextFloat() - 0.5F) * 2.0F);
      this.targetY = this.posY + (double)(this.random.nextFloat() * 3.0F) + 1.0D;
      this.targetZ = this.posZ - (double)(yawCos * 5.0F) + (double)((this.random.nextFloat() - 0.5F) * 2.0F);
      this.targetEntity = null;
      if(source.getEntity() instanceof Player || source.isExplosion()) {
         this.applyDamage(source, amount);
      }

      return true;
   }

   @Override
   public boolean damage(DamageSource source, float amount) {
      if(source instanceof Damageable && ((Damageable)source).isThornsDamage()) {
         this.applyDamage(source, amount);
      }

      return false;
   }

   /**
    * Calls the LivingEntity implementation directly, skipping this class's filtering override of
    * damage.
    */
   protected boolean applyDamage(DamageSource source, float amount) {
      return super.damage(source, amount);
   }

   public void onDeath() {
      this.setDead();
   }

   /**
    * deathTicks starts at 1. Ticks 180 to 200 show huge explosions. On the server, every fifth
    * tick after 150 (155 through 200, ten times) drops 1000 experience while doMobLoot is on, and
    * tick 1 plays a world event. The body rises 0.1 and spins 20 degrees each tick. Tick 200 adds
    * 2000 more, builds the portal and removes the dragon.
    */
   protected void updateDeath() {
      ++this.deathTicks;
      if(this.deathTicks >= 180 && this.deathTicks <= 200) {
         float offsetX = (this.random.nextFloat() - 0.5F) * 8.0F;
         float offsetY = (this.random.nextFloat() - 0.5F) * 4.0F;
         float offsetZ = (this.random.nextFloat() - 0.5F) * 8.0F;
         this.world.spawnParticle(ParticleType.EXPLOSION_HUGE, this.posX + (double)offsetX, this.posY + 2.0D + (double)offsetY, this.posZ + (double)offsetZ, 0.0D, 0.0D, 0.0D, new int[0]);
      }

      boolean dropLoot = this.world.getGameRules().getBoolean("doMobLoot");
      if(!this.world.isRemote) {
         if(this.deathTicks > 150 && this.deathTicks % 5 == 0 && dropLoot) {
            int remainingXp = 1000;
            while(remainingXp > 0) {
               int orbValue = ExperienceOrb.getSplitValue(remainingXp);
               remainingXp -= orbValue;
               this.world.spawnEntity(new ExperienceOrb(this.world, this.posX, this.posY, this.posZ, orbValue));
            }
         }

         if(this.deathTicks == 1) {
            // Runs only on the first death tick, since deathTicks is incremented before this
            // check.
            this.world.playEvent(1018, new BlockPos(this), 0);
         }
      }

      this.move(0.0D, 0.10000000149011612D, 0.0D);
      this.rotationYaw += 20.0F;
      this.renderYaw = this.rotationYaw;
      // Tick 200 also passed the every-five check above, so that tick drops 3000 experience in
      // total.
      if(this.deathTicks == 200 && !this.world.isRemote) {
         if(dropLoot) {
            int remainingXp = 2000;
            while(remainingXp > 0) {
               int orbValue = ExperienceOrb.getSplitValue(remainingXp);
               remainingXp -= orbValue;
               this.world.spawnEntity(new ExperienceOrb(this.world, this.posX, this.posY, this.posZ, orbValue));
            }
         }

         // The portal is built at height 64 below the dragon's current x and z, wherever it has
         // drifted.
         this.generatePortal(new BlockPos(this.posX, 64.0D, this.posZ));
         this.setDead();
      }

   }

   /**
    * Covers columns within 3.5 blocks (12.25 = 3.5²) of center. Layer -1 gets bedrock within 2.5
    * (6.25 = 2.5²); layer 0 gets a bedrock ring outside 2.5 with portal inside; layers 1 to 32
    * become air. For example, offset (3,0) at 9 is ring, (2,1) at 5 is portal, and (3,2) at 13 is
    * left alone.
    */
   private void generatePortal(BlockPos center) {
      int radius = 4;
      double outerRadiusSq = 12.25D;
      double innerRadiusSq = 6.25D;

      for(int dy = -1; dy <= 32; ++dy) {
         for(int dx = -radius; dx <= radius; ++dx) {
            for(int dz = -radius; dz <= radius; ++dz) {
               double distSq = (double)(dx * dx + dz * dz);
               if(distSq <= outerRadiusSq) {
                  BlockPos pos = center.add(dx, dy, dz);
                  if(dy < 0) {
                     if(distSq <= innerRadiusSq) {
                        this.world.setBlockState(pos, Blocks.BEDROCK.getDefaultState());
                     }
                  } else if(dy > 0) {
                     this.world.setBlockState(pos, Blocks.AIR.getDefaultState());
                  } else if(distSq > innerRadiusSq) {
                     this.world.setBlockState(pos, Blocks.BEDROCK.getDefaultState());
                  } else {
                     this.world.setBlockState(pos, Blocks.END_PORTAL.getDefaultState());
                  }
               }
            }
         }
      }

      // These run after the loop, so they replace the portal block at center with the middle
      // column: bedrock at center, below it, and at getNeighbor(2) and (3), four torches around
      // getNeighbor(2), and the egg at getNeighbor(4).
      this.world.setBlockState(center, Blocks.BEDROCK.getDefaultState());
      this.world.setBlockState(center.getBelow(), Blocks.BEDROCK.getDefaultState());
      BlockPos torchLevel = center.getNeighbor(2);
      this.world.setBlockState(torchLevel, Blocks.BEDROCK.getDefaultState());
      this.world.setBlockState(torchLevel.getSouth(), Blocks.TORCH.getDefaultState().withProperty(TorchBlock.facingProperty, Direction.SOUTH));
      this.world.setBlockState(torchLevel.getWest(), Blocks.TORCH.getDefaultState().withProperty(TorchBlock.facingProperty, Direction.WEST));
      this.world.setBlockState(torchLevel.getNorth(), Blocks.TORCH.getDefaultState().withProperty(TorchBlock.facingProperty, Direction.NORTH));
      this.world.setBlockState(torchLevel.getEast(), Blocks.TORCH.getDefaultState().withProperty(TorchBlock.facingProperty, Direction.EAST));
      this.world.setBlockState(center.getNeighbor(3), Blocks.BEDROCK.getDefaultState());
      this.world.setBlockState(center.getNeighbor(4), Blocks.DRAGON_EGG.getDefaultState());
   }

   /**
    * Left empty, so nothing happens when this is called for the dragon.
    */
   protected void checkDespawn() {
   }

   /**
    * Returns the live parts array itself, not a copy.
    */
   public Entity[] getParts() {
      return this.parts;
   }

   public boolean isMultipart() {
      return true;
   }

   @Override
   public World getWorld() {
      return this.world;
   }

   protected String getAmbientSound() {
      return "mob.enderdragon.growl";
   }

   protected String getHurtSound() {
      return "mob.enderdragon.hit";
   }

   protected float getSoundVolume() {
      return 5.0F;
   }
}
