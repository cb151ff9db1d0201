/*
 * Keeps a registry of enchantment kinds, indexed by numeric id in a fixed 256-slot array and by
 * resource-location key in a hash map, and gives each kind default level, cost and combat
 * behaviour that subclasses can replace. Each constant below registers itself through the
 * constructor while the class initializes. The static block then copies the filled slots into a
 * gap-free array. Lookups by id or by name return null when nothing matches, and display text
 * joins a translated name key with a translated level key.
 */
package __i.__s.__a;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;
import java.util.Set;
import game.core.enchantment.EnchantmentType;
import game.core.enchantment.KnockbackEnchantment;
import game.core.enchantment.ProtectionEnchantment;
import game.core.enchantment.ThornsEnchantment;

public abstract class Enchantments
{
  /**
   * The slot index is the id, so ids must lie in 0 to 255; an id outside that range fails with an
   * array index exception in the constructor.
   */
  private static final Enchantments[] BY_ID = new Enchantments[256];
  public static final Enchantments[] VALUES;
  /**
   * Declared before the constants so the map already exists when their constructors write into it;
   * placed below them, it would still be null during registration.
   */
  private static final Map<game.core.util.ResourceLocation, Enchantments> BY_NAME = Maps.newHashMap();
  /**
   * Ids are sparse (9 to 15, for example, are unused), so those slots stay null.
   */
  public static final Enchantments PROTECTION = new ProtectionEnchantment(0, new game.core.util.ResourceLocation("protection"), 10, 0);
  public static final Enchantments FIRE_PROTECTION = new ProtectionEnchantment(1, new game.core.util.ResourceLocation("fire_protection"), 5, 1);
  public static final Enchantments FEATHER_FALLING = new ProtectionEnchantment(2, new game.core.util.ResourceLocation("feather_falling"), 5, 2);
  public static final Enchantments BLAST_PROTECTION = new ProtectionEnchantment(3, new game.core.util.ResourceLocation("blast_protection"), 2, 3);
  public static final Enchantments PROJECTILE_PROTECTION = new ProtectionEnchantment(4, new game.core.util.ResourceLocation("projectile_protection"), 5, 4);
  public static final Enchantments RESPIRATION = new game.engine.item.OxygenHelmet(5, new game.core.util.ResourceLocation("respiration"), 2);
  public static final Enchantments AQUA_AFFINITY = new AquaAffinityEnchantment(6, new game.core.util.ResourceLocation("aqua_affinity"), 2);
  public static final Enchantments THORNS = new ThornsEnchantment(7, new game.core.util.ResourceLocation("thorns"), 1);
  public static final Enchantments DEPTH_STRIDER = new game.core.enchantment.WaterWalkerEnchantment(8, new game.core.util.ResourceLocation("depth_strider"), 2);
  public static final Enchantments SHARPNESS = new DamageEnchantment(16, new game.core.util.ResourceLocation("sharpness"), 10, 0);
  public static final Enchantments SMITE = new DamageEnchantment(17, new game.core.util.ResourceLocation("smite"), 5, 1);
  public static final Enchantments BANE_OF_ARTHROPODS = new DamageEnchantment(18, new game.core.util.ResourceLocation("bane_of_arthropods"), 5, 2);
  public static final Enchantments KNOCKBACK = new KnockbackEnchantment(19, new game.core.util.ResourceLocation("knockback"), 5);
  public static final Enchantments FIRE_ASPECT = new FireAspectEnchantment(20, new game.core.util.ResourceLocation("fire_aspect"), 2);
  public static final Enchantments LOOTING = new LootBonusEnchantment(21, new game.core.util.ResourceLocation("looting"), 2, EnchantmentType.WEAPON);
  public static final Enchantments EFFICIENCY = new EfficiencyEnchantment(32, new game.core.util.ResourceLocation("efficiency"), 10);
  public static final Enchantments SILK_TOUCH = new SilkTouchEnchantment(33, new game.core.util.ResourceLocation("silk_touch"), 1);
  public static final Enchantments UNBREAKING = new UnbreakingEnchantment(34, new game.core.util.ResourceLocation("unbreaking"), 5);
  public static final Enchantments FORTUNE = new LootBonusEnchantment(35, new game.core.util.ResourceLocation("fortune"), 2, EnchantmentType.DIGGER);
  public static final Enchantments POWER = new PowerEnchantment(48, new game.core.util.ResourceLocation("power"), 10);
  public static final Enchantments PUNCH = new PunchEnchantment(49, new game.core.util.ResourceLocation("punch"), 2);
  public static final Enchantments FLAME = new FlameEnchantment(50, new game.core.util.ResourceLocation("flame"), 2);
  public static final Enchantments INFINITY = new InfinityEnchantment(51, new game.core.util.ResourceLocation("infinity"), 1);
  public static final Enchantments LUCK_OF_THE_SEA = new LootBonusEnchantment(61, new game.core.util.ResourceLocation("luck_of_the_sea"), 2, EnchantmentType.FISHING_ROD);
  public static final Enchantments LURE = new LureEnchantment(62, new game.core.util.ResourceLocation("lure"), 2, EnchantmentType.FISHING_ROD);
  public final int id;
  private final int weight;
  /**
   * Public and not final, and canApply delegates entirely to it.
   */
  public EnchantmentType type;
  protected String name;
  
  // Collects the registered enchantments in id order
  static
  {
    List<Enchantments> registered = Lists.newArrayList();
    Enchantments[] arrayOfEnchantments;
    // Static initializers run in source order, so this block sees every constant above already
    // registered; entries come out in ascending id with empty slots dropped.
    int length = (arrayOfEnchantments = BY_ID).length;
    for (int i = 0; i < length; i++)
    {
      Enchantments enchantment = arrayOfEnchantments[i];
      if (enchantment != null) {
        registered.add(enchantment);
      }
    }
    VALUES = registered.toArray(new Enchantments[registered.size()]);
  }
  
  public static Enchantments byId(int id)
  {
    // Both out-of-range ids and unused slots yield null, so byId(9) returns null.
    return (id >= 0) && (id < BY_ID.length) ? BY_ID[id] : null;
  }
  
  protected Enchantments(int id, game.core.util.ResourceLocation key, int weight, EnchantmentType type)
  {
    this.id = id;
    this.weight = weight;
    this.type = type;
    // The check runs before the slot is written, so the first registrant keeps the id, though the
    // new object's fields are already set.
    if (BY_ID[id] != null) {
      throw new IllegalArgumentException("Duplicate enchantment id!");
    }
    BY_ID[id] = this;
    // A repeated key replaces the earlier entry in the name map without error.
    BY_NAME.put(key, this);
  }
  
  public static Enchantments byName(String name)
  {
    // Returns null unless the key built from the string matches a registered key.
    return BY_NAME.get(new game.core.util.ResourceLocation(name));
  }
  
  public static Set<game.core.util.ResourceLocation> getKeys()
  {
    // Returns the map's live key set rather than a copy.
    return BY_NAME.keySet();
  }
  
  public int getWeight()
  {
    return this.weight;
  }
  
  public int getMinLevel()
  {
    return 1;
  }
  
  public int getMaxLevel()
  {
    return 1;
  }
  
  public int getMinCost(int level)
  {
    // Example: level 1 gives 11, level 3 gives 31.
    return 1 + level * 10;
  }
  
  public int getMaxCost(int level)
  {
    // The window is always five wide, so level 1 spans 11 to 16.
    return getMinCost(level) + 5;
  }
  
  public int getProtectionAmount(int level, game.core.util.DamageSource source)
  {
    return 0;
  }
  
  public float getDamageBonus(int level, app.client.entity.MobType target)
  {
    return 0.0F;
  }
  
  public boolean isCompatible(Enchantments other)
  {
    // By default only the same kind is rejected, so any two different enchantments combine.
    return this != other;
  }
  
  public Enchantments setName(String name)
  {
    this.name = name;
    return this;
  }
  
  public String getTranslationKey()
  {
    // name stays null until setName is called, which yields "enchantment.null".
    return "enchantment." + this.name;
  }
  
  public String getDisplayName(int level)
  {
    String translated = client.game.util.Translator.translate(getTranslationKey());
    // The level is translated as its own key, so level 2 looks up "enchantment.level.2".
    return translated + " " + client.game.util.Translator.translate("enchantment.level." + level);
  }
  
  public boolean canApply(client.game.item.ItemStack stack)
  {
    return this.type.canEnchantItem(stack.getItem());
  }
  
  /**
   * Empty by default: the base kind does nothing when its user is hurt or damages a target.
   */
  public void onUserHurt(game.core.entity.LivingEntity user, game.core.entity.Entity attacker, int level) {}
  
  public void onTargetDamaged(game.core.entity.LivingEntity user, game.core.entity.Entity target, int level) {}
}
