/*
 * Treats each OptionMode constant as one variant of this item, selected by the stack's damage
 * value, and reads that mode's name, power, amount and icon. The creativeMode flag set in the
 * constructor switches a mode to its creative power, amount, icon and name suffix only when that
 * mode is marked creativeOnly; every other case uses the survival values. registerIcons must run
 * before getIconForMeta, since it fills the defaultStats and stats fields that getIconForMeta
 * reads.
 */
package unnamed;

import java.util.List;

public final class ModeOptionProvider extends PotionItem2
{

    @Override
    public final void addVariants(Actor playerconfig, Opcode layeraction, List list)
    {
        OptionMode aoptionmode[] = OptionMode.values();
        int i = aoptionmode.length;
        for(int j = 0; j < i; j++)
        {
            OptionMode optionmode = aoptionmode[j];
            // With creativeMode on, only creativeOnly modes are listed. With it off, every mode is
            // added, each as one stack of count 1 carrying the mode's damage value.
            if(creativeMode && !optionmode.creativeOnly)
            {
                continue;
            }
            list.add(new ItemStack2(this, 1, optionmode.damage));
        }

    }

    @Override
    public final String getUnlocalizedName(ItemStack2 itemstack)
    {
        OptionMode optionmode = OptionMode.fromItem(itemstack);
        // The name joins the qualified name, the mode key and one of two suffixes with the same
        // separator. The second suffix is chosen whenever the creative variant does not apply.
        return (new StringBuilder()).append(getQualifiedName()).append(StringTable2.literals[118]).append(optionmode.key).append(StringTable2.literals[118]).append(creativeMode ? optionmode.creativeOnly ? CommonStrings.literals[385] : CommonStrings.literals[386] : CommonStrings.literals[386]).toString();
    }

    @Override
    public final float getPower(ItemStack2 itemstack)
    {
        OptionMode optionmode = OptionMode.fromItem(itemstack);
        return creativeMode ? optionmode.creativeOnly ? optionmode.creativePower : optionmode.survivalPower : optionmode.survivalPower;
    }

    @Override
    public final int getAmount(ItemStack2 itemstack)
    {
        OptionMode optionmode = OptionMode.fromItem(itemstack);
        return creativeMode ? optionmode.creativeOnly ? optionmode.creativeValue : optionmode.survivalValue : optionmode.survivalValue;
    }

    @Override
    public final String getEffectName(ItemStack2 itemstack)
    {
        // Only the SPECIAL mode reports an effect label; every other mode returns null.
        if(OptionMode.fromItem(itemstack) == OptionMode.SPECIAL)
        {
            return ItemStatTable.lineLabel;
        } else
        {
            return null;
        }
    }

    public ModeOptionProvider(boolean flag)
    {
        super(0, 0.0F, false);
        creativeMode = flag;
    }

    @Override
    public final void registerIcons(LayerResolver ii)
    {
        OptionMode aoptionmode[] = OptionMode.values();
        int i = aoptionmode.length;
        for(int j = 0; j < i; j++)
        {
            OptionMode optionmode = aoptionmode[j];
            optionmode.defaultStats = ii.resolveByName((new StringBuilder()).append(ElementStrings.literals[186]).append(optionmode.key).append(ElementStrings.literals[187]).toString());
            if(optionmode.creativeOnly)
            {
                optionmode.stats = ii.resolveByName((new StringBuilder()).append(ElementStrings.literals[186]).append(optionmode.key).append(ElementStrings.literals[188]).toString());
            }
        }

    }

    @Override
    public final FloatStatsProvider getIconForMeta(int i)
    {
        OptionMode optionmode = OptionMode.fromIndex(i);
        return creativeMode ? optionmode.creativeOnly ? optionmode.stats : optionmode.defaultStats : optionmode.defaultStats;
    }

    @Override
    public final void tryApplyEffect(ItemStack2 itemstack, World world, AbstractPlayer player)
    {
        OptionMode optionmode;
        if((optionmode = OptionMode.fromItem(itemstack)) == OptionMode.SPECIAL)
        {
            // The SPECIAL mode adds three effects before the superclass runs its own handling,
            // with values 1200 and 3, 300 and 2, and 300 and 1.
            player.addEffect(new ItemSlot(Potion.reservedEffectH.potionId, 1200, 3));
            player.addEffect(new ItemSlot(Potion.weaknessEffect.potionId, 300, 2));
            player.addEffect(new ItemSlot(Potion.regenerationEffect.potionId, 300, 1));
        }
        super.tryApplyEffect(itemstack, world, player);
    }

    private MruFileManager optionCache;
    private TypedWeightedItem RemoteDataLoader;
    private AbstractConnectionHandler defaultSource;
    private boolean creativeMode;
}
