/*
 * Builds one hut-shaped structure piece. The constructor or createPiece fixes a 10 by 9 by 11 box
 * and rolls four flags. generate carves the shell, a fixed front opening, the flagged side
 * openings and the interior slabs. addChildren then attaches neighbouring pieces at the positions
 * those same flags open. writeToNbt and readFromNbt round-trip the flags so a reloaded piece
 * builds and connects as first rolled, and the no-argument constructor leaves every flag false
 * until readFromNbt sets them.
 */
package unnamed;

import java.util.List;
import java.util.Random;

/**
 * Hut piece whose four optional side openings are chosen at random, stored in NBT, and matched by
 * child pieces in addChildren.
 */
public class StructureHutPiece extends GeneratedPiece {

    private boolean hasWestDoor;
    private URLConnectionImpl woodType;
    private boolean hasSouthRoom;
    private BoxTemplate boundingBox;
    private ChunkBounds chunkBounds;
    private boolean hasEastRoom;
    private boolean hasNorthRoom;
    private LootTable lootTable;
    private PieceFactory pieceFactory;

    public StructureHutPiece(int componentType, Random random, BlockBox box, int orientation) {
        super(componentType);
        this.orientation = orientation;
        // The random draws happen in a fixed order: floor block, then the four flags. Reordering
        // them changes which layout a given seed yields.
        this.floorBlock = pickFloorBlock(random);
        super.boundingBox = box;
        this.hasWestDoor = random.nextBoolean();
        this.hasSouthRoom = random.nextBoolean();
        this.hasEastRoom = random.nextBoolean();
        // nextInt(3) yields 0, 1 or 2, so this flag is true for two of the three outcomes, unlike
        // the even chance of the other three flags.
        this.hasNorthRoom = random.nextInt(3) > 0;
    }

    @Override
    public final void writeToNbt(NbtCompound nbt) {
        super.writeToNbt(nbt);
        // Keys 767 to 770 must match those used in readFromNbt flag for flag, or saved pieces
        // reload with their openings swapped.
        nbt.setBoolean(ErrorStrings.keys[767], hasWestDoor);
        nbt.setBoolean(ErrorStrings.keys[768], hasSouthRoom);
        nbt.setBoolean(ErrorStrings.keys[769], hasEastRoom);
        nbt.setBoolean(ErrorStrings.keys[770], hasNorthRoom);
    }

    public StructureHutPiece() {
    }

    @Override
    public final boolean generate(World world, Random random, BlockBox box) {
        // Nothing is placed and false is returned when isTouchingSolid reports true for this box.
        if (this.isTouchingSolid(world, box)) {
            return false;
        }
        // The outer fill spans local 0..9, 0..8, 0..10, the full 10 by 9 by 11 size that
        // createPiece gives the box.
        this.fillWithPlacer(world, box, 0, 0, 0, 9, 8, 10, true, random, StructureSpawner.getInstance());
        this.placeFloorBlock(world, box, this.floorBlock, 4, 3, 0);
        // Each side opening below uses the same flag that decides in addChildren whether a piece
        // is attached on that side.
        if (this.hasWestDoor) {
            this.fillHollowBox(world, box, 0, 3, 1, 0, 5, 3, Blocks.air, Blocks.air, false);
        }
        if (this.hasEastRoom) {
            this.fillHollowBox(world, box, 9, 3, 1, 9, 5, 3, Blocks.air, Blocks.air, false);
        }
        // This opening is on the same x=0 wall as the hasWestDoor one, but at y 5..7 and z 7..9;
        // the hasNorthRoom one mirrors it at x=9.
        if (this.hasSouthRoom) {
            this.fillHollowBox(world, box, 0, 5, 7, 0, 7, 9, Blocks.air, Blocks.air, false);
        }
        if (this.hasNorthRoom) {
            this.fillHollowBox(world, box, 9, 5, 7, 9, 7, 9, Blocks.air, Blocks.air, false);
        }
        // This opening at z=10, x 5..7, y 1..3 is cut with no flag check and lines up with the 5,
        // 1 offsets that addChildren passes to getNextComponent.
        this.fillHollowBox(world, box, 5, 1, 10, 7, 3, 10, Blocks.air, Blocks.air, false);
        this.fillWithPlacer(world, box, 1, 2, 1, 8, 2, 6, false, random, StructureSpawner.getInstance());
        this.fillWithPlacer(world, box, 4, 1, 5, 4, 4, 9, false, random, StructureSpawner.getInstance());
        this.fillWithPlacer(world, box, 8, 1, 5, 8, 4, 9, false, random, StructureSpawner.getInstance());
        this.fillWithPlacer(world, box, 1, 4, 7, 3, 4, 9, false, random, StructureSpawner.getInstance());
        this.fillWithPlacer(world, box, 1, 3, 5, 3, 3, 6, false, random, StructureSpawner.getInstance());
        this.fillHollowBox(world, box, 1, 3, 4, 3, 3, 4, Blocks.stoneSlab, Blocks.stoneSlab, false);
        this.fillHollowBox(world, box, 1, 4, 6, 3, 4, 6, Blocks.stoneSlab, Blocks.stoneSlab, false);
        this.fillWithPlacer(world, box, 5, 1, 7, 7, 1, 8, false, random, StructureSpawner.getInstance());
        this.fillHollowBox(world, box, 5, 1, 9, 7, 1, 9, Blocks.stoneSlab, Blocks.stoneSlab, false);
        this.fillHollowBox(world, box, 5, 2, 7, 7, 2, 7, Blocks.stoneSlab, Blocks.stoneSlab, false);
        this.fillHollowBox(world, box, 4, 5, 7, 4, 5, 9, Blocks.stoneSlab, Blocks.stoneSlab, false);
        this.fillHollowBox(world, box, 8, 5, 7, 8, 5, 9, Blocks.stoneSlab, Blocks.stoneSlab, false);
        this.fillHollowBox(world, box, 5, 5, 7, 7, 5, 9, Blocks.doubleStoneSlab, Blocks.doubleStoneSlab, false);
        this.placeBlockAt(world, Blocks.torch, 0, 6, 5, 6, box);
        return true;
    }

    @Override
    public final void addChildren(StructurePiece piece, List list, Random random) {
        int n = 3;
        int n2 = 5;
        // By default n and n2 equal the lowest y of the two opening pairs: 3 for the z 1..3
        // openings and 5 for the z 7..9 ones, whose lowest z are the 1 and 7 passed alongside.
        // Orientations 1 and 2 swap the 3 and 5.
        if (this.orientation == 1 || this.orientation == 2) {
            n = 5;
            n2 = 3;
        }
        // No flag guards this call, matching the front opening that generate always cuts.
        this.getNextComponent((StructureWorldAccess) piece, list, random, 5, 1);
        if (this.hasWestDoor) {
            this.addChildLeft((StructureWorldAccess) piece, list, random, n, 1);
        }
        if (this.hasSouthRoom) {
            this.addChildLeft((StructureWorldAccess) piece, list, random, n2, 7);
        }
        if (this.hasEastRoom) {
            this.addChildRight((StructureWorldAccess) piece, list, random, n, 1);
        }
        if (this.hasNorthRoom) {
            this.addChildRight((StructureWorldAccess) piece, list, random, n2, 7);
        }
    }

    public static StructureHutPiece createPiece(List list, Random random, int n, int n2, int n3, int n4, int n5) {
        BlockBox box = BlockBox.fromFace(n, n2, n3, -4, -3, 0, 10, 9, 11, n4);
        // Returns null, so nothing is built, when the box fails isValidBox or overlaps a piece
        // already in list. The box is 10 wide, 9 high and 11 deep, offset by -4, -3, 0 from n, n2,
        // n3 and turned by n4.
        return StructureHutPiece.isValidBox(box) && StructurePiece.findIntersecting(list, box) == null ? new StructureHutPiece(n5, random, box, n4) : null;
    }

    @Override
    public final void readFromNbt(NbtCompound nbt) {
        super.readFromNbt(nbt);
        this.hasWestDoor = nbt.getBoolean(ErrorStrings.keys[767]);
        this.hasSouthRoom = nbt.getBoolean(ErrorStrings.keys[768]);
        this.hasEastRoom = nbt.getBoolean(ErrorStrings.keys[769]);
        this.hasNorthRoom = nbt.getBoolean(ErrorStrings.keys[770]);
    }

}
