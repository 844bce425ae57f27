package unnamed;

import java.util.List;
import java.util.Random;

/**
 * Small village house, 5 wide and 5 deep, with its door to the road and one villager.
 */
public class FirstPieceType extends AbstractTerrainLayer
{
    public FirstPieceType()
    {
    }

    public FirstPieceType(ServerListWidget start, int depth, Random random, BlockBox box, int orientation)
    {
        super(start, depth);
        this.orientation = orientation;
        this.boundingBox = box;
    }

    /**
     * Returns null when the 5x5x5 box fails placement or overlaps a piece already in list.
     */
    public static FirstPieceType createPiece(ServerListWidget start, List list, Random random, int x, int y, int z, int orientation, int depth)
    {
        BlockBox box = BlockBox.fromFace(x, y, z, 0, 0, 0, 5, 5, 5, orientation);
        return isDeep(box) && StructurePiece.findIntersecting(list, box) == null ? new FirstPieceType(start, depth, random, box, orientation) : null;
    }

    @Override
    public final boolean generate(World world, Random random, BlockBox box)
    {
        return VillagePieces.buildHouse(this, world, box, 5, 5, 5, Blocks.wallBlock, Blocks.frameBlock, 1);
    }
}
