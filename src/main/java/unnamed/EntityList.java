/*
 * Keeps a Vector of entries next to several unrelated references, and reports how many entries
 * there are.
 */
package unnamed;

import java.util.Vector;

public final class EntityList {
    public Vector entries;
    private RsaHandshakeHandler rsaHandler;
    private SizedPayload sizedPayload;
    private EntryListExtra extra;
    private EntryListSource source;

    /**
     * Returns the Vector's size, or 0 when entries is null; the parameter is not read.
     */
    public final int countEntries(LoggingEvent loggingEvent) {
        int i = 0;
        if ( entries != null) {
            Vector vector = entries;
            i = vector.size();
            for (int i1 = 0; i1 < i; i1++)
                vector.elementAt(i1);
        }
        return (i);
    }
}
