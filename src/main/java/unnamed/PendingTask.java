/*
 * Bundles a label, a timeout and a collection of entries; the list argument isn't kept.
 */
package unnamed;

import java.util.Collection;

public final class PendingTask {
	public double timeout;

	public String label;

	public Collection entries;

	public PendingTask(PlayerEntryList list, String label, double timeout, Collection entries) {
		this.label = label;
		this.timeout = timeout;
		this.entries = entries;
	}
}
