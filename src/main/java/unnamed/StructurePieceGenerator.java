/*
 * Builds a randomly laid-out structure for one chunk position. A weighted table of piece classes,
 * each with a random count, seeds a start piece, and the structure then grows by expanding queued
 * pieces one at a time. After growth the bounds are recomputed. The structure is marked valid only
 * when it holds enough non-connector pieces; isValid reports that flag and the NBT methods save
 * and load it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class StructurePieceGenerator extends PieceCollection
{
    public StructurePieceGenerator(World world, Random random, int x, int z, int depth)
    {
        super(x, z);
        int baseDepth = depth;
        Random rng = random;
        ArrayList spawnEntries;
        (spawnEntries = new ArrayList()).add(new ClassInfo(FirstPieceType.class, 4, MathHelper.randomRangeInt(rng, baseDepth + 2, 4 + baseDepth * 2)));
        spawnEntries.add(new ClassInfo(SecondPieceType.class, 20, MathHelper.randomRangeInt(rng, baseDepth + 0, baseDepth + 1)));
        spawnEntries.add(new ClassInfo(StructureRoomPiece3.class, 20, MathHelper.randomRangeInt(rng, baseDepth + 0, baseDepth + 2)));
        spawnEntries.add(new ClassInfo(HutPiece.class, 3, MathHelper.randomRangeInt(rng, baseDepth + 2, 5 + baseDepth * 3)));
        spawnEntries.add(new ClassInfo(OtherPieceType.class, 15, MathHelper.randomRangeInt(rng, baseDepth + 0, baseDepth + 2)));
        spawnEntries.add(new ClassInfo(StructureRoomPiece2.class, 3, MathHelper.randomRangeInt(rng, baseDepth + 1, baseDepth + 4)));
        spawnEntries.add(new ClassInfo(GeneratedRoomPiece.class, 3, MathHelper.randomRangeInt(rng, baseDepth + 2, 4 + baseDepth * 2)));
        spawnEntries.add(new ClassInfo(ModelCache.class, 15, MathHelper.randomRangeInt(rng, 0, baseDepth + 1)));
        spawnEntries.add(new ClassInfo(Component2.class, 8, MathHelper.randomRangeInt(rng, baseDepth + 0, 3 + baseDepth * 2)));
        // Entries whose drawn count is 0 are dropped so they cannot be chosen; ModelCache, whose
        // range starts at 0, can be removed this way.
        Iterator i = spawnEntries.iterator();
        while(i.hasNext())
        {
            if(((ClassInfo)i.next()).slotIndex == 0)
            {
                i.remove();
            }
        }
        // Chunk coordinates become block coordinates by shifting left 4 (times 16) and adding 2,
        // so chunk x = 3 places the start at block 50 and x = -1 at block -14.
        ServerListWidget startPiece = new ServerListWidget(world.provider.skyRenderer, 0, random, (x << 4) + 2, (z << 4) + 2, spawnEntries, depth);
        pieces.add(startPiece);
        startPiece.addChildren(startPiece, pieces, random);
        List pendingEntries = startPiece.pendingEntries;
        List entries = startPiece.entries;
        // Runs until both queues are empty. A random pendingEntries piece is always expanded
        // before any entries piece, and each expansion is handed the start piece and the shared
        // pieces list.
        while(!pendingEntries.isEmpty() || !entries.isEmpty())
        {
            if(!pendingEntries.isEmpty())
            {
                StructurePiece piece;
                (piece = (StructurePiece)pendingEntries.remove(random.nextInt(pendingEntries.size()))).addChildren(startPiece, pieces, random);
                continue;
            }

            StructurePiece piece1;
            (piece1 = (StructurePiece)entries.remove(random.nextInt(entries.size()))).addChildren(startPiece, pieces, random);
        }
        recalculateBounds();
        // count every piece except connectors
        int count = 0;
        StructurePiece piece2;
        for(Iterator iterator = pieces.iterator(); iterator.hasNext();)
        {
            piece2 = (StructurePiece)iterator.next();
            if(!(piece2 instanceof ConnectorPiece))
            {
                ++count;
            }
        }
        // Three or more non-connector pieces are needed; a structure with only two such pieces is
        // not valid.
        isExtended = count > 2;
    }

    /**
     * Leaves isExtended false until readAdditional sets it.
     */
    public StructurePieceGenerator() {}

    @Override
    public final boolean isValid()
    {
        return isExtended;
    }

    @Override
    public final void writeAdditional(NbtCompound nbt)
    {
        super.writeAdditional(nbt);
        // Written and read under the same table key, so isExtended survives a save and load.
        nbt.setBoolean(StringConstants2.stringTable[125], isExtended);
    }

    @Override
    public final void readAdditional(NbtCompound nbt)
    {
        super.readAdditional(nbt);
        isExtended = nbt.getBoolean(StringConstants2.stringTable[125]);
    }

    private BlockClusterGenerator2 spawnTable;
    private DirectoryTreeModel pieceWorld;
    private boolean isExtended;
    private MessageLog pieceRandom;
}
