package unnamed;

import java.util.List;
import java.util.Random;

/**
 * Village house, 7 wide and 6 deep, with its door to the road and two villagers.
 */
public class SecondPieceType extends AbstractTerrainLayer
{
    public SecondPieceType()
    {
    }

    public SecondPieceType(ServerListWidget start, int depth, Random random, BlockBox box, int orientation)
    {
        super(start, depth);
        this.orientation = orientation;
        this.boundingBox = box;
    }

    /**
     * Returns null when the 7x5x6 box fails placement or overlaps a piece already in list.
     */
    public static SecondPieceType createPiece(ServerListWidget start, List list, Random random, int x, int y, int z, int orientation, int depth)
    {
        BlockBox box = BlockBox.fromFace(x, y, z, 0, 0, 0, 7, 5, 6, orientation);
        return isDeep(box) && StructurePiece.findIntersecting(list, box) == null ? new SecondPieceType(start, depth, random, box, orientation) : null;
    }

    @Override
    public final boolean generate(World world, Random random, BlockBox box)
    {
        return VillagePieces.buildHouse(this, world, box, 7, 5, 6, Blocks.sideBlock, Blocks.wallBlock, 2);
    }
}
