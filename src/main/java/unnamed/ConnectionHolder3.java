/*
 * Holds one private NumberSource field, which no method in this class reads or writes.
 */
package unnamed;

public final class ConnectionHolder3
{
	private NumberSource source;
}
