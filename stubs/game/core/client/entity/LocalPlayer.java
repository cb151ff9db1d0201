// Stand-in for the game's local player: the player that this client controls. Its chat sending
// fires the client's ChatEvent (which a listener may cancel) before the line goes to the server.
// Each tick it reads the movement keys (sneaking and using an item slow it), keeps or stops
// sprinting, jumps, accelerates, fires the client's MotionEvent with the motion it is about to
// make (listeners may change it) and moves, then fires the client's MovementEvent with its height,
// look and ground state (listeners may change them) and sends those to the server in a movement packet.
// An opened chest, dispenser or brewing stand shows its window. An achievement that it takes shows in the
// game's achievement popup.
package game.core.client.entity;

import app.core.text.TextComponent;
import client.api.events.MovementEvent;
import client.base.event.ChatEvent;
import client.core.event.EventPushOutOfBlock;
import client.core.event.MotionEvent;
import client.main.Client;
import client.main.module.Module;
import com.darkmagician6.eventapi.EventManager;
import game.core.client.GameClient;
import game.core.client.network.NetworkManager;
import game.core.client.settings.GameSettings;
import game.core.entity.player.Player;
import game.core.util.BlockPos;
import game.core.world.World;
import net.minecraft.network.play.client.C01PacketChatMessage;
import net.minecraft.network.play.client.C03PacketPlayer;

public class LocalPlayer extends Player implements game.engine.client.player.ClientPlayer {
    public final NetworkManager connection;
    public final NetworkManager sendQueue;
    public final NetworkManager netHandler;
    public final GameSettings gameSettings;
    public final MovementInput movementInput = new MovementInput();
    /** Where the body is drawn turned (another name of renderYawOffset). */
    public float renderYaw;
    /** Whether a rotation to face a block is sent to the server at once (the stand-in never asks for it). */
    public boolean lookSync;
    private final MovementEvent movementEvent = new MovementEvent();

    /** Held down by the sneak key. */
    @Override
    public boolean isSneaking() {
        return movementInput.sneak;
    }

    @Override
    public boolean isUser() {
        return true;
    }

    /** The player that the game's player controller makes: the game's settings steer it. */
    public LocalPlayer(game.core.client.GameClient client, World world, NetworkManager connection, game.base.stats.StatsWriter stats) {
        this(world, connection, client.gameSettings);
    }

    public LocalPlayer(World world, NetworkManager connection, GameSettings gameSettings) {
        super(world, connection.getProfileName());
        this.connection = connection;
        this.sendQueue = connection;
        this.netHandler = connection;
        this.gameSettings = gameSettings;
        connection.setPlayer(this);
    }

    /** The stand-in has no sound: the last sound played is kept by name. */
    public String lastSound;

    public void playSound(String name, float volume, float pitch) {
        this.lastSound = name;
    }

    /** Ticks that the item has been in use. */
    public int itemInUseTicks;

    /** Whether a drawn bow is drawn far enough to loose an arrow (3 ticks). */
    public boolean isBowCharged() {
        return isUsingItem() && itemInUseTicks >= 3;
    }

    /** Ticks left of the arm's swing. */
    public int swingTicks;

    /** Swings the arm (for 6 ticks). */
    public void swingItem() {
        swingTicks = 6;
    }

    @Override
    public float getSwingProgress(float partialTicks) {
        return swingTicks > 0 ? Math.min(1.0F, (6 - swingTicks + partialTicks) / 6.0F) : 0.0F;
    }

    public void sendChatMessage(String message) {
        ChatEvent event = EventManager.call(new ChatEvent(message));
        if (!event.isCancelled()) {
            connection.sendPacket(new C01PacketChatMessage(event.getMessage()));
        }
    }

    @Override
    public void addStat(__i.__s.__t.Stat stat) {
        boolean taken = stat != null && stat.isAchievement() && statistics.hasProgress((__i.__s.__t.Achievement) stat);
        super.addStat(stat);
        if (stat != null && stat.isAchievement() && !taken && statistics.hasProgress((__i.__s.__t.Achievement) stat)) {
            GameClient.getInstance().achievementPopup.showUnlocked((__i.__s.__t.Achievement) stat);
        }
    }

    /** The game opens the inventory's window by its id: the chest's, the dispenser's, the brewing stand's. */
    @Override
    public void openInventory(game.core.inventory.Inventory inventory) {
        if (isLockedFor(inventory)) {
            return;
        }
        super.openInventory(inventory);
        String id = inventory instanceof game.core.tileentity.ContainerTile tile ? tile.getGuiID() : "";
        if (id.equals("minecraft:chest")) {
            GameClient.getInstance().displayGuiScreen(new mod.game.client.gui.container.ChestScreen(this.inventory, inventory));
        } else if (id.equals("minecraft:dispenser")) {
            GameClient.getInstance().displayGuiScreen(new mod.game.client.gui.container.DispenserScreen(this.inventory, inventory));
        } else if (id.equals("minecraft:brewing_stand")) {
            GameClient.getInstance().displayGuiScreen(new mod.game.client.gui.container.BrewingStandScreen(this.inventory, inventory));
        }
    }

    /** The game opens a block's own window by its id: the crafting table's. */
    @Override
    public void displayGui(app.game.world.InteractionObject object) {
        super.displayGui(object);
        if (object.getGuiID().equals("minecraft:crafting_table")) {
            GameClient.getInstance().displayGuiScreen(new mod.game.client.gui.container.CraftingTableScreen(openedWindow));
        }
    }

    public void displayMessage(TextComponent message) {
        GameClient.getInstance().printChatMessage(message);
    }

    public void addChatMessage(TextComponent message) {
        displayMessage(message);
    }

    public boolean isMoving() {
        return moveForward != 0.0F || moveStrafing != 0.0F;
    }

    /** Sets the horizontal speed in the direction the player looks. */
    public void setSpeed(double speed) {
        motionX = -Math.sin(Math.toRadians(rotationYaw)) * speed;
        motionZ = Math.cos(Math.toRadians(rotationYaw)) * speed;
    }

    /** Out of a solid full cube that holds its feet, the player is pushed up onto it (the client's event may take the box away). */
    private void pushOutOfBlocks() {
        EventPushOutOfBlock event = EventManager.call(new EventPushOutOfBlock(getEntityBoundingBox()));
        BlockPos feet = new BlockPos(posX, posY + 0.01D, posZ);
        if (event.getBoundingBox() != null && worldObj.getBlockState(feet).getMaterial().blocksMovement() && worldObj.getBlockState(feet).getBlock().isNormalCube()) {
            setPosition(posX, feet.getY() + 1.0D, posZ);
        }
    }

    /** Sets the horizontal speed, in the direction of the movement input (none without input). */
    public void strafe(double speed) {
        if (!isMoving()) {
            return;
        }
        float yaw = rotationYaw;
        float forward = moveForward;
        float strafe = moveStrafing;
        if (forward != 0.0F) {
            yaw += strafe > 0.0F ? (forward > 0.0F ? -45 : 45) : strafe < 0.0F ? (forward > 0.0F ? 45 : -45) : 0;
            strafe = 0.0F;
        }
        double angle = Math.toRadians(yaw + (forward < 0.0F ? 180.0F : strafe > 0.0F ? -90.0F : strafe < 0.0F ? 90.0F : 0.0F));
        motionX = -Math.sin(angle) * speed;
        motionZ = Math.cos(angle) * speed;
    }

    private void updateInput() {
        movementInput.update(gameSettings);
        gameSettings.jumpDown = movementInput.jump;
        gameSettings.sneakDown = movementInput.sneak;
        Module noSlow = Client.instance.getModule("NoSlow");
        if (isUsingItem() && (noSlow == null || !noSlow.isEnabled())) {
            movementInput.moveForward *= 0.2F;
            movementInput.moveStrafe *= 0.2F;
        }
        moveForward = GameSettings.moveForward = movementInput.moveForward;
        moveStrafing = GameSettings.moveStrafe = movementInput.moveStrafe;
        boolean enoughFood = getFoodStats().getFoodLevel() > 6;
        if (!sprinting && gameSettings.keySprint.pressed && moveForward >= 0.8F && enoughFood && !isUsingItem() && !movementInput.sneak) {
            setSprinting(true);
        }
        if (sprinting && (moveForward < 0.8F || isCollidedHorizontally || !enoughFood)) {
            setSprinting(false);
        }
    }

    @Override
    public void onUpdate() {
        onEntityUpdate();
        updatePotionEffects();
        renderYaw = renderYawOffset = rotationYawHead = rotationYaw;
        if (swingTicks > 0) {
            swingTicks--;
        }
        itemInUseTicks = isUsingItem() ? itemInUseTicks + 1 : 0;
        updateInput();
        if (movementInput.jump && onGround) {
            motionY = 0.42D;
            if (sprinting) {
                motionX -= Math.sin(Math.toRadians(rotationYaw)) * 0.2D;
                motionZ += Math.cos(Math.toRadians(rotationYaw)) * 0.2D;
            }
        }
        moveFlying(moveStrafing, moveForward, onGround ? (sprinting ? 0.13F : 0.1F) : 0.02F);
        MotionEvent move = EventManager.call(new MotionEvent(motionX, motionY, motionZ));
        if (noClip) {
            setPosition(posX + move.getX(), posY + move.getY(), posZ + move.getZ());
        } else {
            moveEntity(move.getX(), move.getY(), move.getZ());
        }
        motionY = (motionY - 0.08D) * 0.98D;
        float friction = onGround ? 0.546F : 0.91F;
        motionX *= friction;
        motionZ *= friction;
        pushOutOfBlocks();
        sendMotionUpdate();
        updateItemUse();
    }

    private void moveFlying(float strafe, float forward, float friction) {
        float length = strafe * strafe + forward * forward;
        if (length >= 1.0E-4F) {
            length = Math.max(1.0F, (float) Math.sqrt(length));
            strafe *= friction / length;
            forward *= friction / length;
            double sin = Math.sin(Math.toRadians(rotationYaw));
            double cos = Math.cos(Math.toRadians(rotationYaw));
            motionX += strafe * cos - forward * sin;
            motionZ += forward * cos + strafe * sin;
        }
    }

    private void sendMotionUpdate() {
        movementEvent.reset();
        movementEvent.set(posY, rotationYaw, rotationPitch, onGround);
        EventManager.call(movementEvent);
        C03PacketPlayer packet = new C03PacketPlayer.C04PacketPlayerPosition(posX, movementEvent.getPosY(), posZ, movementEvent.isOnGround());
        packet.yaw = movementEvent.getYaw();
        packet.pitch = movementEvent.getPitch();
        packet.rotating = true;
        connection.sendPacket(packet);
    }
}
