package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.lwjgl.opengl.GL11;

public abstract class ScaledWidgetContainer extends GuiScreenHandler
{
    private MruFileManager renderScale;
    private FishingRodItem shootTask;
    public List<AbstractWidget> pendingChildren = new ArrayList<>();
    public List<AbstractWidget> children = new ArrayList<>();
    // Which background drawBackground draws; the menus' corner button cycles it.
    private static int screenMode;
    private int scaleFactor;
    public float scaledWidth;
    public ZoomScaler scaleHolder;
    public float scaledHeight;
    
    @Override
    public final void handleMousePress(int i, int j, int k)
    {
        float f;
        // Pointer coordinates are divided by the same factor renderWidgets uses, so they line up
        // with the drawn widgets.
        mouseClicked((float)i/(f = getScaleFactor()), (float)j/f, k);
    	}

    public final void tickChildren()
    {
        children.forEach(AbstractWidget::tick);
    }

	// Draws the screen in its scaled coordinates; by default only the background.
	public void drawScreenOverlay(float f, float f1)
	{
	    drawBackground(scaledWidth, scaledHeight);
	}

	/**
	 * Walks children from the last, which renders on top, down to widget. Any child above it that
	 * holds the point makes the result false, unless it is listed in abstractwidgets. If widget is
	 * not a child, every child is checked.
	 */
	public final boolean isTopmost(AbstractWidget widget,float f, float f1, AbstractWidget...abstractwidgets)
    {
        List list = Arrays.asList(abstractwidgets);
        boolean flag = true;
        for(int j = children.size() - 1; j >= 0; j--)
        {
            AbstractWidget abstractwidget;
            if((abstractwidget = children.get(j)) == widget)
                break;
            if(!list.contains(abstractwidget) && abstractwidget.isMouseOver(f, f1))
            {
                flag = false;
                break;
            }
        }
        return flag;
    }

    @Override
    public final void releaseWidgetPress(int i, int j, int k)
    {
        float f;
        mouseReleased((float)i/(f = getScaleFactor()), (float)j/f, k);
    }
    
    public final void updateChildren()
    {
        children.forEach(AbstractWidget::update);
    }

    // Tells each child that the screen opens.
    public final void prepareOpen()
    {
        children.forEach(AbstractWidget::initComponents);
    }

    // Tells each child that the screen closes.
    public final void deactivate()
    {
        children.forEach(AbstractWidget::onGuiClosed);
    }
   
    public final void renderChildren()
    {
        children.forEach(widget -> widget.render(-1.0F, -1.0F, false));
    }
    
    /**
     * Returns the reciprocal of the zoom factor: zoom 1 gives 2.0, zoom 3 about 0.667, zoom 4
     * gives 0.5, and unknown levels give 1.0.
     */
    public final float getScaleFactor()
    {
        float factor;
        switch(scaleHolder.zoomLevel)
        {
        case 1:
            factor = 0.5F;
            break;
        case 2:
            factor = 1.0F;
            break;
        case 3:
            factor = 1.5F;
            break;
        case 4:
            factor = 2.0F;
            break;
        default:
            factor = 1.0F;
            break;
        }
        return 1.0F / factor;
    }
    
    @Override
    public void renderWidgets(int i, int j, float f)
	    {
	        // Drawing is scaled by f1, so screen x maps to i / f1 in overlay space; at 0.5, screen
	        // x 100 becomes 200.
	        float f1 = getScaleFactor();
	        GL11.glPushMatrix();
	        GL11.glScalef(f1, f1, f1);
	        drawScreenOverlay((float)i/f1, (float)j/f1);
	        GL11.glPopMatrix();
	    }
	    
	    // A press goes to each child under the pointer, with whether it is the topmost there.
	    public void mouseClicked(float f, float f1, int i)
	    {
	        for(AbstractWidget widget : new ArrayList<>(children))
	            if(widget.isMouseOver(f, f1))
	                widget.mouseClicked(f, f1, i, isTopmost(widget, f, f1));
	    }

	    public final void addChildren(AbstractWidget...abstractwidgets)
	    {
	        children.addAll(Arrays.asList(abstractwidgets));
	        initWidgets();
	    }

	    public final void removeChildren(AbstractWidget...abstractwidgets)
	    {
	        children.removeAll(Arrays.asList(abstractwidgets));
	        initWidgets();
	    }

	    public void mouseReleased(float f, float f1, int i)
	    {
	        for(AbstractWidget widget : new ArrayList<>(children))
	            widget.mouseReleased(f, f1, i, isTopmost(widget, f, f1));
	        for(AbstractWidget widget : new ArrayList<>(children))
	            widget.onMouseReleased();
	    }

	    public final void addWidgets(AbstractWidget...abstractwidgets)
	    {
	        addChildren(abstractwidgets);
	    }

	    public final void removeWidgets(AbstractWidget...abstractwidgets)
	    {
	        removeChildren(abstractwidgets);
	    }

	    // Drops the buttons before the screen lays them out again (GameScreen).
	    public final void resetWidgets()
	    {
	        clearWidgets();
	    }

	    public static void cycleScreenMode()
	    {
	        screenMode = (screenMode + 1) % 2;
	    }

	    /**
	     * Fills the scaled screen with the background of the current mode: the game's tiled
	     * background texture, or a dark gradient.
	     */
	    public final void drawBackground(float w, float h)
	    {
	        if(screenMode == 0)
	        {
	            GL11.glPushMatrix();
	            GL11.glScalef(w / width, h / height, 1.0F);
	            drawBackgroundTexture(0);
	            GL11.glPopMatrix();
	        }
	        else
	            drawGradientRect(0.0F, 0.0F, w, h, -1072689136, -804253680);
	    }

	    @Override
		public void setWorldAndResolution(GameClient game, int i, int j) {
	        this.game = game;
	        fontRenderer = (this.game).fontRenderer;
	        width = i;
	        height = j;
	        widgets.clear();
	        // scaleHolder must exist before getScaleFactor, which reads its zoomLevel.
	        scaleHolder = new ZoomScaler(this.game, (this.game).displayWidth, (this.game).displayHeight);
	        float f = getScaleFactor();
	        // At zoom 1 the factor is 2.0, so an 800-wide screen gives a scaledWidth of 400.
	        scaledWidth = i / f;
	        scaledHeight = j / f;
	        initWidgets();
	    }

}
