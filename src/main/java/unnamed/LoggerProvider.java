package unnamed;

/**
 * Hands out the named loggers. No logging backend is bound to these loggers, so every name
 * resolves through the no-operation factory and its calls are dropped.
 */
public final class LoggerProvider {
    private static final NameResolver factory = new ResourceProvider();

    private LoggerProvider() {
    }

    public static Logger4 getLogger(Class owner) {
        return factory.resolve(owner.getName());
    }
}
