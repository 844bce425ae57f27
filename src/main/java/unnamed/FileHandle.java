package unnamed;

import java.io.FileDescriptor;

/**
 * The socket as its input stream (ChannelInputStream) sees it: the descriptor to read from, and
 * the input half's closed flag. FileSocketImpl is the socket.
 */
public interface FileHandle {
    FileDescriptor descriptor();

    void setInputClosed(boolean closed);

    void checkClose();

    static FileDescriptor readFdOf(FileHandle handle) {
        return handle.descriptor();
    }

    static FileDescriptor fdOf(FileHandle handle) {
        return handle.descriptor();
    }

    static FileDescriptor seekFdOf(FileHandle handle) {
        return handle.descriptor();
    }

    static FileDescriptor availableFdOf(FileHandle handle) {
        return handle.descriptor();
    }

    static void setClosed(FileHandle handle, boolean closed) {
        handle.setInputClosed(closed);
    }

    // Closes the socket once both of its halves are closed.
    static void release(FileHandle handle) {
        handle.checkClose();
    }
}
