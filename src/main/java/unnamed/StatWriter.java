package unnamed;

import com.google.common.collect.Maps;

import java.util.Map;

/**
 * A player's statistics and achievements, each a value kept by statistic.
 */
public class StatWriter {
    public Map statData = Maps.newConcurrentMap();

    public final boolean hasAchievement(Milestone achievement) {
        return this.readStat(achievement) > 0;
    }

    /**
     * An achievement can be had once its parent is; the root has no parent.
     */
    public final boolean canUnlock(Milestone achievement) {
        return achievement.parent4 == null || this.hasAchievement(achievement.parent4);
    }

    public void writeStat(AbstractPlayer player, RegistryEntry3 stat, int value) {
        StatEntry entry;

        if ((entry = (StatEntry)this.statData.get(stat)) == null) {
            entry = new StatEntry();
            this.statData.put(stat, entry);
        }

        entry.value = value;
    }

    public final int readStat(RegistryEntry3 stat) {
        StatEntry entry = (StatEntry)this.statData.get(stat);
        return entry == null ? 0 : entry.value;
    }
}
