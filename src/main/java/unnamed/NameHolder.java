/*
 * Mutable holder for a single public string label.
 */
package unnamed;

public final class NameHolder {
	public String label;
}
