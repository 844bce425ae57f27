package unnamed;

import java.util.List;
import java.util.Random;

public class MobTypeB extends VillageComponent

{

    private CaptureState layout;

    @Override
    public final boolean generate(World world, Random random, BlockBox bb)

    {

        // Order matters: the corner pillars after the cleared space overwrite its corners. Layers
        // are wall at y 0 to 1, air at y 2 to 5, and a wall roof at y 6.
        fillHollowBox(world, bb, 0, 0, 0, 4, 1, 4, Blocks.wall, Blocks.wall, false);

        fillHollowBox(world, bb, 0, 2, 0, 4, 5, 4, Blocks.air, Blocks.air, false);

        fillHollowBox(world, bb, 0, 2, 0, 0, 5, 0, Blocks.wall, Blocks.wall, false);

        fillHollowBox(world, bb, 4, 2, 0, 4, 5, 0, Blocks.wall, Blocks.wall, false);

        fillHollowBox(world, bb, 0, 2, 4, 0, 5, 4, Blocks.wall, Blocks.wall, false);

        fillHollowBox(world, bb, 4, 2, 4, 4, 5, 4, Blocks.wall, Blocks.wall, false);

        fillHollowBox(world, bb, 0, 6, 0, 4, 6, 4, Blocks.wall, Blocks.wall, false);

        // Lays a 5 by 5 wall layer one block below the piece's base.
        for (int i = 0; i <= 4; i++)

        {

            for (int j = 0; j <= 4; j++)

            {

                placeBlockAt(world, Blocks.wall, 0, i, -1, j, bb);

            }

        }

        return true;

    }

    @Override
    public final void addChildren(StructurePiece par1StructureComponent, List par2List, Random par3Random)

    {

        // Offers further pieces on the west, north and south sides.
        placeWest((MapGenerator) par1StructureComponent, par2List, par3Random, 1, 0, true);

        placeNorth((MapGenerator) par1StructureComponent, par2List, par3Random, 0, 1, true);

        placeEast((MapGenerator) par1StructureComponent, par2List, par3Random, 0, 1, true);

    }

    public MobTypeB()

    {

    }

    public MobTypeB(int i, Random random, BlockBox structureboundingbox, int j)

    {

        super(i);

        orientation = j;

        boundingBox = structureboundingbox;

    }

    public static MobTypeB createPiece(List list, Random random, int i, int j, int k, int l, int i1)

    {

        // Builds a 5 wide, 7 high, 5 deep box shifted one block along x, turned by the given
        // orientation.
        BlockBox structureboundingbox = BlockBox.fromFace(i, j, k, -1, 0, 0, 5, 7, 5, l);

        // Returns null unless isOversized accepts the box and no existing piece intersects it.
        if (!isOversized(structureboundingbox) || StructurePiece.findIntersecting(list, structureboundingbox) != null)

        {

            return null;

        }

        else

        {

            return new MobTypeB(i1, random, structureboundingbox, l);

        }

    }

}
