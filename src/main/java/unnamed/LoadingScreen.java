/*
 * Draws a loading screen: a tiled background, an optional progress bar, and two centred lines of
 * text. When framebuffers are available the frame is drawn off-screen and then blitted. The
 * TextSink calls forward to displayMessage, displayMessageStrict, setTitle and drawFrame. Those
 * methods share messageMode, which decides whether drawing while the game is not running is
 * skipped or throws GenerationError. They also share lastUpdateTime, which limits redraws to one
 * per 100 ms; setTitle zeroes it to force an immediate redraw.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class LoadingScreen implements TextSink
{
    private GameClient gameWindow;
    private String statusText;
    private String titleText;
    private Texture texture;
    private long lastUpdateTime;
    private RenderTarget framebuffer;
    /**
     * Created once from the window size at construction and used only by drawStatus. drawFrame
     * builds a fresh scaler each time instead.
     */
    private ZoomScaler viewport;
    private MinecraftClient client;
    private DistanceComparator renderState;
    private ContainerScreen2 scaledResolution;
    // When set, drawing while the game is not running is silently skipped instead of failing
    private boolean messageMode;
    private HandlerRegistry2 fontRenderer;
    private DimensionGenerator useFramebuffer;

    public LoadingScreen(GameClient gameWindow)
    {
        this.titleText = Registry.strings[29];
        this.statusText = Registry.strings[29];
        // Starting from the current time means a drawFrame call within the first 100 ms draws
        // nothing.
        this.lastUpdateTime = GameClient.getSystemTimeMillis();
        this.gameWindow = gameWindow;
        this.viewport = new ZoomScaler(gameWindow, gameWindow.width, gameWindow.height);
        this.framebuffer = new RenderTarget(gameWindow.width, gameWindow.height, false);
        // 9728 is GL_NEAREST, so the blitted image is scaled without smoothing.
        this.framebuffer.setTextureFilter(9728);
    }

    private void drawStatus(String status)
    {
        // The text is stored before the running check, so even a skipped call leaves it in place
        // for the next drawn frame.
        this.statusText = status;

        if (!this.gameWindow.running)
        {
            if (!this.messageMode)
            {
                throw new GenerationError();
            }
        }
        else
        {
            // Only the depth buffer is cleared and the matrices set up here; nothing is drawn
            // until drawFrame. On the framebuffer path the ortho spans the viewport size times the
            // zoom, for example 427 × 2 = 854 wide.
            GL11.glClear(256);
            GL11.glMatrixMode(5889);
            GL11.glLoadIdentity();

            if (GLCompat.isFramebufferAvailable())
            {
                int zoom = this.viewport.zoomLevel;
                GL11.glOrtho(0.0D, (double)(this.viewport.width * zoom), (double)(this.viewport.height * zoom), 0.0D, 100.0D, 300.0D);
            }
            else
            {
                ZoomScaler scaler = new ZoomScaler(this.gameWindow, this.gameWindow.width, this.gameWindow.height);
                GL11.glOrtho(0.0D, scaler.scaleX, scaler.scaleY, 0.0D, 100.0D, 300.0D);
            }

            GL11.glMatrixMode(5888);
            GL11.glLoadIdentity();
            GL11.glTranslatef(0.0F, 0.0F, -200.0F);
        }
    }

    @Override
    public final void flush()
    {
    }

    @Override
    public final void setTitle(String title)
    {
        if (!this.gameWindow.running)
        {
            if (!this.messageMode)
            {
                throw new GenerationError();
            }
        }
        else
        {
            // Zeroing the time makes the 100 ms test pass, so drawFrame(-1) draws now with no
            // progress bar. It is zeroed again afterwards so the next progress update also draws
            // right away.
            this.lastUpdateTime = 0L;
            this.titleText = title;
            this.drawFrame(-1);
            this.lastUpdateTime = 0L;
        }
    }

    @Override
    public final void drawFrame(int progress)
    {
        if (!this.gameWindow.running)
        {
            if (!this.messageMode)
            {
                throw new GenerationError();
            }
        }
        else
        {
            long now;

            // Redraw at most every 100 ms
            if ((now = GameClient.getSystemTimeMillis()) - this.lastUpdateTime >= 100L)
            {
                this.lastUpdateTime = now;
                // A new scaler is built on each draw so that window resizes since the last frame
                // are picked up.
                ZoomScaler scaler = new ZoomScaler(this.gameWindow, this.gameWindow.width, this.gameWindow.height);
                int zoom = scaler.zoomLevel;
                int width = scaler.width;
                int height = scaler.height;

                if (GLCompat.isFramebufferAvailable())
                {
                    this.framebuffer.clear();
                }
                else
                {
                    GL11.glClear(256);
                }

                this.framebuffer.bindFramebuffer(false);
                GL11.glMatrixMode(5889);
                GL11.glLoadIdentity();
                GL11.glOrtho(0.0D, scaler.scaleX, scaler.scaleY, 0.0D, 100.0D, 300.0D);
                GL11.glMatrixMode(5888);
                GL11.glLoadIdentity();
                GL11.glTranslatef(0.0F, 0.0F, -200.0F);

                if (!GLCompat.isFramebufferAvailable())
                {
                    // Without a framebuffer, the colour and depth buffers are cleared directly
                    // (16640 is GL_COLOR_BUFFER_BIT | GL_DEPTH_BUFFER_BIT).
                    GL11.glClear(16640);
                }

                Tessellator tessellator = Tessellator.instance;
                this.gameWindow.handler.bindTexture(Gui.backgroundTexture);

                // Tiled background
                tessellator.startDrawing(7);
                tessellator.setColor(4210752);
                // Dividing the coordinates by 32 repeats the texture every 32 scaled pixels, for
                // example 10 times across a width of 320.
                tessellator.addVertexWithUV(0.0D, height, 0.0D, 0.0D, height / 32.0F);
                tessellator.addVertexWithUV(width, height, 0.0D, width / 32.0F, height / 32.0F);
                tessellator.addVertexWithUV(width, 0.0D, 0.0D, width / 32.0F, 0.0D);
                tessellator.addVertexWithUV(0.0D, 0.0D, 0.0D, 0.0D, 0.0D);
                tessellator.draw();

                if (progress >= 0)
                {
                    // The bar is 100 pixels wide and centred. For example, a width of 320 puts it
                    // at x = 110. The progress value is used directly as the filled length in
                    // pixels.
                    int barX = width / 2 - 50;
                    int barY = height / 2 + 16;
                    // Texturing is turned off so the two quads draw as solid colour: first the
                    // full track, then the filled part.
                    GL11.glDisable(3553);
                    tessellator.startDrawing(7);
                    tessellator.setColor(8421504);
                    tessellator.addVertex(barX, barY, 0.0D);
                    tessellator.addVertex(barX, barY + 2, 0.0D);
                    tessellator.addVertex(barX + 100, barY + 2, 0.0D);
                    tessellator.addVertex(barX + 100, barY, 0.0D);
                    tessellator.setColor(8454016);
                    tessellator.addVertex(barX, barY, 0.0D);
                    tessellator.addVertex(barX, barY + 2, 0.0D);
                    tessellator.addVertex(barX + progress, barY + 2, 0.0D);
                    tessellator.addVertex(barX + progress, barY, 0.0D);
                    tessellator.draw();
                    GL11.glEnable(3553);
                }

                // Blending is enabled for the text using SRC_ALPHA and ONE_MINUS_SRC_ALPHA.
                GL11.glEnable(3042);
                GLCompat.blendFuncSeparate(770, 771, 1, 0);
                // The status is drawn 20 pixels above the centre and the title 4 pixels below it;
                // with a height of 240 that is y = 100 and y = 124.
                this.gameWindow.fontRenderer.drawString(this.statusText, (float)((width - this.gameWindow.fontRenderer.getStringWidth(this.statusText)) / 2), (float)(height / 2 - 4 - 16), 16777215);
                this.gameWindow.fontRenderer.drawString(this.titleText, (float)((width - this.gameWindow.fontRenderer.getStringWidth(this.titleText)) / 2), (float)(height / 2 - 4 + 8), 16777215);
                RenderTarget.unbindFramebuffer();

                if (GLCompat.isFramebufferAvailable())
                {
                    // The off-screen image is stretched back to real pixel size by multiplying by
                    // the zoom.
                    this.framebuffer.drawFullscreenQuad(width * zoom, height * zoom);
                }

                this.gameWindow.updateDisplaySize();

                try
                {
                    // Yields so other threads can run between frames. Any exception from the yield
                    // is ignored.
                    Thread.yield();
                }
                catch (Exception e)
                {
                }
            }
        }
    }

    // The TextSink calls under their own names: a new heading, the heading, the line under it and
    // the percentage done.
    @Override
    public final void writeLine(String line)
    {
        this.displayMessage(line);
    }

    @Override
    public final void write(String s)
    {
        this.displayMessageStrict(s);
    }

    @Override
    public final void append(String s)
    {
        this.setTitle(s);
    }

    @Override
    public final void write(int percent)
    {
        this.drawFrame(percent);
    }

    @Override
    public final void displayMessage(String status)
    {
        // The mode stays set after this call, so later setTitle and drawFrame calls also skip
        // silently when the game is not running.
        this.messageMode = true;
        this.drawStatus(status);
    }

    @Override
    public final void displayMessageStrict(String status)
    {
        // Strict mode makes this call, and later ones until displayMessage runs, throw when the
        // game is not running.
        this.messageMode = false;
        this.drawStatus(status);
    }
}
