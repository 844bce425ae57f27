/*
 * Village piece that builds a five-wide, ten-deep sloping passage of planks with stairs, fenced
 * windows on alternate slices and plank supports down to the ground. createPiece offers a box for
 * it, addChildren extends the layout westward, and generate fills the box slice by slice along z.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class RandomStructurePiece extends VillageComponent {
    private GuiLabel label;
    private BoatEntity boat;
    private FungusBlock fungus;
    private MipmapTexture mipmap;

    public RandomStructurePiece(int depth, Random random, BlockBox blockBoundingBoxIn, int coordBaseMode) {
        super(depth);
        orientation = coordBaseMode;
        boundingBox = blockBoundingBoxIn;
    }

    public RandomStructurePiece() {
    }

    public static RandomStructurePiece createPiece(List componentList, Random random, int minX, int minY, int minZ, int i, int j) {
        BlockBox box;
        // The box is 5 wide, 14 high and 10 deep, shifted one block left and seven down from the
        // given corner. The piece is created only if isOversized accepts the box and no existing
        // piece overlaps it; otherwise null.
        return isOversized(box = BlockBox.fromFace(minX, minY, minZ, -1, -7, 0, 5, 14, 10, i)) &&
            StructurePiece.findIntersecting(componentList, box) == null ? new RandomStructurePiece(j, random, box, i) : null;
    }

    @Override
    public final void addChildren(StructurePiece start, List pieces, Random random) {
        this.placeWest((MapGenerator) start, pieces, random, 1, 0, true);
    }

    @Override
    public final boolean generate(World world, Random random, BlockBox boundingBox) {
        // Stair metadata is rotated once for this piece's orientation and reused for every step.
        int meta = this.rotateDirection(Blocks.netherBrickStairs, 2);

        for (int step = 0; step <= 9; ++step) {
            // The floor falls and the ceiling is capped at 13. Step 0: bottom 7, top
            // min(max(12,14),13) = 13. Step 3: bottom 4, top 11. Step 9: bottom 1, top
            // min(max(6,5),13) = 6.
            int bottom = Math.max(1, 7 - step);
            int top = Math.min(Math.max(bottom + 5, 14 - step), 13);
            this.fillHollowBox(world, boundingBox, 0, 0, step, 4, bottom, step, Blocks.plank, Blocks.plank, false);
            // Hollows out the inside between the walls so earlier terrain does not block the
            // passage.
            this.fillHollowBox(world, boundingBox, 1, bottom + 1, step, 3, top - 1, step, Blocks.air, Blocks.air, false);
            // Stairs are laid only while bottom is still falling, steps 0 to 6.
            if (step <= 6) {
                this.placeBlockAt(world, Blocks.netherBrickStairs, meta, 1, bottom + 1, step, boundingBox);
                this.placeBlockAt(world, Blocks.netherBrickStairs, meta, 2, bottom + 1, step, boundingBox);
                this.placeBlockAt(world, Blocks.netherBrickStairs, meta, 3, bottom + 1, step, boundingBox);
            }

            this.fillHollowBox(world, boundingBox, 0, top, step, 4, top, step, Blocks.plank, Blocks.plank, false);
            this.fillHollowBox(world, boundingBox, 0, bottom + 1, step, 0, top - 1, step, Blocks.plank, Blocks.plank, false);
            this.fillHollowBox(world, boundingBox, 4, bottom + 1, step, 4, top - 1, step, Blocks.plank, Blocks.plank, false);
            // Fenced windows go only on even steps, every other slice.
            if ((step & 1) == 0) {
                this.fillHollowBox(world, boundingBox, 0, bottom + 2, step, 0, bottom + 3, step, Blocks.stair, Blocks.stair, false);
                this.fillHollowBox(world, boundingBox, 4, bottom + 2, step, 4, bottom + 3, step, Blocks.stair, Blocks.stair, false);
            }

            for (int x = 0; x <= 4; ++x) {
                // Extends each of the five floor columns down from y -1 so the slope rests on the
                // ground.
                this.fillDownward(world, Blocks.plank, 0, x, -1, step, boundingBox);
            }
        }

        return true;
    }
}
