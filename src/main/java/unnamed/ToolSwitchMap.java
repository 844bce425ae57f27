package unnamed;

/**
 * Named only as the type of the unused field LoginEncryptionHandler.authenticator; nothing calls
 * it, so it has no members.
 */
public final class ToolSwitchMap {
}
