package unnamed;

import java.util.ArrayList;

/**
 * Contract for a connection endpoint: lifecycle callbacks, per-tick work, and sending or queuing
 * PathNode packets.
 */
public interface NetworkHandler
{
    /*=========================== START OF CLASS CODE =========================*/

    public abstract void handlePacket(final PathNode packet);
    
    public abstract void onConnect();
    
    public abstract String getName2();
    
    public abstract void onDisconnect();
    
    public abstract void onTick();
    
    public abstract void onReset();
    
    public abstract void sendPacket(PathNode packet);
    
    public abstract void setSlot(final int n);
    
    public abstract void onClose();
    
    public abstract ArrayList<PathNode> getPending();

    /** The same as getPending(): the entries, as the waypoint list reads them. */
    default ArrayList<PathNode> getPlayers() {
        return this.getPending();
    }

    /** The same as getName2(): the name of the set new entries belong to. */
    default String getSystemTimeMillis() {
        return this.getName2();
    }
    
}
