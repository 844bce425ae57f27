/*
 * Holds a shared table that maps input item stacks to output stacks, with a float for each output
 * stack; the constructor fills both once. The putWeight overloads turn blocks and items into stack
 * keys. findWeightEntry uses matchesKey to scan those keys and returns the output for a given
 * stack, or null.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class SpriteSource
{
    public Map pairs;
    public Map weights;
    private WorldRenderState worldRenderState;
    private BlockEntityUpdate blockEntityUpdate;
    private MenuButton menuButton;
    /**
     * Built eagerly at class load, so the constructor's tables exist before getInstance is first
     * called.
     */
    private static SpriteSource instance = new SpriteSource();
    private LegacyOption convertMode;

    public SpriteSource()
    {
        pairs = new HashMap();
        weights = new HashMap();
        putWeight(Blocks.ironOre, new ItemStack2(SymbolRegistry.ironIngot), 0.7F);
        putWeight(Blocks.goldOre, new ItemStack2(SymbolRegistry.goldIngot), 1.0F);
        putWeight(Blocks.diamondOre, new ItemStack2(SymbolRegistry.diamond), 1.0F);
        putWeight(Blocks.sand, new ItemStack2(Blocks.glass), 0.1F);
        putWeight(SymbolRegistry.porkchop, new ItemStack2(SymbolRegistry.cookedPorkchop), 0.35F);
        putWeight(SymbolRegistry.beef, new ItemStack2(SymbolRegistry.cookedBeef), 0.35F);
        putWeight(SymbolRegistry.chicken, new ItemStack2(SymbolRegistry.cookedChicken), 0.35F);
        putWeight(Blocks.cobblestone, new ItemStack2(Blocks.stone), 0.1F);
        putWeight(SymbolRegistry.clayBall, new ItemStack2(SymbolRegistry.brick), 0.3F);
        putWeight(Blocks.clay, new ItemStack2(Blocks.hardenedClay), 0.35F);
        putWeight(Blocks.cactus, new ItemStack2(SymbolRegistry.dye, 1, 2), 0.2F);
        putWeight(Blocks.log, new ItemStack2(SymbolRegistry.coal, 1, 1), 0.15F);
        putWeight(Blocks.log2, new ItemStack2(SymbolRegistry.coal, 1, 1), 0.15F);
        putWeight(Blocks.emeraldOre, new ItemStack2(SymbolRegistry.emerald), 1.0F);
        putWeight(SymbolRegistry.potato, new ItemStack2(SymbolRegistry.bakedPotato), 0.35F);
        putWeight(Blocks.netherrack, new ItemStack2(SymbolRegistry.netherbrick), 0.1F);
        OptionMode aoptionmode[];
        int j = (aoptionmode = OptionMode.values()).length;
        // Only modes with creativeOnly set get a fish entry, keyed by that mode's exact damage
        // rather than the wildcard, so each such entry matches one damage value.
        for(int i = 0; i < j; i++){
			OptionMode optionmode = aoptionmode[i];
            if(optionmode.creativeOnly) putWeight(new ItemStack2(SymbolRegistry.fish, 1, optionmode.damage), new ItemStack2(SymbolRegistry.cookedFish, 1, optionmode.damage), 0.35F);
        }

        putWeight(Blocks.coalOre, new ItemStack2(SymbolRegistry.coal), 0.1F);
        putWeight(Blocks.redstoneOre, new ItemStack2(SymbolRegistry.redstone), 0.7F);
        putWeight(Blocks.lapisOre, new ItemStack2(SymbolRegistry.dye, 1, 4), 0.2F);
        putWeight(Blocks.quartzOre, new ItemStack2(SymbolRegistry.quartz), 0.2F);
    }

    private void putWeight(Actor item, ItemStack2 itemstack, float f)
    {
        // Item inputs use damage 32767, which matchesKey treats as matching any damage on the
        // queried stack.
        putWeight(new ItemStack2(item, 1, 32767), itemstack, f);
    }

    private void putWeight(Block block, ItemStack2 itemstack, float f)
    {
        // Blocks are wrapped as an Actor and then take the same wildcard-damage path as items.
        Actor item = Actor.wrap(block);
        putWeight(item, itemstack, f);
    }

    private void putWeight(ItemStack2 itemstack, ItemStack2 stack, float f)
    {
        pairs.put(itemstack, stack);
        // The float is stored against the output stack, not the input, so a lookup must use the
        // stack that findWeightEntry returns.
        weights.put(stack, Float.valueOf(f));
    }

    public static boolean matchesKey(ItemStack2 itemstack, ItemStack2 itemstack1)
    {
        // Argument order matters because only the second stack's damage acts as a wildcard: a
        // query with damage 5 matches a key with damage 32767 but not a key with damage 4. Items
        // are compared by reference.
        return itemstack1.item == itemstack.item && (itemstack1.damage == 32767 || itemstack1.damage == itemstack.damage);
    }

    public static SpriteSource getInstance()
    {
        return instance;
    }
    
    public final ItemStack2 findWeightEntry(ItemStack2 itemstack)
    {
        // Linear scan over HashMap entries; if several keys match, the one returned depends on the
        // map's unspecified iteration order.
        for(Iterator iterator = pairs.entrySet().iterator(); iterator.hasNext();)
        {
            java.util.Map.Entry entry = (java.util.Map.Entry)iterator.next();
            if(matchesKey(itemstack, (ItemStack2)entry.getKey()))
                return (ItemStack2)entry.getValue();
        }
        return null;
    }
}
