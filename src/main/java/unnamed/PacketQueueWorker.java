/*
 * Declares the private state of a queue worker, such as a Vector queue, a running flag, a buffer
 * size and a thread, with no constructors or methods.
 */
package unnamed;

import java.util.Vector;

public final class PacketQueueWorker
{
    private Vector queue;
    private SteeredEntity channel;
    private boolean running;
    private int bufferSize;
    private SettingsViewer lock;
    private WorldState listener;
    private ArrayLengthJoiner joiner;
    private TcpAcceptAppender encoder;
    private Thread thread;
    private PositionSnapshot handler;
    private LevelBuffer decoder;
}
