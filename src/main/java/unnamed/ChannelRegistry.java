/*
 * Hands out one DelegatingLogger per name, built on first resolve with the shared queue and remote
 * flag. Both synchronized methods lock the registry, so concurrent resolves cannot build two
 * loggers for one name.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

public final class ChannelRegistry implements NameResolver {
	public final synchronized Logger4 resolve(String name) {
		DelegatingLogger logger;
		if((logger = this.entries.get(name)) == null) {
			logger = new DelegatingLogger(name, this.queue, this.remote);
			this.entries.put(name, logger);
		}

		return logger;
	}

	/**
	 * Empties the cache and the queued entries; the next resolve of any name builds a new logger.
	 */
	public final synchronized void clearAll() {
		this.entries.clear();
		this.queue.clear();
	}

	private TextBufferHolder handler;

	public ChannelRegistry() {
		this.entries = new HashMap<>();
		this.remote = false;
		this.queue = new LinkedBlockingQueue<>();
	}

	private NotMatchingPredicate loader;
	public Map<String, DelegatingLogger> entries;
	public boolean remote;
	public LinkedBlockingQueue<LogEntry2> queue;
}
