/*
 * Declares six instance reference fields and three static integers, set once at class load to 2, 0
 * and 1, and defines no methods of its own.
 */
package unnamed;

public final class ConnectionHolder2 extends AppSettings
{
    private CryptoUtils listener;
    private static int sequence;
    private ViewState session;
    private static int maxRetries;
    private DialogPanel handler;
    private RegionPacket stage;
    private static int priority;
    
    static {
        ConnectionHolder2.maxRetries = 2;
        ConnectionHolder2.sequence = 0;
        ConnectionHolder2.priority = 1;
    }
}
