package unnamed;

import richpresence.PresenceService;

/**
 * Shows the overlay in the player's status on the desktop chat app (rich presence): the player's
 * name, or nothing when it is hidden, and the time the client was started.
 */
public final class StatusClient {
    private final PresenceService service = new PresenceService();
    private final long startTime = System.currentTimeMillis() / 1000L;

    public final void connect() {
        this.service.connect();
    }

    // A null name leaves the name out of the status.
    public final void setStatus(String name) {
        if (this.service.isConnected()) {
            this.service.setActivity(name, Launcher.getInstance().version, this.startTime);
        }
    }

    public final void close() {
        this.service.close();
    }
}
