package unnamed;

/**
 * Named only as the type of the unused field Angles.screenshotTaker; nothing calls it, so it has
 * no members.
 */
public interface ScreenshotTaker {
}
