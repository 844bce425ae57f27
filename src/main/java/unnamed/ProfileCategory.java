package unnamed;

/**
 * Named only as the type of the unused field ProfileSample.category and of a ProfileSample
 * constructor argument that is not stored; nothing calls it, so it has no members.
 */
public final class ProfileCategory {
}
