/*
 * Defines an item that spawns a firework rocket entity at the clicked point when used on a block,
 * and lists in its tooltip what the stack's NBT data describes. The tooltip reads one compound
 * from the stack's tag. Inside it are a string entry and a list of compounds, and
 * FireworkChargeItem turns each of those compounds into lines.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class FireworkRocketItem extends Actor
{
    private FontAtlas lineBreaker;
    private MenuScreen2 lineCollector;

    @Override
    public final boolean onUseOnBlock(ItemStack2 stack, AbstractPlayer player, World world, int x, int y, int z, int blockDirection, float offsetX, float offsetY, float offsetZ)
    {

        // Only the server side spawns the entity and uses up the stack. The client returns false
        // without acting.
        if (!world.isClientSide)
        {
            final FireworkRocketEntity intendedStack;
            // The spawn point is the block coordinate plus the hit offset within the block, and
            // the entity is given the stack itself.
            intendedStack = new FireworkRocketEntity(world, (float)x + offsetX, (float)y + offsetY, (float)z + offsetZ, stack);
            world.addEntity(intendedStack);
            if (!player.abilities.creativeMode)
                stack.count--;
            return true;
        } else
        {
            return false;
        }
    }

    @Override
    public final void addTooltipLines(ItemStack2 stack, AbstractPlayer player, List lines, boolean advanced)
    {

        if (stack.hasNbt())
        {
            NbtCompound compoundtag;
            if ((compoundtag = stack.tag.getCompound(ConstantKeys.stringTable[614])) != null)
            {
                if (compoundtag.hasKeyOfType(ConstantKeys.stringTable[613], 99))
                    lines.add((new StringBuilder()).append(UpdateInfo.translate(AttributeStrings.strings[531])).append(LocalizedStrings.strings[123]).append(compoundtag.getString(ConstantKeys.stringTable[613])).toString());
                NbtList nbttaglist;
                if ((nbttaglist = compoundtag.getList(ApiStrings.strings[691], 10)) != null)
                {
                    if (nbttaglist.size() > 0)
                    {
                        for (int index = 0; index < nbttaglist.size(); index++)
                        {
                            NbtCompound item = nbttaglist.getCompound(index);
                            List<String> effectLines = new ArrayList<String>();
                            FireworkChargeItem.addInformation(item, effectLines);
                            if (effectLines.size() > 0)
                            {
                                // The first line of each entry is kept as is, and every later line
                                // gets the prefix string in front. With three lines, only the
                                // second and third change.
                                for (int lineIndex = 1; lineIndex < effectLines.size(); lineIndex++)
                                {
                                    String entry = effectLines.get(lineIndex);
                                    effectLines.set(lineIndex, (new StringBuilder()).append(LocalizedStrings.strings[842]).append(entry).toString());
                                }

                                lines.addAll(effectLines);
                            }
                        }
                    }
                }
            }
        }
    }
}
