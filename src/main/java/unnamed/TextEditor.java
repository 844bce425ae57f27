package unnamed;

/**
 * Named only as the type of the unused field ConfigRuleSet.provider; nothing calls it, so it has no members.
 */
public final class TextEditor {
}
