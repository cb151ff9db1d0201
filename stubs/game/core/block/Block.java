// Stand-in for the game's block type: a material, a state container with the default state, the
// hooks that the world calls (scheduled and random ticks, neighbour changes, placement, break,
// entity collision), the collision box, and the one block registry with every block of the game.
package game.core.block;

import client.game.block.BlockBeacon;
import client.game.block.BlockBed;
import client.game.block.BlockEgg;
import client.game.block.BlockEnchantmentTable;
import client.game.block.BlockWorkbench;
import client.game.block.GlowingOreBlock;
import client.game.block.OreBlock;
import client.game.block.BlockCactus;
import client.game.block.LevelBlock;
import client.game.block.BlockChest;
import client.game.block.BlockComparator;
import client.game.block.BlockDaylightDetector;
import client.game.block.BlockDeadBush;
import client.game.block.BlockDoublePlant;
import client.game.block.BlockFlower;
import client.game.block.BlockFlowerPot;
import client.game.block.BlockGrass;
import client.game.block.BlockLeaves;
import client.game.block.BlockMobSpawner;
import client.game.block.BlockFurnace;
import client.game.block.BlockMushroom;
import client.game.block.BlockMycelium;
import client.game.block.BlockPistonBase;
import client.game.block.BlockPistonExtension;
import client.game.block.BlockPistonHead;
import client.game.block.BlockPortal;
import client.game.block.PressurePlateBlock;
import client.game.block.RailBlock;
import client.game.block.BlockRepeater;
import client.game.block.BlockSand;
import client.game.block.BlockSlab;
import client.game.block.SkyCheckerBlock;
import client.game.block.TorchBlock;
import client.game.block.BlockStainedGlass;
import client.game.block.BlockStainedGlassPane;
import client.game.block.BlockStandingBanner;
import client.game.block.BlockStaticLiquid;
import client.game.block.BlockTallGrass;
import client.game.block.BlockTripWireHook;
import client.game.block.BlockWallBanner;
import client.game.block.WoodLogBlock;
import client.game.creativetab.ItemGroup;
import client.game.item.ItemStack;
import client.game.item.Item;
import core.game.block.ConnectedFence;
import game.core.block.material.MapColor;
import game.core.block.properties.Properties;
import game.core.block.material.Material;
import game.core.block.property.Property;
import game.core.block.state.BlockState;
import game.core.block.state.BlockStateContainer;
import game.core.block.state.StateDefinition;
import game.core.entity.Entity;
import game.core.entity.LivingEntity;
import game.core.entity.player.Player;
import game.core.sound.SoundType;
import game.core.collision.ShapeCollector;
import game.core.collision.shape.CollisionShape;
import game.core.face.BlockFaces;
import game.core.geom.Box;
import game.core.geom.Neighbors;
import game.core.util.BlockPos;
import game.core.util.BoundingBox;
import game.core.util.Direction;
import game.core.util.RenderLayer;
import game.core.util.RenderShape;
import game.core.util.ResourceLocation;
import game.core.util.VoxelShape;
import game.core.world.BlockAccess;
import game.core.world.BlockGetter;
import game.core.world.Level;
import game.core.world.World;
import game.core.world.WorldView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class Block implements BlockHit, app.game.lookup.SkinKindLookup {
    public static final Registry REGISTRY = new Registry();
    /** The same registry under the name that the model mapping reads. */
    public static final Registry registry = REGISTRY;
    protected final Material blockType;
    public final Material material;
    /** The block's box inside its space (0 to 1). */
    protected double minX, minY, minZ;
    protected double maxX = 1.0D, maxY = 1.0D, maxZ = 1.0D;
    protected final BlockStateContainer blockState;
    protected final BlockStateContainer stateContainer;
    protected final BlockStateContainer stateDefinition;
    private BlockState defaultState;
    /** The state with each property at its first value. */
    protected BlockState baseState;
    protected boolean needsRandomTick;
    public SoundType soundType = SoundType.STONE;
    /** The block's sound (the same as getSoundType()). */
    public SoundType stepSound = SoundType.STONE;
    public SoundType engine = SoundType.STONE;
    public float hardness;
    /** hardness under the name that the wall reads. */
    public float strength;
    private int lightOpacity;
    private int lightValue;
    private ItemGroup creativeTab;
    public MapColor mapColor;
    private RenderLayer renderLayer = RenderLayer.SOLID;
    /** Let light through (the barrier, glass); the opaque flag is its other name. */
    protected boolean opaque;
    protected float blockResistance;
    /** blockResistance under the name that the stairs read. */
    public float resistance;
    protected boolean enableStats = true;

    public Block(Properties properties) {
        this(properties.material);
    }

    public Block(Material material, MapColor mapColor) {
        this(material);
        this.mapColor = mapColor;
    }

    public Block(Material material) {
        this.blockType = material;
        this.material = material;
        this.blockState = this.createBlockState();
        this.stateContainer = this.blockState;
        this.stateDefinition = this.blockState;
        this.defaultState = this.blockState.getBaseState();
        this.baseState = this.defaultState;
        this.lightOpacity = this.isOpaqueCube() ? 255 : 0;
    }

    protected BlockStateContainer createBlockState() {
        return this.createBlockStateDefinition();
    }

    protected BlockStateContainer createBlockStateDefinition() {
        return this.createStateContainer();
    }

    protected BlockStateContainer createStateContainer() {
        return this.createRenderState();
    }

    /** createStateContainer's other name (the pumpkin's). */
    protected BlockStateContainer createRenderState() {
        return this.createStateDefinition();
    }

    protected StateDefinition createStateDefinition() {
        return new StateDefinition(this, new Property[0]);
    }

    protected final void registerDefaultState(BlockState state) {
        this.defaultState = state;
    }

    public Block setTicking(boolean ticks) {
        return this.setTickRandomly(ticks);
    }

    public boolean isRandomlyTicking() {
        return this.needsRandomTick;
    }

    public BlockStateContainer getBlockState() {
        return this.blockState;
    }

    public BlockStateContainer getStateContainer() {
        return this.blockState;
    }

    protected final void setDefaultState(BlockState state) {
        this.defaultState = state;
    }

    public final BlockState getDefaultState() {
        return this.defaultState;
    }

    public final BlockState defaultBlockState() {
        return this.defaultState;
    }

    /** The default state (create and builder are its other names). */
    public final BlockState create() {
        return this.getDefaultState();
    }

    public final BlockState builder() {
        return this.getDefaultState();
    }

    public Material getMaterial() {
        return this.blockType;
    }

    /** Whether an entity may walk through the block (one that does not stop movement). */
    public boolean isPassable(game.core.world.BlockAccess world, BlockPos pos) {
        return !this.blockType.blocksMovement();
    }

    /** What the block is to a walker: nothing (air), water, danger (lava, fire) or something solid. */
    public game.core.block.kind.BlockKind getKind() {
        if (this.blockType == Material.AIR) {
            return game.core.block.kind.BlockKind.EMPTY;
        }
        if (this.blockType == Material.WATER) {
            return game.core.block.kind.BlockKind.WATER;
        }
        return this.blockType == Material.LAVA || this.blockType == Material.FIRE ? game.core.block.kind.BlockKind.DANGER : game.core.block.kind.BlockKind.SOLID;
    }

    public Block setTickRandomly(boolean ticks) {
        this.needsRandomTick = ticks;
        return this;
    }

    public Block setRandomTicks(boolean ticks) {
        return this.setTickRandomly(ticks);
    }

    public Block setTicksRandomly(boolean ticks) {
        return this.setTickRandomly(ticks);
    }

    public boolean getTickRandomly() {
        return this.isRandomlyTicking();
    }

    public boolean ticksRandomly() {
        return this.isRandomlyTicking();
    }

    public int getMetadata(BlockState state) {
        return this.getMetaFromState(state);
    }

    /** The stacks of the block that the creative tab lists (through its item): one plain stack unless overridden. */
    public void addSubtypes(Item item, ItemGroup tab, List<ItemStack> list) {
        this.fillItemList(item, tab, list);
    }

    /** addSubtypes' other name (the sapling's). */
    public void fillItemList(Item item, ItemGroup tab, List<ItemStack> list) {
        this.addCollisionBoxes(item, tab, list);
    }

    /** fillItemList's other name (the anvil's). */
    public void addCollisionBoxes(Item item, ItemGroup tab, List<ItemStack> list) {
        list.add(new ItemStack(item, 1, 0));
    }

    /** How the block is shifted within its space when drawn (plants: by position). */
    public EnumOffsetType getOffsetType() {
        return EnumOffsetType.NONE;
    }

    public enum EnumOffsetType {
        NONE, XZ, XYZ
    }

    public BlockState getStateFromMeta(int meta) {
        return this.fromMask(meta);
    }

    /** getStateFromMeta's other name (the tripwire's). */
    public BlockState fromMask(int meta) {
        return this.fromMeta(meta);
    }

    /** getStateFromMeta's other name (the rabbit's). */
    public BlockState getItem(int meta) {
        return this.getStateFromMeta(meta);
    }

    /** getStateFromMeta's other name (the sapling's). */
    public BlockState fromMeta(int meta) {
        return this.getVariantAt(meta);
    }

    /** getStateFromMeta's other name (the pumpkin's). */
    public BlockState getVariantAt(int meta) {
        return this.getDefaultState();
    }

    /** getDefaultState's other name. */
    public final BlockState getMeta() {
        return this.defaultState;
    }

    public final BlockState defaultState() {
        return this.defaultState;
    }

    public int getMetaFromState(BlockState state) {
        return this.getMetaForState(state);
    }

    /** The state's index among the block's states: its metadata (the render context's name). */
    public int indexOf(BlockState state) {
        return this.getMetaFromState(state);
    }

    /** getMetaFromState's other name. */
    public int getMetaForState(BlockState state) {
        return this.getMask(state);
    }

    /** getMetaFromState's other name (the tripwire's). */
    public int getMask(BlockState state) {
        return this.getVariantIndex(state);
    }

    /** getMetaFromState's other name (the pumpkin's). */
    public int getVariantIndex(BlockState state) {
        // Every state gives 0 here, even for a block whose states have properties. The game's
        // block instead throws for a state with properties that the block cannot turn back into
        // metadata. So blocks that don't override this all share state number
        // getIdFromBlock(block) in getStateId.
        return 0;
    }

    /** The metadata of the item that the block drops. */
    public int getMeta(BlockState state) {
        return this.getDamageValue(state);
    }

    /** getMeta's other name (the sapling's). */
    public int getDamageValue(BlockState state) {
        return this.getDamageDropped(state);
    }

    /** getDamageValue's other name (the anvil's). */
    public int getDamageDropped(BlockState state) {
        return 0;
    }

    /** The state as drawn: properties worked out from the neighbours. */
    public BlockState getActualState(BlockState state, BlockAccess world, BlockPos pos) {
        return this.getActualState(state, world, new Neighbors(pos));
    }

    public int tickRate(World world) {
        return 10;
    }

    /** tickRate's other form. */
    public int getTickDelay(Level level) {
        return this.tickRate((World) level);
    }

    public boolean isFullCube() {
        return true;
    }

    /** The block that a block's item places (null for another item). */
    public static Block fromItem(Item item) {
        return item instanceof game.common.item.BlockItem ? ((game.common.item.BlockItem) item).getBlock() : null;
    }

    /** Whether the block fills its cube and hides what is behind it: blocks of solid materials by default. */

    public boolean isOpaqueCube() {
        return this.isSolidRender();
    }

    /** isOpaqueCube's other name. */
    public boolean isSolidRender() {
        // Opacity here follows whether the material blocks movement. The game's block is opaque
        // unless a subclass says otherwise. So in this stub every block of a non-blocking material
        // is not an opaque cube, and the constructor gives it light opacity 0 instead of 255.
        return this.blockType.blocksMovement();
    }

    /** A scheduled tick that the world runs when it comes due. */
    public void updateTick(World world, BlockPos pos, BlockState state, Random random) {
        this.tick(world, pos, state, random);
    }

    public void tick(Level level, BlockPos pos, BlockState state, Random random) {
    }

    /** A random tick, for blocks that tick randomly; by default a scheduled tick's work. */
    public void randomTick(World world, BlockPos pos, BlockState state, Random random) {
        this.randomTick((Level) world, pos, state, random);
    }

    /** randomTick's other form. */
    public void randomTick(Level level, BlockPos pos, BlockState state, Random random) {
        this.updateTick((World) level, pos, state, random);
    }

    /** setTickRandomly's other name (the tripwire's). */
    public Block setSuspended(boolean ticks) {
        return this.setTickRandomly(ticks);
    }

    /** Rain falls on the block (the world calls it, as often as a random tick, where it rains). */
    public void randomTick(World world, BlockPos pos) {
    }

    public void neighborChanged(World world, BlockPos pos, BlockState state, Block neighbor) {
        this.neighborChanged(world, pos, state);
        this.neighborChanged((Level) world, pos, state, neighbor);
        this.onNeighborBlockChange(world, pos, state, neighbor);
    }

    /** neighborChanged's other name. */
    public void onNeighborBlockChange(World world, BlockPos pos, BlockState state, Block neighbor) {
    }

    /** After a player broke the block. */
    public void onBlockDestroyedByPlayer(World world, BlockPos pos, BlockState state) {
    }

    /** The packed sky and block light at pos (at least the block's own light). */
    public int getMixedBrightness(BlockAccess access, BlockPos pos) {
        // The game's block asks any block access for the combined light, using the light value of
        // the block that stands at pos. This stub does so only when the access is a World, using
        // this block's own light value, and gives 0 for any other access.
        return access instanceof World ? ((World) access).getCombinedLight(pos, this.lightValue) : 0;
    }

    /** The motion that an entity in the block gets: unchanged (a liquid's flow would push it). */
    public game.core.util.Vec3 modifyAcceleration(World world, BlockPos pos, Entity entity, game.core.util.Vec3 motion) {
        return motion;
    }

    /** Whether a look can hit the block in this state. */
    public boolean canCollideCheck(BlockState state, boolean hitIfLiquid) {
        return this.isCollidable();
    }

    /** The look's hit on the block (getCollisionBox's other name). */
    public client.game.util.MovingObjectPosition collisionRayTrace(World world, BlockPos pos, game.core.util.Vec3 start, game.core.util.Vec3 end) {
        return this.getCollisionBox(world, pos, start, end);
    }

    /** onDestroyedByExplosion's other name. */
    public void onBlockDestroyedByExplosion(World world, BlockPos pos, client.game.world.Explosion explosion) {
    }

    public void neighborChanged(Level level, BlockPos pos, BlockState state, Block neighbor) {
    }

    public void neighborChanged(World world, BlockPos pos, BlockState state) {
    }

    /** Drops the block's items where it stood (through dropBlock). */
    public void dropBlockAsItem(World world, BlockPos pos, BlockState state, int fortune) {
        this.handleBlockAt(world, pos, state, 1.0F, fortune);
    }

    public void dropAsItemWithChance(World world, BlockPos pos, BlockState state, float chance, int fortune) {
        this.handleBlockAt(world, pos, state, chance, fortune);
    }

    /** How well the block stands an explosion that the entity (or nothing) set off. */
    public float getExplosionResistance(Entity exploder) {
        return this.getExplosionResistance();
    }

    /** After an explosion broke the block. */
    public void onDestroyedByExplosion(World world, BlockPos pos, client.game.world.Explosion explosion) {
        this.onBlockDestroyedByExplosion(world, pos, explosion);
    }

    /** Whether an explosion that breaks the block drops it. */
    public boolean canDropFromExplosion(client.game.world.Explosion explosion) {
        return true;
    }

    /** Drops the block's items with a chance each (dropBlockAsItemWithChance). */
    public void handleBlockAt(World world, BlockPos pos, BlockState state, float chance, int fortune) {
        this.dropBlockAsItemWithChance(world, pos, state, chance, fortune);
    }

    /** handleBlockAt's other name (the skull's). */
    public void dropBlockAsItemWithChance(World world, BlockPos pos, BlockState state, float chance, int fortune) {
        this.dropBlock(world, pos, state, chance, fortune);
    }

    /** Before a player breaks the block. */
    public void onBlockHarvested(World world, BlockPos pos, BlockState state, Player player) {
        this.playerWillDestroy(world, pos, state, player);
    }

    /** onBlockHarvested's other form. */
    public void playerWillDestroy(Level level, BlockPos pos, BlockState state, Player player) {
    }

    /** Drops the block's items where it stood (dropBlockAsItem's other form). */
    public void dropAsItem(Level level, BlockPos pos, BlockState state, int fortune) {
        this.dropBlockAsItem((World) level, pos, state, fortune);
    }

    /** handleBlockAt's other name (the cocoa pod's): quantityDropped stacks of the dropped item and damage, each with the chance. */
    public void dropBlock(World world, BlockPos pos, BlockState state, float chance, int fortune) {
        // The game's block does nothing on the client and counts the drops with the fortune bonus.
        // This stub runs on either side, counts with quantityDropped(rand) alone (fortune only
        // reaches getItemDrop), and picks the item before it rolls the chance.
        for (int i = this.quantityDropped(world.rand); i > 0; i--) {
            Item item = this.getItemDrop(state, world.rand, fortune);
            if (item != null && world.rand.nextFloat() <= chance) {
                spawnAsEntity(world, pos, new ItemStack(item, 1, this.getMeta(state)));
            }
        }
    }

    public void calculateNeighbors(World world, BlockPos pos, BlockState state, int fortune) {
        this.dropBlockAsItem(world, pos, state, fortune);
    }

    /** Whether the block can stay at pos, with what is around it. */
    public boolean canConnect(World world, BlockPos pos) {
        return this.isStableAt(world, pos);
    }

    /** Makes the block unbreakable by hand. */
    protected Block initBlock() {
        return this.setHardness(-1.0F);
    }

    /** Keeps the block out of the statistics. */
    protected Block finishInit() {
        this.enableStats = false;
        return this;
    }

    public Block setBlastResistance(float resistance) {
        this.blockResistance = resistance * 3.0F;
        this.resistance = this.blockResistance;
        return this;
    }

    /** setBlastResistance's other name. */
    public Block setResistance(float resistance) {
        return this.setBlastResistance(resistance);
    }

    /** How well the block stands explosions. */
    public float getExplosionResistance() {
        return this.blockResistance / 5.0F;
    }

    public float getAmbientOcclusionLightValue() {
        return this.isNormalCube() ? 0.2F : 1.0F;
    }

    /** The state that a placer puts down, facing the side that was clicked. */
    public BlockState onBlockPlaced(World world, BlockPos pos, Direction side, float hitX, float hitY, float hitZ, int meta, LivingEntity placer) {
        return this.getStateForPlacement(world, pos, side, hitX, hitY, hitZ, meta, placer);
    }

    public void onBlockAdded(World world, BlockPos pos, BlockState state) {
        this.onPlace(world, pos, state);
        this.onPlace(world, pos, state, this);
        this.onNeighborChange(world, pos, state);
    }

    /** onBlockAdded's other form: the block's own check once it stands at pos. */
    public void onNeighborChange(World world, BlockPos pos, BlockState state) {
    }

    public void onPlace(World world, BlockPos pos, BlockState state, Block block) {
    }

    public void onPlace(Level level, BlockPos pos, BlockState state) {
        this.onPlaced((World) level, pos, state);
    }

    /** onPlace's other form (the pumpkin's). */
    public void onPlaced(World world, BlockPos pos, BlockState state) {
    }

    /** The state to place at pos, worked out from the neighbours. */
    public BlockState getStateForPlacement(BlockState state, BlockGetter level, BlockPos pos) {
        return state;
    }

    public BlockState getStateForPlacement(World world, BlockPos pos, BlockState state) {
        return getStateForPlacement(state, world, pos);
    }

    /** Whether this block may be put at pos: where the block there now can be replaced and this one can stay. */
    public boolean canPlaceBlockAt(World world, BlockPos pos) {
        return this.canConnectToAny(world, pos);
    }

    /** canPlaceBlockAt's other name. */
    public boolean canConnectToAny(World world, BlockPos pos) {
        return world.getBlockState(pos).getBlock().canBeReplaced(world, pos) && this.canConnect(world, pos)
                && this.canSurvive((game.core.world.WorldAccess) world, pos, this.getDefaultState());
    }

    /** Whether a block put at pos may take the place of this one. */
    public boolean canBeReplaced(BlockGetter world, BlockPos pos) {
        return this.blockType.isReplaceable();
    }

    public boolean canSurvive(Level level, BlockPos pos) {
        return true;
    }

    /** Display-only effects (particles, sounds) on the client. */
    public void animateTick(Level level, BlockPos pos, BlockState state, Random random) {
    }

    /** Sets off TNT; only the TNT block goes off. */
    public void primeTnt(Level level, BlockPos pos, BlockState state) {
    }

    public int getFireDelay(Level level) {
        return 30;
    }

    public BlockState getStateForAge(int age) {
        return this.getDefaultState();
    }

    public int getAge(BlockState state) {
        return 0;
    }

    public int quantityDropped(Random random) {
        return 1;
    }

    public boolean isCollidable() {
        return true;
    }

    public boolean isCollisionShapeFullBlock() {
        return this.isFullCube();
    }

    public boolean propagatesSkylightDown() {
        return !this.isOpaqueCube();
    }

    public VoxelShape getShape(Level level, BlockPos pos, BlockState state) {
        return new VoxelShape(new BoundingBox(0, 0, 0, 1, 1, 1));
    }

    public MapColor getMapColor(BlockState state) {
        if (this.mapColor != null) {
            return this.mapColor;
        }
        // The game takes the colour from the material when none is given. This stub falls back to
        // the stone colour for every material except air.
        return this.blockType == Material.AIR ? MapColor.AIR : MapColor.STONE;
    }

    /** How the block is drawn: 3 for a block model, -1 (not drawn) for air. */
    public int getRenderType() {
        return this.blockType == Material.AIR ? -1 : 3;
    }

    /** The state that is drawn for the block as an item or a falling entity. */
    public BlockState getStateForEntityRender(BlockState state) {
        return state;
    }

    public RenderShape getRenderShape() {
        return this.blockType == Material.AIR ? RenderShape.INVISIBLE : RenderShape.MODEL;
    }

    public void breakBlock(World world, BlockPos pos, BlockState state) {
        this.onRemove(world, pos, state);
    }

    public void onRemove(World world, BlockPos pos, BlockState state) {
        this.onRemove((Level) world, pos, state);
    }

    public void onRemove(Level level, BlockPos pos, BlockState state) {
    }

    public void onEntityCollidedWithBlock(World world, BlockPos pos, BlockState state, Entity entity) {
        this.onEntityCollision(world, pos, state, entity);
        this.onEntityCollided(world, pos, entity);
    }

    /** onEntityCollidedWithBlock's form without the state. */
    public void onEntityCollided(World world, BlockPos pos, Entity entity) {
    }

    public void onEntityCollision(World world, BlockPos pos, BlockState state, Entity entity) {
        this.entityInside(world, pos, state, entity);
    }

    /** onEntityCollision's other form. */
    public void entityInside(Level level, BlockPos pos, BlockState state, Entity entity) {
    }

    /** The box that stops entities, or null: a full cube for materials that block movement. */
    public BoundingBox getCollisionBoundingBox(World world, BlockPos pos, BlockState state) {
        return this.createTileEntity(world, pos, state);
    }

    /** The collision box under another name (the torch's). */
    public BoundingBox createTileEntity(World world, BlockPos pos, BlockState state) {
        return this.getPlacement(world, pos, state);
    }

    /** Where the line from start to end first enters the block's bounds at pos, or null. */
    public client.game.util.MovingObjectPosition getCollisionBox(World world, BlockPos pos, game.core.util.Vec3 start, game.core.util.Vec3 end) {
        double[] s = {start.x - pos.getX(), start.y - pos.getY(), start.z - pos.getZ()};
        double[] d = {end.x - start.x, end.y - start.y, end.z - start.z};
        double[] min = {minX, minY, minZ}, max = {maxX, maxY, maxZ};
        double enter = 0.0D, exit = 1.0D;
        int axis = -1;
        for (int i = 0; i < 3; i++) {
            if (d[i] == 0.0D) {
                if (s[i] < min[i] || s[i] > max[i]) {
                    return null;
                }
                continue;
            }
            double t0 = (min[i] - s[i]) / d[i], t1 = (max[i] - s[i]) / d[i];
            if (t0 > t1) {
                double t = t0; t0 = t1; t1 = t;
            }
            if (t0 > enter) {
                enter = t0;
                axis = i;
            }
            exit = Math.min(exit, t1);
            if (enter > exit) {
                return null;
            }
        }
        Direction side = axis == 0 ? (d[0] > 0 ? Direction.WEST : Direction.EAST) : axis == 1 ? (d[1] > 0 ? Direction.DOWN : Direction.UP) : (d[2] > 0 ? Direction.NORTH : Direction.SOUTH);
        return new client.game.util.MovingObjectPosition(pos, side, new game.core.util.Vec3(start.x + d[0] * enter, start.y + d[1] * enter, start.z + d[2] * enter));
    }

    /** The collision box under its other name: the block's bounds at pos, for materials that block movement. */
    public BoundingBox getPlacement(World world, BlockPos pos, BlockState state) {
        return this.getActualState(world, pos, state);
    }

    /** getPlacement's other name (the cocoa pod's). */
    public BoundingBox getActualState(World world, BlockPos pos, BlockState state) {
        return this.getPlacedShape(world, pos, state);
    }

    /** getPlacement's other form (the wall's). */
    public BoundingBox getPlacedShape(Level level, BlockPos pos, BlockState state) {
        return this.getCollisionBox(level, pos, state);
    }

    /** getPlacedShape's other name (the tripwire's). */
    public BoundingBox getCollisionBox(Level level, BlockPos pos, BlockState state) {
        // The game's default collision box is the bounds for every block, and subclasses return
        // null themselves. This stub gives null for any material that doesn't block movement, so
        // water, plants and circuits never add a box through addCollisionBoxes.
        if (!this.blockType.blocksMovement()) {
            return null;
        }
        return new BoundingBox(pos.getX() + minX, pos.getY() + minY, pos.getZ() + minZ, pos.getX() + maxX, pos.getY() + maxY, pos.getZ() + maxZ);
    }

    /** Sets the block's bounds within its cube (shared by every position, as the game does). */
    public void setBlockBounds(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
    }

    /** Sets the bounds from the neighbours at pos; the bounds set last stay by default. */
    public void setBlockBoundsBasedOnState(BlockAccess world, BlockPos pos) {
        this.setBounds(world, new Neighbors(pos));
    }

    public void setBlockBoundsForItemRender() {
    }

    /** The selection box at pos: the bounds as the neighbours make them. */
    public BoundingBox getSelectedBoundingBox(World world, BlockPos pos) {
        return this.getExtendedState(world, pos);
    }

    /** getSelectedBoundingBox's other name (the cocoa pod's). */
    public BoundingBox getExtendedState(World world, BlockPos pos) {
        this.setBlockBoundsBasedOnState(world, pos);
        return new BoundingBox(pos.getX() + minX, pos.getY() + minY, pos.getZ() + minZ, pos.getX() + maxX, pos.getY() + maxY, pos.getZ() + maxZ);
    }

    /** A full solid cube that is opaque and gives no power: what power passes through. */
    public boolean isNormalCube() {
        return this.blockType.isSolid() && this.isOpaqueCube() && this.isFullCube() && !this.canProvidePower();
    }

    public boolean isOpaqueBlock() {
        return this.isNormalCube();
    }

    public boolean isSolidBlock() {
        return this.blockType.blocksMovement() && this.isFullCube();
    }

    public boolean isFullBlock() {
        return this.isOpaqueCube();
    }

    public boolean isSideSolid(BlockAccess world, BlockPos pos) {
        return this.isSolidBlock();
    }

    /** Whether the block gives redstone power; signal source is its other name. */
    public boolean canProvidePower() {
        return this.isSignalSource();
    }

    public boolean isSignalSource() {
        return false;
    }

    /** The weak power the block at pos gives towards side (side points from the block powered to it). */
    public int getWeakPower(BlockAccess world, BlockPos pos, BlockState state, Direction side) {
        return this.getStrongPowerAt(world, pos, state, side);
    }

    public int getStrongPowerAt(BlockAccess world, BlockPos pos, BlockState state, Direction side) {
        return 0;
    }

    /** The strong power, which also powers a solid block that it points into. */
    public int getStrongPower(BlockAccess world, BlockPos pos, BlockState state, Direction side) {
        return 0;
    }

    /** The render colour multiplier at pos (white: the texture as it is). */
    public int getWeakPower(BlockAccess world, BlockPos pos, int pass) {
        return 0xFFFFFF;
    }

    public int getPower(BlockState state) {
        return 0;
    }

    public boolean hasComparatorInputOverride() {
        return this.hasAnalogOutputSignal();
    }

    /** hasComparatorInputOverride's other name. */
    public boolean hasAnalogOutputSignal() {
        return false;
    }

    /** Asked by the trunk tree's crown before it sets a leaf; no block says yes. */
    public boolean isReplaceable() {
        return false;
    }

    public int getComparatorInputOverride(World world, BlockPos pos) {
        return 0;
    }

    /** canSurvive's other forms (world generation's). */
    public boolean canSurvive(game.core.world.WorldAccess level, BlockPos pos, BlockState state) {
        return this.canSurvive((Level) level, pos);
    }

    public boolean canStayAt(World world, BlockPos pos) {
        return this.canSurvive(world, pos);
    }

    /** Whether the block can stay at pos (placement checks); canSurvive is its other name. */
    public boolean isStableAt(World world, BlockPos pos) {
        return this.canSurvive(world, pos);
    }

    public void randomDisplayTick(World world, BlockPos pos, BlockState state, Random random) {
        this.spawnParticles(world, pos, state, random);
    }

    /** randomDisplayTick's other name. */
    public void spawnParticles(World world, BlockPos pos, BlockState state, Random random) {
        this.animateTick(world, pos, state, random);
    }

    public Item getItemDropped(BlockState state, Random random, int fortune) {
        return Item.getItemFromBlock(this);
    }

    public Item getItemDrop(BlockState state, Random random, int fortune) {
        return this.getItemDropped(state, random, fortune);
    }

    public Item getItemDropped(World world, BlockPos pos, BlockState state) {
        return this.getItemDropped(state, world.rand, 0);
    }

    public Item getItem(World world, BlockPos pos) {
        return this.getRenderType(world, pos);
    }

    /** getItem's other name (the cocoa pod's): the item that picking the block gives. */
    public Item getRenderType(World world, BlockPos pos) {
        return this.getItem((Level) world, pos);
    }

    public Item getItem(Level level, BlockPos pos) {
        return Item.getItemFromBlock(this);
    }

    /** The metadata of the item that picking the block gives. */
    public int getLightOpacity(World world, BlockPos pos) {
        return this.getDamageValue(world, pos);
    }

    /** getLightOpacity's other name (the skull's). */
    public int getDamageValue(World world, BlockPos pos) {
        return this.getMeta(world.getBlockState(pos));
    }

    /** The block's name as players read it. */
    public String getLocalizedName() {
        // The game's localized name translates the name key plus ".name". Here it goes to
        // getDisplayName, which only capitalises the registry path; getDescriptionId is the form
        // that translates.
        return this.getDisplayName();
    }

    public Item getPickBlock(World world, BlockPos pos) {
        return this.getItem(world, pos);
    }

    /** Whether a silk-touch tool takes the block itself. */
    protected boolean canSilkHarvest() {
        return this.isFullCube();
    }

    public RenderLayer getRenderLayer() {
        return this.getBlockLayer();
    }

    /** getRenderLayer's other name. */
    public RenderLayer getBlockLayer() {
        return this.renderLayer;
    }

    public Block setRenderLayer(RenderLayer renderLayer) {
        this.renderLayer = renderLayer;
        return this;
    }

    public Block setMapColor(MapColor mapColor) {
        this.mapColor = mapColor;
        return this;
    }

    /** The name key: "tile." and the registry name. */
    public String getBaseName() {
        ResourceLocation name = REGISTRY.getNameForObject(this);
        return "tile." + (name == null ? getClass().getSimpleName() : name.getResourcePath());
    }

    /** getBaseName's other name. */
    public String getUnlocalizedName() {
        return this.getBaseName();
    }

    /** The translated name. */
    public String getDescriptionId() {
        return client.game.util.Translator.translate(this.getBaseName() + ".name");
    }

    public boolean shouldSideBeRendered(BlockAccess world, BlockPos pos, Direction side) {
        return this.canFallThrough(world, pos, side);
    }

    /** shouldSideBeRendered's other name (the anvil's). */
    public boolean canFallThrough(BlockAccess world, BlockPos pos, Direction side) {
        // The game's default first shows any side whose bounds stop short of the cube's face, such
        // as a slab's top at maxY 0.5. Only after that does it ask whether the neighbour is
        // opaque. This stub asks only the neighbour, so a partial block hides faces the game would
        // draw.
        return !world.getBlockState(pos).getBlock().isOpaqueCube();
    }

    @SuppressWarnings("unchecked")
    public void addCollisionBoxesToList(World world, BlockPos pos, BlockState state, BoundingBox mask, List<BoundingBox> list, Entity entity) {
        this.addCollisionBoxes(world, pos, state, mask, list, entity);
    }

    /** addCollisionBoxesToList's other name (the stairs'). */
    @SuppressWarnings("unchecked")
    public void addCollisionBoxes(World world, BlockPos pos, BlockState state, BoundingBox mask, List<BoundingBox> list, Entity entity) {
        this.addCollisionBoxes((WorldView) world, new Neighbors(pos), state, new Box(mask), (List) list, entity);
    }

    /** Adds the block's collision box at pos (its bounds) where it meets mask; the form that takes the world's view. */
    public void addCollisionBoxes(WorldView world, Neighbors pos, BlockState state, Box mask, List<Box> list, ShapeCollector collector) {
        BoundingBox box = world instanceof World ? this.getCollisionBoundingBox((World) world, pos, state) : null;
        if (box != null && mask.intersectsWith(box)) {
            list.add(new Box(box));
        }
    }

    protected void addBox(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
        this.setBlockBounds(minX, minY, minZ, maxX, maxY, maxZ);
    }

    /** Sets the bounds from the neighbours (setBlockBoundsBasedOnState's other form). */
    public void setBounds(BlockAccess world, Neighbors pos) {
        this.updateShape(world, pos);
    }

    /** setBounds' other form (the wall's). */
    public void updateShape(BlockGetter world, BlockPos pos) {
        this.updateBounds(world, pos);
    }

    /** updateShape's other name (the tripwire's). */
    public void updateBounds(BlockGetter world, BlockPos pos) {
    }

    public BlockState getActualState(BlockState state, BlockAccess world, Neighbors pos) {
        return this.updateConnections(state, world, pos);
    }

    /** getActualState's other form (the wall's). */
    public BlockState updateConnections(BlockState state, BlockGetter world, BlockPos pos) {
        return this.updateShape(state, world, pos);
    }

    /** updateConnections' other name (the tripwire's). */
    public BlockState updateShape(BlockState state, BlockGetter world, BlockPos pos) {
        return state;
    }

    /** Whether the block holds up what stands on its side. */
    public boolean canSupport(BlockGetter world, BlockPos pos, Direction side) {
        return this.isSideSolid((BlockAccess) world, pos);
    }

    public boolean isSideSolid(BlockAccess world, Neighbors pos) {
        return this.isSolidBlock();
    }

    public boolean shouldSideRender(BlockAccess world, Neighbors pos, Direction side) {
        return this.shouldSideBeRendered(world, pos, side);
    }

    public boolean shouldRenderFace(WorldView world, Neighbors neighbors, BlockState state, CollisionShape shape, Direction side, float x, float y, float z) {
        return BlockFaces.isFaceVisible(shape, world, neighbors);
    }

    public int getOpacity(BlockState state) {
        return this.getLightOpacity();
    }

    protected final void setShape(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
        this.setBlockBounds(minX, minY, minZ, maxX, maxY, maxZ);
    }

    public Block setSoundType(SoundType soundType) {
        this.soundType = soundType;
        this.stepSound = soundType;
        this.engine = soundType;
        return this;
    }

    public Block setStepSound(SoundType soundType) {
        return this.setSoundType(soundType);
    }

    public Block setSound(SoundType soundType) {
        return this.setSoundType(soundType);
    }

    public SoundType getSoundType() {
        return this.soundType;
    }

    public Block setHardness(float hardness) {
        this.hardness = hardness;
        this.strength = hardness;
        return this;
    }

    public Block setStrength(float hardness) {
        return this.setHardness(hardness);
    }

    /** How a piston treats the block: 0 moves it, 1 breaks it, 2 stops it. */
    public int getMobilityFlag() {
        return this.blockType.getMaterialMobility();
    }

    public float getHardness(Level level, BlockPos pos) {
        return getBlockHardness();
    }

    public float getBlockHardness() {
        return this.hardness;
    }

    public Block setLightOpacity(int opacity) {
        this.lightOpacity = opacity;
        return this;
    }

    public Block setOpacity(int opacity) {
        return this.setLightOpacity(opacity);
    }

    public int getLightOpacity() {
        return this.lightOpacity;
    }

    /** The light the block gives, 0 to 1 of full light. */
    public Block setLightLevel(float value) {
        this.lightValue = (int) (15.0F * value);
        return this;
    }

    public int getLightValue() {
        return this.lightValue;
    }

    /** getLightValue's other name (the dynamic lights'). */
    public int getLightEmission() {
        return getLightValue();
    }

    public Block setCreativeTab(ItemGroup tab) {
        this.creativeTab = tab;
        return this;
    }

    public Block setCategory(ItemGroup tab) {
        return this.setCreativeTab(tab);
    }

    public ItemGroup getCreativeTab() {
        return this.creativeTab;
    }

    /** The state placed when a living entity puts this block at pos against a face. */
    public BlockState getStateForPlacement(World world, BlockPos pos, Direction facing, float hitX, float hitY, float hitZ, int meta, LivingEntity placer) {
        return this.getPlacementState(world, pos, facing, hitX, hitY, hitZ, meta, placer);
    }

    /** getStateForPlacement's other name (the pumpkin's). */
    public BlockState getPlacementState(World world, BlockPos pos, Direction facing, float hitX, float hitY, float hitZ, int meta, LivingEntity placer) {
        return this.getStateFromMeta(meta);
    }

    /** Drops a stack where the block stood: an item entity there (the world also lists the stack among its dropped items). */
    public static void spawnAsEntity(Level world, BlockPos pos, ItemStack stack) {
        world.droppedItems.add(stack);
        // The game drops nothing on the client or when block drops are turned off. It puts the
        // item at a random spot between 0.25 and 0.75 inside the block and gives it the default
        // pickup delay. This stub drops on either side, always at the centre (x + 0.5), with no
        // delay, and also records the stack in world.droppedItems.
        world.spawnEntityInWorld(new game.core.entity.item.EntityItem((World) world, pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D, stack));
    }

    /** The shape that holds up a block above: the bounds, for materials that block movement. */
    public VoxelShape getSupportShape() {
        return this.blockType.blocksMovement() ? new VoxelShape(new BoundingBox(minX, minY, minZ, maxX, maxY, maxZ)) : VoxelShape.EMPTY;
    }

    /** A player's right click on the block (the player controller's use); true when it did something. */
    public boolean onBlockActivated(World world, BlockPos pos, BlockState state, Player player, Direction side, float hitX, float hitY, float hitZ) {
        return this.canPlaceAt(world, pos, state, player, side, hitX, hitY, hitZ);
    }

    /** onBlockActivated's other name (the cauldron's). */
    /** Whether the block may be put at pos (canPlaceBlockAt's other name). */
    public boolean canPlaceAt(World world, BlockPos pos) {
        return this.canPlaceBlockAt(world, pos);
    }

    public boolean canPlaceAt(World world, BlockPos pos, BlockState state, Player player, Direction side, float hitX, float hitY, float hitZ) {
        return false;
    }

    /** After a living entity placed the block with the stack (the block item's use). */
    public void onBlockPlacedBy(World world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
    }

    /** A block event (world.addBlockEvent) reaches the block at pos; true when it did something. */
    public boolean onBlockEventReceived(World world, BlockPos pos, BlockState state, int id, int param) {
        return false;
    }

    /** Whether the block keeps a tile entity (and may hold an inventory there). */
    public boolean hasTileEntity() {
        return false;
    }

    /** A player's left click on the block (the player controller's first hit). */
    public void onBlockClicked(World world, BlockPos pos, Player player) {
    }

    public static int getId(Block block) {
        return getIdFromBlock(block);
    }

    /** getStateId's other name. */
    public static int encode(BlockState state) {
        return getStateId(state);
    }

    /** The number of a state: the block's id and its metadata above it. */
    public static int getStateId(BlockState state) {
        return getIdFromBlock(state.getBlock()) + (state.getBlock().getMetaFromState(state) << 12);
    }

    /** After a player has broken the block (the state is already gone from the world). */
    public void onBrokenByPlayer(World world, BlockPos pos, BlockState state) {
    }

    /** How much of the block one tick of the player's digging breaks (1: all at once; 0: never). */
    public float getBreakProgress(Player player, World world, BlockPos pos) {
        float hardness = getBlockHardness();
        if (hardness < 0.0F) {
            return 0.0F;
        }
        ItemStack held = player.getHeldItem();
        return hardness == 0.0F ? 1.0F : (held == null ? 1.0F : held.getStrVsBlock(this)) / hardness / 30.0F;
    }

    /** Whether the block is drawn at all. */
    public boolean isVisible() {
        return getRenderShape() != RenderShape.INVISIBLE;
    }

    /** Its name as players read it: "diamond_ore" is "Diamond Ore". */
    public String getDisplayName() {
        ResourceLocation name = REGISTRY.getNameForObject(this);
        StringBuilder display = new StringBuilder();
        for (String word : (name == null ? getClass().getSimpleName() : name.getResourcePath()).split("_")) {
            display.append(display.length() > 0 ? " " : "").append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return display.toString();
    }

    public static int getIdFromBlock(Block block) {
        return REGISTRY.getIDForObject(block);
    }

    public static Block getBlockById(int id) {
        return REGISTRY.getObjectById(id);
    }

    public static Block getById(int id) {
        return getBlockById(id);
    }

    public static Block byId(int id) {
        return getBlockById(id);
    }

    public static Block byName(String name) {
        return getByName(name);
    }

    public static Block getByName(String name) {
        return REGISTRY.getObject(new ResourceLocation(name));
    }

    @Override
    public String toString() {
        ResourceLocation name = REGISTRY.getNameForObject(this);
        return "Block{" + (name == null ? getClass().getSimpleName() : name) + "}";
    }

    /** A stair over the named block's default state (client.game.block.StairBlock). */
    private static Block stairs(String model) {
        return new client.game.block.StairBlock(getByName(model).getDefaultState()) {
        };
    }

    private static void register(int id, String name, Block block) {
        REGISTRY.register(id, new ResourceLocation(name), block);
    }

    /** Creates every block of the game and registers it under its name. */
    public static void registerBlocks() {
        if (!REGISTRY.byName.isEmpty()) {
            return;
        }
        // Apart from bedrock's hardness of -1 and obsidian's resistance, no entry sets hardness,
        // resistance, sound or light. So nearly every block here keeps hardness 0, the stone sound
        // and no light, where the game sets these per block. Many of the game's blocks with their
        // own behaviour (doors, ladder, lever, buttons, trapdoors) are plain Block instances here
        // with only a material.
        register(0, "air", new AirBlock());
        register(1, "stone", new StoneBlock(Material.ROCK));
        register(2, "grass", new BlockGrass(Material.GRASS));
        register(3, "dirt", new app.game.block.DirtBlock(Material.GROUND));
        register(4, "cobblestone", new Block(Material.ROCK));
        register(5, "planks", new client.game.block.PlanksBlock());
        register(6, "sapling", new client.game.block.SaplingBlock() {
        });
        register(7, "bedrock", new Block(Material.ROCK).setHardness(-1.0F));
        register(8, "flowing_water", new SignalWire(Material.WATER));
        register(9, "water", new BlockStaticLiquid(Material.WATER));
        register(10, "flowing_lava", new SignalWire(Material.LAVA));
        register(11, "lava", new BlockStaticLiquid(Material.LAVA));
        register(12, "sand", new BlockSand(Material.SAND));
        register(13, "gravel", new Block(Material.SAND));
        register(14, "gold_ore", new OreBlock(Material.ROCK));
        register(15, "iron_ore", new OreBlock(Material.IRON));
        register(16, "coal_ore", new OreBlock(Material.ROCK));
        register(17, "log", new WoodLogBlock());
        register(18, "log2", new WoodLogBlock(4));
        register(19, "leaves", new BlockLeaves());
        register(20, "leaves2", new BlockLeaves(4));
        register(21, "sponge", new WetSpongeBlock());
        register(22, "glass", new PortalFrameVariantBlock(Material.GLASS, false));
        register(23, "lapis_ore", new OreBlock(Material.ROCK));
        register(24, "lapis_block", new Block(Material.IRON));
        register(25, "dispenser", new client.game.block.Dispenser() {
        });
        register(26, "sandstone", new Block(Material.ROCK));
        register(27, "noteblock", new BlockNote(Material.WOOD));
        register(28, "bed", new BlockBed(Material.CLOTH));
        register(29, "golden_rail", new RailBlock(Material.CIRCUITS));
        register(30, "detector_rail", new DetectorRailBlock());
        register(31, "sticky_piston", new BlockPistonBase(Material.PISTON, true));
        register(32, "web", new Block(Material.WEB));
        register(33, "tallgrass", new BlockTallGrass(Material.VINE));
        register(34, "deadbush", new BlockDeadBush(Material.VINE));
        register(35, "piston", new BlockPistonBase(Material.PISTON, false));
        register(36, "piston_head", new BlockPistonHead(Material.PISTON));
        register(37, "wool", new Block(Material.CLOTH));
        register(38, "piston_extension", new BlockPistonExtension(Material.PISTON));
        register(39, "yellow_flower", new BlockFlower.Yellow());
        register(40, "red_flower", new BlockFlower.Red());
        register(41, "brown_mushroom", new BlockMushroom(Material.PLANTS));
        register(42, "red_mushroom", new BlockMushroom(Material.PLANTS));
        register(43, "gold_block", new Block(Material.IRON));
        register(44, "iron_block", new Block(Material.IRON));
        register(45, "double_stone_slab", new StoneSlabBlock(Material.ROCK, true));
        register(46, "stone_slab", new StoneSlabBlock(Material.ROCK, false));
        register(47, "brick_block", new Block(Material.ROCK));
        register(48, "tnt", new MinecartTnt());
        register(49, "bookshelf", new Block(Material.WOOD));
        register(50, "mossy_cobblestone", new Block(Material.ROCK));
        register(51, "obsidian", new Block(Material.ROCK).setResistance(2000.0F));
        register(52, "torch", new TorchBlock() {
        });
        register(53, "fire", new FireBlock());
        register(54, "mob_spawner", new BlockMobSpawner(Material.ROCK));
        register(55, "oak_stairs", stairs("planks"));
        register(56, "chest", new BlockChest(Material.WOOD));
        register(57, "redstone_wire", new WireBlock());
        register(58, "diamond_ore", new OreBlock(Material.ROCK));
        register(59, "diamond_block", new Block(Material.IRON));
        register(60, "crafting_table", new BlockWorkbench(Material.WOOD));
        register(61, "wheat", new CropBlock(Material.PLANTS, MapColor.GREEN));
        register(62, "farmland", new Block(Material.GROUND));
        register(63, "furnace", new BlockFurnace(Material.ROCK));
        register(64, "lit_furnace", new Block(Material.ROCK));
        register(65, "standing_sign", new client.game.block.BlockSign());
        register(66, "wooden_door", new DoorBlock(Material.WOOD));
        register(67, "spruce_door", new Block(Material.WOOD));
        register(68, "birch_door", new Block(Material.WOOD));
        register(69, "jungle_door", new Block(Material.WOOD));
        register(70, "acacia_door", new Block(Material.WOOD));
        register(71, "dark_oak_door", new Block(Material.WOOD));
        register(72, "ladder", new Block(Material.WOOD));
        register(73, "rail", new RailBlock(Material.CIRCUITS));
        register(74, "stone_stairs", stairs("cobblestone"));
        register(75, "wall_sign", new client.game.block.BlockSign());
        register(76, "lever", new Block(Material.CIRCUITS));
        register(77, "stone_pressure_plate", new PressurePlateBlock(Material.ROCK, PressurePlateBlock.TargetMode.MOBS) {
        });
        register(78, "iron_door", new Block(Material.IRON));
        register(79, "wooden_pressure_plate", new PressurePlateBlock(Material.WOOD, PressurePlateBlock.TargetMode.EVERYTHING) {
        });
        register(80, "redstone_ore", new GlowingOreBlock(Material.ROCK));
        register(81, "lit_redstone_ore", new GlowingOreBlock(Material.ROCK));
        register(82, "unlit_redstone_torch", new Block(Material.CIRCUITS));
        register(83, "redstone_torch", new Block(Material.CIRCUITS));
        register(84, "stone_button", new Block(Material.CIRCUITS));
        register(85, "snow_layer", new Block(Material.SNOW));
        register(86, "ice", new MossBlock());
        register(87, "snow", new Block(Material.CRAFTED_SNOW));
        register(88, "cactus", new BlockCactus(Material.CACTUS));
        register(89, "clay", new Block(Material.CLAY));
        register(90, "reeds", new RedstoneWire());
        register(91, "jukebox", new Block(Material.WOOD));
        register(92, "fence", new PaneBlock(Material.WOOD));
        register(93, "spruce_fence", new PaneBlock(Material.WOOD));
        register(94, "birch_fence", new PaneBlock(Material.WOOD));
        register(95, "jungle_fence", new PaneBlock(Material.WOOD));
        register(96, "dark_oak_fence", new PaneBlock(Material.WOOD));
        register(97, "acacia_fence", new PaneBlock(Material.WOOD));
        register(98, "pumpkin", new client.game.block.PumpkinBlock());
        register(99, "netherrack", new Block(Material.ROCK));
        register(100, "soul_sand", new Block(Material.SAND));
        register(101, "glowstone", new Block(Material.GLASS));
        register(102, "portal", new BlockPortal(Material.PORTAL));
        register(103, "lit_pumpkin", new client.game.block.PumpkinBlock());
        register(104, "cake", new BittenFoodBlock());
        register(105, "unpowered_repeater", new BlockRepeater(Material.CIRCUITS));
        register(106, "powered_repeater", new BlockRepeater(Material.CIRCUITS));
        register(107, "trapdoor", new Block(Material.WOOD));
        register(108, "monster_egg", new Block(Material.CLAY));
        register(109, "stonebrick", new Block(Material.ROCK));
        register(110, "brown_mushroom_block", new MushroomCapBlock(Material.WOOD));
        register(111, "red_mushroom_block", new MushroomCapBlock(Material.WOOD));
        register(112, "iron_bars", new ConnectedFence(new Properties(Material.IRON), true) {
        });
        register(113, "glass_pane", new ConnectedFence(new Properties(Material.GLASS), false) {
        });
        register(114, "melon_block", new Block(Material.GOURD));
        register(115, "pumpkin_stem", new LayerBlock(getByName("pumpkin")));
        register(116, "melon_stem", new LayerBlock(getByName("melon_block")));
        register(117, "vine", new game.common.block.VineBlock());
        register(118, "fence_gate", new AttachableBlock(Material.WOOD));
        register(119, "spruce_fence_gate", new AttachableBlock(Material.WOOD));
        register(120, "birch_fence_gate", new AttachableBlock(Material.WOOD));
        register(121, "jungle_fence_gate", new AttachableBlock(Material.WOOD));
        register(122, "dark_oak_fence_gate", new AttachableBlock(Material.WOOD));
        register(123, "acacia_fence_gate", new AttachableBlock(Material.WOOD));
        register(124, "brick_stairs", stairs("brick_block"));
        register(125, "stone_brick_stairs", stairs("stonebrick"));
        register(126, "mycelium", new BlockMycelium(Material.GRASS));
        register(127, "waterlily", new Block(Material.WATER));
        register(128, "nether_brick", new Block(Material.ROCK));
        register(129, "nether_brick_fence", new PaneBlock(Material.ROCK));
        register(130, "nether_brick_stairs", stairs("nether_brick"));
        register(131, "nether_wart", new AgeCropBlock());
        register(132, "enchanting_table", new BlockEnchantmentTable(Material.ROCK));
        register(133, "brewing_stand", new ContainerBlock(Material.IRON, game.core.tileentity.BrewingStandTile::new));
        register(134, "cauldron", new LevelBlock());
        register(135, "end_portal", new TileBlock(Material.PORTAL, app.game.tileentity.TileEntityPlaceholder::new));
        register(136, "end_portal_frame", new PortalFrameBlock());
        register(137, "end_stone", new Block(Material.ROCK));
        register(138, "dragon_egg", new BlockEgg(Material.ROCK));
        register(139, "redstone_lamp", new Block(Material.GLASS));
        register(140, "lit_redstone_lamp", new Block(Material.GLASS));
        register(141, "double_wooden_slab", new BlockSlab(Material.WOOD, true));
        register(142, "wooden_slab", new BlockSlab(Material.WOOD));
        register(143, "cocoa", new app.game.block.CocoaBlock());
        register(144, "sandstone_stairs", stairs("sandstone"));
        register(145, "emerald_ore", new OreBlock(Material.ROCK));
        register(146, "ender_chest", new TileBlock(Material.ROCK, __i.__s.__v.EnderChestTile::new) {
            @Override
            public int getRenderType() {
                return 2;
            }
        });
        register(147, "tripwire_hook", new BlockTripWireHook(Material.CIRCUITS));
        register(148, "tripwire", new client.game.block.TripWire());
        register(149, "emerald_block", new Block(Material.IRON));
        register(150, "spruce_stairs", stairs("planks"));
        register(151, "birch_stairs", stairs("planks"));
        register(152, "jungle_stairs", stairs("planks"));
        register(153, "command_block", new client.game.block.BlockCommandBlock());
        register(154, "beacon", new BlockBeacon(Material.GLASS));
        register(155, "cobblestone_wall", new __i.__s.__n.CobblestoneWallPart(getByName("cobblestone")));
        register(156, "flower_pot", new BlockFlowerPot(Material.PLANTS));
        register(157, "carrots", new game.engine.block.BlockCarrot());
        register(158, "potatoes", new CropBlock(Material.PLANTS, MapColor.GREEN));
        register(159, "wooden_button", new Block(Material.WOOD));
        register(160, "skull", new client.game.block.SkeletonSkullBlock() {
            @Override
            public int getRenderType() {
                return -1;
            }
        });
        register(161, "anvil", new client.game.block.BlockAnvil() {
        });
        register(162, "trapped_chest", new Block(Material.WOOD));
        register(163, "light_weighted_pressure_plate", new Block(Material.IRON));
        register(164, "heavy_weighted_pressure_plate", new Block(Material.IRON));
        register(165, "unpowered_comparator", new BlockComparator(Material.CIRCUITS));
        register(166, "powered_comparator", new BlockComparator(Material.CIRCUITS));
        register(167, "daylight_detector", new BlockDaylightDetector(Material.WOOD));
        register(168, "daylight_detector_inverted", new BlockDaylightDetector(Material.WOOD));
        register(169, "redstone_block", new Block(Material.IRON) {
            // The block of redstone: gives full power on every side.
            @Override
            public boolean isSignalSource() {
                return true;
            }

            @Override
            public int getWeakPower(BlockAccess world, BlockPos pos, BlockState state, Direction side) {
                return 15;
            }
        });
        register(170, "quartz_ore", new OreBlock(Material.ROCK));
        register(171, "hopper", new game.engine.block.PaneBlock());
        register(172, "quartz_block", new Block(Material.ROCK));
        register(173, "quartz_stairs", stairs("quartz_block"));
        register(174, "activator_rail", new RailBlock(Material.CIRCUITS));
        register(175, "dropper", new Block(Material.ROCK));
        register(176, "stained_hardened_clay", new app.game.block.ColoredBlock(Material.ROCK));
        register(177, "barrier", new SimpleRedstoneBlock());
        register(178, "iron_trapdoor", new Block(Material.IRON));
        register(179, "hay_block", new Block(Material.GRASS));
        register(180, "carpet", new Block(Material.CARPET));
        register(181, "hardened_clay", new Block(Material.ROCK));
        register(182, "coal_block", new Block(Material.ROCK));
        register(183, "packed_ice", new Block(Material.PACKED_ICE));
        register(184, "acacia_stairs", stairs("planks"));
        register(185, "dark_oak_stairs", stairs("planks"));
        register(186, "slime", new Block(Material.CLAY));
        register(187, "double_plant", new BlockDoublePlant(Material.VINE));
        register(188, "stained_glass", new BlockStainedGlass(Material.GLASS));
        register(189, "stained_glass_pane", new BlockStainedGlassPane(Material.GLASS));
        register(190, "prismarine", new Block(Material.ROCK));
        register(191, "sea_lantern", new Block(Material.GLASS));
        register(192, "standing_banner", new BlockStandingBanner(Material.WOOD));
        register(193, "wall_banner", new BlockWallBanner(Material.WOOD));
        register(194, "red_sandstone", new Block(Material.ROCK));
        register(195, "red_sandstone_stairs", stairs("red_sandstone"));
        register(196, "double_stone_slab2", new BlockRedSandstone() {
            @Override
            public boolean isDouble() {
                return true;
            }
        });
        register(197, "stone_slab2", new BlockRedSandstone() {
            @Override
            public boolean isDouble() {
                return false;
            }
        });
        register(218, "observer", new ObserverBlock());
        // a placeholder that the rabbit reads without saying which block it is (client.game.init.Blocks.TEMPT_ITEM_C): a plant of its own
        register(234, "tempt_item_c", new Block(Material.PLANTS));
        // the smelting table's numbered placeholder blocks (__i.__s.__i.Blocks.BLOCK_n), each a plain block of its own
        for (int i = 1; i <= 20; i++) {
            register(235 + i, "block_" + i, new Block(Material.ROCK));
        }
        // Placeholders that the code reads without saying which blocks they are (client.game.init.Blocks).
        for (int i = 1; i <= 34; i++) {
            register(300 + i, "flammable_block_" + i, new Block(Material.WOOD));
        }
        register(335, "infiniburn", new Block(Material.ROCK));
        register(336, "always_burn", new Block(Material.ROCK));
        register(337, "sky_checker", new SkyCheckerBlock(Material.ROCK));
        register(338, "lit_replacement", new Block(Material.ROCK));
        // Blocks that no file says which of the game's they are, under their own names.
        register(339, "extra_block", new ExtraBlock());
        register(340, "flagged_block", new FlaggedBlock());
        // The placeholder blocks of world generation (game.core.registry.Blocks).
        register(460, "trunk_block", new ContainerBlock(Material.WOOD, game.core.blockentity.SpawnerBlockEntity::new));
        register(461, "leaf_block", new Block(Material.CIRCUITS));
        register(462, "feature_block", new BaseBlock());
        register(463, "holder_block", new BaseBlock() {
            @Override
            protected BlockStateContainer createBlockState() {
                return new BlockStateContainer(this, Features.LEVEL_PROPERTY);
            }
        });
        for (int i = 1; i <= 3; i++) {
            register(463 + i, "soil_block_" + i, new Block(Material.GROUND));
        }
        register(467, "surface", new Block(Material.SAND));
        // The placeholder blocks of the pine and the crown feature (game.engine.registry.Registries), with the properties they set.
        register(506, "simple_feature", new Block(Material.ROCK));
        register(500, "root", new Block(Material.GROUND) {
            @Override
            protected BlockStateContainer createBlockState() {
                return new BlockStateContainer(this, game.engine.block.Keys.KEY);
            }
        });
        register(501, "trunk_filters", new Block(Material.WOOD) {
            @Override
            protected BlockStateContainer createBlockState() {
                return new BlockStateContainer(this, game.engine.block.Properties.KEY);
            }
        });
        register(502, "leaf_filters", new Block(Material.LEAVES) {
            @Override
            protected BlockStateContainer createBlockState() {
                return new BlockStateContainer(this, game.engine.block.Flags.KEY, game.engine.block.Toggles.ENABLED);
            }
        });
        register(503, "branch_matchers", new Block(Material.ROCK) {
            @Override
            protected BlockStateContainer createBlockState() {
                return new BlockStateContainer(this, game.engine.block.BlockStates.PROPERTY, game.engine.block.StateProperties.PROPERTY);
            }
        });
        register(504, "leaf_matchers", new Block(Material.ROCK));
        register(505, "trunk_matchers", new Block(Material.ROCK));
        // The placeholder blocks of the cave carver and the dungeon (__i.__s.__i.Blocks), each a plain block of its own.
        String[] carverPlaceholders = {"liquid_a", "liquid_b", "air_fill", "lava_fill", "surface_a", "surface_b", "upper_a", "upper_b",
                "grass_a", "grass_b", "filler_a", "carvable_a", "carvable_b", "carvable_c", "carvable_d", "floor_block", "wall_block"};
        for (int i = 0; i < carverPlaceholders.length; i++) {
            register(470 + i, carverPlaceholders[i], new Block(Material.ROCK));
        }
    }

    /** The kinds that the forest's flower pick names (Climate), which the code does not say which they are: the two it names. */
    public enum Climate {
        ICE, COLD
    }

    /** The block registry: each block under its name and a number. */
    public static class Registry implements Iterable<Block> {
        private final Map<ResourceLocation, Block> byName = new HashMap<>();
        private final Map<Block, ResourceLocation> names = new IdentityHashMap<>();
        private final Map<Block, Integer> ids = new IdentityHashMap<>();
        private final List<Block> byId = new ArrayList<>();
        private List<BlockState> palette;

        public void register(int id, ResourceLocation name, Block block) {
            palette = null;
            if (byName.containsKey(name)) {
                throw new IllegalStateException("Block " + name + " is already registered");
            }
            byName.put(name, block);
            names.put(block, name);
            ids.put(block, id);
            while (byId.size() <= id) {
                byId.add(null);
            }
            byId.set(id, block);
        }

        public Block getObject(ResourceLocation name) {
            return byName.get(name);
        }

        public ResourceLocation getNameForObject(Block block) {
            return names.get(block);
        }

        public ResourceLocation nameOf(Block block) {
            return getNameForObject(block);
        }

        public int getIDForObject(Block block) {
            Integer id = ids.get(block);
            return id == null ? -1 : id;
        }

        public ResourceLocation getKey(Block block) {
            return names.get(block);
        }

        /** The registered blocks in the order of their numbers. */
        @Override
        public java.util.Iterator<Block> iterator() {
            return byId.stream().filter(java.util.Objects::nonNull).iterator();
        }

        public Block getObjectById(int id) {
            return id >= 0 && id < byId.size() ? byId.get(id) : null;
        }

        /** The state of a state number (Block.getStateId), or null when no registered state has it. */
        public BlockState getById(int stateId) {
            List<BlockState> palette = getPalette();
            return stateId >= 0 && stateId < palette.size() ? palette.get(stateId) : null;
        }

        /** The number of a state (Block.getStateId). */
        public int getId(BlockState state) {
            return getStateId(state);
        }

        /** Every registered block's states, each at its state number; null where none has that number. */
        public List<BlockState> getPalette() {
            if (palette == null) {
                palette = new ArrayList<>();
                for (Block block : this) {
                    for (BlockState state : block.getBlockState().getValidStates()) {
                        int id = getStateId(state);
                        while (palette.size() <= id) {
                            palette.add(null);
                        }
                        palette.set(id, block.getStateFromMeta(block.getMetaFromState(state)));
                    }
                }
            }
            return palette;
        }
    }
}
