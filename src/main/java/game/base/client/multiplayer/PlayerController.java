package game.base.client.multiplayer;

import game.core.block.Block;
import game.core.block.material.Material;
import game.core.block.state.BlockState;
import game.core.client.GameClient;
import game.base.client.audio.PositionedSound;
import game.core.client.entity.LocalPlayer;
import game.core.client.network.NetworkManager;
import game.core.entity.Entity;
import game.base.entity.passive.HorseEntity;
import game.core.entity.player.Player;
import game.common.item.BlockItem;
import client.game.item.ItemStack;
import game.engine.item.SwordItem;
import game.base.stats.StatsWriter;
import game.core.util.BlockPos;
import game.core.util.Direction;
import client.game.util.MovingObjectPosition;
import game.core.util.ResourceLocation;
import game.core.util.Vec3;
import game.core.world.World;
import game.base.world.WorldOptions;

import client.core.event.BlockDamageEvent;
import addon.core.module.modules.combat.Reach;
import client.core.module.ModuleManager;

import com.darkmagician6.eventapi.EventManager;

import net.minecraft.network.play.client.C02PacketUseEntity;
import net.minecraft.network.play.client.C07PacketPlayerDigging;
import net.minecraft.network.play.client.C08PacketPlayerBlockPlacement;
import net.minecraft.network.play.client.C09PacketHeldItemChange;
import net.minecraft.network.play.client.C0EPacketClickWindow;
import net.minecraft.network.play.client.C10PacketCreativeInventoryAction;
import net.minecraft.network.play.client.C11PacketEnchantItem;

public class PlayerController
{
    private final GameClient mc;
    private final NetworkManager netHandler;
    /**
     * Position of the block being mined. It starts as a placeholder that clickBlock replaces when
     * survival mining begins, and isHittingPosition compares every later hit against it.
     */
    private BlockPos currentPos = new BlockPos(-1, -1, -1);
    /**
     * Held stack captured when mining began. isHittingPosition compares the current held stack
     * with it, so switching to a different item makes the next hit restart mining through
     * clickBlock.
     */
    private ItemStack currentBlockStack;
    /**
     * Break progress accumulated on currentPos, from 0 upward. Reaching 1.0 in onPlayerDamageBlock
     * finishes the block, and the value also drives the crack stage sent to the world.
     */
    public float curBlockDamageMP;
    /**
     * Counts onPlayerDamageBlock calls spent on the current block. The dig sound plays whenever it
     * is a multiple of 4 (calls 0, 4, 8, ...).
     */
    private float stepSoundTickCounter;
    /**
     * Cooldown counted in onPlayerDamageBlock calls. It is set to 5 after a creative break or a
     * finished survival break, and while it is above zero each call only decrements it.
     */
    public int blockHitWait;
    /**
     * True from the moment clickBlock starts a survival dig until it finishes, is aborted, or the
     * target turns to air.
     */
    private boolean isHittingBlock;
    private WorldOptions.GameMode currentGameType;
    /**
     * Last hotbar slot reported to the server. It starts at 0, so the first sync after selecting
     * any other slot sends a held-item packet.
     */
    private int currentPlayerItem;


    public PlayerController(GameClient client, NetworkManager handler)
    {
        // Every controller starts in survival until setGameType is called.
        this.currentGameType = WorldOptions.GameMode.SURVIVAL;
        this.mc = client;
        this.netHandler = handler;
    }

    /**
     * The world gets the first chance to handle the hit through extinguishFire. Only when that
     * returns false is the block broken outright. World and player come from GameClient's static
     * fields, not from the parameters.
     */
    public static void attackBlockStatic(GameClient client, PlayerController controller, BlockPos pos, Direction side)
    {
        if (!GameClient.world.extinguishFire(GameClient.player, pos, side))
        {
            controller.onPlayerDestroyBlock(pos, side);
        }
    }

    public void setPlayerCapabilities(Player player)
    {
        this.currentGameType.applyCapabilities(player.capabilities);
    }

    public boolean isSpectator()
    {
        if (this.currentGameType == WorldOptions.GameMode.SPECTATOR)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Also pushes the new mode's capabilities onto GameClient.player, so the local player must
     * already exist when this is called.
     */
    public void setGameType(WorldOptions.GameMode type)
    {
        this.currentGameType = type;
        this.currentGameType.applyCapabilities(GameClient.player.capabilities);
    }

    public void faceBackwards(Player player)
    {
        player.rotationYaw = -180.0F;
    }

    public boolean isSurvivalLike()
    {
        return this.currentGameType.isSurvivalOrAdventure();
    }

    /**
     * Predicts a block break on the client. It checks permissions, clears the block, fires world
     * event 2001 with the old state's id, and calls onBrokenByPlayer only if the removal
     * succeeded. Outside creative it then wears the held item. The return value tells whether the
     * block was actually removed.
     */
    public boolean onPlayerDestroyBlock(BlockPos pos, Direction side)
    {
        if (this.currentGameType.isAdventure())
        {
            if (this.currentGameType == WorldOptions.GameMode.SPECTATOR)
            {
                return false;
            }

            // A player who may not edit can break only blocks their held item is allowed to
            // destroy. An empty hand always refuses.
            if (!GameClient.player.isAllowEdit())
            {
                Block block = GameClient.world.getBlockState(pos).getBlock();
                ItemStack heldStack = GameClient.player.getCurrentEquippedItem();

                if (heldStack == null)
                {
                    return false;
                }

                if (!heldStack.canDestroy(block))
                {
                    return false;
                }
            }
        }

        // In creative, holding a sword refuses the break before the world is touched.
        if (this.currentGameType.isCreative() && GameClient.player.getHeldItem() != null)
        {
            if (GameClient.player.getHeldItem().getItem() instanceof SwordItem)
            {
                return false;
            }
        }

        World world = GameClient.world;
        BlockState state = world.getBlockState(pos);
        Block block = state.getBlock();

        if (block.getMaterial() == Material.AIR)
        {
            return false;
        }
        else
        {
            // The effect uses the state read before removal, so it still describes the block being
            // broken.
            world.playEvent(2001, pos, Block.getStateId(state));
            boolean removed = world.setBlockToAir(pos);

            if (removed)
            {
                block.onBrokenByPlayer(world, pos, state);
            }

            // Only y changes, to -1. This makes isHittingPosition fail for the block just broken,
            // so the next hit there goes through clickBlock and starts a fresh dig.
            this.currentPos = new BlockPos(this.currentPos.getX(), -1, this.currentPos.getZ());

            if (!this.currentGameType.isCreative())
            {
                ItemStack heldStack = GameClient.player.getCurrentEquippedItem();

                if (heldStack != null)
                {
                    heldStack.onBlockDestroyed(world, block, pos, GameClient.player);

                    // A count of 0 means onBlockDestroyed used up the held item, so it is removed
                    // from the hand.
                    if (heldStack.stackSize == 0)
                    {
                        GameClient.player.destroyCurrentEquippedItem();
                    }
                }
            }

            return removed;
        }
    }

    /**
     * Starts digging at pos. It returns false for spectator, for a refused permission check, or
     * for a position outside the world border. Otherwise it returns true, even when a dig at that
     * same block and stack is already running and nothing new starts.
     */
    public boolean clickBlock(BlockPos pos, Direction side)
    {
        if (this.currentGameType.isAdventure())
        {
            if (this.currentGameType == WorldOptions.GameMode.SPECTATOR)
            {
                return false;
            }

            if (!GameClient.player.isAllowEdit())
            {
                Block block = GameClient.world.getBlockState(pos).getBlock();
                ItemStack heldStack = GameClient.player.getCurrentEquippedItem();

                if (heldStack == null)
                {
                    return false;
                }

                if (!heldStack.canDestroy(block))
                {
                    return false;
                }
            }
        }

        if (!GameClient.world.getWorldBorder().contains(pos))
        {
            return false;
        }
        else
        {
            // Creative breaks at once: START is sent, the block is removed locally, and the 5-call
            // cooldown spaces out further breaks while the button is held.
            if (this.currentGameType.isCreative())
            {
                this.netHandler.addToSendQueue(new C07PacketPlayerDigging(C07PacketPlayerDigging.Action.START_DESTROY_BLOCK, pos, side));
                attackBlockStatic(this.mc, this, pos, side);
                this.blockHitWait = 5;
            }
            else if (!this.isHittingBlock || !this.isHittingPosition(pos))
            {
                // An earlier dig on another block, or with another stack, is aborted at its old
                // position before the new START. This keeps the server from tracking two digs.
                if (this.isHittingBlock)
                {
                    this.netHandler.addToSendQueue(new C07PacketPlayerDigging(C07PacketPlayerDigging.Action.ABORT_DESTROY_BLOCK, this.currentPos, side));
                }

                this.netHandler.addToSendQueue(new C07PacketPlayerDigging(C07PacketPlayerDigging.Action.START_DESTROY_BLOCK, pos, side));
                Block block = GameClient.world.getBlockState(pos).getBlock();
                boolean notAir = block.getMaterial() != Material.AIR;

                // onBlockClicked runs only when no progress has built up, that is, at the first
                // hit of a dig.
                if (notAir && this.curBlockDamageMP == 0.0F)
                {
                    block.onBlockClicked(GameClient.world, pos, GameClient.player);
                }

                // Blocks that break in a single hit are destroyed right away
                if (notAir && block.getBreakProgress(GameClient.player, GameClient.player.worldObj, pos) >= 1.0F)
                {
                    this.onPlayerDestroyBlock(pos, side);
                }
                else
                {
                    // Records the dig target and the stack used. Both are needed for
                    // isHittingPosition to keep matching on later ticks.
                    this.isHittingBlock = true;
                    this.currentPos = pos;
                    this.currentBlockStack = GameClient.player.getHeldItem();
                    this.curBlockDamageMP = 0.0F;
                    this.stepSoundTickCounter = 0.0F;
                    // The crack stage is (int)(damage * 10) - 1. A damage of 0.0 gives -1, which
                    // shows no crack; 0.35 gives stage 2; 0.99 gives 8.
                    GameClient.world.sendBlockBreakProgress(GameClient.player.getEntityId(), this.currentPos, (int)(this.curBlockDamageMP * 10.0F) - 1);
                }
            }

            return true;
        }
    }

    /**
     * Cancels an unfinished dig. ABORT is always sent with Direction.DOWN, and stage -1 clears the
     * crack overlay. currentPos keeps its value. When no dig is active, nothing is sent.
     */
    public void resetBlockRemoving()
    {
        if (this.isHittingBlock)
        {
            this.netHandler.addToSendQueue(new C07PacketPlayerDigging(C07PacketPlayerDigging.Action.ABORT_DESTROY_BLOCK, this.currentPos, Direction.DOWN));
            this.isHittingBlock = false;
            this.curBlockDamageMP = 0.0F;
            GameClient.world.sendBlockBreakProgress(GameClient.player.getEntityId(), this.currentPos, -1);
        }
    }

    /**
     * Called repeatedly while the attack is held on a block. A listener can cancel through
     * BlockDamageEvent; otherwise the order is slot sync, cooldown, the creative instant break,
     * continuing the same dig, or starting a new one through clickBlock.
     */
    public boolean onPlayerDamageBlock(BlockPos pos, Direction side)
    {
        BlockDamageEvent event = new BlockDamageEvent(pos, side);
        EventManager.call(event);
        // A cancelled event returns before the slot sync and before the cooldown is decremented.
        if (event.isCancelled()) return false;
        this.syncCurrentPlayItem();

        // After a break sets the cooldown to 5, the next five calls return true while counting 5
        // down to 0, and only the sixth call mines again.
        if (this.blockHitWait > 0)
        {
            --this.blockHitWait;
            return true;
        }
        else if (this.currentGameType.isCreative() && GameClient.world.getWorldBorder().contains(pos))
        {
            this.blockHitWait = 5;
            this.netHandler.addToSendQueue(new C07PacketPlayerDigging(C07PacketPlayerDigging.Action.START_DESTROY_BLOCK, pos, side));
            attackBlockStatic(this.mc, this, pos, side);
            return true;
        }
        else
        {
            if (this.isHittingPosition(pos))
            {
                Block block = GameClient.world.getBlockState(pos).getBlock();

                // The target became air, so hitting stops. The progress value is left as it was.
                if (block.getMaterial() == Material.AIR)
                {
                    this.isHittingBlock = false;
                    return false;
                }

                // Adds this call's share of progress. At 0.25 per call, the fourth call reaches
                // 1.0 and breaks the block.
                this.curBlockDamageMP += block.getBreakProgress(GameClient.player, GameClient.player.worldObj, pos);

                // Step sound plays every fourth tick while mining
                if (this.stepSoundTickCounter % 4.0F == 0.0F)
                {
                    // The volume is (v + 1) / 8, so a step volume of 1.0 plays at 0.25. The pitch
                    // is halved, and the sound comes from the block's centre.
                    this.mc.getSoundHandler().playSound(new PositionedSound(new ResourceLocation(block.stepSound.getStepSoundName()), (block.stepSound.getVolume() + 1.0F) / 8.0F, block.stepSound.getPitch() * 0.5F, pos.getX() + 0.5F, pos.getY() + 0.5F, pos.getZ() + 0.5F));
                }

                ++this.stepSoundTickCounter;

                // STOP is sent before the local break. Counters reset and the 5-call cooldown
                // begins, so the stage sent below becomes -1 and the crack clears.
                if (this.curBlockDamageMP >= 1.0F)
                {
                    this.isHittingBlock = false;
                    this.netHandler.addToSendQueue(new C07PacketPlayerDigging(C07PacketPlayerDigging.Action.STOP_DESTROY_BLOCK, pos, side));
                    this.onPlayerDestroyBlock(pos, side);
                    this.curBlockDamageMP = 0.0F;
                    this.stepSoundTickCounter = 0.0F;
                    this.blockHitWait = 5;
                }

                GameClient.world.sendBlockBreakProgress(GameClient.player.getEntityId(), this.currentPos, (int)(this.curBlockDamageMP * 10.0F) - 1);
                return true;
            }
            else
            {
                // A different block or a changed stack counts as a fresh click. clickBlock aborts
                // the old dig first.
                return this.clickBlock(pos, side);
            }
        }
    }

    public float getBlockReachDistance()
    {
        // ReachBlock takes precedence over every other reach value
        boolean reachBlock = ModuleManager.get("ReachBlock") != null && ModuleManager.get("ReachBlock").isEnabled();
        // With Reach on and ReachBlock off, the module's range setting is read as a Double and
        // narrowed to float, so 3.5 becomes 3.5F.
        if (ModuleManager.get("Reach").isEnabled()) return reachBlock ? 60.0F : ((Double) Reach.range.getValue()).floatValue();
        // Without either module, creative players reach 5 blocks and all other modes 4.5.
        return reachBlock ? 60.0f : (this.currentGameType.isCreative() ? 5.0F : 4.5F);
    }

    /**
     * Runs once per client tick. It syncs the held slot first, then handles incoming packets while
     * the channel is open, or checks for a disconnect once it is closed.
     */
    public void updateController()
    {
        this.syncCurrentPlayItem();
        if (this.netHandler.getNetworkManager().isChannelOpen())
        {
            this.netHandler.getNetworkManager().processReceivedPackets();
        }
        else
        {
            this.netHandler.getNetworkManager().checkDisconnected();
        }
    }

    /**
     * The stacks count as the same when both are null, or when they hold the same item with equal
     * tags and either the item is damageable or the metadata matches. A pickaxe losing durability
     * between ticks still matches; two stacks of one block item with different metadata do not.
     */
    private boolean isHittingPosition(BlockPos pos)
    {
        ItemStack heldStack = GameClient.player.getHeldItem();
        boolean sameStack = this.currentBlockStack == null && heldStack == null;

        if (this.currentBlockStack != null && heldStack != null)
        {
            sameStack = heldStack.getItem() == this.currentBlockStack.getItem() && ItemStack.areTagsEqual(heldStack, this.currentBlockStack) && (heldStack.isDamageable() || heldStack.getMetadata() == this.currentBlockStack.getMetadata());
        }

        if (pos.equals(this.currentPos) && sameStack)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Sends a packet only when the selected slot changed, so the many callers can call it freely.
     */
    public void syncCurrentPlayItem()
    {
        int slot = GameClient.player.inventory.currentItem;

        if (slot != this.currentPlayerItem)
        {
            this.currentPlayerItem = slot;
            this.netHandler.addToSendQueue(new C09PacketHeldItemChange(this.currentPlayerItem));
        }
    }

    /**
     * Handles a right click on a block. It computes where the hit falls inside the block, asks the
     * block to activate, checks block-item placement, always sends a placement packet once past
     * the border check, and then applies the item locally.
     */
    public boolean onPlayerRightClick(LocalPlayer player, World world, ItemStack stack, BlockPos pos, Direction side, Vec3 hitVec)
    {
        this.syncCurrentPlayItem();
        // Offsets are relative to the block's corner. A hit at x 10.75 on a block at x 10 gives
        // 0.75.
        float hitX = (float)(hitVec.x - pos.getX());
        float hitY = (float)(hitVec.y - pos.getY());
        float hitZ = (float)(hitVec.z - pos.getZ());
        boolean activated = false;

        if (!GameClient.world.getWorldBorder().contains(pos))
        {
            return false;
        }
        else
        {
            if (this.currentGameType != WorldOptions.GameMode.SPECTATOR)
            {
                BlockState state = world.getBlockState(pos);
                // Sneaking while holding an item skips block activation so the item is used
                // instead. Sneaking empty-handed still activates the block.
                if ((!player.isSneaking() || player.getHeldItem() == null) && state.getBlock().onBlockActivated(world, pos, state, player, side, hitX, hitY, hitZ))
                {
                    activated = true;
                }

                if (!activated && stack != null && (stack.getItem() instanceof BlockItem))
                {
                    BlockItem blockItem = (BlockItem)stack.getItem();

                    if (!blockItem.canPlaceBlockOnSide(world, pos, side, player, stack))
                    {
                        // A block item that cannot be placed on this side returns before the
                        // placement packet is sent.
                        return false;
                    }
                }
            }

            // This packet goes out even in spectator and even when the block was activated.
            this.netHandler.addToSendQueue(new C08PacketPlayerBlockPlacement(pos, side.getIndex(), player.inventory.getCurrentItem(), hitX, hitY, hitZ));

            if (!activated && this.currentGameType != WorldOptions.GameMode.SPECTATOR)
            {
                if (stack == null)
                {
                    return false;
                }
                else
                {
                    if (this.currentGameType.isCreative())
                    {
                        // Creative puts metadata and count back after onItemUse, so placing from a
                        // stack of 64 leaves 64.
                        int metadata = stack.getMetadata();
                        int size = stack.stackSize;
                        boolean used = stack.onItemUse(player, world, pos, side, hitX, hitY, hitZ);
                        stack.setItemDamage(metadata);
                        stack.stackSize = size;
                        return used;
                    }
                    else
                    {
                        return stack.onItemUse(player, world, pos, side, hitX, hitY, hitZ);
                    }
                }
            }
            else
            {
                // Reached when the block was activated, or in spectator.
                return true;
            }
        }
    }

    /**
     * Uses the held item in the air. When the returned stack is the same object with an unchanged
     * count, nothing happened and the result is false. Otherwise the result replaces the held
     * slot, which is emptied at count 0. For example, a stack going from 5 to 4 returns true.
     */
    public boolean sendUseItem(Player player, World world, ItemStack stack)
    {
        if (this.currentGameType == WorldOptions.GameMode.SPECTATOR)
        {
            return false;
        }
        else
        {
            this.syncCurrentPlayItem();
            this.netHandler.addToSendQueue(new C08PacketPlayerBlockPlacement(player.inventory.getCurrentItem()));
            int size = stack.stackSize;
            ItemStack result = stack.useItemRightClick(world, player);

            if (result == stack && (result == null || result.stackSize == size))
            {
                return false;
            }
            else
            {
                player.inventory.mainInventory[player.inventory.currentItem] = result;

                if (result.stackSize == 0)
                {
                    player.inventory.mainInventory[player.inventory.currentItem] = null;
                }

                return true;
            }
        }
    }

    public LocalPlayer createClientPlayer(World world, StatsWriter statsWriter)
    {
        return new LocalPlayer(this.mc, world, this.netHandler, statsWriter);
    }

    /**
     * The attack packet is always sent. Spectators skip only the local attack.
     */
    public void attackEntity(Player player, Entity target)
    {
        this.syncCurrentPlayItem();
        this.netHandler.addToSendQueue(new C02PacketUseEntity(target, C02PacketUseEntity.Action.ATTACK));

        if (this.currentGameType != WorldOptions.GameMode.SPECTATOR)
        {
            player.attack(target);
        }
    }

    public boolean interactWithEntity(Player player, Entity target)
    {
        this.syncCurrentPlayItem();
        // Sent before the local check, so the server receives the interaction even when the local
        // call refuses it.
        this.netHandler.addToSendQueue(new C02PacketUseEntity(target, C02PacketUseEntity.Action.INTERACT));

        if (this.currentGameType != WorldOptions.GameMode.SPECTATOR && player.interactWith(target))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    public boolean interactWithEntityAt(Player player, Entity target, MovingObjectPosition hit)
    {
        this.syncCurrentPlayItem();
        // The hit point is made relative to the entity's position. A hit at x 5.3 on an entity at
        // x 5.0 gives 0.3.
        Vec3 relativeHit = new Vec3(hit.hitVec.x - target.posX, hit.hitVec.y - target.posY, hit.hitVec.z - target.posZ);
        this.netHandler.addToSendQueue(new C02PacketUseEntity(target, relativeHit));

        if (this.currentGameType != WorldOptions.GameMode.SPECTATOR && target.interactAt(player, relativeHit))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    public ItemStack windowClick(int windowId, int slot, int button, int mode, Player player)
    {
        // The transaction id is taken before slotClick changes the container. The packet then
        // carries the stack that slotClick returned.
        short transactionId = player.openContainer.nextTransactionId(player.inventory);
        ItemStack clicked = player.openContainer.slotClick(slot, button, mode, player);
        this.netHandler.addToSendQueue(new C0EPacketClickWindow(windowId, slot, button, mode, clicked, transactionId));
        return clicked;
    }

    public void sendEnchantPacket(int windowId, int button)
    {
        this.netHandler.addToSendQueue(new C11PacketEnchantItem(windowId, button));
    }

    /**
     * Outside creative, no packet is sent.
     */
    public void sendSlotPacket(ItemStack stack, int slot)
    {
        if (this.currentGameType.isCreative())
        {
            this.netHandler.addToSendQueue(new C10PacketCreativeInventoryAction(slot, stack));
        }
    }

    public void sendPacketDropItem(ItemStack stack)
    {
        if (this.currentGameType.isCreative() && stack != null)
        {
            // Slot -1 in a creative inventory action marks the stack as dropped, not placed in a
            // slot.
            this.netHandler.addToSendQueue(new C10PacketCreativeInventoryAction(-1, stack));
        }
    }

    public void onStoppedUsingItem(Player player)
    {
        this.syncCurrentPlayItem();
        // RELEASE_USE_ITEM carries no real target, so ORIGIN and DOWN fill its position and side
        // fields.
        this.netHandler.addToSendQueue(new C07PacketPlayerDigging(C07PacketPlayerDigging.Action.RELEASE_USE_ITEM, BlockPos.ORIGIN, Direction.DOWN));
        player.stopUsingItem();
    }

    public boolean isSurvivalOrAdventure()
    {
        return this.currentGameType.isSurvivalOrAdventure();
    }

    public boolean isNotCreative()
    {
        return !this.currentGameType.isCreative();
    }

    public boolean isCreative()
    {
        return this.currentGameType.isCreative();
    }

    public boolean isInCreativeMode()
    {
        return this.currentGameType.isCreative();
    }

    public boolean isRidingHorse()
    {
        // True only when the local player rides a HorseEntity; any other mount gives false.
        if (GameClient.player.isRiding() && GameClient.player.ridingEntity instanceof HorseEntity)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    public boolean isSpectatorMode()
    {
        if (this.currentGameType == WorldOptions.GameMode.SPECTATOR)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    public WorldOptions.GameMode getCurrentGameType()
    {
        return this.currentGameType;
    }

    /**
     * Lets callers see whether a survival dig is in progress, as kept by clickBlock,
     * onPlayerDamageBlock and resetBlockRemoving.
     */
    public boolean getIsHittingBlock()
    {
        return this.isHittingBlock;
    }
}
