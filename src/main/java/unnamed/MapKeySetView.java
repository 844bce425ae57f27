package unnamed;

/**
 * Named only as the type of the unused fields ChatRequest.keys and CountMap.keyView; nothing calls it, so it has no
 * members.
 */
public final class MapKeySetView {
}
