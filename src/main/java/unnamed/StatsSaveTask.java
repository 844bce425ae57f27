/*
 * When the snooper's owner is enabled, builds a report under the snooper's lock and posts it to
 * the snooper's URL. The report holds the initial data, the dynamic data on the first send only,
 * the incremented send count and the UUID.
 */
package unnamed;

import java.util.HashMap;
import java.util.TimerTask;

public final class StatsSaveTask extends TimerTask
{
    private Snooper stats;
    
    public StatsSaveTask(final Snooper stats) {
        super();
        this.stats = stats;
    }
    
    @Override
    public final void run() {
        if (Snooper.getOwner(this.stats).isEnabled()) {
            HashMap map;
            synchronized (Snooper.getLock(this.stats)) {
                map = new HashMap(Snooper.getInitialData(this.stats));
                if (Snooper.getSendCount(this.stats) == 0) {
                    map.putAll(Snooper.getDynamicData(this.stats));
                }
                map.put(ConstantStrings.strings[332], Snooper.incrementSendCount(this.stats));
                map.put(StringPool.strings[850], Snooper.getUuid(this.stats));
            }
            // The post runs after the lock is released, so a slow request never holds that lock.
            HttpUtil.post(Snooper.getUrl(this.stats), map, true);
        }
    }
}
