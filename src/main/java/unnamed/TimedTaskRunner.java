/*
 * Each run copies the scheduler's current tasks into a reused list and passes each one back to the
 * scheduler with one shared deadline.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class TimedTaskRunner implements Runnable
{
	private ArrayList<Task> tasks;
	private TickScheduler scheduler;

	@Override
	public final void run()
	{
		tasks.clear();

		try
		{
			tasks.addAll(scheduler.collectTasks());
			// The deadline is now minus 1.5 timeouts, so a 2,000,000 ns timeout gives now minus
			// 3,000,000 ns.
			long deadline = (long) ((double) System.nanoTime() - (double) TickScheduler.getTimeoutNanos(scheduler) * 1.5D);
			Iterator<Task> iterator = tasks.iterator();

			while (iterator.hasNext())
			{
				Task task = iterator.next();
				TickScheduler.schedule(scheduler, task, deadline);
			}
		}
		catch (Exception e)
		{
		}

		// The list is cleared even after an exception, so no tasks stay held between runs.
		tasks.clear();
	}

	public TimedTaskRunner(TickScheduler scheduler)
	{
		this.scheduler = scheduler;
		tasks = new ArrayList<>();
	}
}
