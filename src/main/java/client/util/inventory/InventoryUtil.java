/*
 * Answers inventory questions for the local player: which slot holds a given item, which armor
 * piece or sword scores best, and which hotbar slot to hold. Every method reads the live player
 * inventory through Game, so results reflect the inventory at the moment of the call and nothing
 * is cached between calls. Armor is ranked by material damage reduction for its armor type plus
 * the enchantment protection modifier against generic damage. Weapons are ranked by the first
 * attribute modifier, scaled by getAttributeBonus, plus the sharpness level. Two methods act
 * rather than read: dropSlot sends one window click, and resyncInventory sends creative inventory
 * packets.
 */
package client.util.inventory;

import com.google.common.collect.Multimap;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Optional;

import client.game.item.Item;
import client.game.item.ItemArmor;
import client.game.item.ItemStack;
import game.core.client.Game;
import game.core.client.GameClient;
import game.engine.client.gui.inventory.PlayerContainer;
import game.core.util.DamageSource;
import game.core.enchantment.EnchantmentHelper;
import game.core.enchantment.Enchantment;
import game.engine.entity.attribute.modifier.AttributeModifier;
import game.engine.item.SwordItem;
import net.minecraft.network.play.client.C10PacketCreativeInventoryAction;

/**
 * The static methods can be called directly. The instance methods keep no per-object state, so any
 * InventoryUtil instance gives the same answers.
 */
@SuppressWarnings("unused")
public class InventoryUtil {
    /**
     * Set once when the class loads, so a later change in what Game.getGame() returns is not seen
     * here; the methods below read Game.player or Game.getGame().player on each call instead.
     */
    public static GameClient game = Game.getGame();

    public void dropSlot(int sloteggs) {
        // The PlayerContainer is built only to read its window id, which the click needs as its
        // first argument.
        int windowID = new PlayerContainer(Game.player).container.windowId;
        // sloteggs is passed unchanged as the clicked slot, together with button 1 and mode 4.
        Game.playerController.windowClick(windowID, sloteggs, 1, 4, Game.player);
    }
    
    public static void resyncInventory() {
        // Walks indices 0 to 43. Index 3 is sent as 39, while index 20 is sent as 20.
        for(int i = 0; i < 44; i++) {
            try {
                // hotbar stacks are sent at container index 36 and up
                final int slot = i < 9 ? 36 : 0;
                // Any exception for one index is swallowed and the loop goes on to the next index,
                // so one failing slot does not stop the rest.
                Game.getGame().player.netHandler.addToSendQueue(new C10PacketCreativeInventoryAction(i + slot, Game.getGame().player.inventory.mainInventory[i]));
            } catch (Exception e) {
            
            }
        }
    }
    
    public static ItemStack getSlot(int slot) {
        return Game.player.inventory.getStackInSlot(slot);
    }
    
    /**
     * Returns false for null, itemless or non-armor stacks. Otherwise it returns true only if no
     * worn piece and no other inventory item of the same armor type scores at least as high.
     */
    public static boolean isBestArmor(ItemStack stack) {
        try {
            if (stack == null) {
                return false;
            } else if (stack.getItem() == null) {
                return false;
            } else if (stack.getItem() != null && !(stack.getItem() instanceof ItemArmor)) {
                return false;
            }
            ItemArmor armor = (ItemArmor) stack.getItem();
            // Despite its name, slot holds the candidate's armor score, not an index.
            int slot = getArmorScore(stack);
            for(int i = 0; i < 4; i++) {
                ItemStack is = Game.player.inventory.armorInventory[i];
                if (is != null && is.getItem() instanceof ItemArmor) {
                    // Worn non-armor items are skipped. Any exception here or above lands in the catch and
                    // yields true, while a null or non-armor stack yields false.
                    ItemArmor tempArmor = (ItemArmor) is.getItem();
                    // The comparison uses >=, so ties go to what is already worn. A candidate
                    // scoring 6 against a worn piece of the same type scoring 6 returns false.
                    if (tempArmor.armorType == armor.armorType && getArmorScore(is) >= slot) {  
                        return false;
                    }
                }
            }
            // The loop stops four short of getSizeInventory, so it leaves out the last four
            // indices; worn pieces were already checked through armorInventory above.
            for(int i = 0; i < Game.player.inventory.getSizeInventory() - 4; i++) {
                ItemStack is = Game.player.inventory.getStackInSlot(i);
                if (is != null && is.getItem() instanceof ItemArmor) {
                    ItemArmor tempArmor = (ItemArmor) is.getItem();
                    // tempArmor != armor compares Item objects, so any stack of the same item as
                    // the candidate, the candidate itself included, never blocks it.
                    if (tempArmor.armorType == armor.armorType && tempArmor != armor && getArmorScore(is) >= slot) {
                        return false;
                    }
                }
            }
            return true;
        } catch (Exception e) {
            
        }
        return true;
    }
    
    public static boolean hasItem(Item item) {
        // Indices 0 through 36 inclusive, 37 slots in all. Items are matched by identity, not by
        // equals.
        for(int i = 0; i <= 36; i++)  {
        	ItemStack stack = Game.getGame().player.inventory.getStackInSlot(i);
            if(stack != null)
                if(stack.getItem() == item)
                    return true;
        }
        return false;
    }
    
    /**
     * Returns true only when index lies in 0 to 36 and that slot holds item; any other index gives
     * false.
     */
    public static boolean hasItemAtIndex(Item item, int index) {
        for(int i = 0; i <= 36; i++) {
        	ItemStack stack = Game.getGame().player.inventory.getStackInSlot(i);
            if(stack != null)
                if(stack.getItem() == item)
                    if(i == index)
                        return true;
        }
        return false;
    }
    
    /**
     * Returns the lowest matching index, or -1 when no slot from 0 to 36 holds the item.
     */
    public static int indexOfItem(Item item) {
        for(int i = 0; i <= 36; i++) {
        	ItemStack stack = Game.getGame().player.inventory.getStackInSlot(i);
            if(stack != null)
                if(stack.getItem() == item)
                    return i;
        }
        return -1;
    }

    /**
     * Returns null both when i2 is outside 0 to 36 and when that slot is empty.
     */
    public static ItemStack findStackByIndex(int i2) {
        for(int i = 0; i <= 36; i++) {
        	ItemStack stack = Game.getGame().player.inventory.getStackInSlot(i);
            if(stack != null)
                if(i == i2)
                    return stack;
        }
        return null;
    }
    
    
    
    /**
     * Returns -1 for null or non-armor stacks. A material reduction of 3 plus an enchantment
     * modifier of 2 gives a score of 5.
     */
    public static int getArmorScore(ItemStack stack) {
        int i = -1;
        if (stack != null && stack.getItem() != null) {
            if (stack.getItem() instanceof ItemArmor) {
                final ItemArmor itemArmor = (ItemArmor) stack.getItem();
                i = itemArmor.getArmorMaterial().getDamageReductionAmount(getArmorType(stack));
                i += EnchantmentHelper.getEnchantmentModifierDamage(new ItemStack[] {stack}, DamageSource.generic);
            }
        }
        return i;
    }
    
    /**
     * The match needs the same Item object and an exactly equal double damage. stack must be
     * non-null once any slot from 0 to 36 is occupied, since getItem is called on it there.
     */
    public static int indexOfEquivalent(ItemStack stack, double damage) {
        for(int i = 0; i <= 36; i++) {
        	ItemStack is = Game.getGame().player.inventory.getStackInSlot(i);
            if(is != null)
                if(is.getItem() == stack.getItem() && getAttackDamage(is) == damage)
                    return i;
        }
        return -1;
    }
    
    /**
     * Only the first modifier from the multimap's value order is used, whatever attribute it
     * belongs to. The sharpness level is added as a plain count: a modifier of 6.0 with sharpness
     * 2 gives 8.0, and no modifiers with sharpness 2 gives 2.0.
     */
    private static double getAttackDamage(final ItemStack stack) {
        double damage = 0.0;
        final Optional<AttributeModifier> attribute = stack.getAttributeModifiers().values().stream().findFirst();
        if (attribute.isPresent()) {
            damage = ((AttributeModifier)attribute.get()).getAmount();
        }
        damage += EnchantmentHelper.getEnchantmentLevel(stack, Enchantment.SHARPNESS);
        return damage;
    }

    
    /**
     * An empty or non-armor slot yields true. Otherwise the candidate first loses to any worn
     * chest piece in armorInventory[2] that scores equal or higher. It then loses to any stack
     * over the full getSizeInventory range that scores strictly higher, but only when both the
     * candidate and that stack have armorType 1.
     */
    public boolean isBestChestplate(int slot) {
        if (getSlot(slot) != null && getSlot(slot).getItem() != null && getSlot(slot).getItem() instanceof ItemArmor) {
            
            int damageReduction = ((ItemArmor)Game.player.inventory.getStackInSlot(slot).getItem()).getArmorMaterial().getDamageReductionAmount(getArmorType(Game.player.inventory.getStackInSlot(slot))) + EnchantmentHelper.getEnchantmentModifierDamage(new ItemStack[] {Game.player.inventory.getStackInSlot(slot)}, DamageSource.generic);
            if(Game.player.inventory.armorInventory[2] != null) {
                ItemArmor item = (ItemArmor)Game.player.inventory.armorInventory[2].getItem();
                ItemStack slot2 = Game.player.inventory.armorInventory[2];
                ItemArmor armor = (ItemArmor)getSlot(slot).getItem();
                int dmgReduction2
                = ((ItemArmor)slot2.getItem()).getArmorMaterial().getDamageReductionAmount(getArmorType(slot2)) + EnchantmentHelper.getEnchantmentModifierDamage(new ItemStack[] {slot2}, DamageSource.generic);
                // Against the worn piece a tie means false, while the loop below needs a strictly
                // higher score, so the candidate's own slot never blocks it.
                if(dmgReduction2 > damageReduction || dmgReduction2 == damageReduction) {
                    return false;
                }
                
            }
            for(int i = 0; i < Game.player.inventory.getSizeInventory(); i++) {
                if(getSlot(i) != null) {
                    if(Game.player.inventory.getStackInSlot(i).getItem() instanceof ItemArmor) {
                        int dmgReduction2
                        = ((ItemArmor)Game.player.inventory.getStackInSlot(i).getItem()).getArmorMaterial().getDamageReductionAmount(getArmorType(Game.player.inventory.getStackInSlot(i))) + EnchantmentHelper.getEnchantmentModifierDamage(new ItemStack[] {Game.player.inventory.getStackInSlot(i)}, DamageSource.generic);
                        ItemArmor armor = (ItemArmor)getSlot(slot).getItem();
                        ItemArmor armor2 = (ItemArmor)getSlot(i).getItem();
                        // If the candidate is not armorType 1, this test never passes and the
                        // method returns true, unless the worn comparison already returned false.
                        if(armor.armorType == 1 && armor2.armorType == 1) {
                            if(dmgReduction2 > damageReduction) {
                                return false;
                            }
                        }
                    }
                }
            }
            return true;
        }
        return true;
    }
    
    
    /**
     * Follows the same steps as isBestChestplate, with worn index 3 and armorType 0. The worn
     * check here also requires the worn stack to be armor before casting it.
     */
    public boolean isBestHelmet(int slot) {
        if (getSlot(slot) != null && getSlot(slot).getItem() != null && getSlot(slot).getItem() instanceof ItemArmor) {
            int damageReduction = ((ItemArmor)Game.player.inventory.getStackInSlot(slot).getItem()).getArmorMaterial().getDamageReductionAmount(getArmorType(Game.player.inventory.getStackInSlot(slot))) + EnchantmentHelper.getEnchantmentModifierDamage(new ItemStack[] {Game.player.inventory.getStackInSlot(slot)}, DamageSource.generic);
            // The worn helmet is compared whatever the candidate's armor type is; only the loop
            // below filters on type 0.
            if(Game.player.inventory.armorInventory[3] != null && Game.player.inventory.armorInventory[3].getItem() instanceof ItemArmor) {
                ItemArmor item = (ItemArmor)Game.player.inventory.armorInventory[3].getItem();
                ItemStack slot2 = Game.player.inventory.armorInventory[3];
                ItemArmor armor = (ItemArmor)getSlot(slot).getItem();
                int dmgReduction2
                = ((ItemArmor)slot2.getItem()).getArmorMaterial().getDamageReductionAmount(getArmorType(slot2)) + EnchantmentHelper.getEnchantmentModifierDamage(new ItemStack[] {slot2}, DamageSource.generic);
                if(dmgReduction2 > damageReduction || dmgReduction2 == damageReduction) {
                    return false;
                }
                
            }
              
            for(int i = 0; i < Game.player.inventory.getSizeInventory(); i++) {
                if(getSlot(i) != null) {
                    if(Game.player.inventory.getStackInSlot(i).getItem() instanceof ItemArmor) {
                        int dmgReduction2 
                        = ((ItemArmor)Game.player.inventory.getStackInSlot(i).getItem()).getArmorMaterial().getDamageReductionAmount(getArmorType(Game.player.inventory.getStackInSlot(i))) + EnchantmentHelper.getEnchantmentModifierDamage(new ItemStack[] {Game.player.inventory.getStackInSlot(i)}, DamageSource.generic);
                        ItemArmor armor = (ItemArmor)getSlot(slot).getItem();
                        ItemArmor armor2 = (ItemArmor)getSlot(i).getItem();
                        if(armor.armorType == 0 && armor2.armorType == 0) {
                            if(dmgReduction2 > damageReduction) {
                                return false;
                            }
                        }
                    }
                }
            }
        }
        return true;
    }
    
    
    /**
     * Follows the same steps as isBestChestplate, with worn index 1 and armorType 2.
     */
    public boolean isBestLeggings(int slot) {
        if (getSlot(slot) != null && getSlot(slot).getItem() != null && getSlot(slot).getItem() instanceof ItemArmor) {
            int damageReduction = ((ItemArmor)Game.player.inventory.getStackInSlot(slot).getItem()).getArmorMaterial().getDamageReductionAmount(getArmorType(Game.player.inventory.getStackInSlot(slot))) + EnchantmentHelper.getEnchantmentModifierDamage(new ItemStack[] {Game.player.inventory.getStackInSlot(slot)}, DamageSource.generic);
            if(Game.player.inventory.armorInventory[1] != null) {
                ItemArmor item = (ItemArmor)Game.player.inventory.armorInventory[1].getItem();
                ItemStack slot2 = Game.player.inventory.armorInventory[1];
                ItemArmor armor = (ItemArmor)getSlot(slot).getItem();
                int dmgReduction2
                = ((ItemArmor)slot2.getItem()).getArmorMaterial().getDamageReductionAmount(getArmorType(slot2)) + EnchantmentHelper.getEnchantmentModifierDamage(new ItemStack[] {slot2}, DamageSource.generic);
                if(dmgReduction2 > damageReduction || dmgReduction2 == damageReduction) {
                    return false;
                }
            }
            for(int i = 0; i < Game.player.inventory.getSizeInventory(); i++) {
                if(getSlot(i) != null) {
                    if(Game.player.inventory.getStackInSlot(i).getItem() instanceof ItemArmor) {
                        int dmgReduction2 
                        = ((ItemArmor)Game.player.inventory.getStackInSlot(i).getItem()).getArmorMaterial().getDamageReductionAmount(getArmorType(Game.player.inventory.getStackInSlot(i))) + EnchantmentHelper.getEnchantmentModifierDamage(new ItemStack[] {Game.player.inventory.getStackInSlot(i)}, DamageSource.generic);
                        ItemArmor armor = (ItemArmor)getSlot(slot).getItem();
                        ItemArmor armor2 = (ItemArmor)getSlot(i).getItem();
                        if(armor.armorType == 2 && armor2.armorType == 2) {
                            if(dmgReduction2 > damageReduction) {
                                return false;
                            }
                        }
                    }
                }
            }
        }
        return true;
    }
    
    
    
    /**
     * Follows the same steps as isBestChestplate, with worn index 0 and armorType 3.
     */
    public boolean isBestBoots(int slot) {       
        if (getSlot(slot) != null && getSlot(slot).getItem() != null && getSlot(slot).getItem() instanceof ItemArmor) {
            int damageReduction = ((ItemArmor)Game.player.inventory.getStackInSlot(slot).getItem()).getArmorMaterial().getDamageReductionAmount(getArmorType(Game.player.inventory.getStackInSlot(slot))) + EnchantmentHelper.getEnchantmentModifierDamage(new ItemStack[] {Game.player.inventory.getStackInSlot(slot)}, DamageSource.generic);
            if(Game.player.inventory.armorInventory[0] != null) {
                ItemArmor item = (ItemArmor)Game.player.inventory.armorInventory[0].getItem();
                ItemStack slot2 = Game.player.inventory.armorInventory[0];
                ItemArmor armor = (ItemArmor)getSlot(slot).getItem();
                int dmgReduction2
                = ((ItemArmor)slot2.getItem()).getArmorMaterial().getDamageReductionAmount(getArmorType(slot2)) + EnchantmentHelper.getEnchantmentModifierDamage(new ItemStack[] {slot2}, DamageSource.generic);
                if(dmgReduction2 > damageReduction || dmgReduction2 == damageReduction) {
                    return false;
                }
            }
            for(int i = 0; i < Game.player.inventory.getSizeInventory(); i++) {
                if(getSlot(i) != null) {
                    if(Game.player.inventory.getStackInSlot(i).getItem() instanceof ItemArmor) {
                        int dmgReduction2 
                        = ((ItemArmor)Game.player.inventory.getStackInSlot(i).getItem()).getArmorMaterial().getDamageReductionAmount(getArmorType(Game.player.inventory.getStackInSlot(i))) + EnchantmentHelper.getEnchantmentModifierDamage(new ItemStack[] {Game.player.inventory.getStackInSlot(i)}, DamageSource.generic);         
                        ItemArmor armor = (ItemArmor)getSlot(slot).getItem();
                        ItemArmor armor2 = (ItemArmor)getSlot(i).getItem();
                        if(armor.armorType == 3 && armor2.armorType == 3) {
                            if(dmgReduction2 > damageReduction) {
                                return false;
                            }
                        }
                    }
                }
            }
        }
        return true;
    }
    
    /**
     * findBestSwordSlot falls back to the selected hotbar index when no sword scores above 1.0, so
     * in that case the selected slot counts as held.
     */
    public boolean isHeldSlot(int slot) {
        return findBestSwordSlot() == slot;
    }

/**
 * Returns the item's armorType, or -1 for non-armor. armorSlot itself must be non-null.
 */
@SuppressWarnings("unused")
public static int getArmorType(ItemStack armorSlot) {
   if(armorSlot.getItem() instanceof ItemArmor) {
       ItemArmor armor = (ItemArmor)armorSlot.getItem();
       return armor.armorType;
   } else {
       return -1;
   }
}
    

    /**
     * Only the first entry is read. Operations 1 and 2 are scaled by 100: op 0 with amount 6 gives
     * 7.0f, and op 1 with amount 1.5 gives 151.0f. An empty map gives 1.0f.
     */
    public static float getAttributeBonus(final ItemStack stack) {
        final Multimap multimap = stack.getAttributeModifiers();
        if (!multimap.isEmpty()) {
            final Iterator iterator = multimap.entries().iterator();
            if (iterator.hasNext()) {
                final Map.Entry entry = (Map.Entry)iterator.next();
                final AttributeModifier attributeModifier = (AttributeModifier)entry.getValue();
                double double1;
                if (attributeModifier.getOperation() != 1 && attributeModifier.getOperation() != 2) {
                    double1 = attributeModifier.getAmount();
                }
                else {
                    double1 = attributeModifier.getAmount() * 100.0;
                }
                // The gate tests the raw amount, not the scaled value, so an amount of 0.5 returns
                // 1.0f even under operation 1.
                if (attributeModifier.getAmount() > 1.0) {
                    return 1.0f + (float)double1;
                }
                return 1.0f;
            }
        }
        return 1.0f;
    }
    
    
    /**
     * Returns true when the list already holds a stack equal to the current one and the current
     * stack is the very object stored at slot. If slot is empty, the first empty slot is recorded
     * and the second one returns true, because null == null.
     */
    public boolean isDuplicate(int slot) {
        ArrayList<ItemStack> oneTimeThings = new ArrayList<ItemStack>();
        oneTimeThings.clear();
        for(int i = 0; i < Game.player.inventory.getSizeInventory(); i++) {
            if (!oneTimeThings.contains(getSlot(i))) {
                oneTimeThings.add(getSlot(i));
            } else if(getSlot(i) == getSlot(slot))  {
                return true;
            }
        }
        return false;
    }
    /**
     * Scans hotbar indices 0 to 8, scoring each stack as attribute bonus plus sharpness level. A
     * slot must beat the running best strictly, starting from 1.0, so ties keep the earlier slot:
     * slot 2 at 8.0 stays chosen over slot 5 at 8.0.
     */
    public int findBestWeaponSlot() {
        int itemIndex = Game.player.inventory.currentItem;
        int slot = -1;
        float damage = 1.0f;
        for (byte b = 0; b < 9; ++b) {
            final ItemStack itemStack = Game.player.inventory.getStackInSlot(b);
            if (itemStack != null) {
                float n2 = getAttributeBonus(itemStack);
                n2 += EnchantmentHelper.getEnchantmentLevel(itemStack, Enchantment.SHARPNESS);
                if (n2 > damage) {
                    damage = n2;
                    slot = b;
                }
            }
        }
        if (slot != -1) {
            return slot;
        }
        // Nothing beat 1.0, so the currently selected hotbar index is returned instead of -1.
        return itemIndex;
    }
    
    /**
     * Same scoring as findBestWeaponSlot, but only SwordItem stacks count and the whole
     * getSizeInventory range is scanned, so the result can lie outside the hotbar.
     */
    public int findBestSwordSlot() {
        int itemIndex = Game.player.inventory.currentItem;
        int slot = -1;
        float damage = 1.0f;
        for (byte b = 0; b < Game.player.inventory.getSizeInventory(); ++b) {
            ItemStack is = null;
            if (this.getSlot(b) != null && (is = this.getSlot(b)) != null && is.getItem() != null && is.getItem() instanceof SwordItem) {
                float n2 = getAttributeBonus(is);
                n2 += EnchantmentHelper.getEnchantmentLevel(is, Enchantment.SHARPNESS);
                if (n2 > damage) {
                    damage = n2;
                    slot = b;
                }
            }
        }
        if (slot != -1) {
            return slot;
        }
        return itemIndex;
    }
    
    /**
     * Uses the same formula as getArmorScore but takes a slot index, and returns -1 for an empty
     * or non-armor slot.
     */
    public int getDamageReduction(int slot) {
        int damage = -1;
        if (getSlot(slot) != null && getSlot(slot).getItem() != null && getSlot(slot).getItem() instanceof ItemArmor) {
            final ItemArmor itemArmor = (ItemArmor)Game.player.inventory.getStackInSlot(slot).getItem();
            damage = itemArmor.getArmorMaterial().getDamageReductionAmount(getArmorType(Game.player.inventory.getStackInSlot(slot))) + EnchantmentHelper.getEnchantmentModifierDamage(new ItemStack[] {Game.player.inventory.getStackInSlot(slot)}, DamageSource.generic);
        }
        return damage;
    }
    
    
    /**
     * Returns the first slot across the full getSizeInventory range whose Item is identical to
     * args, or -1.
     */
    public static int findItemSlot(Item args) {
        for(int i = 0; i < Game.player.inventory.getSizeInventory(); i++) {
            if(getSlot(i) != null) {
                if(((getSlot(i).getItem()) != null)) {
                    if(getSlot(i).getItem() == args) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }
    /**
     * n is the candidate's own index, which is skipped. Any other sword with an equal or higher
     * attribute bonus makes this false, so ties lose. Sharpness is not counted here, unlike
     * findBestSwordSlot. A null or non-sword stack returns true.
     */
    public static boolean isBestSword(final ItemStack itemStack, final int n) {
        if (itemStack != null && itemStack.getItem() instanceof SwordItem) {
            for (int b = 0; b < Game.player.inventory.getSizeInventory(); ++b) {
                final ItemStack is = Game.player.inventory.getStackInSlot(b);
                if (is != null) {
                    if (is.getItem() instanceof SwordItem) {
                        if (getAttributeBonus(is) >= getAttributeBonus(itemStack) && n != b) {
                            return false;
                        }
                    }
                }
            }
            return true;
        }
        return true;
    }
}
