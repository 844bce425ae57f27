package unnamed;

/**
 * The stone beach: stone over stone, with no trees and no land animals.
 */

public final class StoneBeachBiome extends Biome
{
    private OptionsScreen optionsScreen;
    
    private HandlerChain handlerChain;
    
    private OptionType optionType;

    /**
     * Clears the creature list, sets stone as top and filler block and turns trees, dead bushes,
     * reeds and cacti off.
     * 
     * @param id
     *            passed on to the superclass.
     */
    public StoneBeachBiome(int id)
    {
        super(id);
        // The creature list is cleared before the surface blocks are set.
        ambientSpawns.clear();
        topBlock = Blocks.stone;
        surfaceBlock = Blocks.stone;
        decorator.treeCount = -999;
        decorator.clusterCount = 0;
        decorator.heightCount = 0;
        decorator.mushroomCount = 0;
    }
    
}
