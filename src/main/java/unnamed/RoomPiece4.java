/*
 * Builds a straight stone-brick tunnel piece. Its length along the facing axis is taken from the
 * bounding box at construction, saved to and restored from NBT, and sets how many slices generate
 * lays. createBounds returns a box only when a full-depth probe hits an existing piece at the same
 * base height, and then trims the depth until the probe clears it.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class RoomPiece4 extends GeneratedPiece
{
	private RecordItem settings;
	private int chainLength;
	private StubIterator2 rotation;
	private Direction2 facing;

	public RoomPiece4(int type, Random random, BlockBox box, int direction)
	{
		super(type);
		orientation = direction;
		boundingBox = box;
		// Directions 0 and 2 run along Z and all others along X. For example, direction 1 with a
		// box 7 blocks long in X gives a length of 7.
		chainLength = (direction != 2 && direction != 0 ? box.getXSize() : box.getZSize());
	}

	@Override
	public final void writeToNbt(NbtCompound nbt)
	{
		super.writeToNbt(nbt);
		// Must use the same key as readFromNbt so a saved length loads back unchanged.
		nbt.setInt(LangKeys.stringTable[402], chainLength);
	}

	@Override
	public final void readFromNbt(NbtCompound nbt)
	{
		super.readFromNbt(nbt);
		chainLength = nbt.getInt(LangKeys.stringTable[402]);
	}

	/**
	 * Leaves chainLength at 0 until readFromNbt fills it, and with 0 the generate loop places
	 * nothing.
	 */
	public RoomPiece4()
	{
	}

	@Override
	public final boolean generate(World world, Random random, BlockBox box)
	{
		if (isTouchingSolid(world, box))
		{
			// No block is placed when this check fails, and the false result reports that.
			return false;
		}
		else
		{
			// Each step along the length lays one 5x5 slice: a ring of stone bricks around a 3x3
			// core of air.
			for (int z = 0; z < chainLength; ++z)
			{
				placeBlockAt(world, Blocks.stoneBrick, 0, 0, 0, z, box);
				placeBlockAt(world, Blocks.stoneBrick, 0, 1, 0, z, box);
				placeBlockAt(world, Blocks.stoneBrick, 0, 2, 0, z, box);
				placeBlockAt(world, Blocks.stoneBrick, 0, 3, 0, z, box);
				placeBlockAt(world, Blocks.stoneBrick, 0, 4, 0, z, box);

				for (int y = 1; y <= 3; ++y)
				{
					placeBlockAt(world, Blocks.stoneBrick, 0, 0, y, z, box);
					placeBlockAt(world, Blocks.air, 0, 1, y, z, box);
					placeBlockAt(world, Blocks.air, 0, 2, y, z, box);
					placeBlockAt(world, Blocks.air, 0, 3, y, z, box);
					placeBlockAt(world, Blocks.stoneBrick, 0, 4, y, z, box);
				}

				placeBlockAt(world, Blocks.stoneBrick, 0, 0, 4, z, box);
				placeBlockAt(world, Blocks.stoneBrick, 0, 1, 4, z, box);
				placeBlockAt(world, Blocks.stoneBrick, 0, 2, 4, z, box);
				placeBlockAt(world, Blocks.stoneBrick, 0, 3, 4, z, box);
				placeBlockAt(world, Blocks.stoneBrick, 0, 4, 4, z, box);
			}

			return true;
		}
	}

	public static BlockBox createBounds(List pieces, int x, int y, int z, int direction)
	{
		StructurePiece piece;
		// The probe box is 5 wide, 5 tall and 4 deep, and starts one block below and to the side
		// of (x, y, z).
		BlockBox box = BlockBox.fromFace(x, y, z, -1, -1, 0, 5, 5, 4, direction);
		if ((piece = StructurePiece.findIntersecting(pieces, box)) == null)
		{
			return null;
		}
		else if (piece.boundingBox.minY == box.minY)
		{
			// shorten the piece until it no longer overlaps the intersecting one
			for (int length = 3; length > 0; --length)
			{
				// Each probe is one block shorter than the box returned. Length 3 probes depth 2
				// and, if that is clear, returns depth 3. The last pass probes depth 0 and returns
				// depth 1.
				box = BlockBox.fromFace(x, y, z, -1, -1, 0, 5, 5, length - 1, direction);
				if (!piece.boundingBox.intersects(box))
				{
					return BlockBox.fromFace(x, y, z, -1, -1, 0, 5, 5, length, direction);
				}
			}

			return null;
		}
		else
		{
			// An intersecting piece with a different base height gives no box.
			return null;
		}
	}
}
