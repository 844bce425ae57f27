/*
 * Runs as a consumer thread. submit adds a DataEntry to the shared queue and notifies under the
 * queue's lock, while run waits for a non-empty queue and calls parseUpdates on each polled entry.
 */
package unnamed;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Worker thread that runs queued entries one after another.
 */
public final class TaskWorker extends Thread
{
	@Override
	public final void run()
	{
		while (true)
		{
			try
			{
				synchronized(this.pending)
				{
					// Wait only while nothing is queued
					while (this.pending.isEmpty()) { this.pending.wait(); }
					DataEntry peek;
					// parseUpdates runs inside the lock, so submit blocks until it returns.
					if ((peek = (DataEntry) this.pending.poll()) != null) { peek.parseUpdates(); }
				}
			}
			catch (InterruptedException e) { e.printStackTrace(); break; }
			catch (Exception e) { e.printStackTrace(); }
		}
	}
	public final void submit(DataEntry entry)
	{
		synchronized(this.pending)
		{
			this.pending.offer(entry);
			this.pending.notify();
		}
	}
	private Queue<DataEntry> pending = new LinkedList<>();
}
