package unnamed;

import java.util.Random;

/**
 * Jungle temple: a mossy cobblestone hall, 9 wide, 12 deep and 8 high, overgrown with vines on
 * its front, with one door and a chest at the back.
 */
public class Listener2 extends AbstractTerrainLayer
{
    private static final WeightedItemStack[] LOOT = new WeightedItemStack[]
            {
                    new WeightedItemStack(SymbolRegistry.goldIngot, 0, 2, 5, 10),
                    new WeightedItemStack(SymbolRegistry.bone, 0, 2, 6, 15),
                    new WeightedItemStack(SymbolRegistry.rottenFlesh, 0, 2, 6, 15),
                    new WeightedItemStack(SymbolRegistry.emerald, 0, 1, 3, 3),
                    new WeightedItemStack(SymbolRegistry.diamond, 0, 1, 2, 2)
            };

    public Listener2()
    {
    }

    public Listener2(Random random, int x, int z)
    {
        super(null, 0);
        this.orientation = random.nextInt(4);
        this.boundingBox = BlockBox.fromFace(x, 64, z, 0, 0, 0, 9, 8, 12, this.orientation);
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
        this.fillHollowBox(world, box, 0, 0, 0, 8, 7, 11, Blocks.mossyCobblestone, Blocks.air, false);
        this.placeBlockAt(world, Blocks.air, 0, 4, 1, 0, box);
        this.placeBlockAt(world, Blocks.air, 0, 4, 2, 0, box);
        for(int x = 0; x < 9; ++x)
        {
            // Vines hang on the outside of the front wall, one block in front of it.
            if(random.nextInt(3) == 0)
            {
                this.placeBlockAt(world, Blocks.vine, 0, x, 4, -1, box);
            }
        }
        for(int z = 0; z < 12; ++z)
        {
            for(int x = 0; x < 9; ++x)
            {
                this.fillDownward(world, Blocks.mossyCobblestone, 0, x, -1, z, box);
            }
        }
        this.generateLootChest(world, box, random, 4, 1, 10, LOOT, 2 + random.nextInt(4));
        return true;
    }
}
