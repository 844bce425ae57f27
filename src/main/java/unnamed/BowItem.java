/*
 * Item that is held while charging and, when released, fires an arrow whose speed grows with the
 * time held. normalize starts use for up to 72000 ticks only when the player is in creative mode
 * or carries an arrow. onStopUsing turns the remaining ticks back into held time and builds the
 * arrow from the power and enchantments. It then damages the item, plays a sound, takes an arrow
 * unless creative mode or infinity applies, and spawns the arrow on the server side. registerIcons
 * loads one base icon and one icon per charge stage.
 */
package unnamed;

public final class BowItem extends Actor
{
    private MessageScreen holder;
    /** The icons for the charging stages. */
    public FloatStatsProvider[] slots;
    /** Name suffixes of the charging stage icons. */
    private static String[] sideNames = {FallbackStrings.strings[322], FallbackStrings.strings[323], FallbackStrings.strings[324]};
    private FooterPanel timer;

    public BowItem()
    {
        this.capacity = 1;
        this.maxDamage = 384;
        this.behavior = Opcode.groupOpcode;
    }

    @Override
    public final ItemStack2 rewrite(ItemStack2 stack, World world, AbstractPlayer player)
    {
        return stack;
    }

    @Override
    public final EffectCategory getFacing()
    {
        return EffectCategory.BOW;
    }

    @Override
    public final ItemStack2 normalize(ItemStack2 stack, World world, AbstractPlayer player)
    {
        if (player.abilities.creativeMode || player.inventory.contains(SymbolRegistry.arrow))
        {
            // The 72000 here must match countChildren and the constant in onStopUsing, because
            // onStopUsing derives held time from it.
            player.setItemInUse(stack, 72000);
        }

        return stack;
    }

    /**
     * Fires a projectile whose strength depends on how long the item was held.
     */
    @Override
    public final void onStopUsing(ItemStack2 stack, World world, AbstractPlayer player, int remainingTicks)
    {
        boolean infinite = player.abilities.creativeMode || EnchantmentHelper.getEnchantmentLevel(Enchantment.infinity.effectId, stack) > 0;

        if (infinite || player.inventory.contains(SymbolRegistry.arrow))
        {
            int usedTicks = 72000 - remainingTicks;
            float power = usedTicks / 20.0F;
            // Power curve (t² + 2t) / 3 over seconds held t: 10 ticks gives t = 0.5 and power
            // about 0.42, 20 ticks gives exactly 1, and longer holds are capped to 1 below.
            power = (power * power + power * 2.0F) / 3.0F;

            // Releases under 0.1, such as 2 ticks (power 0.07), return here before the item is
            // damaged or an arrow is used.
            if ((double)power < 0.1D)
            {
                return;
            }

            if (power > 1.0F)
            {
                power = 1.0F;
            }

            EntityArrow projectile = new EntityArrow(world, player, power * 2.0F);

            if (power == 1.0F)
            {
                projectile.setInWater(true);
            }

            int powerLevel = EnchantmentHelper.getEnchantmentLevel(Enchantment.power.effectId, stack);

            if (powerLevel > 0)
            {
                // Each power enchantment level adds 0.5 on top of a base 0.5, so level 2 adds 1.5.
                projectile.bobScale += (double)powerLevel * 0.5D + 0.5D;
            }

            int punchLevel = EnchantmentHelper.getEnchantmentLevel(Enchantment.punch.effectId, stack);

            if (punchLevel > 0)
            {
                projectile.lureLevel = punchLevel;
            }

            if (EnchantmentHelper.getEnchantmentLevel(Enchantment.flame.effectId, stack) > 0)
            {
                projectile.setFire(100);
            }

            stack.damageItem(1, player);
            world.playSound(player, StringPool.strings[20], 1.0F, 1.0F / (this.random.nextFloat() * 0.4F + 1.2F) + power * 0.5F);

            if (infinite)
            {
                projectile.inTileState = 2;
            }
            else
            {
                // One arrow is taken from the first slot that holds one, and that slot is cleared
                // when its count falls to zero.
                int slotIndex = player.inventory.indexOf(SymbolRegistry.arrow);

                if (slotIndex >= 0 && --player.inventory.slots[slotIndex].count <= 0)
                {
                    player.inventory.slots[slotIndex] = null;
                }
            }

            if (!world.isClientSide)
            {
                world.addEntity(projectile);
            }
        }
    }

    @Override
    public final int getEnchantability()
    {
        return 1;
    }

    /**
     * Load all icons used by the item.
     */
    @Override
    public final void registerIcons(LayerResolver resolver)
    {
        this.icon = resolver.resolveByName(this.getTextureName() + FallbackStrings.strings[321]);
        // One icon per suffix in sideNames, each looked up by the texture name, a shared separator
        // string and the suffix.
        this.slots = new FloatStatsProvider[sideNames.length];

        for (int i = 0; i < this.slots.length; ++i)
        {
            this.slots[i] = resolver.resolveByName(this.getTextureName() + LocalizedStrings.strings[831] + sideNames[i]);
        }
    }

    /**
     * How long it takes to use or consume an item
     */
    @Override
    public final int countChildren()
    {
        return 72000;
    }
}
