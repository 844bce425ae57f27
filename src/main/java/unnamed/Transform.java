package unnamed;

/**
 * Named only as the type of the unused field Angles.transform; nothing calls it, so it has no
 * members.
 */
public final class Transform {
}
