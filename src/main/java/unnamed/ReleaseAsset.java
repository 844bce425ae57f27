package unnamed;

/**
 * Named only as the type of the unused field VersionInfo.asset; nothing calls it, so it has no
 * members.
 */
public final class ReleaseAsset {
}
