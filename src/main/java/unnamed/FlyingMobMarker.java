package unnamed;

/**
 * Marks the boss creatures (the dragon and the FireOrbShooter).
 */
public interface FlyingMobMarker {
}
