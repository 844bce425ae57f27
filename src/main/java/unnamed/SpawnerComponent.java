package unnamed;

import java.util.Random;

/**
 * Swamp hut: a plank room, 7 by 7 and 5 high, raised on log posts two blocks above the ground;
 * the temple start that holds it spawns its own monsters around it.
 */
public class SpawnerComponent extends AbstractTerrainLayer
{
    public SpawnerComponent()
    {
    }

    public SpawnerComponent(Random random, int x, int z)
    {
        super(null, 0);
        this.orientation = random.nextInt(4);
        this.boundingBox = BlockBox.fromFace(x, 64, z, 0, 0, 0, 7, 7, 7, this.orientation);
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
        // The room stands on y 2..6; y 0 and 1 are left open under it but for the corner posts.
        this.fillHollowBox(world, box, 0, 2, 0, 6, 6, 6, Blocks.planks, Blocks.air, false);
        this.placeBlockAt(world, Blocks.air, 0, 3, 3, 0, box);
        this.placeBlockAt(world, Blocks.air, 0, 3, 4, 0, box);
        this.placeBlockAt(world, Blocks.glassPane, 0, 0, 4, 3, box);
        this.placeBlockAt(world, Blocks.glassPane, 0, 6, 4, 3, box);
        this.placeBlockAt(world, Blocks.craftingTable, 0, 5, 3, 5, box);
        int[] posts = new int[] {0, 6};
        for(int px : posts)
        {
            for(int pz : posts)
            {
                this.placeBlockAt(world, Blocks.log, 0, px, 0, pz, box);
                this.placeBlockAt(world, Blocks.log, 0, px, 1, pz, box);
                this.fillDownward(world, Blocks.log, 0, px, -1, pz, box);
            }
        }
        return true;
    }
}
