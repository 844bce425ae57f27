package unnamed;

/**
 * Named only as the type of the unused field MultiVariantBlockItem.variantLookup; nothing calls it, so it has no members.
 */
public final class VariantLookup {
}
