/*
 * A fire-immune slime variant that can spawn on any non-peaceful difficulty, jumps higher as it
 * grows but less often, and drops magma cream; createChild returns the same type.
 */
package game.base.entity.monster;

public class MagmaCubeMob
  extends SlimeMob
{
  public MagmaCubeMob(game.core.world.World world)
  {
    super(world);
    
    fireImmune = true;
  }
  
  @Override
  protected void initAttributes()
  {
    super.initAttributes();
    
    getAttribute(game.base.entity.SharedAttributes.movementSpeed).setBaseValue(0.20000000298023224D);
  }
  
  @Override
  public boolean canSpawnHere()
  {
    if (world.getDifficulty() != game.core.world.Difficulty.PEACEFUL) {
      return true;
    }
    return false;
  }
  
  public boolean isNotColliding()
  {
    if ((world.checkNoEntityCollision(getBoundingBox(), this)) && 
      (world.getCollidingBoxes(this, getBoundingBox()).isEmpty()) && 
      (!world.isAnyLiquid(getBoundingBox()))) {
      return true;
    }
    return false;
  }
  
  public int getArmorValue()
  {
    // Armor scales with size, so size 4 gives 12.
    return getSize() * 3;
  }
  
  public int getBrightnessForRender(float partialTicks)
  {
    return 15728880;
  }
  
  public float getBrightness(float partialTicks)
  {
    return 1.0F;
  }
  
  @Override
  protected game.core.util.ParticleType getParticleType()
  {
    return game.core.util.ParticleType.FLAME;
  }
  
  @Override
  protected SlimeMob createChild()
  {
    return new MagmaCubeMob(world);
  }
  
  @Override
  protected client.game.item.Item getDropItem()
  {
    return __i.__s.__i.Items.magmaCream;
  }
  
  protected void dropFewItems(boolean wasRecentlyHit, int lootingLevel)
  {
    client.game.item.Item i = getDropItem();
    if ((i != null) && (getSize() > 1))
    {
      // The base count is -2 to 1, and looting adds 0 to lootingLevel; a count of zero or below
      // drops nothing, and only sizes above 1 drop at all.
      int j = rand.nextInt(4) - 2;
      if (lootingLevel > 0) {
        j += rand.nextInt(lootingLevel + 1);
      }
      for (int k = 0; k < j; k++) {
        dropItem(i, 1);
      }
    }
  }
  
  public boolean isBurning()
  {
    return false;
  }
  
  @Override
  protected int getJumpDelay()
  {
    // Waits four times as long between jumps as the base slime.
    return super.getJumpDelay() * 4;
  }
  
  @Override
  protected void alterSquishAmount()
  {
    // Squish shrinks by 10% on each call.
    squishAmount *= 0.9F;
  }
  
  @Override
  protected void jump()
  {
    // Vertical speed grows with size: size 1 gives 0.52 and size 4 gives 0.82.
    motionY = (0.42F + getSize() * 0.1F);
    isAirBorne = true;
  }
  
  protected void handleJumpLava()
  {
    // Jumps out of lava use a smaller lift, for example 0.42 at size 4.
    motionY = (0.22F + getSize() * 0.05F);
    isAirBorne = true;
  }
  
  /**
   * The body is empty, so a fall of any distance triggers nothing here.
   */
  public void fall(float distance, float damageMultiplier) {}
  
  @Override
  protected boolean canDamagePlayer()
  {
    return true;
  }
  
  @Override
  protected int getAttackStrength()
  {
    return super.getAttackStrength() + 2;
  }
  
  @Override
  protected String getJumpSound()
  {
    return getSize() > 1 ? "mob.magmacube.big" : "mob.magmacube.small";
  }
  
  @Override
  protected boolean makesSoundOnLand()
  {
    return true;
  }
}
