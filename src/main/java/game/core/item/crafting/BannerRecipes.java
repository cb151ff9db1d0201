/*
 * Registers banner crafting: one shaped banner recipe for each wool color, then two special
 * recipes, one that adds a pattern layer to a banner and one that copies a patterned banner onto a
 * blank one. The special recipes test the grid in matches, build the output in assemble and report
 * what is left in the slots in getRemainingItems. In AddPatternRecipe, matches and assemble both
 * call findPattern, which scans the pattern table afresh on each call. Neither class keeps any
 * state, so assemble relies on matches having accepted the same grid first.
 */
package game.core.item.crafting;

import game.core.world.Level;
import game.core.nbt.CompoundTag;
import game.core.nbt.ListTag;
import client.game.init.Blocks;
import __i.__s.__i.Items;
import game.core.item.WoolColor;
import client.game.item.ItemStack;
import client.game.inventory.CraftingContainer;
import client.game.item.crafting.Recipe;
import client.game.item.crafting.RecipeBook;
import client.game.tileentity.TileEntityBanner;
import client.game.tileentity.TileEntityBanner.BannerPattern;

public class BannerRecipes {

   void registerRecipes(RecipeBook registry) {
      WoolColor[] colors = WoolColor.values();
      int length = colors.length;
      
      for (int i = 0; i < length; i++) {
         WoolColor color = colors[i];
         // Six wool blocks over a centered stick give one banner; the wool takes its damage from
         // color.getId() and the banner from color.getInvertedId().
         registry.addShaped(new ItemStack(Items.BANNER, 1, color.getInvertedId()), "###", "###", " | ", '#', new ItemStack(Blocks.WOOL, 1, color.getId()), '|', Items.STICK);
      }
      
      registry.addRecipe(new DuplicatePatternRecipe());
      registry.addRecipe(new AddPatternRecipe());
   }
   
   /**
    * Adds one pattern layer to a single banner, using dyes and at most one extra ingredient.
    */
   static class AddPatternRecipe implements Recipe {
      
      private AddPatternRecipe() {}
      
      @Override
      public boolean matches(CraftingContainer container, Level level) {
         // A grid holding two banners fails on the second, and a banner that already has 6 or more
         // patterns fails at once, so a banner with 5 can still gain a sixth layer.
         boolean foundBanner = false;
         
         for (int i = 0; i < container.getContainerSize(); i++) {
            ItemStack current = container.getItem(i);
            if (current != null && current.getItem() == Items.BANNER) {
                  if (foundBanner) {
                     return false;
                  }
                  
                  if (TileEntityBanner.countPatterns(current) >= 6) {
                     return false;
                  }
                  
                  foundBanner = true;
               }
         }
         
         // A single banner is not enough; findPattern must also find a layout the remaining items
         // fit.
         if (!foundBanner) {
            return false;
         } else if (this.findPattern(container) != null) {
            return true;
         } else {
            return false;
         }
      }
      
      @Override
      public ItemStack assemble(CraftingContainer container) {
         // This assumes matches succeeded, so a banner is present and result is never null when
         // the tag is written below.
         ItemStack result = null;
         
         for (int i = 0; i < container.getContainerSize(); i++) {
            ItemStack current = container.getItem(i);
            if (current != null && current.getItem() == Items.BANNER) {
                  result = current.copy();
                  result.stackSize = 1;
                  break;
               }
         }
         
         BannerPattern pattern = this.findPattern(container);
         if (pattern != null) {
            // The color stays 0 when no dye is present, which the shapeless path in findPattern
            // permits.
            int color = 0;
          
            for (int i = 0; i < container.getContainerSize(); i++) {
               ItemStack current = container.getItem(i);
               if (current != null && current.getItem() == Items.DYE) {
                     color = current.getDamageValue();
                     break;
                  }
            }
            
            // An existing list is reused so the new layer goes after the older ones; the list is
            // read with element type 10, matching the CompoundTag entries added here.
            CompoundTag tag = result.getOrCreateTagElement("BlockEntityTag", true);
            ListTag patternList = null;
            if (tag.contains("Patterns", 9)) {
               patternList = tag.getList("Patterns", 10);
            } else {
               patternList = new ListTag();
               tag.put("Patterns", patternList);
            }
            
            CompoundTag patternEntry = new CompoundTag();
            patternEntry.putString("Pattern", pattern.getPatternName());
            patternEntry.putInt("Color", color);
            patternList.add(patternEntry);
         }
         
         return result;
      }
      
      @Override
      public int size() {
         return 10;
      }
      
      @Override
      public ItemStack getResultItem() {
         // No fixed result exists, since the output depends on the banner and dye in the grid.
         return null;
      }
      
      @Override
      public ItemStack[] getRemainingItems(CraftingContainer container) {
         ItemStack[] remaining = new ItemStack[container.getContainerSize()];
         
         for (int i = 0; i < remaining.length; i++) {
            ItemStack current = container.getItem(i);
            // Slots whose item reports isBanner get a new stack of that item's getBannerItem; all
            // other slots stay null.
            if (current != null && current.getItem().isBanner()) {
                  remaining[i] = new ItemStack(current.getItem().getBannerItem());
               }
         }
         
         return remaining;
      }
      
      /**
       * Patterns are tried in enum order, and the first craftable one whose rules fit the grid is
       * returned, so two patterns that accept the same grid resolve to the earlier one.
       */
      private BannerPattern findPattern(CraftingContainer container) {
         BannerPattern[] patterns = BannerPattern.values();
         
         for (BannerPattern pattern : patterns) {
            if (pattern.isCraftable()) {
               boolean patternMatches = true;
               // Shapeless: banners are skipped, at most one dye is allowed but none is required,
               // and exactly one other item must match the pattern's ingredient.
               if (pattern.isShapeless()) {
                  boolean foundItem = false;
                  boolean foundDye = false;
                  
                  for (int i = 0; i < container.getContainerSize() && patternMatches; i++) {
                     ItemStack current = container.getItem(i);
                     if (current != null && current.getItem() != Items.BANNER) {
                           if (current.getItem() == Items.DYE) {
                              if (foundDye) {
                                 patternMatches = false;
                                 break;
                              }
                              
                              foundDye = true;
                           } else {
                              if (foundItem || !current.matchesIngredient(pattern.getIngredient())) {
                                 patternMatches = false;
                                 break;
                              }
                              
                              foundItem = true;
                           }
                        }
                  }
                  
                  if (!foundItem) {
                     patternMatches = false;
                  }
               } else if (container.getContainerSize() == pattern.getPattern().length * pattern.getPattern()[0].length()) {
                  int foundDye = -1;

                  // Slots are read as a 3-wide grid; all dyes must share one color
                  for (int i = 0; i < container.getContainerSize() && patternMatches; i++) {
                     // Slot 5, for example, maps to row 1, column 2.
                     int row = i / 3;
                     int col = i % 3;
                     ItemStack item = container.getItem(i);
                     if (item != null && item.getItem() != Items.BANNER) {
                           if (item.getItem() != Items.DYE) {
                              patternMatches = false;
                              break;
                           }
                           
                           if (foundDye != -1 && foundDye != item.getDamageValue()) {
                              patternMatches = false;
                              break;
                           }
                           
                           // A dye may only lie on a non-space cell, and since foundDye holds the
                           // first dye's damage value, every later dye must share it.
                           if (pattern.getPattern()[row].charAt(col) == ' ') {
                              patternMatches = false;
                              break;
                           }
                           
                           foundDye = item.getDamageValue();
                        } else if (pattern.getPattern()[row].charAt(col) != ' ') {
                           patternMatches = false;
                           break;
                        }
                  }
               } else {
                  patternMatches = false;
               }
               
               if (patternMatches) {
                  return pattern;
               }
            }
         }
         
         return null;
      }
   }
   
   /**
    * Copies the patterns of one banner onto a blank banner of the same base color.
    */
   static class DuplicatePatternRecipe implements Recipe {
      
      private DuplicatePatternRecipe() {}
      
      @Override
      public boolean matches(CraftingContainer container, Level level) {
         ItemStack withPattern = null;
         ItemStack withoutPattern = null;
         
         for (int i = 0; i < container.getContainerSize(); i++) {
            ItemStack current = container.getItem(i);
            if (current != null) {
                  if (current.getItem() != Items.BANNER) {
                     return false;
                  }
                  
                  // Once both roles are filled, any third banner rejects the grid; slot 0
                  // patterned, slot 1 plain of the same color, then any banner in slot 2 returns
                  // false.
                  if (withPattern != null && withoutPattern != null) {
                     return false;
                  }
                  
                  int color = TileEntityBanner.getBaseColor(current);
                  boolean patterned = TileEntityBanner.countPatterns(current) > 0;
                  // Each new banner must fill the role still open: plain if a patterned one is
                  // held, patterned if a plain one is held, and always in the same base color.
                  if (withPattern != null) {
                     if (patterned) {
                        return false;
                     }
                     
                     if (color != TileEntityBanner.getBaseColor(withPattern)) {
                        return false;
                     }
                     
                     withoutPattern = current;
                  } else if (withoutPattern != null) {
                     if (!patterned) {
                        return false;
                     }
                     
                     if (color != TileEntityBanner.getBaseColor(withoutPattern)) {
                        return false;
                     }
                     
                     withPattern = current;
                  } else if (patterned) {
                     withPattern = current;
                  } else {
                     withoutPattern = current;
                  }
               }
         }
         
         if (withPattern != null && withoutPattern != null) {
            return true;
         } else {
            return false;
         }
      }
      
      @Override
      public ItemStack assemble(CraftingContainer container) {
         for (int i = 0; i < container.getContainerSize(); i++) {
            ItemStack current = container.getItem(i);
            // The output is a single copy of the patterned banner; the plain banner is only
            // consumed.
            if (current != null && TileEntityBanner.countPatterns(current) > 0) {
               ItemStack result = current.copy();
               result.stackSize = 1;
               return result;
            }
         }
         
         return null;
      }
      
      @Override
      public int size() {
         return 2;
      }
      
      @Override
      public ItemStack getResultItem() {
         return null;
      }
      
      @Override
      public ItemStack[] getRemainingItems(CraftingContainer container) {
         ItemStack[] remaining = new ItemStack[container.getContainerSize()];
         
         for (int i = 0; i < remaining.length; i++) {
            ItemStack current = container.getItem(i);
            if (current != null) {
                  // isBanner is checked first, so a slot that reports it never reaches the
                  // patterned branch.
                  if (current.getItem().isBanner()) {
                     remaining[i] = new ItemStack(current.getItem().getBannerItem());
                  } else if (current.isPatterned() && TileEntityBanner.countPatterns(current) > 0) {
                     // The patterned banner comes back as one copy, so its design stays with the
                     // player while a duplicate is made.
                     remaining[i] = current.copy();
                     remaining[i].stackSize = 1;
                  }
               }
         }
         
         return remaining;
      }
   }
}
