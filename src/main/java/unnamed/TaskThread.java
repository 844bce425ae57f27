/*
 * Runs one job through a visitor on its own thread and keeps the pool it came from.
 */
package unnamed;

public final class TaskThread extends Thread {
	private ItemEvent job;
	private ParticleSpawner5 owner;
	private ItemVisitor target;

	/**
	 * All three references are stored as given, for use when run executes.
	 */
	public TaskThread(ParticleSpawner5 pool, ItemVisitor visitor, ItemEvent job) {
		this.owner = pool;
		this.target = visitor;
		this.job = job;
	}

	public final void run() {
		try {
			this.target.visit(this.job);
		}
		catch(Throwable ex) {
			ParticleSpawner5 pool = this.owner;
			throw null;
		}

		ParticleSpawner5 pool = this.owner;
		throw null;
	}
}
