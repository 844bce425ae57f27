package unnamed;

import java.util.List;
import java.util.Random;

/**
 * Village shed, 5 wide and 4 deep, low, with one villager.
 */
public class ModelCache extends AbstractTerrainLayer
{
    public ModelCache()
    {
    }

    public ModelCache(ServerListWidget start, int depth, Random random, BlockBox box, int orientation)
    {
        super(start, depth);
        this.orientation = orientation;
        this.boundingBox = box;
    }

    /**
     * Returns null when the 5x4x4 box fails placement or overlaps a piece already in list.
     */
    public static ModelCache createPiece(ServerListWidget start, List list, Random random, int x, int y, int z, int orientation, int depth)
    {
        BlockBox box = BlockBox.fromFace(x, y, z, 0, 0, 0, 5, 4, 4, orientation);
        return isDeep(box) && StructurePiece.findIntersecting(list, box) == null ? new ModelCache(start, depth, random, box, orientation) : null;
    }

    @Override
    public final boolean generate(World world, Random random, BlockBox box)
    {
        return VillagePieces.buildHouse(this, world, box, 5, 4, 4, Blocks.sideBlock, Blocks.frameBlock, 1);
    }
}
