/*
 * Holds a player whose movement comes from network updates on the client: setPositionAndRotation2
 * stores target position and rotation, and onLivingUpdate closes the gap over the given number of
 * ticks. onUpdate derives camera bob values from the distance moved each tick and turns the
 * blocking state into starting or stopping item use. Outgoing packets go through the shared client
 * connection.
 */
package app.core.client.entity;

import game.core.util.DamageSource;
import game.core.util.MathHelper;
import net.minecraft.network.Packet;

import com.mojang.authlib.GameProfile;

public class RemotePlayer extends __i.__s.__o.__g.AbstractSkinnedPlayer {

    /**
     * Remembers whether item use was started, so setItemInUse and clearItemInUse run once per
     * change of blocking state rather than every tick.
     */
    private boolean holdingItem;

    /**
     * Ticks left to reach the stored targets; at 0 no interpolation happens.
     */
    private int interpSteps;
    private double interpX;
    private double interpY;
    private double interpZ;
    private double interpYaw;
    private double interpPitch;

    public RemotePlayer(game.core.world.World world, GameProfile gameProfile) {
        super(world, gameProfile);

        renderOffset = 0f;
        canBeCollided = true;
        eyeHeight = 0.25f;
        reachDistance = 10;
    }

    public boolean attackEntityFrom(DamageSource source, float amount) {
        return true;
    }

    /**
     * Each call replaces the targets and restarts the tick count; teleport is not read.
     */
    public void setPositionAndRotation2(double x, double y, double z, float yaw, float pitch, int interpSteps, boolean teleport) {
        this.interpX = x;
        this.interpY = y;
        this.interpZ = z;
        this.interpYaw = yaw;
        this.interpPitch = pitch;
        this.interpSteps = interpSteps;
    }

    @Override
    public void onUpdate() {
        eyeHeight = 0;
        super.onUpdate();
        prevCameraYawSpeed = cameraYawSpeed;

        double x = posX - prevPosX;
        double z = posZ - prevPosZ;
        // Horizontal movement of 0.1 gives 0.4; 0.3 gives 1.2, which is clamped to 1.
        float f = MathHelper.sqrt(x * x + z * z) * 4f;

        if (f > 1f) {
            f = 1f;
        }

        // Eases 40% of the way each tick: from 0 toward 1 it goes 0.4, then 0.64.
        cameraYawSpeed += (f - cameraYawSpeed) * 0.4f;
        cameraYaw += cameraYawSpeed;

        if (!holdingItem && isBlocking() && inventory.mainInventory[inventory.currentItem] != null) {
            client.game.item.ItemStack itemStack = inventory.mainInventory[inventory.currentItem];
            setItemInUse(inventory.mainInventory[inventory.currentItem], itemStack.getItem().getItemUseAction(itemStack));
            holdingItem = true;
        } else if (holdingItem && !isBlocking()) {
            clearItemInUse();
            holdingItem = false;
        }
    }

    @Override
    public void onLivingUpdate() {
        if (interpSteps > 0) {
            // Moves 1/interpSteps of the remaining gap, so a gap of 9 over 3 steps moves 3, 3, 3
            // and ends exactly on the target.
            double x = posX + (interpX - posX) / interpSteps;
            double y = posY + (interpY - posY) / interpSteps;
            double z = posZ + (interpZ - posZ) / interpSteps;

            double yaw;

            // Wrap the yaw difference into [-180, 180)
            for (yaw = interpYaw - rotationYaw; yaw < -180; yaw += 360);
            while (yaw >= 180)
                yaw -= 360;

            // With the wrapped difference, turning from 170 to -170 goes +20 degrees, not -340.
            rotationYaw = (float) (rotationYaw + yaw / interpSteps);
            rotationPitch = (float) (rotationPitch + (interpPitch - rotationPitch) / interpSteps);
            interpSteps--;
            setPosition(x, y, z);
            setRotation(rotationYaw, rotationPitch);
        }

        prevDistanceWalked = distanceWalked;

        updateArmSwing();

        float f = MathHelper.sqrt(motionX * motionX + motionZ * motionZ);
        float f1 = (float) Math.atan(-motionY * 0.2f) * 15f;
        if (f > 0.1f) {
            f = 0.1f;
        }

        // Stride only builds on the ground and vertical tilt only in the air.
        if (!onGround || getHorizontalSpeed() <= 0f) {
            f = 0f;
        }

        if (onGround || getHorizontalSpeed() <= 0f) {
            f1 = 0f;
        }

        distanceWalked += (f - distanceWalked) * 0.4f;
        cameraPitch += (f1 - cameraPitch) * 0.8f;
    }

    public void setInventorySlotContents(int slotID, client.game.item.ItemStack stack) {
        if (slotID == 0) {
            inventory.mainInventory[inventory.currentItem] = stack;
        } else {
            // Any other ID indexes armor at slotID - 1, so slot 1 is armor index 0.
            inventory.armorInventory[slotID - 1] = stack;
        }
    }

    public void sendPacket(Packet packet) {
        game.core.client.Minecraft.getMinecraft().connection.getNetworkManager().sendPacket(packet);
    }

    public boolean canUseCommand(int i, String s) {
        return false;
    }

    public game.core.util.Vec3 getPositionVector() {
        return new game.core.util.Vec3(posX + 0.5D, posY + 0.5D, posZ + 0.5D);
    }

}
