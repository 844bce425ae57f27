/*
 * Maps the ordinals of SSLEngineResult's handshake and status enums to fixed small codes. The maps
 * are filled once at class load, so callers can switch on a stable number instead of the runtime
 * ordinal.
 */
package unnamed;

import javax.net.ssl.SSLEngineResult;

public final class SslResultOrdinals {
    /**
     * The array is sized by the runtime enum length, and HandshakeStatus constants map to 1
     * through 5. Any ordinal left unassigned keeps 0.
     */
    public static int[] handshakeOrdinals = new int[SSLEngineResult.HandshakeStatus.values().length];
    public static int[] statusOrdinals;

    static {
        // Each store has its own try, so a constant missing at runtime raises NoSuchFieldError.
        // That error is ignored and leaves only that entry at 0.
        try {
            handshakeOrdinals[SSLEngineResult.HandshakeStatus.FINISHED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            ;
        }

        try {
            handshakeOrdinals[SSLEngineResult.HandshakeStatus.NEED_UNWRAP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            ;
        }

        try {
            handshakeOrdinals[SSLEngineResult.HandshakeStatus.NEED_WRAP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
            ;
        }

        try {
            handshakeOrdinals[SSLEngineResult.HandshakeStatus.NEED_TASK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
            ;
        }

        try {
            handshakeOrdinals[SSLEngineResult.HandshakeStatus.NOT_HANDSHAKING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
            ;
        }

        // Status codes are OK 1, BUFFER_UNDERFLOW 2, BUFFER_OVERFLOW 3 and CLOSED 4.
        statusOrdinals = new int[SSLEngineResult.Status.values().length];

        try {
            statusOrdinals[SSLEngineResult.Status.OK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            ;
        }

        try {
            statusOrdinals[SSLEngineResult.Status.BUFFER_UNDERFLOW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            ;
        }

        try {
            statusOrdinals[SSLEngineResult.Status.BUFFER_OVERFLOW.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
            ;
        }

        try {
            statusOrdinals[SSLEngineResult.Status.CLOSED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
            ;
        }

    }
}
