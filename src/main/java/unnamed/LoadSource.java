package unnamed;

/**
 * ReflectUtil names it, with LoadContext, only as the parameter types by which it looks up the
 * constructor of a mod loader's load event, a class absent from this client, so the lookup finds
 * nothing.
 */
public final class LoadSource {
}
