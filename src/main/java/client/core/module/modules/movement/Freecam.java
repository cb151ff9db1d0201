package client.core.module.modules.movement;

import com.darkmagician6.eventapi.EventTarget;

import client.core.Setting;
import client.core.event.MotionEvent;
import client.core.event.EventPushOutOfBlock;
import client.api.events.PacketEvent;
import client.main.module.Category;
import client.main.module.Module;
import game.core.client.Game;
import game.core.client.entity.FakePlayer;
import game.core.potion.Potion;
import game.core.client.settings.GameSettings;
import net.minecraft.network.play.client.C03PacketPlayer;

public class Freecam extends Module {

    public Setting<Double> speed = new Setting<>("Freecam_Speed", 1.0D, 1.0D, 10.0D, 1.0D);
    private FakePlayer fakePlayer;
    private double startX, startY, startZ;
    public Freecam() {
        super("Freecam", Category.MOVEMENT);
    }

    @EventTarget
    public void onPushOutOfBlock(EventPushOutOfBlock event) {
        event.setBoundingBox(null);
    }

    @EventTarget
    public void onSendPacket(PacketEvent event) {
        if (event.getPacket() instanceof C03PacketPlayer) {
            C03PacketPlayer packet = (C03PacketPlayer) event.getPacket();
            packet.yaw = fakePlayer.rotationYaw;
            packet.pitch = fakePlayer.rotationPitch;
            packet.x = fakePlayer.posX;
            packet.y = fakePlayer.posY;
            packet.z = fakePlayer.posZ;
            packet.onGround = fakePlayer.onGround;
        } else if (event.getPacket() instanceof C03PacketPlayer.C04PacketPlayerPosition) {
            C03PacketPlayer.C04PacketPlayerPosition packet = (C03PacketPlayer.C04PacketPlayerPosition) event.getPacket();
            packet.yaw = fakePlayer.rotationYaw;
            packet.pitch = fakePlayer.rotationPitch;
            packet.x = fakePlayer.posX;
            packet.y = fakePlayer.posY;
            packet.z = fakePlayer.posZ;
            packet.onGround = fakePlayer.onGround;
        } else if (event.getPacket() instanceof C03PacketPlayer.C05PacketPlayerLook) {
            C03PacketPlayer.C05PacketPlayerLook packet = (C03PacketPlayer.C05PacketPlayerLook) event.getPacket();
            packet.yaw = fakePlayer.rotationYaw;
            packet.pitch = fakePlayer.rotationPitch;
            packet.x = fakePlayer.posX;
            packet.y = fakePlayer.posY;
            packet.z = fakePlayer.posZ;
            packet.onGround = fakePlayer.onGround;
        }
    }

    @EventTarget
    public void onMove(MotionEvent event) {
        Game.thePlayer.noClip = true;
        float moveSpeed = speed.getValue().floatValue();

        if (Game.thePlayer.gameSettings.jumpDown) {
            event.setY(Game.thePlayer.motionY = moveSpeed);
        } else if (Game.thePlayer.gameSettings.sneakDown) {
            event.setY(Game.thePlayer.motionY = -moveSpeed);
        } else {
            Game.thePlayer.motionY = 0D;
            event.setY(0D);
        }

        moveSpeed = (float) Math.max(moveSpeed, getSpeed());
        double forward = GameSettings.moveForward;
        double strafe = GameSettings.moveStrafe;
        float yaw = Game.thePlayer.rotationYaw;

        if (forward == 0D && strafe == 0D) {
            event.setX(0D);
            event.setZ(0D);
        } else {
            if (forward != 0D) {
                if (strafe > 0D) {
                    strafe = 1D;
                    yaw += (forward > 0D ? -45 : 45);
                } else if (strafe < 0D) {
                    yaw += (forward > 0D ? 45 : -45);
                }
                strafe = 0D;
                if (forward > 0D) {
                    forward = 1D;
                } else {
                    forward = -1D;
                }
            }

            event.setX(forward * moveSpeed * Math.cos(Math.toRadians(yaw + 90.0F)) + strafe * moveSpeed * Math.sin(Math.toRadians(yaw + 90.0F)));
            event.setZ(forward * moveSpeed * Math.sin(Math.toRadians(yaw + 90.0F)) - strafe * moveSpeed * Math.cos(Math.toRadians(yaw + 90.0F)));
        }
    }

    public static double getSpeed() {
        double defaultSpeed = 0.2873D;
        Game.refresh();
        if (Game.thePlayer.isPotionActive(Potion.moveSpeed)) {
            Game.refresh();
            int amplifier = Game.thePlayer.getActivePotionEffect(Potion.moveSpeed).getAmplifier();
            defaultSpeed *= (1.0D + 0.2D * (amplifier + 1));
        }
        return defaultSpeed;
    }

    @Override
    public void onEnable() {
        fakePlayer = new FakePlayer(Game.theWorld, Game.thePlayer.getGameProfile());
        fakePlayer.copyFrom(Game.thePlayer, true);
        fakePlayer.setPositionAndRotation(Game.thePlayer.posX, Game.thePlayer.posY, Game.thePlayer.posZ, Game.thePlayer.rotationYaw, Game.thePlayer.rotationPitch);
        fakePlayer.entityId = Game.thePlayer.entityId;
        fakePlayer.setEntityId(-1337);
        fakePlayer.setInventory(Game.thePlayer.getInventory());
        Game.theWorld.addEntity(fakePlayer.getEntityId(), fakePlayer);
        startX = Game.thePlayer.posX;
        startY = Game.thePlayer.posY;
        startZ = Game.thePlayer.posZ;
    }

    @Override
    public void onDisable() {
        Game.thePlayer.setSpeed(0D);
        Game.thePlayer.setPositionAndRotation(fakePlayer.posX, fakePlayer.posY, fakePlayer.posZ, fakePlayer.rotationYaw, fakePlayer.rotationPitch);
        Game.theWorld.removeEntityFromWorld(fakePlayer.getEntityId());
        Game.thePlayer.setInventory(fakePlayer.getInventory());
        fakePlayer = null;
        mc.moduleManager.refreshModules();

        Game.thePlayer.setPosition(startX, startY, startZ);
        Game.getNetHandler().sendPacket(new C03PacketPlayer.C04PacketPlayerPosition(Game.thePlayer.posX, Game.thePlayer.posY + 0.01D, Game.thePlayer.posZ, Game.thePlayer.onGround));
        Game.thePlayer.capabilities.isFlying = false;
        Game.thePlayer.noClip = false;
        Game.theWorld.removeEntityFromWorld(-1);
        super.onDisable();
    }
}
