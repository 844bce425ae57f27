/*
 * Holds one private UI component reference, with no methods.
 */
package unnamed;

public final class ComponentHolder2 {
	private UiComponent component;

}
