package unnamed;

/**
 * Named only as the type of the unused field PaletteColor.healthBarSetting; nothing calls it, so
 * it has no members.
 */
public interface HealthBarSetting {
}
