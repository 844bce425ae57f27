/*
 * Pairs an OptionBase element array with a size. Both are public and set by the constructor, and
 * the array is stored as given, not copied.
 */
package unnamed;

public final class ModelNode
{
	private SilkTouchEnchantment parent;
	private String label;
	public int size;
    private TextureMap texture;
	private DyeItem pose;
	private StringPairTag2 bounds;
	private ImageComposer model;
	
    public OptionBase[] elements;
    
	public ModelNode(String name, OptionBase[] elements, int size)
    {
        this.elements = elements;
        this.size = size;
	}
    
}
