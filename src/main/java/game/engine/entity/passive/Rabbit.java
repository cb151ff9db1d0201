/*
 * Defines a hopping mob whose ground movement happens in discrete jumps. Each AI tick,
 * updateAITasks picks a JumpState, faces the move target or next path point and calls startJump,
 * which sets navigator and move-helper speed from the state's multiplier and arms a tick counter
 * that onLivingUpdate advances. The custom MoveHelper zeroes speed while the mob is active but not
 * jumping, so travel comes from jumps. The type lives in watched byte slot 18; type 99 swaps the
 * target-finding goal for a melee chase and adds targeting. A garden goal walks to farmland under
 * grown carrots, eats one and starts a randomly decremented cooldown.
 */
package game.engine.entity.passive;

import game.core.block.Block;
import game.engine.block.BlockCarrot;
import game.core.block.state.BlockState;
import game.core.entity.AgeableMob;
import game.core.entity.Entity;
import game.engine.entity.GroupData;
import game.core.entity.LivingEntity;
import game.base.entity.SharedAttributes;
import client.game.entity.goal.TemptGoal;
import client.game.entity.goal.FloatGoal;
import app.game.entity.goal.FollowTargetGoal;
import game.base.entity.ai.WatchClosestTask;
import core.game.entity.ai.WanderGoal;
import game.core.entity.goal.MoveToPosGoal;
import game.core.entity.ai.TargetGoal;
import game.core.entity.ai.CallForHelpGoal;
import game.engine.entity.ai.MoveToBlockGoal;
import game.core.entity.ai.JumpControl;
import app.game.entity.ai.NearestTargetGoal;
import client.game.entity.goal.MeleeAttackGoal;
import game.core.entity.player.Player;
import client.game.init.Blocks;
import __i.__s.__i.Items;
import client.game.item.Item;
import client.game.item.ItemStack;
import game.core.nbt.CompoundTag;
import game.core.pathfinding.Path;
import client.game.pathfinder.GroundPathNavigation;
import game.core.util.BlockPos;
import game.core.util.DamageSource;
import game.core.util.MathHelper;
import game.core.util.ParticleType;
import client.game.util.Translator;
import game.core.util.Vec3;
import game.core.entity.animal.LoveAnimal;
import game.core.world.World;
import client.game.entity.passive.TameableMob;

public class Rabbit extends LoveAnimal
{
	/**
	 * Each constant holds a speed multiplier used by setJumping, a height returned by
	 * getJumpFactor, a duration used as attack cooldown and a cooldown that startJump stores as
	 * the jump length.
	 */
	enum JumpState
	{
		NONE(0F, 0F, 30, 1),
		HOP(0.8F, 0.2F, 20, 10),
		STEP(1F, 0.45F, 14, 14),
		SPRINT(1.75F, 0.4F, 1, 8),
		ATTACK(2F, 0.7F, 7, 8);

		private final float speedMultiplier;
		private final float height;
		private final int duration;
		private final int cooldown;

		private JumpState(float speedMultiplier, float height, int duration, int cooldown)
		{
			this.speedMultiplier = speedMultiplier;
			this.height = height;
			this.duration = duration;
			this.cooldown = cooldown;
		}

		public float getSpeedMultiplier()
		{
			return this.speedMultiplier;
		}

		public float getHeight()
		{
			return this.height;
		}

		/**
		 * Returns duration; getAttackCooldownTicks loads this into attackCooldown, e.g. 20 ticks
		 * in HOP, 7 in ATTACK.
		 */
		public int getCooldownTicks()
		{
			return this.duration;
		}

		/**
		 * startJump uses this as jumpDuration, so a SPRINT jump counts 8 ticks in onLivingUpdate.
		 */
		public int getCooldown()
		{
			return this.cooldown;
		}
	}

	/**
	 * Kept so setRabbitType can remove this goal when the type becomes 99.
	 */
	private FindTargetGoal<TameableMob> findGoal;
	/**
	 * jumpTicks counts up to jumpDuration in onLivingUpdate, and both return to zero once equal.
	 */
	private int jumpTicks = 0;
	private int jumpDuration = 0;
	/**
	 * Mirrors the last flag passed to setJumping; MoveHelper reads it through isJumping to decide
	 * whether to stop motion.
	 */
	private boolean jumping = false;
	/**
	 * isActive as of the previous AI tick, letting updateAITasks detect the first active tick.
	 */
	private boolean hadTarget = false;
	/**
	 * Ticks before another path or attack jump may start; decremented once per AI tick.
	 */
	private int attackCooldown = 0;
	private JumpState jumpState = JumpState.HOP;
	/**
	 * Positive after eating a carrot; canTakeCarrot blocks raids until it falls back to zero.
	 */
	private int moreCarrotTicks = 0;
	private Player lastTarget = null;

	public Rabbit(World world)
	{
		super(world);
		this.setSize(0.6F, 0.7F);
		// updateAITasks and the jump-pending helpers cast jumpHelper to Rabbit.JumpHelper, so it
		// must stay that type.
		this.jumpHelper = new Rabbit.JumpHelper(this);
		this.moveHelper = new Rabbit.MoveHelper(this);
		((GroundPathNavigation)this.getNavigator()).setBreakDoors(true);
		this.lookHelper.setLookDistance(2.5F);
		this.goalSelector.addGoal(1, new FloatGoal(this));
		this.goalSelector.addGoal(1, new Rabbit.JumpGoal(this, 1.33D));
		this.goalSelector.addGoal(2, new TemptGoal(this, 1.0D, Items.TEMPT_ITEM_A, false));
		this.goalSelector.addGoal(2, new TemptGoal(this, 1.0D, Items.TEMPT_ITEM_B, false));
		this.goalSelector.addGoal(2, new TemptGoal(this, 1.0D, Item.fromItem(Blocks.TEMPT_ITEM_C), false));
		this.goalSelector.addGoal(3, new FollowTargetGoal(this, 0.8D));
		this.goalSelector.addGoal(5, new Rabbit.RaidGardenGoal(this));
		this.goalSelector.addGoal(5, new WanderGoal(this, 0.6D));
		this.goalSelector.addGoal(11, new WatchClosestTask(this, Player.class, 10.0F));
		this.findGoal = new Rabbit.FindTargetGoal<TameableMob>(this, TameableMob.class, 16.0F, 1.33D, 1.33D);
		this.goalSelector.addGoal(4, this.findGoal);
		// Starts at zero speed so nothing moves until a jump sets speed.
		this.setSpeed(0.0D);
	}

	protected float getJumpFactor()
	{
		// Uses a fixed 0.5 when the move target is more than half a block above the feet,
		// otherwise the state's height, e.g. 0.2 in HOP.
		return this.moveHelper.isUpdating() && this.moveHelper.getTargetY() > this.posY + 0.5D ? 0.5F : this.jumpState.getHeight();
	}

	public void setJumpState(Rabbit.JumpState state)
	{
		this.jumpState = state;
	}

	public float getJumpCompletion(float rest)
	{
		// Fraction of the current jump; jumpTicks 4, rest 0.5 and jumpDuration 9 give 0.5, and 0
		// when no jump runs.
		return this.jumpDuration == 0 ? 0.0F : ((float)this.jumpTicks + rest) / (float)this.jumpDuration;
	}

	public void setSpeed(double speed)
	{
		this.getNavigator().setSpeed(speed);
		// Re-sets the move helper's existing target so only its speed changes.
		this.moveHelper.setTarget(this.moveHelper.getTargetX(), this.moveHelper.getTargetY(), this.moveHelper.getTargetZ(), speed);
	}

	public void setJumping(boolean active, JumpState state)
	{
		super.setJumping(active);

		// Stopping drops ATTACK back to HOP; starting sets speed to 1.5 times the multiplier, e.g.
		// 1.5 * 1.75 = 2.625 for SPRINT, and plays the hop sound with pitch near 0.8.
		if (!active)
		{
			if (this.jumpState == JumpState.ATTACK)
				this.jumpState = JumpState.HOP;
		}
		else
		{
			this.setSpeed(1.5D * state.getSpeedMultiplier());
			this.playSound(this.getJumpSound(), this.getSoundVolume(), ((this.rand.nextFloat() - this.rand.nextFloat()) * 0.2F + 1.0F) * 0.8F);
		}

		this.jumping = active;
	}

	public void startJump(JumpState state)
	{
		this.setJumping(true, state);
		// Counters reset after setJumping so onLivingUpdate counts from zero and broadcasts status
		// 1 on the jump's first tick.
		this.jumpDuration = state.getCooldown();
		this.jumpTicks = 0;
	}

	public boolean isJumping()
	{
		return this.jumping;
	}

	@Override
	protected void entityInit()
	{
		super.entityInit();
		// Registers slot 18 with 0; getRabbitType and setRabbitType read and write it, so it must
		// exist before any type is set.
		this.dataWatcher.addObject(18, Byte.valueOf((byte)0));
	}

	@Override
	public void updateAITasks()
	{
		// Move speed above 0.8 selects SPRINT; otherwise HOP, except ATTACK is kept until
		// setJumping(false) clears it.
		if (this.moveHelper.getSpeed() > 0.8D)
		{
			this.setJumpState(JumpState.SPRINT);
		}
		else if (this.jumpState != JumpState.ATTACK)
		{
			this.setJumpState(JumpState.HOP);
		}

		if (this.attackCooldown > 0)
			this.attackCooldown--;

		if (this.moreCarrotTicks > 0)
		{
			// Subtracts 0, 1 or 2 per tick, so the 100-tick carrot cooldown lasts about 100 ticks
			// on average, clamped at zero.
			this.moreCarrotTicks -= this.rand.nextInt(3);

			if (this.moreCarrotTicks < 0)
				this.moreCarrotTicks = 0;
		}

		if (this.isActive)
		{
			// On the first active tick after an inactive one, stops jumping, reloads
			// attackCooldown from the current state and clears the pending flag.
			if (!this.hadTarget)
			{
				this.setJumping(false, JumpState.NONE);
				this.resetAndClear();
			}

			// Only type 99 leaps, and only at a target closer than 4 blocks (squared distance
			// below 16) once attackCooldown has run out.
			if (this.getRabbitType() == 99 && this.attackCooldown == 0)
			{
				LivingEntity target = this.getAttackTarget();

				if (target != null && this.getDistanceSq(target) < 16.0D)
				{
					this.faceTarget(target.posX, target.posZ);
					this.moveHelper.setTarget(target.posX, target.posY, target.posZ, this.moveHelper.getSpeed());
					this.startJump(JumpState.ATTACK);
					this.hadTarget = true;
				}
			}

			Rabbit.JumpHelper jumpHelperRef = (Rabbit.JumpHelper)this.jumpHelper;

			// With no jump running and a move target set, aims at the next path point if the path
			// is unfinished, else at the move target, then jumps in the current state.
			if (!jumpHelperRef.isJumping())
			{
				if (this.moveHelper.isUpdating() && this.attackCooldown == 0)
				{
					Path path = this.lookHelper.getPath();
					Vec3 target = new Vec3(this.moveHelper.getTargetX(), this.moveHelper.getTargetY(), this.moveHelper.getTargetZ());

					if (path != null && path.getCurrentPathIndex() < path.getCurrentPathLength())
						target = path.createPath(this);

					this.faceTarget(target.xCoord, target.zCoord);
					this.startJump(this.jumpState);
				}
			}
			else if (!jumpHelperRef.isJumpReady())
			{
				this.setJumpPending();
			}
		}

		// Stored for the next tick's first-active check.
		this.hadTarget = this.isActive;
	}

	private void faceTarget(double x, double z)
	{
		// Converts the horizontal offset to yaw in degrees; a target straight along +z gives atan2
		// of 90 degrees, minus 90, so yaw 0.
		this.rotationYaw = (float)(MathHelper.atan2(z - this.posZ, x - this.posX) * 180D / Math.PI) - 90.0F;
	}

	private void setJumpPending()
	{
		((Rabbit.JumpHelper)this.jumpHelper).setJumpReady(true);
	}

	private void clearJumpPending()
	{
		((Rabbit.JumpHelper)this.jumpHelper).setJumpReady(false);
	}

	private void resetAttackCooldown()
	{
		// Loads the state's duration, e.g. 20 ticks in HOP.
		this.attackCooldown = this.getAttackCooldownTicks();
	}

	private void resetAndClear()
	{
		this.resetAttackCooldown();
		this.clearJumpPending();
	}

	@Override
	public void onLivingUpdate()
	{
		super.onLivingUpdate();

		// On the server the first counted tick sends status 1, which handleStatusUpdate turns into
		// particles and a 10-tick jump on clients; once the counter reaches a nonzero duration
		// both reset, ending the jump.
		if (this.jumpTicks != this.jumpDuration)
		{
			if (this.jumpTicks == 0 && !this.world.isRemote)
			{
				this.world.setEntityState(this, (byte)1);
			}

			++this.jumpTicks;
		}
		else if (this.jumpDuration != 0)
		{
			this.jumpTicks = 0;
			this.jumpDuration = 0;
		}
	}

	@Override
	protected void applyEntityAttributes()
	{
		super.applyEntityAttributes();
		this.getEntityAttribute(SharedAttributes.MAX_HEALTH).setBaseValue(10.0D);
		this.getEntityAttribute(SharedAttributes.MOVEMENT_SPEED).setBaseValue(0.30000001192092896D);
	}

	/**
	 * Writes subclass entity data to NBT.
	 */
	@Override
	public void writeEntityToNBT(CompoundTag tag)
	{
		super.writeEntityToNBT(tag);
		// readEntityFromNBT restores the type through setRabbitType, so a saved type 99 re-adds
		// its hostile goals on load.
		tag.setInt("RabbitType", this.getRabbitType());
		tag.setInt("MoreCarrotTicks", this.moreCarrotTicks);
	}

	/**
	 * Reads subclass entity data from NBT.
	 */
	@Override
	public void readEntityFromNBT(CompoundTag tag)
	{
		super.readEntityFromNBT(tag);
		this.setRabbitType(tag.getInt("RabbitType"));
		this.moreCarrotTicks = tag.getInt("MoreCarrotTicks");
	}

	protected String getJumpSound()
	{
		return "mob.rabbit.hop";
	}

	protected String getLivingSound()
	{
		return "mob.rabbit.idle";
	}

	protected String getHurtSound()
	{
		return "mob.rabbit.hurt";
	}

	protected String getDeathSound()
	{
		return "mob.rabbit.death";
	}

	public boolean attackEntityAsMob(Entity target)
	{
		// Type 99 deals 8 damage with an attack sound; every other type deals 3.
		if (this.getRabbitType() == 99)
		{
			this.playSound("mob.attack", 1.0F, (this.rand.nextFloat() - this.rand.nextFloat()) * 0.2F + 1.0F);
			return target.attackEntityFrom(DamageSource.causeMobDamage(this), 8.0F);
		}
		else
		{
			return target.attackEntityFrom(DamageSource.causeMobDamage(this), 3.0F);
		}
	}

	@Override
	public int getExpReward(Player player)
	{
		return this.getRabbitType() == 99 ? 8 : super.getExpReward(player);
	}

	/**
	 * Called when the entity is attacked.
	 */
	@Override
	public boolean attackEntityFrom(DamageSource source, float amount)
	{
		// Sources accepted by isInvulnerableSource deal nothing and report false.
		return this.isInvulnerableSource(source) ? false : super.attackEntityFrom(source, amount);
	}

	protected void dropInitialItem()
	{
		this.dropItemStack(new ItemStack(Items.BASE_DROP, 1), 0F);
	}

	protected void dropLoot(boolean recentlyHit, int lootingLevel)
	{
		// 0 or 1 plus 0 to lootingLevel common drops, e.g. 0 to 3 at looting 2; then 0 or 1 meat
		// item, cooked if the rabbit is burning.
		int count = this.rand.nextInt(2) + this.rand.nextInt(1 + lootingLevel);

		for (int i = 0; i < count; ++i)
		{
			this.dropItem(Items.DROP_COMMON, 1);
		}

		count = this.rand.nextInt(2);

		for (int i = 0; i < count; ++i)
		{
			if (this.isBurning())
			{
				this.dropItem(Items.DROP_COOKED, 1);
			}
			else
			{
				this.dropItem(Items.DROP_RAW, 1);
			}
		}
	}

	private boolean isValidTarget(Item type)
	{
		// Accepts only the three tempt items given to the constructor's TemptGoals.
		if (type != Items.TEMPT_ITEM_A && type != Items.TEMPT_ITEM_B && type != Item.fromItem(Blocks.TEMPT_ITEM_C))
		{
			return false;
		}

		return true;
	}

	public Rabbit makeChild(AgeableMob mate)
	{
		Rabbit child = new Rabbit(this.world);

		// With a Rabbit mate the child takes either parent's type at even odds; otherwise it keeps
		// type 0 from entityInit.
		if (mate instanceof Rabbit)
			child.setRabbitType(this.rand.nextBoolean() ? this.getRabbitType() : ((Rabbit)mate).getRabbitType());

		return child;
	}

	@Override
	public boolean isBreedingFood(ItemStack stack)
	{
		if (stack != null && this.isValidTarget(stack.getItem()))
			return true;

		return false;
	}

	public int getRabbitType()
	{
		// Read back as a signed byte, so a type above 127 passed to setRabbitType returns
		// negative.
		return this.dataWatcher.getWatchableObjectByte(18);
	}

	public void setRabbitType(int type)
	{
		if (type == 99)
		{
			this.goalSelector.removeTask(this.findGoal);
			this.goalSelector.addGoal(4, new Rabbit.RabbitChaseGoal(this));
			this.targetSelector.addGoal(1, new CallForHelpGoal(this, false, new Class[0]));
			this.targetSelector.addGoal(2, new TargetGoal(this, Player.class, true));
			this.targetSelector.addGoal(2, new TargetGoal(this, TameableMob.class, true));

			// Uses the translated name unless a custom name is already set.
			if (!this.hasCustomName())
			{
				this.setCustomNameTag(Translator.translate("entity.KillerBunny.name"));
			}
		}

		this.dataWatcher.updateObject(18, Byte.valueOf((byte)type));
	}

	@Override
	public Object onInitialSpawn(float difficulty, Object data)
	{
		// The first rabbit of a spawn group rolls a type from 0 to 5 and stores it in new group
		// data; later members reuse it and get addAge(-24000).
		data = super.onInitialSpawn(difficulty, (GroupData)data);
		int type = this.rand.nextInt(6);
		boolean typeSet = false;

		if (data instanceof Rabbit.RabbitGroupData)
		{
			type = ((Rabbit.RabbitGroupData)data).variant;
			typeSet = true;
		}
		else
		{
			data = new Rabbit.RabbitGroupData(type);
		}

		this.setRabbitType(type);

		if (typeSet)
		{
			this.addAge(-24000);
		}

		return (GroupData)data;
	}

	private boolean canTakeCarrot()
	{
		if (this.moreCarrotTicks == 0)
			return true;

		return false;
	}

	protected int getAttackCooldownTicks()
	{
		// The state's duration, so a reset in HOP gives 20 ticks and in ATTACK 7.
		return this.jumpState.getCooldownTicks();
	}

	protected void spawnCarrotParticles()
	{
		// Spawns one particle at a random point inside the bounding box with carrot block data,
		// then starts the 100-tick raid cooldown.
		this.world.spawnParticle(ParticleType.PARTICLE_TYPE, this.posX + (double)(this.rand.nextFloat() * this.width * 2.0F) - (double)this.width, this.posY + 0.5D + (double)(this.rand.nextFloat() * this.height), this.posZ + (double)(this.rand.nextFloat() * this.width * 2.0F) - (double)this.width, 0.0D, 0.0D, 0.0D, new int[] {Block.encode(Blocks.CARROTS.getItem(7))});
		this.moreCarrotTicks = 100;
	}

	@Override
	public void handleStatusUpdate(byte status)
	{
		// Status 1 comes from onLivingUpdate at a server jump's start; here it shows jump
		// particles and runs a 10-tick jump for animation.
		if (status == 1)
		{
			this.spawnJumpParticles();
			this.jumpDuration = 10;
			this.jumpTicks = 0;
		}
		else
		{
			super.handleStatusUpdate(status);
		}
	}

	/**
	 * Wraps NearestTargetGoal with a rabbit reference; the constructor creates it for TameableMob
	 * with range 16.
	 */
	static class FindTargetGoal<T extends Entity> extends NearestTargetGoal<T>
	{
		private Rabbit rabbit;

		public FindTargetGoal(Rabbit rabbit, Class<T> targetClass, float range, double speed, double speed2)
		{
			super(rabbit, targetClass, range, speed, speed2);
			this.rabbit = rabbit;
		}

		/**
		 * Updates the task
		 */
		@Override
		public void updateTask()
		{
			super.updateTask();
		}
	}

	static class JumpGoal extends MoveToPosGoal
	{
		private Rabbit rabbit;

		public JumpGoal(Rabbit rabbit, double speed)
		{
			super(rabbit, speed);
			this.rabbit = rabbit;
		}

		@Override
		public void updateTask()
		{
			super.updateTask();
			// Pushes the goal's speed through setSpeed so navigator and move helper agree after
			// the base update.
			this.rabbit.setSpeed(this.speed);
		}
	}

	static class MoveHelper extends game.core.entity.ai.MoveHelper
	{
		private Rabbit rabbit;

		public MoveHelper(Rabbit rabbit)
		{
			super(rabbit);
			this.rabbit = rabbit;
		}

		@Override
		public void update()
		{
			// Zeroes speed whenever the rabbit is active but not jumping, so travel only comes
			// from startJump's speed.
			if (this.rabbit.isActive && !this.rabbit.isJumping())
			{
				this.rabbit.setSpeed(0.0D);
			}

			super.update();
		}
	}

	static class RabbitChaseGoal extends MeleeAttackGoal
	{
		public RabbitChaseGoal(Rabbit rabbit)
		{
			super(rabbit, LivingEntity.class, 1.4D, true);
		}

		protected double getAttackReachSqr(LivingEntity target)
		{
			// Squared reach is 4 plus the target's width, e.g. 4.6 for a 0.6-wide target, about
			// 2.1 blocks.
			return (double)(4.0F + target.width);
		}
	}

	/**
	 * Spawn group data holding the rabbit type shared by the group.
	 */
	public static class RabbitGroupData implements GroupData
	{
		/**
		 * Type given to every rabbit spawned with this group data.
		 */
		public int variant;

		public RabbitGroupData(int variant)
		{
			this.variant = variant;
		}
	}

	static class RaidGardenGoal extends MoveToBlockGoal
	{
		private final Rabbit rabbit;
		/**
		 * canEatCarrot is sampled when the run delay has expired; isEating is set by shouldMoveTo
		 * when a grown carrot is chosen and keeps the goal running.
		 */
		private boolean canEatCarrot;
		private boolean isEating = false;

		public RaidGardenGoal(Rabbit rabbit)
		{
			super(rabbit, 0.699999988079071D, 16);
			this.rabbit = rabbit;
		}

		@Override
		public boolean shouldExecute()
		{
			// Game rules and carrot cooldown are checked only once the delay has expired; with
			// mobGriefing off it returns false there.
			if (this.runDelay <= 0)
			{
				if (!this.rabbit.world.getGameRules().getBoolean("mobGriefing"))
				{
					return false;
				}

				this.isEating = false;
				this.canEatCarrot = this.rabbit.canTakeCarrot();
			}

			return super.shouldExecute();
		}

		@Override
		public boolean continueExecuting()
		{
			// Continues only while a carrot is claimed and the base goal continues.
			if (this.isEating && super.continueExecuting())
				return true;

			return false;
		}

		/**
		 * Execute a one shot task or start executing a continuous task
		 */
		@Override
		public void startExecuting()
		{
			super.startExecuting();
		}

		/**
		 * Resets the task
		 */
		@Override
		public void resetTask()
		{
			super.resetTask();
		}

		/**
		 * Updates the task
		 */
		@Override
		public void updateTask()
		{
			super.updateTask();
			this.rabbit.getLookHelper().setLookAt((double)this.destination.getX() + 0.5D, (double)(this.destination.getY() + 1), (double)this.destination.getZ() + 0.5D, 10.0F, (float)this.rabbit.getVerticalFaceSpeed());

			// Above the farmland, a carrot at age 7 is set to air, destroyBlock is called and the
			// raid cooldown starts; either way isEating clears and a 10-tick delay follows, ending
			// the goal.
			if (this.getIsAboveDestination())
			{
				World world = this.rabbit.world;
				BlockPos pos = this.destination.up();
				BlockState state = world.getBlockState(pos);
				Block block = state.getBlock();

				if (this.isEating && block instanceof BlockCarrot && ((Integer)state.getValue(BlockCarrot.AGE)).intValue() == 7)
				{
					world.setBlockState(pos, Blocks.AIR.getDefaultState(), 2);
					world.destroyBlock(pos, true);
					this.rabbit.spawnCarrotParticles();
				}

				this.isEating = false;
				this.runDelay = 10;
			}
		}

		protected boolean shouldMoveTo(World world, BlockPos pos)
		{
			// Accepts farmland only when the block above is a carrot at age 7, raiding is allowed
			// and no carrot is claimed yet; accepting sets isEating so later positions are
			// refused.
			Block block = world.getBlockState(pos).getBlock();

			if (block == Blocks.FARMLAND)
			{
				pos = pos.up();
				BlockState state = world.getBlockState(pos);
				block = state.getBlock();

				if (block instanceof BlockCarrot && ((Integer)state.getValue(BlockCarrot.AGE)).intValue() == 7 && this.canEatCarrot && !this.isEating)
				{
					this.isEating = true;
					return true;
				}
			}

			return false;
		}
	}

	public class JumpHelper extends  JumpControl
	{
		private Rabbit rabbit;
		private boolean jumpReady = false;

		public JumpHelper(Rabbit rabbit)
		{
			super(rabbit);
			this.rabbit = rabbit;
		}

		public boolean isJumping()
		{
			return jumping;
		}

		public boolean isJumpReady()
		{
			return jumpReady;
		}

		public void setJumpReady(boolean ready)
		{
			jumpReady = ready;
		}

		/**
		 * When the base control has flagged a jump, performs one STEP jump and clears the flag, so
		 * each request yields one jump.
		 */
		public void updateJump()
		{
			if (this.jumping)
			{
				this.rabbit.startJump(JumpState.STEP);
				this.jumping = false;
			}
		}
	}
}
