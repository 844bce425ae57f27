package unnamed;

/**
 * Named only as the type of the unused fields FeatureGenerator2.settings and
 * FolderOpenScreen.folder; nothing calls it, so it has no members.
 */
public final class GenSettings {
}
