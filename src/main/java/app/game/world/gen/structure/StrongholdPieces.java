/*
 * Lays out a branching underground structure out of corridor, crossing, room and stairs pieces,
 * then carves each piece into a world level. Growth is a depth-first recursion. A piece's
 * addChildren calls tryAddPiece at each exit. tryAddPiece checks depth and distance, has
 * createNextPiece roll a piece type and look for bounds that do not collide, appends the new piece
 * to the shared list and then recurses into that piece's addChildren. The one list is both the
 * output and the collision set, so the order of insertion affects which later boxes fit. Each
 * piece's addPiece later fills blocks inside a clipping box, and writeAdditional/readAdditional
 * keep the per-piece state that carving needs.
 */
package app.game.world.gen.structure;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

import app.game.block.material.Material;
import app.game.block.state.BlockState;
import app.game.entity.item.Vec3;
import app.game.init.Blocks;
import app.game.init.Pieces;
import app.game.item.Item;
import app.game.item.Limits;
import app.game.nbt.TagCompound;
import app.game.nbt.TagList;
import app.game.tileentity.BlockEntity;
import app.game.tileentity.SpawnerEntity;
import app.game.util.BlockPos;
import app.game.util.Orientation;
import app.game.util.PieceWeight;
import app.game.world.WorldLevel;

/**
 * Holds the shared weight table and the growth helpers that every nested piece calls back into
 * from addChildren.
 */
public class StrongholdPieces {

    /**
     * Only read when a corridor fills a rail-marked chest spot, where it is handed to
     * PieceWeight.pick together with a roll from Pieces.CORRIDOR.
     */
    private static final List<PieceWeight> PIECE_WEIGHTS = Lists.newArrayList(
            new PieceWeight(Pieces.STRAIGHT, 0, 1, 5, 10),
            new PieceWeight(Pieces.PRISON, 0, 1, 3, 5),
            new PieceWeight(Pieces.LEFT_TURN, 0, 4, 9, 5),
            new PieceWeight(Pieces.RIGHT_TURN, Limits.BLUE.unlimited(), 4, 9, 5),
            new PieceWeight(Pieces.SQUARE_ROOM, 0, 1, 2, 3),
            new PieceWeight(Pieces.STAIRS_DOWN, 0, 3, 8, 10),
            new PieceWeight(Pieces.PORTAL_ROOM, 0, 1, 3, 15),
            new PieceWeight(Pieces.LIBRARY, 0, 1, 1, 1),
            new PieceWeight(Item.stairsFor(Blocks.RAIL), 0, 4, 8, 1),
            new PieceWeight(Pieces.CORRIDOR_CROSS, 0, 2, 4, 10),
            new PieceWeight(Pieces.CORRIDOR_FORK, 0, 2, 4, 10),
            new PieceWeight(Pieces.CORRIDOR_DEAD, 0, 1, 1, 3),
            new PieceWeight(Pieces.ARMORY, 0, 1, 1, 1)
    );

    /**
     * Pairs each of the four nested piece classes with a fixed string id; each of them also has a
     * no-argument constructor next to its readAdditional.
     */
    public static void registerPieces() {
        PieceRegistry.register(StrongholdPieces.Corridor.class, "MSCorridor");
        PieceRegistry.register(StrongholdPieces.Crossing.class, "MSCrossing");
        PieceRegistry.register(StrongholdPieces.Room.class, "MSRoom");
        PieceRegistry.register(StrongholdPieces.Stairs.class, "MSStairs");
    }

    /**
     * Rolls 0-99 once and picks a single type: 80-99 gives a Crossing (20%), 70-79 gives Stairs
     * (10%), and 0-69 gives a Corridor (70%).
     */
    private static StrongholdPiece createNextPiece(List<StrongholdPiece> list, Random random, int x, int y, int z, Orientation orientation, int depth) {
        int rand = random.nextInt(100);

        // For example, a roll of 75 fails this test and passes the next one, so only
        // Stairs.findBounds is tried.
        if (rand >= 80) {
            BoundingBox box = Crossing.findBounds(list, random, x, y, z, orientation);
            // If the chosen type's bounds collide, nothing else is tried and the method falls
            // through to return null.
            if (box != null) return new Crossing(depth, random, box, orientation);
        } else if (rand >= 70) {
            BoundingBox box = Stairs.findBounds(list, random, x, y, z, orientation);
            if (box != null) return new Stairs(depth, random, box, orientation);
        } else {
            BoundingBox box = Corridor.findBounds(list, random, x, y, z, orientation);
            if (box != null) return new Corridor(depth, random, box, orientation);
        }

        return null;
    }

    /**
     * Returns the new piece or null; most callers ignore the result, but Room uses it to cut
     * entrances.
     */
    private static StrongholdPiece tryAddPiece(StrongholdPiece parent, List<StrongholdPiece> list, Random random, int x, int y, int z, Orientation orientation, int depth) {
        // The limit is on the depth passed in, and the piece created gets depth + 1, so the
        // deepest piece has depth 9; that piece's own addChildren then passes 9 and gets null
        // here.
        if (depth > 8) return null;
        // Only grow within 80 blocks of the parent's corner
        if (Math.abs(x - parent.getBoundingBox().minX) <= 80 && Math.abs(z - parent.getBoundingBox().minZ) <= 80) {
            // Callers pass their own depth, and the increment here is what makes each generation
            // one deeper.
            StrongholdPiece piece = createNextPiece(list, random, x, y, z, orientation, depth + 1);

            if (piece != null) {
                // The piece must be in the list before its children are grown, so that their
                // findBounds collision checks keep them out of it.
                list.add(piece);
                // Forwards the same parent instead of the new piece, so the 80-block check above
                // always measures from the piece that started the chain.
                piece.addChildren(parent, list, random);
            }

            return piece;
        } else return null;
    }

    /**
     * A straight tunnel, three blocks wide and three high, made of 5-block segments with a support
     * frame in each segment.
     */
    public static class Corridor extends StrongholdPiece {
        /**
         * Set in one third of corridors; when set, carving lays rails along the centre line over
         * solid floor.
         */
        private boolean hasRoom;
        /**
         * Only possible when hasRoom is false, and it allows the single cave-spider spawner below.
         */
        private boolean hasSpawnerSpot;
        /**
         * Kept in the saved data, so once the spawner is placed, later addPiece calls with other
         * clipping boxes do not place a second one.
         */
        private boolean hasSpawner;

        /**
         * Number of 5-block segments, which sets the carved length to pieceCount * 5 - 1 in local
         * z.
         */
        private int pieceCount;

        /**
         * Used when a piece is rebuilt from saved data, with the fields then filled by
         * readAdditional.
         */
        public Corridor() {}

        @Override
        protected void writeAdditional(TagCompound tag) {
            // The keys must match readAdditional exactly; a missing key would read back as
            // whatever default the tag getters return.
            tag.putBoolean("hr", hasRoom);
            tag.putBoolean("sc", hasSpawnerSpot);
            tag.putBoolean("hps", hasSpawner);
            tag.putInt("Num", pieceCount);
        }

        @Override
        protected void readAdditional(TagCompound tag) {
            hasRoom = tag.getBoolean("hr");
            hasSpawnerSpot = tag.getBoolean("sc");
            hasSpawner = tag.getBoolean("hps");
            pieceCount = tag.getInt("Num");
        }

        public Corridor(int depth, Random random, BoundingBox box, Orientation orientation) {
            super(depth);
            this.orientation = orientation;
            this.boundingBox = box;
            // Each call draws from the shared Random, so moving or adding draws changes every
            // piece generated after this one.
            this.hasRoom = random.nextInt(3) == 0;
            // Because of the short-circuit, nextInt(23) is only drawn when hasRoom is false, so
            // the overall chance is 2/3 * 1/23.
            this.hasSpawnerSpot = !this.hasRoom && random.nextInt(23) == 0;

            // Measures the extent along the axis of travel and divides it by 5 with integer
            // division, so the count follows the length findBounds settled on.
            if (orientation == Orientation.NORTH || orientation == Orientation.SOUTH) this.pieceCount = box.getZSize() / 5;
            else this.pieceCount = box.getXSize() / 5;
        }

        /**
         * Returns the longest corridor, starting from a random 2-4 segments, that does not collide
         * with any listed piece, or null if even one segment collides.
         */
        public static BoundingBox findBounds(List<StrongholdPiece> list, Random random, int x, int y, int z, Orientation orientation) {
            // Starts as a one-block column three high (y to y + 2); the switch then widens it to
            // three blocks and stretches it along the travel axis.
            BoundingBox box = new BoundingBox(x, y, z, x, y + 2, z);
            int length;

            // Try shorter corridors until one fits without colliding
            for (length = random.nextInt(3) + 2; length > 0; --length) {
                // For example, length 3 gives size 15, and NORTH sets minZ = z - 14, so the box
                // runs back from z over 15 blocks.
                int size = length * 5;

                switch (orientation) {
                    case NORTH:
                        box.maxX = x + 2;
                        box.minZ = z - (size - 1);
                        break;
                    case SOUTH:
                        box.maxX = x + 2;
                        box.maxZ = z + (size - 1);
                        break;
                    case WEST:
                        box.minX = x - (size - 1);
                        box.maxZ = z + 2;
                        break;
                    case EAST:
                        box.maxX = x + (size - 1);
                        box.maxZ = z + 2;
                        break;
                }

                // The same box object is reused, and each pass overwrites only the fields for this
                // orientation, so a shorter length simply pulls the far end in.
                if (StrongholdPiece.findCollision(list, box) == null) break;
            }

            // Length reaches 0 only when every size from the starting length down to 1 collided.
            return length > 0 ? box : null;
        }

        @Override
        public void addChildren(StrongholdPiece parent, List<StrongholdPiece> list, Random random) {
            int depth = this.getDepth();
            // One roll picks the single exit at the far end: 0-1 (half the time) continues
            // straight, 2 turns one way and 3 turns the other.
            int rand = random.nextInt(4);

            // Pieces rebuilt from saved data may have no orientation, and then the end exit is
            // skipped but the side branches below still run.
            if (this.orientation != null) {
                switch (this.orientation) {
                    case NORTH:
                        // Each exit's y is minY - 1, minY or minY + 1 from nextInt(3), so
                        // successive corridors can step up or down by one block.
                        if (rand <= 1) StrongholdPieces.tryAddPiece(parent, list, random, this.boundingBox.minX, this.boundingBox.minY - 1 + random.nextInt(3), this.boundingBox.minZ - 1, this.orientation, depth);
                        else if (rand == 2) StrongholdPieces.tryAddPiece(parent, list, random, this.boundingBox.minX - 1, this.boundingBox.minY - 1 + random.nextInt(3), this.boundingBox.minZ, Orientation.WEST, depth);
                        else StrongholdPieces.tryAddPiece(parent, list, random, this.boundingBox.maxX + 1, this.boundingBox.minY - 1 + random.nextInt(3), this.boundingBox.minZ, Orientation.EAST, depth);

                        break;
                    case SOUTH:
                        // Going SOUTH, the turning exits sit at maxZ - 3 instead of at maxZ, so
                        // they open from the side of the last three blocks.
                        if (rand <= 1) StrongholdPieces.tryAddPiece(parent, list, random, this.boundingBox.minX, this.boundingBox.minY - 1 + random.nextInt(3), this.boundingBox.maxZ + 1, this.orientation, depth);
                        else if (rand == 2) StrongholdPieces.tryAddPiece(parent, list, random, this.boundingBox.minX - 1, this.boundingBox.minY - 1 + random.nextInt(3), this.boundingBox.maxZ - 3, Orientation.WEST, depth);
                        else StrongholdPieces.tryAddPiece(parent, list, random, this.boundingBox.maxX + 1, this.boundingBox.minY - 1 + random.nextInt(3), this.boundingBox.maxZ - 3, Orientation.EAST, depth);

                        break;
                    case WEST:
                        // Going WEST, the far end is minX, so the forward exit starts one block
                        // past it and the turns leave from the sides at minX.
                        if (rand <= 1) StrongholdPieces.tryAddPiece(parent, list, random, this.boundingBox.minX - 1, this.boundingBox.minY - 1 + random.nextInt(3), this.boundingBox.minZ, this.orientation, depth);
                        else if (rand == 2) StrongholdPieces.tryAddPiece(parent, list, random, this.boundingBox.minX, this.boundingBox.minY - 1 + random.nextInt(3), this.boundingBox.minZ - 1, Orientation.NORTH, depth);
                        else StrongholdPieces.tryAddPiece(parent, list, random, this.boundingBox.minX, this.boundingBox.minY - 1 + random.nextInt(3), this.boundingBox.maxZ + 1, Orientation.SOUTH, depth);

                        break;
                    case EAST:
                        // Going EAST, the turning exits sit at maxX - 3, the same way SOUTH uses
                        // maxZ - 3.
                        if (rand <= 1) StrongholdPieces.tryAddPiece(parent, list, random, this.boundingBox.maxX + 1, this.boundingBox.minY - 1 + random.nextInt(3), this.boundingBox.minZ, this.orientation, depth);
                        else if (rand == 2) StrongholdPieces.tryAddPiece(parent, list, random, this.boundingBox.maxX - 3, this.boundingBox.minY - 1 + random.nextInt(3), this.boundingBox.minZ - 1, Orientation.NORTH, depth);
                        else StrongholdPieces.tryAddPiece(parent, list, random, this.boundingBox.maxX - 3, this.boundingBox.minY - 1 + random.nextInt(3), this.boundingBox.maxZ + 1, Orientation.SOUTH, depth);
                        break;
                }
            }

            // Side branches every 5 blocks along the corridor
            if (depth < 8) {
                // Side branches go out from the two long walls, at minY with no vertical jitter,
                // and pass depth + 1, so the piece they create ends up two deeper than this one.
                if (this.orientation == Orientation.NORTH || this.orientation == Orientation.SOUTH) {
                    // Slots sit at offsets 3, 8, 13 ... while three blocks still remain; for minZ
                    // 0 and maxZ 14, the slots are at 3 and 8, and 13 stops because 16 > 14.
                    for (int z = this.boundingBox.minZ + 3; z + 3 <= this.boundingBox.maxZ; z += 5) {
                        // Each slot gets one branch to one side with chance 1/5, one to the other
                        // side with 1/5, and none with 3/5.
                        rand = random.nextInt(5);

                        if (rand == 0) StrongholdPieces.tryAddPiece(parent, list, random, this.boundingBox.minX - 1, this.boundingBox.minY, z, Orientation.WEST, depth + 1);
                        else if (rand == 1) StrongholdPieces.tryAddPiece(parent, list, random, this.boundingBox.maxX + 1, this.boundingBox.minY, z, Orientation.EAST, depth + 1);
                    }
                } else {
                    // Here the loop variable named z walks along x, because an east-west
                    // corridor's long walls face north and south.
                    for (int z = this.boundingBox.minX + 3; z + 3 <= this.boundingBox.maxX; z += 5) {
                        rand = random.nextInt(5);

                        if (rand == 0) StrongholdPieces.tryAddPiece(parent, list, random, z, this.boundingBox.minY, this.boundingBox.minZ - 1, Orientation.NORTH, depth + 1);
                        else if (rand == 1) StrongholdPieces.tryAddPiece(parent, list, random, z, this.boundingBox.minY, this.boundingBox.maxZ + 1, Orientation.SOUTH, depth + 1);
                    }
                }
            }
        }

        @Override
        protected boolean addChest(WorldLevel level, BoundingBox box, Random random, int x, int y, int z, List<PieceWeight> weights, int depth) {
            // Converts the local (x, y, z) to world coordinates through the piece's getWorld
            // helpers before any test.
            BlockPos pos = new BlockPos(this.getWorldX(x, z), this.getWorldY(y), this.getWorldZ(x, z));

            // Only fills a spot that lies inside the current clipping box and is still air, so a
            // chest spot is never placed twice or over solid blocks.
            if (box.intersects(pos) && level.getBlock(pos).getBlock().getMaterial() == Material.AIR) {
                // Chooses between rail metadata 0 and 1, which getOrientedMetadata then turns to
                // suit this piece's orientation.
                int r = random.nextBoolean() ? 1 : 0;

                // Flag 2 is passed on every block this file sets directly; it is the same value
                // for the spawner below.
                level.setBlock(pos, Blocks.RAIL.getState(this.getOrientedMetadata(Blocks.RAIL, r)), 2);

                // The 0.5 offsets on each axis put the entity in the middle of the rail block.
                Vec3 overrideSpawn = new Vec3(level, pos.getLeftCorner() + 0.5f, pos.getMinCorner() + 0.5f, pos.getBottomCorner() + 0.5f);

                // Fills the entity from the weight list and the roll count before it is added to
                // the level.
                PieceWeight.add(random, weights, overrideSpawn, depth);

                level.addEntity(overrideSpawn);
                // True means something was placed; false leaves the spot as it was.
                return true;
            }
            return false;
        }

        @Override
        public boolean addPiece(WorldLevel level, Random random, BoundingBox box) {
            // Returns false without touching the level when isOutside reports the piece as
            // outside, and true after carving otherwise.
            if (this.isOutside(level, box)) return false;
            else {
                int minX = 0;
                int maxX = 2;
                int minZ = 0;
                int maxY = 2;
                // All coordinates below are local: x 0-2, y 0-2, and z 0 to maxZ; for pieceCount
                // 3, maxZ is 14.
                int maxZ = this.pieceCount * 5 - 1;

                // Clears the lower two layers over the whole length with plain fills.
                this.fillBox(level, box, 0, 0, 0, 2, 1, maxZ, Blocks.AIR.getState(), Blocks.AIR.getState(), false);
                // The ceiling layer (y 2) goes through the random fill with chance 0.8 rather than
                // a plain fill.
                this.fillBoxRandomly(level, box, random, 0.8f, 0, 2, 0, 2, 2, maxZ, Blocks.AIR.getState(), Blocks.AIR.getState(), false);

                if (this.hasSpawnerSpot) {
                    // Only in a spawner corridor, runs a random cobblestone fill with chance 0.6
                    // over the lower two layers just cleared.
                    this.fillBoxRandomly(level, box, random, 0.6f, 0, 0, 0, 2, 1, maxZ, Blocks.COBBLESTONE.getState(), Blocks.AIR.getState(), false);
                }

                for (int i = 0; i < this.pieceCount; ++i) {
                    // Frame positions are 2, 7, 12, ..., one in the middle of each 5-block
                    // segment.
                    int z = 2 + i * 5;

                    // Two-high stone posts against both side walls; the middle column x 1 is left
                    // open.
                    this.fillBox(level, box, 0, 0, z, 0, 1, z, Blocks.STONE.getState(), Blocks.AIR.getState(), false);
                    this.fillBox(level, box, 2, 0, z, 2, 1, z, Blocks.STONE.getState(), Blocks.AIR.getState(), false);

                    // One time in four, the beam is just the two post caps; otherwise it spans all
                    // three columns.
                    if (random.nextInt(4) == 0) {
                        this.fillBox(level, box, 0, 2, z, 0, 2, z, Blocks.PLANKS.getState(), Blocks.AIR.getState(), false);
                        this.fillBox(level, box, 2, 2, z, 2, 2, z, Blocks.PLANKS.getState(), Blocks.AIR.getState(), false);
                    } else this.fillBox(level, box, 0, 2, z, 2, 2, z, Blocks.PLANKS.getState(), Blocks.AIR.getState(), false);

                    // Small random cobblestone placements one block either side of the frame, at
                    // chance 0.1 here and 0.05 two blocks away.
                    this.placeBlockRandomly(level, box, random, 0.1f, 0, 2, z - 1, Blocks.COBBLESTONE.getState());
                    this.placeBlockRandomly(level, box, random, 0.1f, 2, 2, z - 1, Blocks.COBBLESTONE.getState());
                    this.placeBlockRandomly(level, box, random, 0.1f, 0, 2, z + 1, Blocks.COBBLESTONE.getState());
                    this.placeBlockRandomly(level, box, random, 0.1f, 2, 2, z + 1, Blocks.COBBLESTONE.getState());
                    this.placeBlockRandomly(level, box, random, 0.05f, 0, 2, z - 2, Blocks.COBBLESTONE.getState());
                    this.placeBlockRandomly(level, box, random, 0.05f, 2, 2, z - 2, Blocks.COBBLESTONE.getState());
                    this.placeBlockRandomly(level, box, random, 0.05f, 0, 2, z + 2, Blocks.COBBLESTONE.getState());
                    this.placeBlockRandomly(level, box, random, 0.05f, 2, 2, z + 2, Blocks.COBBLESTONE.getState());
                    // At chance 0.05, places iron bars in the centre column next to the beam, on
                    // both sides.
                    this.placeBlockRandomly(level, box, random, 0.05f, 1, 2, z - 1, Blocks.IRON_BARS.getState(Orientation.UP.getChest()));
                    this.placeBlockRandomly(level, box, random, 0.05f, 1, 2, z + 1, Blocks.IRON_BARS.getState(Orientation.UP.getChest()));

                    // Each segment has two 1-in-100 chest spots, on opposite walls and on opposite
                    // sides of the frame, each rolling 3-6 for the count.
                    if (random.nextInt(100) == 0)
                        this.addChest(level, box, random, 2, 0, z - 1, PieceWeight.pick(StrongholdPieces.PIECE_WEIGHTS, new PieceWeight[]{Pieces.CORRIDOR.roll(random)}), 3 + random.nextInt(4));
                    if (random.nextInt(100) == 0)
                        this.addChest(level, box, random, 0, 0, z + 1, PieceWeight.pick(StrongholdPieces.PIECE_WEIGHTS, new PieceWeight[]{Pieces.CORRIDOR.roll(random)}), 3 + random.nextInt(4));

                    // At most one cave spider spawner per corridor
                    if (this.hasSpawnerSpot && !this.hasSpawner) {
                        // The spawner tries the segment's centre column at floor level, at a
                        // random local z from z - 1 to z + 1.
                        int spawnY = this.getWorldY(0);
                        int spawnZ = z - 1 + random.nextInt(3);
                        int spawnX = this.getWorldX(1, spawnZ);
                        // spawnZ is reused: the local z feeds getWorldX first and is then replaced
                        // by its world value, so the order of these two lines matters.
                        spawnZ = this.getWorldZ(1, spawnZ);
                        BlockPos spawnPos = new BlockPos(spawnX, spawnY, spawnZ);

                        // If the spot lies outside the clipping box, hasSpawner stays false and
                        // the next segment tries again.
                        if (box.intersects(spawnPos)) {
                            this.hasSpawner = true;
                            level.setBlock(spawnPos, Blocks.MONSTER_SPAWNER.getState(), 2);

                            BlockEntity tile = level.getBlockEntity(spawnPos);

                            // The type check guards against the block entity being missing or of
                            // another type, in which case the spawner keeps its default.
                            if (tile instanceof SpawnerEntity) {
                                ((SpawnerEntity) tile).getSpawner().setEntityId("CaveSpider");
                            }
                        }
                    }
                }

                // Walks every column of the footprint and fills the layer below (local y -1) with
                // planks wherever it is air, so the corridor bridges gaps.
                for (int x = 0; x <= 2 + 0; ++x) {
                    for (int z = 0; z <= maxZ; ++z) {
                        int y = -1;
                        BlockState state = this.getBlock(level, x, y, z, box);

                        if (state.getBlock().getMaterial() == Material.AIR) {
                            int yb = -1;

                            this.fillBlock(level, Blocks.PLANKS.getState(), x, yb, z, box);
                        }
                    }
                }

                // Runs after the floor pass, so the check below sees the planks just placed
                // instead of the old air.
                if (this.hasRoom) {
                    for (int z = 0; z <= maxZ; ++z) {
                        BlockState state = this.getBlock(level, 1, -1, z, box);

                        // Each centre-column block with a solid non-air block under it gets a rail
                        // with chance 0.7, all with metadata 0.
                        if (state.getBlock().getMaterial() != Material.AIR && state.getBlock().isSolid())
                            this.placeBlockRandomly(level, box, random, 0.7f, 1, 0, z, Blocks.RAIL.getState(this.getOrientedMetadata(Blocks.RAIL, 0)));
                    }
                }

                return true;
            }
        }
    }

    /**
     * A junction with exits forward and to both sides, three blocks high, or seven blocks high
     * with an upper level that can branch again.
     */
    public static class Crossing extends StrongholdPiece {
        /**
         * Keeps the heading separately from the base orientation field; addChildren and the saved
         * data both use it.
         */
        private Orientation direction;
        /**
         * Derived from the height of the box: findBounds either keeps 3 layers or adds 4 for 7,
         * and only the 7-layer case passes the > 3 test.
         */
        private boolean tall;

        public Crossing() {}

        @Override
        protected void writeAdditional(TagCompound tag) {
            tag.putBoolean("tf", tall);
            // Saved as the Orientation id and turned back with Orientation.byId, so the two have
            // to stay inverse.
            tag.putInt("D", direction.getId());
        }

        @Override
        protected void readAdditional(TagCompound tag) {
            this.tall = tag.getBoolean("tf");
            direction = Orientation.byId(tag.getInt("D"));
        }

        public Crossing(int depth, Random random, BoundingBox box, Orientation orientation) {
            super(depth);
            this.direction = orientation;
            this.boundingBox = box;
            // Stored as well as derived, so a loaded piece takes its flag from the tag and not
            // from its box.
            this.tall = box.getYSize() > 3;
        }

        public static BoundingBox findBounds(List<StrongholdPiece> list, Random random, int x, int y, int z, Orientation orientation) {
            // Base height is y to y + 2; one time in four, maxY grows by 4 to give a seven-layer
            // box.
            BoundingBox box = new BoundingBox(x, y, z, x, y + 2, z);

            if (random.nextInt(4) == 0) {
                box.maxY += 4;
            }

            switch (orientation) {
                case NORTH:
                    // The footprint is 5 by 5: one block behind the entry x to three ahead across,
                    // and four blocks deep along the heading.
                    box.minX = x - 1;
                    box.maxX = x + 3;
                    box.minZ = z - 4;
                    break;
                case SOUTH:
                    box.minX = x - 1;
                    box.maxX = x + 3;
                    box.maxZ = z + 4;
                    break;
                case WEST:
                    box.minX = x - 4;
                    box.minZ = z - 1;
                    box.maxZ = z + 3;
                    break;
                case EAST:
                    box.maxX = x + 4;
                    box.minZ = z - 1;
                    box.maxZ = z + 3;
                    break;
            }

            // Only one size is tried, so any collision rejects the crossing outright.
            return StrongholdPiece.findCollision(list, box) != null ? null : box;
        }

        @Override
        public void addChildren(StrongholdPiece parent, List<StrongholdPiece> list, Random random) {
            int depth = this.getDepth();

            // Each heading grows three exits at floor level, never back the way it came; WEST, for
            // example, grows north, south and west.
            switch (this.direction) {
                case NORTH:
                    StrongholdPieces.tryAddPiece(parent, list, random, this.boundingBox.minX + 1, this.boundingBox.minY, this.boundingBox.minZ - 1, Orientation.NORTH, depth);
                    StrongholdPieces.tryAddPiece(parent, list, random, this.boundingBox.minX - 1, this.boundingBox.minY, this.boundingBox.minZ + 1, Orientation.WEST, depth);
                    StrongholdPieces.tryAddPiece(parent, list, random, this.boundingBox.maxX + 1, this.boundingBox.minY, this.boundingBox.minZ + 1, Orientation.EAST, depth);
                    break;
                case SOUTH:
                    StrongholdPieces.tryAddPiece(parent, list, random, this.boundingBox.minX + 1, this.boundingBox.minY, this.boundingBox.maxZ + 1, Orientation.SOUTH, depth);
                    StrongholdPieces.tryAddPiece(parent, list, random, this.boundingBox.minX - 1, this.boundingBox.minY, this.boundingBox.minZ + 1, Orientation.WEST, depth);
                    StrongholdPieces.tryAddPiece(parent, list, random, this.boundingBox.maxX + 1, this.boundingBox.minY, this.boundingBox.minZ + 1, Orientation.EAST, depth);
                    break;
                case WEST:
                    StrongholdPieces.tryAddPiece(parent, list, random, this.boundingBox.minX + 1, this.boundingBox.minY, this.boundingBox.minZ - 1, Orientation.NORTH, depth);
                    StrongholdPieces.tryAddPiece(parent, list, random, this.boundingBox.minX + 1, this.boundingBox.minY, this.boundingBox.maxZ + 1, Orientation.SOUTH, depth);
                    StrongholdPieces.tryAddPiece(parent, list, random, this.boundingBox.minX - 1, this.boundingBox.minY, this.boundingBox.minZ + 1, Orientation.WEST, depth);
                    break;
                case EAST:
                    StrongholdPieces.tryAddPiece(parent, list, random, this.boundingBox.minX + 1, this.boundingBox.minY, this.boundingBox.minZ - 1, Orientation.NORTH, depth);
                    StrongholdPieces.tryAddPiece(parent, list, random, this.boundingBox.minX + 1, this.boundingBox.minY, this.boundingBox.maxZ + 1, Orientation.SOUTH, depth);
                    StrongholdPieces.tryAddPiece(parent, list, random, this.boundingBox.maxX + 1, this.boundingBox.minY, this.boundingBox.minZ + 1, Orientation.EAST, depth);
                    break;
            }

            // A tall crossing may also branch out on its upper level
            if (this.tall) {
                // Each of the four upper exits at minY + 4 is taken with chance 1/2 on its own,
                // drawing one boolean apiece in fixed order.
                if (random.nextBoolean()) {
                    StrongholdPieces.tryAddPiece(parent, list, random, this.boundingBox.minX + 1, this.boundingBox.minY + 3 + 1, this.boundingBox.minZ - 1, Orientation.NORTH, depth);
                }

                if (random.nextBoolean()) {
                    StrongholdPieces.tryAddPiece(parent, list, random, this.boundingBox.minX - 1, this.boundingBox.minY + 3 + 1, this.boundingBox.minZ + 1, Orientation.WEST, depth);
                }

                if (random.nextBoolean()) {
                    StrongholdPieces.tryAddPiece(parent, list, random, this.boundingBox.maxX + 1, this.boundingBox.minY + 3 + 1, this.boundingBox.minZ + 1, Orientation.EAST, depth);
                }

                if (random.nextBoolean()) {
                    StrongholdPieces.tryAddPiece(parent, list, random, this.boundingBox.minX + 1, this.boundingBox.minY + 3 + 1, this.boundingBox.maxZ + 1, Orientation.SOUTH, depth);
                }
            }
        }

        @Override
        public boolean addPiece(WorldLevel level, Random random, BoundingBox box) {
            if (this.isOutside(level, box)) {
                return false;
            } else {
                if (this.tall) {
                    // The two overlapping fills of each level clear a plus shape, leaving the four
                    // corner columns solid.
                    this.fillBox(level, box, this.boundingBox.minX + 1, this.boundingBox.minY, this.boundingBox.minZ, this.boundingBox.maxX - 1, this.boundingBox.minY + 3 - 1, this.boundingBox.maxZ, Blocks.AIR.getState(), Blocks.AIR.getState(), false);
                    this.fillBox(level, box, this.boundingBox.minX, this.boundingBox.minY, this.boundingBox.minZ + 1, this.boundingBox.maxX, this.boundingBox.minY + 3 - 1, this.boundingBox.maxZ - 1, Blocks.AIR.getState(), Blocks.AIR.getState(), false);
                    // Upper level: the same plus shape over the top three layers, maxY - 2 to
                    // maxY.
                    this.fillBox(level, box, this.boundingBox.minX + 1, this.boundingBox.maxY - 2, this.boundingBox.minZ, this.boundingBox.maxX - 1, this.boundingBox.maxY, this.boundingBox.maxZ, Blocks.AIR.getState(), Blocks.AIR.getState(), false);
                    this.fillBox(level, box, this.boundingBox.minX, this.boundingBox.maxY - 2, this.boundingBox.minZ + 1, this.boundingBox.maxX, this.boundingBox.maxY, this.boundingBox.maxZ - 1, Blocks.AIR.getState(), Blocks.AIR.getState(), false);
                    // The layer between the two levels (minY + 3) is only cleared inside a
                    // one-block margin, leaving a ledge around the edge.
                    this.fillBox(level, box, this.boundingBox.minX + 1, this.boundingBox.minY + 3, this.boundingBox.minZ + 1, this.boundingBox.maxX - 1, this.boundingBox.minY + 3, this.boundingBox.maxZ - 1, Blocks.AIR.getState(), Blocks.AIR.getState(), false);
                } else {
                    // A short crossing gets the same plus shape over its full height.
                    this.fillBox(level, box, this.boundingBox.minX + 1, this.boundingBox.minY, this.boundingBox.minZ, this.boundingBox.maxX - 1, this.boundingBox.maxY, this.boundingBox.maxZ, Blocks.AIR.getState(), Blocks.AIR.getState(), false);
                    this.fillBox(level, box, this.boundingBox.minX, this.boundingBox.minY, this.boundingBox.minZ + 1, this.boundingBox.maxX, this.boundingBox.maxY, this.boundingBox.maxZ - 1, Blocks.AIR.getState(), Blocks.AIR.getState(), false);
                }

                // Corner pillars
                this.fillBox(level, box, this.boundingBox.minX + 1, this.boundingBox.minY, this.boundingBox.minZ + 1, this.boundingBox.minX + 1, this.boundingBox.maxY, this.boundingBox.minZ + 1, Blocks.PLANKS.getState(), Blocks.AIR.getState(), false);
                // Each pillar stands one block in from a corner and runs the full height, through
                // the cleared area.
                this.fillBox(level, box, this.boundingBox.minX + 1, this.boundingBox.minY, this.boundingBox.maxZ - 1, this.boundingBox.minX + 1, this.boundingBox.maxY, this.boundingBox.maxZ - 1, Blocks.PLANKS.getState(), Blocks.AIR.getState(), false);
                this.fillBox(level, box, this.boundingBox.maxX - 1, this.boundingBox.minY, this.boundingBox.minZ + 1, this.boundingBox.maxX - 1, this.boundingBox.maxY, this.boundingBox.minZ + 1, Blocks.PLANKS.getState(), Blocks.AIR.getState(), false);
                this.fillBox(level, box, this.boundingBox.maxX - 1, this.boundingBox.minY, this.boundingBox.maxZ - 1, this.boundingBox.maxX - 1, this.boundingBox.maxY, this.boundingBox.maxZ - 1, Blocks.PLANKS.getState(), Blocks.AIR.getState(), false);

                for (int x = this.boundingBox.minX; x <= this.boundingBox.maxX; ++x) {
                    for (int z = this.boundingBox.minZ; z <= this.boundingBox.maxZ; ++z) {
                        // Any air under the footprint becomes planks, the same bridging the
                        // corridor floor does.
                        if (this.getBlock(level, x, this.boundingBox.minY - 1, z, box).getBlock().getMaterial() == Material.AIR) {
                            this.fillBlock(level, Blocks.PLANKS.getState(), x, this.boundingBox.minY - 1, z, box);
                        }
                    }
                }

                return true;
            }
        }
    }

    /**
     * A box-shaped room whose openings are decided while its children grow and then cut when it is
     * carved.
     */
    public static class Room extends StrongholdPiece {
        // Openings carved into the room walls where child pieces connect
        private List<BoundingBox> entrances = Lists.newLinkedList();

        public Room() {
        }

        /**
         * The box spans 8-13 extra blocks east and south of x and z, and from y 50 up to 54-59.
         */
        public Room(int depth, Random random, int x, int z) {
            super(depth);
            this.boundingBox = new BoundingBox(x, 50, z, x + 7 + random.nextInt(6), 54 + random.nextInt(6), z + 7 + random.nextInt(6));
        }

        @Override
        public void addChildren(StrongholdPiece parent, List<StrongholdPiece> list, Random random) {
            int depth = this.getDepth();
            // Exit heights are spread over the room's height minus 4; the floor of 1 keeps nextInt
            // below from getting zero.
            int width = this.boundingBox.getYSize() - 3 - 1;

            if (width <= 0) width = 1;

            int i = 0;

            // Each wall uses the same walk: jump a random distance, stop once fewer than 3 blocks
            // are left, try a piece, then step 4 more.
            for (; i < this.boundingBox.getXSize(); i += 4) {
                // For example, with XSize 10: i = 0 plus a roll of 3 gives 3, and 6 > 10 fails, so
                // a piece is tried at minX + 3; then i = 7 plus a roll of 5 gives 12, and 15 > 10
                // ends the walk.
                i += random.nextInt(this.boundingBox.getXSize());
                if (i + 3 > this.boundingBox.getXSize()) break;

                // The exit starts one block outside the north wall, at a random height from minY +
                // 1 to minY + width.
                StrongholdPiece piece = StrongholdPieces.tryAddPiece(parent, list, random, this.boundingBox.minX + i, this.boundingBox.minY + random.nextInt(width) + 1, this.boundingBox.minZ - 1, Orientation.NORTH, depth);

                if (piece != null) {
                    BoundingBox box = piece.getBoundingBox();

                    // Records a two-block-thick slice of the north wall matching the child's x and
                    // y extents, to be cut open in addPiece.
                    this.entrances.add(new BoundingBox(box.minX, box.minY, this.boundingBox.minZ, box.maxX, box.maxY, this.boundingBox.minZ + 1));
                }
            }

            for (i = 0; i < this.boundingBox.getXSize(); i += 4) {
                i += random.nextInt(this.boundingBox.getXSize());
                if (i + 3 > this.boundingBox.getXSize()) break;

                StrongholdPiece piece = StrongholdPieces.tryAddPiece(parent, list, random, this.boundingBox.minX + i, this.boundingBox.minY + random.nextInt(width) + 1, this.boundingBox.maxZ + 1, Orientation.SOUTH, depth);

                if (piece != null) {
                    BoundingBox box = piece.getBoundingBox();
                    // The same for the south wall, using its last two z layers.
                    this.entrances.add(new BoundingBox(box.minX, box.minY, this.boundingBox.maxZ - 1, box.maxX, box.maxY, this.boundingBox.maxZ));
                }
            }

            for (i = 0; i < this.boundingBox.getZSize(); i += 4) {
                i += random.nextInt(this.boundingBox.getZSize());
                if (i + 3 > this.boundingBox.getZSize()) break;

                StrongholdPiece piece = StrongholdPieces.tryAddPiece(parent, list, random, this.boundingBox.minX - 1, this.boundingBox.minY + random.nextInt(width) + 1, this.boundingBox.minZ + i, Orientation.WEST, depth);

                if (piece != null) {
                    BoundingBox box = piece.getBoundingBox();

                    // West-wall openings take the child's z and y extents and the first two x
                    // layers.
                    this.entrances.add(new BoundingBox(this.boundingBox.minX, box.minY, box.minZ, this.boundingBox.minX + 1, box.maxY, box.maxZ));
                }
            }

            for (i = 0; i < this.boundingBox.getZSize(); i += 4) {
                i += random.nextInt(this.boundingBox.getZSize());
                if (i + 3 > this.boundingBox.getZSize()) break;

                StrongholdPiece piece = StrongholdPieces.tryAddPiece(parent, list, random, this.boundingBox.maxX + 1, this.boundingBox.minY + random.nextInt(width) + 1, this.boundingBox.minZ + i, Orientation.EAST, depth);

                if (piece != null) {
                    BoundingBox box = piece.getBoundingBox();

                    // East-wall openings take the last two x layers.
                    this.entrances.add(new BoundingBox(this.boundingBox.maxX - 1, box.minY, box.minZ, this.boundingBox.maxX, box.maxY, box.maxZ));
                }
            }
        }

        @Override
        public boolean addPiece(WorldLevel level, Random random, BoundingBox box) {
            // Unlike the other pieces, this one starts carving at once after the bounds check and
            // returns true.
            if (this.isOutside(level, box)) return false;

            // The floor layer at minY gets stone bricks; the final flag is true here, while every
            // other fill in this file passes false.
            this.fillBox(level, box, this.boundingBox.minX, this.boundingBox.minY, this.boundingBox.minZ, this.boundingBox.maxX, this.boundingBox.minY, this.boundingBox.maxZ, Blocks.STONE_BRICKS.getState(), Blocks.AIR.getState(), true);
            // Clears up to three layers above the floor, capped at maxY so a low room is not
            // cleared past its box.
            this.fillBox(level, box, this.boundingBox.minX, this.boundingBox.minY + 1, this.boundingBox.minZ, this.boundingBox.maxX, Math.min(this.boundingBox.minY + 3, this.boundingBox.maxY), this.boundingBox.maxZ, Blocks.AIR.getState(), Blocks.AIR.getState(), false);

            for (BoundingBox box1 : this.entrances) {
                // Each opening is cleared only over its top three layers, maxY - 2 to maxY, of the
                // recorded box.
                this.fillBox(level, box, box1.minX, box1.maxY - 2, box1.minZ, box1.maxX, box1.maxY, box1.maxZ, Blocks.AIR.getState(), Blocks.AIR.getState(), false);
            }

            // Everything from minY + 4 up to maxY goes through fillBoxWith with air, after the
            // openings.
            this.fillBoxWith(level, box, this.boundingBox.minX, this.boundingBox.minY + 4, this.boundingBox.minZ, this.boundingBox.maxX, this.boundingBox.maxY, this.boundingBox.maxZ, Blocks.AIR.getState(), false);

            return true;
        }

        @Override
        public void offset(int x, int y, int z) {
            // The entrance boxes hold absolute coordinates, so they have to move with the piece or
            // the openings would be cut in the old place.
            super.offset(x, y, z);

            for (BoundingBox entrance : this.entrances) {
                entrance.offset(x, y, z);
            }
        }

        @Override
        protected void writeAdditional(TagCompound tag) {
            // Each entrance is stored as its own tag in one list under "Entrances".
            TagList nbtList = new TagList();

            for (BoundingBox box : this.entrances) {
                nbtList.add(box.createTag());
            }

            tag.put("Entrances", nbtList);
        }

        @Override
        protected void readAdditional(TagCompound tag) {
            // Type 11 is the int-array tag type, matching getIntArray below; entries are appended
            // to the list the no-argument constructor left empty.
            TagList nbtList = tag.getList("Entrances", 11);

            for (int i = 0; i < nbtList.size(); ++i) {
                this.entrances.add(new BoundingBox(nbtList.getIntArray(i)));
            }
        }
    }

    /**
     * A straight stairway that drops five blocks over nine blocks of length and continues from the
     * bottom.
     */
    public static class Stairs extends StrongholdPiece {
        public Stairs() {}

        /**
         * Keeps no extra state, which is why both tag methods below are empty.
         */
        public Stairs(int depth, Random random, BoundingBox box, Orientation orientation) {
            super(depth);

            this.orientation = orientation;
            this.boundingBox = box;
        }

        @Override
        protected void writeAdditional(TagCompound tag) {}

        @Override
        protected void readAdditional(TagCompound tag) {}

        public static BoundingBox findBounds(List<StrongholdPiece> list, Random random, int x, int y, int z, Orientation orientation) {
            // The box is eight layers high, from y - 5 to y + 2, so the entry is at the top and
            // the exit five blocks lower.
            BoundingBox box = new BoundingBox(x, y - 5, z, x, y + 2, z);

            // The footprint is three blocks wide and nine long, running from the entry point along
            // the heading.
            switch (orientation) {
                case NORTH:
                    box.maxX = x + 2;
                    box.minZ = z - 8;
                    break;
                case SOUTH:
                    box.maxX = x + 2;
                    box.maxZ = z + 8;
                    break;
                case WEST:
                    box.minX = x - 8;
                    box.maxZ = z + 2;
                    break;
                case EAST:
                    box.maxX = x + 8;
                    box.maxZ = z + 2;
                    break;
            }

            // A single fixed size, rejected outright on any collision.
            return StrongholdPiece.findCollision(list, box) != null ? null : box;
        }

        @Override
        public void addChildren(StrongholdPiece parent, List<StrongholdPiece> list, Random random) {
            int depth = this.getDepth();

            // A loaded piece without an orientation grows no children.
            if (this.orientation != null) {
                switch (this.orientation) {
                    case NORTH:
                        // The only exit continues straight on from minY, the bottom of the box, so
                        // the next piece starts five blocks below this one's entry.
                        StrongholdPieces.tryAddPiece(parent, list, random, this.boundingBox.minX, this.boundingBox.minY, this.boundingBox.minZ - 1, Orientation.NORTH, depth);
                        break;
                    case SOUTH:
                        StrongholdPieces.tryAddPiece(parent, list, random, this.boundingBox.minX, this.boundingBox.minY, this.boundingBox.maxZ + 1, Orientation.SOUTH, depth);
                        break;
                    case WEST:
                        StrongholdPieces.tryAddPiece(parent, list, random, this.boundingBox.minX - 1, this.boundingBox.minY, this.boundingBox.minZ, Orientation.WEST, depth);
                        break;
                    case EAST:
                        StrongholdPieces.tryAddPiece(parent, list, random, this.boundingBox.maxX + 1, this.boundingBox.minY, this.boundingBox.minZ, Orientation.EAST, depth);
                        break;
                }
            }
        }

        @Override
        public boolean addPiece(WorldLevel level, Random random, BoundingBox box) {
            if (this.isOutside(level, box)) return false;
            else {
                // Opens the top landing: all three columns, layers 5-7, at local z 0-1.
                this.fillBox(level, box, 0, 5, 0, 2, 7, 1, Blocks.AIR.getState(), Blocks.AIR.getState(), false);
                // Opens the bottom landing: layers 0-2 at local z 7-8.
                this.fillBox(level, box, 0, 0, 7, 2, 2, 8, Blocks.AIR.getState(), Blocks.AIR.getState(), false);

                // Carve the descending steps
                for (int i = 0; i < 5; ++i) {
                    // Each step i clears z = 2 + i from 5 - i - 1 up to 7 - i, except i = 4, which
                    // starts at 1; the steps give y 4-7, 3-6, 2-5, 1-4 and 1-3 at z 2 to 6.
                    this.fillBox(level, box, 0, 5 - i - (i < 4 ? 1 : 0), 2 + i, 2, 7 - i, 2 + i, Blocks.AIR.getState(), Blocks.AIR.getState(), false);
                }
                return true;
            }
        }
    }
}
