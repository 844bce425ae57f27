/*
 * Builds a 13 by 4 by 9 farm plot: four two-block-wide farmland strips inside a log frame, split
 * alternately by water channels and a middle log row, each strip planted with its own crop picked
 * at construction. create checks the placement before building a piece, and generate then lays the
 * plot out, fixing its height on its first call. The four crop blocks are saved to and loaded from
 * NBT by registry name, so a reloaded piece plants the same crops.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class StructureRoomPiece2
extends AbstractTerrainLayer {

	private Block leftWallBlock;

	private Block rightWallBlock;

	private Block floorBlock;

	private Block ceilingBlock;

	/**
	 * Leaves all four crop blocks null until readFromNbt fills them.
	 */
	public StructureRoomPiece2() {
	}

	public StructureRoomPiece2(ServerListWidget widget, int i, Random random, BlockBox crop, int orientation2) {
		super(widget, i);
		this.orientation = orientation2;
		this.boundingBox = crop;
		// Four draws in a fixed order, one per strip: x 1-2, 4-5, 7-8 and 10-11 in generate.
		this.leftWallBlock = StructureRoomPiece2.randomBlockType(random);
		this.rightWallBlock = StructureRoomPiece2.randomBlockType(random);
		this.floorBlock = StructureRoomPiece2.randomBlockType(random);
		this.ceilingBlock = StructureRoomPiece2.randomBlockType(random);
	}

	/**
	 * Loads the four blocks by registry name from the same keys that writeToNbt stores them
	 * under.
	 */
	@Override
	public final void readFromNbt(NbtCompound nbt) {
		super.readFromNbt(nbt);
		this.leftWallBlock = Block.getBlockByName(nbt.getString(FallbackStrings.stringTable[699]));
		this.rightWallBlock = Block.getBlockByName(nbt.getString(FallbackStrings.stringTable[700]));
		this.floorBlock = Block.getBlockByName(nbt.getString(LangKeys.stringTable[97]));
		this.ceilingBlock = Block.getBlockByName(nbt.getString(ApiStrings.strings[271]));
	}

	/**
	 * Keys must match readFromNbt's exactly, or a reloaded piece gets its blocks from a missing
	 * key.
	 */
	@Override
	public final void writeToNbt(NbtCompound nbt) {
		super.writeToNbt(nbt);
		nbt.putString(FallbackStrings.stringTable[699], Block.blockRegistry.nameOf(this.leftWallBlock));
		nbt.putString(FallbackStrings.stringTable[700], Block.blockRegistry.nameOf(this.rightWallBlock));
		nbt.putString(LangKeys.stringTable[97], Block.blockRegistry.nameOf(this.floorBlock));
		nbt.putString(ApiStrings.strings[271], Block.blockRegistry.nameOf(this.ceilingBlock));
	}

	public static StructureRoomPiece2 create(ServerListWidget widget, List list, Random random, int xOffset, int yOffset, int zOffset, int orientation, int i) {
		// Box is 13 wide, 4 high and 9 deep at the given offset, turned to the orientation.
		BlockBox cropArea = BlockBox.fromFace(xOffset, yOffset, zOffset, 0, 0, 0, 13, 4, 9, orientation);
		// Null tells the caller nothing was placed: either the isDeep check fails or the box
		// overlaps a piece already in the list.
		if (StructureRoomPiece2.isDeep(cropArea) && StructurePiece.findIntersecting(list, cropArea) == null) {
			return new StructureRoomPiece2(widget, i, random, cropArea, orientation);
		}
		return null;
	}

	@Override
	public final boolean generate(World world, Random random, BlockBox crop) {
		Block block;
		if (this.maxLevel < 0) {
			// Height is worked out once, then the box is moved so maxY becomes maxLevel + 3; with
			// maxLevel 64 and maxY 70, the move is 64 - 70 + 3 = -3.
			this.maxLevel = this.averageHeight(world, crop);
			// A negative average places nothing but still reports success, and since maxLevel
			// stays negative the next call tries again.
			if (this.maxLevel < 0) {
				return true;
			}
			// shift the piece vertically so that it sits at the averaged ground level
			this.boundingBox.move(0, this.maxLevel - this.boundingBox.maxY + 4 - 1, 0);
		}
		// Clears y 1 to 4 to air first, so old terrain can't block the crops.
		this.fillHollowBox(world, crop, 0, 1, 0, 12, 4, 8, block = Blocks.air, block, false);
		this.fillHollowBox(world, crop, 1, 0, 1, 2, 0, 7, block = Blocks.farmland, block, false);
		this.fillHollowBox(world, crop, 4, 0, 1, 5, 0, 7, block = Blocks.farmland, block, false);
		this.fillHollowBox(world, crop, 7, 0, 1, 8, 0, 7, block = Blocks.farmland, block, false);
		this.fillHollowBox(world, crop, 10, 0, 1, 11, 0, 7, block = Blocks.farmland, block, false);
		this.fillHollowBox(world, crop, 0, 0, 0, 0, 0, 8, block = Blocks.log, block, false);
		this.fillHollowBox(world, crop, 6, 0, 0, 6, 0, 8, block = Blocks.log, block, false);
		this.fillHollowBox(world, crop, 12, 0, 0, 12, 0, 8, block = Blocks.log, block, false);
		this.fillHollowBox(world, crop, 1, 0, 0, 11, 0, 0, block = Blocks.log, block, false);
		this.fillHollowBox(world, crop, 1, 0, 8, 11, 0, 8, block = Blocks.log, block, false);
		// Water at x 3 and 9 lies between the outer and inner farmland strips, and the x 6 log row
		// splits the two inner strips.
		this.fillHollowBox(world, crop, 3, 0, 1, 3, 0, 7, block = Blocks.water, block, false);
		this.fillHollowBox(world, crop, 9, 0, 1, 9, 0, 7, block = Blocks.water, block, false);
		int z = 1;
		while (z <= 7) {
			// Each crop gets random metadata from randomRangeInt(random, 2, 7), one draw per
			// block, so a strip's blocks differ.
			this.placeBlockAt(world, this.leftWallBlock, MathHelper.randomRangeInt(random, 2, 7), 1, 1, z, crop);
			this.placeBlockAt(world, this.leftWallBlock, MathHelper.randomRangeInt(random, 2, 7), 2, 1, z, crop);
			this.placeBlockAt(world, this.rightWallBlock, MathHelper.randomRangeInt(random, 2, 7), 4, 1, z, crop);
			this.placeBlockAt(world, this.rightWallBlock, MathHelper.randomRangeInt(random, 2, 7), 5, 1, z, crop);
			this.placeBlockAt(world, this.floorBlock, MathHelper.randomRangeInt(random, 2, 7), 7, 1, z, crop);
			this.placeBlockAt(world, this.floorBlock, MathHelper.randomRangeInt(random, 2, 7), 8, 1, z, crop);
			this.placeBlockAt(world, this.ceilingBlock, MathHelper.randomRangeInt(random, 2, 7), 10, 1, z, crop);
			this.placeBlockAt(world, this.ceilingBlock, MathHelper.randomRangeInt(random, 2, 7), 11, 1, z, crop);
			++z;
		}
		z = 0;
		while (z < 9) {
			int x = 0;
			while (x < 13) {
				// For each of the 13 by 9 columns, fillUpward runs from y 4 and dirt is filled
				// down from y -1 under the floor.
				this.fillUpward(world, x, 4, z, crop);
				this.fillDownward(world, Blocks.dirt, 0, x, -1, z, crop);
				++x;
			}
			++z;
		}
		return true;
	}

	private static Block randomBlockType(Random random) {
		// Values 0 and 1 give carrots and potatoes; 2, 3 and 4 fall through to wheat, so wheat
		// comes up three times in five.
		switch (random.nextInt(5)) {
			case 0: {
				return Blocks.carrots;
			}
			case 1: {
				return Blocks.potatoes;
			}
		}
		return Blocks.wheat;
	}
}
