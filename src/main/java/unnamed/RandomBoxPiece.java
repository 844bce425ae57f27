/*
 * A structure piece whose box gets one of four random horizontal orientations and is then dropped
 * once onto the average ground height beneath it. averageCost caches that height, with -1 meaning
 * not yet found. evaluatePlacement fills it and shifts the box, and the NBT methods store it with
 * the extents, so a reloaded piece that already has a height is not moved again.
 */
package unnamed;

import java.util.Random;

public abstract class RandomBoxPiece extends StructurePiece {

	private RoomPiece layer;
	private LayerBlock palette;
	private int extentY;
	public int extentX;
	private StateHolder anchor;
	public int extentZ;
	private int averageCost = -1;

	public RandomBoxPiece(Random random, int minX, int minY, int minZ, int extentX,
			int extentY, int extentZ) {
		super(0);
		this.extentX = extentX;
		this.extentY = extentY;
		this.extentZ = extentZ;
		// Randomly choose a 90 degree horizontal orientation (0, 1, 2, or 3).
		this.orientation = random.nextInt(4);
		switch (this.orientation)
		{
		// Orientations 0 and 2 keep extentX along X, while 1 and 3 swap X and Z; extentX 7 and
		// extentZ 5 at minX 0 then span X 0 to 4 and Z 0 to 6.
		case 0:
		case 2:
			this.boundingBox = new BlockBox(minX, minY, minZ, minX + extentX - 1, minY + extentY - 1, minZ
					+ extentZ - 1);
			break;
		default:
			this.boundingBox = new BlockBox(minX, minY, minZ, minX + extentZ - 1, minY + extentY - 1, minZ
					+ extentX - 1);
		}
	}
	
	public RandomBoxPiece()
	{
	}

	/**
	 * Moves the box to the average ground height of the columns that lie
	 * inside the given bounds. Returns false if none does; once a height has
	 * been found it is kept.
	 */
	public final boolean evaluatePlacement(World world, BlockBox boundsIn, int yIn) {
		int cost = 0;
		int length = 0;
		if(this.averageCost >= 0) {
			return true;
		}
		for (int i = this.boundingBox.minZ; i <= this.boundingBox.maxZ; ++i) {
			for (int j = this.boundingBox.minX; j <= this.boundingBox.maxX; ++j) {
				// With Y fixed at 64, only columns whose point at that height lies in boundsIn are
				// counted.
				if (!boundsIn.contains(j, 64, i)) 
					continue;

				// Columns lower than sea level count as sea level, so the average never falls
				// below it.
				cost += Math.max(world.getHeightValue(j, i),
						world.provider.getSeaLevel());
				++length;
			}
		}
		if(length == 0) {
			return false;
		}

		// Integer division truncates, so heights 70 and 73 give 71, and minY is then moved to that
		// value.
		this.averageCost = cost / length;
		this.boundingBox.move(0, this.averageCost - this.boundingBox.minY, 0);
		return true;
	}

	@Override
	public void readFromNbt(NbtCompound tagCompound) {
		this.extentX = tagCompound.getInt(ElementStrings.strings[980]);
		this.extentY = tagCompound.getInt(ElementStrings.strings[981]);
		this.extentZ = tagCompound.getInt(ElementStrings.strings[982]);
		this.averageCost = tagCompound.getInt(AttributeStrings.strings[809]);
	}

	@Override
	public void writeToNbt(NbtCompound tagCompound) {
		tagCompound.setInt(ElementStrings.strings[980], this.extentX);
		tagCompound.setInt(ElementStrings.strings[981], this.extentY);
		tagCompound.setInt(ElementStrings.strings[982], this.extentZ);
		tagCompound.setInt(AttributeStrings.strings[809], this.averageCost);
	}
}
