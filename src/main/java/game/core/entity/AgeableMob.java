/*
 * Tracks a mob's age in ticks, where a negative age counts up to 0 while the mob is a baby and a
 * positive age counts down to 0, advancing once per server tick in tick(). The server holds the
 * exact age, while clients see only its sign through data-watcher slot 12, which is enough for
 * isBaby(). Each setAge call rescales the hitbox to half size for babies, from base dimensions
 * kept by setSize. Using a spawn egg of the mob's own class spawns a baby child, and age and
 * forcedAge are saved to NBT.
 */
package game.core.entity;

import game.core.entity.player.Player;
import client.game.item.ItemStack;
import game.core.nbt.CompoundTag;
import game.core.registry.Items;
import game.core.util.MathUtil;
import game.core.util.ParticleType;
import game.core.world.World;

public abstract class AgeableMob extends Creature {
  /**
   * -1 means no base size has been stored yet, so only the first setSize call applies the size
   * right away.
   */
  private float baseWidth = -1;
  private float baseHeight;
  
  //the age value may be negative or positive or zero. If it's negative it'll tick upwards
  //until it hits 0, this is the period when the mob is growing.
  protected int age;

  //A positive age ticks down towards 0.
  protected int forcedAge;
  protected int loveTime;

  public AgeableMob(World world) {
    super(world);
  }
  
  public abstract AgeableMob makeChild(AgeableMob other);

  @Override
  public boolean interact(Player player) {
    ItemStack item = player.inventory.getCurrentItem();
    if (item != null) {
      //found spawn egg
      if (item.getItem() == Items.spawnEgg) {
        if (!world.isRemote) {
          Class<? extends Entity> cl = client.game.entity.EntityList.getClassFromId(item.getMetadata());
          if (cl != null && getClass() == cl) {
            AgeableMob child = makeChild(this);
            if (child != null) {
              // -24000 makes the child a baby that grows up after 24000 server ticks.
              child.setAge(-24000);
              child.setLocationAndAngles(posX, posY, posZ, 0.0F, 0.0F);
              world.spawnEntityInWorld(child);
              if (item.hasDisplayName()) {
                child.setCustomNameTag(item.getDisplayName());
              }
              if (!player.abilities.isCreativeMode) {
                --item.stackSize;
                if (item.stackSize <= 0) {
                  player.inventory.setSlot(player.inventory.currentItem, null);
                }
              }
            }
          }
        }
        // Any spawn egg counts as handled, even on the client or when its type does not match this
        // mob.
        return true;
      }
    }
    return false;
  }
  
  @Override
  protected void entityInit() {
    super.entityInit();
    dataWatcher.addObject(12, Byte.valueOf((byte)0));
  }
  
  public int getAge() {
    // On the client the watcher byte holds only -1, 0 or 1.
    return world.isRemote ? this.dataWatcher.getWatchableObjectByte(12) : age;
  }
  
  public void addAge(int growth, boolean force) {
    int oldAge = getAge();
    int startAge = oldAge;
    // Growth is multiplied by 20 ticks, so an age of -10 with growth 2 becomes 30, is capped to 0
    // and triggers onGrowUp, giving ageDif 10.
    oldAge += growth * 20;
    if(oldAge > 0) {
      oldAge = 0;
      if(startAge < 0) {
        onGrowUp();
      }
    }
    int ageDif = oldAge - startAge;
    setAge(oldAge);
    if (force) {
      forcedAge += ageDif;
      if (loveTime == 0) {
        loveTime = 40;
      }
    }

    // Once grown, the age is set to the accumulated forcedAge.
    if (getAge() == 0) {
      setAge(forcedAge);
    }
  }
  public void addAge(int growth) {
    addAge(growth, false);
  }
  public void setAge(int age) {
    // Clamping to -1..1 sends only the sign, which fits in the byte slot.
    dataWatcher.updateObject(12, Byte.valueOf((byte)MathUtil.clamp(age, -1, 1)));
    this.age = age;
    setScaleForAge(isBaby());
  }
  
  
  @Override
  public void writeEntityToNBT(CompoundTag data) {
    super.writeEntityToNBT(data);
    data.setInteger("Age", getAge());
    data.setInteger("ForcedAge", forcedAge);
  }
  @Override
  public void readEntityFromNBT(CompoundTag data) {
    super.readEntityFromNBT(data);
    setAge(data.getInteger("Age"));
    forcedAge = data.getInteger("ForcedAge");
  }
  
  @Override
  public void tick() {
    super.tick();
    if (world.isRemote) {
      if (loveTime > 0) {
        if (loveTime % 4 == 0) {
          world.spawnParticle(ParticleType.HEART, posX + rand.nextFloat() * width * 2.0F - width, posY + 0.5D + rand.nextFloat() * height, posZ + rand.nextFloat() * width * 2.0F - width, 0.0D, 0.0D, 0.0D, new int[0]);
        }
        --loveTime;
      }
      // The client rescales every tick because age changes arrive through the watcher rather than
      // through setAge.
      setScaleForAge(isBaby());
    } else {
      int age = getAge();
      if (age < 0) {
        ++age;
        setAge(age);
        if (age == 0) {
          onGrowUp();
        }
      } else if (age > 0) {
        --age;
        setAge(age);
      }
    }
  }
  
  protected void onGrowUp() {
  }
  
  @Override
  public boolean isBaby() {
    return getAge() < 0;
  }
  
  public void setScaleForAge(boolean baby) {
    scaleSize(baby ? 0.5F : 1.0F);
  }
  

  @Override
  protected final void setSize(float width, float height) {
    boolean isSet = baseWidth > 0;
    baseWidth  = width;
    baseHeight = height;
    if (!isSet) {
      scaleSize(1.0F);
    }
  }
  
  protected final void scaleSize(float factor) {
    super.setSize(baseWidth * factor, baseHeight * factor);
  }
}
