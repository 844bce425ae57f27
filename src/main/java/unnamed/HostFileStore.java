/*
 * Keeps a JSON-backed store of entries keyed by host and builds each entry from its JSON object as
 * a ModifiedEntry. extractHost turns a socket address into that host key. The remaining methods
 * pass straight to the parent's put, get, contains3, keys and remove.
 */
package unnamed;

import com.google.gson.JsonObject;

import java.io.File;
import java.net.SocketAddress;

public final class HostFileStore extends JsonFileStore
{
    private ToneEnvelope envelope;
    private StreamSink        stream;
    
    public HostFileStore(final File file) {
        super(file);
    }
    
    @Override
    public final ConfigEntry2 createEntry(final JsonObject jsonObject) {
        return new ModifiedEntry(jsonObject);
    }
    
    public static String extractHost(final SocketAddress socketAddress) {
        String string = socketAddress.toString();
        if (string.contains(StringTable2.strings[145])) {
            string = string.substring(string.indexOf(47) + 1);
        }
        if (string.contains(LiteralStrings.literals[209])) {
            string = string.substring(0, string.indexOf(58));
        }
        return string;
    }

    /*
     * The names the ban commands and the player list call for the list's own members.
     */

    public final void addEntry(final ModifiedEntry entry) {
        this.put(entry);
    }

    public final ConfigEntry2 getEntry(final String host) {
        return this.get(host);
    }

    public final boolean hasEntry(final String host) {
        return this.contains3(host);
    }

    public final String[] getNames() {
        return this.keys();
    }

    /** Lifts the ban on the host. */
    public final void setProfile(final String host) {
        this.remove(host);
    }
}
