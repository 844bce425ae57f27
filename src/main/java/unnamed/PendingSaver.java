package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The one thread that writes queued chunks to disk: it drains each registered writer in turn and
 * drops a writer once it has nothing left.
 */
public final class PendingSaver implements Runnable
{
    public static final PendingSaver instance = new PendingSaver();
    public List files = Collections.synchronizedList(new ArrayList());
    /** How many writers were registered, and how many of them were drained. */
    public volatile long count;
    public volatile long savedCount;
    /** Set while someone waits for the queue to drain, so the thread stops pausing. */
    public volatile boolean busy;

    private PendingSaver()
    {
        Thread thread = new Thread(this);
        thread.setDaemon(true);
        thread.setPriority(1);
        thread.start();
    }

    @Override
    public void run()
    {
        while (true)
        {
            this.processQueue();
        }
    }

    private void processQueue()
    {
        for (int i = 0; i < this.files.size(); ++i)
        {
            QueuedWriter writer = (QueuedWriter)this.files.get(i);

            if (!writer.flushNext())
            {
                this.files.remove(i--);
                ++this.savedCount;
            }

            try
            {
                Thread.sleep(this.busy ? 0L : 10L);
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
            }
        }

        if (this.files.isEmpty())
        {
            try
            {
                Thread.sleep(25L);
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
            }
        }
    }
}
