package unnamed;

import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.SocketAddress;
import java.net.SocketException;
import java.net.SocketImpl;
import java.net.SocketOptions;

/**
 * The implementation behind ProxySocket: a socket on a file path (FileSocketAddress) whose calls go
 * through NativeFileIO. Its two streams each close their own half; once both halves are closed, the
 * socket closes.
 */
public class FileSocketImpl extends SocketImpl implements FileHandle, ChannelControl {
    private final ChannelInputStream inputStream = new ChannelInputStream(this, (byte)0);
    private final ChannelOutputStream outputStream = new ChannelOutputStream(this, (byte)0);
    private boolean closed;
    private boolean inputClosed;
    private boolean outputClosed;
    private int timeout;

    public FileSocketImpl() {
        this.fd = new FileDescriptor();
    }

    @Override
    public final FileDescriptor descriptor() {
        return this.fd;
    }

    // What ProxySocket.toString shows of the socket.
    public final FileDescriptor address() {
        return this.fd;
    }

    @Override
    public final void setInputClosed(boolean closed) {
        this.inputClosed = closed;
    }

    @Override
    public final void setOutputClosed(boolean closed) {
        this.outputClosed = closed;
    }

    @Override
    public final void checkClose() {
        if (this.inputClosed && this.outputClosed) {
            this.close();
        }
    }

    @Override
    protected void create(boolean stream) {
    }

    @Override
    protected void connect(String host, int port) throws IOException {
        throw new SocketException(SocketStringTable.strings[247] + FileSocketAddress.class.getName());
    }

    @Override
    protected void connect(InetAddress address, int port) throws IOException {
        throw new SocketException(SocketStringTable.strings[247] + FileSocketAddress.class.getName());
    }

    @Override
    protected void connect(SocketAddress address, int timeout) throws IOException {
        if (!(address instanceof FileSocketAddress)) {
            throw new SocketException(SocketStringTable.strings[247] + FileSocketAddress.class.getName());
        }
        NativeFileIO.connect(((FileSocketAddress)address).filePath, this.fd);
    }

    @Override
    protected void bind(InetAddress host, int port) throws IOException {
        throw new SocketException();
    }

    @Override
    protected void listen(int backlog) throws IOException {
        throw new SocketException();
    }

    @Override
    protected void accept(SocketImpl socket) throws IOException {
        throw new SocketException();
    }

    @Override
    protected InputStream getInputStream() throws IOException {
        if (this.closed || this.inputClosed) {
            throw new SocketException();
        }
        return this.inputStream;
    }

    @Override
    protected OutputStream getOutputStream() throws IOException {
        if (this.closed || this.outputClosed) {
            throw new SocketException();
        }
        return this.outputStream;
    }

    @Override
    protected int available() {
        return NativeFileIO.nativeAvailable(this.fd);
    }

    @Override
    protected void close() {
        if (this.closed) {
            return;
        }
        this.closed = true;
        if (this.fd.valid()) {
            NativeFileIO.close(this.fd);
        }
    }

    @Override
    protected void sendUrgentData(int data) throws IOException {
        throw new SocketException();
    }

    @Override
    public void setOption(int optionId, Object value) throws SocketException {
        if (optionId != SocketOptions.SO_TIMEOUT) {
            throw new SocketException();
        }
        this.timeout = (Integer)value;
    }

    @Override
    public Object getOption(int optionId) throws SocketException {
        if (optionId != SocketOptions.SO_TIMEOUT) {
            throw new SocketException();
        }
        return this.timeout;
    }
}
