/*
 * A socket that connects only to FileSocketAddress endpoints through a FileSocketImpl, notifying
 * NativeFileIO on creation and connection. It should be built with create, which uses one
 * QuietSocket as both the socket implementation and proxyConfig.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketException;

public final class ProxySocket extends Socket {

	@Override
	public final String toString() {
		if (isConnected())
			return SocketStringTable.strings[248] + proxyConfig.address() + SocketStringTable.strings[249]
					+ remoteAddress.filePath + StringTable2.strings[2];
		return SocketStringTable.strings[250];
	}

	@Override
	public final void connect(final SocketAddress socketaddress, final int timeout) throws IOException {
		// Any other address type fails with an IOException naming the required class.
		if (socketaddress instanceof FileSocketAddress) {
			proxyConfig.connect(socketaddress, timeout);
			remoteAddress = (FileSocketAddress) socketaddress;
			NativeFileIO.onConnected(this);
		} else
			throw new IOException(SocketStringTable.strings[247] + FileSocketAddress.class.getName());
	}

	@Override
	public final void connect(final SocketAddress x) throws IOException {
		connect(x, 0);
	}

	private ProxySocket(final FileSocketImpl proxy) throws SocketException {
		super(proxy);
		try {
			// A missing native library is printed, not rethrown, so construction still succeeds.
			NativeFileIO.init(this);
		} catch (final UnsatisfiedLinkError e) {
			e.printStackTrace();
		}
	}

	public static ProxySocket create() throws SocketException {
		final QuietSocket proxy = new QuietSocket();
		final ProxySocket x = new ProxySocket(proxy);
		x.proxyConfig = proxy;
		return x;
	}

	@Override
	public final void bind(final SocketAddress socketaddress) throws IOException {
		super.bind(socketaddress);
		// The cast runs after binding, so other address types throw ClassCastException on an
		// already bound socket.
		remoteAddress = (FileSocketAddress) socketaddress;
	}

	public FileSocketImpl proxyConfig;

	public FileSocketAddress remoteAddress;
}
