/*
 * Builds a 7 by 9 structure piece: a shell over a framed floor with two accent strips split by a
 * water channel, and a row of palette blocks above each strip. On its first generate call the
 * piece is moved to the local average ground height. The constructor picks the two palettes at
 * random, and NBT saving keeps them across reloads. createRoom builds a piece only when its box
 * passes isDeep and overlaps no listed piece.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class GeneratedRoomPiece extends AbstractTerrainLayer {
	private PathPoint2 floorPalette;
	private Block wallPalette;
	private Block ceilingPalette;

	/**
	 * nextInt(5) yields 0 to 4, so paletteA and paletteB each have a 1 in 5 chance and paletteC
	 * has the other 3 in 5.
	 */
	private static Block pickPalette(Random random) {
		switch(random.nextInt(5)) {
			case 0:  return Blocks.paletteA;
			case 1:  return Blocks.paletteB;
			default: return Blocks.paletteC;
		}
	}

	@Override
	public final void writeToNbt(NbtCompound il) {
		super.writeToNbt(il);
		// Only the ceiling and wall palettes are stored, by registry name, under the same keys
		// readFromNbt reads back.
		il.putString(ConstantStringTable.stringTable[699], Block.blockRegistry.nameOf(ceilingPalette));
		il.putString(ConstantStringTable.stringTable[700], Block.blockRegistry.nameOf(wallPalette));
	}
	@Override
	public final void readFromNbt(NbtCompound il) {
		super.readFromNbt(il);
		ceilingPalette = Block.getBlockByName(il.getString(ConstantStringTable.stringTable[699]));
		wallPalette = Block.getBlockByName(il.getString(ConstantStringTable.stringTable[700]));
	}

	public GeneratedRoomPiece() {}

	public GeneratedRoomPiece(ServerListWidget parent, int depth, Random random, BlockBox box, int orientation) {
		super(parent, depth);
		this.orientation = orientation;
		this.boundingBox = box;
		this.ceilingPalette = pickPalette(random);
		this.wallPalette = pickPalette(random);
	}

	@Override
	public final boolean generate(World world, Random random, BlockBox box) {
		// A negative maxLevel means the height is not yet fixed; average 64 with maxY 70 moves the
		// box by 64 - 70 + 3 = -3, putting its top at 67.
		if(this.maxLevel < 0) {
			this.maxLevel = this.averageHeight(world, box);
			// A height that is still negative ends generation here, yet it reports success.
			if(this.maxLevel < 0) return true;
			this.boundingBox.move(0, this.maxLevel - this.boundingBox.maxY + 4 - 1, 0);
		}

		fillHollowBox(world, box, 0, 1, 0, 6, 4, 8,
				Blocks.baseBlock, Blocks.baseBlock, false);

		fillHollowBox(world, box, 1, 0, 1, 2, 0, 7, Blocks.accentBlock, Blocks.accentBlock, false);
		fillHollowBox(world, box, 4, 0, 1, 5, 0, 7, Blocks.accentBlock,  Blocks.accentBlock, false);

		// border of the floor layer
		fillHollowBox(world, box, 0, 0, 0, 0, 0, 8, Blocks.frameBlock,  Blocks.frameBlock, false);
		fillHollowBox(world, box, 6, 0, 0, 6, 0, 8, Blocks.frameBlock,  Blocks.frameBlock, false);
		fillHollowBox(world, box, 1, 0, 0, 5, 0, 0, Blocks.frameBlock,  Blocks.frameBlock, false);
		fillHollowBox(world, box, 1, 0, 8, 5, 0, 8, Blocks.frameBlock,  Blocks.frameBlock, false);

		// Column x=3 becomes water between the accent strips at x 1–2 and x 4–5.
		fillHollowBox(world, box, 3, 0, 1, 3, 0, 7, Blocks.water, Blocks.water, false);

		// For each z from 1 to 7, the four strip columns get a palette block at y 1 with a random
		// 2–7 argument.
		for(int level = 1; level <= 7; ++level) {
			this.placeBlockAt(world, this.ceilingPalette, MathHelper.randomRangeInt(random, 2, 7), 1, 1, level, box);
			this.placeBlockAt(world, this.ceilingPalette, MathHelper.randomRangeInt(random, 2, 7), 2, 1, level, box);
			this.placeBlockAt(world, this.wallPalette,  MathHelper.randomRangeInt(random, 2, 7), 4, 1, level, box);
			this.placeBlockAt(world, this.wallPalette,  MathHelper.randomRangeInt(random, 2, 7), 5, 1, level, box);
		}

		// Every column of the 7 by 9 footprint is filled upward from y 4 and gets wheat downward
		// from y -1.
		for(int level = 0; level < 9; ++level) {
			for(int depthStep = 0; depthStep < 7; ++depthStep) {
				this.fillUpward(world, depthStep, 4, level, box);
				this.fillDownward(world, Blocks.wheat, 0, depthStep, -1, level, box);
			}
		}

		return true;
	}

	public static GeneratedRoomPiece createRoom(ServerListWidget parent, List list, Random random,
	                                               int x, int y, int z, int orientation, int depth) {
		BlockBox box = BlockBox.fromFace(x, y, z, 0, 0, 0, 7, 4, 9, orientation);
		// Returning null adds no piece when the box fails isDeep or overlaps a piece already in
		// the list.
		return isDeep(box) && StructurePiece.findIntersecting(list, box) == null
				? new GeneratedRoomPiece(parent, depth, random, box, orientation) : null;
	}
}
