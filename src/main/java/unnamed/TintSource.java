package unnamed;

/**
 * Named only as the type of unused fields (ArmorSettings.tint, ColorTint.tintSource); nothing
 * calls it, so it has no members.
 */
public interface TintSource {
}
