/*
 * Defines a small hut structure piece that fits a four-by-six-by-five box and is built block by
 * block into the world. createPiece places that box at the requested spot and orientation and
 * returns null when the box fails the isDeep check or overlaps a piece already in the list. The
 * constructor rolls two random choices, hasRandomFlag and variant, and the NBT methods store and
 * restore them so a reloaded piece builds the same way. On its first generate call the piece finds
 * the ground height and moves its box there. It then hollows the inside, lays floor and walls,
 * adds a door and optional plants, and fills the columns above and below the footprint.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class HutPiece extends AbstractTerrainLayer
{

    /**
     * Callers must handle a null result. The box comes from BlockBox.fromFace and is rejected
     * unless isDeep accepts it and findIntersecting finds no clash in the list.
     */
    public static HutPiece createPiece(ServerListWidget chunkHolder, List list, Random random, int x, int y, 
        int z, int orientation, int depth)
    {
        BlockBox boundingBox;
        if(isDeep(boundingBox = BlockBox.fromFace(x, y, z, 0, 0, 0, 4, 6, 5, orientation)) && StructurePiece.findIntersecting(list, boundingBox) == null)
        {
            return new HutPiece(chunkHolder, depth, random, boundingBox, orientation);
        } else
        {
            return null;
        }
    }

    @Override
    public final void writeToNbt(NbtCompound nbtCompound)
    {
        super.writeToNbt(nbtCompound);
        // Writes into the compound under the same keys readFromNbt reads, so both key lookups must
        // change together.
        nbtCompound.putInt(StringTable5.stringTable[928], variant);
        nbtCompound.putBoolean(ApiStrings.strings[265], hasRandomFlag);
    }

    @Override
    public final void readFromNbt(NbtCompound nbtCompound)
    {
        super.readFromNbt(nbtCompound);
        // Reads back what writeToNbt stored; a missing key falls back to the compound's default.
        variant = nbtCompound.getInt(StringTable5.stringTable[928]);
        hasRandomFlag = nbtCompound.getBoolean(ApiStrings.strings[265]);
    }

    public HutPiece()
    {
    }

    /**
     * nextBoolean is drawn before nextInt, so swapping these two calls changes the hut built from
     * a given seed.
     */
    public HutPiece(ServerListWidget chunkHolder, int depth, Random random, BlockBox boundingBox, int orientation)
    {
        super(chunkHolder, depth);
        this.orientation = orientation;
        this.boundingBox = boundingBox;
        hasRandomFlag = random.nextBoolean();
        // nextInt(3) gives 0, 1 or 2, and generate places no plants when the value is 0.
        variant = random.nextInt(3);
    }

    @Override
    public final boolean generate(World world, Random random, BlockBox boundingBox)
    {
        // A negative maxLevel means the ground height has not been found yet, so it is looked up
        // only once.
        if(maxLevel < 0)
        {
            maxLevel = averageHeight(world, boundingBox);
            if(maxLevel < 0)
            {
                // With no usable ground height, nothing is placed but the call still reports
                // success.
                return true;
            }
            // Shift the piece so that it rests on the detected ground level
            this.boundingBox.move(0, ((maxLevel - this.boundingBox.maxY) + 6) - 1, 0);
        }
        Block block6 = Blocks.airBlock;
        // The interior is cleared before the shell is built, so leftover terrain inside the hut is
        // replaced by air.
        fillHollowBox(world, boundingBox, 1, 1, 1, 3, 5, 4, block6, block6, false);
        Block block5 = Blocks.floorBlock;
        fillHollowBox(world, boundingBox, 0, 0, 0, 3, 0, 4, block5, block5, false);
        Block block4 = Blocks.frameBlock;
        fillHollowBox(world, boundingBox, 1, 0, 1, 2, 0, 3, block4, block4, false);
        // The flag sets the ceiling height: the inner ceiling goes at local y 4 when it is true
        // and at y 5 when it is false.
        if(hasRandomFlag)
        {
            Block block3 = Blocks.wallBlock;
            fillHollowBox(world, boundingBox, 1, 4, 1, 2, 4, 3, block3, block3, false);
        } else
        {
            Block block2 = Blocks.wallBlock;
            fillHollowBox(world, boundingBox, 1, 5, 1, 2, 5, 3, block2, block2, false);
        }
        // These ten placements form a ring of wall blocks at y 4 along the four edges, leaving the
        // four corners out.
        placeBlockAt(world, Blocks.wallBlock, 0, 1, 4, 0, boundingBox);
        placeBlockAt(world, Blocks.wallBlock, 0, 2, 4, 0, boundingBox);
        placeBlockAt(world, Blocks.wallBlock, 0, 1, 4, 4, boundingBox);
        placeBlockAt(world, Blocks.wallBlock, 0, 2, 4, 4, boundingBox);
        placeBlockAt(world, Blocks.wallBlock, 0, 0, 4, 1, boundingBox);
        placeBlockAt(world, Blocks.wallBlock, 0, 0, 4, 2, boundingBox);
        placeBlockAt(world, Blocks.wallBlock, 0, 0, 4, 3, boundingBox);
        placeBlockAt(world, Blocks.wallBlock, 0, 3, 4, 1, boundingBox);
        placeBlockAt(world, Blocks.wallBlock, 0, 3, 4, 2, boundingBox);
        placeBlockAt(world, Blocks.wallBlock, 0, 3, 4, 3, boundingBox);
        Block block = Blocks.wallBlock;
        // The four corner pillars run from y 1 to y 3, and the side walls between them are filled
        // next.
        fillHollowBox(world, boundingBox, 0, 1, 0, 0, 3, 0, block, block, false);
        Block block1 = Blocks.wallBlock;
        fillHollowBox(world, boundingBox, 3, 1, 0, 3, 3, 0, block1, block1, false);
        Block block7 = Blocks.wallBlock;
        fillHollowBox(world, boundingBox, 0, 1, 4, 0, 3, 4, block7, block7, false);
        Block block8 = Blocks.wallBlock;
        fillHollowBox(world, boundingBox, 3, 1, 4, 3, 3, 4, block8, block8, false);
        Block block9 = Blocks.sideBlock;
        fillHollowBox(world, boundingBox, 0, 1, 1, 0, 3, 3, block9, block9, false);
        Block block10 = Blocks.sideBlock;
        fillHollowBox(world, boundingBox, 3, 1, 1, 3, 3, 3, block10, block10, false);
        Block block11 = Blocks.sideBlock;
        fillHollowBox(world, boundingBox, 1, 1, 0, 2, 3, 0, block11, block11, false);
        Block block12 = Blocks.sideBlock;
        fillHollowBox(world, boundingBox, 1, 1, 4, 2, 3, 4, block12, block12, false);
        placeBlockAt(world, Blocks.postBlock, 0, 0, 2, 2, boundingBox);
        placeBlockAt(world, Blocks.postBlock, 0, 3, 2, 2, boundingBox);
        // When variant is 1 or 2, it also picks the x column, so the plant at y 1 and the flower
        // at y 2 sit at z 3 in that column.
        if(variant > 0)
        {
            placeBlockAt(world, Blocks.plantBlock, 0, variant, 1, 3, boundingBox);
            placeBlockAt(world, Blocks.flowerBlock, 0, variant, 2, 3, boundingBox);
        }
        // Air is placed at x 1, z 0 for y 1 and y 2, opening the front wall before the door goes
        // in.
        placeBlockAt(world, Blocks.airBlock, 0, 1, 1, 0, boundingBox);
        placeBlockAt(world, Blocks.airBlock, 0, 1, 2, 0, boundingBox);
        placeFloorBlock(world, boundingBox, 1, 1, 0, rotateDirection(Blocks.doorBlock, 1));
        Block block13;
        Block block14;
        // Put a step in front of the entrance when the ground there is lower
        if((block13 = getBlockAt(world, 1, 0, -1, boundingBox)).mapColor == Block2.AIR && (block14 = getBlockAt(world, 1, -1, -1, boundingBox)).mapColor != Block2.AIR)
        {
            placeBlockAt(world, Blocks.stairBlock, rotateDirection(Blocks.stairBlock, 3), 1, 0, -1, boundingBox);
        }
        // This loop covers all 20 footprint columns, x 0 to 3 by z 0 to 4, working upward from y 6
        // and downward from y -1.
        for(int z = 0; z < 5; z++)
        {
            for(int x = 0; x < 4; x++)
            {
                fillUpward(world, x, 6, z, boundingBox);
                fillDownward(world, Blocks.floorBlock, 0, x, -1, z, boundingBox);
            }

        }

        placeFloorBlock(world, boundingBox, 1, 1, 2, 1);
        return true;
    }

    private ListDataAdapter adapter;
    private AbstractPlayer paddleBoat;
    private boolean hasRandomFlag;
    /**
     * Always 0, 1 or 2 when set by the constructor, and saved alongside hasRandomFlag.
     */
    private int variant;
}
