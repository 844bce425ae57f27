package unnamed;

/**
 * Named only as the type of the unused fields ClassResolver.resource and ClientConnection.writer;
 * nothing calls it, so it has no members.
 */
public final class FileListCellRenderer {
}
