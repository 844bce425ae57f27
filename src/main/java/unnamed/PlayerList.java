/*
 * Declares a collection of player profiles with a speed setter, two coordinates and a spawn-point
 * curve. Default methods expose the same members under modifier-style names, so implementers only
 * supply the abstract set.
 */
package unnamed;

import java.util.Collection;
import java.util.UUID;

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
    
    /**
     * Each default below only forwards to one abstract method, so it has no state or behaviour of
     * its own.
     */
    default void setBaseValue(final double value)
    {
        this.setSpeed(value);
    }
    
    default double getBase()
    {
        return this.getX();
    }
    
    default double getValue()
    {
        return this.getY();
    }
    
    default ValueCurve getCurve()
    {
        return this.getSpawnPoint();
    }
    
    default Collection getModifiers()
    {
        return this.getPlayers();
    }
    
    /**
     * Applying a modifier adds the profile to the same collection that getPlayers returns, and
     * removing one takes it out again.
     */
    default void applyModifier(final PlayerProfile modifier)
    {
        this.addPlayer(modifier);
    }
    
    default void removeModifier(final PlayerProfile modifier)
    {
        this.removePlayer(modifier);
    }
    
}
