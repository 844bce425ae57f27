package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The stage a connection is in, by the id sent in the handshake: -1 handshaking, 0 play, 1 status,
 * 2 login.
 */
public enum ConnectionState2 {
    HANDSHAKING(-1),
    PLAY(0),
    STATUS(1),
    LOGIN(2);

    /** The names the handshake and its handlers read: the next stage asked for, and the play stage. */
    public static final ConnectionState2 host = LOGIN;
    public static final ConnectionState2 version = STATUS;
    public static final ConnectionState2 ACTIVE = PLAY;
    public static final ConnectionState2 STATE_A = LOGIN;
    public static final ConnectionState2 STATE_B = STATUS;

    private static final Map byIdMap = new HashMap();
    public final int id;

    private ConnectionState2(int id) {
        this.id = id;
    }

    /** The stage with this id, or null for an id no stage has. */
    public static ConnectionState2 byId(int id) {
        return (ConnectionState2) byIdMap.get(Integer.valueOf(id));
    }

    static {
        for (ConnectionState2 state : values()) {
            byIdMap.put(Integer.valueOf(state.id), state);
        }
    }
}
