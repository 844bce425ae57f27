/*
 * Base for generated structure pieces: it chooses and attaches follow-on pieces by weighted random
 * choice, and it builds nether brick passages and bridge decks in the piece's local coordinates.
 * placeEast, placeNorth and placeWest turn this piece's orientation and bounding box into a spot
 * and orientation for the next piece. placeComponent then checks that the spot lies within 112
 * blocks of the generator's box and hands the chosen pool to placeRandomPiece. Choice state lives
 * on the MapGenerator and its TypeEntry objects: per-entry placement counts, the last entry
 * chosen, and pool lists that shrink as entries reach their caps.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

public abstract class VillageComponent extends StructurePiece {
    private CipherBufferReader parentList;
    public static WeightedItemStack[] pieceTypes = new WeightedItemStack[]{new WeightedItemStack(SymbolRegistry.diamond, 0, 1, 3, 5), new WeightedItemStack(SymbolRegistry.ironIngot, 0, 1, 5, 5), new WeightedItemStack(SymbolRegistry.goldIngot, 0, 1, 3, 15), new WeightedItemStack(SymbolRegistry.goldenSword, 0, 1, 1, 5), new WeightedItemStack(SymbolRegistry.goldenChestplate, 0, 1, 1, 5), new WeightedItemStack(SymbolRegistry.flintAndSteel, 0, 1, 1, 5), new WeightedItemStack(SymbolRegistry.netherWart, 0, 3, 7, 5), new WeightedItemStack(SymbolRegistry.saddle, 0, 1, 1, 10), new WeightedItemStack(SymbolRegistry.goldenHorseArmor, 0, 1, 1, 8), new WeightedItemStack(SymbolRegistry.ironHorseArmor, 0, 1, 1, 5), new WeightedItemStack(SymbolRegistry.diamondHorseArmor, 0, 1, 1, 3)};
    private NameScope pieceInfo;

    public VillageComponent(int componentType) {
        super(componentType);
    }

    public VillageComponent() {
    }

    /**
     * True only for a non-null box whose minY is above 10; null gives false.
     */
    public static boolean isOversized(BlockBox boundingBox) {
        if (boundingBox != null && boundingBox.minY > 10) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same as isOversized.
     */
    public static boolean isOkBox(BlockBox boundingBox) {
        return isOversized(boundingBox);
    }

    /**
     * Same as fillDownward: fills from the given spot down to the first solid block.
     */
    public final void placeFloorBlock(World world, Block block, int meta, int x, int y, int z, BlockBox box) {
        this.fillDownward(world, block, meta, x, y, z, box);
    }

    @Override
    public void readFromNbt(NbtCompound nbtCompound) {
    }

    /**
     * Each TypeEntry in pieces carries a weight in y, a placement count in x and, when index is
     * positive, a cap on that count; pieces is the pool to draw from, and pieceList is passed on
     * to whichever call builds the piece.
     */
    private VillageComponent placeRandomPiece(MapGenerator generator, List pieces, List pieceList, Random random, int x, int y, int z, int orientation, int componentType) {
        List nonOversizedPieceTypes = pieces;
        int availablePieces = 0;
        int totalWeight = 0;
        Iterator typeIterator = nonOversizedPieceTypes.iterator();

        TypeEntry structure;
        while (typeIterator.hasNext()) {
            structure = (TypeEntry) typeIterator.next();
            TypeEntry type = structure;
            // Only a capped entry still under its cap makes availablePieces nonzero, so a pool
            // holding only uncapped entries goes straight to the fallback; the weight sum counts
            // every entry, capped-out ones included.
            if (structure.index > 0 && type.x < type.index) {
                availablePieces = 1;
            }

            totalWeight += type.y;
        }

        int scaledDistance = availablePieces != 0 ? totalWeight : -1;
        // Placement is skipped once the chain depth in componentType passes 30, or when the pool
        // has no usable weight.
        boolean canPlace = scaledDistance > 0 && componentType <= 30;
        byte attempts = 0;

        while (attempts < 5 && canPlace) {
            ++attempts;
            // Roulette pick: with weights 10, 5, 5 the total is 20, and a roll of 12 leaves 2
            // after the first entry and -3 after the second, selecting the second.
            int remainingWeight = random.nextInt(scaledDistance);
            Iterator pieceIterator = pieces.iterator();

            while (pieceIterator.hasNext()) {
                TypeEntry structureBase = (TypeEntry) pieceIterator.next();
                remainingWeight -= structureBase.y;
                if (remainingWeight < 0) {
                    TypeEntry entry = structureBase;
                    // An entry already at its cap, or the one chosen last time unless isFlagged is
                    // set, ends this attempt and forces a fresh roll, with five rolls at most.
                    if ((structureBase.index != 0 && entry.x >= entry.index ? 0 : 1) == 0 || structureBase == generator.selectedEntry && !structureBase.isFlagged) {
                        break;
                    }

                    // On a null result the scan continues with remainingWeight still negative, so
                    // the following entries in list order are each tried in turn.
                    VillageComponent village = MobSpawnRegistry.createEntity(structureBase, pieceList, random, x, y, z, orientation, componentType);
                    if (village != null) {
                        // Counts the placement, records the entry so the next pick avoids
                        // repeating it, and drops it from the pool once the count reaches a
                        // positive cap.
                        structureBase.x++;
                        generator.selectedEntry = structureBase;
                        TypeEntry placedEntry = structureBase;
                        if ((structureBase.index != 0 && placedEntry.x >= placedEntry.index ? 0 : 1) == 0) {
                            pieces.remove(structureBase);
                        }

                        return village;
                    }
                }
            }
        }

        // Reached after five failed rolls, after a pool with no usable entries, or past the depth
        // limit.
        return Material.createFallback(pieceList, random, x, y, z, orientation, componentType);
    }

    private StructurePiece placeComponent(MapGenerator generator, List pieces, Random random, int x, int y, int z, int orientation, int componentType, boolean attachToStreet) {
        MapGenerator xCheckGenerator = generator;
        // Pieces are attached only within 112 blocks of the generator box's minimum corner on both
        // X and Z.
        if (Math.abs(x - generator.boundingBox.minX) <= 112) {
            MapGenerator zCheckGenerator = generator;
            if (Math.abs(z - generator.boundingBox.minZ) <= 112) {
                // The pool is liquidCells by default and spawnCells when attachToStreet is set; it
                // goes in as placeRandomPiece's pieces argument, and the caller's list goes in as
                // its pieceList.
                List pieceList = generator.liquidCells;
                if (attachToStreet) {
                    pieceList = generator.spawnCells;
                }

                // The depth grows by one for each step of the chain, which feeds the limit of 30
                // checked there.
                VillageComponent piece = this.placeRandomPiece(generator, pieceList, pieces, random, x, y, z, orientation, componentType + 1);
                if (piece != null) {
                    // A placed piece is recorded in both the caller's list and the generator's
                    // history.
                    pieces.add(piece);
                    generator.history.add(piece);
                }

                return piece;
            }
        }

        // Out of range, the fallback keeps the current depth and is not added to pieces or
        // history.
        return Material.createFallback(pieces, random, x, y, z, orientation, componentType);
    }

    @Override
    public void writeToNbt(NbtCompound nbt) {
    }

    /**
     * Builds a closed nether brick passage, width x height x depth, with a doorway 3 wide and 3
     * high in the middle of the front (z=0) and of each other wall whose flag is set; left is
     * x=0, where placeNorth leads, and right is x=width-1, where placeEast leads.
     */
    public final void buildPassage(World world, BlockBox box, int width, int height, int depth, boolean back, boolean left, boolean right) {
        // The shell comes first and the doorways are cut with air afterwards, so the openings
        // overwrite brick already placed.
        this.fillHollowBox(world, box, 0, 0, 0, width - 1, height - 1, depth - 1, Blocks.netherBrick, Blocks.air, false);
        int midX = width / 2;
        int midZ = depth / 2;
        // The front doorway spans x midX-1 to midX+1 at y 1 to 3; with width 5, midX is 2 and the
        // opening covers x 1 to 3.
        this.fillHollowBox(world, box, midX - 1, 1, 0, midX + 1, 3, 0, Blocks.air, Blocks.air, false);
        if (back) {
            this.fillHollowBox(world, box, midX - 1, 1, depth - 1, midX + 1, 3, depth - 1, Blocks.air, Blocks.air, false);
        }
        if (left) {
            this.fillHollowBox(world, box, 0, 1, midZ - 1, 0, 3, midZ + 1, Blocks.air, Blocks.air, false);
        }
        if (right) {
            this.fillHollowBox(world, box, width - 1, 1, midZ - 1, width - 1, 3, midZ + 1, Blocks.air, Blocks.air, false);
        }
        // Every floor column gets brick filled downward from y -1, so the passage stands on
        // supports reaching the ground.
        for (int z = 0; z < depth; ++z) {
            for (int x = 0; x < width; ++x) {
                this.fillDownward(world, Blocks.netherBrick, 0, x, -1, z, box);
            }
        }
    }

    /**
     * Builds an open bridge deck, width x depth, two thick at y 3 and 4 with the air above it
     * cleared up to y 7, a fence railing along both sides except where a flag leaves a gap 3 wide
     * for a side bridge, and pillars under the four corners down to the ground.
     */
    public final void buildDeck(World world, BlockBox box, int width, int depth, boolean left, boolean right) {
        this.fillHollowBox(world, box, 0, 3, 0, width - 1, 4, depth - 1, Blocks.netherBrick, Blocks.netherBrick, false);
        this.fillHollowBox(world, box, 0, 5, 0, width - 1, 7, depth - 1, Blocks.air, Blocks.air, false);
        int midZ = depth / 2;
        for (int z = 0; z < depth; ++z) {
            // With depth 5, midZ is 2 and the gap covers z 1 to 3, the same span as a passage
            // doorway of that depth.
            boolean gap = z >= midZ - 1 && z <= midZ + 1;
            if (!(left && gap)) {
                this.placeBlockAt(world, Blocks.netherBrickFence, 0, 0, 5, z, box);
            }
            if (!(right && gap)) {
                this.placeBlockAt(world, Blocks.netherBrickFence, 0, width - 1, 5, z, box);
            }
        }
        // Only the four corner columns get supports, filled downward from just under the deck at y
        // 2.
        int[] xs = new int[] {0, width - 1};
        int[] zs = new int[] {0, depth - 1};
        for (int x : xs) {
            for (int z : zs) {
                this.fillDownward(world, Blocks.netherBrick, 0, x, 2, z, box);
            }
        }
    }

    // Places the next component on one side of this one, depending on the orientation
    public final StructurePiece placeEast(MapGenerator generator, List pieces, Random random, int depth, int height, boolean flag) {
        // Orientations 0 and 2 attach past maxX with orientation 3, and 1 and 3 attach past maxZ
        // with orientation 0; depth offsets y and height offsets along the side. For example, with
        // minX 10 to maxX 14, minY 64, minZ 20, depth 1 and height 3 in orientation 0, the new
        // piece starts at 15, 65, 23. Any other orientation returns null.
        switch (this.orientation) {
            case 0:
                return this.placeComponent(generator, pieces, random, this.boundingBox.maxX + 1, this.boundingBox.minY + depth, this.boundingBox.minZ + height, 3, this.componentType, flag);
            case 1:
                return this.placeComponent(generator, pieces, random, this.boundingBox.minX + height, this.boundingBox.minY + depth, this.boundingBox.maxZ + 1, 0, this.componentType, flag);
            case 2:
                return this.placeComponent(generator, pieces, random, this.boundingBox.maxX + 1, this.boundingBox.minY + depth, this.boundingBox.minZ + height, 3, this.componentType, flag);
            case 3:
                return this.placeComponent(generator, pieces, random, this.boundingBox.minX + height, this.boundingBox.minY + depth, this.boundingBox.maxZ + 1, 0, this.componentType, flag);
            default:
                return null;
        }
    }

    // Places the next component on the opposite side of placeEast, depending on the orientation
    public final StructurePiece placeNorth(MapGenerator generator, List pieces, Random random, int depth, int height, boolean flag) {
        // Orientations 0 and 2 attach one block below minX with orientation 1, and 1 and 3 attach
        // one block below minZ with orientation 2; any other value returns null.
        switch (this.orientation) {
            case 0:
                return this.placeComponent(generator, pieces, random, this.boundingBox.minX - 1, this.boundingBox.minY + depth, this.boundingBox.minZ + height, 1, this.componentType, flag);
            case 1:
                return this.placeComponent(generator, pieces, random, this.boundingBox.minX + height, this.boundingBox.minY + depth, this.boundingBox.minZ - 1, 2, this.componentType, flag);
            case 2:
                return this.placeComponent(generator, pieces, random, this.boundingBox.minX - 1, this.boundingBox.minY + depth, this.boundingBox.minZ + height, 1, this.componentType, flag);
            case 3:
                return this.placeComponent(generator, pieces, random, this.boundingBox.minX + height, this.boundingBox.minY + depth, this.boundingBox.minZ - 1, 2, this.componentType, flag);
            default:
                return null;
        }
    }

    /**
     * Same as placeWest: places the next component in front of this one.
     */
    public final StructurePiece setPosition(MapGenerator generator, List pieces, Random random, int depth, int height, boolean flag) {
        return this.placeWest(generator, pieces, random, depth, height, flag);
    }

    // Places the next component in front of this one, keeping the current orientation
    public final StructurePiece placeWest(MapGenerator generator, List pieces, Random random, int depth, int height, boolean flag) {
        // Here depth offsets sideways and height offsets y, the reverse of placeEast and
        // placeNorth; orientation 0 steps past maxZ, 1 below minX, 2 below minZ and 3 past maxX.
        switch (this.orientation) {
            case 0:
                return this.placeComponent(generator, pieces, random, this.boundingBox.minX + depth, this.boundingBox.minY + height, this.boundingBox.maxZ + 1, this.orientation, this.componentType, flag);
            case 1:
                return this.placeComponent(generator, pieces, random, this.boundingBox.minX - 1, this.boundingBox.minY + height, this.boundingBox.minZ + depth, this.orientation, this.componentType, flag);
            case 2:
                return this.placeComponent(generator, pieces, random, this.boundingBox.minX + depth, this.boundingBox.minY + height, this.boundingBox.minZ - 1, this.orientation, this.componentType, flag);
            case 3:
                return this.placeComponent(generator, pieces, random, this.boundingBox.maxX + 1, this.boundingBox.minY + height, this.boundingBox.minZ + depth, this.orientation, this.componentType, flag);
            default:
                return null;
        }
    }
}
