/*
 * Collects servers announced over the network, keeps each address only once, and flags when the
 * list grows. All methods synchronize on the tracker. A caller polls isDirty, reads getServers,
 * then calls clearDirty.
 */
package unnamed;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class ServerTracker {

    private ArrayList servers = new ArrayList();
    private boolean dirty;
    private EntryList pinger;
    private ClassCache ticker;

    public ServerTracker() {

    }

    /**
     * @return an unmodifiable view of the known servers.
     */
    public final synchronized List getServers() {
        // The view wraps the live list, so it also shows servers added later.
        return (Collections.unmodifiableList(this.servers));
    }

    public final synchronized boolean isDirty() {
        return (this.dirty);
    }

    public final synchronized void addServer(String s, InetAddress inetaddress) {
        String s1 = LanServerBroadcaster.extractMotd(s);
        String s2 = LanServerBroadcaster.extractAddress(s);
        if (s2 != null) {
            // The stored address joins the sender's host address and the parsed part with a shared
            // separator. When no address part is parsed, the announcement is ignored and nothing
            // changes.
            s2 = inetaddress.getHostAddress() + CommonStrings.literals[209] + s2;
            boolean flag = false;
            Iterator<NamedResource> iterator = this.servers.iterator();

            while (iterator.hasNext()) {
                NamedResource server = iterator.next();
                if (server.value.equals(s2)) {
                    GameClient.getSystemTimeMillis();
                    flag = true;
                    break;
                }
            }

            if (!flag) {
                this.servers.add(new NamedResource(s1, s2));
                this.dirty = true;
            }

            return;
        }
    }

    public final synchronized void clearDirty() {
        this.dirty = false;
    }
}
