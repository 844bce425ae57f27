/*
 * Carries packets through one RandomAccessFile, whose file pointer is used for both reading and
 * writing. send writes raw bytes. createRequest polls until unread bytes appear, then decodes a
 * little-endian type ordinal, a little-endian length and that many payload bytes. A state that is
 * no longer OPEN ends the polling.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.HashMap;

public class FilePacketPipe extends MessageChannel {

    private RandomAccessFile file;
    private static Logger4 logger = LoggerProvider.getLogger(FilePacketPipe.class);

    @Override
    public final void send(byte[] data) throws IOException {
        this.file.write(data);
    }

    @Override
    public final void close() throws IOException {
        FilePacketPipe.logger.info(LiteralStrings.literals[581]);
        // The CLOSE request goes out before state becomes CLOSED, and the file is closed last.
        this.sendRequest(PacketType.CLOSE, new Writers(), null);
        this.state = PipeState.CLOSED;
        this.file.close();
    }

    public FilePacketPipe(PacketRegistry registry, HashMap<String,ConsumerPair> handlers,
                          String inputFileName) {
        super(registry, handlers);
        try {
            // A missing file surfaces as an unchecked RuntimeException.
            this.file = new RandomAccessFile(inputFileName, LiteralStrings.literals[578]);
        } catch (FileNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final PacketEncoder createRequest() throws IOException {
        // Poll until data is available or the pipe leaves the open state
        while (this.file.length() <= this.file.getFilePointer() && this.state == PipeState.OPEN) {
            try {
                Thread.sleep(50L);
            } catch (InterruptedException ignored) {}
        }
        if (this.state == PipeState.ERROR)
            throw new IOException(LiteralStrings.literals[579]);
        if (this.state == PipeState.CLOSED)
            return new PacketEncoder(PacketType.CLOSE, null);

        // Type ordinal and payload length are stored little-endian
        PacketType[] types = PacketType.values();
        // readInt reads big-endian, so reverseBytes turns the bytes 02 00 00 00 into 2.
        int ordinal = Integer.reverseBytes(this.file.readInt());
        if (ordinal < 0 || ordinal >= types.length)
            throw new IOException("Unknown packet type: " + ordinal);
        PacketType type = types[ordinal];
        int length = Integer.reverseBytes(this.file.readInt());
        // The length may not exceed the bytes left in the file, so a truncated payload fails
        // before any allocation.
        if (length < 0 || length > this.file.length() - this.file.getFilePointer())
            throw new IOException("Invalid packet length: " + length);
        byte[] data = new byte[length];
        this.file.readFully(data);
        // The payload is decoded with the platform default charset.
        PacketEncoder packet = new PacketEncoder(type,
            new Writers(new String(data)));

        FilePacketPipe.logger.info(String.format(LiteralStrings.literals[580],
            packet.toString()));
        return packet;
    }
}
