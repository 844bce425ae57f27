/*
 * Stand-in for the native Unix-domain socket library that the client's embedded socket classes
 * (NativeFileIO, FileSocketImpl, ProxySocket) bind to: a shared library that is not in the tree and
 * that Java 8 cannot replace. It opens no socket: connecting fails with an IOException, as when
 * nobody listens at the socket file, and reading or writing a socket that never connected fails the
 * same way. Shutting down or closing takes the call; nothing is ever readable.
 */
package unixsocket;

import java.io.FileDescriptor;
import java.io.IOException;
import java.net.Socket;

public final class NativeUnixSocket {
    private NativeUnixSocket() {
    }

    public static void connect(String path, FileDescriptor fd) throws IOException {
        throw new IOException("No Unix-domain socket can be opened here: " + path);
    }

    public static int read(FileDescriptor fd, byte[] buffer, int offset, int length) throws IOException {
        throw new IOException("Socket is not connected");
    }

    public static int write(FileDescriptor fd, byte[] buffer, int offset, int length) throws IOException {
        throw new IOException("Socket is not connected");
    }

    public static int available(FileDescriptor fd) {
        return 0;
    }

    public static void shutdown(FileDescriptor fd, int mode) {
    }

    public static void close(FileDescriptor fd) {
    }

    public static void setCreated(Socket socket) {
    }

    public static void setConnected(Socket socket) {
    }
}
