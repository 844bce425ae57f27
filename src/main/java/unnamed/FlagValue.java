package unnamed;

/**
 * Named only as the type of the unused fields ResourceEntryList.flag and ValueParser2.flagHolder;
 * nothing calls it, so it has no members.
 */
public final class FlagValue {
}
