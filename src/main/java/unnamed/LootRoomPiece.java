/*
 * Builds one fixed room of a generated structure inside an 11x8x16 box. createPiece sizes the box
 * and checks it against the other pieces. generate lays the shell, lava pools, barred windows and
 * a stair up to a ring of twelve end portal frames, then sets one spawner. writeToNbt and
 * readFromNbt keep the flag that stops that spawner being set a second time. generate passes the
 * given box to every placing call, and that flag is the only state kept between calls.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class LootRoomPiece extends GeneratedPiece {
  private SprintToggleSettings chestGenerator;
  private boolean chestPlaced;
  private VersionPatternMatcher woodPalette;
  private StonePalette stonePalette;
  private SnowballItem ironPalette;
  private RedstoneWireBlock floorPalette;
  private WallPalette wallPalette;

  @Override
  public final void addChildren(StructurePiece start, List pieces, Random random) {
    if (start != null) {
      ((StructureWorldAccess)start).owner = this;
    }
  }

  @Override
  public final boolean generate(World world, Random random, BlockBox box) {
    // Fills the whole local volume x 0..10, y 0..7, z 0..15 through the placer first, and later
    // calls overwrite parts of it.
    fillWithPlacer(world, box, 0, 0, 0, 10, 7, 15, false, random, StructureSpawner.getInstance());
    placeFloorBlock(world, box, DoorType.GRATES, 4, 1, 0);
    // This and the next three calls lay a one-block ring at y=6 along both side walls (x=1 and
    // x=9) and across the near and far ends.
    fillWithPlacer(world, box, 1, 6, 1, 1, 6, 14, false, random, StructureSpawner.getInstance());
    fillWithPlacer(world, box, 9, 6, 1, 9, 6, 14, false, random, StructureSpawner.getInstance());
    fillWithPlacer(world, box, 2, 6, 1, 8, 6, 2, false, random, StructureSpawner.getInstance());
    fillWithPlacer(world, box, 2, 6, 14, 8, 6, 14, false, random, StructureSpawner.getInstance());
    // Two corner platforms at y=1 covering z 1..4, each then given a one-wide lava strip along its
    // outer edge at z 1..3.
    fillWithPlacer(world, box, 1, 1, 1, 2, 1, 4, false, random, StructureSpawner.getInstance());
    fillWithPlacer(world, box, 8, 1, 1, 9, 1, 4, false, random, StructureSpawner.getInstance());
    Block planks = Blocks.flowingLava;
    fillHollowBox(world, box, 1, 1, 1, 1, 1, 3, planks, planks, false);
    planks = Blocks.flowingLava;
    fillHollowBox(world, box, 9, 1, 1, 9, 1, 3, planks, planks, false);
    // A 5x5 block at x 3..7, z 8..12 with a 3x3 lava pool at x 4..6, z 9..11 in its middle,
    // directly under the frame ring placed below.
    fillWithPlacer(world, box, 3, 1, 8, 7, 1, 12, false, random, StructureSpawner.getInstance());
    planks = Blocks.flowingLava;
    fillHollowBox(world, box, 4, 1, 9, 6, 1, 11, planks, planks, false);

    Block fence;
    // z takes 3, 5, 7, 9, 11 and 13, giving six two-high bar openings (y 3..4) in each side wall.
    for(int z = 3; z < 14; z += 2) {
      fence = Blocks.ironBars;
      fillHollowBox(world, box, 0, 3, z, 0, 4, z, fence, fence, false);
      fence = Blocks.ironBars;
      fillHollowBox(world, box, 10, 3, z, 10, 4, z, fence, fence, false);
    }

    // x takes 2, 4, 6 and 8, giving four bar openings in the far wall at z=15.
    for(int x = 2; x < 9; x += 2) {
      fence = Blocks.ironBars;
      fillHollowBox(world, box, x, 3, 15, x, 4, 15, fence, fence, false);
    }

    // One rotated value is used for all nine stairs, so they all face the same way.
    int direction = rotateDirection(Blocks.stoneBrickStairs, 3);
    // Solid layers under the stairs: each starts one z further back and one y higher, so the
    // stairs at (z 4, y 1), (z 5, y 2) and (z 6, y 3) climb toward the frame ring.
    fillWithPlacer(world, box, 4, 1, 5, 6, 1, 7, false, random, StructureSpawner.getInstance());
    fillWithPlacer(world, box, 4, 2, 6, 6, 2, 7, false, random, StructureSpawner.getInstance());
    fillWithPlacer(world, box, 4, 3, 7, 6, 3, 7, false, random, StructureSpawner.getInstance());

    for(int x = 4; x <= 6; ++x) {
      placeBlockAt(world, Blocks.stoneBrickStairs, direction, x, 1, 4, box);
      placeBlockAt(world, Blocks.stoneBrickStairs, direction, x, 2, 5, box);
      placeBlockAt(world, Blocks.stoneBrickStairs, direction, x, 3, 6, box);
    }

    // per-side values for the portal frames, depending on the piece's orientation
    int nearDirection = 2;
    int farDirection = 0;
    int leftDirection = 3;
    int rightDirection = 1;
    // Case 2 and any value outside 0..3 keep the defaults 2, 0, 3, 1; case 0 only swaps near and
    // far; cases 1 and 3 also set left to 0 and right to 2. Case 3 comes last, so it needs no
    // break.
    switch(this.orientation) {
    case 0:
      nearDirection = 0;
      farDirection = 2;
      break;
    case 1:
      nearDirection = 1;
      farDirection = 3;
      leftDirection = 0;
      rightDirection = 2;
      break;
    case 2:
    default:
      break;
    case 3:
      nearDirection = 3;
      farDirection = 1;
      leftDirection = 0;
      rightDirection = 2;
    }

    // Three frames per side ring x 3..7, z 8..12 at y=3; each makes its own nextFloat draw and
    // adds 4 to its value when the draw exceeds 0.9, about one time in ten, so a nearDirection of
    // 0 becomes 4.
    placeBlockAt(world, Blocks.endPortalFrame, nearDirection + (random.nextFloat() > 0.9F ? 4 : 0), 4, 3, 8, box);
    placeBlockAt(world, Blocks.endPortalFrame, nearDirection + (random.nextFloat() > 0.9F ? 4 : 0), 5, 3, 8, box);
    placeBlockAt(world, Blocks.endPortalFrame, nearDirection + (random.nextFloat() > 0.9F ? 4 : 0), 6, 3, 8, box);
    placeBlockAt(world, Blocks.endPortalFrame, farDirection + (random.nextFloat() > 0.9F ? 4 : 0), 4, 3, 12, box);
    placeBlockAt(world, Blocks.endPortalFrame, farDirection + (random.nextFloat() > 0.9F ? 4 : 0), 5, 3, 12, box);
    placeBlockAt(world, Blocks.endPortalFrame, farDirection + (random.nextFloat() > 0.9F ? 4 : 0), 6, 3, 12, box);
    placeBlockAt(world, Blocks.endPortalFrame, leftDirection + (random.nextFloat() > 0.9F ? 4 : 0), 3, 3, 9, box);
    placeBlockAt(world, Blocks.endPortalFrame, leftDirection + (random.nextFloat() > 0.9F ? 4 : 0), 3, 3, 10, box);
    placeBlockAt(world, Blocks.endPortalFrame, leftDirection + (random.nextFloat() > 0.9F ? 4 : 0), 3, 3, 11, box);
    placeBlockAt(world, Blocks.endPortalFrame, rightDirection + (random.nextFloat() > 0.9F ? 4 : 0), 7, 3, 9, box);
    placeBlockAt(world, Blocks.endPortalFrame, rightDirection + (random.nextFloat() > 0.9F ? 4 : 0), 7, 3, 10, box);
    placeBlockAt(world, Blocks.endPortalFrame, rightDirection + (random.nextFloat() > 0.9F ? 4 : 0), 7, 3, 11, box);
    // The spawner is set at most once per piece: chestPlaced is saved and loaded under the same key,
    // and generate may run again with other boxes. It is only placed when its spot lies inside the
    // current box.
    if (!this.chestPlaced) {
      // The local spot (5,3,6) goes through offsetY, offsetX and offsetZ before the box test. The
      // flag is set before setBlock, so a later call skips this block even when no tile entity is
      // found.
      int y = offsetY(3);
      int x = offsetX(5, 6);
      int z = offsetZ(5, 6);
      if (box.contains(x, y, z)) {
        this.chestPlaced = true;
        world.setBlock(x, y, z, Blocks.spawnerBlock, 0, 2);
        FileListPanel tile;
        // Only null is checked; a tile entity of another type at this spot would fail the cast.
        if ((tile = (FileListPanel)world.getTileEntity(x, y, z)) != null) {
          MobSpawnerLogic logic = tile.handler;
          String entityId = ElementStrings.strings[756];
          logic.printed_name_of_type = entityId;
        }
      }
    }

    // Always reports success, so removeOutsidePieces never drops this piece from its list.
    return true;
  }

  public LootRoomPiece() {
  }

  @Override
  public final void writeToNbt(NbtCompound tag) {
    super.writeToNbt(tag);
    // Written after the superclass fields; readFromNbt reads it back under the same key in the
    // same order, so a reloaded piece does not get a second spawner.
    tag.setBoolean(ConstantStrings.strings[874], this.chestPlaced);
  }

  public static LootRoomPiece createPiece(List pieces, Random random, int x, int y, int z, int orientation, int componentType) {
    BlockBox box;
    // The box is 11x8x16, offset (-4,-1,0) from (x,y,z) and turned by orientation. Returns null
    // when the box fails isValidBox or overlaps an existing piece, so callers must handle null.
    return isValidBox(box = BlockBox.fromFace(x, y, z, -4, -1, 0, 11, 8, 16, orientation)) && StructurePiece.findIntersecting(pieces, box) == null ? new LootRoomPiece(componentType, random, box, orientation) : null;
  }

  @Override
  public final void readFromNbt(NbtCompound tag) {
    super.readFromNbt(tag);
    this.chestPlaced = tag.getBoolean(ConstantStrings.strings[874]);
  }

  /**
   * Stores the box and orientation as given; generate's local coordinates and its orientation
   * switch depend on them.
   */
  public LootRoomPiece(int componentType, Random random, BlockBox box, int orientation) {
    super(componentType);
    this.orientation = orientation;
    this.boundingBox = box;
  }
}
