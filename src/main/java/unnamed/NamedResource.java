package unnamed;

/**
 * A server announced on the local network: the message it announces (name) and the address it
 * can be joined at, host and port (value).
 */
public final class NamedResource {
    public final String name;
    public final String value;

    public NamedResource(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
