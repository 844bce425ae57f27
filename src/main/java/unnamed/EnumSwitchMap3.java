package unnamed;

/**
 * Made by DebugFrame.create() and the type of the field DebugFrame.settingsPanel; nothing reads
 * either, so it has no members.
 */
public final class EnumSwitchMap3 {
}
