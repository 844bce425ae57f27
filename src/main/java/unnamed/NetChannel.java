/*
 * Holds a socket channel, an SSLEngine, four ByteBuffers, a text field, a logger and an executor
 * as private state, and declares no methods or constructors.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;
import java.util.concurrent.ExecutorService;

import javax.net.ssl.SSLEngine;

public final class NetChannel {

    private SocketChannel channel;
    private SSLEngine sslEngine;
    private ByteBuffer readBuffer;
    private ByteBuffer writeBuffer;
    private TextField2 textField;
    private ByteBuffer appBuffer;
    private ByteBuffer netBuffer;
    private Logger4 logger;
    private ExecutorService executor;

}
