/*
 * Builds a biome with a mycelium top block, -100 tree, reed and flower counts, and emptied
 * creature, ambient and water spawn lists.
 */
package unnamed;

public final class CustomBiome extends Biome
{
    private ResourceSource source;

    public CustomBiome(int id)
    {
        super(id);
        this.decorator.treeCount = -100;
        this.decorator.reedCount = -100;
        this.decorator.flowerCount = -100;
        this.decorator.extraCount = 1;
        this.decorator.sparseCount = 1;
        this.topBlock = Blocks.mycelium;
        this.creatureSpawns.clear();
        this.ambientSpawns.clear();
        this.waterSpawns.clear();
        // Added after the clear, so this is the only ambient spawn entry.
        this.ambientSpawns.add(new TypedIndex(BoundedEntity.class, 8, 4, 8));
    }
}
