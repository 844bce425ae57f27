package unnamed;

import java.io.FileDescriptor;

/**
 * The socket as its output stream (ChannelOutputStream) sees it: the descriptor to write to, and
 * the output half's closed flag. FileSocketImpl is the socket.
 */
public interface ChannelControl {
    FileDescriptor descriptor();

    void setOutputClosed(boolean closed);

    void checkClose();

    static FileDescriptor descriptorOf(ChannelControl channel) {
        return channel.descriptor();
    }

    static FileDescriptor lookup(ChannelControl channel) {
        return channel.descriptor();
    }

    static FileDescriptor handleOf(ChannelControl channel) {
        return channel.descriptor();
    }

    static void setClosed(ChannelControl channel, boolean closed) {
        channel.setOutputClosed(closed);
    }

    // Closes the socket once both of its halves are closed.
    static void release(ChannelControl channel) {
        channel.checkClose();
    }
}
