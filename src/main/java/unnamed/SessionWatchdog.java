/*
 * Background thread that checks once a second whether the bootstrap's initial entry has a date at
 * least getSortOrder() + 2 seconds in the past. If so, it calls parseUpdates and then waits an
 * extra four seconds. Any exception, including an interrupt during sleep, is printed and polling
 * resumes, so the thread never ends by itself.
 */
package unnamed;

import java.time.Duration;
import java.time.LocalDateTime;

public final class SessionWatchdog extends Thread
{
    @Override
    public final void run()
    {
        while (true)
        {
            try
            {
                while (true)
                {
                    Launcher launcher = Launcher.getInstance();
                    GameBootstrap bootstrap = launcher.bootstrap;
                    DataEntry initialEntry;

                    if ((initialEntry = bootstrap.initialEntry) != null &&
                        initialEntry.getDate() != null &&
                        Duration.between(initialEntry.getDate(), LocalDateTime.now()).toMillis() / 1000L >= initialEntry.getSortOrder() + 2)
                    {
                        initialEntry.parseUpdates();
                        Thread.sleep(4000L);
                    }

                    Thread.sleep(1000L);
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }
}
