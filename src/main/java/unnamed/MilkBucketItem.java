/*
 * A milk bucket item: using it starts a 32-count use, and finishing that use takes one from the
 * stack outside creative mode and returns an empty bucket once the stack is gone.
 */
package unnamed;

public final class MilkBucketItem extends Actor
{
    @Override
    public final ItemStack2 normalize(ItemStack2 stack, World world, AbstractPlayer player)
    {
        // 32 matches the value countChildren returns.
        player.setItemInUse(stack, 32);
        return stack;
    }

    @Override
    public final ItemStack2 rewrite(ItemStack2 stack, World world, AbstractPlayer player)
    {
        if (!player.abilities.creativeMode) {
            --stack.count;
        }

        if (!world.isClientSide) {
            player.syncInventory();
        }

        // For example, a stack of 1 drops to 0 here and is replaced by a new bucket stack.
        return stack.count <= 0 ? new ItemStack2(SymbolRegistry.bucket) : stack;
    }

    public MilkBucketItem()
    {
        // Limits the stack to a single item.
        this.capacity = 1;
        this.behavior = Opcode.arrayOpcode;
    }

    @Override
    public final int countChildren()
    {
        return 32;
    }

    @Override
    public final EffectCategory getFacing()
    {
        return EffectCategory.EAT;
    }
}
