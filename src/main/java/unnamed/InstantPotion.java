package unnamed;

/**
 * An effect that acts all at once, such as instant health or harm, instead of over its duration.
 */
public class InstantPotion extends Potion
{
    public InstantPotion(int id, boolean harmful, int color)
    {
        super(id, harmful, color);
    }

    @Override
    public boolean isInstant()
    {
        return true;
    }

    /**
     * Applies on any tick once the effect has a duration left.
     */
    @Override
    public boolean shouldApplyAtTick(int tick, int amplifier)
    {
        return tick >= 1;
    }
}
