package unnamed;

/**
 * Named only as the type of the unused fields TypedJsonReader.factoryRegistry and
 * FieldHandle.cache; nothing calls it, so it has no members.
 */
public final class EnchantmentSet {
}
