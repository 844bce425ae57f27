/*
 * Maps each storage block to a stack of nine of its item. registerEntries turns every pair into
 * two recipes: one builds the block from its items, and one breaks the block back into nine. The
 * pattern rows come from string tables, and '#' is bound to the ingredient. Gold nuggets and
 * ingots get the same pair of recipes afterwards. The constructor has to fill entries first.
 */
package unnamed;

public final class CropIconTable
{

    public CropIconTable()
    {
        // Each row is {block, ItemStack2}. The lapis and coal stacks also pass a third, damage
        // argument.
        entries = (new Object[][] {
            {
                Blocks.goldBlock, new ItemStack2(SymbolRegistry.goldIngot, 9)
            }, {
                Blocks.ironBlock, new ItemStack2(SymbolRegistry.ironIngot, 9)
            }, {
                Blocks.diamondBlock, new ItemStack2(SymbolRegistry.diamond, 9)
            }, {
                Blocks.emeraldBlock, new ItemStack2(SymbolRegistry.emerald, 9)
            }, {
                Blocks.lapisBlock, new ItemStack2(SymbolRegistry.dye, 9, 4)
            }, {
                Blocks.redstoneBlock, new ItemStack2(SymbolRegistry.redstone, 9)
            }, {
                Blocks.coalBlock, new ItemStack2(SymbolRegistry.coal, 9, 0)
            }, {
                Blocks.hayBlock, new ItemStack2(SymbolRegistry.wheat, 9)
            }
        });
    }

    public final void registerEntries(RecipeRegistry recipes)
    {
        for(int i = 0; i < entries.length; i++)
        {
            Block block = (Block)entries[i][0];
            ItemStack2 item = (ItemStack2)entries[i][1];
            // The block recipe uses three copies of the same row string, with '#' standing for the
            // item stack.
            recipes.addPattern(new ItemStack2(block), new Object[] {
                ConstantStringTable.stringTable[758], ConstantStringTable.stringTable[758], ConstantStringTable.stringTable[758], Character.valueOf('#'), item
            });
            // The reverse recipe uses one row with the block, and it yields the stored stack of
            // nine.
            recipes.addPattern(item, new Object[] {
                StringTable2.strings[762], Character.valueOf('#'), block
            });
        }

        // Nuggets to ingot uses the same three-row shape as the block recipes.
        recipes.addPattern(new ItemStack2(SymbolRegistry.goldIngot), new Object[] {
            ConstantStringTable.stringTable[758], ConstantStringTable.stringTable[758], ConstantStringTable.stringTable[758], Character.valueOf('#'), SymbolRegistry.goldNugget
        });
        // One ingot gives back nine nuggets.
        recipes.addPattern(new ItemStack2(SymbolRegistry.goldNugget, 9), new Object[] {
            StringTable2.strings[762], Character.valueOf('#'), SymbolRegistry.goldIngot
        });
    }

    private Object entries[][];
}
