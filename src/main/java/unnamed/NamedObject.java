/*
 * Gives subclasses a public name and a toString that joins the name, two table strings and the
 * runtime class name.
 */
package unnamed;

public abstract class NamedObject extends BlockContext
{
    public String name;

    @Override
    public String toString()
    {
        final StringBuffer sb = new StringBuffer();
        sb.append(this.name).append(URLMapper.strings[578]).append(this.getClass().getName()).append(URLMapper.strings[23]);
        return sb.toString();
    }
    
    private FishingHook borderPaint;
    private BlockFencePost textBounds;
    private NamedBlockType colorScheme;
}
