/*
 * Holds a name with public x and y offsets. getLabel and getName each put a different table prefix
 * before the name, and getText and getSoundName both end up returning getName.
 */
package unnamed;

public class NamedOffset {

    private PendingTexture font;
    private CachingBlockView view;
    private TextFormatter renderer;
    private String name;
    private TorchPowerNode style;
    public float offsetX;
    public float offsetY;

    public final String getLabel() {
        return StringTable5.stringTable[820] + this.name;
    }

    public String getName() {
        return StringTable5.stringTable[819] + this.name;
    }

    /**
     * Returns exactly what getName returns.
     */
    public String getText() {
        return this.getName();
    }

    /** getText under the name the placing items call it by. */
    public String getSoundName() {
        return this.getText();
    }

    public NamedOffset(String name, float offX, float offY) {
        this.name = name;
        this.offsetX = offX;
        this.offsetY = offY;
    }

}
