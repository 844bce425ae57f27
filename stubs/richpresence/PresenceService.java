/*
 * Stand-in for the desktop chat app's rich-presence service, which the overlay reaches over a
 * local IPC pipe and which can't be had here. It is a plain stand-in: it takes the connection and
 * the activity the client sets, keeps them, and lets the client read them back. Nothing leaves
 * this process.
 */
package richpresence;

public final class PresenceService {
    private boolean connected;
    private String details;
    private String state;
    private long startTimestamp;

    public void connect() {
        this.connected = true;
    }

    public boolean isConnected() {
        return this.connected;
    }

    public void setActivity(String details, String state, long startTimestamp) {
        if (!this.connected) {
            throw new IllegalStateException("not connected");
        }
        this.details = details;
        this.state = state;
        this.startTimestamp = startTimestamp;
    }

    public String getDetails() {
        return this.details;
    }

    public String getState() {
        return this.state;
    }

    public long getStartTimestamp() {
        return this.startTimestamp;
    }

    public void close() {
        this.connected = false;
        this.details = null;
        this.state = null;
    }
}
