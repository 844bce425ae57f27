package unnamed;

/**
 * The kind of a message on the pipe; its ordinal is the number sent before each message.
 */
public enum PacketType {
    HANDSHAKE,
    FRAME,
    CLOSE,
    PING,
    PONG;

    /** The message that ends the connection. */
    public static final PacketType END = CLOSE;
}
