package unnamed;

/**
 * Named only as the type of the unused fields LogContext.ordinalMap,
 * ResourceMappingLoader.classMapping, ZipResourceSource.ordinals; nothing calls it, so it has no
 * members.
 */
public final class EnumOrdinalMap {
}
