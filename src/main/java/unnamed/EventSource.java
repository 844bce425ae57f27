package unnamed;

/**
 * ReflectUtil names it, with EventPayload, only as the parameter types by which it looks up the
 * constructor of a mod loader's event, a class absent from this client. Otherwise only the type of
 * an unused field (LogEntry2.source) and of a parameter NeverMatchRule ignores; it has no members.
 */
public final class EventSource {
}
