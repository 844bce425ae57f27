package unnamed;

/**
 * Named only as the type of Launcher.launcherData, read into a local in ClientSettings that
 * nothing uses; nothing calls it, so it has no members.
 */
public final class LauncherData {
}
