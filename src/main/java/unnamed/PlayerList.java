package unnamed;

import java.util.Collection;
import java.util.UUID;

/**
 * Holds player profiles that can be added, removed or looked up by UUID.
 */
public interface PlayerList
{
    void setSpeed(final double speed);
    
    double getX();
    
    double getY();
    
    void clear();
    
    Collection getPlayers();
    
    PlayerProfile findByUuid(final UUID uuid);
    
    void removePlayer(final PlayerProfile profile);
    
    void addPlayer(final PlayerProfile profile);
    
    ValueCurve getSpawnPoint();
    
}
