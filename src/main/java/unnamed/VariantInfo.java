package unnamed;

/**
 * Named only as the type of the unused field Variant.info; nothing calls it, so it has no members.
 */
public final class VariantInfo {
}
