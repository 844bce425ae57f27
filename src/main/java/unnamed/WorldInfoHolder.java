/*
 * Final holder of one private NumberSource field, with no methods.
 */
package unnamed;

public final class WorldInfoHolder {

	private NumberSource data;

}
