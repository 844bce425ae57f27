package unnamed;

/**
 * Something that can be launched along a direction: the direction is normalized, spread by the
 * inaccuracy, and scaled by the velocity.
 */
public interface Projectile {
    void shoot(double x, double y, double z, float velocity, float inaccuracy);
}
