package unnamed;

import java.util.Random;

/**
 * Desert temple: a closed sandstone hall, 11 by 11 and 7 high, with one door at the front and a
 * chest in the middle of its floor.
 */
public class EntryA extends AbstractTerrainLayer
{
    private static final WeightedItemStack[] LOOT = new WeightedItemStack[]
            {
                    new WeightedItemStack(SymbolRegistry.goldIngot, 0, 2, 6, 10),
                    new WeightedItemStack(SymbolRegistry.ironIngot, 0, 1, 4, 10),
                    new WeightedItemStack(SymbolRegistry.bone, 0, 3, 7, 15),
                    new WeightedItemStack(SymbolRegistry.rottenFlesh, 0, 3, 7, 15),
                    new WeightedItemStack(SymbolRegistry.emerald, 0, 1, 2, 3),
                    new WeightedItemStack(SymbolRegistry.diamond, 0, 1, 2, 2)
            };

    public EntryA()
    {
    }

    public EntryA(Random random, int x, int z)
    {
        super(null, 0);
        this.orientation = random.nextInt(4);
        this.boundingBox = BlockBox.fromFace(x, 64, z, 0, 0, 0, 11, 7, 11, this.orientation);
    }

    @Override
    public final boolean generate(World world, Random random, BlockBox box)
    {
        if(this.maxLevel < 0)
        {
            this.maxLevel = this.averageHeight(world, box);
            if(this.maxLevel < 0)
            {
                return true;
            }
            this.boundingBox.move(0, this.maxLevel - this.boundingBox.minY, 0);
        }
        this.fillHollowBox(world, box, 0, 0, 0, 10, 6, 10, Blocks.sandstone, Blocks.air, false);
        this.placeBlockAt(world, Blocks.air, 0, 5, 1, 0, box);
        this.placeBlockAt(world, Blocks.air, 0, 5, 2, 0, box);
        for(int z = 0; z < 11; ++z)
        {
            for(int x = 0; x < 11; ++x)
            {
                this.fillDownward(world, Blocks.sandstone, 0, x, -1, z, box);
            }
        }
        this.generateLootChest(world, box, random, 5, 1, 5, LOOT, 2 + random.nextInt(4));
        return true;
    }
}
