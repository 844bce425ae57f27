/*
 * Acts as a wooden block (hardness 2, grass step sound) whose destruction by a player sets bit 8
 * in the metadata of every block within four blocks in each direction whose map color equals
 * Block2.LEAVES_MAP_COLOR, but only if the surrounding area is loaded. Drop logic returns one item
 * built from Actor.wrap of this block. Metadata and variant numbers are mapped onto the boxes and
 * cubes arrays by modulo, so both arrays must be filled and non-empty before either lookup is
 * called.
 */
package unnamed;

import java.util.Random;

public abstract class BaseEntityModel extends FacingBlock
{
    private Layers navigator;
    private ModelAnimator animator;

    public FloatStatsProvider[] cubes;
    public FloatStatsProvider[] boxes;
    private ModelPose headPose;
    private AbstractSlotGrid bodyPose;

    public BaseEntityModel()
    {
        super(Block2.wood);
        parent = Opcode.nullOpcode;
        setHardness(2.0F);
        setStepSound(grassTexture);
    }

    @Override
    public final void onPlayerDestroy(World world, int x, int y, int z, Block block, int aux)
    {
        // The loaded check spans five blocks each way while the loops scan four, so every visited
        // position lies inside the checked area.
        int radius = 5;
        if (world.isAreaLoaded(x - radius, y - radius, z - radius, x + radius, y + radius, z + radius))
        {
            for (int dx = -4; dx <= 4; ++dx)
            {
                for (int dy = -4; dy <= 4; ++dy)
                {
                    for (int dz = -4; dz <= 4; ++dz)
                    {
                        Block neighbor;
                        if ((neighbor = world.getBlockState(x + dx, y + dy, z + dz)).mapColor == Block2.LEAVES_MAP_COLOR)
                        {
                            int metadata = world.getBlockMetadata(x + dx, y + dy, z + dz);
                            // set bit 8 on nearby blocks of that material that do not have it yet
                            if ((metadata & 8) == 0)
                            {
                                // OR-ing keeps the existing bits, e.g. metadata 2 becomes 10; the
                                // test above skips blocks already carrying bit 8, so no redundant
                                // writes happen.
                                world.setBlockWithFlags(x + dx, y + dy, z + dz, metadata | 8, 4);
                            }
                        }
                    }
                }
            }
        }
    }

    public static int getTypeBits(int metadata)
    {
        // Keeps only the low two bits, so bit 8 set on destroy is ignored: 10 & 3 gives 2.
        return metadata & 3;
    }

    @Override
    public final int getQuantityDropped(Random random)
    {
        return 1;
    }

    @Override
    public final Actor getItemDropped(int data, Random rand, int fortune)
    {
        return Actor.wrap(this);
    }

    @Override
    public final FloatStatsProvider createStateFromMeta(int meta)
    {
        // Wraps meta into the array, e.g. meta 5 with 4 boxes picks index 1; an empty array throws
        // ArithmeticException and a negative meta gives a negative index.
        return boxes[meta % boxes.length];
    }

    @Override
    public final FloatStatsProvider getVariantState(int variant)
    {
        return cubes[variant % cubes.length];
    }

}
