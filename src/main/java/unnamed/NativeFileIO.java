/*
 * Gives the socket classes their I/O calls on file descriptors: connect by path, read, write,
 * available bytes, shutdown, close, and marking a socket as created or connected. A static block
 * first runs a setup method that it finds by reflection. The native declarations have no Java
 * bodies. The public wrappers send each call on to NativeUnixSocket.
 */
package unnamed;

import java.io.FileDescriptor;
import java.io.IOException;

import unixsocket.NativeUnixSocket;

public final class NativeFileIO {
	static {
		// Invokes the static setup method named in the string table before any native call
		try {
			// The named class is loaded and its no-argument static method is invoked with a null
			// receiver, once, during class initialization.
			Class.forName(StringTable5.stringTable[541]).getMethod(StringTable5.stringTable[542]).invoke(null);
		} catch (ClassNotFoundException exception) {
			// A missing class gets its own message. Any other reflective failure, including an
			// exception thrown by the setup method, is wrapped without one. Either way
			// initialization fails, and later uses of the class then throw NoClassDefFoundError.
			throw new IllegalStateException(StringTable5.stringTable[543], exception);
		} catch (Exception exception) {
			throw new IllegalStateException(exception);
		}
	}

	/**
	 * These overloads share names and differ only in parameter lists, so each call binds by its
	 * argument types.
	 */
	public static native void IlllIIlIIlIIllIlIIIlllIlI(String path, FileDescriptor firstFd, FileDescriptor secondFd);

	public static native void IlllIIlIIlIIllIlIIIlllIlI(String path, FileDescriptor fd);

	public static native int IlllIIlIIlIIllIlIIIlllIlI(FileDescriptor fd, byte[] buffer, int offset, int length);

	public static native void IlllIIlIIlIIllIlIIIlllIlI(FileDescriptor fd, int value);

	public static native void IlllIIlIIlIIllIlIIIlllIlI(ProxySocket socket);

	public static native void IlllIIlIIlIIllIlIIIlllIlI(FileDescriptor fd, int option, int value);

	public static native int llIlIlIIlIIIllIlllIIlIIIl(FileDescriptor fd, byte[] buffer, int offset, int length);

	public static native int IlllIIlIIlIIllIlIIIlllIlI(FileDescriptor fd);

	public static native void llIlIlIIlIIIllIlllIIlIIIl(ProxySocket socket);

	public static native void llIlIlIIlIIIllIlllIIlIIIl(FileDescriptor fd);

	public static native int llIlIlIIlIIIllIlllIIlIIIl(FileDescriptor fd, int value);

	public static native void IlllIIlIIlIIllIlIIIlllIlI(String path);

	public static native void lIIllllIIlIIllIIllIIlllII(FileDescriptor fd, int value);

	/*
	 * The calls of the socket classes. The native entry points above belong to the native library,
	 * which is not in the tree; these hand on to its stand-in, unixsocket.NativeUnixSocket.
	 */
	public static void connect(String path, FileDescriptor fd) throws IOException {
		// The path names the socket to reach, and connection failures surface as IOException.
		NativeUnixSocket.connect(path, fd);
	}

	public static int nativeRead(FileDescriptor fd, byte[] buffer, int offset, int length) throws IOException {
		return NativeUnixSocket.read(fd, buffer, offset, length);
	}

	public static int nativeWrite(FileDescriptor fd, byte[] buffer, int offset, int length) throws IOException {
		return NativeUnixSocket.write(fd, buffer, offset, length);
	}

	public static int nativeAvailable(FileDescriptor fd) {
		return NativeUnixSocket.available(fd);
	}

	// Shuts down one direction: 0 reading, 1 writing.
	public static void nativeSeek(FileDescriptor fd, int how) {
		NativeUnixSocket.shutdown(fd, how);
	}

	public static void close(FileDescriptor fd) {
		NativeUnixSocket.close(fd);
	}

	/**
	 * The socket object is marked as created; onConnected below marks it as connected.
	 */
	public static void init(ProxySocket socket) {
		NativeUnixSocket.setCreated(socket);
	}

	public static void onConnected(ProxySocket socket) {
		NativeUnixSocket.setConnected(socket);
	}
}
