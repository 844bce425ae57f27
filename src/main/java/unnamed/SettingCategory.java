package unnamed;

/**
 * How far into the settings a setting is shown: NONE in every interface mode, GENERAL from the
 * standard mode up, ADVANCED only in the full mode.
 */
public enum SettingCategory {
    NONE,
    GENERAL,
    ADVANCED
}
