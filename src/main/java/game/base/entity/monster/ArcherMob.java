package game.base.entity.monster;

import game.base.entity.ai.NearestTargetTask;
import game.base.entity.ai.LookIdleTask;
import game.base.entity.ai.WatchClosestTask;
import game.base.entity.ai.WanderTask;

public class ArcherMob extends GolemMob implements game.base.entity.RangedAttacker
{
  public ArcherMob(game.base.world.World world)
  {
    super(world);
    setSize(0.7F, 1.9F);
    ((game.base.pathfinding.PathNavigator)getNavigator()).setAvoidsWater(true);
    
    tasks.addTask(1, new game.base.entity.ai.RangedAttackTask(this, 1.25D, 20, 10.0F));
    tasks.addTask(2, new WanderTask(this, 1.0D));
    tasks.addTask(3, new WatchClosestTask(this, game.base.entity.player.PlayerEntity.class, 6.0F));
    tasks.addTask(4, new LookIdleTask(this));
    
    targetTasks.addTask(1, new NearestTargetTask(this, game.base.entity.MobEntity.class, 10, true, false, HostileMob.SELECTOR));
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
    // Damage and snow placement happen only on the server side, never on the client copy.
    if (!world.isRemote)
    {
      int i = game.base.util.MathUtil.floor(posX);
      int j = game.base.util.MathUtil.floor(posY);
      int k = game.base.util.MathUtil.floor(posZ);
      // takes damage when wet or standing in a warm biome
      if (isWet()) {
        damage(game.base.util.DamageSource.drown, 1.0F);
      }
      // The temperature check runs every tick, so in a biome hotter than 1.0 this costs 1 health
      // per tick on top of any wet damage.
      if (world.getBiome(new game.base.util.BlockPos(i, 0, k)).getTemperature(new game.base.util.BlockPos(i, j, k)) > 1.0F) {
        damage(game.base.util.DamageSource.onFire, 1.0F);
      }
      // leaves snow on the four corners around its feet
      for (int l = 0; l < 4; l++)
      {
        // The offsets walk the four corners: for l = 0,1,2,3 the x sign is -1,+1,-1,+1 and the z
        // sign is -1,-1,+1,+1, each times 0.25 blocks.
        i = game.base.util.MathUtil.floor(posX + (l % 2 * 2 - 1) * 0.25F);
        j = game.base.util.MathUtil.floor(posY);
        k = game.base.util.MathUtil.floor(posZ + (l / 2 % 2 * 2 - 1) * 0.25F);
        game.base.util.BlockPos chunkCoordinates = new game.base.util.BlockPos(i, j, k);
        // Snow goes only into air blocks, below temperature 0.8, where a snow layer can be placed,
        // so solid blocks are never overwritten.
        if ((world.getBlockState(chunkCoordinates).getBlock().getMaterial() == game.base.block.material.Material.air) && 
          (world.getBiome(new game.base.util.BlockPos(i, 0, k)).getTemperature(chunkCoordinates) < 0.8F) && (game.base.init.Blocks.snowLayer.canPlaceBlockAt(world, chunkCoordinates)))
        {
          world.setBlockState(chunkCoordinates, game.base.init.Blocks.snowLayer.getDefaultState());
        }
      }
    }
  }
  
  protected game.base.item.Item getDropItem()
  {
    return game.base.init.Items.snowball;
  }
  
  @Override
  protected void dropFewItems(boolean wasRecentlyHit, int lootingLevel)
  {
    // Drops 0 to 15 snowballs, ignoring looting and whether it was recently hit.
    int j = rand.nextInt(16);
    for (int k = 0; k < j; k++) {
      dropItem(game.base.init.Items.snowball, 1);
    }
  }
  
  public void performRangedAttack(game.base.entity.LivingEntity target, float distanceFactor)
  {
    game.base.entity.projectile.ArrowEntity arrow = new game.base.entity.projectile.ArrowEntity(world, this);
    
    // Aims 1.1 below the target's eye height rather than at the eyes.
    double targetY = target.posY + target.getEyeHeight() - 1.100000023841858D;
    double dx = target.posX - posX;
    double dy = targetY - arrow.posY;
    double dz = target.posZ - posZ;
    // Raises the aim by a fifth of the horizontal distance to offset the arrow's drop, e.g. 10
    // blocks away lifts dy by 2.
    float arc = game.base.util.MathUtil.sqrt(dx * dx + dz * dz) * 0.2F;
    
    arrow.shoot(dx, dy + arc, dz, 1.6F, 12.0F);
    
    // Pitch varies randomly between about 0.83 and 1.25.
    playSound("random.bow", 1.0F, 1.0F / (getRNG().nextFloat() * 0.4F + 0.8F));
    
    world.spawnEntity(arrow);
  }
  
  @Override
  public float getEyeHeight()
  {
    return 1.7F;
  }
}
