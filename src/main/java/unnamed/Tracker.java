package unnamed;

/**
 * Named only as the type of unused fields (ChatLine.style, DebugFrame.model,
 * LanguageLoader.localeSource, Opcode.tracker, ThreadDispatcher.tracker); nothing calls it, so it
 * has no members.
 */
public interface Tracker {
}
