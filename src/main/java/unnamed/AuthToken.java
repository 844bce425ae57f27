package unnamed;

/**
 * Named only as the type of the unused field Angles.authToken; nothing calls it, so it has no
 * members.
 */
public interface AuthToken {
}
