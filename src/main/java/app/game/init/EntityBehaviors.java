/*
 * Fills the dispenser behavior registry with one handler per item and runs the game's one-time
 * bootstrap. init is guarded by the initialized flag; when debug logging is on it first routes the
 * standard streams through logging, then registers blocks, flammability, items and stats, and
 * finally calls registerBehaviors. Projectile handlers only override execute to build the entity,
 * while the rest override dispenseStack and return what is left of the stack. Several handlers
 * keep a success flag that dispenseStack writes and playDispenseSound reads, so each registered
 * instance carries state from one call to the next.
 */
package app.game.init;

import game.core.block.Block;
import client.game.block.Dispenser;
import game.core.block.FireBlock;
import game.core.block.LevelledBlock;
import client.game.block.SkeletonSkullBlock;
import game.core.block.MinecartTnt;
import game.core.block.material.Material;
import game.core.block.state.BlockState;
import client.game.dispenser.DefaultDispenseBehavior;
import app.game.dispenser.BehaviorProjectileDispense;
import client.game.dispenser.DispenseBehavior;
import client.game.dispenser.BlockSource;
import client.game.dispenser.Position;
import game.core.entity.Entity;
import game.core.entity.Mob;
import game.core.entity.LivingEntity;
import game.core.entity.Projectile;
import game.engine.entity.vehicle.EntityBoat;
import app.game.entity.item.EntityExpBottle;
import app.game.entity.item.EntityFireworkRocket;
import game.core.entity.misc.PrimedTnt;
import __i.__s.__z.__ms.EntityArrow;
import app.game.entity.projectile.EntityEgg;
import __i.__s.__z.__ms.ThrownPotion;
import game.core.entity.projectile.SmallGriefingMob;
import game.core.entity.projectile.AreaGriefingMob;
import app.game.item.DyeColor;
import client.game.item.Item;
import app.game.item.ItemBucket;
import app.game.item.ItemDye;
import client.game.item.ItemMobSpawnBehavior;
import client.game.item.PotionItem;
import client.game.item.ItemStack;
import game.core.nbt.CompoundTag;
import client.game.nbt.NBTUtil;
import client.game.stats.StatList;
import app.game.tileentity.TileEntity;
import client.game.tileentity.DispenserTileEntity;
import client.game.tileentity.SkullTileEntity;
import game.core.util.BlockPos;
import game.core.util.Direction;
import app.game.util.LoggingPrintStream;
import game.core.util.StringUtils;
import game.core.world.World;
import __i.__s.__i.Items;
import client.game.init.Blocks;

import com.mojang.authlib.GameProfile;

import java.io.PrintStream;
import java.util.Random;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class EntityBehaviors {

    /**
     * Captured when the class loads, before redirectStreams can replace System.out, so this always
     * refers to the original console stream rather than the logging wrapper.
     */
    private static final PrintStream stdout = System.out;
    /**
     * Set before any registration work starts, so a nested or repeated call to init returns at
     * once instead of registering everything twice.
     */
    private static boolean initialized = false;
    private static final Logger logger = LogManager.getLogger();

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * Package-private and not guarded by the initialized flag; calling it again just puts new
     * handler instances over the existing registry keys.
     */
    static void registerBehaviors() {

        // Projectile handlers only construct the entity at the position they are given; launching
        // it is left to BehaviorProjectileDispense.
        Dispenser.DISPENSE_BEHAVIOR_REGISTRY.putObject(Items.arrow, new BehaviorProjectileDispense() {

            @Override
            protected Projectile execute(World level, Position context) {
                EntityArrow entity = new EntityArrow(level, context.getX(), context.getY(), context.getZ());
                entity.canBePickedUp = 1;
                return entity;
            }
        });
        Dispenser.DISPENSE_BEHAVIOR_REGISTRY.putObject(Items.egg, new BehaviorProjectileDispense() {

            @Override
            protected Projectile execute(World level, Position context) {
                return new EntityEgg(level, context.getX(), context.getY(), context.getZ());
            }
        });
        Dispenser.DISPENSE_BEHAVIOR_REGISTRY.putObject(Items.snowball, new BehaviorProjectileDispense() {

            @Override
            protected Projectile execute(World level, Position context) {
                return new AreaGriefingMob(level, context.getX(), context.getY(), context.getZ());
            }
        });
        Dispenser.DISPENSE_BEHAVIOR_REGISTRY.putObject(Items.experienceBottle, new BehaviorProjectileDispense() {
            @Override
            protected Projectile execute(World level, Position context) {
                return new EntityExpBottle(level,
                        context.getX(), context.getY(), context.getZ());
            }

            // Scales the base class value rather than replacing it, so a change to the base width
            // carries through at half size.
            @Override
            protected float getWidth() {
                return super.getWidth() * 0.5F;
            }

            @Override
            protected float getHeight() {
                // A quarter larger than the base value, for example 1.0 becomes 1.25; the splash
                // potion handler below uses the same pair of factors.
                return super.getHeight() * 1.25F;
            }
        });

        Dispenser.DISPENSE_BEHAVIOR_REGISTRY.putObject(Items.potionItem, new DispenseBehavior() {

            @Override
            public ItemStack dispense(BlockSource context, ItemStack stack) {
                // Only splash potions become projectiles; any other metadata falls through to the
                // plain default behavior.
                if (PotionItem.isSplash(stack.getMetadata())) {
                    // A new projectile behavior is built for every splash dispense, because the
                    // entity needs this particular stack, captured by the closure, in order to
                    // carry the potion.
                    return new BehaviorProjectileDispense() {
                        @Override
                        protected Projectile execute(World level2, Position context2) {
                            // The thrown potion gets a copy, so changes made to the dispenser's
                            // stack afterwards do not reach the entity.
                            return new ThrownPotion(level2, context2.getX(), context2.getY(), context2.getZ(), stack.copy());
                        }

                        @Override
                        protected float getWidth() {
                            return super.getWidth() * 0.5F;
                        }

                        @Override
                        protected float getHeight() {
                            return super.getHeight() * 1.25F;
                        }
                    }.dispense(context, stack);
                } else {
                    return fallbackDispense.dispense(context, stack);
                }
            }

            // Declared after the method but still initialised with the instance, before any
            // dispense call can use it.
            private final DefaultDispenseBehavior fallbackDispense = new DefaultDispenseBehavior();
        });
        Dispenser.DISPENSE_BEHAVIOR_REGISTRY.putObject(Items.spawnEgg,
                new DefaultDispenseBehavior() {
                    @Override
                    public ItemStack dispenseStack(BlockSource context, ItemStack stack) {
                        // The facing is decoded from the dispenser block metadata; its front
                        // offsets move the spawn point one block out on the X and Z axes.
                        Direction rot = Dispenser.directionFromData(context.getBlockMetadata());

                        double x = context.getX() + rot.getFrontOffsetX();
                        // Height is taken from the dispenser block's integer Y plus 0.2, not from
                        // the context's Y, so the mob spawns near the floor of the block in front.
                        double y = context.getBlockPos().getY() + 0.2F;
                        double z = context.getZ() + rot.getFrontOffsetZ();
                        // The stack metadata is passed as the kind of mob to spawn; the result may
                        // be null or a non-living entity, in which case no name is applied.
                        Entity projectile = ItemMobSpawnBehavior.spawn(
                                context.getWorld(), stack.getMetadata(), x, y, z);
                        if (projectile instanceof LivingEntity && stack.hasDisplayName()) {

                            // 如果有自定义名称，则使用它
                            ((Mob) projectile).setCustomNameTag(stack.getDisplayName());
                        }
                        // One item is used up whether or not anything spawned, and the same stack
                        // object is returned to the dispenser.
                        stack.splitStack(1);
                        return stack;
                    }
                });
        Dispenser.DISPENSE_BEHAVIOR_REGISTRY.putObject(Items.fireworks,
                new DefaultDispenseBehavior() {
                    @Override
                    public ItemStack dispenseStack(BlockSource context, ItemStack stack) {
                        Direction rot = Dispenser.directionFromData(context.getBlockMetadata());

                        double x = context.getX() + rot.getFrontOffsetX();
                        // Same placement rule as the spawn egg: one block forward horizontally and
                        // 0.2 above the dispenser's block Y.
                        double y = context.getBlockPos().getY() + 0.2F;
                        double z = context.getZ() + rot.getFrontOffsetZ();
                        // The rocket receives the original stack, not a copy, before splitStack
                        // takes one item off it.
                        EntityFireworkRocket projectile = new EntityFireworkRocket(
                                context.getWorld(), x, y, z, stack);
                        context.getWorld().spawnEntityInWorld(projectile);
                        stack.splitStack(1);
                        return stack;
                    }

                    @Override
                    protected void playDispenseSound(BlockSource context) {
                        // Replaces the default dispense sound with this effect id at the
                        // dispenser's position.
                        context.getWorld().playAuxSFX(1002, context.getBlockPos(), 0);
                    }
                });
        Dispenser.DISPENSE_BEHAVIOR_REGISTRY.putObject(Items.fireCharge,
                new DefaultDispenseBehavior() {
                    @Override
                    public ItemStack dispenseStack(BlockSource context, ItemStack stack) {
                        Direction rot = Dispenser.directionFromData(context.getBlockMetadata());
                        // Starts from the dispenser's own dispense position and moves only 0.3
                        // along the facing, unlike the one-block offsets used above.
                        Position position = Dispenser.getDispensePosition(context);

                        double x = position.getX() + rot.getFrontOffsetX() * 0.3F;
                        double y = position.getY() + rot.getFrontOffsetY() * 0.3F;
                        double z = position.getZ() + rot.getFrontOffsetZ() * 0.3F;
                        World level = context.getWorld();
                        Random random = level.rand;
                        // Each acceleration part is the facing component plus Gaussian noise
                        // scaled by 0.05; facing +X gives roughly (1, 0, 0) with a small random
                        // deviation on every axis.
                        double accelX = random.nextGaussian() * 0.05 + rot.getFrontOffsetX();
                        double accelY = random.nextGaussian() * 0.05 + rot.getFrontOffsetY();
                        double accelZ = random.nextGaussian() * 0.05 + rot.getFrontOffsetZ();
                        level.spawnEntityInWorld(new SmallGriefingMob(level,
                                x, y, z, accelX, accelY, accelZ));
                        stack.splitStack(1);
                        return stack;
                    }

                    @Override
                    protected void playDispenseSound(BlockSource context) {
                        context.getWorld().playAuxSFX(1009, context.getBlockPos(), 0);
                    }
                });
        Dispenser.DISPENSE_BEHAVIOR_REGISTRY.putObject(Items.boat,
                new DefaultDispenseBehavior() {
                    // Used when no boat can be placed, so the stack goes through the ordinary
                    // default dispense.
                    private final DefaultDispenseBehavior boatFallback = new DefaultDispenseBehavior();

                    @Override
                    public ItemStack dispenseStack(BlockSource context, ItemStack stack) {
                        Direction rot = Dispenser.directionFromData(context.getBlockMetadata());
                        World level = context.getWorld();
                        // The spawn point is 1.125 blocks out along the facing; for a dispenser
                        // facing +X, x becomes context X + 1.125.
                        double x = context.getX() + rot.getFrontOffsetX() * 1.125F;
                        double y = context.getY() + rot.getFrontOffsetY() * 1.125F;
                        double z = context.getZ() + rot.getFrontOffsetZ() * 1.125F;
                        BlockPos pos = context.getBlockPos().offset(rot);
                        Material material = level.getBlockState(pos).getBlock().getMaterial();
                        double yOffset;
                        // Water in front lifts the boat one block. Air in front with water
                        // directly below keeps the height unchanged. Any other case, such as a
                        // solid block or air over land, falls back.
                        if (Material.WATER.equals(material)) {
                            yOffset = 1.0;
                        } else {
                            if (!Material.AIR.equals(material)
                                    || !Material.WATER.equals(level.getBlockState(pos.down()).getBlock().getMaterial())) {
                                return boatFallback.dispense(context, stack);
                            }
                            yOffset = 0.0;
                        }
                        EntityBoat boat = new EntityBoat(level, x, y + yOffset, z);
                        level.spawnEntityInWorld(boat);
                        // Only reached once a boat has actually spawned, so a failed placement
                        // never uses up an item through this path.
                        stack.splitStack(1);
                        return stack;
                    }

                    @Override
                    protected void playDispenseSound(BlockSource context) {
                        context.getWorld().playAuxSFX(1000, context.getBlockPos(), 0);
                    }
                });
        // Shared by the lava and water bucket entries; the stack's item is cast to ItemBucket, so
        // this handler must only be registered for bucket items.
        DefaultDispenseBehavior bucketBehavior = new DefaultDispenseBehavior() {

                    @Override
                    public ItemStack dispenseStack(BlockSource context, ItemStack stack) {
                        ItemBucket cast = (ItemBucket) stack.getItem();
                        BlockPos pos = context.getBlockPos().offset(Dispenser.directionFromData(context.getBlockMetadata()));
                        // On success the stack is turned in place into one empty bucket, whatever
                        // its size was before; on failure the full bucket goes through plain
                        // default dispensing.
                        if (cast.tryPlaceContainedLiquid(context.getWorld(), pos)) {
                            stack.setItem(Items.bucket);
                            stack.stackSize = 1;
                            return stack;
                        } else {
                            return placeFallback.dispense(context, stack);
                        }
                    }

                    // Initialised with the instance, before dispenseStack can run, even though it
                    // is declared after it.
                    private final DefaultDispenseBehavior placeFallback = new DefaultDispenseBehavior();
                };
        Dispenser.DISPENSE_BEHAVIOR_REGISTRY.putObject(Items.lavaBucket, bucketBehavior);
        Dispenser.DISPENSE_BEHAVIOR_REGISTRY.putObject(Items.waterBucket, bucketBehavior);
        Dispenser.DISPENSE_BEHAVIOR_REGISTRY.putObject(Items.bucket, new DefaultDispenseBehavior() {
            private final DefaultDispenseBehavior fallbackDispense = new DefaultDispenseBehavior();

            @Override
            public ItemStack dispenseStack(BlockSource context, ItemStack stack) {

                World level = context.getWorld();
                BlockPos pos = context.getBlockPos().offset(Dispenser.directionFromData(context.getBlockMetadata()));
                BlockState state = level.getBlockState(pos);
                Block stateData = state.getBlock();
                Material blockType = stateData.getMaterial();
                Item handler;

                // Only a source block counts: a water or lava block that is a LevelledBlock with
                // LEVEL 0. Flowing liquid, or anything else, goes to the default dispense.
                if (Material.WATER.equals(blockType) && stateData instanceof LevelledBlock && (Integer) state.getValue(LevelledBlock.LEVEL) == 0) {
                    handler = Items.waterBucket;

                } else if (Material.LAVA.equals(blockType) && stateData instanceof LevelledBlock && (Integer) state.getValue(LevelledBlock.LEVEL) == 0) {
                    handler = Items.lavaBucket;

                } else {
                    return super.dispenseStack(context, stack);
                }


                // The liquid is removed before the stack is changed, so the stack update below
                // only runs once something has been picked up.
                level.setBlockToAir(pos);

                // With one empty bucket left, the stack itself becomes the filled bucket. With
                // three, it drops to two and a filled bucket is offered to the dispenser
                // inventory; a negative result from addItemStack means it was not stored, so the
                // filled bucket is dispensed instead.
                if (--stack.stackSize == 0) {
                    stack.setItem(handler);
                    stack.stackSize = 1;
                } else if (((DispenserTileEntity) context.getBlockTileEntity()).addItemStack(new ItemStack(handler)) < 0) {
                    fallbackDispense.dispense(context, new ItemStack(handler));
                }

                return stack;
            }
        });
        Dispenser.DISPENSE_BEHAVIOR_REGISTRY.putObject(Items.flintAndSteel, new DefaultDispenseBehavior() {
            // Reset at the start of every dispenseStack and read by playDispenseSound, which tells
            // that method whether the last call did anything.
            private boolean flagOk = true;

            @Override
            protected ItemStack dispenseStack(BlockSource context, ItemStack stack) {
                flagOk = true;
                World level = context.getWorld();
                BlockPos pos = context.getBlockPos().offset(Dispenser.directionFromData(context.getBlockMetadata()));
                // Air in front gets fire and the item takes one point of damage; if
                // attemptDamageItem reports the item broke, the stack size goes to zero.
                if (level.isAirBlock(pos)) {
                    level.setBlockState(pos, Blocks.FIRE.getDefaultState());
                    if (stack.attemptDamageItem(1, level.rand)) {
                        stack.stackSize = 0;
                    }
                } else if (level.getBlockState(pos).getBlock() == Blocks.TNT) {
                    // TNT in front is triggered through its destroyed-by-player hook with EXPLODE
                    // set to true, then removed; the flint and steel is not damaged on this path.
                    Blocks.TNT.onBlockDestroyedByPlayer(level, pos, Blocks.TNT.getDefaultState().withProperty(MinecartTnt.EXPLODE, true));
                    level.setBlockToAir(pos);
                } else {
                    // Nothing in front could be lit, so the stack is returned untouched and the
                    // other sound effect id plays.
                    flagOk = false;
                }
                return stack;
            }

            @Override
            protected void playDispenseSound(BlockSource context) {
                if (flagOk) {
                    context.getWorld().playAuxSFX(1000, context.getBlockPos(), 0);
                } else {
                    context.getWorld().playAuxSFX(1001, context.getBlockPos(), 0);
                }
            }
        });
        Dispenser.DISPENSE_BEHAVIOR_REGISTRY.putObject(Items.dye, new DefaultDispenseBehavior() {
            @Override
            protected ItemStack dispenseStack(BlockSource context, ItemStack stack) {
                flagOk2 = true;
                // Only white dye is handled here, as bonemeal; every other colour takes the
                // default dispense through super.
                if (DyeColor.WHITE == DyeColor.byDyeDamage(stack.getMetadata())) {
                    World level = context.getWorld();
                    BlockPos pos = context.getBlockPos().offset(Dispenser.directionFromData(context.getBlockMetadata()));
                    // The effect at the target position plays only when not remote, while a failed
                    // bonemeal attempt only switches the dispenser sound.
                    if (ItemDye.applyBonemeal(stack, level, pos)) {
                        if (!level.isRemote) {
                            level.playAuxSFX(2005, pos, 0);

                        }
                    } else {
                        flagOk2 = false;
                    }
                    return stack;
                } else {
                    return super.dispenseStack(context, stack);
                }
            }

            @Override
            protected void playDispenseSound(BlockSource context) {
                if (flagOk2) {
                    context.getWorld().playAuxSFX(1000, context.getBlockPos(), 0);
                } else {
                    context.getWorld().playAuxSFX(1001, context.getBlockPos(), 0);
                }
            }

            // Read by playDispenseSound after dispenseStack has set it; a colour handled by super
            // leaves it true.
            private boolean flagOk2 = true;
        });
        Dispenser.DISPENSE_BEHAVIOR_REGISTRY.putObject(Item.getItemFromBlock(Blocks.TNT), new DefaultDispenseBehavior() {
            @Override
            protected ItemStack dispenseStack(BlockSource context, ItemStack stack) {

                World level = context.getWorld();
                BlockPos pos = context.getBlockPos().offset(Dispenser.directionFromData(context.getBlockMetadata()));
                // Primed TNT is centred on the target block by adding 0.5 to X and Z, and sits on
                // that block's bottom face; null is passed as the igniting entity.
                PrimedTnt entity = new PrimedTnt(level, pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, null);
                level.spawnEntityInWorld(entity);
                level.playSoundAtEntity(entity, "game.tnt.primed", 1.0F, 1.0F);
                // The count drops by one on every call, with no check on what occupies the target
                // block.
                stack.stackSize--;
                return stack;
            }
        });
        Dispenser.DISPENSE_BEHAVIOR_REGISTRY.putObject(Items.skull, new DefaultDispenseBehavior() {
            @Override
            protected ItemStack dispenseStack(BlockSource context, ItemStack stack) {
                // Reset on every call so the sound reflects only this dispense; it becomes false
                // only when the target is not air or the skull block rejects the placement.
                skullOk = true;
                World level = context.getWorld();
                Direction rot = Dispenser.directionFromData(context.getBlockMetadata());

                BlockPos pos = context.getBlockPos().offset(rot);

                SkeletonSkullBlock handler = Blocks.SKULL;

                // On a remote world the placement checks can pass and leave skullOk true, but
                // nothing is placed and the stack is not reduced.
                if (level.isAirBlock(pos) && handler.canDispenserPlace(level, pos, stack)) {
                    if (!level.isRemote) {
                        // The skull is always placed facing up, and the dispenser's facing is
                        // applied later through the tile entity's rotation instead.
                        level.setBlockStateWithFlags(pos, handler.getDefaultState().withProperty(SkeletonSkullBlock.FACING, Direction.UP), 3);

                        TileEntity blockEntity = level.getTileEntity(pos);
                        if (blockEntity instanceof SkullTileEntity) {
                            // Metadata 3 takes the owner-profile path; any other value is stored
                            // directly as the skull type.
                            if (stack.getMetadata() == 3) {
                                GameProfile profile = null;
                                if (stack.hasTagCompound()) {
                                    CompoundTag tag = stack.getTagCompound();
                                    // The owner may be stored as a compound, read as a full
                                    // profile, or as a plain string; an empty name leaves the
                                    // profile null.
                                    if (tag.hasKey("SkullOwner", 10)) {
                                        profile = NBTUtil.readGameProfileFromNBT(tag.getCompoundTag("SkullOwner"));
                                    } else if (tag.hasKey("SkullOwner", 8)) {
                                        String name = tag.getString("SkullOwner");
                                        if (!StringUtils.isNullOrEmpty(name)) {
                                            profile = new GameProfile(null, name);
                                        }
                                    }
                                }
                                ((SkullTileEntity) blockEntity).setPlayerProfile(profile);
                            } else {
                                ((SkullTileEntity) blockEntity).setType(stack.getMetadata());
                            }
                            ((SkullTileEntity) blockEntity).setSkullRotation(rot.getOpposite().getHorizontalIndex() * 4);
                            // Runs after type, profile and rotation are set, so the check sees the
                            // fully set up skull.
                            Blocks.SKULL.checkWitherSpawn(level, pos, (SkullTileEntity) blockEntity);
                        }


                        // Inside the server-only branch, so the item is used up only where the
                        // block was actually placed.
                        stack.stackSize--;
                    }
                } else {
                    skullOk = false;
                }
                return stack;
            }

            // Initialised with the instance; playDispenseSound reads the value left by the most
            // recent dispenseStack call.
            private boolean skullOk = true;

            @Override
            protected void playDispenseSound(BlockSource context) {
                if (skullOk) {
                    context.getWorld().playAuxSFX(1000, context.getBlockPos(), 0);
                } else {
                    context.getWorld().playAuxSFX(1001, context.getBlockPos(), 0);
                }
            }
        });
        Dispenser.DISPENSE_BEHAVIOR_REGISTRY.putObject(Item.getItemFromBlock(Blocks.PUMPKIN), new DefaultDispenseBehavior() {
            @Override
            protected ItemStack dispenseStack(BlockSource context, ItemStack stack) {
                flagOk3 = true;
                World level = context.getWorld();
                BlockPos pos = context.getBlockPos().offset(Dispenser.directionFromData(context.getBlockMetadata()));

                // Blocks.PUMPKIN is cast to the concrete PumpkinBlock type to reach
                // canDispenserPlace.
                client.game.block.PumpkinBlock handler = (client.game.block.PumpkinBlock) Blocks.PUMPKIN;

                if (level.isAirBlock(pos) && handler.canDispenserPlace(level, pos)) {
                    if (!level.isRemote) {
                        // The block is set only when not remote, but the stack is reduced on both
                        // sides once the placement checks pass.
                        level.setBlockStateWithFlags(pos, handler.getDefaultState(), 3);
                    }
                    stack.stackSize--;
                } else {
                    flagOk3 = false;
                }
                return stack;
            }

            @Override
            protected void playDispenseSound(BlockSource context) {
                if (flagOk3) {
                    context.getWorld().playAuxSFX(1000, context.getBlockPos(), 0);
                } else {
                    context.getWorld().playAuxSFX(1001, context.getBlockPos(), 0);
                }
            }

            // Starts true and is overwritten by each dispenseStack call before the sound is
            // chosen.
            private boolean flagOk3 = true;
        });
    }


    public static void init() {
        if (initialized) {
            return;
        }

        initialized = true;

        // Stream redirection happens only at debug level and before any registration, so output
        // printed during bootstrap already goes through the logging streams.
        if (logger.isDebugEnabled()) {
            redirectStreams();
        }

        Block.registerBlocks();
        FireBlock.registerFlammableBlocks();
        Item.registerItems();
        StatList.init();

        // Runs last; its handlers are keyed on Items and Blocks values and call
        // Item.getItemFromBlock, after block and item registration has run.
        registerBehaviors();
    }

    private static void redirectStreams() {
        System.setErr(
                new LoggingPrintStream("STDERR", System.err));
        // Standard out wraps the saved original stream, while standard error wraps whatever
        // System.err is when this runs.
        System.setOut(new LoggingPrintStream("STDOUT", stdout));
    }


    /**
     * Writes to the stream saved at class load, so the message reaches the original console and is
     * not sent through the STDOUT logging wrapper.
     */
    public static void print(String message) {
        stdout.println(message);
    }


}
