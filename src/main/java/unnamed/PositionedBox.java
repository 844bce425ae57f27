/*
 * Holds a sprite with its position and visibility. The copy constructor copies those four fields,
 * shares the sprite reference, and leaves owner and bounds null.
 */
package unnamed;

public class PositionedBox {
	private BoxOwner owner;
	public double posX;
	public double posY;
	public boolean visible;
	public ResourceLocation sprite;
	private BoxBounds bounds;

	public PositionedBox(ResourceLocation sprite, double x, double y, boolean visible) {
		this.sprite = sprite;
		this.posX = x;
		this.posY = y;
		this.visible = visible;
	}

	public PositionedBox(PositionedBox other) {
		this.sprite = other.sprite;
		this.posX = other.posX;
		this.posY = other.posY;
		this.visible = other.visible;
	}
}
