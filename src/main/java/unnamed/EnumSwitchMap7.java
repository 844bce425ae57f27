package unnamed;

/**
 * Named only as the type of the unused fields EntityHolder.switchMap, LogEntry2.level,
 * RangedSetting.tracker; nothing calls it, so it has no members.
 */
public final class EnumSwitchMap7 {
}
