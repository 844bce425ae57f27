/*
 * Builds a 5 by 10 by 19 nether brick piece. createPiece returns one only when isOkBox accepts the
 * box and no listed piece intersects it, and the constructor records facing as orientation and
 * keeps the box. addChildren hands the start piece on to setPosition. generate lays solid brick at
 * both ends, a y 3..4 deck joining them, air above with brick rims, and fence posts, and always
 * returns true.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class VillageHouse extends VillageComponent
{

    public VillageHouse()
    {
    }

    public static VillageHouse createPiece(List pieces, Random random, int x, int y, int z, int facing, int componentType)
    {
        // Size 5, 10, 19 covers the local ranges generate draws in: x 0..4, z 0..18, and y up to
        // 7.
        BlockBox blockbox = BlockBox.fromFace(x, y, z, -1, -3, 0, 5, 10, 19, facing);
        if(isOkBox(blockbox) && StructurePiece.findIntersecting(pieces, blockbox) == null)
            return new VillageHouse(componentType, random, blockbox, facing);
        else
            return null;
    }

    @Override
	public final void addChildren(StructurePiece start, List pieces, Random random)
    {
        // The start piece is cast to MapGenerator, so any other type throws ClassCastException; 1,
        // 3 and false are passed on unchanged.
        setPosition((MapGenerator)start, pieces, random, 1, 3, false);
    }

    @Override
	public final boolean generate(World world, Random random, BlockBox box)
    {
        // Local coordinates run x 0..4 and z 0..18. The nether brick fills come before the fences.
        fillHollowBox(world, box, 0, 3, 0, 4, 4, 18, Blocks.netherBrick, Blocks.netherBrick, false);
        // Air clears x 1..3, y 5..7 along the whole length, between the rims the next two fills
        // set at x 0 and x 4 on y 5.
        fillHollowBox(world, box, 1, 5, 0, 3, 7, 18, Blocks.air, Blocks.air, false);
        fillHollowBox(world, box, 0, 5, 0, 0, 5, 18, Blocks.netherBrick, Blocks.netherBrick, false);
        fillHollowBox(world, box, 4, 5, 0, 4, 5, 18, Blocks.netherBrick, Blocks.netherBrick, false);
        // Layer y 2 is filled only for z 0..5 and 13..18, and y 0..1 only for z 0..3 and 15..18,
        // so at z 9 the only brick below y 5 is the y 3..4 deck.
        fillHollowBox(world, box, 0, 2, 0, 4, 2, 5, Blocks.netherBrick, Blocks.netherBrick, false);
        fillHollowBox(world, box, 0, 2, 13, 4, 2, 18, Blocks.netherBrick, Blocks.netherBrick, false);
        fillHollowBox(world, box, 0, 0, 0, 4, 1, 3, Blocks.netherBrick, Blocks.netherBrick, false);
        fillHollowBox(world, box, 0, 0, 15, 4, 1, 18, Blocks.netherBrick, Blocks.netherBrick, false);
        // Puts nether brick at y -1 under both ends. j = 0..2 gives z 0..2 and 18 - j = 18, 17, 16.
        for(int i = 0; i <= 4; i++)
            for(int j = 0; j <= 2; j++)
            {
                placeFloorBlock(world, Blocks.netherBrick, 0, i, -1, j, box);
                placeFloorBlock(world, Blocks.netherBrick, 0, i, -1, 18 - j, box);
            }

        // Fences stand in both sides. At z 1 and 17 they reach from y 1 to 4; at z 4 and 14 from y 3
        // to 4.
        fillHollowBox(world, box, 0, 1, 1, 0, 4, 1, Blocks.netherBrickFence, Blocks.netherBrickFence, false);
        fillHollowBox(world, box, 0, 3, 4, 0, 4, 4, Blocks.netherBrickFence, Blocks.netherBrickFence, false);
        fillHollowBox(world, box, 0, 3, 14, 0, 4, 14, Blocks.netherBrickFence, Blocks.netherBrickFence, false);
        fillHollowBox(world, box, 0, 1, 17, 0, 4, 17, Blocks.netherBrickFence, Blocks.netherBrickFence, false);
        fillHollowBox(world, box, 4, 1, 1, 4, 4, 1, Blocks.netherBrickFence, Blocks.netherBrickFence, false);
        fillHollowBox(world, box, 4, 3, 4, 4, 4, 4, Blocks.netherBrickFence, Blocks.netherBrickFence, false);
        fillHollowBox(world, box, 4, 3, 14, 4, 4, 14, Blocks.netherBrickFence, Blocks.netherBrickFence, false);
        fillHollowBox(world, box, 4, 1, 17, 4, 4, 17, Blocks.netherBrickFence, Blocks.netherBrickFence, false);
        return true;
    }

    public VillageHouse(int componentType, Random random, BlockBox box, int facing)
    {
        super(componentType);
        orientation = facing;
        boundingBox = box;
    }

    private BufferHolder floorBlock;
    private WallBlockSet wallBlock;
    private PoisonSpiderRenderer doorway;
    private NodeTickHandler chestPlacer;
    private ViewState lootTable;
}
