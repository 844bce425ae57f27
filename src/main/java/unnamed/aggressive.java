package unnamed;

/**
 * Only ever the type of a field that nothing reads (SilkTouchEnchantment.mode); it declares no members.
 */
public final class aggressive {
}
