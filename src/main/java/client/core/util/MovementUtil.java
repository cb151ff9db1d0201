package client.core.util;

import java.util.Arrays;
import java.util.List;

import net.minecraft.network.play.client.C03PacketPlayer;

import app.core.util.GameAccess;
import game.core.block.AirBlock;
import game.core.block.Block;
import game.core.block.LevelledBlock;
import game.core.block.material.Material;
import game.core.client.GameClient;
import client.game.item.ItemStack;
import game.core.registry.BlockRegistry;
import game.core.util.BlockPos;
import game.core.util.Direction;
import game.core.util.MathUtil;
import game.core.util.Vec3;

public class MovementUtil implements GameAccess {

    private static GameClient mc = GameClient.getInstance();

    private static List<Block> allowedBlocks = Arrays.asList(BlockRegistry.LISTED_BLOCK_01, BlockRegistry.LISTED_BLOCK_02, BlockRegistry.LISTED_BLOCK_03, BlockRegistry.LISTED_BLOCK_04, BlockRegistry.LISTED_BLOCK_05, BlockRegistry.LISTED_BLOCK_06, BlockRegistry.LISTED_BLOCK_07, BlockRegistry.LISTED_BLOCK_08, BlockRegistry.LISTED_BLOCK_09, BlockRegistry.LISTED_BLOCK_10, BlockRegistry.LISTED_BLOCK_11, BlockRegistry.LISTED_BLOCK_12, BlockRegistry.LISTED_BLOCK_13, BlockRegistry.LISTED_BLOCK_14, BlockRegistry.LISTED_BLOCK_15, BlockRegistry.LISTED_BLOCK_16, BlockRegistry.LISTED_BLOCK_17, BlockRegistry.LISTED_BLOCK_18, BlockRegistry.LISTED_BLOCK_19, BlockRegistry.LISTED_BLOCK_20, BlockRegistry.LISTED_BLOCK_21, BlockRegistry.LISTED_BLOCK_22, BlockRegistry.LISTED_BLOCK_23, BlockRegistry.LISTED_BLOCK_24, BlockRegistry.LISTED_BLOCK_25, BlockRegistry.LISTED_BLOCK_26, BlockRegistry.LISTED_BLOCK_27, BlockRegistry.LISTED_BLOCK_28, BlockRegistry.LISTED_BLOCK_29, BlockRegistry.LISTED_BLOCK_30, BlockRegistry.LISTED_BLOCK_31, BlockRegistry.LISTED_BLOCK_32, BlockRegistry.LISTED_BLOCK_33, BlockRegistry.LISTED_BLOCK_34, BlockRegistry.LISTED_BLOCK_35, BlockRegistry.LISTED_BLOCK_36);

    private static int tickCounter = 0;

    public static float[] getRotations(BlockPos pos) {
        double x = pos.getX() + 0.5 - GameClient.player.posX;
        double y = pos.getY() + 0.5 - (GameClient.player.posY + GameClient.player.getEyeHeight());
        double z = pos.getZ() + 0.5 - GameClient.player.posZ;
        double g = MathUtil.sqrt(x * x + z * z);
        float yaw = (float) (Math.atan2(z, x) * 180.0 / Math.PI) - 90.0f;
        float pitch = (float) -(Math.atan2(y, g) * 180.0 / Math.PI);
        return new float[]{GameClient.player.rotationYaw + MathUtil.wrapDegrees(yaw - GameClient.player.rotationYaw), GameClient.player.rotationPitch + MathUtil.wrapDegrees(pitch - GameClient.player.rotationPitch)};
    }

    public static float[] faceBlock(BlockPos pos) {
        float[] rotations = getRotations(pos);
        if (GameClient.player.lookSync) {
            GameClient.player.connection.sendPacket(new C03PacketPlayer.C05PacketPlayerLook(rotations[0], rotations[1], GameClient.player.onGround));
        }
        return rotations;
    }

    public static void selectBestHotbarSlot(BlockPos pos) {
        Block block = GameClient.world.getBlockState(pos).getBlock();

        float best = 1.0f;
        int bestSlot = -1;

        for (int i = 0; i < 9; i++) {
            ItemStack slot = GameClient.player.inventory.mainInventory[i];

            if (slot != null && slot.getStrengthAgainst(block) > best) {
                best = slot.getStrengthAgainst(block);
                bestSlot = i;
            }

        }

        if (bestSlot != -1) {
            GameClient.player.inventory.currentItem = bestSlot;
        }
    }

    public static boolean canMoveSafely() {
        if (GameClient.player.isInLiquid()) return true;
        boolean found = false;
        int minY = (int) GameClient.player.getBoundingBox().minY;
        for (int x = MathUtil.floor(GameClient.player.getBoundingBox().minX); x < MathUtil.floor(GameClient.player.getBoundingBox().maxX) + 1; x++) {
            for (int z = MathUtil.floor(GameClient.player.getBoundingBox().minZ); z < MathUtil.floor(GameClient.player.getBoundingBox().maxZ) + 1; z++) {
                Block block = GameClient.world.getBlockState(new BlockPos(x, minY, z)).getBlock();
                if (block != null && block.getMaterial() != Material.AIR) {
                    if (!(block instanceof LevelledBlock)) return false;
                    found = true;
                }
            }
        }
        return found;
    }

    public static boolean canFallSafely() {
        if (GameClient.player == null) return false;
        boolean found = false;
        int minY = (int) GameClient.player.getBoundingBox().offset(0, -0.01, 0).minY;
        for (int x = MathUtil.floor(GameClient.player.getBoundingBox().minX); x < MathUtil.floor(GameClient.player.getBoundingBox().maxX) + 1; x++) {
            for (int z = MathUtil.floor(GameClient.player.getBoundingBox().minZ); z < MathUtil.floor(GameClient.player.getBoundingBox().maxZ) + 1; z++) {
                Block block = GameClient.world.getBlockState(new BlockPos(x, minY, z)).getBlock();
                if (block != null && block.getMaterial() != Material.AIR) {
                    if (!(block instanceof LevelledBlock)) return false;
                    found = true;
                }
            }
        }
        return found;
    }

    public static boolean isBlockBelowSolid(double heightDifference) {
        boolean result = false;
        if (GameClient.world.getBlockState(new BlockPos(GameClient.player.posX, GameClient.player.posY - heightDifference, GameClient.player.posZ)).getBlock().getMaterial().isSolid()) {
            result = true;
        }
        return result;
    }

    public static boolean isSurroundedInRange(double height) {
        for (double x = GameClient.player.getBoundingBox().minX; x < GameClient.player.getBoundingBox().maxX; x+=0.01f) {
            for (double z = GameClient.player.getBoundingBox().minZ; z < GameClient.player.getBoundingBox().maxZ; z+=0.01f) {
                Block block = GameClient.world.getBlockState(new BlockPos(x, GameClient.player.posY - height, z)).getBlock();
                if (!(block instanceof LevelledBlock) && !(block instanceof AirBlock)) {
                    return false;
                }
            }
        }
        return true;
    }


    public static boolean hasNoBlockBelow(double minY) {
        if (GameClient.world.getCollisionBoxes(GameClient.player, GameClient.player.getBoundingBox().offset(0, -minY, 0)).isEmpty()) {
            return true;
        }
        return false;
    }

    public static List<Block> getBlockList() {
        return allowedBlocks;
    }

    public static float[] getRotationsToBlock(BlockPos pos) {
        double x = (pos.getX() + 0.5) - GameClient.player.posX;
        double z = (pos.getZ() + 0.5) - GameClient.player.posZ;
        double y = pos.getY()-  GameClient.player.posY - 1.1;
        double g = MathUtil.sqrt(x * x + z * z);
        float yaw = (float) (Math.atan2(z, x) * 180.0 / Math.PI) - 90.0f;
        float pitch = (float) (-(Math.atan2(y, g) * 180.0 / Math.PI));
        return new float[]{GameClient.player.rotationYaw + MathUtil.wrapDegrees(yaw - GameClient.player.rotationYaw), GameClient.player.rotationPitch + MathUtil.wrapDegrees(pitch - GameClient.player.rotationPitch)};
    }

    public static double angleDifference(float a, float b) {
        return (((a - b) % 360.0 + 540.0) % 360.0 - 180.0);
    }

    public static Direction getNearestDirection(BlockPos pos, float currentYaw, float currentPitch, boolean setRotation, boolean rotate) {
        float[] rotations = getRotationsToBlock(pos);
        float yaw = rotations[0];
        float pitch = rotations[1];
        if (setRotation) {
            tickCounter++;
            // the look packet goes out every 8 calls on ground, every 15 otherwise
            if (GameClient.player.onGround ? tickCounter >= 8 : tickCounter >= 15) {
                GameClient.player.connection.sendPacket(new C03PacketPlayer.C05PacketPlayerLook(yaw, pitch, false));
                tickCounter = 0;
            }
        }
        if (rotate) {
            float[] playerRot = new float[] {GameClient.player.rotationYaw, GameClient.player.rotationPitch};
            float[] targetRot = new float[] {yaw, pitch};
            float[] diff = new float[] {(float)angleDifference(playerRot[0], targetRot[0]), (float)angleDifference(playerRot[1], targetRot[1])};
            float maxYawChange = 15.0f;
            float maxPitchChange = 5.0f;
            playerRot[0] -= (diff[0] >= 0.0f ? Math.min(maxYawChange, diff[0]) : Math.max(-maxYawChange, diff[0]));
            playerRot[1] -= (diff[1] >= 0.0f ? Math.min(maxPitchChange, diff[1]) : Math.max(-maxPitchChange, diff[1]));
            GameClient.player.rotationYaw = playerRot[0];
            GameClient.player.rotationPitch = playerRot[1];
        }

        float verticalLimit = 50;
        if (!GameClient.world.isAir(pos) && GameClient.world.getBlockState(new BlockPos(pos.getX(), pos.getY() + 1, pos.getZ())).getBlock().getMaterial() != Material.AIR) {
            if (pitch >= verticalLimit) return Direction.UP;
            if (pitch <= -verticalLimit) return Direction.DOWN;
            int yawCode = MathUtil.floor(yaw * 4.0f / 360.0f + 0.5) & 3;
            Direction enumDirection = Direction.fromHorizontalIndex(yawCode);
            // turn the horizontal facing to its opposite side
            if (enumDirection == Direction.NORTH) {
                enumDirection =  Direction.SOUTH;
            }
            else if (enumDirection ==  Direction.SOUTH) {
                enumDirection =  Direction.NORTH;
            }
            else if (enumDirection ==  Direction.EAST) {
                enumDirection =  Direction.WEST;
            }
            else if (enumDirection ==  Direction.WEST) {
                enumDirection =  Direction.EAST;
            }
            return enumDirection;
        }
        return Direction.UP;
    }

    /**
     * The direction the movement input moves the player in, in radians (forward at the yaw).
     */
    public static float getDirection() {
        float yaw = GameClient.player.rotationYaw;
        float forward = GameClient.player.moveForward;
        float strafe = GameClient.player.moveStrafing;
        if (forward < 0.0F) {
            yaw += 180.0F;
        }
        float turn = forward < 0.0F ? -0.5F : forward > 0.0F ? 0.5F : 1.0F;
        if (strafe > 0.0F) {
            yaw -= 90.0F * turn;
        } else if (strafe < 0.0F) {
            yaw += 90.0F * turn;
        }
        return (float) Math.toRadians(yaw);
    }

    public static boolean isMoving() {
        return GameClient.player.isMoving();
    }

    public static boolean isOnGround() {
        return GameClient.player.onGround;
    }

    public static BlockPos toBlockPos(Vec3 point) {
        return new BlockPos(point.xCoord, point.yCoord, point.zCoord);
    }

    /**
     * The player's horizontal speed, in blocks a tick.
     */
    public static double getSpeed() {
        return Math.sqrt(GameClient.player.motionX * GameClient.player.motionX + GameClient.player.motionZ * GameClient.player.motionZ);
    }

    public static boolean isMovingFaster(double speed) {
        return getSpeed() > speed;
    }

    /**
     * Sets the horizontal speed in the direction of the movement input.
     */
    public static void setSpeed(double speed) {
        GameClient.player.motionX = -Math.sin(getDirection()) * speed;
        GameClient.player.motionZ = Math.cos(getDirection()) * speed;
    }
}
