package unnamed;

/**
 * Named only as the type of the unused field VersionInfo.author; nothing calls it, so it has no
 * members.
 */
public final class ReleaseAuthor {
}
