package unnamed;

/**
 * Named only as the type of the unused field MultiVariantBlockItem.variantTable; nothing calls it, so it has no members.
 */
public final class VariantTable {
}
