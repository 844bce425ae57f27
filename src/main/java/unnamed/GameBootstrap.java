/*
 * Builds a registry list from a static fetch, starts a worker, creates a watchdog, and hands the
 * first registry entry to the worker.
 */
package unnamed;

import java.util.List;

public final class GameBootstrap {
	private ValueHolder holder;
	private QueuedMessage queue;
	SessionWatchdog watchdog;
	public List<DataEntry> registry;
	public TaskWorker loader;
	private NameRegistry names;
	public DataEntry initialEntry;

	private SkullRenderer renderer;


	public GameBootstrap() {
		this.registry = SoundHandler2.fetchUpdates();
		this.loader = new TaskWorker();
		this.loader.start();
		this.watchdog = new SessionWatchdog();
		
		// With an empty registry, initialEntry stays null and nothing is submitted.
		if (this.registry.size() > 0) {
			this.initialEntry = this.registry.get(0);
			this.loader.submit(this.initialEntry);
		}
	}
}
