/*
 * Builds a structure for one chunk from a root piece placed 2 blocks into the chunk, e.g. chunkX 3
 * gives x = (3 << 4) + 2 = 50. Pieces are taken from the root's children in random order and each
 * adds its own children. Bounds are then recalculated and the whole structure is shifted
 * vertically.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class MazeMap extends PieceCollection {

    public MazeMap()
    {
    }

    public MazeMap(World world, Random random, int chunkX, int chunkZ)
    {
        super(chunkX, chunkZ);
        StructureSpawner.resetEntries();
        StructureWorldAccess structurewinshaftpiece = new StructureWorldAccess(0, random, (chunkX << 4) + 2, (chunkZ << 4) + 2);
        pieces.add(structurewinshaftpiece);
        structurewinshaftpiece.addChildren(structurewinshaftpiece, pieces, random);
        List list = structurewinshaftpiece.children;
        for(; !list.isEmpty();)
        {
            int i = random.nextInt(list.size());
            StructurePiece structurecomponent = (StructurePiece)list.remove(i);
            structurecomponent.addChildren(structurewinshaftpiece, pieces, random);
        }

        recalculateBounds();
        shiftVertically(random, 10);
    }

    private AbstractPlayer wallTiles;
    private StoreHolder roomList;
    private TileGrid pathTiles;
}
