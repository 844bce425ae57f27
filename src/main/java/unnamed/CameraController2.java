package unnamed;

import java.io.IOException;
import java.nio.FloatBuffer;
import java.util.Random;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Holds camera, fog, weather and lightmap state for rendering, and reloads the selected map render
 * buffer when resources are reloaded.
 */
public class CameraController2 implements Reloadable
{
    public float prevRainStrength;
    private int frameBudget;
    private long[] sampleTimestamps;
    private LightmapSettings lightmapData;
    public float brightness;
    private PixelImage renderState;
    public float cameraYawOffset;
    private int currentTag;
    private long lastPollTime;
    private float smoothFactor;
    public LightmapSettings primarySettings = new LightmapSettings();
    public static int activeRenderPass;
    private boolean needsReset;
    public LightmapSettings secondarySettings = new LightmapSettings();
    public boolean anaglyphActive;
    public float fogRedOverride;
    public float fogRedBase;
    private double frameDelta;
    private Random random;
    public static ResourceLocation cloudTexture;
    public float lightBoost;
    private Entity cameraEntity;
    private int idleTicks;
    private float lastFrameTime;
    private double partialTickTime;
    private LightmapSettings tintSettings;
    public float lightLevel;
    private LightmapSettings fogSettings;
    private long[] frameTimeHistory;
    private float[] fogColorArray;
    private long[] frameSamples;
    private Display2 displayRef;
    public float lightStrength;
    private FloatBuffer fogColorBuffer;
    public float cameraOffset;
    public float lightRange;
    private float partialAccumulator;
    private static ResourceLocation sharedDrawable;
    private SpriteAtlas[] atlasSlots;
    private float fovSetting;
    public float minZoomScale;
    public float fogRed;
    public float fogGreen;
    public SpriteAtlas activeSlot;
    private float lastFrameTime2;
    public int lightmapIndex;
    private long lastUpdateTime;
    public float cameraDistance;
    private long lastTickStamp;
    private Frustum2 frustumCuller;
    public WorldState2 worldState;
    private long[] sampleWaits;
    private int lightningCounter;
    private LogRecordReader logReader;
    public static Logger logger;
    public float cloudSpeed;
    private boolean stateDirty;
    private float precipitationDelay;
    private ResourceLocation fogTexture;
    private float[] frameDeltas;
    private long lastNanoTime;
    private boolean bobEnabled;
    private int lastRenderPass;
    public boolean lightmapDirty;
    private long lastPollTime2;
    public GameClient renderContext;
    public float mouseSensitivity;
    public static ResourceLocation[] mapRenderBuffers;
    private int lastErrorCheckTime;
    private float cloudOffset;
    private LightmapSettings overlaySettings;
    private static ResourceLocation snowTexture;
    private int[] pixelBuffer;
    public int frameCounter;
    private boolean forceDraw;
    public static ResourceLocation lightningTexture;
    private boolean overlayEnabled;
    public float fogEnd;
    private float fogColor;
    public float fogDensity;
    public float fogNear;
    public float rainStrength;
    public float fogFarFactor;
    public static int defaultIndex;
    private static ResourceLocation rainTexture = new ResourceLocation(ElementStrings.strings[387]);
    public float fogNearFactor;
    public static boolean debugView;
    public ResourceLocator resourceLocator;
    public int tickCounter;
    public float cameraPitch2;
    public World currentWorld;
    private double cameraZoom;
    public float cameraRoll2;
    public float renderPosZ;
   
   static{
	   snowTexture = new ResourceLocation(ElementStrings.strings[388]);
	   mapRenderBuffers = (new ResourceLocation[]{new ResourceLocation(ElementStrings.strings[389]), new ResourceLocation(ElementStrings.strings[390]), new ResourceLocation(ElementStrings.strings[391]), new ResourceLocation(ElementStrings.strings[392]), new ResourceLocation(ElementStrings.strings[393]), new ResourceLocation(ElementStrings.strings[394]), new ResourceLocation(ElementStrings.strings[395]), new ResourceLocation(ElementStrings.strings[396]), new ResourceLocation(ElementStrings.strings[397]), new ResourceLocation(ElementStrings.strings[398]), new ResourceLocation(ElementStrings.strings[399]), new ResourceLocation(ElementStrings.strings[400]), new ResourceLocation(ElementStrings.strings[401]), new ResourceLocation(ElementStrings.strings[402]), new ResourceLocation(ElementStrings.strings[403]), new ResourceLocation(ElementStrings.strings[404]), new ResourceLocation(ElementStrings.strings[405]), new ResourceLocation(ElementStrings.strings[406]), new ResourceLocation(ElementStrings.strings[407]), new ResourceLocation(ElementStrings.strings[408]), new ResourceLocation(ElementStrings.strings[409]), new ResourceLocation(ElementStrings.strings[410])});
	   sharedDrawable = new ResourceLocation(ElementStrings.strings[411]);
	   lightningTexture = new ResourceLocation(ElementStrings.strings[412]);
	   cloudTexture = new ResourceLocation(ElementStrings.strings[413]);
	   logger = LogManager.getLogger();
	   // One past the last valid index of mapRenderBuffers, so lightmapIndex equal to this means
	   // no buffer is selected.
	   defaultIndex = mapRenderBuffers.length;
   }
   
   @Override
   public final void visit(ResourceLocator locator)   {
	   
		// The previous atlas is disposed even when the early return below then leaves no new one
		// loaded.
		if(activeSlot != null){
			activeSlot.dispose();
		}

	  if(!RenderSupport.isFramebufferAvailable() || lightmapIndex == defaultIndex){
		  return;
	  }
	  
		try {
			activeSlot = new SpriteAtlas(renderContext.handler,
					locator, renderContext.gameRules,
					mapRenderBuffers[lightmapIndex]);
			activeSlot.loadLayout(renderContext.layoutHint,
					renderContext.layoutParam);
		} catch (IOException e) {

			logger.warn(ElementStrings.strings[355] + mapRenderBuffers[lightmapIndex], e);
			// Falling back to defaultIndex makes later reloads skip loading instead of retrying
			// the same failing resource.
			lightmapIndex = defaultIndex;
		}
   }
   
   private void updateLightmap(float f)
	    {
		   
		  ServerWorld world;
		    if ((world = renderContext.world2) != null)
		    {
		    	// When the hook fills pixelBuffer itself, the built-in table is skipped, but the
		    	// upload and the dirty-flag clear still have to run.
		    	if(LightmapHook.overrideLightmap(world, lightBoost, pixelBuffer, renderContext.renderer.hasEffect(Potion.witherEffect))) {
		    		
		    		renderState.upload();
		    		lightmapDirty = false;
		    		return;
		    	}
		    
		      // each entry pairs a sky level (i / 16) with a block level (i % 16)
		      for (int i = 0; i < 256; i++)
		      {
		        float f1 = world.getSkyBrightness(1.0F) * 0.95F + 0.05F;
		        float f2 = world.fogColorSource.brightnessTable[i / 16] * f1;
		        float f3 = world.fogColorSource.brightnessTable[i % 16] * (lightBoost * 0.1F + 1.5F);
		        // While flashTicks is positive, the sky term ignores the sky-brightness factor f1
		        // and uses the raw table value.
		        if (world.flashTicks > 0) {
		          f2 = world.fogColorSource.brightnessTable[i / 16];
		        }
		        float f4 = f2 * (world.getSkyBrightness(1.0F) * 0.65F + 0.35F);
		        float f5 = f2 * (world.getSkyBrightness(1.0F) * 0.65F + 0.35F);
		        float f6 = f3 * ((f3 * 0.6F + 0.4F) * 0.6F + 0.4F);
		        float f7 = f3 * (f3 * f3 * 0.6F + 0.4F);
		        float f8 = f4 + f3;
		        float f9 = f5 + f6;
		        float f10 = f2 + f7;
		        // Maps 0..1 to 0.03..0.99, which keeps every channel above a small floor, so the
		        // reciprocals in the wither branch stay finite for non-negative inputs.
		        f8 = f8 * 0.96F + 0.03F;
		        f9 = f9 * 0.96F + 0.03F;
		        f10 = f10 * 0.96F + 0.03F;
		        if (this.rainStrength > 0.0F)
		        {
		          // Interpolates rain by partial tick, e.g. prev 0.2, current 0.6, f 0.5 gives
		          // 0.4. Red is then pulled toward 70% and green and blue toward 60%.
		          float f11 = this.prevRainStrength + (this.rainStrength - this.prevRainStrength) * f;
		          f8 = f8 * (1.0F - f11) + f8 * 0.7F * f11;
		          f9 = f9 * (1.0F - f11) + f9 * 0.6F * f11;
		          f10 = f10 * (1.0F - f11) + f10 * 0.6F * f11;
		        }
		        if (world.fogColorSource.dimensionId == 1)
		        {
		          // In dimension 1 the sky term is dropped and replaced by fixed floors plus the
		          // block term.
		          f8 = 0.22F + f3 * 0.75F;
		          f9 = 0.28F + f6 * 0.75F;
		          f10 = 0.25F + f7 * 0.75F;
		        }
		        if (renderContext.renderer.hasEffect(Potion.witherEffect))
		        {
		          float f13 = this.computeFov(renderContext.renderer, f);
		          // f11 ends as the smallest reciprocal, which scales the brightest channel to 1.
		          // For example, 0.5, 0.4 and 0.25 with f13 at 1 become 1.0, 0.8 and 0.5.
		          float f11 = 1.0F / f8;
		          if (f11 > 1.0F / f9) {
		            f11 = 1.0F / f9;
		          }
		          if (f11 > 1.0F / f10) {
		            f11 = 1.0F / f10;
		          }
		          f8 = f8 * (1.0F - f13) + f8 * f11 * f13;
		          f9 = f9 * (1.0F - f13) + f9 * f11 * f13;
		          f10 = f10 * (1.0F - f13) + f10 * f11 * f13;
		        }
		        // Clamping to 1 keeps 1 - f in 0..1, so the quartic curve below stays monotonic.
		        if (f8 > 1.0F) {
		          f8 = 1.0F;
		        }
		        if (f9 > 1.0F) {
		          f9 = 1.0F;
		        }
		        if (f10 > 1.0F) {
		          f10 = 1.0F;
		        }
		        float f12 = renderContext.settings.getFontHeight();
		        
		        float f14 = 1.0F - f8;
		        float f15 = 1.0F - f9;
		        float f16 = 1.0F - f10;
		        
		        // The curve 1 - (1 - x)^4 brightens midtones, e.g. 0.5 becomes 0.9375. f12 weights
		        // the blend between the plain and curved values.
		        float f17 = 1.0F - f14 * f14 * f14 * f14;
		        float f18 = 1.0F - f15 * f15 * f15 * f15;
		        float f19 = 1.0F - f16 * f16 * f16 * f16;
		        
		        float f20 = f8 * (1.0F - f12) + f17 * f12;
		        float f21 = f9 * (1.0F - f12) + f18 * f12;
		        float f22 = f10 * (1.0F - f12) + f19 * f12;
		        
		        f20 = f20 * 0.96F + 0.03F;
		        f21 = f21 * 0.96F + 0.03F;
		        f22 = f22 * 0.96F + 0.03F;
		        
		        // Both bounds keep each channel within 0..255 after scaling, so a shifted value
		        // cannot spill into the neighbouring byte.
		        if (f20 > 1.0F) {
		          f20 = 1.0F;
		        }
		        if (f21 > 1.0F) {
		          f21 = 1.0F;
		        }
		        if (f22 > 1.0F) {
		          f22 = 1.0F;
		        }
		        if (f20 < 0.0F) {
		          f20 = 0.0F;
		        }
		        if (f21 < 0.0F) {
		          f21 = 0.0F;
		        }
		        if (f22 < 0.0F) {
		          f22 = 0.0F;
		        }
		        int j2 = (int)(f20 * 255.0F);
		        int k2 = (int)(f21 * 255.0F);
		        int l2 = (int)(f22 * 255.0F);
		        
		        // Packs opaque ARGB, e.g. 255, 128, 0 gives 0xFFFF8000.
		        pixelBuffer[i] = (0xFF000000 | j2 << 16 | k2 << 8 | l2);
		      }
		      renderState.upload();
		      lightmapDirty = (false);
		    }
	  }
}
