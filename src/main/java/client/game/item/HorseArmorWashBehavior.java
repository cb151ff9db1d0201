package client.game.item;

import client.game.creativetab.CreativeTabs;
import client.game.entity.EntityLivingBase;
import client.game.entity.passive.SaddleableEntity;
import client.game.entity.player.EntityPlayer;

public class HorseArmorWashBehavior extends ItemBehavior
{
    public HorseArmorWashBehavior(){
        this.maxStackSize = 1; 
        this.setCreativeTab(CreativeTabs.tabTransport);
    }

    @Override
    public boolean itemInteractionForEntity(ItemStack mcItemStack,
                              EntityPlayer playerIn,
                              EntityLivingBase target){
        // Any saddleable target counts as handled, even a child or one already saddled. An item is
        // used up only when a saddle is actually applied.
        if(target instanceof SaddleableEntity) {
            SaddleableEntity equ = (SaddleableEntity) target;
            if (!equ.isChild()) {
                if (!equ.getSaddled()) {
                    equ.setSaddled(true);
                    equ.worldObj.playSoundAtEntity(equ,"mob.horse.leather",0.5F, 1F);
                    mcItemStack.stackSize--;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hitEntity(ItemStack mcItemStack, EntityLivingBase target, EntityLivingBase attacker) {
        // A hit applies the same saddling with no player. The player is never read there.
        this.itemInteractionForEntity(mcItemStack,null,target);
        return true;
    }
}
