package unnamed;

/**
 * Named only as the type of the unused field Angles.arrayAccessor; nothing calls it, so it has no
 * members.
 */
public interface ArrayAccessor {
}
