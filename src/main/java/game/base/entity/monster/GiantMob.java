/*
 * A zombie scaled to six times its parent's width and height, with much higher health, speed and
 * damage, and pathing that favours brighter blocks.
 */
package game.base.entity.monster;

public class GiantMob
  extends ZombieMob
{
  public GiantMob(game.core.world.World world)
  {
    super(world);
    
    setSize(width * 6.0F, height * 6.0F);
  }
  
  @Override
  public float getEyeHeight()
  {
    return 10.440001F;
  }
  
  @Override
  protected void initAttributes()
  {
    super.initAttributes();
    
    getAttribute(game.base.entity.SharedAttributes.maxHealth).setBaseValue(100.0D);
    getAttribute(game.base.entity.SharedAttributes.movementSpeed).setBaseValue(0.5D);
    getAttribute(game.base.entity.SharedAttributes.attackDamage).setBaseValue(50.0D);
  }
  
  @Override
  public float getBlockPathWeight(game.core.util.BlockPos pos)
  {
    // The weight is brightness minus 0.5, so darker spots score lower.
    return world.getLightBrightness(pos) - 0.5F;
  }
}
