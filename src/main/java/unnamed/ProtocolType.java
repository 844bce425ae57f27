package unnamed;

/**
 * Named only as the type of the unused field VersionRange.protocolType; nothing calls it, so it
 * has no members.
 */
public final class ProtocolType {
}
