/*
 * Animates the floating book above an enchanting table each tick and stores an optional custom
 * name for the table. update() turns the pages toward the nearest player within 3 blocks, or lets
 * them drift when no one is near. It also opens or closes the book and randomly picks new spin
 * targets. Each last* field keeps the previous tick's value so smooth frames can be drawn between
 * ticks. The custom name is saved to and loaded from NBT, and it decides both getName and
 * getDisplayName.
 */
package game.common.tileentity;

import app.core.text.Component;
import app.core.text.TextComponent;
import app.game.tileentity.TileEntity;
import game.common.inventory.ContainerEnchantment;
import game.common.util.TranslatedMessage;
import game.common.world.IWorldNameable;
import game.core.entity.player.InventoryPlayer;
import game.core.entity.player.Player;
import game.core.inventory.Container;
import game.core.nbt.CompoundTag;
import game.core.util.MathHelper;
import game.core.util.Tickable;

import java.util.Random;

public class EnchantmentTableTileEntity
        extends TileEntity
        implements Tickable,
        IWorldNameable {
    /**
     * Counts update calls. It is only incremented here.
     */
    public int tickCount;
    public float bookRotation;
    public float lastBookRotation;
    public float bookTargetRotation;
    public float bookSpin;
    public float pageFlip;
    public float lastPageFlip;
    public float pageRotation;
    public float lastPageRotation;
    public float targetPageRotation;
    /**
     * Static, so every table instance draws from the same random sequence.
     */
    private static Random random = new Random();
    private String customName;


    @Override
    public void writeToNbt(CompoundTag nbtTagCompound) {
        super.writeToNbt(nbtTagCompound);
        // The key is written only for a non-empty name, so reading a table with no name leaves
        // customName null.
        if (hasCustomName()) {
            nbtTagCompound.setString("CustomName", customName);
        }
    }


    @Override
    public void readFromNbt(CompoundTag nbtTagCompound) {
        super.readFromNbt(nbtTagCompound);
        if (nbtTagCompound.hasKey("CustomName", 8)) {
            customName = nbtTagCompound.getString("CustomName");
        }
    }


    public void update() {
        lastPageFlip = pageFlip;
        lastPageRotation = pageRotation;
        // The search centres on the middle of the block (+0.5 on each axis) and looks up to 3.0
        // blocks away.
        Player entityPlayer = this.world.getClosestPlayer((double) ((float) pos.getX() + 0.5F), (double) ((float) pos.getY() + 0.5F), (double) ((float) pos.getZ() + 0.5F), 3.0D);

        if (entityPlayer != null) {
            double playerXDiff = entityPlayer.posX - (double) ((float) pos.getX() + 0.5F);
            double playerZDiff = entityPlayer.posZ - (double) ((float) pos.getZ() + 0.5F);
            // atan2(z, x) yields the horizontal angle toward the player, in radians within [-π,
            // π].
            targetPageRotation = (float) MathHelper.atan2(playerZDiff, playerXDiff);
            pageFlip += 0.1F;

            // Just after a player arrives, pageFlip is still below 0.5, so a new target is picked
            // every tick. After that there is a 1 in 40 chance per tick.
            if (pageFlip < 0.5F || random.nextInt(40) == 0) {
                float previousBookTargetRotation = bookTargetRotation;

                do {
                    // Each step changes the target by a whole number from -3 to 3, and the loop
                    // repeats until that change is non-zero.
                    bookTargetRotation += (float) (random.nextInt(4) - random.nextInt(4));
                } while (previousBookTargetRotation == bookTargetRotation);
            }
        } else {
            targetPageRotation += 0.02F;
            pageFlip -= 0.1F;
        }

        // These four loops wrap both angles into [-π, π). For example, 3.5 becomes 3.5 - 6.283 =
        // -2.783.
        while (pageRotation >= (float) Math.PI) {
            pageRotation -= ((float) Math.PI * 2F);
        }

        while (pageRotation < (-(float) Math.PI)) {
            pageRotation += ((float) Math.PI * 2F);
        }

        while (targetPageRotation >= (float) Math.PI) {
            targetPageRotation -= ((float) Math.PI * 2F);
        }

        while (targetPageRotation < (-(float) Math.PI)) {
            targetPageRotation += ((float) Math.PI * 2F);
        }

        float pageRotationDiff;

        // Wraps the difference so the page turns the short way. For target 3.0 and current -3.0,
        // the raw 6.0 becomes -0.283.
        for (pageRotationDiff = targetPageRotation - pageRotation; pageRotationDiff >= (float) Math.PI; pageRotationDiff -= ((float) Math.PI * 2F)) {
            ;
        }

        while (pageRotationDiff < (-(float) Math.PI)) {
            pageRotationDiff += ((float) Math.PI * 2F);
        }

        // Each tick closes 40% of the remaining angular gap.
        pageRotation += pageRotationDiff * 0.4F;
        pageFlip = MathHelper.clamp(pageFlip, 0.0F, 1.0F);
        ++tickCount;
        lastBookRotation = bookRotation;
        // The step is 40% of the gap, capped at ±0.2, and bookSpin eases 90% toward it. For
        // example, target 5 with rotation 0 gives 2.0, clamped to 0.2, so a spin of 0 becomes
        // 0.18.
        float bookTargetRotationDiff = (bookTargetRotation - bookRotation) * 0.4F;
        float bookTargetRotationDiffMax = 0.2F;
        bookTargetRotationDiff = MathHelper.clamp(bookTargetRotationDiff, -bookTargetRotationDiffMax, bookTargetRotationDiffMax);
        bookSpin += (bookTargetRotationDiff - bookSpin) * 0.9F;
        bookRotation += bookSpin;
    }


    @Override
    public String getName() {
        // The fallback is a translation key, which getDisplayName wraps in a TranslatedMessage
        // instead of literal text.
        return hasCustomName() ? customName : "container.enchant";
    }


    @Override
    public boolean hasCustomName() {
        // An empty string counts as no custom name.
        if (customName != null && customName.length() > 0) {
            return true;
        }

        return false;
    }


    public void setCustomName(String customName) {
        this.customName = customName;
    }


    public Component getDisplayName() {
        return hasCustomName() ? new TextComponent(getName()) : (Component) new TranslatedMessage(getName(), new Object[0]);
    }


    /**
     * Builds the enchanting container from this table's world and position.
     */
    public Container createContainer(InventoryPlayer playerInventory, Player playerIn) {
        return new ContainerEnchantment(playerInventory, this.world, pos);
    }


    public String getGuiId() {
        return "minecraft:enchanting_table";
    }

}
