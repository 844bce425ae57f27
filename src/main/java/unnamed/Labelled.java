/*
 * Contract for objects that can report a label string.
 */
package unnamed;

public interface Labelled {
	String getLabel();
}
