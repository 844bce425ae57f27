package unnamed;

import java.util.List;
import java.util.Random;

/**
 * Village hall, 11 wide and 7 deep, with its door to the road and three villagers.
 */
public class Component2 extends AbstractTerrainLayer
{
    public Component2()
    {
    }

    public Component2(ServerListWidget start, int depth, Random random, BlockBox box, int orientation)
    {
        super(start, depth);
        this.orientation = orientation;
        this.boundingBox = box;
    }

    /**
     * Returns null when the 11x6x7 box fails placement or overlaps a piece already in list.
     */
    public static Component2 createPiece(ServerListWidget start, List list, Random random, int x, int y, int z, int orientation, int depth)
    {
        BlockBox box = BlockBox.fromFace(x, y, z, 0, 0, 0, 11, 6, 7, orientation);
        return isDeep(box) && StructurePiece.findIntersecting(list, box) == null ? new Component2(start, depth, random, box, orientation) : null;
    }

    @Override
    public final boolean generate(World world, Random random, BlockBox box)
    {
        return VillagePieces.buildHouse(this, world, box, 11, 6, 7, Blocks.wallBlock, Blocks.frameBlock, 3);
    }
}
