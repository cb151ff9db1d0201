package mod.client.util;

import com.google.common.collect.Multimap;

import app.core.text.TextComponent;
import client.game.init.Blocks;
import client.game.item.Item;
import client.game.item.ItemStack;
import game.core.block.AirBlock;
import game.core.block.Block;
import game.core.block.LevelledBlock;
import game.core.block.material.Material;
import game.core.client.GameClient;
import game.core.client.entity.LocalPlayer;
import game.core.enchantment.EnchantmentHelper;
import app.client.entity.MobType;
import game.core.entity.Entity;
import game.core.entity.LivingEntity;
import game.engine.entity.attribute.modifier.AttributeModifier;
import game.core.entity.player.Player;
import game.engine.item.SwordItem;
import game.core.potion.Potion;
import game.core.util.BlockPos;
import game.core.util.BoundingBox;
import game.core.util.MathHelper;
import game.core.util.Vec3;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import org.lwjgl.util.vector.Vector3f;

public class AimUtil {
    private static GameClient game = GameClient.getInstance();

    public static float[] getRotationsTo(Entity e) {
        double d0 = e.posX;
        double d1 = e.posZ;
        double d2 = e.posY + e.getEyeHeight() / 4.0F;
        return anglesTo(d0, d1, d2);
    }

    // Arguments are given in x, z, y order.
    private static float[] anglesTo(double d0, double d1, double d2) {
        GameClient.getInstance();
        double d3 = d0 - GameClient.player.posX;
        GameClient.getInstance();
        double d4 = d1 - GameClient.player.posZ;
        GameClient.getInstance();
        double d5 = d2 - GameClient.player.posY - 0.6D;
        double d6 = MathHelper.sqrt(d3 * d3 + d4 * d4);
        float f = (float)(Math.atan2(d4, d3) * 180.0D / Math.PI) - 90.0F;
        float f1 = (float)-(Math.atan2(d5, d6) * 180.0D / Math.PI);
        return new float[]{f, f1};
    }

    public static double getDrawFactor(){
        double jumpFactor = 0.2873;
        GameClient.getInstance();
        if (GameClient.player.isPotionActive(Potion.moveSpeed)){
            GameClient.getInstance();
            int i = GameClient.player.getActivePotionEffect(Potion.moveSpeed).getAmplifier();
            jumpFactor *= 1.0D + 0.2D * (i + 1);
        }
        return jumpFactor;
    }

    public static float getMoveYawRad() {
        GameClient.getInstance();
        float rotationYaw = GameClient.player.rotationYaw;
        GameClient.getInstance();
        float moveForward = GameClient.player.moveForward;
        GameClient.getInstance();
        float moveStrafing = GameClient.player.moveStrafing;
        rotationYaw += (moveForward < 0.0F) ? 180 : 0;
        if (moveStrafing < 0.0F) rotationYaw += (moveForward < 0.0F) ? -45 : (moveForward == 0.0F) ? 90 : 45;
        if (moveStrafing > 0.0F) rotationYaw -= (moveForward < 0.0F) ? -45 : (moveForward == 0.0F) ? 90 : 45;
        return rotationYaw * 0.017453292F;
    }

    public static boolean isAirAt() {
        if (GameClient.world.getBlockState(new BlockPos(GameClient.player.posX, GameClient.player.posY, GameClient.player.posZ)).getBlock().getMaterial() == Material.air) return true;

        return false;
    }

    public static void moveForward(double speed) {
        float yaw = GameClient.player.renderYaw * 0.017453292F;

        GameClient.player.motionX -= MathHelper.sin(yaw) * speed;
        GameClient.player.motionZ += MathHelper.cos(yaw) * speed;
    }

    public static Block pointBelow(Player entity) {
        return pointFrom(new BlockPos(entity.posX, entity.posY - 1.0D, entity.posZ));
    }

    public static Block pointFrom(BlockPos vec) {
        GameClient.getInstance();
        return GameClient.world.getBlockState(vec).getBlock();
    }

    public static Block pointOffset(Player entity, double x, double y, double z) {
        return pointFrom(new BlockPos(entity.posX - x, entity.posY - y, entity.posZ - z));
    }

    public static ArrayList<Vector3f> arcPoints(double targetX, double targetY, double targetZ, double step) {
        ArrayList<Vector3f> points = new ArrayList<>();

        GameClient.getInstance();
        double diffX = targetX - GameClient.player.posX;
        double diffY = targetY - (GameClient.player.posY + GameClient.player.getEyeHeight() + 1.1D);
        double diffZ = targetZ - GameClient.player.posZ;

        float targetYaw = (float)(Math.atan2(diffZ, diffX) * 180.0 / Math.PI - 90.0);
        float targetPitch = (float)(-Math.atan2(diffY, Math.sqrt(diffX * diffX + diffZ * diffZ)) * 180.0 / Math.PI);
        double x = GameClient.player.posX;
        double y = GameClient.player.posY;
        double z = GameClient.player.posZ;
        double distanceSoFar = 1.0;

        // Count total points
        for (double d = step; d < distance(GameClient.player.posX, GameClient.player.posY, GameClient.player.posZ, targetX, targetY, targetZ); d += step) {
            distanceSoFar++;
        }

        for (double d = step; d < distance(GameClient.player.posX, GameClient.player.posY, GameClient.player.posZ, targetX, targetY, targetZ); d += step) {
            x = GameClient.player.posX - Math.sin(Math.toRadians(targetYaw)) * d;
            z = GameClient.player.posZ + Math.cos(Math.toRadians(targetYaw)) * d;
            points.add(new Vector3f((float)x, (float)(y -= (GameClient.player.posY - targetY) / distanceSoFar), (float)z));
        }

        points.add(new Vector3f((float) targetX, (float) targetY, (float) targetZ));
        return points;
    }

    public static float normalizeAngleRad(float angle) {
        GameClient.getInstance();
        if (GameClient.player.moveForward < 0.0f) angle += 180.0f;
        float mul = 1.0f;

        GameClient.getInstance();
        if (GameClient.player.moveForward < 0.0f)
            mul = -0.5f;
        else {
            GameClient.getInstance();
            if (GameClient.player.moveForward > 0.0f) {
                mul = 0.5f;
            }
        }

        GameClient.getInstance();
        if (GameClient.player.moveStrafing > 0.0f)
            angle -= 90.0f * mul;
        GameClient.getInstance();
        if (GameClient.player.moveStrafing < 0.0f)
            angle += 90.0f * mul;

        angle *= 0.017453292F;
        return angle;
    }

    public static double distance(double ax, double ay, double az, double bx, double by, double bz) {
        double d = ax - bx;
        double d2 = ay - by;
        double d3 = az - bz;
        return MathHelper.sqrt(d * d + d2 * d2 + d3 * d3);
    }

    public static boolean hasAnyFlag(){
        if (game.settings.keyForward.isPressed() || game.settings.keyBack.isPressed() || game.settings.keyLeft.isPressed() || game.settings.keyRight.isPressed()){
            return true;
        }
        return false;
    }

    public static void handleTarget(Entity target, boolean target2) {
        GameClient.getInstance();
        ItemStack held = GameClient.player.getCurrentItem();
        if ((
                GameClient.player.getCurrentItem() != null) && (target != null) && (target2
                && (held.getItem() instanceof SwordItem)
                && (

                GameClient.player.fallDistance > 0.2D))) {
            GameClient.player.getCurrentItem().useItemRightClick(
                    GameClient.world, GameClient.player);
        }
    }

    public static float getWeaponDamageBonus(ItemStack s) {
        Multimap modifiers = s.getAttributeModifiers();
        Iterator iterator;
        if (!modifiers.isEmpty() && (iterator = modifiers.entries().iterator()).hasNext()) {
            Map.Entry<String, AttributeModifier> e = (Map.Entry) iterator.next();

            double bonus;
            double at = ((AttributeModifier)e.getValue()).getOperation();
            bonus = (at != 1 && at != 2) ? ((AttributeModifier)e.getValue()).getAmount() : ((AttributeModifier)e.getValue()).getAmount() * 100;

            if (((AttributeModifier)e.getValue()).getAmount() > 1) {
                return 1 + (float) bonus;
            }
            return 1;
        }
        return 1;
    }
    public static int getBestHotbarSlot(Entity inventory) {
        ItemStack stack;
        int bestSlot = -1;
        int bestValue = 1;
        int i = 0;
        for (; i < 9; i++) {
            stack = GameClient.player.inventory.getStackInSlot(i);
            if (stack == null) {
                continue;
            }
            int value = (int)getWeaponDamageBonus(stack);
            value += EnchantmentHelper.getDamageModifier(stack, MobType.UNDEFINED);
            if (value > bestValue)
                bestValue = value;
            else
                continue;
            bestSlot = i;
        }

        if (bestSlot != -1) {
            return bestSlot;
        }
        return 0;
    }

    public static void swapToHotbar(Item item) {
        for (int i = 9; i < 37; i++) {
            ItemStack stack = GameClient.player.inventoryContainer.getSlot(i).getStack();
            if (stack == null || stack.getItem() != item) {
                continue;
            }
            GameClient.controller.windowClick(0, i, 0, 1, GameClient.player);
            break;
        }
    }

    public static boolean isInventoryFull(){
        int i = 0;
        for (; i < 36; ++i)
        {
            if(GameClient.player.inventory.getStackInSlot(i) == null) {
                return false;
            }
        }
        return true;
    }

    public static Vec3 getDirection(float yaw, float pitch) {
        float f = MathHelper.cos(-yaw * 0.017453292F - (float)Math.PI);
        float f1 = MathHelper.sin(-yaw * 0.017453292F - (float)Math.PI);
        float f2 = -MathHelper.cos(-pitch * 0.017453292F);
        float f3 = MathHelper.sin(-pitch * 0.017453292F);
        return new Vec3(f1 * f2, f3, f * f2);
    }

    public static void sendChat(String e){
        GameClient.player.addChatMessage(new TextComponent(e));
    }

    public LivingEntity getTarget() {
        return null;
    }

    public static void setMotion(double motion) {
        GameClient.player.motionX = -Math.sin(AimUtil.getMoveYawRad()) * motion;
        GameClient.player.motionZ = Math.cos(AimUtil.getMoveYawRad()) * motion;
    }

    public static double getHorizontalSpeed() {
        GameClient.getInstance();
        double motionX = GameClient.player.motionX;
        GameClient.getInstance();
        motionX *= GameClient.player.motionX;
        GameClient.getInstance();
        double motionZ = GameClient.player.motionZ;
        GameClient.getInstance();
        motionZ *= GameClient.player.motionZ;
        return Math.sqrt(motionX + motionZ);
    }

    public static boolean isMoving(){
        if (game.settings.keyForward.isKeyDown()) return true;
        if (game.settings.keyRight.isKeyDown()) return true;
        if (game.settings.keyBack.isKeyDown()) return true;
        if (game.settings.keyLeft.isKeyDown()) return true;
        if (GameClient.player.movementInput.moveStrafe != 0) return true;
        if (GameClient.player.movementInput.moveForward != 0) return true;
        return false;
    }

    public static boolean isInLiquidOnly() {
        BoundingBox playerAABB = GameClient.player.getBoundingBox();

        if (playerAABB == null) return false;

        playerAABB = playerAABB.expand(0.01, 0.0D, 0.01).offset(0.0D, -0.01, 0.0D);

        boolean foundLiquid = false;
        int y = (int) playerAABB.minY;
        for(int offX = MathHelper.floor(playerAABB.minX); offX < MathHelper.floor(playerAABB.maxX + 1.0); offX++) {
            for(int offZ = MathHelper.floor(playerAABB.minZ); offZ < MathHelper.floor(playerAABB.maxZ + 1.0); offZ++) {
                Block block = GameClient.world.getBlockState(new BlockPos(offX, y, offZ)).getBlock();

                if (block != Blocks.AIR) {
                    if (!(block instanceof LevelledBlock)) {
                        return false;
                    }
                    foundLiquid = true;
                }
            }
        }
        return foundLiquid;
    }

    public static boolean isLiquidAtFeet() {
        if (GameClient.player == null) {
            return false;
        }
        int x;
        for (x = MathHelper.floor(GameClient.player.boundingBox.minX); x < MathHelper.floor(GameClient.player.boundingBox.maxX) + 1; ++x) {
            for (int z = MathHelper.floor(GameClient.player.boundingBox.minZ); z < MathHelper.floor(GameClient.player.boundingBox.maxZ) + 1; ++z) {
                BlockPos pos = new BlockPos(x, (int) GameClient.player.boundingBox.minY, z);
                Block state = GameClient.world.getBlockState(pos).getBlock();
                if (state != null && !(state instanceof AirBlock))
                    return state instanceof LevelledBlock;
            }
        }
        return false;
    }

    public static boolean isLiquidAtHead() {
        if (GameClient.player == null) {
            return false;
        }
        int x;
        for (x = MathHelper.floor(GameClient.player.boundingBox.minX); x < MathHelper.floor(GameClient.player.boundingBox.maxX) + 1; ++x) {
            for (int z = MathHelper.floor(GameClient.player.boundingBox.minZ); z < MathHelper.floor(GameClient.player.boundingBox.maxZ) + 1; ++z) {
                BlockPos pos = new BlockPos(x, (int) GameClient.player.boundingBox.maxY, z);
                Block state = GameClient.world.getBlockState(pos).getBlock();
                if (state != null && !(state instanceof AirBlock))
                    return state instanceof LevelledBlock;
            }
        }
        return false;
    }

    public static GameClient getGame() {
        return GameClient.getInstance();
    }

    public static LocalPlayer getPlayer() {
        getGame();
        return GameClient.player;
    }

    public static boolean hasMotion() {
        if (GameClient.player.moveForward == 0.0F && GameClient.player.moveStrafing == 0.0F)
            return false;
        return true;
    }

    public static BlockPos hashToVec(String s) {
        int count = 95;
        if (s != null && s.length() > 1) {
            for (char x : s.toCharArray()) {
                count += (x * s.length() * s.length()) + s.charAt(0) + s.charAt(1);
            }
            count /= s.length();
        }
        return new BlockPos(count, -count % 255, count);
    }

    public static double round(double paramDouble1, double paramDouble2) {
        double d = 1.0D / paramDouble2;
        return Math.round(paramDouble1 * d) / d;
    }

}
