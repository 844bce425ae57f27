package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Singleton table mapping an input stack to an output stack, with a float weight stored per output
 * stack.
 */
public final class SpriteSource
{
    public Map pairs;
    public Map weights;
    private WorldRenderState worldRenderState;
    private BlockEntityUpdate blockEntityUpdate;
    private MenuButton menuButton;
    private static SpriteSource instance = new SpriteSource();
    private LegacyOption convertMode;

    public SpriteSource()
    {
        pairs = new HashMap();
        weights = new HashMap();
        // Block and item inputs are registered with damage 32767, which matchesKey treats as
        // matching any damage.
        putWeight(Blocks.blockA, new ItemStack2(BiomeConstants.biomeA), 0.7F);
        putWeight(Blocks.blockB, new ItemStack2(BiomeConstants.biomeB), 1.0F);
        putWeight(Blocks.blockC, new ItemStack2(BiomeConstants.biomeC), 1.0F);
        putWeight(Blocks.blockD, new ItemStack2(Blocks.blockE), 0.1F);
        putWeight(BiomeConstants.biomeD, new ItemStack2(BiomeConstants.biomeE), 0.35F);
        putWeight(BiomeConstants.biomeF, new ItemStack2(BiomeConstants.biomeG), 0.35F);
        putWeight(BiomeConstants.biomeH, new ItemStack2(BiomeConstants.biomeI), 0.35F);
        putWeight(Blocks.blockG, new ItemStack2(Blocks.blockF), 0.1F);
        putWeight(BiomeConstants.biomeJ, new ItemStack2(BiomeConstants.biomeK), 0.3F);
        putWeight(Blocks.blockH, new ItemStack2(Blocks.blockI), 0.35F);
        putWeight(Blocks.blockK, new ItemStack2(BiomeConstants.biomeP, 1, 2), 0.2F);
        putWeight(Blocks.blockJ, new ItemStack2(BiomeConstants.biomeO, 1, 1), 0.15F);
        putWeight(Blocks.blockL, new ItemStack2(BiomeConstants.biomeO, 1, 1), 0.15F);
        putWeight(Blocks.blockM, new ItemStack2(BiomeConstants.biomeQ), 1.0F);
        putWeight(BiomeConstants.biomeL, new ItemStack2(BiomeConstants.biomeM), 0.35F);
        putWeight(Blocks.blockN, new ItemStack2(BiomeConstants.biomeN), 0.1F);
        OptionMode aoptionmode[];
        int j = (aoptionmode = OptionMode.values()).length;
        // Only enabled modes get an entry; input and output both keep the mode's own damage, so
        // each mode matches separately.
        for(int i = 0; i < j; i++){
			OptionMode optionmode = aoptionmode[i];
            if(optionmode.enabled) putWeight(new ItemStack2(BiomeConstants.biomeT, 1, optionmode.damage), new ItemStack2(BiomeConstants.biomeU, 1, optionmode.damage), 0.35F);
        }

        putWeight(Blocks.blockO, new ItemStack2(BiomeConstants.biomeO), 0.1F);
        putWeight(Blocks.blockP, new ItemStack2(BiomeConstants.biomeR), 0.7F);
        putWeight(Blocks.blockQ, new ItemStack2(BiomeConstants.biomeP, 1, 4), 0.2F);
        putWeight(Blocks.blockR, new ItemStack2(BiomeConstants.biomeS), 0.2F);
    }

    private void putWeight(Item2 item, ItemStack2 itemstack, float f)
    {
        putWeight(new ItemStack2(item, 1, 32767), itemstack, f);
    }

    private void putWeight(Block block, ItemStack2 itemstack, float f)
    {
        Item2 item = Item2.wrap(block);
        putWeight(item, itemstack, f);
    }

    /**
     * Weights are keyed by the output stack, so inputs sharing one output share a single weight
     * and the later call's value wins.
     */
    private void putWeight(ItemStack2 itemstack, ItemStack2 stack, float f)
    {
        pairs.put(itemstack, stack);
        weights.put(stack, Float.valueOf(f));
    }

    /**
     * The second argument is the stored key; items compare by reference, and a key damage of 32767
     * accepts any damage.
     */
    public static boolean matchesKey(ItemStack2 itemstack, ItemStack2 itemstack1)
    {
        return itemstack1.item == itemstack.item && (itemstack1.damage == 32767 || itemstack1.damage == itemstack.damage);
    }

    public static SpriteSource getInstance()
    {
        return instance;
    }
    
    /**
     * Scans linearly because wildcard keys cannot be found by hash lookup. Returns null when
     * nothing matches; if several keys match, the result depends on HashMap iteration order.
     */
    public final ItemStack2 findWeightEntry(ItemStack2 itemstack)
    {
        for(Iterator iterator = pairs.entrySet().iterator(); iterator.hasNext();)
        {
            java.util.Map.Entry entry = (java.util.Map.Entry)iterator.next();
            if(matchesKey(itemstack, (ItemStack2)entry.getKey()))
                return (ItemStack2)entry.getValue();
        }
        return null;
    }
}
