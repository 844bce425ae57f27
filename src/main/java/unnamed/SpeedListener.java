package unnamed;

/**
 * A mob that attacks from range; TimedEffect calls it each time the mob should shoot at its
 * target.
 */
public interface SpeedListener
{
    /**
     * distanceFactor is the distance to the target over the attack radius, between 0.1 and 1.
     */
    void setSpeed(LivingEntity target, float distanceFactor);
}
