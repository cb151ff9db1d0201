/*
 * An item that stacks to one and puts a saddle on an adult SaddleableEntity when used on it. It
 * plays the leather sound and takes one from the stack. Hitting an entity with it runs the same
 * interaction with no player.
 */
package client.game.item;

import client.game.creativetab.ItemGroup;
import game.core.entity.LivingEntity;
import client.game.entity.passive.SaddleableEntity;
import game.core.entity.player.Player;

public class HorseArmorWashBehavior extends Item
{
    public HorseArmorWashBehavior(){
        this.maxStackSize = 1; 
        this.setCreativeTab(ItemGroup.transportation);
    }

    @Override
    public boolean itemInteractionForEntity(ItemStack mcItemStack,
                              Player playerIn,
                              LivingEntity target){
        if(target instanceof SaddleableEntity) {
            SaddleableEntity equ = (SaddleableEntity) target;
            if (!equ.isChild()) {
                if (!equ.getSaddled()) {
                    equ.setSaddled(true);
                    equ.worldObj.playSoundAtEntity(equ,"mob.horse.leather",0.5F, 1F);
                    mcItemStack.stackSize--;
                }
            }
            // Any SaddleableEntity counts as handled, even a baby or one already saddled, but only
            // an unsaddled adult uses up the item.
            return true;
        }
        return false;
    }

    @Override
    public boolean hitEntity(ItemStack mcItemStack, LivingEntity target, LivingEntity attacker) {
        this.itemInteractionForEntity(mcItemStack,null,target);
        return true;
    }
}
