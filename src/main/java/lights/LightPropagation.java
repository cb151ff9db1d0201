/*
 * Tracks entities that give off dynamic light and works out how bright any block position should
 * be from them. A throttled update scans the world's entities and keeps one LightSourceEntry per
 * entity id whose getEntityLight is positive. It releases entries for entities that have gone dark
 * or were removed, then updates every remaining entry. Render code reads a brightness through
 * getLightLevelAt or getEntityLight, and combineLight merges it into a packed light value. Every
 * access to the shared source map is synchronized on the map itself.
 */
package lights;

import game.core.block.Block;
import game.common.client.render.SectionUpdate;
import game.core.entity.Entity;
import game.core.entity.LivingEntity;
import game.core.entity.projectile.ChargedMob;
import game.core.entity.Mob;
import game.base.entity.monster.SlimeMob;
import game.core.entity.monster.Monster;
import game.core.entity.player.Player;
import game.core.entity.Projectile;
import game.core.entity.item.EntityItem;
import game.common.item.BlockItem;
import client.game.item.Item;
import client.game.item.ItemStack;
import game.core.util.BlockPos;
import client.game.init.Blocks;
import __i.__s.__i.Items;
import game.core.world.World;
import __h.IntegerCache;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LightPropagation {
   /**
    * Keyed by entity id boxed through IntegerCache, so the same key is produced on insert and on
    * removal.
    */
   private static Map<Integer, LightSourceEntry> sources = new HashMap<>();
   /**
    * Millisecond timestamp of the last refresh, read and written only by update to enforce the 50
    * ms gap.
    */
   private static long lastUpdate = 0L;
   private static final double SEARCH_RADIUS = 7.5D;
   /**
    * Must equal SEARCH_RADIUS squared (7.5 × 7.5 = 56.25), so getLightLevelAt can reject distant
    * sources without a square root.
    */
   private static final double SEARCH_RADIUS_SQ = 56.25D;
   private static final int MAX_LIGHT = 15;
   private static final int FULL_LIGHT = 15;
   private static final int HALF_LIGHT = 10;
   private static final int DEFAULT_LIGHT = 8;
   private static final int BRIGHT_LIGHT = 13;
   private static final int BRIGHT_LIGHT_ALT = 8;
   private static final int DIM_LIGHT = 8;

   /**
    * Intentionally empty: new sources are picked up by refreshSources on the next throttled update
    * instead.
    */
   public static void entityAdded(Entity entity, SectionUpdate update) {
   }

   public static void entityRemoved(Entity entity, SectionUpdate update) {
      synchronized(sources) {
         LightSourceEntry entry = sources.remove(IntegerCache.valueOf(entity.getId()));
         if(entry != null) {
            entry.release(update);
         }
      }
   }

   public static void update(SectionUpdate update) {
      long now = System.currentTimeMillis();
      // Refresh at most once every 50 ms
      if(now >= lastUpdate + 50L) {
         // The timestamp is set before the refresh, so a slow refresh still delays the next one by
         // a full 50 ms from its start.
         lastUpdate = now;
         synchronized(sources) {
            refreshSources(update);
            if(sources.size() > 0) {
               for(LightSourceEntry entry : sources.values()) {
                  entry.update(update);
               }
            }
         }
      }
   }

   private static void refreshSources(SectionUpdate update) {
      World world = update.getWorld();
      if(world != null) {
         for(Entity entity : (List<Entity>) (List) world.getEntities()) {
            int light = getEntityLight(entity);
            // A positive light creates an entry only when none exists, so an existing entry keeps
            // its state. Zero light removes the entry and releases it through the same update.
            if(light > 0) {
               Integer key = IntegerCache.valueOf(entity.getId());
               LightSourceEntry entry = sources.get(key);
               if(entry == null) {
                  entry = new LightSourceEntry(entity);
                  sources.put(key, entry);
               }
            } else {
               Integer key = IntegerCache.valueOf(entity.getId());
               LightSourceEntry entry = sources.remove(key);
               if(entry != null) {
                  entry.release(update);
               }
            }
         }
      }
   }

   public static int getCombinedLightAt(BlockPos position, int packedLight) {
      double light = getLightLevelAt(position);
      int combined = combineLight(light, packedLight);
      return combined;
   }

   public static int getCombinedLightOf(Entity entity, int packedLight) {
      // The int from getEntityLight is widened to double so it takes the same scaling path as
      // positional light.
      double light = getEntityLight(entity);
      int combined = combineLight(light, packedLight);
      return combined;
   }

   // Raises the low byte of the packed light value when the dynamic light is brighter
   public static int combineLight(double light, int packedLight) {
      if(light > 0.0D) {
         // Light runs 0 to 15 and is scaled by 16 into the 0 to 240 low byte. For example, 7.5
         // becomes 120, which replaces a current low byte of 64. Masking with -256 keeps the upper
         // bits untouched.
         int scaled = (int)(light * 16.0D);
         int current = packedLight & 255;
         if(scaled > current) {
            packedLight &= -256;
            packedLight |= scaled;
         }
      }

      return packedLight;
   }

   public static double getLightLevelAt(BlockPos position) {
      double maxLight = 0.0D;
      synchronized(sources) {
         Iterator<LightSourceEntry> iterator = sources.values().iterator();

         while(iterator.hasNext()) {
            LightSourceEntry entry = iterator.next();
            int level = entry.getLightLevel();
            if(level > 0) {
               double sourceX = entry.getX();
               double sourceY = entry.getY();
               double sourceZ = entry.getZ();
               double dx = position.getX() - sourceX;
               double dy = position.getY() - sourceY;
               double dz = position.getZ() - sourceZ;
               double distanceSq = dx * dx + dy * dy + dz * dz;
               // A dimmed source loses 2 levels and has its squared distance doubled, which
               // shrinks its reach from 7.5 to about 5.3 blocks.
               if(entry.isDimmed() && !Mth.ignoresDimming()) {
                  level = Mth.clampInt(level - 2, 0, MAX_LIGHT);
                  distanceSq *= 2.0D;
               }

               // Sources beyond the radius are skipped before taking the root.
               if(distanceSq <= SEARCH_RADIUS_SQ) {
                  double distance = Math.sqrt(distanceSq);
                  // Light falls off linearly to zero at the radius. For example, level 15 at
                  // distance 3 gives falloff 0.6 and light 9.0; only the brightest source counts.
                  double falloff = 1.0D - distance / SEARCH_RADIUS;
                  double light = falloff * (double)level;
                  if(light > maxLight) {
                     maxLight = light;
                  }
               }
            }
         }
      }

      maxLight = Mth.clampDouble(maxLight, 0.0D, MAX_LIGHT);
      return maxLight;
   }

   /**
    * A null stack gives 0. A block item with a non-null block uses that block's emission; any
    * other item falls through to the fixed list below.
    */
   public static int getItemLight(ItemStack stack) {
      if(stack == null) {
         return 0;
      } else {
         Item item = stack.getItem();
         if(item instanceof BlockItem) {
            BlockItem blockItem = (BlockItem)item;
            Block block = blockItem.getBlock();
            if(block != null) {
               return block.getLightEmission();
            }
         }

         // Lava bucket uses lava's emission, blaze rod or powder gives 10, glowstone dust,
         // prismarine crystals and magma cream give 8, nether star gives half the beacon's
         // emission, and anything else gives 0.
         return item == Items.LAVA_BUCKET?Blocks.LAVA.getLightEmission():(item != Items.BLAZE_ROD && item != Items.BLAZE_POWDER?(item == Items.GLOWSTONE_DUST?8:(item == Items.PRISMARINE_CRYSTALS?8:(item == Items.MAGMA_CREAM?8:(item == Items.NETHER_STAR?Blocks.BEACON.getLightEmission() / 2:0)))):10);
      }
   }

   public static int getEntityLight(Entity entity) {
      // The camera entity gives no light unless showing its own light is enabled, and a spectating
      // player gives none either.
      if(entity == Mth.getClient().getCameraEntity() && !Mth.showsOwnLight()) {
         return 0;
      } else if(entity instanceof Player) {
         Player player = (Player)entity;
         if(player.isSpectating()) {
            return 0;
         }
      }

      // Checks run in order and the first match wins, so any burning entity gets 15 regardless of
      // type. A mob that is not flashing falls through to the held-item check.
      if(entity.isBurning()) {
         return 15;
      } else if(entity instanceof Monster) {
         return 15;
      } else if(entity instanceof Projectile) {
         return 15;
      } else if(entity instanceof ChargedMob) {
         ChargedMob animal = (ChargedMob)entity;
         return animal.isCharged()?15:10;
      } else if(entity instanceof SlimeMob) {
         SlimeMob slime = (SlimeMob)entity;
         // A slime squished beyond 0.6 gives 13; otherwise it gives 8.
         return slime.squishAmount > 0.6D?13:8;
      } else if(entity instanceof Mob) {
         Mob mob = (Mob)entity;
         if(mob.getFlash(0.0F) > 0.001D) {
            return 15;
         }
      }

      // A living entity shines as brightly as the brighter of its held stack and equipment slot 4.
      if(entity instanceof LivingEntity) {
         LivingEntity living = (LivingEntity)entity;
         ItemStack heldStack = living.getHeldStack();
         int heldLight = getItemLight(heldStack);
         ItemStack equipped = living.getEquipment(4);
         int equippedLight = getItemLight(equipped);
         return Math.max(heldLight, equippedLight);
      } else if(entity instanceof EntityItem) {
         EntityItem thrown = (EntityItem)entity;
         ItemStack stack = getThrownStack(thrown);
         return getItemLight(stack);
      } else {
         return 0;
      }
   }

   public static void removeAll(SectionUpdate update) {
      synchronized(sources) {
         Collection<LightSourceEntry> entries = sources.values();
         Iterator<LightSourceEntry> iterator = entries.iterator();

         while(iterator.hasNext()) {
            LightSourceEntry entry = iterator.next();
            // The entry is removed through the iterator before release, so the map is never
            // modified outside the iteration.
            iterator.remove();
            entry.release(update);
         }

      }
   }

   /**
    * Drops every entry without calling release, unlike removeAll.
    */
   public static void clear() {
      synchronized(sources) {
         sources.clear();
      }
   }

   public static int getCount() {
      synchronized(sources) {
         return sources.size();
      }
   }

   public static ItemStack getThrownStack(EntityItem thrown) {
      ItemStack stack = thrown.getData().getStack(10);
      return stack;
   }
}
