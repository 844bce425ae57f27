/*
 * A village structure piece 6 blocks wide in x and z. generate first moves the box to ground level
 * once, then builds a wall-lined shaft full of water with an open top, fence corner posts, a roof
 * slab and a gravel ring around the edge. addChildren asks VillagePieces for one neighbour just
 * outside each of the four sides.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class RoomPiece2 extends AbstractTerrainLayer
{
    private EntryBuilder pieceBox;
    private ChestPool chestPool;
    
    public RoomPiece2() {
    }
    
    @Override
    public final void addChildren(final StructurePiece structurePiece, final List list, final Random random) {
        // The four calls sit before minX, after maxX, before minZ and after maxZ, each with its
        // own direction argument, all at maxY - 4.
        VillagePieces.addPiece((ServerListWidget)structurePiece, list, random, this.boundingBox.minX - 1, this.boundingBox.maxY - 4, this.boundingBox.minZ + 1, 1, this.componentType);
        VillagePieces.addPiece((ServerListWidget)structurePiece, list, random, this.boundingBox.maxX + 1, this.boundingBox.maxY - 4, this.boundingBox.minZ + 1, 3, this.componentType);
        VillagePieces.addPiece((ServerListWidget)structurePiece, list, random, this.boundingBox.minX + 1, this.boundingBox.maxY - 4, this.boundingBox.minZ - 1, 2, this.componentType);
        VillagePieces.addPiece((ServerListWidget)structurePiece, list, random, this.boundingBox.minX + 1, this.boundingBox.maxY - 4, this.boundingBox.maxZ + 1, 0, this.componentType);
    }
    
    @Override
    public final boolean generate(final World world, final Random random, final BlockBox structureBoundingBox) {
        // align the piece with the average ground level on first generation
        if (this.maxLevel < 0) {
            // A negative maxLevel marks the piece as not yet aligned; if averageHeight is also
            // negative, nothing is placed and the next call tries again.
            this.maxLevel = this.averageHeight(world, structureBoundingBox);
            if (this.maxLevel < 0) {
                return true;
            }
            // The shift puts maxY at maxLevel + 3; for example, with maxY 78 and maxLevel 70 the
            // box moves by 70 - 78 + 3 = -5, so maxY becomes 73.
            this.boundingBox.move(0, this.maxLevel - this.boundingBox.maxY + 3, 0);
        }
        // This is a hollow shaft of walls with water inside, spanning x and z 1..4 and y 0..12.
        this.fillHollowBox(world, structureBoundingBox, 1, 0, 1, 4, 12, 4, Blocks.wallBlock, Blocks.flowingWater, false);
        // The four air blocks replace the water in the central 2x2 of the top shaft layer (x and z
        // 2..3, y 12).
        this.placeBlockAt(world, Blocks.air, 0, 2, 12, 2, structureBoundingBox);
        this.placeBlockAt(world, Blocks.air, 0, 3, 12, 2, structureBoundingBox);
        this.placeBlockAt(world, Blocks.air, 0, 2, 12, 3, structureBoundingBox);
        this.placeBlockAt(world, Blocks.air, 0, 3, 12, 3, structureBoundingBox);
        // Each of the shaft's four corners at (1,1), (4,1), (1,4) and (4,4) gets a two-block fence
        // post at y 13 and 14.
        this.placeBlockAt(world, Blocks.fence, 0, 1, 13, 1, structureBoundingBox);
        this.placeBlockAt(world, Blocks.fence, 0, 1, 14, 1, structureBoundingBox);
        this.placeBlockAt(world, Blocks.fence, 0, 4, 13, 1, structureBoundingBox);
        this.placeBlockAt(world, Blocks.fence, 0, 4, 14, 1, structureBoundingBox);
        this.placeBlockAt(world, Blocks.fence, 0, 1, 13, 4, structureBoundingBox);
        this.placeBlockAt(world, Blocks.fence, 0, 1, 14, 4, structureBoundingBox);
        this.placeBlockAt(world, Blocks.fence, 0, 4, 13, 4, structureBoundingBox);
        this.placeBlockAt(world, Blocks.fence, 0, 4, 14, 4, structureBoundingBox);
        // A single solid layer at y 15 over x and z 1..4 rests on the fence posts as a roof.
        this.fillHollowBox(world, structureBoundingBox, 1, 15, 1, 4, 15, 4, Blocks.wallBlock, Blocks.wallBlock, false);
        for (int i = 0; i <= 5; ++i) {
            for (int j = 0; j <= 5; ++j) {
                // Only the 20 border cells of the 6x6 grid pass this test; each gets gravel at y
                // 11 and fillUpward starting at y 12.
                if (j == 0 || j == 5 || i == 0 || i == 5) {
                    this.placeBlockAt(world, Blocks.gravel, 0, j, 11, i, structureBoundingBox);
                    this.fillUpward(world, j, 12, i, structureBoundingBox);
                }
            }
        }
        return true;
    }
    
    /**
     * The box spans n2..n2+5 and n3..n3+5 with y from 64 to 78; both switch branches build the
     * same box, so orientation does not change its shape here.
     */
    public RoomPiece2(final ServerListWidget chunkHolder, final int n, final Random random, final int n2, final int n3) {
        super(chunkHolder, n);
        this.orientation = random.nextInt(4);
        switch (this.orientation) {
            case 0:
            case 2: {
                this.boundingBox = new BlockBox(n2, 64, n3, n2 + 6 - 1, 78, n3 + 6 - 1);
                break;
            }
            default: {
                this.boundingBox = new BlockBox(n2, 64, n3, n2 + 6 - 1, 78, n3 + 6 - 1);
                break;
            }
        }
    }
}
