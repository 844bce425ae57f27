/*
 * Draws a chest-style screen over two inventories and sizes its height from the second one's slot
 * count. The background comes from one texture in two slices: a row area that grows with the row
 * count and a fixed 96-pixel lower section. The foreground prints each inventory's title.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class InventoryScreen extends BaseScreen
{
    private int               rows;
    private NameIndexMap      indexMap;
    private EnumSwitchMap4    switchMap;
    private ScheduledTick     tick;
    private Inventory          upper;
    private NetworkChannelInitializer initializer;
    private static ResourceLocation TEXTURE;
    private Inventory          lower;
    
    static {
        InventoryScreen.TEXTURE = new ResourceLocation(StringTable2.strings[702]);
    }
    
    public InventoryScreen(final Inventory list3, final Inventory list4) {
        super(new ChestContainer(list3, list4));
        this.upper = list3;
        this.lower = list4;
        this.eventQueue = false;
        // Integer division by nine slots per row: 27 slots give 3 rows, 54 give 6.
        this.rows = list4.size2() / 9;
        // Three rows give 114 + 54 = 168 pixels.
        this.ySize = 114 + this.rows * 18;
    }
    
    @Override
    public final void drawBackground(final float n, final int n2, final int n3) {
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        this.game.handler.bindTexture(InventoryScreen.TEXTURE);
        final int n4 = (this.width - this.xSize) / 2;
        final int n5 = (this.height - this.ySize) / 2;
        // The top slice is rows*18+17 pixels tall, 71 for three rows. The lower slice is taken
        // from texture row 126 and starts directly below it.
        this.drawTexture(n4, n5, 0.0f, 0.0f, this.xSize, this.rows * 18 + 17);
        this.drawTexture(n4, n5 + this.rows * 18 + 17, 0.0f, 126.0f, this.xSize, 96);
    }
    
    @Override
    public final void drawForeground(final int n, final int n2) {
        // The lower inventory's title sits at the top and the upper one's 94 pixels above the
        // bottom edge.
        this.fontRenderer.drawString(this.lower.isEmpty2() ? this.lower.describe() : UpdateInfo.translate(this.lower.describe(), new Object[0]), 8, 6, 4210752);
        this.fontRenderer.drawString(this.upper.isEmpty2() ? this.upper.describe() : UpdateInfo.translate(this.upper.describe(), new Object[0]), 8, this.ySize - 96 + 2, 4210752);
    }
}
