/*
 * Defines a small ranged mob that, on the server side, damages itself when wet or in hot biomes
 * and lays snow around its feet. The constructor registers a ranged attack goal that ends in
 * performRangedAttack, movement and look tasks, and a target task for mobs matching the hostile
 * selector.
 */
package game.base.entity.monster;

import game.core.entity.ai.TargetGoal;
import game.base.entity.ai.LookIdleTask;
import game.base.entity.ai.WatchClosestTask;
import core.game.entity.ai.WanderGoal;

public class ArcherMob extends GolemMob implements game.world.entity.AttackableMob
{
  public ArcherMob(game.core.world.World world)
  {
    super(world);
    setSize(0.7F, 1.9F);
    ((client.game.pathfinder.GroundPathNavigation)getNavigator()).setAvoidsWater(true);
    
    tasks.addTask(1, new game.world.entity.goal.RangedAttackGoal(this, 1.25D, 20, 10.0F));
    tasks.addTask(2, new WanderGoal(this, 1.0D));
    tasks.addTask(3, new WatchClosestTask(this, game.core.entity.player.Player.class, 6.0F));
    tasks.addTask(4, new LookIdleTask(this));
    
    targetTasks.addTask(1, new TargetGoal(this, game.core.entity.Mob.class, 10, true, false, HostileMob.SELECTOR));
  }
  
  @Override
  protected void initAttributes()
  {
    super.initAttributes();
    
    getAttribute(game.base.entity.SharedAttributes.maxHealth).setBaseValue(4.0D);
    getAttribute(game.base.entity.SharedAttributes.movementSpeed).setBaseValue(0.20000000298023224D);
  }
  
  @Override
  public void onLivingUpdate()
  {
    super.onLivingUpdate();
    // World changes and damage run only when the world is not remote, so client copies never place
    // snow or deal damage.
    if (!world.isRemote)
    {
      int i = game.core.util.MathUtil.floor(posX);
      int j = game.core.util.MathUtil.floor(posY);
      int k = game.core.util.MathUtil.floor(posZ);
      // takes damage when wet or standing in a warm biome
      if (isWet()) {
        damage(game.core.util.DamageSource.drown, 1.0F);
      }
      // The biome is looked up at height 0 and its temperature is read at the mob's own block;
      // above 1.0 it takes 1 fire damage per update.
      if (world.getBiome(new game.core.util.BlockPos(i, 0, k)).getTemperature(new game.core.util.BlockPos(i, j, k)) > 1.0F) {
        damage(game.core.util.DamageSource.onFire, 1.0F);
      }
      // leaves snow on the four corners around its feet
      for (int l = 0; l < 4; l++)
      {
        // The offsets cycle through the corners: l=0 gives (-0.25,-0.25), l=1 gives (+0.25,-0.25),
        // l=2 gives (-0.25,+0.25) and l=3 gives (+0.25,+0.25) around posX and posZ.
        i = game.core.util.MathUtil.floor(posX + (l % 2 * 2 - 1) * 0.25F);
        j = game.core.util.MathUtil.floor(posY);
        k = game.core.util.MathUtil.floor(posZ + (l / 2 % 2 * 2 - 1) * 0.25F);
        game.core.util.BlockPos chunkCoordinates = new game.core.util.BlockPos(i, j, k);
        // Snow goes only where the block is air, the local temperature is under 0.8 and the snow
        // layer accepts that position.
        if ((world.getBlockState(chunkCoordinates).getBlock().getMaterial() == game.core.block.material.Material.air) && 
          (world.getBiome(new game.core.util.BlockPos(i, 0, k)).getTemperature(chunkCoordinates) < 0.8F) && (__i.__s.__i.Blocks.snowLayer.canPlaceBlockAt(world, chunkCoordinates)))
        {
          world.setBlockState(chunkCoordinates, __i.__s.__i.Blocks.snowLayer.getDefaultState());
        }
      }
    }
  }
  
  protected client.game.item.Item getDropItem()
  {
    return __i.__s.__i.Items.snowball;
  }
  
  @Override
  protected void dropFewItems(boolean wasRecentlyHit, int lootingLevel)
  {
    // Drops 0 to 15 snowballs one at a time, and uses neither the hit flag nor the looting level.
    int j = rand.nextInt(16);
    for (int k = 0; k < j; k++) {
      dropItem(__i.__s.__i.Items.snowball, 1);
    }
  }
  
  public void performRangedAttack(game.core.entity.LivingEntity target, float distanceFactor)
  {
    __i.__s.__z.__ms.EntityArrow arrow = new __i.__s.__z.__ms.EntityArrow(world, this);
    
    // Aims 1.1 below the target's eye level and adds 0.2 of lift per horizontal block, so a target
    // 10 blocks away raises dy by 2.0 to arc the shot.
    double targetY = target.posY + target.getEyeHeight() - 1.100000023841858D;
    double dx = target.posX - posX;
    double dy = targetY - arrow.posY;
    double dz = target.posZ - posZ;
    float arc = game.core.util.MathUtil.sqrt(dx * dx + dz * dz) * 0.2F;
    
    arrow.shoot(dx, dy + arc, dz, 1.6F, 12.0F);
    
    // Pitch is 1 divided by a value from 0.8 to 1.2, which gives roughly 0.83 to 1.25.
    playSound("random.bow", 1.0F, 1.0F / (getRNG().nextFloat() * 0.4F + 0.8F));
    
    world.spawnEntity(arrow);
  }
  
  @Override
  public float getEyeHeight()
  {
    return 1.7F;
  }
}
