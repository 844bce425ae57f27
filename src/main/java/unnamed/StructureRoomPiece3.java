/*
 * Builds one fixed-size structure piece, 9 wide, 9 tall and 6 deep. createPiece orients the box
 * and rejects it when it overlaps an existing piece, and generate places all blocks in the piece's
 * local coordinates. The first generate call reads a ground level into maxLevel and shifts the box
 * once; later calls reuse that level. generate then lays the shell, walls, plank insets,
 * furnishings and a stepped roof, and finishes by filling the columns above and below the
 * footprint.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class StructureRoomPiece3 extends AbstractTerrainLayer
{
	private SoundLoader cornerBlock;
	private StateHolder floorBlock;
	private EntityEventHandler roofBlock;
	private AbstractPlayer wallBlock;
	private ProfileDumpCommand doorBlock;
	private LanServer windowBlock;
	@Override
	public final int getLightOffset(int level)
	{
		return 1;
	}

	public StructureRoomPiece3()
	{

	}

	/**
	 * The random argument is accepted but not stored.
	 */
	public StructureRoomPiece3(ServerListWidget holder, int componentType, Random random,
			BlockBox boundingBox, int orientation)
	{
		super(holder, componentType);
		this.orientation = orientation;
		this.boundingBox = boundingBox;
	}

	@Override
	public final boolean generate(World world, Random random,
			BlockBox box)
	{
		// A negative maxLevel means the level is not yet known. If averageHeight also gives a
		// negative value, generate places nothing and still returns true.
		if (maxLevel < 0)
		{
			maxLevel = averageHeight(world, box);
			if (maxLevel < 0)
			{
				return true;
			}

			// Sets maxY to maxLevel + 8, so a box 9 tall has its bottom at maxLevel; for example,
			// maxY 8 and maxLevel 64 give a shift of 64.
			boundingBox.move(0, maxLevel - boundingBox.maxY + 9 - 1, 0);
		}

		Block block = Blocks.stairBlock;
		// The interior 1..7 by 1..5 by 1..4 is filled first, then layers at y=0 and y=5, then
		// narrower layers at y=6 (z 1..4) and y=7 (z 2..3).
		fillHollowBox(world, box, 1, 1, 1, 7, 5, 4, block, block, false);
		Block block1 = Blocks.outerBlock;
		fillHollowBox(world, box, 0, 0, 0, 8, 0, 5, block1, block1, false);
		Block block2 = Blocks.outerBlock;
		fillHollowBox(world, box, 0, 5, 0, 8, 5, 5, block2, block2, false);
		Block block3 = Blocks.outerBlock;
		fillHollowBox(world, box, 0, 6, 1, 8, 6, 4, block3, block3, false);
		Block block4 = Blocks.outerBlock;
		fillHollowBox(world, box, 0, 7, 2, 8, 7, 3, block4, block4, false);
		int directionA = rotateDirection(Blocks.fenceBlock, 3);
		int directionB = rotateDirection(Blocks.fenceBlock, 2);

		// The loop variable dy supplies x and dz+6 supplies y. Each step in dz raises y by one,
		// giving two mirrored sloped rows at z=dz and z=5-dz, from y=5 to y=8.
		for (int dz = -1; dz <= 2; dz++)
		{
			for (int dy = 0; dy <= 8; dy++)
			{
				placeBlockAt(world, Blocks.fenceBlock, directionA, dy, dz + 6,
						dz, box);
				placeBlockAt(world, Blocks.fenceBlock, directionB, dy, dz + 6,
						5 - dz, box);
			}
		}

		Block block5 = Blocks.outerBlock;
		// The ring at y=1 leaves x=1, z=0 open for the stairs placed below.
		fillHollowBox(world, box, 0, 1, 0, 0, 1, 5, block5, block5, false);
		Block block6 = Blocks.outerBlock;
		fillHollowBox(world, box, 1, 1, 5, 8, 1, 5, block6, block6, false);
		Block block7 = Blocks.outerBlock;
		fillHollowBox(world, box, 8, 1, 0, 8, 1, 4, block7, block7, false);
		Block block8 = Blocks.outerBlock;
		fillHollowBox(world, box, 2, 1, 0, 7, 1, 0, block8, block8, false);
		Block block9 = Blocks.outerBlock;
		// Corner columns from y=2 to 4 use outerBlock, and the wall faces between them use
		// innerBlock.
		fillHollowBox(world, box, 0, 2, 0, 0, 4, 0, block9, block9, false);
		Block block10 = Blocks.outerBlock;
		fillHollowBox(world, box, 0, 2, 5, 0, 4, 5, block10, block10, false);
		Block block11 = Blocks.outerBlock;
		fillHollowBox(world, box, 8, 2, 5, 8, 4, 5, block11, block11, false);
		Block block12 = Blocks.outerBlock;
		fillHollowBox(world, box, 8, 2, 0, 8, 4, 0, block12, block12, false);
		Block block13 = Blocks.innerBlock;
		fillHollowBox(world, box, 0, 2, 1, 0, 4, 4, block13, block13, false);
		Block block14 = Blocks.innerBlock;
		fillHollowBox(world, box, 1, 2, 5, 7, 4, 5, block14, block14, false);
		Block block15 = Blocks.innerBlock;
		fillHollowBox(world, box, 8, 2, 1, 8, 4, 4, block15, block15, false);
		Block block16 = Blocks.innerBlock;
		fillHollowBox(world, box, 1, 2, 0, 7, 4, 0, block16, block16, false);
		// Plank insets go into the walls at y 2..3: on z=0 at x 4..6, on x=0 and x=8 at z 2..3,
		// and on z=5 at x 2, 3, 5 and 6.
		placeBlockAt(world, Blocks.plankBlock, 0, 4, 2, 0, box);
		placeBlockAt(world, Blocks.plankBlock, 0, 5, 2, 0, box);
		placeBlockAt(world, Blocks.plankBlock, 0, 6, 2, 0, box);
		placeBlockAt(world, Blocks.plankBlock, 0, 4, 3, 0, box);
		placeBlockAt(world, Blocks.plankBlock, 0, 5, 3, 0, box);
		placeBlockAt(world, Blocks.plankBlock, 0, 6, 3, 0, box);
		placeBlockAt(world, Blocks.plankBlock, 0, 0, 2, 2, box);
		placeBlockAt(world, Blocks.plankBlock, 0, 0, 2, 3, box);
		placeBlockAt(world, Blocks.plankBlock, 0, 0, 3, 2, box);
		placeBlockAt(world, Blocks.plankBlock, 0, 0, 3, 3, box);
		placeBlockAt(world, Blocks.plankBlock, 0, 8, 2, 2, box);
		placeBlockAt(world, Blocks.plankBlock, 0, 8, 2, 3, box);
		placeBlockAt(world, Blocks.plankBlock, 0, 8, 3, 2, box);
		placeBlockAt(world, Blocks.plankBlock, 0, 8, 3, 3, box);
		placeBlockAt(world, Blocks.plankBlock, 0, 2, 2, 5, box);
		placeBlockAt(world, Blocks.plankBlock, 0, 3, 2, 5, box);
		placeBlockAt(world, Blocks.plankBlock, 0, 5, 2, 5, box);
		placeBlockAt(world, Blocks.plankBlock, 0, 6, 2, 5, box);
		Block block17 = Blocks.innerBlock;
		fillHollowBox(world, box, 1, 4, 1, 7, 4, 1, block17, block17, false);
		Block block18 = Blocks.innerBlock;
		fillHollowBox(world, box, 1, 4, 4, 7, 4, 4, block18, block18, false);
		Block block19 = Blocks.trimBlock;
		fillHollowBox(world, box, 1, 3, 4, 7, 3, 4, block19, block19, false);
		// The fence row along z=4 from x=3 to 6 shares one rotated direction, and the block at x=7
		// turns the corner toward z=3.
		placeBlockAt(world, Blocks.innerBlock, 0, 7, 1, 4, box);
		placeBlockAt(world, Blocks.fenceBlock, rotateDirection(
				Blocks.fenceBlock, 0), 7, 1, 3, box);
		int directionC = rotateDirection(Blocks.fenceBlock, 3);
		placeBlockAt(world, Blocks.fenceBlock, directionC, 6, 1, 4, box);
		placeBlockAt(world, Blocks.fenceBlock, directionC, 5, 1, 4, box);
		placeBlockAt(world, Blocks.fenceBlock, directionC, 4, 1, 4, box);
		placeBlockAt(world, Blocks.fenceBlock, directionC, 3, 1, 4, box);
		// Each torch gets a carpet directly above it, at y=2.
		placeBlockAt(world, Blocks.torchBlock, 0, 6, 1, 3, box);
		placeBlockAt(world, Blocks.carpetBlock, 0, 6, 2, 3, box);
		placeBlockAt(world, Blocks.torchBlock, 0, 4, 1, 3, box);
		placeBlockAt(world, Blocks.carpetBlock, 0, 4, 2, 3, box);
		placeBlockAt(world, Blocks.ironBlock, 0, 7, 1, 1, box);
		placeBlockAt(world, Blocks.stairBlock, 0, 1, 1, 0, box);
		placeBlockAt(world, Blocks.stairBlock, 0, 1, 2, 0, box);
		// This targets (1,1,0), the same position given stairBlock two lines earlier, so it is
		// placed after that stair.
		placeFloorBlock(world, box, 1, 1, 0, rotateDirection(
				Blocks.defaultBlock, 1));
		Block block20;
		Block block21;
		// The gate at (1,0,-1), just outside the z=0 wall, is placed only when that spot is air
		// and the spot below it is not.
		if ((block20 = getBlockAt(world, 1, 0, -1, box)).mapColor == Block2.airColor
				&& (block21 = getBlockAt(world, 1, -1, -1, box)).mapColor != Block2.airColor)
		{
			placeBlockAt(world, Blocks.gateBlock, rotateDirection(
					Blocks.gateBlock, 3), 1, 0, -1, box);
		}

		// The loop variable y supplies z, so every column of the 9 by 6 footprint is filled upward
		// from y=9 and downward from y=-1 with outerBlock.
		for (int y = 0; y < 6; y++)
		{
			for (int x = 0; x < 9; x++)
			{
				fillUpward(world, x, 9, y, box);
				fillDownward(world, Blocks.outerBlock, 0, x, -1, y, box);
			}

		}

		placeQuads(world, box, 2, 1, 2, 1);
		return true;
	}

	public static StructureRoomPiece3 createPiece(ServerListWidget holder,
			List list, Random random, int x, int y, int z, int orientation,
			int componentType)
	{
		BlockBox box;
		// The box is 9 by 9 by 6, oriented by orientation. It returns null when isDeep fails or
		// the box intersects a listed piece, so callers must handle null.
		if (isDeep(box = BlockBox.fromFace(x, y, z, 0, 0, 0,
				9, 9, 6, orientation))
				&& StructurePiece.findIntersecting(list, box) == null)
		{
			return new StructureRoomPiece3(holder, componentType, random, box,
					orientation);
		} else
		{
			return null;
		}
	}
}
