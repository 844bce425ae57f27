/*
 * Matches a recipe by its ingredients alone. Any arrangement in the 3×3 grid is accepted as long
 * as each stack pairs off with exactly one listed ingredient. The result stack never changes and
 * is returned either as a copy or as the stored instance.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class
ShapedRecipeMatcher implements
        Matcher2 {

    private List ingredients;
    private ItemStack2 resultStack;
    private BiomeLayer3 biomeLayer;
    private TimedSwitchCommand controller;
    private OpCommand profileRegistry;
    private FrozenConfig config;

    @Override
    public final boolean
    matches(ItemSlotArray container, World worldIn)
    {
        // Matching runs on a copy so that removing matches doesn't shrink the stored list. Each
        // grid stack removes the first ingredient with the same item and equal damage; an
        // ingredient damage of 32767 accepts any damage.
        ArrayList<ItemStack2> list = new ArrayList<>(this.ingredients);

        for (int i = 0; i < 3; ++i)
        {
            for (int j = 0; j < 3; ++j)
            {
                ItemStack2 ItemStack2 = container.getAtXY(j, i);

                if (ItemStack2 != null)
                {
                    boolean flag = false;

                    for (ItemStack2 ItemStack22 : list)
                    {
                        if (ItemStack2.item == ItemStack22.item && (ItemStack22.damage == 32767 || ItemStack2.damage == ItemStack22.damage))
                        {
                            flag = true;
                            list.remove(ItemStack22);
                            break;
                        }
                    }

                    if (!flag)
                    {
                        // A stack that finds nothing left to match fails at once, so an extra item
                        // in the grid rejects the recipe.
                        return false;
                    }
                }
            }
        }

        // Leftover ingredients also fail; for example, two required sticks with only one placed
        // leaves one in the list.
        return list.isEmpty();
    }

    public ShapedRecipeMatcher(ItemStack2 resultIn, List ingredientsIn)
    {
        this.resultStack = resultIn;
        this.ingredients = ingredientsIn;
    }

    @Override
    public final ItemStack2
    getResultFor(ItemSlotArray inv)
    {
        // Returns copy() of the stored result, whereas getResult returns the stored instance
        // itself.
        return this.resultStack.copy();
    }

    @Override
    public final int
    getSize()
    {
        return this.ingredients.size();
    }

    @Override
    public final ItemStack2
    getResult()
    {
        return this.resultStack;
    }
}
