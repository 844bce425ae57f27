/*
 * Holds a NamedObject entry and a PropertyCache, with no methods.
 */
package unnamed;

public final class StateHolder7 {
	private NamedObject entry;
	private PropertyCache cache;
}
