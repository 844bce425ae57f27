/*
 * Holds an entity, an age and a step height, and offers a static helper that limits how far one
 * angle may lie from another.
 */
package unnamed;

public final class MotionLimiter
{
    public int age;
    public LivingEntity bounds;
    public float stepHeight;
    
    public MotionLimiter(final LivingEntity bounds) {
        this.bounds = bounds;
    }
    
    /**
     * Returns n when its wrapped difference from angle is within n2, and otherwise angle moved n2
     * toward n. For example, angle 10, n 50 and n2 15 give 25.
     */
    public static float clampDelta(final float angle, final float n, final float n2) {
        float delta = MathHelper.wrapDegreesFloat(angle - n);
        if (delta < -n2) {
            delta = -n2;
        }
        if (delta >= n2) {
            delta = n2;
        }
        return angle - delta;
    }
}
