/*
 * Holds one private LightingState field that no code here reads or writes.
 */
package unnamed;

public class LightingHolder {
	private LightingState lightingState;
}
