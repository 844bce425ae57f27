/*
 * Holds a single private EntryContainer reference and has no other members.
 */
package unnamed;

public final class EntryHolder2 {
	private EntryContainer entry;
}
