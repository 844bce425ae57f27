package unnamed;

/**
 * Named only as the type of the unused field Angles.section; nothing calls it, so it has no
 * members.
 */
public final class Section {
}
