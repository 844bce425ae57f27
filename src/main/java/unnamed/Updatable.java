/*
 * Contract for objects advanced by one no-argument update call.
 */
package unnamed;

public interface Updatable {
	void update();
}
