/*
 * Exchanges framed packets over a socket bound to a file path, on top of MessageChannel. The
 * constructor connects, and createRequest waits for data and then decodes one packet from the
 * 8-byte header and body. send writes raw bytes, and close sends an END packet before closing the
 * socket. The inherited state field controls reads: WAITING keeps createRequest polling, FAILED
 * makes it throw, and CLOSED makes it return END.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.HashMap;

public class FileStreamTransport extends MessageChannel {
    private static Logger4 logger = LoggerProvider.getLogger(FileStreamTransport.class);

    private ProxySocket connection;
    private ChatScreen3 buffer;

    private TaskQueue handler3;

    private Wrapper reader2;

    public FileStreamTransport(
            PacketRegistry registry,
            HashMap<String, ConsumerPair> consumers,
            String path
    ) throws IOException {
        super(registry, consumers);

        this.connection = ProxySocket.create();

        // If connect throws, the finally block closes the socket and the original exception still
        // propagates, because there is no catch.
        boolean connected = false;
        try {
            connection.connect(new FileSocketAddress(new File(path)));
            connected = true;
        } finally {
            if (!connected) {
                try {
                    connection.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    @Override
    public final PacketEncoder createRequest() throws IOException {
        InputStream inputStream = connection.getInputStream();

        // Polls every 50 ms until bytes arrive or state leaves WAITING. An interrupt is swallowed,
        // so polling continues.
        while (inputStream.available() == 0 && super.state == PipeState.WAITING)
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
            }

        if (this.state == PipeState.FAILED) {
            throw new IOException(StringTable.literals[579]);
        } else if (super.state == PipeState.CLOSED) {
            return new PacketEncoder(PacketType.END, null);
        } else {
            // The header is two 4-byte ints: packet type index, then body length.
            byte[] header = readBody(inputStream, 8);
            if (header.length < 8) {
                throw new IOException("Incomplete packet header");
            }

            ByteBuffer headerBuffer = ByteBuffer.wrap(header);

            PacketType[] types = PacketType.values();
            // ByteBuffer reads big-endian, so reverseBytes turns the value into little-endian. For
            // example, bytes 01 00 00 00 read as 0x01000000 and reverse to type index 1.
            int typeIndex = Integer.reverseBytes(headerBuffer.getInt());
            if (typeIndex < 0 || typeIndex >= types.length) {
                throw new IOException("Invalid packet type: " + typeIndex);
            }
            PacketType type = types[typeIndex];

            int length = Integer.reverseBytes(headerBuffer.getInt());
            if (length < 0) {
                throw new IOException("Invalid packet length: " + length);
            }
            // If the stream ends early, readBody returns fewer than length bytes.
            byte[] body = readBody(inputStream, length);

            // The body is decoded as text in the platform default charset.
            PacketEncoder packet = new PacketEncoder(type, new Writers(new String(body)));

            logger.info(String.format(StringTable.literals[580], packet.toString()));

            return packet;
        }
    }

    /**
     * Copies in chunks of at most 8192 bytes until length bytes are read or the stream ends. For
     * length 20000 the reads are 8192, 8192 and 3616 bytes. For length 0 it returns an empty array
     * without reading.
     */
    private static byte[] readBody(InputStream inputStream, int length) throws IOException {
        byte[] chunk = new byte[Math.min(length, 8192)];
        ByteArrayOutputStream out = new ByteArrayOutputStream(chunk.length);
        int remaining = length;
        while (remaining > 0) {
            int read = inputStream.read(chunk, 0, Math.min(chunk.length, remaining));
            if (read < 0) {
                break;
            }
            out.write(chunk, 0, read);
            remaining -= read;
        }
        return out.toByteArray();
    }

    @Override
    public final void send(byte[] data) throws IOException {
        // No framing is added here; callers pass complete packet bytes.
        this.connection.getOutputStream().write(data);
    }

    @Override
    public final void close() throws IOException {
        logger.info(StringTable.literals[581]);

        // END must be sent while the socket is still open.
        sendRequest(PacketType.END, new Writers(), null);

        // Setting CLOSED ends any createRequest polling loop, which then returns an END packet.
        this.state = PipeState.CLOSED;

        this.connection.close();
    }
}
