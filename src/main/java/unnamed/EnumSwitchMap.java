package unnamed;

/**
 * Named only as the type of the unused fields ArrayMapEntry.sibling and ItemGroup.switchMap; nothing calls it, so it has no
 * members.
 */
public final class EnumSwitchMap {
}
