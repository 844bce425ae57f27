package unnamed;

/**
 * Named only as the type of the unused fields ProgressContainerScreen.screenRenderer and
 * ClassNameLoader.handler; nothing calls it, so it has no members.
 */
public final class GameOptions2 {
}
