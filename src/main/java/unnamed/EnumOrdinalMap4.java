package unnamed;

/**
 * Named only as the type of the unused fields EmptyResourcePack.ordinalMap and SaveDataHolder.listener; nothing calls it, so it has no
 * members.
 */
public final class EnumOrdinalMap4 {
}
