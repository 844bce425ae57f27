/*
 * A village structure piece that fills a 5 by 7 by 5 box. createPiece builds the box from a
 * position and facing, and returns a piece only when isOversized accepts the box and no piece in
 * the list intersects it. The constructor gives a one-in-three chance of a loot chest. generate
 * draws walls, roof and floor in local coordinates clipped to the given box, places the chest at
 * most once, then adds a top layer and a foundation. The chest flag is saved to and restored from
 * NBT.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class FeaturePiece extends VillageComponent {
    private boolean hasChest;
    private Enchantment lootTable;

    public FeaturePiece() {
    }
    
    public FeaturePiece(int pieceType, Random rand, BlockBox bb, int facing) {
    	super(pieceType);
    	
        orientation = facing;
        boundingBox = bb;
        // nextInt(3) returns 0, 1 or 2, so only 0 gives the chest, a chance of 1 in 3.
        hasChest = rand.nextInt(3) == 0;
    }

    @Override
    public void addChildren(StructurePiece entity, List list, Random rand) {
    	this.placeWest((MapGenerator)entity, list, rand, 0, 1, true);
    }

    public static FeaturePiece createPiece(List list, Random rand, int x, int y, int z, int facing, int biome) {
    	// The 5, 7, 5 size matches generate's local coordinates, which run 0 to 4 horizontally and
    	// 0 to 6 vertically.
    	BlockBox box = BlockBox.fromFace(x, y, z, -1, 0, 0, 5, 7, 5, facing);
        // Returns null when either check fails, so callers must handle a missing piece.
        return isOversized(box) && StructurePiece.findIntersecting(list, box) == null ? new FeaturePiece(biome, rand, box, facing) : null;
    }

    @Override
    public boolean generate(World world, Random rand, BlockBox bb) {
    	Block wall = Blocks.wall;
        this.fillHollowBox(world, bb, 0, 0, 0, 4, 1, 4, wall, wall, false);
        Block roof = Blocks.roof;
        this.fillHollowBox(world, bb, 0, 2, 0, 4, 5, 4, roof, roof, false);
        Block eastWall = Blocks.wall;
        this.fillHollowBox(world, bb, 4, 2, 0, 4, 5, 4, eastWall, eastWall, false);
        Block floor = Blocks.floor;
        this.fillHollowBox(world, bb, 4, 3, 1, 4, 4, 1, floor, floor, false);
        Block floor2 = Blocks.floor;
        this.fillHollowBox(world, bb, 4, 3, 3, 4, 4, 3, floor2, floor2, false);
        Block cornerWall = Blocks.wall;
        this.fillHollowBox(world, bb, 0, 2, 0, 0, 5, 0, cornerWall, cornerWall, false);
        Block backWall = Blocks.wall;
        this.fillHollowBox(world, bb, 0, 2, 4, 3, 5, 4, backWall, backWall, false);
        this.fillHollowBox(world, bb, 1, 3, 4, 1, 4, 4, Blocks.floor, Blocks.wall, false);
        this.fillHollowBox(world, bb, 3, 3, 4, 3, 4, 4, Blocks.floor, Blocks.wall, false);

        int x;
        if (this.hasChest) {
            x = this.offsetY(2);
            // The chest goes in only if its transformed position lies inside the box being drawn;
            // otherwise the flag stays true so a later call with another box can place it.
            if (bb.contains(this.transformX(3, 3), x, this.transformZ(3, 3)))
            {
                // The flag is cleared before the chest is placed, so repeated generate calls and
                // the saved NBT value do not add a second chest.
                this.hasChest = false;
                this.generateLootChest(world, bb, rand, 3, 2, 3, VillageComponent.pieceTypes, 2 + rand.nextInt(4));
            }
        }
        
        Block wall2 = Blocks.wall;
        this.fillHollowBox(world, bb, 0, 6, 0, 4, 6, 4, wall2, wall2, false);

        // x is reused here as the loop counter after holding the chest height.
        for (x = 0; x <= 4; ++x) {
            for (int z = 0; z <= 4; ++z) {
                // y of -1 lays a 5 by 5 foundation layer under the piece's base.
                this.placeBlockAt(world, Blocks.wall, 0, x, -1, z, bb);
            }
        }

        return true;
    }

    @Override
    public final void readFromNbt(NbtCompound tag) {
        super.readFromNbt(tag);
        hasChest = tag.getBoolean(StringPool.strings[385]);
    }

    @Override
    public final void writeToNbt(NbtCompound tag) {
        super.writeToNbt(tag);
        tag.putBoolean(StringPool.strings[385], hasChest);
    }
}
