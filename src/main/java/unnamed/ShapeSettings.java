/*
 * Groups a ShapeBounds and a root ShapeNode as private fields, with no methods.
 */
package unnamed;

public class ShapeSettings {

	private ShapeBounds bounds;
	private ShapeNode rootNode;

}
