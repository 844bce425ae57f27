/*
 * Holds private state on a Gui subclass: an item list with per-item width and height, a maximum
 * item count, scroll position and speed, selection, paging, and visibility, enable and drag flags.
 */
package unnamed;

import java.util.ArrayList;

public final class WorldRenderState extends Gui {
    private int scrollX;
    private int scrollY;
    private int scrollSpeed;
    private ValueMapper listener;
    private int selectedIndex;
    private boolean dragging;
    private FileEntry layoutItem;
    private boolean visible;
    private ArrayList items;
    private FontRenderer renderer;
    private int itemHeight;
    private int itemWidth;
    private int maxItems;
    private PageIndex background;
    private boolean enabled;
    private int scrollOffset;
    private Angles highlight;
    private int pageIndex;
}
