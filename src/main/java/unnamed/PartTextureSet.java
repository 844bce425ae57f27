/*
 * Resolves two icons for each entry in partSuffixes: one named from the icon name, a separator and
 * the suffix, and one with an extra string appended. They fill the parallel arrays boxes and
 * cubes, which share partSuffixes' indices. addDrops lists four stacks with the third argument 0
 * to 3.
 */
package unnamed;

import java.util.List;

public final class PartTextureSet extends BaseEntityModel
{
    public static String[] partSuffixes = new String[] {CommonStrings.literals[670], CommonStrings.literals[671], CommonStrings.literals[672], CommonStrings.literals[673]};

    @Override
    public final void registerBlockIcons(LayerResolver resolver)
    {
        // Both arrays take partSuffixes' length, so adding a suffix grows both and the loop covers
        // it.
        this.boxes = new FloatStatsProvider[this.partSuffixes.length];
        this.cubes = new FloatStatsProvider[this.partSuffixes.length];

        for (int i = 0; i < this.boxes.length; ++i)
        {
            this.boxes[i] = resolver.resolveByName(this.getIconName() + LocalizedStrings.strings[831] + this.partSuffixes[i]);
            this.cubes[i] = resolver.resolveByName(this.getIconName() + LocalizedStrings.strings[831] + this.partSuffixes[i] + CommonStrings.literals[897]);
        }
    }

    @Override
    public final void addDrops(Actor actor, List list)
    {
        // Four entries are written by hand rather than derived from partSuffixes.length.
        list.add(new ItemStack2(actor, 1, 0));
        list.add(new ItemStack2(actor, 1, 1));
        list.add(new ItemStack2(actor, 1, 2));
        list.add(new ItemStack2(actor, 1, 3));
    }
}
