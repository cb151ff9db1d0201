/*
 * Keeps one entity's tracked position and state id, and the set of scene graph node positions
 * around it. Each update shifts the entity's coordinates by -0.5 on every axis (plus the eye
 * offset on y). It recomputes only when the shifted point moved more than 0.1 on some axis or the
 * state id changed. Recomputing checks whether the block there is air and, for positive state ids,
 * gathers up to eight surrounding nodes. Nodes in unloaded sections are marked dirty, and the
 * previous set is replaced by the new one.
 */
package client;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import game.core.block.state.BlockState;
import game.engine.block.lookup.Lookup;
import game.core.entity.Entity;
import game.core.world.Level;
import game.core.util.BlockPos;
import game.core.util.Direction;
import game.core.util.MathHelper;
import client.game.init.Blocks;
import game.engine.view.scene.Graph;
import game.engine.view.scene.node.Node;
import game.engine.view.scene.node.Section;

public class EntityTracker
{
    private Entity entity = null;
    /**
     * Eye offset read once in the constructor and added to the entity's y on every update.
     */
    private double offsetY = 0.0D;
    /**
     * Far off, so the first update sees a huge delta and recomputes.
     */
    private double lastX = Integer.MIN_VALUE;
    private double lastY = Integer.MIN_VALUE;
    private double lastZ = Integer.MIN_VALUE;
    /**
     * Starts at 0, but the far-off last position already forces the first recompute.
     */
    private int lastStateId = 0;
    private boolean inAir = false;
    /**
     * Only written when throttling is active.
     */
    private long lastUpdate = 0;
    /**
     * Positions of the nodes gathered by the last recompute, used to find nodes dropped by the
     * next one.
     */
    private Set<BlockPos> nodes = new HashSet<>();
    /**
     * Reused for every block query instead of allocating a new position each update.
     */
    private BlockPos.Cursor cursor = new BlockPos.Cursor();

    public EntityTracker(Entity entity)
    {
        this.entity = entity;
        this.offsetY = entity.getEyeOffset();
    }

    public void update(Graph graph)
    {
        // While ClientUtil reports throttling, calls within 500 ms of the last accepted one return
        // without doing anything.
        if (ClientUtil.isThrottled()) {
            long timeCur = System.currentTimeMillis();
            if (timeCur < this.lastUpdate + 500L) {
                return;
            }

            this.lastUpdate = timeCur;
        }

        double x = this.entity.x - 0.5D;
        double y = this.entity.y - 0.5D + this.offsetY;
        double z = this.entity.z - 0.5D;
        int stateId = EntityStates.getStateId(this.entity);

        double maxDelta = 0.1D;

        double deltaX = x - this.lastX;
        double deltaY = y - this.lastY;
        double deltaZ = z - this.lastZ;

        if ((Math.abs(deltaX) > maxDelta) || (Math.abs(deltaY) > maxDelta) || (Math.abs(deltaZ) > maxDelta)
                || (this.lastStateId != stateId)) {
            this.lastX = x;
            this.lastY = y;
            this.lastZ = z;
            this.lastStateId = stateId;

            // Reset first so it stays false when the graph has no level.
            this.inAir = false;
            Level level = graph.getLevel();
            if (level != null) {
                this.cursor.set(
                        MathHelper.floor(x),
                        MathHelper.floor(y),
                        MathHelper.floor(z));

                Lookup stateLeaf = level.query(this.cursor);
                BlockState state = stateLeaf.getState();
                this.inAir = (state.getBlock() == Blocks.AIR);
            }

            Set<BlockPos> nodesNew = new HashSet<>();

            // For a state id of 0 or less, nodesNew stays empty, so every old node is refreshed
            // and the tracked set is cleared.
            if (stateId > 0) {
                // Picks the nearer side within a 16-unit span on each axis: x = 20.3 floors to 20,
                // 20 & 15 = 4, giving NEG_X; x = -3.2 floors to -4, -4 & 15 = 12, giving POS_X.
                Direction directionH = (MathHelper.floor(x) & 0xF) >= 8 ? Direction.POS_X : Direction.NEG_X;
                Direction directionV = (MathHelper.floor(y) & 0xF) >= 8 ? Direction.POS_Y : Direction.NEG_Y;
                Direction directionD = (MathHelper.floor(z) & 0xF) >= 8 ? Direction.POS_Z : Direction.NEG_Z;

                BlockPos posXYZ = new BlockPos(x, y, z);
                Node node = graph.getNode(posXYZ);
                // These eight nodes form a 2x2x2 block: the start node plus its neighbours along
                // the chosen horizontal, depth and vertical directions and their combinations.
                Node nodeH = graph.getNeighbor(node, directionH);
                Node nodeD = graph.getNeighbor(node, directionD);
                Node nodeDH = graph.getNeighbor(nodeH, directionD);
                Node nodeV = graph.getNeighbor(node, directionV);
                Node nodeVH = graph.getNeighbor(nodeV, directionH);
                Node nodeVD = graph.getNeighbor(nodeV, directionD);
                Node nodeVDH = graph.getNeighbor(nodeVH, directionD);

                // Each call also removes the node from the old set, so after these calls
                // this.nodes holds only nodes no longer near the entity.
                moveNode(node, this.nodes, nodesNew);
                moveNode(nodeH, this.nodes, nodesNew);
                moveNode(nodeD, this.nodes, nodesNew);
                moveNode(nodeDH, this.nodes, nodesNew);
                moveNode(nodeV, this.nodes, nodesNew);
                moveNode(nodeVH, this.nodes, nodesNew);
                moveNode(nodeVD, this.nodes, nodesNew);
                moveNode(nodeVDH, this.nodes, nodesNew);
            }

            // Must run before the swap below, while this.nodes still holds just the dropped nodes.
            refreshNodes(graph);

            this.nodes = nodesNew;
        }
    }

    /**
     * Null nodes are ignored; a node whose section exists but is not loaded is marked dirty, and
     * the node's position is moved from nodesOld to nodesNew when those sets are given.
     */
    private void moveNode(Node node, Set<BlockPos> nodesOld, Set<BlockPos> nodesNew)
    {
        if (node != null) {
            Section nodeSection = node.getSection();
            if ((nodeSection != null) && (!nodeSection.isLoaded())) {
                node.setDirty(true);
            }

            BlockPos nodePos = node.getPos();
            if (nodesOld != null) {
                nodesOld.remove(nodePos);
            }
            if (nodesNew != null) {
                nodesNew.add(nodePos);
            }
        }
    }

    /**
     * Passes null sets, so this only applies the dirty marking to each tracked position that still
     * resolves to a node.
     */
    public void refreshNodes(Graph graph)
    {
        for (Iterator<BlockPos> it = this.nodes.iterator(); it.hasNext();) {
            BlockPos nodePos = it.next();
            Node node = graph.getNode(nodePos);
            moveNode(node, null, null);
        }
    }

    public Entity getEntity()
    {
        return this.entity;
    }

    public double getLastX()
    {
        return this.lastX;
    }

    public double getLastY()
    {
        return this.lastY;
    }

    public double getLastZ()
    {
        return this.lastZ;
    }

    public int getLastStateId()
    {
        return this.lastStateId;
    }

    public boolean isInAir()
    {
        return this.inAir;
    }

    public double getOffsetY()
    {
        return this.offsetY;
    }

    @Override
    public String toString()
    {
        return "Entity: " + this.entity + ", offsetY: " + this.offsetY;
    }
}
