package unnamed;

/**
 * Named only as the type of the unused field MruFileManager.linkScreen; nothing calls it, so it
 * has no members.
 */
public interface LinkScreen {
}
