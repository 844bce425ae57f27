package unnamed;

/** A named entry of the ClientSession, which the loading page of SessionMenuScreen is opened for. */
public final class SessionEntry {
    public final String name;

    public SessionEntry(String name) {
        this.name = name;
    }
}
