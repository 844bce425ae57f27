package unnamed;

/**
 * Named only as the type of the unused field VersionRange.versionBound; nothing calls it, so it
 * has no members.
 */
public final class VersionBound {
}
