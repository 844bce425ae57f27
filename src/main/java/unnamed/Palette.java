package unnamed;

/**
 * Named only as the type of the unused field SettingsScreen2.footerButtons; nothing calls it, so it
 * has no members.
 */
public final class Palette {
}
