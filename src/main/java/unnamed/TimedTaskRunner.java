package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class TimedTaskRunner implements Runnable
{
	private ArrayList<ChunkVisitor2> tasks;
	private AbstractTimeoutHandler scheduler;

	@Override
	public final void run()
	{
		tasks.clear();

		try
		{
			tasks.addAll(scheduler.getTasks());
			// The cutoff is 1.5 timeouts before now. For example, a 10 ms timeout puts it 15 ms
			// back.
			long deadline = (long) ((double) System.nanoTime() - (double) AbstractTimeoutHandler.getTimeoutNanos(scheduler) * 1.5D);
			Iterator<ChunkVisitor2> iterator = tasks.iterator();

			while (iterator.hasNext())
			{
				ChunkVisitor2 task = iterator.next();
				AbstractTimeoutHandler.handleTask(scheduler, task, deadline);
			}
		}
		catch (Exception e)
		{
		}

		// Cleared again so the list holds no tasks between runs, even after an exception.
		tasks.clear();
	}

	public TimedTaskRunner(AbstractTimeoutHandler scheduler)
	{
		this.scheduler = scheduler;
		tasks = new ArrayList<>();
	}
}
