/*
 * A read-only criterion whose measure is the players' mean of health plus absorption, passed
 * through MathHelper.ceilFloat.
 */
package unnamed;

import java.util.List;

public final class HealthCriteria extends NamedItem2
{
    private CriteriaRegistry registry;

    public HealthCriteria(String category)
    {
        super(category);
    }

    @Override
    public final boolean isReadOnly()
    {
        return true;
    }

    @Override
    public final int measure(List players)
    {
        float f = 0.0F;

        for (AbstractPlayer player : (List<AbstractPlayer>)players)
        {
            f += player.getHealth() + player.getAbsorptionAmount();
        }

        if (players.size() > 0)
        {
            // An empty list skips the division and keeps f at 0. Totals of 20 and 15 sum to 35 and
            // average 17.5 before rounding.
            f /= (float)players.size();
        }

        return MathHelper.ceilFloat(f);
    }
}
