package unnamed;
import java.nio.FloatBuffer;
import java.util.Random;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class CameraController2 implements Reloadable
{

    public CameraController2(Display2 renderContext, ReloadContext reloadContext)
    {
        new LightmapSettings();
        new LightmapSettings();
        new LightmapSettings();
        new LightmapSettings();
        cameraDistance = 4F;
        minZoomScale = 4F;
        zoomProgress = 0.0F;
        pendingReload = false;
        wasInGame = null;
        anaglyphActive = false;
        lastPollTime = 0L;
        idleTicks = 0;
        frameBudget = 0;
        currentTag = 0;
        sampleDeltas = new long[512];
        frameTimeHistory = new long[512];
        sampleWaits = new long[512];
        sampleTags = new long[512];
        writeIndex = 0;
        lastNanoTime = -1L;
        lastFullscreen = false;
        forceDraw = false;
        lastErrorCheckTime = 0L;
        slots = new SpriteAtlas[10];
        settings = defaultIndex;
        partialTickTime = 1.0D;
        lastSystemTime = Display2.getSystemTimeMillis();
        random = new Random();
        fogColorBuffer = BufferUtil.createFloatBuffer(16);
        this.renderContext = renderContext;
        mouseHelper = reloadContext;
        textureRenderer = new TextureRenderer(renderContext.handler);
        hotbarSetting = new HeldItemRenderer(renderContext);
        renderState = new PixelImage(16, 16);
        texture = renderContext.handler.loadTexture(StringTable4.keys[353], renderState);
        // This holds the same array as renderState, so writes here change that image.
        pixels = renderState.pixels;
        activeSlot = null;
    }

    private float computeFov(float partialTicks, boolean withSettings)
    {
        LivingEntity player = renderContext.currentOp;
        // Without settings the FOV stays at 70 and skips the ratio scaling.
        float fov = 70F;
        if(withSettings)
        {
            fov = renderContext.settings.fovValue;
            if(ConfigFlags.isFogEnabled())
            {
                fov *= prevFovRatio + (maxFovRatio - prevFovRatio) * partialTicks;
            }
        }
        boolean zoomKeyDown = false;
        // With a screen open the zoom key counts as released, which ends any active zoom.
        if(renderContext.currentScreen != null)
        {
            zoomKeyDown = false;
        } else
        if(renderContext.settings.zoomKey.id < 0)
        {
            // A negative key id names a mouse button: adding 100 gives the button index, so -100
            // is button 0 and -99 is button 1.
            zoomKeyDown = Mouse.isButtonDown(renderContext.settings.zoomKey.id + 100);
        } else
        {
            zoomKeyDown = Keyboard.isKeyDown(renderContext.settings.zoomKey.id);
        }
        if(zoomKeyDown)
        {
            // The zoom flag and settings.zooming are set only on the first zoomed frame; releasing
            // clears both and replaces the two LightmapSettings.
            if(!ConfigFlags.vsyncEnabled)
            {
                ConfigFlags.vsyncEnabled = true;
                renderContext.settings.zooming = true;
            }
            if(ConfigFlags.vsyncEnabled)
            {
                // Zoom divides the FOV by 4, so 70 becomes 17.5.
                fov /= 4F;
            }
        } else
        if(ConfigFlags.vsyncEnabled)
        {
            ConfigFlags.vsyncEnabled = false;
            renderContext.settings.zooming = false;
            fogColorSource = new LightmapSettings();
            pendingCommandsB = new LightmapSettings();
        }
        if(player.getSpeed() <= 0.0F)
        {
            // At zero or negative speed the FOV is divided by a factor that rises from 1 toward 3
            // as moveSpeed plus partialTicks grows; at 500 the factor is 2, halving the FOV.
            fov /= (1.0F - 500F / (player.moveSpeed + partialTicks + 500F)) * 2.0F + 1.0F;
        }
        Block block = MouseRayCaster.traceBlock(renderContext.currentWorld, player, partialTicks);
        Block block2 = block;
        Block block3 = block;
        if(block.mapColor == BlockMaterialHolder.solidMaterial)
        {
            // Solid material scales the FOV by 60/70, so 70 becomes 60.
            fov = (fov * 60F) / 70F;
        }
        // This adds baseFov times (1 - partialTicks): all of it at 0, nothing at 1.
        return fov + baseFov + (0.0F - baseFov) * partialTicks;
    }

    private long[] frameTimeHistory;
    private PixelImage renderState;
    private int frameBudget;
    private long lastErrorCheckTime;
    public LightmapSettings fogColorSource = new LightmapSettings();
    private boolean forceDraw;
    public LightmapSettings pendingCommandsB = new LightmapSettings();
    public boolean anaglyphActive;
    private double partialTickTime;
    private Random random;
    private int idleTicks;
    private long[] sampleTags;
    private long[] sampleDeltas;
    public float minZoomScale;
    private FloatBuffer fogColorBuffer;
    private SpriteAtlas slots[];
    private float zoomProgress;
    public SpriteAtlas activeSlot;
    public int settings;
    public float cameraDistance;
    private long lastSystemTime;
    private World wasInGame;
    public TextureRenderer textureRenderer;
    private long[] sampleWaits;
    private ResourceLocation texture;
    private long lastNanoTime;
    private int currentTag;
    private long lastPollTime;
    public Display2 renderContext;
    private int writeIndex;
    private int[] pixels;
    private boolean pendingReload;
    private boolean lastFullscreen;
    public float prevFovRatio;
    public static int defaultIndex;
    public ReloadContext mouseHelper;
    public float maxFovRatio;
    public HeldItemRenderer hotbarSetting;
    public float baseFov;
}
