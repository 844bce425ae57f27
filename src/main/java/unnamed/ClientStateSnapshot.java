package unnamed;

/**
 * The client state GameClient.stateSnapshot holds, which FontRenderer restores while it builds its
 * colour table. Nothing in the client saves into it, so restoring leaves the state as it is.
 */
public final class ClientStateSnapshot {
    public void restore() {
    }
}
