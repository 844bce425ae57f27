package unnamed;

/**
 * A registration of TypedJsonReader: the handler for a section and the class it reads into.
 */
public final class ClassEntry {
    public final Handler adapter;
    public final Class type;

    /**
     * The reader and the last argument are not kept.
     */
    public ClassEntry(TypedJsonReader reader, Handler adapter, Class type, Object unused) {
        this.adapter = adapter;
        this.type = type;
    }
}
