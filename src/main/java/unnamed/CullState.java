package unnamed;

/**
 * Named only as the type of the unused field Frustum2.cullState; nothing calls it, so it has no
 * members.
 */
public interface CullState {
}
