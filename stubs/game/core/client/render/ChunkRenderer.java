// Stand-in for the game's chunk renderer: it goes over the blocks within 16 blocks of the camera
// (again when the camera enters another block, a block is set, or it is told to), firing the
// client's BlockEvent for each block that isn't air, and draws them as coloured cubes: those with
// a face open to the air, or, while the client's Xray is on, the blocks that Xray shows and the
// others at Xray's opacity (in cave mode only those open to the air). No textures, no lighting.
// Out of Xray it draws the 16-block sections that the camera sees into through open cells (each
// section's VisibilitySet, walked face to face from the camera's own): each is a render chunk
// (ChunkRenderDispatcher) of the ChunkGrid around the camera, built through the ChunkBatcher by the
// block renderer into a vertex buffer for each render layer when it is first seen or its blocks change
// (the world tells it of each set block as its WorldListener; at once), its translucent layer sorted again by the batcher's workers when the camera moves to
// another block (uploaded in a later frame), and drawn through the render list. Each frame the dynamic
// lights (LightPropagation) look at the world's entities: the sections around a glowing one are built
// again when it moves, and the block renderer lights them by it.
// After the world it draws the clouds (renderClouds) through the DisplayListRenderer.
package game.core.client.render;

import client.base.event.BlockEvent;
import __i.__s.__o.__j.__h.VisibilityData;
import __i.__s.__o.__j.__h.VisibilitySet;
import client.base.util.XrayState;
import com.darkmagician6.eventapi.EventManager;
import game.core.block.Block;
import game.core.block.material.MapColor;
import game.core.block.material.Material;
import game.core.block.state.BlockState;
import __i.__s.__o.__j.__h.ChunkBatcher;
import app.engine.runtime.layout.selection.AltSelectorFactory;
import app.engine.runtime.layout.selection.DefaultSelectorFactory;
import game.core.client.renderer.GlHelper;
import game.engine.client.render.ChunkGrid;
import game.engine.client.render.WorldRenderer;
import game.engine.client.render.chunk.RenderChunk;
import game.core.util.RenderLayer;
import game.core.util.BlockPos;
import game.core.util.Direction;
import game.core.world.Level;
import game.core.world.World;
import game.common.client.render.SectionUpdate;
import game.engine.view.scene.node.Node;
import lights.LightPropagation;
import client.game.world.WorldListener;
import game.core.entity.Entity;
import game.core.entity.player.Player;
import org.lwjgl.opengl.GL11;
import game.core.client.GameClient;
import game.core.util.ResourceLocation;
import game.engine.client.render.texture.TextureUtil;
import render.DisplayListRenderer;

import java.io.IOException;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ChunkRenderer extends WorldRenderer implements WorldListener, SectionUpdate {
    public static final int RANGE = 16;
    /** The render chunks around the camera, the ones seen this frame, and the buffers sections are built in. */
    public ChunkGrid grid;
    public final SectionList sections = new SectionList();
    public ChunkBatcher batcher;
    private final Set<Object> alwaysDrawn = new HashSet<>();
    private Set<BlockPos> seen = new HashSet<>();
    private World gridWorld;
    private boolean resort;
    /** What the last build drew: the position, then its colour (ARGB). */
    public final List<BlockPos> drawn = new ArrayList<>();
    private final List<Integer> colors = new ArrayList<>();
    private World builtWorld;
    private BlockPos builtAt;
    private int builtChanges = -1;

    /** Everything is built again next frame. */
    public void reloadRenderers() {
        builtAt = null;
        LightPropagation.clear();
        if (grid != null) {
            batcher.cancelPending();
            grid.updateAll();
            grid = null;
        }
    }

    /** The blocks in that range are built again next frame (if any was built). */
    public void markBlockRangeForUpdate(int x1, int y1, int z1, int x2, int y2, int z2) {
        if (builtAt != null && builtAt.getX() + RANGE >= x1 && builtAt.getX() - RANGE <= x2 && builtAt.getY() + RANGE >= y1
                && builtAt.getY() - RANGE <= y2 && builtAt.getZ() + RANGE >= z1 && builtAt.getZ() - RANGE <= z2) {
            builtAt = null;
        }
        if (grid != null) {
            grid.markDirty(x1, y1, z1, x2, y2, z2);
        }
    }

    /** The tile entities that are drawn wherever their section is seen from. */
    @Override
    public void addBoundaryFaces(Set removed, Set added) {
        alwaysDrawn.removeAll(removed);
        alwaysDrawn.addAll(added);
    }

    /** Builds if needed, then draws; x, y, z are the camera's position. */
    public void render(World world, double x, double y, double z) {
        BlockPos camera = new BlockPos(x, y, z);
        if (world != builtWorld || !camera.equals(builtAt) || world.changes != builtChanges) {
            build(world, camera);
        }
        if (!XrayState.enabled) {
            renderSections(world, x, y, z);
            return;
        }
        if (!GlState.active()) {
            return;
        }
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_DEPTH_TEST);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glBegin(GL11.GL_QUADS);
        for (int i = 0; i < drawn.size(); i++) {
            BlockPos pos = drawn.get(i);
            int color = colors.get(i);
            GL11.glColor4f((color >> 16 & 255) / 255.0F, (color >> 8 & 255) / 255.0F, (color & 255) / 255.0F, (color >>> 24) / 255.0F);
            for (Direction face : Direction.values()) {
                cubeFace(pos.getX() - x, pos.getY() - y, pos.getZ() - z, face);
            }
        }
        GL11.glEnd();
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    }

    /** Builds the seen sections that need it and draws them, layer by layer. */
    private void renderSections(World world, double x, double y, double z) {
        if (batcher == null) {
            batcher = new ChunkBatcher();
        }
        batcher.runMainThreadTasks(System.nanoTime() + 2000000L);
        if (grid == null || world != gridWorld) {
            reloadRenderers();
            if (gridWorld != null) {
                gridWorld.removeWorldListener(this);
            }
            gridWorld = world;
            world.addWorldListener(this);
            grid = new ChunkGrid(world, 1, this, GlHelper.useVbo() ? new DefaultSelectorFactory() : new AltSelectorFactory());
        }
        grid.recenter(x, z);
        LightPropagation.update(this);
        sections.reset(x, y, z);
        for (BlockPos section : seen) {
            RenderChunk chunk = grid.getChunk(new BlockPos(section.getX() << 4, section.getY() << 4, section.getZ() << 4));
            if (chunk == null || chunk.getPosition().getX() >> 4 != section.getX() || chunk.getPosition().getZ() >> 4 != section.getZ()) {
                continue;
            }
            if (chunk.isEnabled()) {
                chunk.setEnabled(false);
                batcher.uploadImmediately(chunk);
            } else if (resort && !chunk.getCompileState().isLayerEmpty(RenderLayer.TRANSLUCENT)) {
                batcher.scheduleUploadIfAvailable(chunk);
            }
            sections.add(chunk, null);
        }
        resort = false;
        if (!GlState.active()) {
            return;
        }
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_DEPTH_TEST);
        for (RenderLayer layer : RenderLayer.values()) {
            if (layer == RenderLayer.TRANSLUCENT) {
                GL11.glEnable(GL11.GL_BLEND);
                GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
            }
            sections.process(layer);
        }
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    }

    /** The clouds' display list, and the cloud map (a pixel a 12-block cell, opaque where a cloud is; a missing map is blank: no clouds). */
    private DisplayListRenderer clouds;
    private int[] cloudMap;
    private static final int CLOUD_RANGE = 16;

    /**
     * The clouds (none while the graphics option is off): the cells that the resources' cloud map
     * (textures/environment/clouds.png) holds, at the world's cloud height raised by the clouds' height offset, drifting 0.03
     * blocks a tick towards -x; compiled around the view into the display list when it asks, replayed each frame. Fancy
     * clouds are boxes 4 high drawn scaled 12 times across, the others flat tiles.
     */
    public void renderClouds(GameClient game, World world, float partialTicks) {
        if (game.settings.graphics.isOff() || !GlState.active()) {
            return;
        }
        boolean fancy = game.settings.graphics.isFancy();
        if (clouds == null) {
            clouds = new DisplayListRenderer(game);
            try {
                cloudMap = TextureUtil.readImageData(game.resourceManager, new ResourceLocation("textures/environment/clouds.png"));
            } catch (IOException e) {
                cloudMap = new int[1];
            }
        }
        int ticks = (int) world.getTotalWorldTime();
        clouds.update(fancy, ticks, partialTicks);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        if (clouds.needsRebuild()) {
            clouds.begin();
            compileClouds(game.getViewEntity(), ticks, world.provider.getCloudHeight() + game.settings.heightOffset * 128.0F, fancy);
            clouds.end();
        }
        GlState.pushMatrix();
        if (fancy) {
            GlState.scale(12.0F, 1.0F, 12.0F);
        }
        clouds.render();
        GlState.popMatrix();
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
    }

    /** The cells around the view at that tick, relative to the view (in cells across when fancy). */
    private void compileClouds(Entity view, int ticks, float height, boolean fancy) {
        double originX = view.prevX + ticks * 0.03D;
        int size = (int) Math.sqrt(cloudMap.length);
        int centreX = (int) Math.floor(originX / 12.0D), centreZ = (int) Math.floor(view.prevZ / 12.0D);
        float y = (float) (height - view.prevY), unit = fancy ? 1.0F : 12.0F;
        GL11.glBegin(GL11.GL_QUADS);
        for (int i = centreX - CLOUD_RANGE; i <= centreX + CLOUD_RANGE; i++) {
            for (int j = centreZ - CLOUD_RANGE; j <= centreZ + CLOUD_RANGE; j++) {
                if (cloudMap[Math.floorMod(j, size) * size + Math.floorMod(i, size)] >>> 24 < 128) {
                    continue;
                }
                float x0 = (float) ((i * 12.0D - originX) / 12.0D * unit), z0 = (float) ((j * 12.0D - view.prevZ) / 12.0D * unit);
                float x1 = x0 + unit, z1 = z0 + unit, y1 = fancy ? y + 4.0F : y;
                float shade = fancy ? 0.7F : 1.0F;
                GL11.glColor4f(shade, shade, shade, 0.8F);
                quad(x0, y, z0, x1, y, z1);
                if (fancy) {
                    GL11.glColor4f(1.0F, 1.0F, 1.0F, 0.8F);
                    quad(x0, y1, z0, x1, y1, z1);
                    GL11.glColor4f(0.9F, 0.9F, 0.9F, 0.8F);
                    quad(x0, y, z0, x0, y1, z1);
                    quad(x1, y, z0, x1, y1, z1);
                    GL11.glColor4f(0.8F, 0.8F, 0.8F, 0.8F);
                    quad(x0, y, z0, x1, y1, z0);
                    quad(x0, y, z1, x1, y1, z1);
                }
            }
        }
        GL11.glEnd();
    }

    /** A quad spanning the box between the corners, flat on the axis where they meet. */
    private static void quad(float x0, float y0, float z0, float x1, float y1, float z1) {
        GL11.glVertex3f(x0, y0, z0);
        if (y0 == y1) {
            GL11.glVertex3f(x1, y0, z0);
            GL11.glVertex3f(x1, y0, z1);
            GL11.glVertex3f(x0, y0, z1);
        } else {
            GL11.glVertex3f(x0, y1, z0);
            GL11.glVertex3f(x1, y1, z1);
            GL11.glVertex3f(x1, y0, z1);
        }
    }

    private void build(World world, BlockPos camera) {
        resort = true;
        builtWorld = world;
        builtAt = camera;
        builtChanges = world.changes;
        drawn.clear();
        colors.clear();
        seen = XrayState.enabled ? null : visibleSections(world, camera);
        for (int bx = camera.getX() - RANGE; bx <= camera.getX() + RANGE; bx++) {
            for (int bz = camera.getZ() - RANGE; bz <= camera.getZ() + RANGE; bz++) {
                for (int by = Math.max(0, camera.getY() - RANGE); by <= camera.getY() + RANGE; by++) {
                    BlockPos pos = new BlockPos(bx, by, bz);
                    if (seen != null && !seen.contains(new BlockPos(bx >> 4, by >> 4, bz >> 4))) {
                        continue;
                    }
                    BlockState state = world.getBlockState(pos);
                    Block block = state.getBlock();
                    if (block.getMaterial() == Material.AIR) {
                        continue;
                    }
                    EventManager.call(new BlockEvent(pos, state));
                    int alpha = 255;
                    if (XrayState.enabled) {
                        Integer decided = XrayState.blockCache.get(pos);
                        if (decided == null) {
                            boolean shown = XrayState.blockIds.contains(Block.getIdFromBlock(block));
                            decided = shown ? 255 : XrayState.caveMode && !openToAir(world, pos) ? 0 : XrayState.opacity;
                            XrayState.blockCache.put(pos, decided);
                            XrayState.chunkCache.add((long) (bx >> 4) << 32 | (bz >> 4) & 0xFFFFFFFFL);
                        }
                        alpha = decided;
                    } else if (!openToAir(world, pos)) {
                        alpha = 0;
                    }
                    if (alpha > 0) {
                        MapColor color = block.getMapColor(state);
                        drawn.add(pos);
                        colors.add(alpha << 24 | (color.colorValue != 0 ? color.colorValue : 0x808080));
                    }
                }
            }
        }
    }

    /** A set block: its section (and a neighbour's, at the section's edge) is built again. */
    @Override
    public void updateBlock(int flags, BlockPos pos, int id) {
        markBlockRangeForUpdate(pos.getX() - 1, pos.getY() - 1, pos.getZ() - 1, pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1);
    }

    @Override
    public void fillBox(int x, int y, int z, int dx, int dy, int dz) {
        markBlockRangeForUpdate(x - 1, y - 1, z - 1, x + dx + 1, y + dy + 1, z + dz + 1);
    }

    /** A tile entity set or removed: its section is built again (with the tile entities it draws). */
    @Override
    public void addTile(BlockPos pos) {
        markBlockRangeForUpdate(pos.getX(), pos.getY(), pos.getZ(), pos.getX(), pos.getY(), pos.getZ());
    }

    @Override
    public void removeTile(BlockPos pos) {
        addTile(pos);
    }

    /** An entity comes or goes: the dynamic lights hear of it (one that goes takes its light away). */
    @Override
    public void addEntity(Entity entity) {
        LightPropagation.entityAdded(entity, this);
    }

    @Override
    public void removeEntity(Entity entity) {
        LightPropagation.entityRemoved(entity, this);
    }

    @Override
    public World getWorld() {
        return gridWorld;
    }

    @Override
    public Level getLevel() {
        return gridWorld;
    }

    /** The render chunk of the section of pos, while the grid holds that section. */
    @Override
    public Node getNode(BlockPos pos) {
        RenderChunk chunk = grid == null ? null : grid.getChunk(pos);
        return chunk == null || chunk.getPos().getX() >> 4 != pos.getX() >> 4 || chunk.getPos().getZ() >> 4 != pos.getZ() >> 4 ? null : chunk;
    }

    @Override
    public Node getNeighbor(Node node, Direction direction) {
        return node == null ? null : getNode(node.getPos().offset(direction, 16));
    }

    // Sounds, particles, events and break progress change no block that this draws.

    @Override
    public void playSound(String name, double x, double y, double z, float volume, float pitch) {
    }

    @Override
    public void spawnParticle(Player particle, String name, double x, double y, double z, float dx, float dy) {
    }

    @Override
    public void sendEvent(int i, boolean fromServer, double x, double y, double z, double dx, double dy, double dz, int... datas) {
    }

    @Override
    public void setText(String message, BlockPos pos) {
    }

    @Override
    public void setBlockState(Player modelId, int tintIndex, BlockPos pos, int tintColor) {
    }

    @Override
    public void sendBlockAction(int action, BlockPos pos, int id) {
    }

    /** The sections (by section coordinates) within range that the camera sees into. */
    private static Set<BlockPos> visibleSections(World world, BlockPos camera) {
        BlockPos start = new BlockPos(camera.getX() >> 4, camera.getY() >> 4, camera.getZ() >> 4);
        Set<BlockPos> seen = new HashSet<>();
        seen.add(start);
        ArrayDeque<BlockPos> sections = new ArrayDeque<>();
        ArrayDeque<Direction> entries = new ArrayDeque<>();
        for (Object face : solids(world, start).floodFillFrom(camera)) {
            sections.add(start.offset((Direction) face));
            entries.add(((Direction) face).getOpposite());
        }
        while (!sections.isEmpty()) {
            BlockPos section = sections.poll();
            Direction entry = entries.poll();
            if (Math.abs(section.getX() - start.getX()) > 1 || Math.abs(section.getY() - start.getY()) > 1
                    || Math.abs(section.getZ() - start.getZ()) > 1 || !seen.add(section)) {
                continue;
            }
            VisibilityData data = solids(world, section).computeVisibility();
            for (Direction exit : Direction.values()) {
                if (exit != entry && data.isVisible(entry, exit)) {
                    sections.add(section.offset(exit));
                    entries.add(exit.getOpposite());
                }
            }
        }
        return seen;
    }

    private static VisibilitySet solids(World world, BlockPos section) {
        VisibilitySet set = new VisibilitySet();
        for (BlockPos pos : BlockPos.getAllInBox(new BlockPos(section.getX() << 4, section.getY() << 4, section.getZ() << 4),
                new BlockPos(section.getX() << 4 | 15, section.getY() << 4 | 15, section.getZ() << 4 | 15))) {
            if (world.getBlockState(pos).getBlock().isOpaqueCube()) {
                set.markSolid(pos);
            }
        }
        return set;
    }

    private static boolean openToAir(World world, BlockPos pos) {
        for (Direction face : Direction.values()) {
            if (world.getBlockState(pos.offset(face)).getBlock().getMaterial() == Material.AIR) {
                return true;
            }
        }
        return false;
    }

    private static void cubeFace(double x, double y, double z, Direction face) {
        int axis = face.getFrontOffsetX() != 0 ? 0 : face.getFrontOffsetY() != 0 ? 1 : 2;
        double side = face.getFrontOffsetX() + face.getFrontOffsetY() + face.getFrontOffsetZ() > 0 ? 1 : 0;
        for (int corner = 0; corner < 4; corner++) {
            double u = corner == 1 || corner == 2 ? 1 : 0, v = corner >= 2 ? 1 : 0;
            GL11.glVertex3d(x + (axis == 0 ? side : u), y + (axis == 1 ? side : axis == 0 ? u : v), z + (axis == 2 ? side : v));
        }
    }
}
