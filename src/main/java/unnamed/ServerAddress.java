package unnamed;

/**
 * A server's host and port, parsed from what the player typed: "host", "host:port" or
 * "[ipv6]:port". A missing or unreadable port gives 25565.
 */
public final class ServerAddress {
    public final String host;
    public final int port;

    private ServerAddress(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public static ServerAddress parse(String address) {
        String[] parts = address.split(":");

        // An IPv6 address in brackets holds colons of its own.
        if (address.startsWith("[")) {
            int close = address.indexOf("]");

            if (close > 0) {
                String host = address.substring(1, close);
                String rest = address.substring(close + 1).trim();
                parts = rest.startsWith(":") ? new String[] {host, rest.substring(1)} : new String[] {host};
            }
        }

        // More than one colon outside brackets is a bare IPv6 address without a port.
        if (parts.length > 2) {
            parts = new String[] {address};
        }

        return new ServerAddress(parts[0], parts.length > 1 ? parsePort(parts[1]) : 25565);
    }

    private static int parsePort(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 25565;
        }
    }
}
