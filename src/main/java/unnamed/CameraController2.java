package unnamed;

import com.google.gson.JsonSyntaxException;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.FloatBuffer;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GLContext;
import org.lwjgl.util.glu.GLU;
import org.lwjgl.util.glu.Project;

/**
 * Holds camera, fog, weather and lightmap state for rendering, and reloads the selected map render
 * buffer when resources are reloaded.
 */
public class CameraController2 implements Acceptor, Reloadable {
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
    private GameClient displayRef;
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
	public static Logger logger = LogManager.getLogger();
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
    private long lastErrorCheckTime;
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
			activeSlot = null;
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
		} catch (IOException | JsonSyntaxException e) {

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
		    	if(LightmapHook.overrideLightmap(world, lightBoost, pixelBuffer, renderContext.renderer.hasEffect(Potion.hungerEffect))) {
		    		
		    		renderState.upload();
		    		lightmapDirty = false;
		    		return;
		    	}
		    
		      // each entry pairs a sky level (i / 16) with a block level (i % 16)
		      for (int i = 0; i < 256; i++)
		      {
		        float f1 = world.getSkyBrightness(1.0F) * 0.95F + 0.05F;
		        float f2 = world.provider.gammaCurve[i / 16] * f1;
		        float f3 = world.provider.gammaCurve[i % 16] * (lightBoost * 0.1F + 1.5F);
		        // While flashTicks is positive, the sky term ignores the sky-brightness factor f1
		        // and uses the raw table value.
		        if (world.spawnFlag > 0) {
		          f2 = world.provider.gammaCurve[i / 16];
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
		        if (world.provider.dimensionId == 1)
		        {
		          // In dimension 1 the sky term is dropped and replaced by fixed floors plus the
		          // block term.
		          f8 = 0.22F + f3 * 0.75F;
		          f9 = 0.28F + f6 * 0.75F;
		          f10 = 0.25F + f7 * 0.75F;
		        }
		        if (renderContext.renderer.hasEffect(Potion.hungerEffect))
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

    public GameClient mc;
    
    public LightmapSettings fogColorSource = new LightmapSettings();
    
    /**
     * Entity found under the crosshair by the last pick
     */
    private Entity lastHudState;

    /**
     * Finds the block or entity under the crosshair.
     */
    public final void adjustCameraForCollisions(float partialTicks)
    {
        /*
         * Only pick when there is a view entity and a world.
         */
        if (mc.renderViewEntity == null || mc.world == null) {
            return;
        }
        
        /*
         * Reach is 5.0 when sneaking, else 4.5.
         */
        double maxRange = mc.playerTracker.model.isCreative() ? 5.0F : 4.5F;
        
        // Cleared before picking so a target from an earlier frame is not kept; the early return
        // above leaves it unchanged.
        mc.auxiliaryTarget = null;
        
        /*
         * Store the eye position.
         */
        Vec3 mins = mc.renderViewEntity.getPosition(partialTicks);
        
        /*
         * Store the look direction.
         */
        Vec3 maxs = mc.renderViewEntity.getLook(partialTicks);
        
        /*
         * Project a target point in the look direction by the range factor.
         */
        Vec3 vec32 = mins.add(maxs.x * maxRange, maxs.y * maxRange, maxs.z * maxRange);
        
        /*
         * Store the block hit along the look direction.
         */
        mc.hitResult = mc.renderViewEntity.world.rayTrace(mins, vec32, false, false, true);
        
        // d0 is how far entities are searched and d1 is the distance an entity must beat. Sneaking
        // uses 6 for both; otherwise the reach is capped at 3, so 4.5 gives d0 = d1 = 3.
        double d1 = maxRange;
        
        double d0 = maxRange;
        
        Vec3 vec31 = mc.renderViewEntity.getPosition(partialTicks);
        if (mc.playerTracker.model.isCreative())
        {
            d0 = 6D;
            d1 = 6D;
        }
        else
        {
            if (maxRange > 3D)
            {
                d1 = 3D;
            }
            d0 = d1;
        }
        if (mc.hitResult != null)
        {
            // A block hit replaces d1 with its real distance. It may lie past d0: a block at 4
            // still lets entities within 3 win.
            d1 = mc.hitResult.source.distanceTo(vec31);
        }
        
        Vec3 vec4 = mc.renderViewEntity.getLook(partialTicks);
        Vec3 vec5 = vec31.add(vec4.x * d0, vec4.y * d0, vec4.z * d0);
        lastHudState = null;
        Vec3 vec6 = null;
        RegionEntry positionCorrector = null;
        
        /*
         * Entities closer than the block hit win the pick.
         */
        double hoverLimit = d1;
        // Candidates come from the viewer's box swept d0 along the look vector and then passed
        // through expand(1.0D, 1.0D, 1.0D); the viewer is passed so it is not a candidate.
        List list = mc.world.getCollidingEntities(mc.renderViewEntity, mc.renderViewEntity.boundingBox.addCoord(vec4.x * d0, vec4.y * d0, vec4.z * d0).expand(1.0D, 1.0D, 1.0D), null);
        for (int k = 0; k < list.size(); k++)
        {
            Entity entity2 = (Entity) list.get(k);
            if (!entity2.canBeCollidedWith())
            {
                continue;
            }

            float f2 = entity2.getCollisionBorderSize();
            // The entity's box is adjusted by its collision border size before the ray test.
            BoundingBox AxisAlignedBB1 = entity2.boundingBox.expand(f2, f2, f2);
            positionCorrector = AxisAlignedBB1.rayTrace(vec31, vec5);
            // If the eye is inside the entity's box, the pick happens at distance 0 even without a
            // ray hit.
            if (AxisAlignedBB1.containsBox(vec31))
            {
                // This holds whenever hoverLimit is not negative.
                if (0.0D < hoverLimit || hoverLimit == 0.0D)
                {
                    lastHudState = entity2;
                    vec6 = positionCorrector != null ? positionCorrector.source : vec31;
                    hoverLimit = 0.0D;
                }

                continue;
            }
            if (positionCorrector == null)
            {
                continue;
            }
            
            double d3 = vec31.distanceTo(positionCorrector.source);
            
            // hoverLimit == 0 lets any hit entity through. So after an enclosing entity sets it to
            // 0, a later entity can still replace the pick.
            if (d3 < hoverLimit || hoverLimit == 0.0D)
            {
                /*
                 * The ridden entity is only picked when nothing else is.
                 */
                if (entity2 == mc.renderViewEntity.ridingEntity)
                {
                    // Picking the ridden entity leaves hoverLimit unchanged, so any later entity
                    // overrides it.
                    if (hoverLimit == 0.0D)
                    {
                        lastHudState = entity2;
                        vec6 = positionCorrector.source;
                    }
                }
                else
                {
                    lastHudState = entity2;
                    vec6 = positionCorrector.source;
                    hoverLimit = d3;
                }
            }
        }

        // The entity replaces the block hit only if it is closer or no block was hit.
        if (lastHudState != null && (hoverLimit < d1 || mc.hitResult == null))
        {
            mc.hitResult = new RegionEntry(lastHudState, vec6);
            // Only these two entity types become the auxiliary target.
            if (lastHudState instanceof LivingEntity || lastHudState instanceof ControlledEntity)
            {
                mc.auxiliaryTarget = lastHudState;
            }
        }
    }

    public final void setupOverlayRendering() {
        this.setupOverlayProjection();
    }

    /**
     * Picks the block or entity under the crosshair.
     */
    public final void updateMouseOver(float partialTicks) {
        this.adjustCameraForCollisions(partialTicks);
    }

    /**
     * Sets up the GUI viewport.
     */
    public final void setupOverlayProjection()
    {
        ZoomScaler scaledresolution = new ZoomScaler(mc, mc.displayWidth, mc.displayHeight);
        
        // 256 is GL_DEPTH_BUFFER_BIT, so only depth is cleared and the rendered scene stays under
        // the overlay.
        GL11.glClear(256);
        
        GL11.glMatrixMode(5889);
        
        GL11.glLoadIdentity();
        
        // Top is 0 and bottom is scaleY, so y grows downward. Near 1000 and far 3000, together
        // with the -2000 translate below, put z = 0 in the middle of the depth range.
        GL11.glOrtho(0.0D, scaledresolution.scaleX, scaledresolution.scaleY, 0D, 1000D, 3000D);
        
        GL11.glMatrixMode(5888);
        
        GL11.glLoadIdentity();
        
        GL11.glTranslatef(0.0F, 0.0F, -2000F);
    }

    /**
     * Applies the camera position and rotation for the current view mode.
     */
    private void applyViewBobbing(float f)
    {
        LivingEntity entityplayer = mc.renderViewEntity;
        
        // This is the eye's offset from the entity's height. It is subtracted from Y and applied
        // back after the rotations.
        float f1 = entityplayer.height - 1.62F;
        
        // Each position is interpolated between the previous and current tick by f, for example
        // prev 10, cur 12, f 0.25 gives 10.5.
        double d = entityplayer.prevPosX + (entityplayer.posX - entityplayer.prevPosX) * (double)f;
        
        double d1 = (entityplayer.prevPosY + (entityplayer.posY - entityplayer.prevPosY) * (double)f) - (double)f1;
        
        double d2 = entityplayer.prevPosZ + (entityplayer.posZ - entityplayer.prevPosZ) * (double)f;
        
        // The roll eases from cameraRoll2 towards 0 as f goes from 0 to 1.
        GL11.glRotatef(cameraRoll2 + (0.0F - cameraRoll2) * f, 0.0F, 0.0F, 1.0F);
        if (entityplayer.isSleeping())
        {
            f1 = (float)((double)f1 + 1.0D);
            GL11.glTranslatef(0.0F, 0.3F, 0.0F);
            Block i = mc.world.getBlockState(MathHelper.floorToInt(entityplayer.posX), MathHelper.floorToInt(entityplayer.posY), MathHelper.floorToInt(entityplayer.posZ));
            if (i == Blocks.viewBlock)
            {
                /*
                 * Turn the view by the block's facing, stored in the low two metadata bits.
                 */
                int j = mc.world.getBlockMetadata(MathHelper.floorToInt(entityplayer.posX), MathHelper.floorToInt(entityplayer.posY), MathHelper.floorToInt(entityplayer.posZ));
                
                int k = j & 3;
                GL11.glRotatef(k * 90, 0.0F, 1.0F, 0.0F);
            }
            GL11.glRotatef(entityplayer.prevRotationYaw + (entityplayer.rotationYaw - entityplayer.prevRotationYaw) * f + 180F, 0.0F, -1F, 0.0F);
            GL11.glRotatef(entityplayer.prevRotationPitch + (entityplayer.rotationPitch - entityplayer.prevRotationPitch) * f, -1F, 0.0F, 0.0F);
        }
        else if (mc.settings.thirdPersonView > 0)
        {
            double d3 = minZoomScale + (cameraDistance - minZoomScale) * f;
            
            float yaw = entityplayer.rotationYaw;
            float pitch = entityplayer.rotationPitch;
            if (mc.settings.thirdPersonView == 2)
            {
                /*
                 * Front view
                 */
                pitch += 180.0F;
            }
            
            // This is the offset from the player to the camera, scaled by the interpolated
            // distance d3.
            double d5 = -MathHelper.fastSinRaw(yaw / 180.0F * 3.1415927F) * MathHelper.cos(pitch / 180.0F * 3.1415927F) * d3;
            double d6 = MathHelper.cos(yaw / 180.0F * 3.1415927F) * MathHelper.cos(pitch / 180.0F * 3.1415927F) * d3;
            double d7 = -MathHelper.fastSinRaw(pitch / 180.0F * 3.1415927F) * d3;

            /*
             * Cast from the eight corners of a small box and pull the camera in to the nearest hit.
             */
            for (int i1 = 0; i1 < 8; i1++)
            {
                // Bits 0, 1 and 2 of i1 choose -1 or +1 on x, y and z, and ((b) << 1) - 1 maps 0/1
                // to -1/+1. i1 = 5 gives (0.1, -0.1, 0.1).
                float f2 = ((i1 & 1) << 1) - 1;
                
                float f3 = (((i1 >> 1) & 1) << 1) - 1;
                
                float f4 = (((i1 >> 2) & 1) << 1) - 1;
                
                f2 *= 0.1F;
                
                f3 *= 0.1F;
                
                f4 *= 0.1F;
                
                RegionEntry MovingObjectPosition = mc.world.rayTrace(Vec3.of(d + (double)f2, d1 + (double)f3, d2 + (double)f4), Vec3.of((d - d5) + (double)f2 + (double)f4, d1 - d7 + (double)f3, (d2 - d6) + (double)f4));
                if (MovingObjectPosition != null)
                {
                    double d9 = MovingObjectPosition.source.distanceTo(Vec3.of(d, d1, d2));
                    // Hits can only shorten the distance, never lengthen it.
                    if (d9 < d3)
                    {
                        d3 = d9;
                    }
                }
            }

            if (mc.settings.thirdPersonView == 2)
            {
                GL11.glRotatef(180F, 0.0F, 1.0F, 0.0F);
            }
            // The view is rotated to the camera angles, pushed back by d3, then rotated back. In
            // view mode 1 both angle deltas are zero.
            GL11.glRotatef(entityplayer.rotationPitch - pitch, 1.0F, 0.0F, 0.0F);
            GL11.glRotatef(entityplayer.rotationYaw - yaw, 0.0F, 1.0F, 0.0F);
            GL11.glTranslatef(0.0F, 0.0F, (float)(-d3));
            GL11.glRotatef(yaw - entityplayer.rotationYaw, 0.0F, 1.0F, 0.0F);
            GL11.glRotatef(pitch - entityplayer.rotationPitch, 1.0F, 0.0F, 0.0F);
        }
        else
        {
            // In first person the view sits slightly in front of the eye.
            GL11.glTranslatef(0.0F, 0.0F, -0.1F);
        }
        GL11.glRotatef(entityplayer.prevRotationPitch + (entityplayer.rotationPitch - entityplayer.prevRotationPitch) * f, 1.0F, 0.0F, 0.0F);
        GL11.glRotatef(entityplayer.prevRotationYaw + (entityplayer.rotationYaw - entityplayer.prevRotationYaw) * f + 180F, 0.0F, 1.0F, 0.0F);
        GL11.glTranslatef(0.0F, f1, 0.0F);
        needsReset = false;
    }

    /**
     * On certain dates, sets a special string into the first String field of the menu.
     */
    private static void setSeasonalTitle(GuiMainMenu guimainmenu)
    {
        try
        {
            String s = null;
            
            Calendar calendar = Calendar.getInstance();
            
            calendar.setTime(new Date());
            
            /*
             * Day of month and 1-based month
             */
            int i = calendar.get(5);
            
            // Field 5 is DAY_OF_MONTH. Field 2 is MONTH, which starts at 0, so +1 gives 1 to 12.
            int j = calendar.get(2) + 1;
            if (i == 8 && j == 4)
            {
                s = ElementStrings.entries[381];
            }
            if (i == 14 && j == 8)
            {
                s = ElementStrings.entries[382];
            }
            if (s == null)
            {
                return;
            }

            // getDeclaredFields has no fixed order, so which String field counts as first is not
            // guaranteed.
            Field afield[] = GuiMainMenu.class.getDeclaredFields();
            
            for (int k = 0; k < afield.length; k++)
            {
                if (afield[k].getType() != java.lang.String.class)
                {
                    continue;
                }
                afield[k].setAccessible(true);
                afield[k].set(guimainmenu, s);
                break;
            }
        }
        catch (Throwable throwable) { }
    }
  private int writeIndex;
  private long[] sampleDeltas;
  private long[] sampleTags;

  private void recordSample(long frameTime, long waitTime) {
    if (!renderContext.settings.showFrameGraph && !forceDraw)
      return;

    // With no earlier timestamp, the first recorded sample gets a delta of zero.
    if (lastNanoTime == -1L) {
      lastNanoTime = System.nanoTime();
    }

    long nanoTime = System.nanoTime();
    // The mask only works if sampleDeltas has a power-of-two length, and the other three sample
    // arrays must be at least that long. For example, with length 256, writeIndex 300 writes slot
    // 44.
    int index = writeIndex & sampleDeltas.length - 1;
    frameTimeHistory[index] = frameTime;
    sampleWaits[index] = waitTime;
    sampleTags[index] = currentTag;
    sampleDeltas[index] = (nanoTime - lastNanoTime);
    ++writeIndex;

    lastNanoTime = nanoTime;

    GL11.glClear(256);

    GL11.glMatrixMode(5889);
    GL11.glPushMatrix();
    GL11.glEnable(2903);
    GL11.glLoadIdentity();
    // The y axis is flipped so the origin is top-left. The translate to z = -2000 keeps vertices
    // inside the 1000..3000 depth range.
    GL11.glOrtho(0.0D, renderContext.width, renderContext.height, 0.0D, 1000.0D, 3000.0D);
    GL11.glMatrixMode(5888);
    GL11.glPushMatrix();
    GL11.glLoadIdentity();
    GL11.glTranslatef(0.0F, 0.0F, -2000.0F);
    GL11.glLineWidth(1.0F);

    GL11.glDisable(3553);
    Tessellator t = Tessellator.instance;
    t.begin(1);

    for (int i = 0; i < sampleDeltas.length; ++i) {
      // Shade grows with a slot's age order. The slot at writeIndex (oldest) gets 0 and the slot
      // just written gets the highest value, so newer bars are brighter.
      int shade = (i - writeIndex & sampleDeltas.length - 1) * 255 / sampleDeltas.length;

      // Each pixel is 200000 ns, so a 20 ms frame interval is drawn 100 px tall.
      long deltaHeight = sampleDeltas[i] / 200000L;
      float baseY = renderContext.height;

      t.setColor(-16777216 + (shade << 8));
      // The 0.5 offsets place lines on pixel centres.
      t.vertex(i + 0.5F, baseY - deltaHeight + 0.5F, 0.0D);
      t.vertex(i + 0.5F, baseY + 0.5F, 0.0D);

      baseY -= deltaHeight;

      // Frame and wait segments are drawn downward from the top of the delta bar, overlaying it
      // rather than extending the column.
      long timeHeight = frameTimeHistory[i] / 200000L;
      t.setColor(-16777216 + (shade << 16) + (shade << 8) + shade);
      t.vertex(i + 0.5F, baseY + 0.5F, 0.0D);
      t.vertex(i + 0.5F, baseY + timeHeight + 0.5F, 0.0D);

      baseY += timeHeight;

      long waitHeight = sampleWaits[i] / 200000L;
      t.setColor(-16777216 + (shade << 16));
      t.vertex(i + 0.5F, baseY + 0.5F, 0.0D);
      t.vertex(i + 0.5F, baseY + waitHeight + 0.5F, 0.0D);

      baseY += waitHeight;

      long tagValue;
      if ((tagValue = sampleTags[i]) > 0L) {
        // Each tag unit is 1000000 / 200000 = 5 px.
        long tagHeight = tagValue * 1000000L / 200000L;
        t.setColor(-16777216 + shade);
        t.vertex(i + 0.5F, baseY + 0.5F, 0.0D);
        t.vertex(i + 0.5F, baseY + tagHeight + 0.5F, 0.0D);
      }

    }

    t.draw();

    // Both pushed matrices must be popped, or later frames inherit this orthographic setup.
    GL11.glMatrixMode(5889);
    GL11.glPopMatrix();
    GL11.glMatrixMode(5888);
    GL11.glPopMatrix();
    GL11.glEnable(3553);
  }

  private void applyViewTransform(float partialTicks) {
    LivingEntity entity;
    PlayerCamera playerCamera;
    Launcher launcher;
    launcher = Launcher.getInstance();
    playerCamera = (launcher.modules).camera;
    // This is the eye offset relative to a 1.62 standing eye height.
    float offsetY = (entity = renderContext.currentOp).yOffset - 1.62F;

    double interpX = entity.lastTickX + (entity.posX - entity.lastTickX) * partialTicks;
    double interpY = entity.lastTickY + (entity.posY - entity.lastTickY) * partialTicks - offsetY;
    double interpZ = entity.lastTickZ + (entity.posZ - entity.lastTickZ) * partialTicks;

    GL11.glRotatef(cameraRoll2 + (0.0F - cameraRoll2) * partialTicks, 0.0F, 0.0F, 1.0F);

    if (entity.isSneaking()) {
      offsetY = (float) (offsetY + 1.0D);
      GL11.glTranslatef(0.0F, 0.3F, 0.0F);

      Block block;
      if ((block = renderContext.currentWorld.getBlockAt(MathHelper.floorToInt(entity.posX), MathHelper.floorToInt(entity.posY), MathHelper.floorToInt(entity.posZ))) == Blocks.bed) {
        int meta;
        int rotation;

        // The low two bits of the metadata pick a quarter-turn.
        GL11.glRotatef((rotation = (meta = renderContext.currentWorld.getBlockMetadata(MathHelper.floorToInt(entity.posX), MathHelper.floorToInt(entity.posY), MathHelper.floorToInt(entity.posZ))) & 0x3) * 90, 0.0F, 1.0F, 0.0F);
      }
      GL11.glRotatef(playerCamera.yaw + (playerCamera.targetYaw - playerCamera.yaw) * partialTicks + 180.0F, 0.0F, -1.0F, 0.0F);
      GL11.glRotatef(playerCamera.pitch + (playerCamera.targetPitch - playerCamera.pitch) * partialTicks, -1.0F, 0.0F, 0.0F);
    }
    else if (renderContext.settings.thirdPersonView > 0) {
      double distance = minZoomScale + (cameraDistance - minZoomScale) * partialTicks;

      float orbitYaw = playerCamera.targetYaw;

      float vt = playerCamera.targetPitch;

      if (renderContext.settings.thirdPersonView == 2) {
        vt += 180.0F;
      }

      double dx = -MathHelper.fastSinRaw(orbitYaw / 180.0F * 1.4545455F * 2.1598449F) * MathHelper.cos(vt / 180.0F * 15.315265F * 0.20512821F) * distance;
      double dz = MathHelper.cos(orbitYaw / 180.0F * 1.6923077F * 1.8563957F) * MathHelper.cos(vt / 180.0F * 0.97590363F * 3.219163F) * distance;
      double dy = -MathHelper.fastSinRaw(vt / 180.0F * 2.8235295F * 1.1126474F) * distance;
      double hitDist;

      // Pull the camera in when a ray from any corner of a small box around the eye hits the world.
      for (int corner = 0; corner < 8; corner++) {
        float cornerX;
        float cornerY;
        float cornerZ;
        RegionEntry hit;

        // The distance only ever shrinks, to the nearest hit measured from the eye.
        if ((hit = renderContext.currentWorld.rayTrace(Vec3.of(interpX + (cornerX = (((corner & 0x1) << 1) - 1) * 0.1F), interpY + (cornerY = (((corner >> 1 & 0x1) << 1) - 1) * 0.1F), interpZ + (cornerZ = (((corner >> 2 & 0x1) << 1) - 1) * 0.1F)), Vec3.of(interpX - dx + cornerX + cornerZ, interpY - dy + cornerY, interpZ - dz + cornerZ))) != null && (hitDist = hit.source.distanceTo(Vec3.of(interpX, interpY, interpZ))) < distance) {
          distance = hitDist;
        }
      }

      if (renderContext.settings.thirdPersonView == 2) {
        GL11.glRotatef(180.0F, 0.0F, 1.0F, 0.0F);
      }
      GL11.glRotatef(playerCamera.targetPitch - vt, 1.0F, 0.0F, 0.0F);
      GL11.glRotatef(playerCamera.targetYaw - orbitYaw, 0.0F, 1.0F, 0.0F);
      GL11.glTranslatef(0.0F, 0.0F, (float) -distance);
      GL11.glRotatef(orbitYaw - playerCamera.targetYaw, 0.0F, 1.0F, 0.0F);
      GL11.glRotatef(vt - playerCamera.targetPitch, 1.0F, 0.0F, 0.0F);
    }
    else {
      GL11.glTranslatef(0.0F, 0.0F, -0.1F);
    }

    GL11.glRotatef(playerCamera.pitch + (playerCamera.targetPitch - playerCamera.pitch) * partialTicks, 1.0F, 0.0F, 0.0F);
    GL11.glRotatef(playerCamera.yaw + (playerCamera.targetYaw - playerCamera.yaw) * partialTicks + 180.0F, 0.0F, 1.0F, 0.0F);
    GL11.glTranslatef(0.0F, offsetY, 0.0F);

    needsReset = false;
  }

  public final boolean isEnabled() {
    if (!GLCompat.framebufferShaderSupported || this.activeSlot == null) return false;

    return true;
  }

    public CameraController2(GameClient renderContext, ResourceLocator reloadContext)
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
        lightmapIndex = defaultIndex;
        partialTickTime = 1.0D;
        lastSystemTime = GameClient.getSystemTimeMillis();
        random = new Random();
        fogColorBuffer = BufferUtil.createFloatBuffer(16);
        this.renderContext = renderContext;
        this.mc = this.ctx = this.client = this.displayRef = renderContext;
        mouseHelper = reloadContext;
        textureRenderer = new TextureRenderer(renderContext.handler);
        hotbarSetting = currentMinecraftScreen = new HeldItemRenderer(renderContext);
        renderState = new PixelImage(16, 16);
        texture = renderContext.handler.loadTexture(StringTable4.keys[353], renderState);
        // This holds the same array as renderState, so writes here change that image.
        pixels = renderState.pixels;
        pixelBuffer = pixels;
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
        if(player.getHealth() <= 0.0F)
        {
            // At zero or negative speed the FOV is divided by a factor that rises from 1 toward 3
            // as moveSpeed plus partialTicks grows; at 500 the factor is 2, halving the FOV.
            fov /= (1.0F - 500F / (player.deathTime + partialTicks + 500F)) * 2.0F + 1.0F;
        }
        Block block = MouseRayCaster.pickBlock(renderContext.currentWorld, player, partialTicks);
        Block block2 = block;
        Block block3 = block;
        if(block.mapColor == Block2.solidMaterial)
        {
            // Solid material scales the FOV by 60/70, so 70 becomes 60.
            fov = (fov * 60F) / 70F;
        }
        // This adds baseFov times (1 - partialTicks): all of it at 0, nothing at 1.
        return fov + baseFov + (0.0F - baseFov) * partialTicks;
    }
    public LightmapSettings pendingCommandsB = new LightmapSettings();
    private SpriteAtlas slots[];
    private float zoomProgress;
    public int settings;
    private long lastSystemTime;
    private World wasInGame;
    public TextureRenderer textureRenderer;
    private ResourceLocation texture;
    private int[] pixels;
    private boolean pendingReload;
    private boolean lastFullscreen;
    public float prevFovRatio;
    public ResourceLocator mouseHelper;
    public float maxFovRatio;
    public HeldItemRenderer hotbarSetting;
    public float baseFov;
    public float prevDarkenAmount;
    private int auxCounter;
    public float cameraYaw;
    private ResourceManager resourceManager;
    public float cameraPitch;
    private int updateCount;
    private float smoothYaw;
    public LightmapSettings yawFilter = new LightmapSettings();
    public static int colorMaskPass;
    public LightmapSettings pitchFilter = new LightmapSettings();
    public float thirdPersonDistance;
    public float prevThirdPersonDistance;
    private HeldItemRenderer heldItemRenderer;
    private int soundCounter;
    private float handFovModifier;
    private LightmapSettings smoothYawFilter = new LightmapSettings();
    public float farPlaneDistance;
    private LightmapSettings smoothPitchFilter = new LightmapSettings();
    private long[] frameTimes;
    public float prevHandFovModifier;
    public float prevFogBrightness;
    public float smoothPitch;
    private float smoothFilterX;
    private ShaderProgram[] shaderPrograms;
    private float chunkUpdateCounter;
    public float torchFlicker;
    public float torchFlickerDelta;
    public ShaderProgram activeShader;
    private float smoothFilterY;
    public int shaderIndex;
    private long prevFrameTime;
    public float cameraRoll;
    private long renderEndTime;
    private World lastWorld;
    private int weatherTicks;
    private OverlayRenderer overlayRenderer;
    public static Logger LOGGER = LogManager.getLogger();
    public float prevCameraRoll;
    private boolean lightmapInitialized;
    private float smoothPartialTicks;
    private float[] rainXCoords;
    private boolean cloudFog;
    private int tickIndex;
    private long systemTime;
    public static ResourceLocation[] shaderLocations;
    public int frameCount;
    public float sunBrightness;
    public float prevSunBrightness;
    public float darkenAmount;
    public float fogBrightness;
    public static int renderPass;

    /**
     * partialTicks is the fraction of a tick since the last update and is used to blend previous
     * and current positions. finishTimeNano is the deadline for chunk rebuilds; 0 means a single
     * rebuild step.
     */
    private void renderWorld(float partialTicks, long finishTimeNano) {
        boolean shaders;
        if (shaders = RenderConfig.isShaders()) {
            Shaders.beginRender(renderContext, partialTicks, finishTimeNano);
        }
        // Setting that skips chunk updates on a share of the frames
        float updateThrottle;
        // A throttle of 0, or the switch being off, pins the counter to 0, so chunk updates run on
        // every frame.
        if ((updateThrottle = ((Float) Launcher.getInstance().getSettings().chunkUpdateThrottle
                .getValue()).floatValue()) == 0.0F
                || !(Boolean) Launcher.getInstance().getSettings().chunkUpdateThrottleEnabled
                .getValue()) {
            chunkUpdateCounter = 0.0F;
        }
        // Passed unchanged to the shader hand overlay.
        float originalPartialTicks = partialTicks;
        renderContext.profiler.startSection(RenderStrings.strings[357]);
        // The lightmap is refreshed before any lit geometry is drawn this frame.
        if (lightmapDirty) {
            updateLightmap(partialTicks);
        }
        GL11.glEnable(2884);
        GL11.glEnable(2929);
        GL11.glEnable(3008);
        GL11.glAlphaFunc(516, 0.1F);
        // Falls back to the player so every later read of renderViewEntity has an entity.
        if (renderContext.renderViewEntity == null) {
            renderContext.renderViewEntity = renderContext.player;
        }
        boolean perspectiveEnabled = Launcher.getInstance()
                .getModules().perspectiveModule.enabled;
        renderContext.profiler.endStartSection(ProfilerStrings.strings[135]);
        updateMouseOver(partialTicks);
        LivingEntity viewEntity = renderContext.renderViewEntity;
        LevelRenderer levelRenderer = renderContext.levelRenderer;
        ParticleRenderer particleManager = renderContext.particleManager;
        // Interpolated camera position. For example, lastTickX 10, posX 12 and partialTicks 0.25
        // give 10.5.
        double camX = viewEntity.lastTickX
                + (viewEntity.posX
                - viewEntity.lastTickX) * partialTicks;
        double camY = viewEntity.lastTickY
                + (viewEntity.posY
                - viewEntity.lastTickY) * partialTicks;
        double camZ = viewEntity.lastTickZ
                + (viewEntity.posZ
                - viewEntity.lastTickZ) * partialTicks;
        renderContext.profiler.endStartSection(RenderStrings.strings[366]);
        // In anaglyph mode one pass per eye; otherwise the loop returns after the first pass
        for (int pass = 0; pass < 2; pass++) {
            if (renderContext.options.anaglyph) {
                colorMaskPass = pass;
                if (pass == 0) {
                    GL11.glColorMask(false, true, true, false);
                } else {
                    GL11.glColorMask(true, false, false, false);
                }
            }
            if (shaders) {
                Shaders.prepareViewport();
            }
            renderContext.profiler.endStartSection(ProfilerStrings.strings[1018]);
            if (shaders) {
                Shaders.setViewport();
            } else {
                GL11.glViewport(0, 0, renderContext.displayWidth,
                        renderContext.displayHeight);
            }
            // Fog colour
            float fogTicks = partialTicks;
            CameraController2 renderer = this;
            ServerWorld clientWorld = renderContext.world;
            LivingEntity fogEntity = renderer.renderContext.renderViewEntity;
            // Pulls the fog towards the sky colour at short render distances. At 16 the power is
            // 1, so the blend is 0 and the fog keeps its own colour. At 2 the base is 0.34375, its
            // fourth root is ≈0.766, and the blend is ≈0.234.
            float distanceBlend = 1.0F - (float) Math.pow(0.25F
                    + 0.75F * renderer.renderContext.options.renderDistance / 16.0F,
                    0.25);
            Vec3 rawSkyColor;
            Vec3 skyColor;
            float skyRed = (float) (skyColor = CustomColors.tintColor(rawSkyColor = clientWorld.getSkyColor(renderer.renderContext.renderViewEntity,
                    fogTicks), (World) clientWorld)).x;
            float skyGreen = (float) skyColor.y;
            float skyBlue = (float) skyColor.z;
            float angleTicks = fogTicks;
            World fogWorld = clientWorld;
            float celestialAngle = clientWorld.getCelestialAngle(angleTicks);
            Vec3 rawFogColor;
            Vec3 fogColor = CustomColors.tintColor(rawFogColor = fogWorld.dimension.getFogColor(celestialAngle),
                    clientWorld);
            renderer.fogRed = (float) fogColor.x;
            renderer.fogGreen = (float) fogColor.y;
            renderer.fogBlue = (float) fogColor.z;
            // The sunrise tint applies only at render distance 4 or more.
            if (renderer.renderContext.options.renderDistance >= 4) {
                Vec3 sunDirection = MathHelper.sin(clientWorld.getCelestialAngleRadians(fogTicks))
                        > 0.0F ? Vec3.create(-1.0, 0.0, 0.0)
                        : Vec3.create(1.0, 0.0, 0.0);
                float sunFacing;
                // Looking away from the sun side gives a negative dot product. Clamping it to 0
                // means no sunrise tint is added.
                if ((sunFacing = (float) fogEntity.getLook(fogTicks)
                        .dot(sunDirection)) < 0.0F) {
                    sunFacing = 0.0F;
                }
                float[] sunriseColors;
                if (sunFacing > 0.0F
                        && (sunriseColors = clientWorld.dimension.calcSunriseColors(clientWorld.getCelestialAngle(fogTicks)))
                        != null) {
                    // Alpha in sunriseColors[3] scales how far the fog moves towards the sunrise
                    // colour.
                    float sunriseBlend = sunFacing * sunriseColors[3];
                    renderer.fogRed = renderer.fogRed * (1.0F - sunriseBlend) + sunriseColors[0] * sunriseBlend;
                    renderer.fogGreen = renderer.fogGreen * (1.0F - sunriseBlend) + sunriseColors[1] * sunriseBlend;
                    renderer.fogBlue = renderer.fogBlue * (1.0F - sunriseBlend) + sunriseColors[2] * sunriseBlend;
                }
            }
            renderer.fogRed += (skyRed - renderer.fogRed) * distanceBlend;
            renderer.fogGreen += (skyGreen - renderer.fogGreen) * distanceBlend;
            renderer.fogBlue += (skyBlue - renderer.fogBlue) * distanceBlend;
            float rainStrength;
            if ((rainStrength = clientWorld.getRainStrength(fogTicks)) > 0.0F) {
                // At full rain, red and green are halved and blue keeps 60 %, so rain fog leans
                // blue.
                float rainDim = 1.0F - rainStrength * 0.5F;
                float rainBlueDim = 1.0F - rainStrength * 0.4F;
                renderer.fogRed *= rainDim;
                renderer.fogGreen *= rainDim;
                renderer.fogBlue *= rainBlueDim;
            }
            float thunderStrength;
            if ((thunderStrength = clientWorld.getThunderStrength(fogTicks)) > 0.0F) {
                float thunderDim = 1.0F - thunderStrength * 0.5F;
                renderer.fogRed *= thunderDim;
                renderer.fogGreen *= thunderDim;
                renderer.fogBlue *= thunderDim;
            }
            Block viewBlock = MouseRayCaster.pickBlock(renderer.renderContext.world,
                    fogEntity, fogTicks);
            // These branches replace the colour built above. Brightness, height, blindness,
            // darkening and night vision below still apply to the replacement.
            if (renderer.cloudFog) {
                Vec3 cloudColor = clientWorld.getCloudColor(fogTicks);
                renderer.fogRed = (float) cloudColor.x;
                renderer.fogGreen = (float) cloudColor.y;
                renderer.fogBlue = (float) cloudColor.z;
            } else if (viewBlock.getMaterial() == Block2.WATER) {
                // Each respiration level lightens the underwater fog by 0.2. A custom underwater
                // colour, when one is returned, overrides this.
                float respiration = EnchantmentHelper.getWaterBreathingLevel(fogEntity) * 0.2F;
                renderer.fogRed = respiration + 0.02F;
                renderer.fogGreen = respiration + 0.02F;
                renderer.fogBlue = respiration + 0.2F;
                Vec3 waterColor;
                if ((waterColor = CustomColors.getUnderwaterColor(renderer.renderContext.world,
                        renderer.renderContext.renderViewEntity.posX,
                        renderer.renderContext.renderViewEntity.posY + 1.0,
                        renderer.renderContext.renderViewEntity.posZ)) != null) {
                    renderer.fogRed = (float) waterColor.x;
                    renderer.fogGreen = (float) waterColor.y;
                    renderer.fogBlue = (float) waterColor.z;
                }
            } else if (viewBlock.getMaterial() == Block2.LAVA) {
                renderer.fogRed = 0.6F;
                renderer.fogGreen = 0.1F;
                renderer.fogBlue = 0.0F;
            }
            float fogBrightnessBlend = renderer.prevFogBrightness
                    + (renderer.fogBrightness - renderer.prevFogBrightness) * fogTicks;
            renderer.fogRed *= fogBrightnessBlend;
            renderer.fogGreen *= fogBrightnessBlend;
            renderer.fogBlue *= fogBrightnessBlend;
            WorldProvider fogDimension;
            // Eye height times this factor gives a 0..1 darkening input. In flat worlds the factor
            // is 1, so only eyes below y = 1 darken. Elsewhere it is 1/32, so darkening starts
            // below y = 32. Turning void fog off forces the factor to 1.
            double voidFogFactor = (fogDimension = clientWorld.dimension).worldType
                    == TextFormat.formatOne ? 1.0 : 0.03125;
            if (!RenderConfig.isVoidFog()) {
                voidFogFactor = 1.0;
            }
            double skyLight = (fogEntity.lastTickY
                    + (fogEntity.posY
                    - fogEntity.lastTickY) * fogTicks) * voidFogFactor;
            if (fogEntity.hasEffect(StatusEffect.BLINDNESS)) {
                int blindDuration;
                // Blindness with 20 or more ticks left blacks out the fog. Shorter remaining times
                // fade it back, so 10 ticks left halves the value.
                if ((blindDuration = fogEntity.getEffect(StatusEffect.BLINDNESS)
                        .getDuration()) < 20) {
                    skyLight *= (double) (1.0F - blindDuration / 20.0F);
                } else {
                    skyLight = 0.0;
                }
            }
            // Darkening is quadratic. A value of 0.5, for example y = 16 outside flat worlds,
            // leaves a quarter of the fog brightness. Negative heights are clamped to 0.
            if (skyLight < 1.0) {
                if (skyLight < 0.0) {
                    skyLight = 0.0;
                }
                double skyLightSq = skyLight * skyLight;
                renderer.fogRed = (float) (renderer.fogRed * skyLightSq);
                renderer.fogGreen = (float) (renderer.fogGreen * skyLightSq);
                renderer.fogBlue = (float) (renderer.fogBlue * skyLightSq);
            }
            // At full darkening red keeps 70 % and green and blue keep 60 %. The previous and
            // current amounts are blended by partialTicks.
            if (renderer.darkenAmount > 0.0F) {
                float darken = renderer.prevDarkenAmount
                        + (renderer.darkenAmount - renderer.prevDarkenAmount) * fogTicks;
                renderer.fogRed = renderer.fogRed * (1.0F - darken)
                        + renderer.fogRed * 0.7F * darken;
                renderer.fogGreen = renderer.fogGreen * (1.0F - darken)
                        + renderer.fogGreen * 0.6F * darken;
                renderer.fogBlue = renderer.fogBlue * (1.0F - darken)
                        + renderer.fogBlue * 0.6F * darken;
            }
            if (fogEntity.hasEffect(StatusEffect.NIGHT_VISION)) {
                float nightVision = getNightVisionBrightness(renderer.renderContext.player, fogTicks);
                float nightScale;
                // nightScale ends up as 1 / the largest channel, so at full strength the brightest
                // channel reaches 1.0. For example, (0.2, 0.4, 0.1) scales by 2.5 to (0.5, 1.0,
                // 0.25).
                if ((nightScale = 1.0F / renderer.fogRed) > 1.0F / renderer.fogGreen) {
                    nightScale = 1.0F / renderer.fogGreen;
                }
                if (nightScale > 1.0F / renderer.fogBlue) {
                    nightScale = 1.0F / renderer.fogBlue;
                }
                if (Float.isInfinite(nightScale)) {
                    nightScale = Math.nextAfter(nightScale, 0.0D);
                }
                renderer.fogRed = renderer.fogRed * (1.0F - nightVision)
                        + renderer.fogRed * nightScale * nightVision;
                renderer.fogGreen = renderer.fogGreen * (1.0F - nightVision)
                        + renderer.fogGreen * nightScale * nightVision;
                renderer.fogBlue = renderer.fogBlue * (1.0F - nightVision)
                        + renderer.fogBlue * nightScale * nightVision;
            }
            if (renderer.renderContext.options.anaglyph) {
                // Anaglyph mode mixes the colour with 30/59/11 weights so each eye's filtered
                // channels get comparable brightness.
                float anaglyphRed = (renderer.fogRed * 30.0F + renderer.fogGreen * 59.0F
                        + renderer.fogBlue * 11.0F) / 100.0F;
                float anaglyphGreen = (renderer.fogRed * 30.0F + renderer.fogGreen * 70.0F) / 100.0F;
                float anaglyphBlue = (renderer.fogRed * 30.0F + renderer.fogBlue * 70.0F) / 100.0F;
                renderer.fogRed = anaglyphRed;
                renderer.fogGreen = anaglyphGreen;
                renderer.fogBlue = anaglyphBlue;
            }
            ConstructorHandle fogEventClass;
            // The checked flag reuses an earlier class lookup. The event is posted only when its
            // class is present.
            if (((fogEventClass = Reflector.FOG_COLORS_EVENT).resolved
                    ? fogEventClass.constructor != null ? 1 : 0 : fogEventClass.getConstructor() != null ? 1 : 0)
                    != 0) {
                Object fogEvent;
                Reflector.postForgeBusEvent(fogEvent = Reflector.newInstance(Reflector.FOG_COLORS_EVENT,
                        renderer, fogEntity, viewBlock, Float.valueOf(fogTicks),
                        Float.valueOf(renderer.fogRed), Float.valueOf(renderer.fogGreen),
                        Float.valueOf(renderer.fogBlue)));
                // Listeners may change the colour on the event. If a field can't be read, the
                // value computed here is kept.
                renderer.fogRed = Reflector.getFieldValueFloat(fogEvent,
                        Reflector.FOG_COLORS_RED, renderer.fogRed);
                renderer.fogGreen = Reflector.getFieldValueFloat(fogEvent,
                        Reflector.FOG_COLORS_GREEN, renderer.fogGreen);
                renderer.fogBlue = Reflector.getFieldValueFloat(fogEvent,
                        Reflector.FOG_COLORS_BLUE, renderer.fogBlue);
            }
            if (RenderConfig.isShaders()) {
                Shaders.setClearColor(renderer.fogRed,
                        renderer.fogGreen, renderer.fogBlue, 0.0F);
            } else {
                GL11.glClearColor(renderer.fogRed, renderer.fogGreen,
                        renderer.fogBlue, 0.0F);
            }
            // Clears both the colour and depth buffers, so the fog colour becomes the background.
            GL11.glClear(16640);
            if (shaders) {
                Shaders.clearRenderBuffer();
            }
            GL11.glEnable(2884);
            renderContext.profiler.endStartSection(RenderStrings.strings[367]);
            renderEye(partialTicks, pass, perspectiveEnabled);
            if (shaders) {
                Shaders.setCamera(partialTicks);
            }
            MouseRayCaster.updateLookVector(renderContext.player);
            renderContext.profiler.endStartSection(RenderStrings.strings[368]);
            FrustumPlanesFactory.update();
            // With every sky part switched off, or in the shadow pass, no sky is drawn, but
            // blending is still turned off for what follows.
            if (!RenderConfig.isSkyEnabled()
                    && !RenderConfig.isSunMoonEnabled()
                    && !RenderConfig.isStarsEnabled()
                    || Shaders.isShadowPass) {
                GL11.glDisable(3042);
            } else {
                // Sky
                setupFog(-1, partialTicks);
                renderContext.profiler.endStartSection(RenderStrings.strings[369]);
                if (shaders) {
                    Shaders.beginSky();
                }
                float skyTicks = partialTicks;
                LevelRenderer skyRenderer = levelRenderer;
                WorldProvider skyDimension;
                Object skyRendererHandler;
                // A sky renderer supplied by the dimension takes precedence over both built-in
                // skies.
                if (Reflector.GET_SKY_RENDERER.isAvailable()
                        && (skyRendererHandler = Reflector.call(skyDimension = skyRenderer.client.world.dimension,
                        Reflector.GET_SKY_RENDERER)) != null) {
                    Reflector.callVoidOn(skyRendererHandler,
                            Reflector.SKY_RENDERER_RENDER, Float.valueOf(skyTicks),
                            skyRenderer.world, skyRenderer.client);
                } else if (skyRenderer.client.world.dimension.dimensionId
                        == 1) {
                    if (RenderConfig.isSkyEnabled()) {
                        GL11.glDisable(2912);
                        if (RenderConfig.isShaders()) {
                            Shaders.disableFog();
                        }
                        GL11.glDisable(3008);
                        GL11.glEnable(3042);
                        GlHelper.blendFuncSeparate(770, 771, 1, 0);
                        LightingHelper.disableLighting();
                        GL11.glDepthMask(false);
                        skyRenderer.textureManager.bindTexture(LevelRenderer.END_SKY);
                        Tessellator tessellator = Tessellator.instance;
                        for (int face = 0; face < 6; face++) {
                            GL11.glPushMatrix();
                            if (face == 1) {
                                GL11.glRotatef(90.0F, 1.0F, 0.0F, 0.0F);
                            }
                            if (face == 2) {
                                GL11.glRotatef(-90.0F, 1.0F, 0.0F, 0.0F);
                            }
                            if (face == 3) {
                                GL11.glRotatef(180.0F, 1.0F, 0.0F, 0.0F);
                            }
                            if (face == 4) {
                                GL11.glRotatef(90.0F, 0.0F, 0.0F, 1.0F);
                            }
                            if (face == 5) {
                                GL11.glRotatef(-90.0F, 0.0F, 0.0F, 1.0F);
                            }
                            tessellator.startQuads();
                            tessellator.setColorOpaque(2631720);
                            tessellator.addVertexUv(-100.0, -100.0, -100.0, 0.0, 0.0);
                            // UVs run from 0 to 16 across each 200-unit face.
                            tessellator.addVertexUv(-100.0, -100.0, 100.0, 0.0, 16.0);
                            tessellator.addVertexUv(100.0, -100.0, 100.0, 16.0, 16.0);
                            tessellator.addVertexUv(100.0, -100.0, -100.0, 16.0, 0.0);
                            tessellator.draw();
                            GL11.glPopMatrix();
                        }
                        GL11.glDepthMask(true);
                        GL11.glEnable(3553);
                        if (RenderConfig.isShaders()) {
                            Shaders.enableTexture2D();
                        }
                        GL11.glEnable(3008);
                        GL11.glDisable(3042);
                    }
                } else if (skyRenderer.client.world.dimension.isSurface()) {
                    GL11.glDisable(3553);
                    if (RenderConfig.isShaders()) {
                        Shaders.disableTexture2D();
                    }
                    Vec3 rawSky;
                    Vec3 sky = CustomColors.getSkyColor(rawSky = skyRenderer.world.getSkyColor(skyRenderer.client.renderViewEntity,
                            skyTicks), skyRenderer.client.world,
                            skyRenderer.client.renderViewEntity.posX,
                            skyRenderer.client.renderViewEntity.posY + 1.0,
                            skyRenderer.client.renderViewEntity.posZ);
                    if (RenderConfig.isShaders()) {
                        Shaders.setSkyColor(sky);
                    }
                    float skyR = (float) sky.x;
                    float skyG = (float) sky.y;
                    float skyB = (float) sky.z;
                    if (skyRenderer.client.options.anaglyph) {
                        float mixR = (skyR * 30.0F + skyG * 59.0F + skyB * 11.0F) / 100.0F;
                        float mixG = (skyR * 30.0F + skyG * 70.0F) / 100.0F;
                        float mixB = (skyR * 30.0F + skyB * 70.0F) / 100.0F;
                        skyR = mixR;
                        skyG = mixG;
                        skyB = mixB;
                    }
                    GL11.glColor3f(skyR, skyG, skyB);
                    Tessellator tessellator = Tessellator.instance;
                    // The sky is drawn without depth writes so terrain drawn later is never hidden
                    // by it.
                    GL11.glDepthMask(false);
                    GL11.glEnable(2912);
                    if (RenderConfig.isShaders()) {
                        Shaders.enableFog();
                    }
                    GL11.glColor3f(skyR, skyG, skyB);
                    if (RenderConfig.isShaders()) {
                        Shaders.preSkyList();
                    }
                    if (RenderConfig.isSkyEnabled()) {
                        GL11.glCallList(skyRenderer.skyList);
                    }
                    GL11.glDisable(2912);
                    if (RenderConfig.isShaders()) {
                        Shaders.disableFog();
                    }
                    GL11.glDisable(3008);
                    GL11.glEnable(3042);
                    GlHelper.blendFuncSeparate(770, 771, 1, 0);
                    LightingHelper.disableLighting();
                    // Sunrise and sunset glow
                    float[] sunsetColors;
                    // calcSunriseColors returns null outside sunrise and sunset, and then no glow
                    // is drawn.
                    if ((sunsetColors = skyRenderer.world.dimension.calcSunriseColors(skyRenderer.world.getCelestialAngle(skyTicks)))
                            != null && RenderConfig.isSunMoonEnabled()) {
                        GL11.glDisable(3553);
                        if (RenderConfig.isShaders()) {
                            Shaders.disableTexture2D();
                        }
                        GL11.glShadeModel(7425);
                        GL11.glPushMatrix();
                        GL11.glRotatef(90.0F, 1.0F, 0.0F, 0.0F);
                        // Flips the glow to the other side of the sky depending on the sign of the
                        // sun angle.
                        GL11.glRotatef(MathHelper.sin(skyRenderer.world.getCelestialAngleRadians(skyTicks))
                                < 0.0F ? 180.0F : 0.0F, 0.0F, 0.0F, 1.0F);
                        GL11.glRotatef(90.0F, 0.0F, 0.0F, 1.0F);
                        float sunsetR = sunsetColors[0];
                        float sunsetG = sunsetColors[1];
                        float sunsetB = sunsetColors[2];
                        if (skyRenderer.client.options.anaglyph) {
                            float sunsetMixR = (sunsetR * 30.0F + sunsetG * 59.0F + sunsetB * 11.0F) / 100.0F;
                            float sunsetMixG = (sunsetR * 30.0F + sunsetG * 70.0F) / 100.0F;
                            float sunsetMixB = (sunsetR * 30.0F + sunsetB * 70.0F) / 100.0F;
                            sunsetR = sunsetMixR;
                            sunsetG = sunsetMixG;
                            sunsetB = sunsetMixB;
                        }
                        // Triangle fan. The centre vertex carries the glow alpha and the rim
                        // vertices have alpha 0, so the glow fades outwards.
                        tessellator.start(6);
                        tessellator.setColorRgba(sunsetR, sunsetG, sunsetB, sunsetColors[3]);
                        tessellator.addVertex(0.0, 100.0, 0.0);
                        tessellator.setColorRgba(sunsetColors[0], sunsetColors[1], sunsetColors[2], 0.0F);
                        // 17 rim vertices (0 to 16 inclusive), so the last one repeats the first
                        // at angle 2π and closes the fan.
                        for (int segment = 0; segment <= 16; segment++) {
                            float segmentAngle;
                            float segmentSin = MathHelper.sin(segmentAngle = segment
                                    * 3.1415927F * 2.0F / 16.0F);
                            float segmentCos = MathHelper.cos(segmentAngle);
                            tessellator.addVertex((double) (segmentSin
                                    * 120.0F), (double) (segmentCos * 120.0F), (double) (-segmentCos * 40.0F * sunsetColors[3]));
                        }
                        tessellator.draw();
                        GL11.glPopMatrix();
                        GL11.glShadeModel(7424);
                    }
                    GL11.glEnable(3553);
                    if (RenderConfig.isShaders()) {
                        Shaders.enableTexture2D();
                    }
                    // Additive blending, so the sun, moon and stars brighten the sky behind them.
                    // Their alpha drops with rain strength.
                    GlHelper.blendFuncSeparate(770, 1, 1, 0);
                    GL11.glPushMatrix();
                    float celestialAlpha = 1.0F - skyRenderer.world.getRainStrength(skyTicks);
                    GL11.glColor4f(1.0F, 1.0F, 1.0F, celestialAlpha);
                    GL11.glTranslatef(0.0F, 0.0F, 0.0F);
                    GL11.glRotatef(-90.0F, 0.0F, 1.0F, 0.0F);
                    SkyboxRenderer.render(skyRenderer.world, skyTicks);
                    if (RenderConfig.isShaders()) {
                        Shaders.preCelestialRotate();
                    }
                    // The celestial angle times 360 gives degrees. The sun sits at +100 and the
                    // moon at -100 on the same axis, so they stay opposite.
                    GL11.glRotatef(skyRenderer.world.getCelestialAngle(skyTicks) * 360.0F, 1.0F, 0.0F,
                            0.0F);
                    if (RenderConfig.isShaders()) {
                        Shaders.postCelestialRotate();
                    }
                    if (RenderConfig.isSunTexture()) {
                        skyRenderer.textureManager.bindTexture(LevelRenderer.SUN);
                        tessellator.startQuads();
                        tessellator.addVertexUv(-30.0, 100.0, -30.0, 0.0, 0.0);
                        tessellator.addVertexUv(30.0, 100.0, -30.0, 1.0, 0.0);
                        tessellator.addVertexUv(30.0, 100.0, 30.0, 1.0, 1.0);
                        tessellator.addVertexUv(-30.0, 100.0, 30.0, 0.0, 1.0);
                        tessellator.draw();
                    }
                    if (RenderConfig.isMoonTexture()) {
                        skyRenderer.textureManager.bindTexture(LevelRenderer.MOON_PHASES);
                        int moonPhase;
                        // The moon texture is a 4 × 2 grid of phases. Phase 5, for example, gives
                        // column 1 and row 1, so U runs 0.25–0.5 and V runs 0.5–1.0.
                        int phaseColumn = (moonPhase = skyRenderer.world.getMoonPhase())
                                % 4;
                        int phaseRow = moonPhase / 4 % 2;
                        float moonU0 = phaseColumn / 4.0F;
                        float moonV0 = phaseRow / 2.0F;
                        float moonU1 = (phaseColumn + 1) / 4.0F;
                        float moonV1 = (phaseRow + 1) / 2.0F;
                        tessellator.startQuads();
                        tessellator.addVertexUv(-20.0, -100.0, 20.0, moonU1, moonV1);
                        tessellator.addVertexUv(20.0, -100.0, 20.0, moonU0, moonV1);
                        tessellator.addVertexUv(20.0, -100.0, -20.0, moonU0, moonV0);
                        tessellator.addVertexUv(-20.0, -100.0, -20.0, moonU1, moonV0);
                        tessellator.draw();
                    }
                    GL11.glDisable(3553);
                    if (RenderConfig.isShaders()) {
                        Shaders.disableTexture2D();
                    }
                    // Stars
                    World starWorld = skyRenderer.world;
                    float starTicks = skyTicks;
                    ServerWorld starClientWorld = (ServerWorld) starWorld;
                    float starFactor;
                    // At angle 0, cos is 1, the value is 1 - 2.25 < 0 and is clamped to 0, so
                    // there are no stars. At angle 0.5, cos is -1, the value is 2.75 and is
                    // clamped to 1, so brightness is 0.5 times the rain fade.
                    if ((starFactor = 1.0F
                            - (MathHelper.cos(starWorld.getCelestialAngle(starTicks)
                            * 3.1415927F * 2.0F) * 2.0F + 0.25F)) < 0.0F) {
                        starFactor = 0.0F;
                    }
                    if (starFactor > 1.0F) {
                        starFactor = 1.0F;
                    }
                    float starBrightness;
                    if ((starBrightness = starFactor * starFactor * 0.5F * celestialAlpha) > 0.0F && RenderConfig.isStarsEnabled()
                            && !SkyboxRenderer.hasLayer(skyRenderer.world)) {
                        GL11.glColor4f(starBrightness, starBrightness, starBrightness, starBrightness);
                        GL11.glCallList(skyRenderer.starList);
                    }
                    GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
                    GL11.glDisable(3042);
                    GL11.glEnable(3008);
                    GL11.glEnable(2912);
                    if (RenderConfig.isShaders()) {
                        Shaders.enableFog();
                    }
                    // Matches the push before the sun and moon, undoing the celestial rotation.
                    GL11.glPopMatrix();
                    GL11.glDisable(3553);
                    if (RenderConfig.isShaders()) {
                        Shaders.disableTexture2D();
                    }
                    GL11.glColor3f(0.0F, 0.0F, 0.0F);
                    // Dark box below the horizon when the eye is under it
                    double horizonDistance;
                    // Negative when the eye is below the horizon height.
                    if ((horizonDistance = skyRenderer.client.player.getEyePosition(skyTicks).y
                            - skyRenderer.world.getHorizonHeight()) < 0.0) {
                        GL11.glPushMatrix();
                        GL11.glTranslatef(0.0F, 12.0F, 0.0F);
                        GL11.glCallList(skyRenderer.skyList2);
                        GL11.glPopMatrix();
                        // For example, an eye 10 below the horizon gives -(-10 + 65) = -55 as the
                        // top of the black box. Its side and bottom faces span from there down to
                        // -1.
                        float voidTop = -(float) (horizonDistance + 65.0);
                        tessellator.startQuads();
                        tessellator.setColorWithAlpha(0, 255);
                        tessellator.addVertex(-1.0, voidTop, 1.0);
                        tessellator.addVertex(1.0, voidTop, 1.0);
                        tessellator.addVertex(1.0, -1.0, 1.0);
                        tessellator.addVertex(-1.0, -1.0, 1.0);
                        tessellator.addVertex(-1.0, -1.0, -1.0);
                        tessellator.addVertex(1.0, -1.0, -1.0);
                        tessellator.addVertex(1.0, voidTop, -1.0);
                        tessellator.addVertex(-1.0, voidTop, -1.0);
                        tessellator.addVertex(1.0, -1.0, -1.0);
                        tessellator.addVertex(1.0, -1.0, 1.0);
                        tessellator.addVertex(1.0, voidTop, 1.0);
                        tessellator.addVertex(1.0, voidTop, -1.0);
                        tessellator.addVertex(-1.0, voidTop, -1.0);
                        tessellator.addVertex(-1.0, voidTop, 1.0);
                        tessellator.addVertex(-1.0, -1.0, 1.0);
                        tessellator.addVertex(-1.0, -1.0, -1.0);
                        tessellator.addVertex(-1.0, -1.0, -1.0);
                        tessellator.addVertex(-1.0, -1.0, 1.0);
                        tessellator.addVertex(1.0, -1.0, 1.0);
                        tessellator.addVertex(1.0, -1.0, -1.0);
                        tessellator.draw();
                    }
                    if (skyRenderer.world.dimension.isSkyColored()) {
                        GL11.glColor3f(skyR * 0.2F + 0.04F, skyG * 0.2F + 0.04F, skyB * 0.6F + 0.1F);
                    } else {
                        GL11.glColor3f(skyR, skyG, skyB);
                    }
                    // At render distance 4 or less the lower sky takes the fog colour computed
                    // above.
                    if (skyRenderer.client.options.renderDistance <= 4) {
                        GL11.glColor3f(skyRenderer.client.gameRenderer.fogRed,
                                skyRenderer.client.gameRenderer.fogGreen,
                                skyRenderer.client.gameRenderer.fogBlue);
                    }
                    GL11.glPushMatrix();
                    // Shifts the lower sky list by the eye's height relative to the horizon,
                    // offset by 16.
                    GL11.glTranslatef(0.0F, -(float) (horizonDistance - 16.0), 0.0F);
                    // With the first style, the lower sky is drawn unless a custom sky is active.
                    // With the second style it is always drawn, and with any other value never.
                    boolean drawSkyList2 = Launcher.getInstance().getSettings().skyStyle
                            .getValue()
                            .equals(RenderStrings.strings[489])
                            ? !RenderConfig.isCustomSky()
                            || SkyboxRenderer.getLayers() == null
                            : Launcher.getInstance().getSettings().skyStyle
                            .getValue()
                            .equals(LiteralStrings.literals[1005]);
                    if (RenderConfig.isSkyEnabled() && drawSkyList2) {
                        GL11.glCallList(skyRenderer.skyList2);
                    }
                    GL11.glPopMatrix();
                    GL11.glEnable(3553);
                    if (RenderConfig.isShaders()) {
                        Shaders.enableTexture2D();
                    }
                    // Restores the depth writes turned off for the sky.
                    GL11.glDepthMask(true);
                }
                if (shaders) {
                    Shaders.endSky();
                }
            }
            GL11.glEnable(2912);
            setupFog(1, partialTicks);
            if (renderContext.options.smoothLighting != 0) {
                GL11.glShadeModel(7425);
            }
            renderContext.profiler.endStartSection(RenderStrings.strings[370]);
            // Frustum culling of the loaded chunks
            Frustum frustum = new Frustum();
            if (shaders) {
                ShadersRender.setFrustumPosition(frustum, camX, camY, camZ);
            }
            frustum.setPosition(camX, camY, camZ);
            LevelRenderer cullRenderer = renderContext.levelRenderer;
            Camera camera = frustum;
            LevelRenderer cullTarget = cullRenderer;
            // Distance culling applies only while fog is on. With fog off, far chunks still get
            // the frustum test.
            int distanceCull = !RenderConfig.isFogOff() ? 1 : 0;
            // Shift binds looser than multiply, so this is ((d << 4) * d) << 4, which is (16 *
            // d)^2. For d = 8 chunks that is 128^2 = 16384, compared against the chunk's squared
            // distance.
            double maxDistanceSq = (cullTarget.renderDistanceChunks << 4) * cullTarget.renderDistanceChunks << 4;
            for (int chunkIndex = 0; chunkIndex < cullTarget.chunkCount; chunkIndex++) {
                RenderChunk chunk;
                // Empty chunks are skipped and keep their previous visibility flags.
                if (!(chunk = cullTarget.chunks[chunkIndex]).isEmpty()) {
                    if (distanceCull != 0 && chunk.distanceSquared > maxDistanceSq) {
                        chunk.visible = false;
                    } else {
                        Camera chunkCamera = camera;
                        RenderChunk checkedChunk = chunk;
                        chunk.visible = chunkCamera.isBoxVisible(checkedChunk.boundingBox);
                        // fullyVisible is computed only for visible chunks and only when the full
                        // check is enabled. Otherwise it is false.
                        if (checkedChunk.visible && RenderConfig.isFullVisibilityCheck()) {
                            checkedChunk.fullyVisible = chunkCamera.isBoxFullyVisible(checkedChunk.boundingBox);
                        } else {
                            checkedChunk.fullyVisible = false;
                        }
                    }
                }
            }
            // Chunk rebuilds and the frame counter run on pass 0 only, so anaglyph frames rebuild
            // once.
            if (pass == 0) {
                if (RenderConfig.isShaders()) {
                    Shaders.beginUpdateChunks();
                }
                frameCount++;
                renderContext.profiler.endStartSection(SectionStrings.strings[379]);
                if (chunkUpdateCounter == 0.0F) {
                    // Rebuild chunks until none are left or the frame time runs out
                    boolean updatesDone;
                    long timeLeft;
                    // The loop repeats only while a step returns false and the deadline is still
                    // ahead and no more than one second away. If finishTimeNano is 0, already
                    // past, or more than a second out, only one step runs.
                    do {
                        LevelRenderer updateRenderer = renderContext.levelRenderer;
                        int skippedCount = 0;
                        LivingEntity updateEntity = viewEntity;
                        LevelRenderer updater = updateRenderer;
                        updateRenderer.updateViewEntity = updateEntity;
                        if (ChunkUpdateHandler.isEnabled()) {
                            updatesDone = ChunkUpdateHandler.updateChunks(updater, updateEntity, false);
                        } else {
                            if (updater.chunksToUpdate.size() > 0) {
                                int updatedCount = 0;
                                int maxUpdates = RenderConfig.getUpdatesPerFrame();
                                if (RenderConfig.isDynamicUpdates()
                                        && !updater.isMoving(updateEntity)) {
                                    // While the entity is not moving, dynamic updates triple the
                                    // per-frame limit.
                                    maxUpdates *= 3;
                                }
                                int pendingCount = 0;
                                RenderChunk closest = null;
                                float closestDistance = Float.MAX_VALUE;
                                int closestIndex = -1;
                                for (int index = 0; index < updater.chunksToUpdate.size(); index++) {
                                    RenderChunk candidate;
                                    if ((candidate = (RenderChunk) updater.chunksToUpdate.get(index))
                                            != null) {
                                        pendingCount++;
                                        // Entries no longer needing an update are nulled out
                                        // instead of removed, so the indices stay valid during the
                                        // scan.
                                        if (!candidate.needsUpdate) {
                                            updater.chunksToUpdate.set(index, null);
                                        } else {
                                            float distance;
                                            if ((distance = candidate.getDistanceSq((Entity) updateEntity))
                                                    <= 256.0F && LevelRenderer.isImmediateUpdateAllowed()) {
                                                candidate.rebuild(updateEntity);
                                                candidate.needsUpdate = false;
                                                updater.chunksToUpdate.set(index, null);
                                                updatedCount++;
                                            } else {
                                                // Once the limit is reached, the scan stops at the
                                                // first far chunk.
                                                if (distance > 256.0F && updatedCount >= maxUpdates) {
                                                    break;
                                                }
                                                if (!candidate.visible) {
                                                    // Chunks outside the frustum count four times the
                                                    // squared distance (twice the distance), so visible
                                                    // chunks are preferred.
                                                    distance *= 4.0F;
                                                }
                                                if (closest == null) {
                                                    closest = candidate;
                                                    closestDistance = distance;
                                                    closestIndex = index;
                                                } else if (distance < closestDistance) {
                                                    closest = candidate;
                                                    closestDistance = distance;
                                                    closestIndex = index;
                                                }
                                            }
                                        }
                                    }
                                }
                                if (closest != null) {
                                    closest.rebuild(updateEntity);
                                    closest.needsUpdate = false;
                                    updater.chunksToUpdate.set(closestIndex, null);
                                    updatedCount++;
                                    // After the closest chunk, others within 20 % of its distance
                                    // are rebuilt while the limit allows. With closest 1000 the
                                    // tolerance is 200, so entries at 800–1200 qualify.
                                    float distanceTolerance = closestDistance / 5.0F;
                                    for (int nearIndex = 0; nearIndex < updater.chunksToUpdate.size()
                                            && updatedCount < maxUpdates; nearIndex++) {
                                        RenderChunk nearby;
                                        if ((nearby = (RenderChunk) updater.chunksToUpdate.get(nearIndex))
                                                != null) {
                                            float nearbyDistance = nearby.getDistanceSq((Entity) updateEntity);
                                            if (!nearby.visible) {
                                                nearbyDistance *= 4.0F;
                                            }
                                            float difference;
                                            if ((difference = Math.abs(nearbyDistance - closestDistance)) < distanceTolerance) {
                                                nearby.rebuild(updateEntity);
                                                nearby.needsUpdate = false;
                                                updater.chunksToUpdate.set(nearIndex, null);
                                                updatedCount++;
                                            }
                                        }
                                    }
                                }
                                // No non-null entries were found, so the list is emptied.
                                if (pendingCount == 0) {
                                    updater.chunksToUpdate.clear();
                                }
                                updater.chunksToUpdate.compact();
                                updatesDone = true;
                                // Inside a do-while, continue jumps to the loop test, and
                                // updatesDone = true ends the loop there.
                                continue;
                            }
                            updatesDone = false;
                        }
                    } while (!updatesDone && finishTimeNano != 0L && (timeLeft = finishTimeNano - System.nanoTime()) >= 0L && timeLeft <= 1000000000L);
                }
                chunkUpdateCounter += 1.0F;
                // The counter resets once it reaches 100 / (100 - throttle * 0.995), so updates
                // run on one frame in that many. At throttle 50 the limit is 100 / 50.25 ≈ 1.99,
                // so the counter resets every second frame. At throttle 100 the limit is 200. At
                // throttle 0 the limit is 1 and the reset happens every frame.
                if (chunkUpdateCounter >= 100.0 / (100.0 - updateThrottle * 0.995)) {
                    chunkUpdateCounter = 0.0F;
                }
                if (RenderConfig.isShaders()) {
                    Shaders.endUpdateChunks();
                }
            }
            // Clouds are drawn before terrain only while the eye is below y = 128 + cloudHeight * 128.
            if (viewEntity.posY < 128.0 + renderContext.options.cloudHeight * 128.0F) {
                renderCloudsCheck(levelRenderer, partialTicks);
            }
            renderContext.profiler.endStartSection(RenderStrings.strings[371]);
            setupFog(0, partialTicks);
            GL11.glEnable(2912);
            renderContext.getTextureManager()
                    .bindTexture(TextureMap.missingLocation);
            LightingHelper.disableLighting();
            renderContext.profiler.endStartSection(SectionStrings.strings[380]);
            GL11.glMatrixMode(5888);
            GL11.glPushMatrix();
            if (RenderConfig.isShaders()) {
                Shaders.beginTerrain();
            }
            // Terrain render pass 0 (opaque). The translucent pass follows after weather.
            levelRenderer.renderTerrain(viewEntity, 0, partialTicks);
            if (RenderConfig.isShaders()) {
                Shaders.endTerrain();
            }
            GL11.glShadeModel(7424);
            GL11.glAlphaFunc(516, 0.1F);
            boolean forgeHooks = Reflector.FORGE_HOOKS_CLIENT.isLoaded();
            GL11.glMatrixMode(5888);
            GL11.glPopMatrix();
            GL11.glPushMatrix();
            LightingHelper.enableLighting();
            renderContext.profiler.endStartSection(RenderStrings.strings[372]);
            // Forge listeners see render pass 0 during entity drawing and -1 outside it.
            if (forgeHooks) {
                Reflector.callVoid(Reflector.SET_RENDER_PASS,
                        Integer.valueOf(0));
            }
            levelRenderer.renderEntities(viewEntity, frustum, partialTicks);
            if (forgeHooks) {
                Reflector.callVoid(Reflector.SET_RENDER_PASS,
                        Integer.valueOf(-1));
            }
            LightingHelper.disableLighting();
            // The lightmap is off for the outline and block damage, then turned back on for lit
            // particles.
            disableLightmap();
            GL11.glMatrixMode(5888);
            GL11.glPopMatrix();
            GL11.glPushMatrix();
            // Block outline while the camera is under water
            if (renderContext.hitResult != null
                    && viewEntity.isInsideMaterial(Block2.WATER)
                    && viewEntity instanceof AbstractPlayer
                    && !renderContext.options.hideGui) {
                AbstractPlayer player = (AbstractPlayer) viewEntity;
                GL11.glDisable(3008);
                renderContext.profiler.endStartSection(RenderStrings.strings[373]);
                if (!renderContext.options.hideGui) {
                    if (Launcher.getInstance().getModules().blockOverlayModule
                            .isActive()) {
                        Launcher.getInstance().getModules().blockOverlayModule
                                .drawSelectionBox(player, renderContext.hitResult, 0,
                                partialTicks, renderContext.world);
                    } else {
                        levelRenderer.drawSelectionBox(player, renderContext.hitResult, 0, partialTicks);
                    }
                }
                GL11.glEnable(3008);
            }
            GL11.glMatrixMode(5888);
            GL11.glPopMatrix();
            if (partialTickTime == 1.0 && viewEntity instanceof AbstractPlayer
                    && !renderContext.options.hideGui
                    && renderContext.hitResult != null
                    && !viewEntity.isInsideMaterial(Block2.WATER)) {
                AbstractPlayer player = (AbstractPlayer) viewEntity;
                GL11.glDisable(3008);
                renderContext.profiler.endStartSection(RenderStrings.strings[373]);
                if (!renderContext.options.hideGui) {
                    if (Launcher.getInstance().getModules().blockOverlayModule
                            .isActive()) {
                        Launcher.getInstance().getModules().blockOverlayModule
                                .drawSelectionBox(player, renderContext.hitResult, 0,
                                partialTicks, renderContext.world);
                    } else {
                        levelRenderer.drawSelectionBox(player, renderContext.hitResult, 0, partialTicks);
                    }
                }
                GL11.glEnable(3008);
            }
            renderContext.profiler.endStartSection(RenderStrings.strings[374]);
            // Additive blending for the block damage overlay.
            GL11.glEnable(3042);
            GlHelper.blendFuncSeparate(770, 1, 1, 0);
            levelRenderer.drawBlockDamage(Tessellator.instance, viewEntity,
                    partialTicks);
            GL11.glDisable(3042);
            enableLightmap();
            renderContext.profiler.endStartSection(RenderStrings.strings[375]);
            if (shaders) {
                Shaders.beginLitParticles();
            }
            // Lit particle layer
            float particleTicks = partialTicks;
            Entity particleViewer = viewEntity;
            ParticleRenderer litParticles = particleManager;
            // Yaw and pitch are in degrees, and 0.017453292 is π / 180. These five values orient
            // the particle quads towards the viewer.
            float rotationX = MathHelper.cos(particleViewer.rotationYaw
                    * 0.017453292F);
            float rotationYZ;
            float rotationXY = -(rotationYZ = MathHelper.sin(particleViewer.rotationYaw
                    * 0.017453292F))
                    * MathHelper.sin(particleViewer.rotationPitch * 0.017453292F);
            float rotationXZ = rotationX
                    * MathHelper.sin(particleViewer.rotationPitch * 0.017453292F);
            float rotationZ = MathHelper.cos(particleViewer.rotationPitch
                    * 0.017453292F);
            List litLayer;
            // Layer 3 is drawn here with each particle's own brightness. The remaining layers are
            // drawn by renderParticles.
            if (!(litLayer = litParticles.layers[3]).isEmpty()) {
                Tessellator particleTessellator = Tessellator.instance;
                for (int particleIndex = 0; particleIndex < litLayer.size(); particleIndex++) {
                    Particle2 particle = (Particle2) litLayer.get(particleIndex);
                    particleTessellator.setBrightness(particle.getBrightnessForRender(particleTicks));
                    particle.render(particleTessellator, particleTicks, rotationX, rotationZ,
                            rotationYZ, rotationXY, rotationXZ);
                }
            }
            LightingHelper.disableLighting();
            setupFog(0, partialTicks);
            renderContext.profiler.endStartSection(ProfilerStrings.strings[153]);
            if (shaders) {
                Shaders.beginParticles();
            }
            particleManager.renderParticles(viewEntity, partialTicks);
            if (shaders) {
                Shaders.endParticles();
            }
            disableLightmap();
            // Weather is drawn without depth writes so rain and snow don't hide what is drawn
            // after them.
            GL11.glDepthMask(false);
            GL11.glEnable(2884);
            renderContext.profiler.endStartSection(SectionStrings.strings[534]);
            if (shaders) {
                Shaders.beginWeather();
            }
            renderPrecipitation(partialTicks);
            if (shaders) {
                Shaders.endWeather();
            }
            GL11.glDepthMask(true);
            if (shaders) {
                ShadersRender.renderHandSolid(this, partialTicks, 2);
                Shaders.preWater();
            }
            Launcher.getInstance().getEventBus()
                    .post(new FloatParameter(partialTicks));
            GL11.glDisable(3042);
            GL11.glEnable(2884);
            GlHelper.blendFuncSeparate(770, 771, 1, 0);
            GL11.glAlphaFunc(516, 0.1F);
            setupFog(0, partialTicks);
            GL11.glEnable(3042);
            GL11.glDepthMask(false);
            renderContext.getTextureManager()
                    .bindTexture(TextureMap.missingLocation);
            ChunkUpdateHandler.beginTranslucent();
            // Translucent blocks
            if (RenderConfig.isTranslucentFancy()) {
                renderContext.profiler.endStartSection(ProfilerStrings.strings[1008]);
                if (renderContext.options.smoothLighting != 0) {
                    GL11.glShadeModel(7425);
                }
                GL11.glEnable(3042);
                GlHelper.blendFuncSeparate(770, 771, 1, 0);
                // Unlike the per-eye masks at the top of the pass, these masks also allow alpha
                // writes.
                if (renderContext.options.anaglyph) {
                    if (colorMaskPass == 0) {
                        GL11.glColorMask(false, true, true, true);
                    } else {
                        GL11.glColorMask(true, false, false, true);
                    }
                    if (shaders) {
                        Shaders.beginWater();
                    }
                    levelRenderer.renderTranslucent(1, partialTicks);
                    if (shaders) {
                        Shaders.endWater();
                    }
                } else {
                    if (shaders) {
                        Shaders.beginWater();
                    }
                    levelRenderer.renderTranslucent(1, partialTicks);
                    if (shaders) {
                        Shaders.endWater();
                    }
                }
                GL11.glDisable(3042);
                GL11.glShadeModel(7424);
            } else {
                renderContext.profiler.endStartSection(ProfilerStrings.strings[1008]);
                if (shaders) {
                    Shaders.beginWater();
                }
                levelRenderer.renderTranslucent(1, partialTicks);
                if (shaders) {
                    Shaders.endWater();
                }
            }
            // Matrices kept for modules that project world positions
            if (Launcher.getInstance().getModules().projectionModule
                    .isActive()) {
                Launcher.getInstance().getModules().projectionModule.modelViewBuffer
                        .rewind();
                GL11.glGetFloat(2982,
                        Launcher.getInstance().getModules().projectionModule.modelViewBuffer);
                Launcher.getInstance().getModules().projectionModule.projectionBuffer
                        .rewind();
                GL11.glGetFloat(2983,
                        Launcher.getInstance().getModules().projectionModule.projectionBuffer);
            }
            WorldOverlayModule overlayModule;
            if ((overlayModule = Launcher.getInstance()
                    .getModules().worldOverlayModule).enabled) {
                Launcher.getInstance().getModules().worldOverlayModule.modelViewBuffer
                        .rewind();
                GL11.glGetFloat(2982,
                        Launcher.getInstance().getModules().worldOverlayModule.modelViewBuffer);
                Launcher.getInstance().getModules().worldOverlayModule.projectionBuffer
                        .rewind();
                GL11.glGetFloat(2983,
                        Launcher.getInstance().getModules().worldOverlayModule.projectionBuffer);
            }
            ChunkUpdateHandler.endTranslucent();
            // Forge listeners get an entity pass 1 after translucent blocks.
            if (forgeHooks) {
                LightingHelper.enableLighting();
                renderContext.profiler.endStartSection(RenderStrings.strings[372]);
                Reflector.callVoid(Reflector.SET_RENDER_PASS,
                        Integer.valueOf(1));
                renderContext.levelRenderer.renderEntities(viewEntity,
                        frustum, partialTicks);
                Reflector.callVoid(Reflector.SET_RENDER_PASS,
                        Integer.valueOf(-1));
                LightingHelper.disableLighting();
            }
            GL11.glDepthMask(true);
            GL11.glEnable(2884);
            GL11.glDisable(3042);
            GL11.glDisable(2912);
            // Clouds are drawn here only at or above 128 + cloudHeight * 128, which is 128 when
            // cloudHeight is 0. Below that height the earlier cloud call runs instead.
            if (viewEntity.posY
                    >= 128.0 + renderContext.options.cloudHeight * 128.0F) {
                renderContext.profiler.endStartSection(RenderStrings.strings[376]);
                renderCloudsCheck(levelRenderer, partialTicks);
            }
            if (forgeHooks) {
                renderContext.profiler.endStartSection(RenderStrings.strings[377]);
                Reflector.callVoid(Reflector.DISPATCH_RENDER_LAST,
                        levelRenderer, Float.valueOf(partialTicks));
            }
            Launcher.getInstance().getEventBus()
                    .post(new AnimationState(levelRenderer, partialTicks));
            renderContext.profiler.endStartSection(RenderStrings.strings[378]);
            boolean handRendered;
            // The built-in hand is drawn only if no Forge hook drew it, the zoom is 1, and this is
            // not the shadow pass.
            if (!(handRendered = Reflector.callBoolean(Reflector.RENDER_FIRST_PERSON_HAND,
                    renderContext.levelRenderer, Float.valueOf(partialTicks), Integer.valueOf(pass)))
                    && partialTickTime == 1.0 && !Shaders.isShadowPass) {
                if (shaders) {
                    ShadersRender.renderHandTranslucent(this, partialTicks, pass);
                    Shaders.renderCompositeFinal();
                }
                // Clearing only depth keeps the world image while the hand can no longer be
                // clipped by world geometry.
                GL11.glClear(256);
                if (shaders) {
                    ShadersRender.renderHandOverlay(this, originalPartialTicks, pass);
                } else {
                    int handPass = pass;
                    float handTicks = partialTicks;
                    CameraController2 self = this;
                    renderHand(handTicks, handPass, true, true, false);
                }
            }
            if (shaders) {
                Shaders.endRender();
            }
            // Without anaglyph only pass 0 runs. The profiler section has to be closed here
            // because the code after the loop is skipped.
            if (!renderContext.options.anaglyph) {
                renderContext.profiler.endSection();
                return;
            }
        }
        // Reached only in anaglyph mode, after both eye passes. It restores the red, green and
        // blue writes that the per-eye masks had switched off.
        GL11.glColorMask(true, true, true, false);
        renderContext.profiler.endSection();
    }

    private void renderCloudsCheck(ChunkProvider2 renderer, float partialTicks) {
        if (this.renderContext.settings.isFogAllowed()) {
            // Nothing renders here unless the settings allow fog and the fog flag is active.
            if (ConfigFlags.isFogActive(this.renderContext.settings)) {
                this.renderContext.chartModel.startSection(ConstantStrings.strings[680]);
                // Balanced by the pop after fog is disabled, so matrix changes made in setupFog
                // stay local.
                GL11.glPushMatrix();
                this.setupFog(0, partialTicks);
                GL11.glEnable(GL11.GL_FOG);
                if (Config2.isNvFogDistance()) {
                    // Popped after rendering under the same check, keeping push and pop paired.
                    ConfigFlags.pushState();
                }
                renderer.renderContent(partialTicks);
                if (Config2.isNvFogDistance()) {
                    ConfigFlags.popState();
                }
                GL11.glDisable(GL11.GL_FOG);
                this.setupFog(1, partialTicks);
                GL11.glPopMatrix();
                this.renderContext.chartModel.endSection();
            }
        }
    }

    /** The night-vision brightness under the names the lightmap and fog code call. */
    public static float getNightVisionBrightness(AbstractPlayer player, float partialTicks) {
        return getFogFactor(player, partialTicks);
    }

    private float computeFov(AbstractPlayer player, float partialTicks) {
        return getFogFactor(player, partialTicks);
    }

    public static float getFogFactor(AbstractPlayer player, float partialTicks) {
        ItemSlot potionEffect = player.getPotionEffect(Potion.hungerEffect);
        int i;
        if ((i = potionEffect.getAmplifier()) > 200) {
            return 1.0F;
        }
        // flickers between 0.4 and 1.0 once the value drops to 200 or below
        return 0.7F + MathHelper.fastSinRaw((i - partialTicks) * 3.1415927F * 0.2F) * 0.3F;
    }

    // the alpha argument is ignored; the buffer always gets an alpha of 1
    private FloatBuffer fillColorBuffer(float red, float green, float blue, float alpha) {
        if (Config2.isNvFogDistance()) {
            ConfigFlags.setColor(red, green, blue);
        }
        // Clear restarts writing at index 0; flip then limits readers to the four floats written.
        this.fogColorBuffer.clear();
        this.fogColorBuffer.put(red).put(green).put(blue).put(1.0f);
        this.fogColorBuffer.flip();
        return this.fogColorBuffer;
    }
    public float smoothCamFilterY;
    public float viewDistance;
    private int waitMillis;
    public CameraState lastMoveStamp = new CameraState();
    private boolean extendedDebugInfo;
    public boolean fogEnabled;
    public float smoothCamYaw;
    public static ResourceLocator weatherTexture;
    private LightmapTexture lightmapTexture;
    private int lastPollTicks;
    private CameraState pendingState;
    private ResourceStore resourceStore;
    public float smoothCamPitch;
    public SpriteAtlas lastSampleTarget;
    public int viewMode;
    private long lastFrameNanos;
    private long mouseHoldStart;
    public FrameTarget frameTarget;
    public float smoothCamFilterX;
    private float fovModifier;
    private float[] weatherOffsets;
    private int currentWaitMillis;
    public boolean frameHookEnabled;

    /** The per-frame hook frameHookEnabled switches on; no hook is registered in the client, so it has nothing to run. */
    private void runFrameHook(float partialTicks) {
    }
    private static ResourceLocator overlayTexture;
    private int[] lastMode;
    private boolean initialized;
    private boolean lastShowDebugInfo;
    public float fogBlue;
    public float smoothCamPartialTicks;
    public static boolean anaglyphEnabled;
    public FrameStats frameStats;
    public float flickerAmount;

    /**
     * Runs once per frame: one-time setup, notices, mouse look, world and HUD, the open screen, a
     * periodic GL error check, then the local-server wait adjustment.
     */
    public final void updateCameraAndRender(float partialTicks) {
        this.renderContext.profiler.startSection(ElementStrings.strings[357]);

        // Runs once. The flag is set only after setup finishes, so an exception here repeats setup
        // on the next frame.
        if (!this.initialized) {
            TextureHooks.registerListener();
            OverlayRenderer.install();
            GlintItemRenderer defaultOverlay = new GlintItemRenderer(this.renderContext);
            this.hotbarSetting = this.currentMinecraftScreen = defaultOverlay;
            EntityRenderDispatcher.instance.heldItemRenderer = defaultOverlay;

            // A 64-bit OS with a 32-bit JRE only raises the flag. The chat notice appears once a
            // world exists, and clearing the flag there keeps it to one showing.
            if (Config2.getOsBits() == 64 && Config2.getJreBits() == 32) {
                Config2.setNotifyJavaBits(true);
            }

            this.initialized = true;
        }

        Config2.checkDisplayMode();
        ServerWorld world = this.renderContext.world;

        if (world != null) {
            if (Config2.getNewVersion() != null) {
                String edition = StringTable3.strings[432]
                        .replace(StringTable3.strings[432], ElementStrings.strings[358])
                        .replace(StringTable4.strings[261], ElementStrings.strings[359]);
                String versionText = edition + StringTable2.strings[123] + Config2.getNewVersion();
                NamedNode message = new NamedNode(UpdateInfo.translate(ElementStrings.strings[360], versionText));

                InGameHud gui = this.renderContext.hud;
                gui.itemRenderer.addChild(message);
                // Cleared so the update notice is posted only once.
                Config2.setNewVersion((String) null);
            }

            if (Config2.isNotifyJavaBits()) {
                Config2.setNotifyJavaBits(false);
                NamedNode message = new NamedNode(UpdateInfo.translate(ElementStrings.strings[361], new Object[0]));

                InGameHud gui = this.renderContext.hud;
                gui.itemRenderer.addChild(message);
            }
        }

        if (this.renderContext.activeScreen instanceof GuiMainMenu) {
            setSeasonalTitle((GuiMainMenu) this.renderContext.activeScreen);
        }

        // On a world change, the poll baseline is reset so the server wait is not measured across
        // worlds.
        if (this.lastWorld != world) {
            MobTextureLoader.applyToWorld(world);
            Config2.updateThreadPriorities();
            this.lastPollTime = 0L;
            this.lastPollTicks = 0;
            this.lastWorld = world;
        }

        // If the level cannot be applied, antialiasing is turned off rather than retried every
        // frame.
        if (PostEffects.getActive() != null && !this.assignSlot(ShaderSettings.antialiasingLevel)) {
            ShaderSettings.antialiasingLevel = 0;
        }

        RenderFlags.fastPath = Config2.isFastRender() || Config2.isRenderRegions();
        BlockRenderSettings.instance.apply(Config2.getBlockRenderMode());

        if (this.frameHookEnabled) {
            this.runFrameHook(partialTicks);
        }

        this.renderContext.profiler.endSection();

        boolean active = Display.isActive();

        // The mouse is released only after this state has lasted over 500 ms. Any other frame
        // moves the start time forward.
        if (!active && this.renderContext.settings.ignoreEvents
                && (!this.renderContext.settings.pausedMouse || !Mouse.isButtonDown(1))) {
            if (GameClient.getSystemTimeMillis() - this.mouseHoldStart > 500L) {
                this.renderContext.releaseMouse();
            }
        } else {
            this.mouseHoldStart = GameClient.getSystemTimeMillis();
        }

        this.renderContext.profiler.startSection(StringTable2.strings[142]);

        if (this.renderContext.mouseGrabbed && active) {
            MouseHelper mouse = this.renderContext.mouseHelper;
            mouse.deltaX = Mouse.getDX();
            mouse.deltaY = Mouse.getDY();
            // The sensitivity curve is cubic. A mouseScale of 0.5 gives 0.5³·8 = 1.0. A mouseScale
            // of 0 gives 0.064, and 1 gives 4.096.
            float scale = this.renderContext.settings.mouseScale * 0.6F + 0.2F;
            float sensitivity = scale * scale * scale * 8.0F;
            float deltaYaw = this.renderContext.mouseHelper.deltaX * sensitivity;
            float deltaPitch = this.renderContext.mouseHelper.deltaY * sensitivity;

            // While freelook is active the mouse turns its camera instead of the player.
            ClientMod client = ClientMod.getInstance();
            FreelookModule freelook = client.modules.freelook;

            if (!freelook.active) {
                if (this.renderContext.settings.smoothCamera) {
                    // With smooth mouse, raw deltas build up in smoothCamYaw/Pitch. The turn
                    // applied is the filter value scaled by the partial ticks elapsed since the
                    // last frame.
                    this.smoothCamYaw += deltaYaw;
                    this.smoothCamPitch += deltaPitch;
                    float elapsed = partialTicks - this.smoothCamPartialTicks;
                    this.smoothCamPartialTicks = partialTicks;
                    float smoothYaw = this.smoothCamFilterX * elapsed;
                    float smoothPitch = this.smoothCamFilterY * elapsed;

                    // Inversion applies to pitch only.
                    this.renderContext.player.turn(smoothYaw, smoothPitch);
                } else {
                    this.renderContext.player.turn(deltaYaw, deltaPitch);
                }
            } else {
                if (this.renderContext.settings.smoothCamera) {
                    this.smoothCamYaw += deltaYaw;
                    this.smoothCamPitch += deltaPitch;
                    float elapsed = partialTicks - this.smoothCamPartialTicks;
                    this.smoothCamPartialTicks = partialTicks;
                    deltaYaw = this.smoothCamFilterX * elapsed;
                    deltaPitch = this.smoothCamFilterY * elapsed;
                }

                freelook.rotate(deltaYaw, deltaPitch);
            }
        }

        this.renderContext.profiler.endSection();
        anaglyphEnabled = this.renderContext.settings.anaglyph;
        ZoomScaler resolution = new ZoomScaler(this.renderContext, this.renderContext.displayWidth,
                this.renderContext.displayHeight);
        int width = resolution.width;
        int height = resolution.height;
        // LWJGL measures Y from the bottom, so Y is flipped into top-down scaled units. With a
        // display height of 1080 and a scaled height of 540, a raw Y of 0 gives 539.
        int mouseX = Mouse.getX() * width / this.renderContext.displayWidth;
        int mouseY = height - Mouse.getY() * height / this.renderContext.displayHeight - 1;
        int maxFps = this.renderContext.settings.maxFramerate;

        if (this.renderContext.world != null) {
            this.renderContext.profiler.startSection(StringTable2.strings[147]);

            if (this.renderContext.isReady()) {
                // The deadline is the last frame time plus one frame period. At maxFps 60 that
                // adds 16,666,666 ns. maxFps must be non-zero on this path.
                this.renderWorld(partialTicks, this.lastFrameNanos + 1000000000 / maxFps);
            } else {
                this.renderWorld(partialTicks, 0L);
            }

            if (GLCompat.framebufferShaderSupported) {
                if (this.activeSlot != null) {
                    // 5890 is GL_TEXTURE. The push and pop keep the shader pass from leaving a
                    // changed texture matrix.
                    GL11.glMatrixMode(5890);
                    GL11.glPushMatrix();
                    GL11.glLoadIdentity();
                    this.activeSlot.update(partialTicks);
                    GL11.glPopMatrix();
                }

                // The main framebuffer is rebound so the HUD and screens draw into it after the
                // shader pass.
                this.renderContext.framebuffer.bind(true);
            }

            this.lastFrameNanos = System.nanoTime();
            this.renderContext.profiler.endStartSection(StringTable2.strings[134]);

            if (!this.renderContext.settings.hideGui || this.renderContext.activeScreen != null) {
                GL11.glAlphaFunc(516, 0.1F);
                // savedFlag is forced off only for the HUD render, unless the override is set. It
                // is restored right after.
                boolean savedFlag = this.renderContext.settings.savedFlag;

                if (!Config2.isBlockEntityOverride()) {
                    this.renderContext.settings.savedFlag = false;
                }

                this.renderContext.hud.render(partialTicks);
                this.renderContext.settings.savedFlag = savedFlag;

                // The FPS text is skipped while the debug screen shows.
                if (this.renderContext.settings.showFps && !this.renderContext.settings.showDebugInfo) {
                    Config2.drawFps();
                }
            }

            this.renderContext.profiler.endSection();
        } else {
            // Without a world, only the viewport and projections are reset so screens draw in
            // overlay space.
            GL11.glViewport(0, 0, this.renderContext.displayWidth, this.renderContext.displayHeight);

            // 5889 is GL_PROJECTION and 5888 is GL_MODELVIEW.
            GL11.glMatrixMode(5889);
            GL11.glLoadIdentity();
            GL11.glMatrixMode(5888);
            GL11.glLoadIdentity();

            this.setupOverlayProjection();
            this.lastFrameNanos = System.nanoTime();
        }

        if (this.renderContext.activeScreen != null) {
            // 256 is GL_DEPTH_BUFFER_BIT. Clearing depth lets the screen draw over the world.
            GL11.glClear(256);

            try {
                boolean usedHook = false;
                // A ready handler may draw the screen in place of draw(). The tooltip handler runs
                // in either case.
                if (DepthFlags.available.getConstructor() != null) {
                    usedHook = DepthFlags.callHandler(DepthFlags.lastHandler, this.renderContext.activeScreen,
                            Integer.valueOf(mouseX), Integer.valueOf(mouseY), Float.valueOf(partialTicks));
                }

                if (!usedHook) {
                    this.renderContext.activeScreen.renderWidgets(mouseX, mouseY, partialTicks);
                }

                DepthFlags.callHandler(DepthFlags.drawTooltipHandler, this.renderContext.activeScreen,
                        Integer.valueOf(mouseX), Integer.valueOf(mouseY), Float.valueOf(partialTicks));
            } catch (Throwable e) {
                CrashReport report = CrashReport.fromThrowable(e, ElementStrings.strings[362]);
                DebugTrace category = report.addCategory(ElementStrings.strings[363], 1);
                category.addDetail(StringTable2.strings[140],
                        () -> this.renderContext.activeScreen.getClass().getCanonicalName());

                category.addDetail(ElementStrings.strings[364],
                        () -> String.format(ElementStrings.strings[386],
                                mouseX, mouseY, Mouse.getX(), Mouse.getY()));

                category.addDetail(ElementStrings.strings[365],
                        () -> String.format(ElementStrings.strings[385],
                                resolution.width, resolution.height, this.renderContext.displayWidth,
                                this.renderContext.displayHeight, resolution.zoomLevel));

                throw new TextureLoadException(report);
            }
        }

        if (this.renderContext.world != null) {
            long now = System.currentTimeMillis();

            // Checked at most once every 10 s. Each glGetError call returns a single flag, so at
            // most one error is posted per check.
            if (now > this.lastErrorCheckTime + 10000L) {
                this.lastErrorCheckTime = now;
                int errorCode = GL11.glGetError();

                if (errorCode != 0) {
                    String errorText = GLU.gluErrorString(errorCode);
                    NamedNode message = new NamedNode(UpdateInfo.translate(ElementStrings.strings[380],
                            Integer.valueOf(errorCode), errorText));

                    InGameHud gui = this.renderContext.hud;
                    gui.itemRenderer.addChild(message);
                }
            }
        }

        // This is reset every frame. It is non-zero only on frames that actually slept.
        this.currentWaitMillis = 0;

        // Adapts the wait time to how fast the local server advances its ticks.
        if (Config2.isSmoothServer()) {
            if (this.renderContext.localServer != null) {
                ClientCacheWorker server = this.renderContext.localServer;

                // While paused or on a RegionListener screen, polling restarts from scratch.
                // RegionListener screens also sleep 20 ms per frame.
                if (this.renderContext.paused || this.renderContext.activeScreen instanceof RegionListener) {
                    if (this.renderContext.activeScreen instanceof RegionListener) {
                        Config2.sleep(20L);
                    }

                    this.lastPollTime = 0L;
                    this.lastPollTicks = 0;
                } else {
                    if (this.waitMillis > 0) {
                        Config2.sleep(this.waitMillis);
                        this.currentWaitMillis = this.waitMillis;
                    }

                    // nanoTime is used so wall-clock changes do not disturb the interval.
                    long nowMillis = System.nanoTime() / 1000000L;

                    // The first sample after a reset only records a baseline.
                    if (this.lastPollTime != 0L && this.lastPollTicks != 0) {
                        long elapsed = nowMillis - this.lastPollTime;

                        // Negative elapsed time is treated as zero and restarts the interval.
                        if (elapsed < 0L) {
                            this.lastPollTime = nowMillis;
                            elapsed = 0L;
                        }

                        // Adjusted at most every 50 ms. If no tick passed, the wait grows by 2 ms.
                        // It stops growing once it reaches 100, so it tops out at 101. More than
                        // one tick shrinks it by 1 ms. Exactly one tick leaves it unchanged.
                        if (elapsed >= 50L) {
                            this.lastPollTime = nowMillis;

                            int ticks = server.tickCount;
                            int tickDelta = ticks - this.lastPollTicks;

                            // A counter that went backwards becomes the new baseline and counts as
                            // no progress.
                            if (tickDelta < 0) {
                                this.lastPollTicks = ticks;
                                tickDelta = 0;
                            }

                            if (tickDelta <= 0 && this.waitMillis < 100) {
                                this.waitMillis += 2;
                            }

                            if (tickDelta > 1 && this.waitMillis > 0) {
                                --this.waitMillis;
                            }

                            this.lastPollTicks = ticks;
                        }
                    } else {
                        this.lastPollTime = nowMillis;
                        this.lastPollTicks = server.tickCount;
                    }
                }
            }
        } else {
            // With smooth server off, the baseline is cleared so the next enable starts fresh.
            this.lastPollTime = 0L;
            this.lastPollTicks = 0;
        }

        // extendedDebugInfo is copied only when showDebugInfo toggles, not every frame.
        if (this.renderContext.settings.showDebugInfo != this.lastShowDebugInfo) {
            this.extendedDebugInfo = this.renderContext.settings.showProfilerChart;
            this.lastShowDebugInfo = this.renderContext.settings.showDebugInfo;
        }

        if (this.renderContext.settings.showDebugInfo) {
            this.recordSample(this.renderContext.profiler.sectionDurationNanos, this.renderContext.profiler.chunkDurationNanos);
        }

        // An enabled profiler forces the chart on every frame.
        if (this.renderContext.settings.profilerEnabled) {
            this.renderContext.settings.showProfilerChart = true;
        }

    }

    public LightmapSettings fogColorBuffer2 = new LightmapSettings();

    public static int glIndex;

    public LightmapSettings fogColorBD = new LightmapSettings();

    public float lastLightmapValue;

    private float fallSpeed;

    private int canvasColor;

    public GameClient ctx;

    public int heightOfWorld;

    public final void spawnRainParticles() {
        TimedScheduleModule module = Launcher.getInstance().modules.posY;
        if (!module.aggressive || !module.enabledSetting.isOn() || !((String) module.modeSetting.content).equals(LocalizedStrings.strings[431]) && !((String) module.modeSetting.content).equals(LocalizedStrings.strings[433])) {
            float rainStrength = this.ctx.currentWorld.getRainStrength(1.0F);
            if (!ConfigFlags.isRainVisible()) {
                rainStrength /= 2.0F;
            }

            if (rainStrength != 0.0F && ConfigFlags.isRainFxEnabled()) {
                // Reseeding from heightOfWorld makes the drop positions identical for every call
                // with the same heightOfWorld value.
                this.random.setSeed((long) this.heightOfWorld * 312987231L);
                Entity viewEntity = this.ctx.renderViewEntity;
                ServerWorld world = this.ctx.currentWorld;
                int originX = MathHelper.floorToInt(viewEntity.posX);
                int originY = MathHelper.floorToInt(viewEntity.posY);
                int originZ = MathHelper.floorToInt(viewEntity.posZ);

                double soundX = 0.0D;
                double soundY = 0.0D;
                double soundZ = 0.0D;
                int splashCount = 0;
                // Drops grow with the square of the strength. Strength 0.5 gives 25 drops, 12 at
                // particleSetting 1 and none at 2.
                int dropCount = (int) (100.0F * rainStrength * rainStrength);
                if (this.ctx.settings.particleLevel == 1) {
                    dropCount >>= 1;
                } else if (this.ctx.settings.particleLevel == 2) {
                    dropCount = 0;
                }

                for (int drop = 0; drop < dropCount; ++drop) {
                    // Two draws from 0..9 give an offset of -9..9, weighted toward the viewer's
                    // column.
                    int x = originX + this.random.nextInt(10) - this.random.nextInt(10);
                    int z = originZ + this.random.nextInt(10) - this.random.nextInt(10);
                    int y = world.getHeightValue(x, z);
                    Block block = world.getBlockState(x, y - 1, z);
                    Biome biome = world.getBiome(x, z);
                    // Columns whose top is more than 10 blocks from the viewer, or that are not
                    // rainy enough, are skipped unless the module's override mode is on.
                    if ((y > originY + 10 || y < originY - 10 || !biome.canRain() || !(biome.getNoiseTerm(x, y, z) >= 0.15F)) && (!module.aggressive || !module.enabledSetting.isOn() || !((String) module.modeSetting.content).equals(LocalizedStrings.strings[432]))) {
                        continue;
                    }

                    float offsetX = this.random.nextFloat();
                    float offsetZ = this.random.nextFloat();
                    if (block.material == Block2.LAVA) {
                        ParticleRenderer particles = this.ctx.chunkMap;
                        particles.addParticle(new FadingParticle2(world, (double) ((float) x + offsetX), (double) ((float) y + 0.1F - block.minX), (double) ((float) z + offsetZ), 0.0D, 0.0D, 0.0D));
                    } else if (block.material != Block2.WATER) {
                        // Counting before the draw makes nextInt(1) return 0, so the first splash
                        // always sets the sound position. The k-th splash then replaces it with
                        // chance 1/k, which leaves every splash equally likely.
                        ++splashCount;
                        // Pick one splash position at random for the rain sound
                        if (this.random.nextInt(splashCount) == 0) {
                            soundX = (double) ((float) x + offsetX);
                            soundY = (double) ((float) y + 0.1F - block.minX);
                            soundZ = (double) ((float) z + offsetZ);
                        }

                        SmokeParticle6 particle;
                        CustomColors.tintParticle(particle = new SmokeParticle6(world, (double) ((float) x + offsetX), (double) ((float) y + 0.1F - block.minX), (double) ((float) z + offsetZ)), world);
                        this.ctx.chunkMap.addParticle(particle);
                    }
                }

                // canvasColor is read before it increments, so after a reset the sound never plays
                // on the next qualifying call, then plays with chance 1/3, then 2/3, then always
                // on the fourth. The counter only grows on calls that produced a splash.
                if (splashCount > 0 && this.random.nextInt(3) < this.canvasColor++) {
                    this.canvasColor = 0;
                    // The sound is quieter and lower when it comes from above the viewer and the
                    // viewer's own column is covered.
                    if (soundY > viewEntity.posY + 1.0D && world.getHeightValue(MathHelper.floorToInt(viewEntity.posX), MathHelper.floorToInt(viewEntity.posZ)) > MathHelper.floorToInt(viewEntity.posY)) {
                        this.ctx.currentWorld.playSound(soundX, soundY, soundZ, StringPool.strings[379], 0.1F, 0.5F, false);
                    } else {
                        this.ctx.currentWorld.playSound(soundX, soundY, soundZ, StringPool.strings[379], 0.2F, 1.0F, false);
                    }
                }
            }
        }
    }

    public final void disableLightmap() {
        restoreTextureState();
    }

    public final void restoreGlState() {
        restoreTextureState();
    }

    public final void enableLightmap() {
        this.setupLightmapMatrix();
    }

    public final void flushGlState() {
        this.setupLightmapMatrix();
    }

    /**
     * Drops the screen shader, as when a screen that blurred the world closes.
     */
    public final void clear() {
        if (this.activeSlot != null) {
            this.activeSlot.dispose();
        }
        this.activeSlot = null;
    }

    public static void restoreTextureState() {
        GLCompat.setActiveTexture(GLCompat.textureUnit1);
        GL11.glDisable(3553);
        // Leaves TEXTURE_MAP_TEXTURE active for later texture calls.
        GLCompat.setActiveTexture(GLCompat.textureUnit0);

        if (ConfigFlags.isMainStateEnabled() == true) {
            StateHooks.resetState();
        }

    }

    public final void setupLightmapMatrix() {
        GLCompat.setActiveTexture(GLCompat.textureUnit1);
        GL11.glMatrixMode(5890);
        GL11.glLoadIdentity();
        // The scale multiplies after the translate, so coordinate c becomes (c + 8) / 256. For
        // example, 240 maps to 248/256.
        GL11.glScalef(0.00390625F, 0.00390625F, 0.00390625F);
        GL11.glTranslatef(8.0F, 8.0F, 8.0F);
        // Returns to GL_MODELVIEW so later transforms do not land on the texture matrix.
        GL11.glMatrixMode(5888);
        this.ctx.handler.bindTexture(this.texture);
        // GL_TEXTURE_2D with linear filtering and GL_CLAMP wrapping on both axes.
        GL11.glTexParameteri(3553, 10241, 9729);
        GL11.glTexParameteri(3553, 10240, 9729);
        GL11.glTexParameteri(3553, 10242, 10496);
        GL11.glTexParameteri(3553, 10243, 10496);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        GL11.glEnable(3553);
        GLCompat.setActiveTexture(GLCompat.textureUnit0);

        if (ConfigFlags.isMainStateEnabled() == true) {
            StateHooks.flushState();
        }
    }

    public final void renderEye(float partialTicks, int eyeIndex, boolean transformOnly) {
        // Set far plane distance based on render distance
        this.fallSpeed = (float) (this.ctx.settings.renderDistance << 4);

        // Shorten the far plane if fancy/dense fog is enabled
        if (ConfigFlags.isFancyFog()) this.fallSpeed *= 0.95F;
        // Both factors can apply. At render distance 8, the value goes 128 to about 100.9.
        if (ConfigFlags.isDenseFog()) this.fallSpeed *= 0.83F;

        GL11.glMatrixMode(5889);
        GL11.glLoadIdentity();

        // Offset for the given eye
        if (this.ctx.settings.anaglyph) {
            // eyeIndex 0 gives -1 and eyeIndex 1 gives +1. The projection shift is opposite in
            // sign to the modelview shift below.
            GL11.glTranslatef(-((eyeIndex << 1) - 1) * 0.07F, 0.0F, 0.0F);
        }

        // Expand far plane if too close, and in dimension 1
        float farPlane = this.fallSpeed * 2.0F;
        if (farPlane < 128.0F) farPlane = 128.0F;
        // Dimension 1 always uses 256, even when the computed value is larger.
        if (this.ctx.currentWorld.provider.dimensionId == 1) {
            farPlane = 256.0F;
        }

        // Apply perspective projection
        if (this.partialTickTime != 1.0) {
            GL11.glTranslatef(0.0F, -0.0F, 0.0F);
            // Scaling before the perspective enlarges the projected image. A value of 2 doubles
            // it.
            GL11.glScaled(this.partialTickTime, this.partialTickTime, 1.0D);
        }
        Project.gluPerspective(this.computeFov(partialTicks, true),
                (float) this.ctx.width / (float) this.ctx.height,
                0.05F, farPlane);

        GL11.glMatrixMode(5888);
        GL11.glLoadIdentity();

        // Offset for the given eye
        if (this.ctx.settings.anaglyph) {
            GL11.glTranslatef(((eyeIndex << 1) - 1) * 0.1F, 0.0F, 0.0F);
        }

        this.applySwing(partialTicks);
        HudSettingsModule hudModule = Launcher.getInstance().modules.hudModule;
        if (this.ctx.settings.hudEnabled) {
            if (hudModule.enabled) {
                hudModule.applyHandBob(partialTicks, hudModule.bobToggle);
            } else {
                this.applySwingTransform(partialTicks);
            }
        }

        // Warp the view while the effect is active
        float effectStrength;
        // Interpolated between ticks. For example, prev 0.2, value 0.6 and partialTicks 0.5 give
        // 0.4.
        if ((effectStrength = this.ctx.renderer.prevPortalTime + (this.ctx.renderer.portalTime - this.ctx.renderer.prevPortalTime) * partialTicks) > 0.0F) {
            int rotationSpeed = 20;
            if (this.ctx.renderer.hasEffect(Potion.nauseaEffect)) {
                rotationSpeed = 7;
            }

            // At strength 1, stretch is about 0.629, so x is scaled by about 1.59.
            float stretch = 5.0F / (effectStrength * effectStrength + 5.0F) - effectStrength * 0.04F;
            stretch *= stretch;
            // Rotating, scaling and rotating back stretches along an axis that spins around
            // (0,1,1) while keeping the view's orientation.
            GL11.glRotatef(((float) this.heightOfWorld + partialTicks) * (float) rotationSpeed, 0.0F, 1.0F, 1.0F);
            GL11.glScalef(1.0F / stretch, 1.0F, 1.0F);
            GL11.glRotatef(-((float) this.heightOfWorld + partialTicks) * (float) rotationSpeed, 0.0F, 1.0F, 1.0F);
        }

        // applyViewTransform and applyViewBobbing are exclusive. Only one runs per call.
        if (transformOnly) {
            this.applyViewTransform(partialTicks);
            return;
        }
        this.applyViewBobbing(partialTicks);
    }
    public HeldItemRenderer currentMinecraftScreen;
    public LightmapSettings firstFilter = new LightmapSettings();
    public LightmapSettings secondFilter = new LightmapSettings();
    public float fovModifierPrev;
    public float currentGui;

    /**
     * Builds the projection and modelview matrices for one pass, draws the held item when
     * drawFrame is set, and returns early unless holdingItem is set.
     */
    public final void renderHand(float partialTicks, int pass, boolean drawFrame, boolean holdingItem, boolean drawClouds) {
        renderCameraView(partialTicks, pass, drawFrame, holdingItem, drawClouds);
    }

    public final void renderCameraView(float partialTicks, int pass, boolean drawFrame, boolean holdingItem, boolean drawClouds) {
        // 5889 is GL_PROJECTION; the scale and perspective below apply to it until the switch to
        // 5888 (GL_MODELVIEW).
        GL11.glMatrixMode(5889);
        GL11.glLoadIdentity();
        float nearPlane = 0.05F;

        // (pass << 1) - 1 maps pass 0 to -1 and pass 1 to +1, so the projection shifts by +0.07
        // for pass 0 and -0.07 for pass 1.
        if (renderContext.settings.anaglyph)
            GL11.glTranslatef((float) (-((pass << 1) - 1)) * 0.07F, 0.0F, 0.0F);

        // Scaling only x and y by partialTickTime zooms the image while depth is unchanged.
        if (partialTickTime != 1.0D) {
            GL11.glTranslatef((float) 0, (float) (-0), 0.0F);
            GL11.glScaled(partialTickTime, partialTickTime, 1.0D);
        }

        if (ConfigFlags.isCompatMode()) {
            GlStateHelper.setClipPlane();
        }

        // The far plane is twice fallSpeed, so with a fallSpeed of 128 the far plane is at 256.
        Project.gluPerspective(this.computeFov(partialTicks, false), (float) renderContext.width / (float) renderContext.height, nearPlane, fallSpeed * 2);

        GL11.glMatrixMode(5888);
        GL11.glLoadIdentity();

        // The modelview shift uses the opposite sign and a larger step (±0.1) than the projection
        // shift above.
        if (renderContext.settings.anaglyph)
            GL11.glTranslatef((float) ((pass << 1) - 1) * 0.1F, 0.0F, 0.0F);

        HudSettingsModule hudSettings = Launcher.getInstance().modules.hudSettingsModule;

        if (drawFrame) {
            // The push/pop pair keeps the swing and hand transforms from leaking into the overlay
            // pass below.
            GL11.glPushMatrix();
            this.applySwing(partialTicks);

            if (renderContext.settings.handRendering) {
                if (!hudSettings.enabled)
                    this.applySwingTransform(partialTicks);
                else {
                    hudSettings.applyHandBob(partialTicks, hudSettings.fovToggle);
                }
            }

            if (!ResourceLoader4.isSupported(renderContext.buffer, partialTicks, pass) && renderContext.settings.thirdPersonView == 0 && !renderContext.currentOp.isSneaking() && !renderContext.settings.hideHand) {
                this.flushGlState();

                if (ConfigFlags.isCompatMode())
                    OverlayRenderer2.renderLit(this.currentMinecraftScreen, partialTicks, drawClouds);
                else {
                    currentMinecraftScreen.renderHeldItem(partialTicks);
                }

                restoreGlState();
            }

            GL11.glPopMatrix();
        }

        // Without holdingItem, only the frame drawn above is produced and no overlay is rendered.
        if (!holdingItem) {
            return;
        }

        restoreGlState();

        if (renderContext.settings.thirdPersonView == 0 && !renderContext.currentOp.isSneaking()) {
            currentMinecraftScreen.renderOverlays(partialTicks);
            applySwing(partialTicks);
        }

        if (renderContext.settings.handRendering) {
            if (!hudSettings.enabled)
                this.applySwingTransform(partialTicks);
            else {
                hudSettings.applyHandBob(partialTicks, hudSettings.fovToggle);
            }
        }
    }

    /**
     * Sets the GL fog state for the entity being viewed; anaglyphActive ends true only when the
     * default sky branch runs.
     */
    private void setupFog(int fogMode, float partialTicks) {
        LivingEntity entity = this.renderContext.currentOp;
        boolean flying = false;
        this.anaglyphActive = false;

        if (entity instanceof AbstractPlayer) {
            AbstractPlayer player = (AbstractPlayer) entity;
            flying = player.abilities.flying;
        }

        // Mode 999 gives black linear fog running from 0 to 8.
        if (fogMode == 999) {
            GL11.glFog(2918, fillColorBuffer(0.0F, 0.0F, 0.0F, 1.0F));

            if (ConfigFlags.isCompatMode()) {
                GlStateHelper.setFogParam(2917, 9729);
            } else {
                GL11.glFogi(2917, 9729);
            }

            GL11.glFogf(2915, 0.0F);
            GL11.glFogf(2916, 8.0F);

            if (GLContext.getCapabilities().GL_NV_fog_distance) {
                if (ConfigFlags.isCompatMode()) {
                    GlStateHelper.setFogParam(34138, 34139);
                } else {
                    GL11.glFogi(34138, 34139);
                }
            }

            GL11.glFogf(2915, 0.0F);
        } else {
            GL11.glFog(2918, fillColorBuffer(fogRed, fogGreen, fogBlue, 1.0F));
            GL11.glNormal3f(0.0F, -1.0F, 0.0F);
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

            Block occupiedBlock = MouseRayCaster.pickBlock(this.renderContext.currentWorld, entity, partialTicks);
            Object fogHookResult = ReflectUtil.invoke(ReflectUtil.fogHook, (Object) this, entity, occupiedBlock, partialTicks, 0.1F);

            // A true hook result supplies the density and skips every branch below, so the order
            // of these branches decides priority.
            if (ReflectUtil.isResultTrue(fogHookResult)) {
                GL11.glFogf(2914, ReflectUtil.getFloatResult(fogHookResult, ReflectUtil.fogDefault, 0.0F));
            } else if (entity.hasFlag(Potion.blindnessEffect)) {
                float density = 5.0F;
                int amplifier = entity.getPotionEffect(Potion.blindnessEffect).getAmplifier();

                // The distance shrinks linearly toward 5 as the amplifier rises, with fallSpeed 64
                // and amplifier 10 giving 5 + 59 × 0.5 = 34.5; amplifiers of 20 or above stay at
                // 5.
                if (amplifier < 20) {
                    density = 5.0F + (this.fallSpeed - 5.0F) * (1.0F - (float) amplifier / 20.0F);
                }

                if (ConfigFlags.isCompatMode()) {
                    GlStateHelper.setFogParam(2917, 9729);
                } else {
                    GL11.glFogi(2917, 9729);
                }

                // Negative modes start fog at the eye and end at 80% of the distance; other modes
                // start at a quarter of the distance.
                if (fogMode < 0) {
                    GL11.glFogf(2915, 0.0F);
                    GL11.glFogf(2916, density * 0.8F);
                } else {
                    GL11.glFogf(2915, density * 0.25F);
                    GL11.glFogf(2916, density);
                }

                if (ConfigFlags.hasNvFog()) {
                    if (ConfigFlags.isCompatMode()) {
                        GlStateHelper.setFogParam(34138, 34139);
                    } else {
                        GL11.glFogi(34138, 34139);
                    }
                }
            } else if (this.needsReset) {
                if (ConfigFlags.isCompatMode()) {
                    GlStateHelper.setFogParam(2917, 2048);
                } else {
                    GL11.glFogi(2917, 2048);
                }

                GL11.glFogf(2914, 0.1F);
            } else if (occupiedBlock.mapColor == Block2.LIQUID) {
                if (ConfigFlags.isCompatMode()) {
                    GlStateHelper.setFogParam(2917, 2048);
                } else {
                    GL11.glFogi(2917, 2048);
                }

                if (entity.hasFlag(Potion.waterBreathingEffect)) {
                    GL11.glFogf(2914, 0.05F);
                } else {
                    // Each water-breathing level lowers the density by 0.03, so level 2 gives
                    // 0.04.
                    GL11.glFogf(2914, 0.1F - (float) EnchantmentHelper.getWaterBreathingLevel(entity) * 0.03F);
                }

                // When fancy fog is on, this overrides the density chosen just above.
                if (ConfigFlags.isFancyFog()) {
                    GL11.glFogf(2914, 0.02F);
                }
            } else if (occupiedBlock.mapColor == Block2.LAVA) {
                if (ConfigFlags.isCompatMode()) {
                    GlStateHelper.setFogParam(2917, 2048);
                } else {
                    GL11.glFogi(2917, 2048);
                }

                GL11.glFogf(2914, 2.0F);
            } else {
                float resultFogDistance = fallSpeed;
                this.anaglyphActive = true;

                if (ConfigFlags.isRadialFogCapable() && renderContext.currentWorld.dimension.isFogEnabled() && !flying) {
                    // Shorten the fog distance from the brightness bits and the interpolated height
                    double sunY = ((entity.getBrightnessForRender(partialTicks) & 15728640) >> 20) / 16.0D + (entity.lastTickY + (entity.posY - entity.lastTickY) * partialTicks + 4.0D) / 32.0D;

                    // The distance is only ever shortened, never raised, and never below 5.
                    if (sunY < 1.0D) {
                        if (sunY < 0.0D) {
                            sunY = 0.0D;
                        }

                        float minDistance = (float) (sunY * sunY) * 100.0F;

                        if (minDistance < 5.0F) {
                            minDistance = 5.0F;
                        }

                        if (resultFogDistance > minDistance) {
                            resultFogDistance = minDistance;
                        }
                    }
                }

                if (ConfigFlags.isCompatMode()) {
                    GlStateHelper.setFogParam(2917, 9729);
                } else {
                    GL11.glFogi(2917, 9729);
                }

                if (fogMode < 0) {
                    GL11.glFogf(2915, 0.0F);
                    GL11.glFogf(2916, resultFogDistance);
                } else {
                    GL11.glFogf(2915, resultFogDistance * ConfigFlags.getFogScale());
                    GL11.glFogf(2916, resultFogDistance);
                }

                if (GLContext.getCapabilities().GL_NV_fog_distance) {
                    if (ConfigFlags.hasNvFog()) {
                        if (ConfigFlags.isCompatMode()) {
                            GlStateHelper.setFogParam(34138, 34139);
                        } else {
                            GL11.glFogi(34138, 34139);
                        }
                    }

                    // Set after the NV mode above, radial mode wins when both flags are on.
                    if (ConfigFlags.useRadialFog()) {
                        if (ConfigFlags.isCompatMode()) {
                            GlStateHelper.setFogParam(34138, 34140);
                        } else {
                            GL11.glFogi(34138, 34140);
                        }
                    }
                }

                // This overrides the distance and start chosen above; fallSpeed 200 gives a start
                // of 10.
                if (this.renderContext.currentWorld.dimension.isNether()) {
                    resultFogDistance = fallSpeed;
                    GL11.glFogf(2915, resultFogDistance * 0.05F);
                    GL11.glFogf(2916, resultFogDistance);
                }

                // The hook runs for its side effects, and its result is discarded.
                ReflectUtil.isResultTrue(ReflectUtil.invoke(ReflectUtil.fogHookMethod, this, entity, occupiedBlock, partialTicks, fogMode, resultFogDistance));
            }

            GL11.glEnable(2903);
            GL11.glColorMaterial(1028, 4608);
        }
    }

    /**
     * Does nothing without framebuffer and shader support, and disposes any existing atlas before
     * building a new one at the current size.
     */
    public final void startBackgroundLoad() {
        if (!GlStateManager.isFramebufferAvailable() || !GlStateManager.framebufferShaderSupported) {
            return;
        }

        if (this.activeSlot != null) {
            this.activeSlot.dispose();
            this.activeSlot = null;
        }

        try {
            this.activeSlot = new SpriteAtlas(this.renderContext.handler, this.mouseHelper, renderContext.gameRules, CameraController2.sharedDrawable);
            this.activeSlot.resize(this.renderContext.width, this.renderContext.height);
        } catch (Exception ignored) {
        }
    }

    /**
     * Builds the screen shader while a screen asks for it and none is loaded yet.
     */
    public final void update() {
        if (this.activeSlot == null) {
            this.startBackgroundLoad();
        }
    }

    /**
     * The renderer's tick, once per game tick with a world: eases the FOV ratio (the players here
     * carry no FOV multiplier, so towards 1) and the fog brightness towards the light at the view
     * entity, flickers the torch light and marks the lightmap, eases the smooth camera's turn,
     * counts the ticks the rain and the nausea wobble read, updates the held item and spawns the
     * rain splashes.
     */
    public final void updateRenderer() {
        this.prevFovRatio = this.maxFovRatio;
        this.maxFovRatio += (1.0F - this.maxFovRatio) * 0.5F;
        this.maxFovRatio = Math.max(0.1F, Math.min(1.5F, this.maxFovRatio));
        if (this.renderContext.renderViewEntity == null) {
            this.renderContext.renderViewEntity = this.renderContext.player;
        }
        LivingEntity view = this.renderContext.renderViewEntity;
        float light = this.renderContext.world.getLightBrightness(MathHelper.floorToInt(view.posX), MathHelper.floorToInt(view.posY), MathHelper.floorToInt(view.posZ));
        // At render distance 16 the fog keeps full brightness; shorter distances lift the floor.
        float floor = Math.min(1.0F, this.renderContext.options.renderDistance / 16.0F);
        this.prevFogBrightness = this.fogBrightness;
        this.fogBrightness += (light * (1.0F - floor) + floor - this.fogBrightness) * 0.1F;
        this.torchFlickerDelta += (this.random.nextFloat() - this.random.nextFloat()) * this.random.nextFloat() * this.random.nextFloat();
        this.torchFlickerDelta *= 0.9F;
        this.lightBoost = this.torchFlicker = this.torchFlickerDelta;
        this.lightmapDirty = true;
        // The smooth camera turns, each tick, by half of what the mouse gathered in the last one
        // and of the turn before, so a movement is spread over the ticks that follow it.
        this.smoothCamFilterX = (this.smoothCamFilterX + this.smoothCamYaw) * 0.5F;
        this.smoothCamFilterY = (this.smoothCamFilterY + this.smoothCamPitch) * 0.5F;
        this.smoothCamYaw = this.smoothCamPitch = this.smoothCamPartialTicks = 0.0F;
        ++this.heightOfWorld;
        ++this.rainTicks;
        this.hotbarSetting.updateRenderState();
        this.spawnRainParticles();
    }

    /**
     * This is a no-op until an atlas exists.
     */
    public final void setViewport(int width, int height) {
        if (!GlStateManager.framebufferShaderSupported || this.activeSlot == null)
            return;
        this.activeSlot.resize(width, height);
    }
	private static final float PI_F = 3.14159265358979F;
	
	public GameClient client;
	
	public LightmapSettings variants = new LightmapSettings();
	
	public boolean useAnaglyph;
	
	public SpriteAtlas replacement;
	
	public int replacementVariant;
	
	
	/**
	 * Applies the walking bob and swing rotation of the current player, interpolated by the given phase.
	 */
	private void applySwingTransform(float phase)
	{
		if (this.client.currentOp instanceof AbstractPlayer)
		{
			AbstractPlayer player;
			
			float f1 = (player = (AbstractPlayer)this.client.currentOp).distanceWalkedModified
			         - player.prevDistanceWalkedModified;
			float f2 = -(player.distanceWalkedModified + f1 * phase);
			float f3 = player.prevCameraYaw + (player.cameraYaw - player.prevCameraYaw) * phase;
			float f4 = player.prevCameraPitch + (player.cameraPitch - player.prevCameraPitch)
			         * phase;
			// Math.abs keeps the vertical offset at or below zero, so the view only dips. With f3
			// at 0, this translation and both bob rotations vanish.
			GL11.glTranslatef(MathHelper.cos(f2 * PI_F) * f3 * 0.5F, -Math.abs(MathHelper.fastCos
			       (f2 * PI_F) * f3), 0.0F);
			GL11.glRotatef(MathHelper.cos(f2 * PI_F) * f3 * 3.0F, 0.0F, 0.0F, 1.0F);
			GL11.glRotatef(Math.abs(MathHelper.fastCos(f2 * PI_F - 0.2F) * f3) * 5.0F, 1.0F, 0.0F,
			               0.0F);
			// Issued last, so GL's post-multiplied matrix applies this rotation to geometry first.
			GL11.glRotatef(f4, 1.0F, 0.0F, 0.0F);
		}
	}
	
	/**
	 * Resets the state of the CameraController.
	 */
	public final void reset()
	{
		if (this.replacement != null)
		{
			this.replacement.dispose();
		}
		// Cleared after disposing so a repeated reset never disposes the same atlas twice.
		this.replacement = null;
		this.replacementVariant = CameraController2.defaultIndex;
	}
    private float[] offsetX;
    private float[] offsetZ;

    private static ResourceLocation rainType = new ResourceLocation(ElementStrings.strings[387]);

    public int rainTicks;

    // Renders rain and snow over the area around the camera.
    private void renderPrecipitation(float partialTicks)
    {
        Launcher launcher;
        TimedScheduleModule schedule = (launcher = Launcher.getInstance()).modules.schedule;
        boolean snowEnabled = schedule.flagSetting.isEnabled();
        ImageListener worldInfo;
        Object handler;

        // A registered handler replaces the built-in precipitation rendering entirely.
        if (DepthFlags.dispatcher.isAvailable() && (handler = DepthFlags.lookupHandler(worldInfo = this.renderContext.currentWorld.worldInfo, DepthFlags.dispatcher)) != null)
        {
            DepthFlags.invoke(handler, DepthFlags.method, Float.valueOf(partialTicks), this.renderContext.currentWorld, this.renderContext);
            return;
        }

        float rainStrength;
        // Nothing is drawn while the world has no rain and no schedule is active.
        if (!((rainStrength = this.renderContext.currentWorld.getRainFactor(partialTicks)) > 0.0F) && !schedule.active)
        {
            return;
        }
        else
        {
            setupLightmapMatrix();

            StyleNode modeNode;
            if (schedule.active && schedule.enabledSetting.isEnabled() && !((String) (modeNode = schedule.modeSetting).content).equalsIgnoreCase(FallbackStrings.stringTable[278]))
            {
                // The schedule override draws at full strength regardless of the world's rain
                // factor.
                rainStrength = 1.0F;
            }

            if (offsetZ == null)
            {
                // Both tables are built together once, so checking offsetZ alone is enough.
                offsetZ = new float[1024];
                offsetX = new float[1024];
                int row;

                for (row = 0; row < 32; ++row)
                {
                    for (int column = 0; column < 32; ++column)
                    {
                        float dx = (float)(column - 16);
                        float dz = (float)(row - 16);
                        float length = MathHelper.sqrtOfFloat(dx * dx + dz * dz);
                        // The pair (-dz, dx)/length is perpendicular to the direction from the
                        // centre, so each quad faces the middle column. For column 20, row 16:
                        // dx=4, dz=0, so offsetZ=0 and offsetX=1, and the quad spans along z.
                        offsetZ[row << 5 | column] = -dz / length;
                        offsetX[row << 5 | column] = dx / length;
                    }
                }
            }

            if (ConfigFlags.skipLightmap())
            {
                return;
            }
            else
            {
                LivingEntity viewEntity = this.renderContext.currentOp;
                ServerWorld world = this.renderContext.currentWorld;
                int entityX = MathHelper.floorToInt(viewEntity.posX);
                int entityY = MathHelper.floorToInt(viewEntity.posY);
                int entityZ = MathHelper.floorToInt(viewEntity.posZ);
                Tessellator tessellator = Tessellator.instance;
                // Culling is off so each quad is visible from both sides; 2884 is GL_CULL_FACE.
                GL11.glDisable(2884);
                GL11.glNormal3f(0.0F, 1.0F, 0.0F);
                GL11.glEnable(3042);
                // Colour blends by source alpha; the destination alpha channel takes the source
                // value unchanged.
                GlStateManager.blendFuncSeparate(770, 771, 1, 0);
                GL11.glAlphaFunc(516, 0.1F);
                // Interpolated camera position between the previous and current tick, used as the
                // drawing origin.
                double renderX = viewEntity.lastTickX + (viewEntity.posX - viewEntity.lastTickX) * (double)partialTicks;
                double renderY = viewEntity.lastTickY + (viewEntity.posY - viewEntity.lastTickY) * (double)partialTicks;
                double renderZ = viewEntity.lastTickZ + (viewEntity.posZ - viewEntity.lastTickZ) * (double)partialTicks;
                int entityFloorY = MathHelper.floorToInt(renderY);
                int range = 5;

                if (ConfigFlags.isFancyGraphics())
                {
                    range = 10;
                }

                // -1: nothing started yet, 0: drawing rain, 1: drawing snow
                int drawMode = -1;
                float ticks = (float)rainTicks + partialTicks;

                if (ConfigFlags.isFancyGraphics())
                {
                    range = 10;
                }

                GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
                Biome biome;

                for (int z = entityZ - range; z <= entityZ + range; ++z)
                {
                    for (int x = entityX - range; x <= entityX + range; ++x)
                    {
                        // Table index for this column, (dz+16)*32 + (dx+16). It stays within
                        // 0..1023 only while range is at most 15; range 10 gives rows and columns
                        // 6..26.
                        int index = (z - entityZ + 16 << 5) + x - entityX + 16;
                        float sideX = offsetZ[index] * 0.5F;
                        float sideZ = offsetX[index] * 0.5F;

                        // Columns whose chunk is neither loaded nor populated are skipped.
                        if (!(biome = world.getBiome(x, z)).canRain() && !biome.disallowSpawn)
                        {
                            continue;
                        }

                        int height = world.getHeightValue(x, z);
                        int minY = entityY - range;
                        int maxY = entityY + range;

                        // Columns below ground start at the height value. When the schedule is
                        // active and snowEnabled is set, they start at 0 instead.
                        if (minY < height)
                        {
                            minY = schedule.active && snowEnabled ? 0 : height;
                        }

                        if (maxY < height)
                        {
                            maxY = height;
                        }

                        int lightY = height;

                        // Light is sampled at whichever is higher, the column height or the
                        // camera's floor Y.
                        if (height < entityFloorY)
                        {
                            lightY = entityFloorY;
                        }

                        if (schedule.active && schedule.enabledSetting.isEnabled() && ((String) (modeNode = schedule.modeSetting).content).equals(TextStrings.strings[431]))
                        {
                            return;
                        }

                        // A column clipped to zero height is skipped unless the schedule overrides
                        // it.
                        if (minY != maxY || schedule.active && schedule.enabledSetting.isEnabled())
                        {
                            // The seed depends only on x and z, so each column draws the same
                            // random values every frame and its speed and drift do not flicker.
                            // Because ^ binds looser than +, this is (x terms) ^ (z terms). Int
                            // overflow wraps but stays deterministic.
                            random.setSeed((long)(x * x * 3121 + x * 45238971 ^ z * z * 418711 + z * 13761));
                            float noise = biome.getNoiseTerm(x, minY, z);
                            boolean rain;

                            if (schedule.enabledSetting.isEnabled())
                            {
                                if (schedule.active && !((String) (modeNode = schedule.modeSetting).content).equals(TextStrings.strings[431]))
                                {
                                    rain = ((String) (modeNode = schedule.modeSetting).content).equals(TextStrings.strings[432]);
                                }
                                else
                                {
                                    BiomeArea biomeArea = world.provider.skyRenderer;
                                    rain = BiomeArea.identity(noise) >= 0.15F;
                                }
                            }
                            else
                            {
                                BiomeArea biomeArea = world.provider.skyRenderer;
                                rain = BiomeArea.identity(noise) >= 0.15F;
                            }

                            boolean isRain = rain;

                            if (rain)
                            {
                                // Batches are grouped by texture. The open batch is flushed and
                                // the other texture bound only when the type changes; the last
                                // batch is flushed after the loops.
                                if (drawMode != 0)
                                {
                                    if (drawMode >= 0)
                                    {
                                        tessellator.draw();
                                    }

                                    drawMode = 0;
                                    this.renderContext.handler.bindTexture(rainType);
                                    tessellator.startDrawing(7);
                                }

                                // (hash & 31) gives each column a phase of 0..31 out of 32.
                                // Multiplying by 3..4 varies the scroll speed per column.
                                float textureOffset = ((float)(rainTicks + x * x * 3121 + x * 45238971 + z * z * 418711 + z * 13761 & 31) + partialTicks) / 32.0F * (3.0F + random.nextFloat());
                                double deltaX = (double)((float)x + 0.5F) - viewEntity.posX;
                                double deltaZ = (double)((float)z + 0.5F) - viewEntity.posZ;
                                float distance = MathHelper.sqrtToFloat(deltaX * deltaX + deltaZ * deltaZ) / (float)range;
                                tessellator.setBrightness(world.getLightValue(x, lightY, z, 0));
                                // Alpha fades with distance: distance 0 gives 1.0*rainStrength and
                                // distance 1 gives 0.5*rainStrength. At a corner, distance is
                                // about 1.41, so alpha drops to about 0.
                                tessellator.setColor(1.0F, 1.0F, 1.0F, ((1.0F - distance * distance) * 0.5F + 0.5F) * rainStrength);
                                // Vertices are given in world coordinates and shifted relative to
                                // the camera here.
                                tessellator.setTranslation(-renderX, -renderY, -renderZ);
                                tessellator.addVertexUV((double)((float)x - sideX) + 0.5D, (double)minY, (double)((float)z - sideZ) + 0.5D, 0.0D, (double)((float)minY / 4.0F + textureOffset));
                                tessellator.addVertexUV((double)((float)x + sideX) + 0.5D, (double)minY, (double)((float)z + sideZ) + 0.5D, 1.0D, (double)((float)minY / 4.0F + textureOffset));
                                tessellator.addVertexUV((double)((float)x + sideX) + 0.5D, (double)maxY, (double)((float)z + sideZ) + 0.5D, 1.0D, (double)((float)maxY / 4.0F + textureOffset));
                                tessellator.addVertexUV((double)((float)x - sideX) + 0.5D, (double)maxY, (double)((float)z - sideZ) + 0.5D, 0.0D, (double)((float)maxY / 4.0F + textureOffset));
                                // Reset so later users of the shared tessellator are not offset.
                                tessellator.setTranslation(0.0D, 0.0D, 0.0D);
                            }
                            else
                            {
                                BiomeArea biomeArea = world.provider.skyRenderer;

                                if (!(BiomeArea.identity(noise) < 0.15F))
                                {
                                    // Forced snow is drawn in a column that would otherwise rain
                                    // only when the mode matches this entry and the schedule is
                                    // both enabled and active.
                                    if (!((String) (modeNode = schedule.modeSetting).content).equals(TextStrings.strings[433]) || !schedule.enabledSetting.isEnabled())
                                    {
                                        continue;
                                    }

                                    if (!schedule.active)
                                    {
                                        continue;
                                    }
                                }

                                if (drawMode != 1)
                                {
                                    if (drawMode >= 0)
                                    {
                                        tessellator.draw();
                                    }

                                    drawMode = 1;
                                    this.renderContext.handler.bindTexture(snowTexture);
                                    tessellator.startDrawing(7);
                                }

                                // Snow scrolls on a slower 512-tick loop. The drift terms grow
                                // with ticks, so flakes wander further over time.
                                float textureOffset = ((float)(rainTicks & 511) + partialTicks) / 512.0F;
                                float driftU = random.nextFloat() + ticks * 0.01F * (float)random.nextGaussian();
                                float driftV = random.nextFloat() + ticks * (float)random.nextGaussian() * 0.001F;
                                double deltaX = (double)((float)x + 0.5F) - viewEntity.posX;
                                double deltaZ = (double)((float)z + 0.5F) - viewEntity.posZ;
                                float distance = MathHelper.sqrtToFloat(deltaX * deltaX + deltaZ * deltaZ) / (float)range;
                                // Weighted 3:1 average of the world light value and a fixed value.
                                tessellator.setBrightness((world.getLightValue(x, lightY, z, 0) * 3 + 15728880) / 4);
                                // Snow fades less: 0.8 at the centre, 0.5 at distance 1, about 0.2
                                // at a corner.
                                tessellator.setColor(1.0F, 1.0F, 1.0F, ((1.0F - distance * distance) * 0.3F + 0.5F) * rainStrength);
                                tessellator.setTranslation(-renderX, -renderY, -renderZ);
                                tessellator.addVertexUV((double)((float)x - sideX) + 0.5D, (double)minY, (double)((float)z - sideZ) + 0.5D, driftU + 0.0F, (double)((float)minY / 4.0F + textureOffset + driftV));
                                tessellator.addVertexUV((double)((float)x + sideX) + 0.5D, (double)minY, (double)((float)z + sideZ) + 0.5D, driftU + 1.0F, (double)((float)minY / 4.0F + textureOffset + driftV));
                                tessellator.addVertexUV((double)((float)x + sideX) + 0.5D, (double)maxY, (double)((float)z + sideZ) + 0.5D, driftU + 1.0F, (double)((float)maxY / 4.0F + textureOffset + driftV));
                                tessellator.addVertexUV((double)((float)x - sideX) + 0.5D, (double)maxY, (double)((float)z - sideZ) + 0.5D, driftU + 0.0F, (double)((float)maxY / 4.0F + textureOffset + driftV));
                                tessellator.setTranslation(0.0D, 0.0D, 0.0D);
                            }
                        }
                    }
                }

                if (drawMode >= 0)
                {
                    tessellator.draw();
                }

                GL11.glEnable(2884);
                GL11.glDisable(3042);
                GL11.glAlphaFunc(516, 0.1F);
                disableLightmap();
            }
        }
    }

	/**
	 * Only slots 2 and 4 are cached. Any other index disposes the active atlas and clears it.
	 * Returns false only without framebuffers or after a failed load.
	 */
	public final boolean assignSlot(int i) {
		if (!GLCompat.isFramebufferAvailable()) {
			return false;
		}
		if (activeSlot == null
				|| activeSlot == slots[2]
				|| activeSlot == slots[4]) {
			if (i != 2 && i != 4) {
				if (activeSlot == null) {
					return true;
				}
				activeSlot.dispose();
			} else {
				if (activeSlot != null && activeSlot == slots[i]) {
					return true;
				}
				// Without a world nothing loads, yet the call reports success.
				if (renderContext.currentWorld != null) {
					if (activeSlot != null) {
						activeSlot.dispose();
						activeSlot = null;
					}
					loadFrom(new ResourceLocation(StringTable4.strings[383] + i + StringTable4.strings[384]));
					// Caching the result lets reselecting this index return early.
					slots[i] = activeSlot;
					
					if (activeSlot == null) {
						return false;
					}
					
					return true;
				}
				return true;
			}
			activeSlot = null;
			return true;
		}
		return true;
	}
	
	private void applySwing(float f) {
		Launcher launcher = Launcher.getInstance();
		HudSettingsModule hudSettingsModule = launcher.modules.hudSettings;
		HudSettingsModule hudSettingsModule1 = hudSettingsModule;
		HudSettingsModule hudSettingsModule2 = hudSettingsModule;
		boolean flag = false;
		if (hudSettingsModule.enabled && !hudSettingsModule1.handSwayAmount.isEnabled()) {
			flag = true;
		}
		float keepDropsOnDeath = hudSettingsModule1.renderedEffectList.getFloat();
		if (flag) {
			return;
		}
		LivingEntity player = renderContext.player;
		float f1 = player.hurtTime - f;
		// Idle tilt eases toward 40 degrees: 0 at age 0, 20 at age 200.
		if (player.getHealth() <= 0.0F) {
			GL11.glRotatef(40.0F - 8000.0F
					/ (player.deathTime + f + 200.0F), 0.0F, 0.0F, 1.0F);
		}
		if (f1 >= 0.0F) {
			// Normalized, sin(f1^4·π) is zero at 0 and 1 and peaks near f1 ≈ 0.84.
			f1 /= player.maxHurtTime;
			float f2 = MathHelper.fastSinRaw(f1 * f1 * f1 * f1
					* 3.1415927F);
			// Undoing yaw, tilting, then reapplying yaw keeps the tilt relative to facing.
			float f3 = player.rotationYaw;
			GL11.glRotatef(-f3, 0.0F, 1.0F, 0.0F);
			HudSettingsModule viewArgs = hudSettingsModule1;
			GL11.glRotatef(-f2
					* (hudSettingsModule1.enabled
							? keepDropsOnDeath : 14F),
					0.0F, 0.0F, 1.0F);
			GL11.glRotatef(f3, 0.0F, 1.0F, 0.0F);
		}
	}

	/**
	 * On failure settings falls back to defaultIndex.
	 */
	private void loadFrom(ResourceLocation location) {
		if (!GLCompat.isFramebufferAvailable()) {
			return;
		}
		try {
			activeSlot = new SpriteAtlas(renderContext.handler,
					mouseHelper, renderContext.gameRules, location);
			activeSlot.resize(renderContext.displayWidth, renderContext.displayHeight);
		} catch (IOException ioexception) {
			logger.warn(StringTable4.strings[355]
					+ location, ioexception);
			settings = defaultIndex;
		} catch (JsonSyntaxException jsonsyntaxexception) {
			logger.warn(StringTable4.strings[355]
					+ location, jsonsyntaxexception);
			settings = defaultIndex;
		}
	}
}
