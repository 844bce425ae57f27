/*
 * Session state built on AppenderBase: a connected flag, a port, a worker thread, a pending map
 * and entity lists, with no methods declared. The static maxClients starts at 128.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class NetworkSession extends AppenderBase {
    private MenuButton4 menuButton;
    private static int maxClients = 128;
    private boolean connected;
    private SortedItem item;
    public EntityList entityList;
    private Thread thread;
    private List list;
    private int port;
    private VillagePieces pieces;
    private boolean aggressive;
    private Map pending;
    private EntityList entries;
}
