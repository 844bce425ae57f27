/*
 * Resolves an identifier string to an Expression, as implementations choose.
 */
package unnamed;

public interface NameLookup {
	public Expression lookup(String identifier);
}
