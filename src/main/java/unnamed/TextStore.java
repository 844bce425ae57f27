package unnamed;

/**
 * Named only as the type of AppContext.textStore, which stays null and is only handed out by
 * getTextStore(); nothing calls it, so it has no members.
 */
public final class TextStore {
}
