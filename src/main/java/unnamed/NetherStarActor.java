package unnamed;

/**
 * The nether star: always shown with the enchantment glint.
 */
public final class NetherStarActor extends Actor {
    @Override
    public final boolean hasEffect(ItemStack2 stack) {
        return true;
    }
}
