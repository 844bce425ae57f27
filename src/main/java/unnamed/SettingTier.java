package unnamed;

/**
 * The three levels of ClientSettings.tier (stored as 0 to 2, default 1), in order.
 */
public enum SettingTier {
    LOW,
    NORMAL,
    HIGH;
}
