/*
 * Defines an item that, when used, either spawns a FishingHook for the player or, if the player
 * already has a hook entity, damages the held stack by the value that entity's getId returns. The
 * constructor sets durability to 64 and capacity to 1, and registerIcons loads two textures from
 * the same base name.
 */
package unnamed;

public final class FishingRodItem extends Actor
{
    public FloatStatsProvider dataParameter;

    public FishingRodItem()
    {
        this.maxDamage = 64;
        this.capacity = 1;
        this.behavior = Opcode.mapOpcode;
    }

    public final boolean isEnabled()
    {
        return true;
    }

    public final void registerIcons(LayerResolver dataStorage)
    {
        // Both textures share getTextureName as a prefix and differ only by suffix; the second one
        // is kept in dataParameter.
        this.icon = dataStorage.resolveByName(this.getTextureName() + ApiStrings.strings[199]);
        this.dataParameter = dataStorage.resolveByName(this.getTextureName() + ApiStrings.strings[200]);
    }

    public final boolean isIdle()
    {
        return true;
    }

    public final ItemStack2 normalize(ItemStack2 stack, World world, AbstractPlayer player)
    {
        if (player.fishEntity != null)
        {
            stack.damageItem(player.fishEntity.getId(), player);
        }
        else
        {
            // nextFloat lies in [0,1), so the divisor lies in [0.8,1.2) and the pitch in
            // (0.33,0.5]; for example, 0.5 gives 0.4/1.0 = 0.4.
            world.playSound(player, ApiStrings.strings[20], 0.5F, 0.4F / (this.random.nextFloat() * 0.4F + 0.8F));

            // Only the server side spawns the projectile
            if (!world.isClientSide)
            {
                world.addEntity(new FishingHook(world, player));
            }
        }

        // The swing runs on both branches and on both sides, and the same stack is returned
        // unchanged in identity.
        player.swingItem();
        return stack;
    }

    public final int getEnchantability()
    {
        return 1;
    }

    public final boolean isEnchantable(ItemStack2 stack)
    {
        return super.isEnchantable(stack);
    }
}
