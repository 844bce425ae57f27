/*
 * Small structure piece that places a lamp post. createPiece proposes a bounding box that the
 * caller rejects if it overlaps existing pieces. generate moves the box to ground level on its
 * first run, then clears the space and builds the post.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class StructurePiece2 extends AbstractTerrainLayer {
    private CellularLayer boundingBox2;
    private DispenserBlockEntity palette;
    private LoggerProvider shape;
    private ModelHolder2 door;
    private SkinTexture windows;
    private SlabFrameBlock lamp;

    public StructurePiece2() {
    }

    /**
     * Returns null when the proposed box intersects any piece already in the list, otherwise the
     * new box.
     */
    public static BlockBox createPiece(List list, int x, int y, int z, int facing) {
        BlockBox box = BlockBox.fromFace(x, y, z, 0, 0, 0, 3, 4, 2, facing);
        return StructurePiece.findIntersecting(list, box) != null ? null : box;
    }

    public StructurePiece2(ServerListWidget context, int depth, Random random, BlockBox bounds, int targetLevel) {
        super(context, depth);
        // targetLevel is stored in orientation.
        this.orientation = targetLevel;
        this.boundingBox = bounds;
    }

    @Override
    public final boolean generate(World world, Random random, BlockBox box) {
        // A negative maxLevel means the piece has not been placed vertically yet. If the average
        // height is still negative, the method returns true without building anything.
        if (this.maxLevel < 0) {
            this.maxLevel = averageHeight(world, box);
            if (this.maxLevel < 0) {
                return true;
            }

            // Shifts the box so its top sits three above the average height; for example with
            // maxLevel 64 and maxY 10 it moves by 57, giving maxY 67.
            this.boundingBox.move(0, this.maxLevel - this.boundingBox.maxY + 4 - 1, 0);
        }

        Block mainBlock = Blocks.air;
        // Clears a 3 by 4 by 2 volume with air before building.
        fillHollowBox(world, box, 0, 0, 0, 2, 3, 1, mainBlock, mainBlock, false);
        // A three-high fence post at x 1, topped by a lantern at y 3 with torches on its four
        // sides at that same height.
        placeBlockAt(world, Blocks.fence, 0, 1, 0, 0, box);
        placeBlockAt(world, Blocks.fence, 0, 1, 1, 0, box);
        placeBlockAt(world, Blocks.fence, 0, 1, 2, 0, box);
        placeBlockAt(world, Blocks.lantern, 15, 1, 3, 0, box);
        placeBlockAt(world, Blocks.torch, 0, 0, 3, 0, box);
        placeBlockAt(world, Blocks.torch, 0, 1, 3, 1, box);
        placeBlockAt(world, Blocks.torch, 0, 2, 3, 0, box);
        placeBlockAt(world, Blocks.torch, 0, 1, 3, -1, box);
        return true;
    }
}
