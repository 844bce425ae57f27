package unnamed;

import java.util.List;
import java.util.Random;

/**
 * Long village house, 6 wide and 8 deep, with a high ceiling and one villager.
 */
public class OtherPieceType extends AbstractTerrainLayer
{
    public OtherPieceType()
    {
    }

    public OtherPieceType(ServerListWidget start, int depth, Random random, BlockBox box, int orientation)
    {
        super(start, depth);
        this.orientation = orientation;
        this.boundingBox = box;
    }

    /**
     * Returns null when the 6x6x8 box fails placement or overlaps a piece already in list.
     */
    public static OtherPieceType createPiece(ServerListWidget start, List list, Random random, int x, int y, int z, int orientation, int depth)
    {
        BlockBox box = BlockBox.fromFace(x, y, z, 0, 0, 0, 6, 6, 8, orientation);
        return isDeep(box) && StructurePiece.findIntersecting(list, box) == null ? new OtherPieceType(start, depth, random, box, orientation) : null;
    }

    @Override
    public final boolean generate(World world, Random random, BlockBox box)
    {
        return VillagePieces.buildHouse(this, world, box, 6, 6, 8, Blocks.wallBlock, Blocks.wallBlock, 1);
    }
}
