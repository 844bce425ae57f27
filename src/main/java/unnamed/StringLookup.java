/*
 * Maps an integer id to a string for its callers.
 */
package unnamed;

public interface StringLookup {
	public String lookup(int id);
}
