/*
 * Describes one fixed-shape village piece: a 7-wide stepped block structure that holds a single
 * configured spawner. createPiece builds a rotated bounding box and returns a piece only if the
 * box passes isOversized and overlaps no existing piece. generate draws the blocks clipped to the
 * given box and places the spawner once. A flag saved to and read back from NBT stops a later call
 * from placing it again.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class StructureRoomPiece extends VillageComponent
{
    /**
     * Set to true as soon as the spawner has been placed, and persisted, so the spawner appears
     * only once.
     */
    private boolean generated;
    private GuiMainMenu lootTable;
    private BlockPicker wallDecorator;
    private ConnectedBlockPlacer wallBlock;
    private CompositeResourceLoader floorBlock;
    private PathNavigator ceilingBlock;

	public StructureRoomPiece()
    {
    	
    }

    /**
     * The flag goes under the key at index 874 after the superclass data; readFromNbt must read
     * the same key.
     */
    @Override
    public final void writeToNbt(NbtCompound tag)
    {
        super.writeToNbt(tag);
        tag.setBoolean(ModeStrings.strings[874], this.generated);
    }

    @Override
    public final void readFromNbt(NbtCompound tag)
    {
        super.readFromNbt(tag);
        this.generated = tag.getBoolean(ModeStrings.strings[874]);
    }

    /**
     * The box is offset -2,0,0 from the origin and sized 7x8x9, rotated by facing; the result is
     * null when either check fails.
     */
    @SuppressWarnings("rawtypes")
	public static StructureRoomPiece createPiece(List pieces, Random random, int x, int y, int z, int facing, int type)
    {
        BlockBox box;

        if (isOversized(box = BlockBox.fromFace(x, y, z, 
        						-2, 0, 0, 7, 8, 9, facing)) && StructurePiece.findIntersecting(pieces, box) == null)
        {
            return new StructureRoomPiece(type, random, box, facing);
        }
        else
        {
            return null;
        }
    }

    @Override
    public final boolean generate(World world, Random rnd, BlockBox box)
    {
    	Block block;
    	block = Blocks.interiorBlock;
        // Interior-block shell spanning local x 0..6, y 2..7, z 0..7.
        fillHollowBox(world, box, 0, 2, 0, 6, 7, 7, block, block, false);
        block = Blocks.foundationBlock;
        fillHollowBox(world, box, 1, 0, 0, 5, 1, 7, block, block, false);
        block = Blocks.foundationBlock;
        // Each foundation layer moves up one y and starts one z further back (y=2 at z=1 up to y=4
        // at z=3), giving a stepped shape.
        fillHollowBox(world, box, 1, 2, 1, 5, 2, 7, block, block, false);
        block = Blocks.foundationBlock;
        fillHollowBox(world, box, 1, 3, 2, 5, 3, 7, block, block, false);
        block = Blocks.foundationBlock;
        fillHollowBox(world, box, 1, 4, 3, 5, 4, 7, block, block, false);
        block = Blocks.foundationBlock;
        fillHollowBox(world, box, 1, 2, 0, 1, 4, 2, block, block, false);
        block = Blocks.foundationBlock;
        fillHollowBox(world, box, 5, 2, 0, 5, 4, 2, block, block, false);
        block = Blocks.foundationBlock;
        fillHollowBox(world, box, 1, 5, 2, 1, 5, 3, block, block, false);
        block = Blocks.foundationBlock;
        fillHollowBox(world, box, 5, 5, 2, 5, 5, 3, block, block, false);
        block = Blocks.foundationBlock;
        fillHollowBox(world, box, 0, 5, 3, 0, 5, 8, block, block, false);
        block = Blocks.foundationBlock;
        fillHollowBox(world, box, 6, 5, 3, 6, 5, 8, block, block, false);
        block = Blocks.foundationBlock;
        fillHollowBox(world, box, 1, 5, 8, 5, 5, 8, block, block, false);
        placeBlockAt(world, Blocks.upperBlock, 0, 1, 6, 3, box);
        placeBlockAt(world, Blocks.upperBlock, 0, 5, 6, 3, box);
        block = Blocks.upperBlock;
        fillHollowBox(world, box, 0, 6, 3, 0, 6, 8, block, block, false);
        block = Blocks.upperBlock;
        fillHollowBox(world, box, 6, 6, 3, 6, 6, 8, block, block, false);
        block = Blocks.upperBlock;
        fillHollowBox(world, box, 1, 6, 8, 5, 7, 8, block, block, false);
        block = Blocks.upperBlock;
        fillHollowBox(world, box, 2, 8, 8, 4, 8, 8, block, block, false);

        // Place the spawner block only once and configure its tile entity
        if (!this.generated)
        {
            // Local point (3,5,5) is mapped to world coordinates through the piece orientation.
            int y = this.offsetY(5);
            int x = this.transformX(3, 5);
            int z = this.transformZ(3, 5);

            // When the spawner position lies outside the region being generated, the flag stays
            // false, so a later call whose box covers that position places it.
            if (box.contains(x, y, z))
            {
                this.generated = true;
                world.setBlock(x, y, z, Blocks.spawnerBlock, 0, 2);
                FileListPanel spawnerTile;

                // The configuration is skipped when the tile entity is missing; otherwise the type
                // name from string index 875 is set on its spawner handler.
                if ((spawnerTile = (FileListPanel)world.getTileEntity(x, y, z)) != null)
                {
                    FileListPanel tileCopy = spawnerTile;
                    MobSpawnerLogic handlerCopy;
                    String type = ConstantStrings.strings[875];
                    MobSpawnerLogic spawner = handlerCopy = spawnerTile.handler;
                    spawner.printed_name_of_type = type;
                }
            }
        }

        // Each of the 7x7 columns gets foundation blocks filled downward from local y = -1.
        for (int i = 0; i <= 6; ++i)
        {
            for (int j = 0; j <= 6; ++j)
            {
                this.fillDownward(world, Blocks.foundationBlock, 0, i, -1, j, box);
            }
        }

        return true;
    }

    /**
     * The type goes to the superclass; the orientation and box decide how local coordinates map to
     * world coordinates in generate.
     */
    public StructureRoomPiece(int type, Random random, BlockBox box, int facing)
    {
        super(type);
        this.orientation = facing;
        this.boundingBox = box;
    }
}
