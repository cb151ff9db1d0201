// Stand-in for the game's player entity: a living entity with a profile name, an inventory whose
// selected slot is the held item, capabilities (creative mode, may edit the world), stats, a food
// bar, and the sounds it plays.
package game.core.entity.player;

import game.core.entity.Entity;
import client.game.entity.Merchant;
import game.core.inventory.Inventory;
import client.game.item.ItemStack;
import __i.__s.__t.AchievementTracker;
import __i.__s.__t.Stat;
import __i.__s.__z.__mm.ProgressSink;
import com.mojang.authlib.GameProfile;
import game.core.entity.LivingEntity;
import game.engine.client.gui.inventory.PlayerContainer;
import game.core.sound.SoundEvent;
import game.core.util.BlockPos;
import game.core.util.Direction;
import game.core.world.World;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Player extends app.game.entity.machine.Machine implements ProgressSink {
    private final String name;
    private final FoodStats foodStats = new FoodStats();
    public final InventoryPlayer inventory = new InventoryPlayer();
    {
        inventory.player = this;
        inventory.world = this;
    }

    public InventoryPlayer getInventory() {
        return inventory;
    }

    /** Takes the other inventory's stacks and selected slot. */
    public void setInventory(InventoryPlayer other) {
        // Only the main slots and the selected slot are copied here; the armour slots keep their
        // own stacks. The game's player copies the armour too.
        System.arraycopy(other.mainInventory, 0, inventory.mainInventory, 0, inventory.mainInventory.length);
        inventory.currentItem = other.currentItem;
    }
    public final PlayerCapabilities capabilities = new PlayerCapabilities();
    public final PlayerCapabilities abilities = capabilities;
    /** The player's inventory window. */
    public final PlayerContainer inventoryContainer = new PlayerContainer(this);
    /** Each stat's count (an achievement counts only once its parent has). */
    public final Map<Stat, Integer> stats = new HashMap<>();
    public final AchievementTracker statistics = new AchievementTracker();
    private ItemStack itemInUse;
    private int itemInUseCount;

    public Player(World world, String name) {
        super(world);
        this.name = name;
    }

    public Player(World world, GameProfile profile) {
        this(world, profile.getName());
    }

    /** The player's id: its profile's. */
    public UUID getUniqueID() {
        return getGameProfile().getId();
    }

    /** The player's movement state as the field of view reads it: whether it sprints, and the walk speed (0.1) that its speed is measured against. */
    public final Input input = new Input();

    public static class Input {
        public boolean sprinting;

        public float getFovScale() {
            return 0.1F;
        }
    }

    /** The player's skin, cape and model as a client shows them: the default skin, no cape, the default model. */
    public game.core.util.ResourceLocation getLocationSkin() {
        return app.core.client.resources.DefaultSkins.getDefaultSkin(getUniqueID());
    }

    public game.core.util.ResourceLocation getLocationCape() {
        return null;
    }

    public String getModelName() {
        return app.core.client.resources.DefaultSkins.getSkinType(getUniqueID());
    }

    /** Where a client keeps a skin it has downloaded (the plain player keeps none). */
    public void setCachedSkinLocation(game.core.util.ResourceLocation location) {
    }

    /** How the player is shown: the render offset, whether it can be hit, its eye height, its reach, the camera's bob and tilt. */
    public float renderOffset;
    public boolean canBeCollided;
    public float eyeHeight;
    public double reachDistance;
    public float prevCameraYawSpeed, cameraYawSpeed, cameraYaw, prevDistanceWalked, distanceWalked, cameraPitch;

    /** The living tick: the plain player falls and moves by its motion. */
    @Override
    public void tick() {
        onLivingUpdate();
    }

    public void onLivingUpdate() {
        super.tick();
    }

    /** Whether the player blocks with what it uses (a sword's block). */
    public boolean isBlocking() {
        return isUsingItem() && itemInUse.getItemUseAction() == __i.__s.__i.ItemActions.BLOCK;
    }

    public void clearItemInUse() {
        stopUsing();
    }

    /** The arm's swing (the stand-in draws no arms: it is only counted down). */
    protected int swingProgressTicks;

    public void updateArmSwing() {
        if (swingProgressTicks > 0) {
            swingProgressTicks--;
        }
    }

    /** The speed along the ground. */
    public float getHorizontalSpeed() {
        return (float) Math.sqrt(motionX * motionX + motionZ * motionZ);
    }

    @Override
    public void setSprinting(boolean sprinting) {
        super.setSprinting(sprinting);
        input.sprinting = sprinting;
    }

    public ItemStack getItemInUse() {
        return itemInUse;
    }

    public int getItemInUseCount() {
        return itemInUseCount;
    }

    /**
     * Always 1.62 here. The game's player lowers its eyes while sneaking and sets them near the
     * ground while asleep.
     */
    @Override
    public float getEyeHeight() {
        return 1.62F;
    }

    /** The share of the four armour slots that hold something (how much of an invisible player shows). */
    public float getArmorVisibility() {
        int worn = 0;
        for (client.game.item.ItemStack stack : inventory.armorInventory) {
            if (stack != null) {
                worn++;
            }
        }
        return worn / 4.0F;
    }

    /** The player took the item: the game shows it flying to him (the pickup effect among the world's particles). */
    public void onItemPickup(Entity item, int count) {
        if (worldObj.effects != null) {
            worldObj.effects.addEffect(new game.main.client.particle.MovingEffect(worldObj, item, this, 0.5F));
        }
    }

    public String getName() {
        return name;
    }

    /** The player's profile: its name, with the id that an offline player of that name has. */
    public GameProfile getGameProfile() {
        // A new profile is built on each call from the name and the offline id. The game's player
        // keeps the profile it was made with, so an online player's real id is lost here.
        return new GameProfile(getOfflineUUID(name), name);
    }

    /** The profile's id, or else the id that an offline player of its name has. */
    public static UUID getUUID(GameProfile profile) {
        return profile.getId() != null ? profile.getId() : getOfflineUUID(profile.getName());
    }

    /** The id that an offline player of that name has. */
    public static UUID getOfflineUUID(String name) {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public FoodStats getFoodStats() {
        return foodStats;
    }

    public FoodStats getFoodData() {
        return getFoodStats();
    }

    /** Whether the player may eat: when hungry, or always if told to ignore hunger. */
    public boolean canEat(boolean ignoreHunger) {
        return ignoreHunger || getFoodStats().needFood();
    }

    public void playSound(String name, float volume, float pitch) {
        worldObj.playSoundEffect(posX, posY, posZ, name, volume, pitch);
    }

    public void playSound(SoundEvent sound) {
        playSound(sound.getName(), 1.0F, 1.0F);
    }

    /** Whether the player looks on without taking part: the local player in the spectator game mode. */
    /** The skin parts shown: all by default. */
    public final java.util.Set<net.minecraft.entity.player.PlayerModelPart> modelParts = java.util.EnumSet.allOf(net.minecraft.entity.player.PlayerModelPart.class);

    public boolean isWearing(net.minecraft.entity.player.PlayerModelPart part) {
        return modelParts.contains(part);
    }

    /** Whether this is the player that this client's user controls. */
    public boolean isUser() {
        return false;
    }

    public app.game.scoreboard.Scoreboard getWorldScoreboard() {
        return worldObj.getScoreboard();
    }

    public boolean isSpectator() {
        return this == game.core.client.GameClient.player && game.core.client.GameClient.playerController != null
                && game.core.client.GameClient.playerController.isSpectator();
    }

    /** isSpectator's other name. */
    public boolean isSpectating() {
        return isSpectator();
    }

    public ItemStack getHeldItem() {
        return inventory.getCurrentItem();
    }

    @Override
    public ItemStack getCurrentArmor(int slot) {
        return inventory.armorInventory[slot];
    }

    /** The entity the player leads on a lead (null: none; nothing ties one in the stand-in). */
    public Entity tetheredEntity;

    public ItemStack getMainHandItem() {
        return getHeldItem();
    }

    public ItemStack getCurrentItem() {
        return inventory.getCurrentItem();
    }

    public ItemStack getCurrentEquippedItem() {
        return inventory.getCurrentItem();
    }

    public void destroyCurrentEquippedItem() {
        inventory.mainInventory[inventory.currentItem] = null;
    }

    /**
     * Position, side and stack are ignored here, so only allowEdit decides. The game's player lets
     * some held stacks edit blocks even without that capability.
     */
    public boolean canPlayerEdit(BlockPos pos, Direction side, ItemStack stack) {
        return capabilities.allowEdit;
    }

    public boolean canEdit(BlockPos pos, Direction side, ItemStack stack) {
        return canPlayerEdit(pos, side, stack);
    }

    /** The inventory that the player has open (its screen, in the game), or null. */
    public Inventory openedInventory;

    /** Opens the inventory's window, unless it is locked to the player. */
    public void openInventory(Inventory inventory) {
        if (isLockedFor(inventory)) {
            return;
        }
        this.openedInventory = inventory;
    }

    /** Opens the window of a block that has none of its own inventory (the anvil's). */
    public void displayGui(app.game.world.InteractionObject object) {
        this.openedWindow = object.createContainer(this.inventory, this);
    }

    /** Whether the inventory is locked and the held stack is not named as its key. */
    protected boolean isLockedFor(Inventory inventory) {
        return inventory instanceof app.game.tileentity.TileEntityContainerBase lockable && lockable.hasLinkedTile() && !lockable.getLinkedTile().unlocks(getHeldItem());
    }

    /** openInventory's other name. */
    public void openContainer(Inventory inventory) {
        this.openInventory(inventory);
    }

    /** Where the player lies in a bed, or null while awake. */
    public game.core.util.BlockPos bedLocation;

    public boolean isPlayerSleeping() {
        return bedLocation != null;
    }

    /** Lies down in the bed at pos, at its middle. */
    /** Where the body is drawn moved to while sleeping (at the bed's centre the stand-in moves nothing). */
    public float renderOffsetX, renderOffsetY, renderOffsetZ;
    /** The way the player faced when lying down: the bed's direction. */
    private float bedOrientation;

    public float getBedOrientationInDegrees() {
        return bedOrientation;
    }

    /**
     * The player lies down without any checks. The game's player refuses by day, when the bed is
     * too far, or when monsters are near.
     */
    public void trySleep(game.core.util.BlockPos pos) {
        bedLocation = pos;
        bedOrientation = rotationYaw;
        setPosition(pos.getX() + 0.5D, pos.getY() + 0.5625D, pos.getZ() + 0.5D);
    }

    /** Gets up and stands on the bed. */
    public void wakeUpPlayer() {
        // The player always stands on top of the bed block here. The game's player first looks for
        // a free spot beside the bed.
        if (bedLocation != null) {
            setPosition(bedLocation.getX() + 0.5D, bedLocation.getY() + 1.0D, bedLocation.getZ() + 0.5D);
            bedLocation = null;
        }
    }

    /** The block window (one with no inventory of its own, like the enchanting table's) that the player has open, or null. */
    public game.core.inventory.Container openedWindow;
    /** The player's experience levels, which enchanting costs, and the seed of the enchanting table's offers. */
    public int experienceLevel;
    public int enchantmentSeed = rand.nextInt();
    /** The experience points toward the next level. */
    public int experience;

    /** Experience (an orb's) fills levels: the first takes 7 points, each next 2 more (5 more from level 15, 9 from level 30). */
    public void addExperience(int amount) {
        experience += amount;
        while (experience >= xpBarCap()) {
            experience -= xpBarCap();
            experienceLevel++;
        }
    }

    private int xpBarCap() {
        return experienceLevel >= 30 ? 112 + (experienceLevel - 30) * 9 : experienceLevel >= 15 ? 37 + (experienceLevel - 15) * 5 : 7 + experienceLevel * 2;
    }

    /** The merchant whose trade window the player has open (its screen, in the game), or null. */
    public Merchant tradingWith;

    public void displayVillagerTradeGui(Merchant merchant) {
        this.tradingWith = merchant;
    }

    /** A stack left in a closing window goes back to the player: dropped at its feet (the flag is the game's drop tracing). */
    public game.core.entity.item.EntityItem sendStack(ItemStack stack, boolean traceItem) {
        return entityDropItem(stack, getEyeHeight() - 0.3F);
    }

    /** The container last sent to the player's client (client and server share this player here). */
    public PlayerContainer sentContainer;

    public void sendContainerToPlayer(PlayerContainer container) {
        this.sentContainer = container;
    }

    public AchievementTracker getStatistics() {
        return statistics;
    }

    /** addStat's other name, for achievements. */
    public void triggerAchievement(Stat achievement) {
        this.addStat(achievement);
    }

    public void addStat(Stat stat) {
        if (stat != null) {
            statistics.addIfAvailable(this, stat, 1);
            if (statistics.getProgress(stat) > 0) {
                stats.put(stat, statistics.getProgress(stat));
            }
        }
    }

    public void setItemInUse(ItemStack stack, int duration) {
        itemInUse = stack;
        itemInUseCount = duration;
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        updateItemUse();
    }

    /** Counts down the use of the held item: when it is done, the item's finish hook says what is held then. */
    protected void updateItemUse() {
        if (itemInUse != null) {
            if (itemInUse != getHeldItem()) {
                stopUsing();
            } else if (--itemInUseCount <= 0) {
                ItemStack result = itemInUse.getItem().onItemUseFinish(itemInUse, worldObj, this);
                inventory.mainInventory[inventory.currentItem] = result != null && result.stackSize > 0 ? result : null;
                stopUsing();
            }
        }
    }

    public boolean isUsingItem() {
        return itemInUse != null;
    }

    public boolean isAllowEdit() {
        return capabilities.allowEdit;
    }

    /** The window that the player has open: its own inventory window. */
    public PlayerContainer openContainer = inventoryContainer;

    /** Hits the entity: a living one loses 1 health, and the held item's hit hook runs; another takes a hit of 1. */
    public void attack(Entity target) {
        // The hit is always 1 here. The game's player scales the hit by its attack damage,
        // enchantments and cooldown-free criticals, and adds knockback.
        if (target instanceof LivingEntity) {
            ((LivingEntity) target).damage(game.core.util.DamageSource.causeMobDamage(this), 1.0F);
            ItemStack held = getCurrentEquippedItem();
            if (held != null) {
                held.hitEntity((LivingEntity) target, this);
                if (held.stackSize <= 0) {
                    destroyCurrentEquippedItem();
                }
            }
        } else if (target != null) {
            target.attackEntityFrom(game.core.util.DamageSource.causeMobDamage(this), 1.0F);
        }
    }

    /** The entity's own answer to the click first, then the held item used on it; true when either did something. */
    public boolean interactWith(Entity target) {
        if (target.interactFirst(this)) {
            return true;
        }
        ItemStack held = getCurrentEquippedItem();
        if (held != null && target instanceof LivingEntity && held.interactWithEntity(this, (LivingEntity) target)) {
            if (held.stackSize <= 0) {
                destroyCurrentEquippedItem();
            }
            return true;
        }
        return false;
    }

    public void stopUsingItem() {
        stopUsing();
    }

    public void stopUsing() {
        itemInUse = null;
    }
}
