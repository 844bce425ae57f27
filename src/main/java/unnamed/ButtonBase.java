/*
 * Base for scaled widgets that have a position, a size and an optional parent style node.
 * Subclasses draw themselves and handle clicks. The shared hover test scales the stored bounds
 * before comparing the cursor against them. The static isHidden decides, from the interface style
 * setting and the node tree, whether a node should be left out.
 */
package unnamed;

public abstract class ButtonBase {
	
	public int x;
	public int y;
	public int width;
	public int height;
	public int offsetX;
	private ScaleProvider scaleFactor;
	public float scale;
	public StyleNode parent;
	
	public abstract void render(int mouseX, int mouseY, float partialTicks);
	
	public abstract void mouseClicked(int mouseX, int mouseY, int mouseButton);
	
	public final boolean contains(int mouseX, int mouseY) {
		// Edges are excluded and every bound is multiplied by scale. With x=10, width=20 and
		// scale=2, only mouseX values 21 to 59 pass. The y edges are shifted by offsetX. The test
		// is false unless the current screen is an EditorScreen.
		return (mouseX > this.x * scale) && (mouseX < (this.x + this.width) * scale) && (mouseY > (this.y + offsetX) * scale) && (mouseY < (this.y + this.height + offsetX) * scale) && GameClient.getInstance().currentScreen instanceof EditorScreen;
	}
	
	// The hover test of the overlay's buttons: the same as contains.
	public final boolean contains2(int mouseX, int mouseY) {
		return this.contains(mouseX, mouseY);
	}

	// The same hover test, under the name the gauge rows use.
	public final boolean isMouseOver(int mouseX, int mouseY) {
		return this.contains(mouseX, mouseY);
	}
	
	public void setBounds(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
	
	public ButtonBase(float scale) {
		super();
		this.offsetX = 0;
		this.scale = scale;
	}
	
	public static boolean isHidden(StyleNode node) {
		// For one style value only NONE-category nodes stay visible. For another, NONE and GENERAL
		// nodes stay visible. Nodes without a category skip both checks.
		if(node.parentValue != null) {
			if(Launcher.getInstance().settings.interfaceStyle.content.equals(StringPool.strings[711]) && !node.parentValue.equals(SettingCategory.NONE)) {
				return true;
			}
			if(Launcher.getInstance().settings.interfaceStyle.content.equals(StringPool.strings[712]) && !node.parentValue.equals(SettingCategory.NONE) && !node.parentValue.equals(SettingCategory.GENERAL)) {
				return true;
			}
		}
		// Walks the child links and hides the node if any node that still has a child link reports
		// hasChild false.
		for(StyleNode current = node; current.child != null; current = current.child) {
			if(!current.hasChild()) {
				return true;
			}
		}
		// A node with a condition shows only while that condition yields true.
		if(node.condition != null && !node.condition.getAsBoolean()) {
			return true;
		}
		return false;
	}
}
