/*
 * Crop block whose metadata 0 to 7 is its growth stage, with 7 meaning fully grown. Random ticks
 * raise the stage by one when the light is bright enough. The chance depends on farmland in the
 * 3x3 area below and drops when the same crop crowds it. The spawn path jumps the stage ahead at
 * once, capped at 7. Drops, pick result and icons are all chosen from the stage.
 */
package unnamed;

import java.util.Random;

public class CropBlock3 extends PlantBlock
    implements FeatureGenerator
{

    public CropBlock3()
    {
        isBlockContainer = true;
        // A full-width box a quarter of a block tall.
        setBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.25F, 1.0F);
        parent = null;
        this.setHardness(0.0F);
        setStepSound(grassTexture);
        awaitingResult = false;
    }

    @Override
    public void dropWithChance(World world, int i, int j, int k, int l, float f, int i1)
    {
        // The superclass always gets 0 as the last argument; i1 only adds extra seed rolls below.
        super.dropWithChance(world, i, j, k, l, f, 0);
        if(world.isClientSide)
        {
            return;
        }
        // Only a fully grown crop rolls for extra seeds: 3 + i1 tries. With l = 7, each try
        // succeeds for 8 of the 15 values nextInt(15) can return.
        if(l >= 7)
        {
            int i2 = 3 + i1;
            for(int j2 = 0; j2 < i2; j2++)
            {
                if(world.rand.nextInt(15) <= l)
                {
                    spawnAsEntity(world, i, j, k, new ItemStack2(getSeedItem(), 1, 0));
                }
            }

        }
    }

    public Actor getSeedItem()
    {
        return SymbolRegistry.wheatSeeds;
    }

    public Actor getCropItem()
    {
        return SymbolRegistry.wheat;
    }

    @Override
    public final Actor getItemDropped(int i, Random random, int j)
    {
        // Stage 7 drops the crop item, and any lower stage drops seeds.
        return i != 7 ? getSeedItem() : getCropItem();
    }

    @Override
    public final void updateTick(World world, int i, int j, int k, Random random)
    {
        super.updateTick(world, i, j, k, random);
        // Growth needs a light value of at least 9 in the block above.
        if(world.getLightValue(i, j + 1, k) < 9)
        {
            return;
        }
        int l = world.getBlockMetadata(i, j, k);
        if(l < 7)
        {
            int i1 = k;
            int j1 = j;
            int k1 = i;
            World world1 = world;
            float f = 1.0F;
            Block block = world1.getBlockState(k1, j1, i1 - 1);
            Block block1 = world1.getBlockState(k1, j1, i1 + 1);
            Block block2 = world1.getBlockState(k1 - 1, j1, i1);
            Block block3 = world1.getBlockState(k1 + 1, j1, i1);
            Block block4 = world1.getBlockState(k1 - 1, j1, i1 - 1);
            Block block5 = world1.getBlockState(k1 + 1, j1, i1 - 1);
            Block block6 = world1.getBlockState(k1 + 1, j1, i1 + 1);
            Block block7 = world1.getBlockState(k1 - 1, j1, i1 + 1);
            // flag means a matching crop sits on the x axis, flag1 on the z axis, and flag2 on any
            // diagonal.
            boolean flag = block2 == this || block3 == this;
            boolean flag1 = block == this || block1 == this;
            boolean flag2 = block4 == this || block5 == this || block6 == this || block7 == this;
            // farmland below, especially moist farmland, raises the growth chance
            for(int l1 = k1 - 1; l1 <= k1 + 1; l1++)
            {
                for(int i2 = i1 - 1; i2 <= i1 + 1; i2++)
                {
                    float f1 = 0.0F;
                    if(world1.getBlockState(l1, j1 - 1, i2) == Blocks.farmland)
                    {
                        f1 = 1.0F;
                        if(world1.getBlockMetadata(l1, j1 - 1, i2) > 0)
                        {
                            f1 = 3F;
                        }
                    }
                    // The centre farmland counts in full, while each of the eight neighbours
                    // counts a quarter. Nine moist tiles give 1 + 3 + 8 * 0.75 = 7.
                    if(l1 != k1 || i2 != i1)
                    {
                        f1 /= 4F;
                    }
                    f += f1;
                }

            }

            // crowding by the same crop halves the growth chance
            if(flag2 || flag && flag1)
            {
                f /= 2.0F;
            }
            // With f = 7, 25/7 truncates to 3, so nextInt(4) gives a 1 in 4 chance. With no
            // farmland f = 1, giving nextInt(26).
            if(random.nextInt((int)(25F / f) + 1) == 0)
            {
                l++;
                world.setBlockWithFlags(i, j, k, l, 2);
            }
        }
    }

    @Override
    public final int getTickRate()
    {
        return 6;
    }

    @Override
    public final Actor getPickBlock(World world, int i, int j, int k)
    {
        return getSeedItem();
    }

    @Override
    public final boolean canGrowOn(Block block)
    {
        return block == Blocks.farmland;
    }

    @Override
    public void registerBlockIcons(LayerResolver layerResolver)
    {
        // One icon per growth stage 0 to 7, each named from the icon name, a table string and the
        // stage number.
        icons = new FloatStatsProvider[8];
        for(int i = 0; i < icons.length; i++)
        {
            icons[i] = layerResolver.resolveByName((new StringBuilder(getIconName())).append(StringTable2.strings[399]).append(i).toString());
        }

    }

    @Override
    public FloatStatsProvider getIcon(int i, int j)
    {
        // Out-of-range metadata falls back to the fully grown icon instead of indexing outside the
        // array.
        if(j < 0 || j > 7)
        {
            j = 7;
        }
        return icons[j];
    }

    @Override
    public final void spawn(World world, Random random, int i, int j, int k)
    {
        int l = world.getBlockMetadata(i, j, k);
        l += MathHelper.randomRangeInt(world.rand, 2, 5);
        // Clamps so the stage never passes fully grown.
        if(l > 7)
        {
            l = 7;
        }
        world.setBlockWithFlags(i, j, k, l, 2);
    }

    @Override
    public final int getQuantityDropped(Random random)
    {
        return 1;
    }

    @Override
    public final boolean canSpawnAt(World world, int i, int j, int k)
    {
        // Spawning applies only while the crop is still growing.
        return world.getBlockMetadata(i, j, k) != 7;
    }

    @Override
    public final boolean canSpawn(World baseworld, Random random)
    {
        return true;
    }

    /**
     * Stays null until registerBlockIcons runs, so getIcon must not be called before it.
     */
    private FloatStatsProvider icons[];
}
