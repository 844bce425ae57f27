package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.net.URI;
import java.nio.ByteBuffer;
import java.util.concurrent.BlockingQueue;

import org.java_websocket.WebSocketImpl;
import org.java_websocket.client.WebSocketClient;

/**
 * The client class of the embedded WebSocket client copy (HostResolver, BufferDrainer, ...). The
 * connection itself is the library's WebSocketClient; the members the copy's classes call hand on
 * to it. Host names are looked up through the copy's HostResolver.
 */
public abstract class OutputSession extends WebSocketClient {

    /**
     * The connection's queue of frames waiting to be written, as the copy's write loop reads it.
     */
    public static final class Service {
        public final BlockingQueue<ByteBuffer> queue;

        Service(BlockingQueue<ByteBuffer> queue) {
            this.queue = queue;
        }
    }

    private Thread writeThread;

    public OutputSession(URI address) {
        super(address);
        final HostResolver resolver = new HostResolver(this);
        this.setDnsResolver(resolver::resolve);
    }

    public static Service service(OutputSession session) {
        return new Service(((WebSocketImpl) session.getConnection()).outQueue);
    }

    public static OutputStream getOut(OutputSession session) throws IOException {
        return session.getSocket().getOutputStream();
    }

    public static Socket getOutput(OutputSession session) {
        return session.getSocket();
    }

    // A write error is reported and ends the connection.
    public static void handleError(OutputSession session, IOException e) {
        session.reportError(e);
        ((WebSocketImpl) session.getConnection()).eot();
    }

    public static void setThread(OutputSession session, Thread thread) {
        session.writeThread = thread;
    }

    public void reportError(Exception e) {
        this.onError(e);
    }
}
