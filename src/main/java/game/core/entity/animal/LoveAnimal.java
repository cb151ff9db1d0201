/*
 * Adds a timed "love" state to breedable mobs. Feeding the breeding item to an age-zero mob that
 * isn't already in love starts a 600-tick countdown, records the feeding player and sends entity
 * event 18. livingTick counts the countdown down and emits particles, while damage or any nonzero
 * age clears it. The countdown is saved under "InLove", and canMateWith pairs two in-love mobs of
 * the same concrete class.
 */
package game.core.entity.animal;

import game.core.util.DamageSource;
import game.core.util.ParticleType;

public abstract class LoveAnimal extends
		game.core.entity.AgeableMob
		implements Animal {
	/**
	 * Only canSpawn reads this; getBlockPathWeight compares against GRASS directly.
	 */
	protected game.core.block.Block loveMaterial = client.game.init.Blocks.GRASS;

    /**
     * Remaining love ticks; any positive value means in love.
     */
    private int loveTicks;
	private game.core.entity.player.Player loveCause;

	public LoveAnimal(game.core.world.World type) {
		super(type);

	}

	@Override
	protected void updateAi() {

		// Love exists only at age zero, so a child or a mob still on breeding cooldown loses it
		// here.
		if (getAge() != 0)
			loveTicks = 0;

		super.updateAi();

	}

	@Override
	public void livingTick() {
		super.livingTick();
		if (getAge() != 0)
			loveTicks = 0;

		if (loveTicks > 0) {
			--loveTicks;
			// Particles show only on ticks where the count is a multiple of ten: starting from 600
			// that is 590, 580 and so on, 60 bursts in all.
			if (loveTicks % 10 == 0) {
				final double velocityX = this.random.nextGaussian() * 0.02D;
				final double velocityY = this.random.nextGaussian() * 0.02D;
				final double velocityZ = this.random.nextGaussian() * 0.02D;
				this.world.spawnParticle(
						ParticleType.LOVE,
						this.x + this.random.nextFloat() * this.width * 2.0F - this.width,
						this.y + 0.5D + this.random.nextFloat() * this.height,
						this.z + this.random.nextFloat() * this.width * 2.0F - this.width, velocityX, velocityY,
						velocityZ, new int[0]);
			}
		}

	}

	@Override
	public boolean damage(final DamageSource target,
			final float speed) {
		// Invulnerability is checked first so that a hit which is ignored does not end love.
		if (isInvulnerableTo(target))
			return false;

		loveTicks = 0;
		return super.damage(target, speed);
	}

	public float getBlockPathWeight(
			final game.core.util.BlockPos pos) {
		return this.world.getBlockState(pos.down()).getBlock() == client.game.init.Blocks.GRASS ? 10.0F
				: this.world.getBrightness(pos) - 0.5F;
	}

	@Override
	public void writeCustomData(
			final game.core.nbt.CompoundTag nbt) {
		super.writeCustomData(nbt);
		nbt.putInt("InLove", loveTicks);
	}

	@Override
	public void readCustomData(
			final game.core.nbt.CompoundTag nbt) {
		super.readCustomData(nbt);
		loveTicks = nbt.getInt("InLove");
	}

	@Override
	public boolean canSpawn() {
		// The spawn position uses the floored x and z and the bottom of the bounding box, so
		// pos.down() is the block under the feet.
		final int blockX = game.core.util.MathUtil
				.floor(this.x);
		final int blockY = game.core.util.MathUtil
				.floor(getBoundingBox().minY);
		final int blockZ = game.core.util.MathUtil
				.floor(this.z);
		final game.core.util.BlockPos pos = new game.core.util.BlockPos(
				blockX, blockY, blockZ);
		return this.world.getBlockState(pos.down()).getBlock() == loveMaterial
				&& this.world.getLightLevel(pos) > 8 && super.canSpawn();
	}

	@Override
	public int getAmbientSoundInterval() {
		return 120;
	}

	protected boolean canBreedNow() {
		return false;
	}

	protected int getExpReward(
			final game.core.entity.player.Player player) {
		// Gives 1 to 3.
		return 1 + this.world.random.nextInt(3);
	}

	public boolean isBreedingFood(final client.game.item.ItemStack stack) {
		return stack == null ? false
				: stack.getItem() == game.core.registry.Items.WHEAT;
	}

	@Override
	public boolean interact(
			final game.core.entity.player.Player player) {
		final client.game.item.ItemStack held = player.inventory
				.getCurrentItem();

		// An adult already in love, or one with nonzero age, skips the first branch. A child fed
		// the food is aged forward: at age -24000, (24000 / 20) * 0.1 gives 120 ticks.
		if (held != null)
			if (this.isBreedingFood(held) && getAge() == 0
					&& loveTicks <= 0) {
				this.consumeFood(player, held);
				setInLove(player);
				return true;
			} else if (isChild()
					&& this.isBreedingFood(held)) {
				this.consumeFood(player, held);
				addAge((int) ((-getAge() / 20) * 0.1F),
						true);
				return true;
			}
		return super.interact(player);
	}

	protected void consumeFood(
			final game.core.entity.player.Player player,
			final client.game.item.ItemStack stack) {
		// In creative mode nothing is used up. Otherwise an emptied stack clears the held slot.
		if (!player.abilities.isCreativeMode)
			if (--stack.stackSize <= 0)
				player.inventory.setStack(player.inventory.currentItem, null);
	}

	public void setInLove(
			final game.core.entity.player.Player player) {
		loveTicks = 600;
		loveCause = player;
		// entity event 18 shows the love particles on clients
		this.world.sendEntityEvent(
				this,
				(byte) 18);
	}

	public game.core.entity.player.Player getLoveCause() {
		return loveCause;
	}

	public boolean isInLove() {

		if (loveTicks > 0)
			return true;
		return false;
	}

	public void resetLove() {

		this.loveTicks = 0;

	}

	public boolean canMateWith(final LoveAnimal other) {
		// Using getClass rather than instanceof means two different subclasses never pair.
		return other == this ? false
				: other.getClass() != this.getClass() ? false
						: this.isInLove() && other.isInLove();
	}

	@Override
	public void handleEntityEvent(final byte event) {
		if (event == 18)
			for (int i = 0; i < 7; ++i) {
				final double velocityX = this.random.nextGaussian() * 0.02D;
				final double velocityY = this.random.nextGaussian() * 0.02D;
				final double velocityZ = this.random.nextGaussian() * 0.02D;
				this.world.spawnParticle(
						ParticleType.LOVE,
						this.x + this.random.nextFloat() * this.width * 2.0F - this.width,
						this.y + 0.5D + this.random.nextFloat() * this.height,
						this.z + this.random.nextFloat() * this.width * 2.0F - this.width, velocityX, velocityY,
						velocityZ, new int[0]);
			}
		else
			super.handleEntityEvent(event);
	}

}
