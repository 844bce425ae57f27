package unnamed;

/**
 * Named only as the type of the unused field NameIndexMap.delegate; nothing calls it, so it has no
 * members.
 */
public final class RegistryDelegate {
}
