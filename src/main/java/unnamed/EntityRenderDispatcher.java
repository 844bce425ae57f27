/*
 * Sends each entity to the renderer registered for its class and draws the extras shared by all
 * entities: a ground shadow, layered fire, and an optional hitbox with eye box and look vector.
 * prepare must run each frame first. It stores the world, options, animationHandler and the
 * viewer's interpolated position and facing, and the drawing code reads these back through each
 * renderer's renderManager. A renderer is found by walking up the entity's superclasses, and the
 * result is cached in the same map. renderEntity turns a world position into camera-relative
 * coordinates with the static render offsets. Any failure while drawing is rethrown as a crash
 * report that names the section and the entity.
 */
package unnamed;

import java.awt.Color;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.lwjgl.opengl.GL11;

public class EntityRenderDispatcher {
  private ToastOverlay toastOverlay;
  /**
   * Static camera X offset that renderEntity subtracts from the interpolated entity X. Together
   * with renderPosY and cameraPosZ it must be current before that call.
   */
  public static double renderPosX;
  public FontRenderer fontRenderer;
  private ButtonHolder buttonHolder;
  private FontRendererHolder fontRendererInstance;
  /**
   * Raw map from entity Class to renderer. Beyond the constructor's entries, it gains one entry
   * for each subclass looked up, holding the ancestor's renderer instance.
   */
  public Map entityRenderMap = new HashMap<>();
  private MapDataFactory mapDataFactory;
  public double viewerPosZ;
  private static boolean debugBoxes;
  public AnimationHandler animationHandler;
  /**
   * Set by prepare each frame; the fire layers rotate by its negation so they face the viewer.
   */
  public float renderYaw;
  /**
   * Viewer position interpolated by prepare; the shadow fade measures entity distance from these
   * three fields.
   */
  public double viewerPosX;
  public LivingEntity viewer;
  public GameOptions options;
  public Entity entity;
  public static double renderPosY;
  public World world;
  public float renderPitch;
  private RenderState renderState;
  /**
   * Created when the class loads, so the constructor's registration and back-reference wiring run
   * for this shared instance.
   */
  public static EntityRenderDispatcher instance = new EntityRenderDispatcher();
  public static double cameraPosZ;
  private RenderContext renderContext;
  public ItemRenderer itemRenderer;
  /** The game renderer's held-item renderer, which the renderers draw held items with; set on the first frame. */
  public HeldItemRenderer heldItemRenderer;
  public double viewerPosY;

  /**
   * Draws the model, then the shadow, fire and hitbox, each inside its own try so the crash report
   * names the failing stage. Returns true when drawn or when prepare has not yet supplied an
   * animationHandler, and false only when a handler exists but no renderer resolves.
   */
  private boolean renderEntityInternal(Entity entity1, double x, double y, double z, float yaw, float partialTicks, boolean hideBox) {
    FontRendererBase render = null;
    try {
      // The assignment keeps render for the outer catch, so the crash report can still name it
      // when a later stage fails.
      if((render = this.getRendererFor(entity1)) != null && this.animationHandler != null) {
        try {
          render.renderEntityInternal(entity1, x, y, z, yaw, partialTicks);
        } catch (Throwable e) {
          throw new ReportedException(CrashReport.fromThrowable(e, StringTable5.stringTable[892]));
        }

        try {
          // A renderer with shadowSize zero or below gets no shadow at all.
          if(render.shadowSize > 0.0F) {
            // flag 5 marks an invisible entity
            if(!entity1.getFlag(5) && this.options.shadows) {
              EntityRenderDispatcher manager = render.renderManager;
              // The distance is taken from the viewer's prepared position, not the camera-relative
              // x, y, z arguments.
              double distX = entity1.posX - manager.viewerPosX;
              double distY = entity1.posY - manager.viewerPosY;
              double distZ = entity1.posZ - manager.viewerPosZ;
              float shadowAlpha;
              // The shadow fades with squared distance and reaches zero at 16 blocks. Example: at
              // distance 8, 1 - 64/256 = 0.75, times shadowScale.
              if((shadowAlpha = (float)((1.0D - (distX * distX + distY * distY + distZ * distZ) / 256.0D) * render.shadowScale)) > 0.0F) {
                // The vanilla shadow is drawn unless both shadowsEnabled and customShadows are
                // set.
                if(!GlStateHelper.shadowsEnabled() || !RenderFlags.customShadows) {
                  GL11.glEnable(3042);
                  GL11.glBlendFunc(770, 771);
                  render.renderManager.animationHandler.bindTexture(FontRendererBase.fontLocation);
                  World shadowWorld = render.renderManager.world;
                  GL11.glDepthMask(false);
                  float shadowSize = render.shadowSize;
                  if(entity1 instanceof OcelotEntity && ((OcelotEntity)entity1).isChild()) {
                    shadowSize *= 0.5F;
                  }

                  // Interpolated world position; the shadow's block search is based on it rather
                  // than on the camera-relative arguments.
                  double posX = entity1.lastTickX + (entity1.posX - entity1.lastTickX) * partialTicks;
                  double posY = entity1.lastTickY + (entity1.posY - entity1.lastTickY) * partialTicks + entity1.getShadowSize();
                  double posZ = entity1.lastTickZ + (entity1.posZ - entity1.lastTickZ) * partialTicks;
                  // X and Z cover shadowSize on each side of the entity. Y runs from shadowSize
                  // below the entity up to its own block, so the shadow can fall on ground
                  // somewhat beneath it.
                  int startX = MathHelper.floorDouble(posX - shadowSize);
                  int endX = MathHelper.floorDouble(posX + shadowSize);
                  int startY = MathHelper.floorDouble(posY - shadowSize);
                  int endY = MathHelper.floorDouble(posY);
                  int startZ = MathHelper.floorDouble(posZ - shadowSize);
                  int endZ = MathHelper.floorDouble(posZ + shadowSize);
                  // Adding these offsets to world block coordinates gives camera-relative vertices
                  // that match the translated x, y, z.
                  double offsetX = x - posX;
                  double offsetY = y - posY;
                  double offsetZ = z - posZ;
                  Tessellator tessellator = Tessellator.instance;
                  tessellator.startDrawing(7);

                  for(int blockX = startX; blockX <= endX; ++blockX) {
                    for(int blockY = startY; blockY <= endY; ++blockY) {
                      for(int blockZ = startZ; blockZ <= endZ; ++blockZ) {
                        // The quad for layer blockY sits on top of the block below it, so that
                        // lower block is the one tested for air.
                        Block block = shadowWorld.getBlock(blockX, blockY - 1, blockZ);
                        if(block.material != Block2.air && shadowWorld.getBlockLightValue(blockX, blockY, blockZ) > 3) {
                          double shadowY = y + entity1.getShadowSize();
                          double shadowOffsetY = offsetY + entity1.getShadowSize();
                          Tessellator blockTessellator = Tessellator.instance;
                          // Only full-cube blocks receive a shadow quad; other solid blocks are
                          // skipped.
                          if(block.isFullCube()) {
                            double alpha;
                            // shadowY minus shadowOffsetY reduces to posY, so alpha drops by half
                            // the entity's height above this block top. Example: shadowAlpha 0.75
                            // and a height of 1 give (0.75 - 0.5) * 0.5 = 0.125, before the light
                            // factor. Negative results draw nothing.
                            if((alpha = (shadowAlpha - (shadowY - (blockY + shadowOffsetY)) / 2.0D) * 0.5D * render.renderManager.world.getLightBrightness(blockX, blockY, blockZ)) >= 0.0D) {
                              if(alpha > 1.0D) {
                                alpha = 1.0D;
                              }

                              blockTessellator.setColorRGBA_F(1.0F, 1.0F, 1.0F, (float)alpha);
                              double vertexMinX = blockX + block.minX2 + offsetX;
                              double vertexMaxX = blockX + block.maxX2 + offsetX;
                              // The quad is lifted 1/64 above the surface so it does not
                              // depth-fight with the block face.
                              double vertexY = blockY + block.minX + shadowOffsetY + 0.015625D;
                              double vertexMinZ = blockZ + block.baseSize + offsetZ;
                              double vertexMaxZ = blockZ + block.maxY + offsetZ;
                              // Maps the shadow texture so the entity centre lands at 0.5 and
                              // points shadowSize away land at 0 or 1.
                              float minU = (float)((x - vertexMinX) / 2.0D / shadowSize + 0.5D);
                              float maxU = (float)((x - vertexMaxX) / 2.0D / shadowSize + 0.5D);
                              float minV = (float)((z - vertexMinZ) / 2.0D / shadowSize + 0.5D);
                              float maxV = (float)((z - vertexMaxZ) / 2.0D / shadowSize + 0.5D);
                              blockTessellator.addVertexWithUV(vertexMinX, vertexY, vertexMinZ, minU, minV);
                              blockTessellator.addVertexWithUV(vertexMinX, vertexY, vertexMaxZ, minU, maxV);
                              blockTessellator.addVertexWithUV(vertexMaxX, vertexY, vertexMaxZ, maxU, maxV);
                              blockTessellator.addVertexWithUV(vertexMaxX, vertexY, vertexMinZ, maxU, minV);
                            }
                          }
                        }
                      }
                    }
                  }

                  // All quads from the loops go out in one draw, after which colour, blending and
                  // depth writes are put back for later renderers.
                  tessellator.draw();
                  GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
                  GL11.glDisable(3042);
                  GL11.glDepthMask(true);
                }
              }
            }
          }

          EntityRenderModule entityRender = Launcher.getInstance().modules.entityRender;
          // without the module enabled, fire is always drawn
          boolean renderFire = entityRender.enabled ? ((Boolean) entityRender.showFire.value).booleanValue() : true;
          // Fire needs both the entity's own on-fire check and the module setting.
          if(entity1.canRenderOnFire() && renderFire) {
            GL11.glDisable(2896);
            FloatStatsProvider firstIcon = Blocks.fire.icons[0];
            FloatStatsProvider secondIcon = Blocks.fire.icons[1];
            GL11.glPushMatrix();
            GL11.glTranslatef((float)x, (float)y, (float)z);
            float scale;
            // Layers are built in units scaled by 1.4 times the entity width, so remainingHeight
            // counts the entity's height in those units.
            GL11.glScalef(scale = entity1.width * 1.4F, scale, scale);
            Tessellator tessellator = Tessellator.instance;
            float halfWidth = 0.5F;
            float remainingHeight = entity1.height / scale;
            float heightOffset = (float)(entity1.posY - entity1.boundingBox.minY);
            // Turning by the negated view yaw keeps the flat layers facing the camera.
            GL11.glRotatef(-render.renderManager.renderYaw, 0.0F, 1.0F, 0.0F);
            // The start depth moves forward 0.02 per whole unit of scaled height. Example: 2.14
            // truncates to 2, giving -0.26.
            GL11.glTranslatef(0.0F, 0.0F, -0.3F + (int)remainingHeight * 0.02F);
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            float depth = 0.0F;
            int layer = 0;
            tessellator.startDrawing(7);
            // Each pass covers 0.45 units. Example: width 0.6 and height 1.8 give scale 0.84 and
            // remainingHeight about 2.14, so five layers are drawn.
            while(remainingHeight > 0.0F) {
              FloatStatsProvider icon = layer % 2 == 0 ? firstIcon : secondIcon;
              render.bindTexture(TextureMap.missingLocation);
              float minU = icon.getMinU();
              float minV = icon.getMinV();
              float maxU = icon.getMaxU();
              float maxV = icon.getMaxV();
              // mirror every other pair of layers
              if(layer / 2 % 2 == 0) {
                float swap = maxU;
                maxU = minU;
                minU = swap;
              }

              tessellator.addVertexWithUV(halfWidth, 0.0F - heightOffset, depth, maxU, maxV);
              tessellator.addVertexWithUV(-halfWidth, 0.0F - heightOffset, depth, minU, maxV);
              tessellator.addVertexWithUV(-halfWidth, 1.4F - heightOffset, depth, minU, minV);
              tessellator.addVertexWithUV(halfWidth, 1.4F - heightOffset, depth, maxU, minV);
              // Each higher layer is 0.45 higher, 10% narrower and 0.03 further back, so the
              // flames taper and do not overlap in depth.
              remainingHeight -= 0.45F;
              heightOffset -= 0.45F;
              halfWidth *= 0.9F;
              depth += 0.03F;
              layer++;
            }

            tessellator.draw();
            GL11.glPopMatrix();
            GL11.glEnable(2896);
          }
        } catch (Throwable e) {
          throw new ReportedException(CrashReport.fromThrowable(e, StringTable5.stringTable[893]));
        }

        // Hitboxes need the module flag, a visible entity, and a caller that did not pass hideBox.
        if(Launcher.getInstance().modules.layer.hitboxes) {
          if(!entity1.getFlag(5) && !hideBox) {
            try {
              HitboxModule hitboxModule = Launcher.getInstance().modules.layer;
              boolean renderBoxes = hitboxModule.thrownEntities.renderBoxes.isEnabled();
              // The local player uses the self colours, and its box can be hidden separately
              // through renderBoxes.
              boolean isLocalPlayer = entity1 == GameClient.instance().player;
              // Checks run in this order, so an entity matching several types gets the first
              // matching settings group, with otherEntities as the fallback.
              HitboxSettings settings = entity1 instanceof ThrownEntity
                  ? hitboxModule.thrownEntities
                  : entity1 instanceof ItemEntity ? hitboxModule.items
                  : entity1 instanceof EntityArrow ? hitboxModule.fishHooks
                  : entity1 instanceof ThrowableEntity ? hitboxModule.effectEntities
                  : hitboxModule.otherEntities;
              Color boxColor = ColorUtil.fromInt((isLocalPlayer ? settings.selfBoxColor : settings.boxColor).getColor());
              Color outlineColor = ColorUtil.fromInt((isLocalPlayer ? settings.selfOutlineColor : settings.outlineColor).getColor());
              Color eyeBoxColor = ColorUtil.fromInt(settings.eyeBoxColor.getColor());
              Color lookVectorColor = ColorUtil.fromInt(settings.lookVectorColor.getColor());
              GL11.glLineWidth(settings.lineWidth.getValue());
              // The line width above is set even when this test fails and no box is drawn.
              if(settings.hitboxEnabled.isEnabled() && (renderBoxes || !isLocalPlayer)) {
                GL11.glDepthMask(false);
                GL11.glDisable(3553);
                GL11.glDisable(2896);
                GL11.glDisable(2884);
                GL11.glDisable(3042);
                float halfWidth = entity1.width / 2.0F;
                double minY = y;
                double maxY = y + entity1.height;
                // For the local player the box is moved down. Example: height 1.8 gives a box from
                // y - 1.61 to y + 0.35.
                if(entity1 == GameClient.instance().player) {
                  minY = y - 1.61D;
                  maxY -= 1.45D;
                }

                BoundingBox box = BoundingBox.create(x - halfWidth, minY, z - halfWidth, x + halfWidth, maxY, z + halfWidth);
                GL11.glEnable(3042);
                if(settings.hitboxFill.isEnabled()) {
                  if(settings.stipple.isEnabled()) {
                    GL11.glPushAttrib(8192);
                    GL11.glLineStipple(settings.stippleFactor.getValue(), (short)-21846);
                    GL11.glEnable(2852);
                    GL11.glBegin(1);
                    GL11.glEnd();
                  }

                  // Colour channels are 0–255 ints and are divided by 255 for the float colour
                  // call.
                  GL11.glColor4f(boxColor.getRed() / 255.0F, boxColor.getGreen() / 255.0F, boxColor.getBlue() / 255.0F, boxColor.getAlpha() / 255.0F);
                  BoxRenderer.renderBox(box, -1);
                  if(settings.stipple.isEnabled()) {
                    GL11.glPopAttrib();
                  }
                }

                if(settings.outline.isEnabled()) {
                  GL11.glColor4f(outlineColor.getRed() / 255.0F, outlineColor.getGreen() / 255.0F, outlineColor.getBlue() / 255.0F, outlineColor.getAlpha() / 255.0F);
                  BoxRenderer.outlineBox(box, -1);
                }

                GL11.glDisable(3042);
                if(settings.eyeBox.isEnabled()) {
                  // A thin slab 0.01 above and below eye height; the long decimal is the float
                  // 0.01 widened to double.
                  BoundingBox eyeBox = new BoundingBox(x - halfWidth, y + entity1.getEyeHeight() - 0.009999999776482582D, z - halfWidth, x + halfWidth, y + entity1.getEyeHeight() + 0.009999999776482582D, z + halfWidth);
                  GL11.glEnable(3042);
                  GL11.glColor4f(eyeBoxColor.getRed() / 255.0F, eyeBoxColor.getGreen() / 255.0F, eyeBoxColor.getBlue() / 255.0F, eyeBoxColor.getAlpha() / 255.0F);
                  BoxRenderer.renderBox(eyeBox, -1);
                  GL11.glDisable(3042);
                }

                // Both exits from here restore the same texture, lighting, culling, blending and
                // depth-mask state that was changed above.
                if(!settings.lookVector.isEnabled()) {
                  GL11.glEnable(3553);
                  GL11.glEnable(2896);
                  GL11.glEnable(2884);
                  GL11.glDisable(3042);
                  GL11.glDepthMask(true);
                  return true;
                }

                GL11.glEnable(3042);
                Tessellator tessellator = Tessellator.instance;
                // The look vector is a line strip from the eye, two units along the interpolated
                // look direction.
                Vec3 look = entity1.getLook(partialTicks);
                tessellator.startDrawing(3);
                tessellator.addVertex(x, y + entity1.getEyeHeight(), z);
                tessellator.setColorRGBA(lookVectorColor.getRed(), lookVectorColor.getGreen(), lookVectorColor.getBlue(), lookVectorColor.getAlpha());
                tessellator.addVertex(x + look.x * 2.0D, y + entity1.getEyeHeight() + look.y * 2.0D, z + look.z * 2.0D);
                tessellator.draw();
                GL11.glDisable(3042);
                GL11.glEnable(3553);
                GL11.glEnable(2896);
                GL11.glEnable(2884);
                GL11.glDisable(3042);
                GL11.glDepthMask(true);
              }

              return true;
            } catch (Throwable e) {
              throw new ReportedException(CrashReport.fromThrowable(e, StringTable5.stringTable[894]));
            }
          }
        }

        return true;
      }

      // Reached only when no renderer was found or there is no handler. A missing handler counts
      // as success, so callers do not treat an unprepared dispatcher as a failure.
      if(this.animationHandler == null) {
        return true;
      }

      return false;
    } catch (Throwable e) {
      // Inner ReportedExceptions are Throwables too, so they also land here and are wrapped again
      // with entity, renderer, position, yaw and partial-tick details.
      CrashReport report = CrashReport.fromThrowable(e, StringTable5.stringTable[892]);
      entity1.addEntityCrashInfo(report.addCategory(StringTable5.stringTable[895], 1));
      DebugTrace category = report.addCategory(StringTable5.stringTable[896], 1);
      category.addEntry(StringTable5.stringTable[897], render);
      category.addEntry(LiteralStrings.literals[137], DebugTrace.formatVector(x, y, z));
      category.addEntry(StringTable5.stringTable[898], Float.valueOf(yaw));
      category.addEntry(StringTable5.stringTable[899], Float.valueOf(partialTicks));
      throw new ReportedException(report);
    }
  }

  /**
   * Called when the block atlas registers its sprites, so renderers can take their icons from it.
   */
  public final void registerTextureMap(TextureMap map) {
    // Passes the atlas straight to updateIcons, which uses it as the LayerResolver.
    this.updateIcons(map);
  }

  public final void updateIcons(LayerResolver iconRegister) {
    // values() also holds the entries cached by getRendererFor, which share instances, so a
    // renderer may receive this call more than once.
    for(Object renderer : this.entityRenderMap.values()) {
      ((FontRendererBase)renderer).updateIcons(iconRegister);
    }
  }

  /**
   * Must run before each frame's rendering. It stores the frame's world, handler, font renderer
   * and options, and sets the viewer's yaw, pitch and interpolated position used by shadows and
   * fire.
   */
  public final void prepare(World world, AnimationHandler animationHandler, FontRenderer fontRenderer, LivingEntity viewer, Entity entity, GameOptions options, float partialTicks) {
    this.world = world;
    this.animationHandler = animationHandler;
    this.options = options;
    this.viewer = viewer;
    this.entity = entity;
    this.fontRenderer = fontRenderer;
    // A sleeping viewer not in a bed block keeps the previous frame's yaw and pitch.
    if(viewer.isSleeping()) {
      Block block = world.getBlock(MathHelper.floorDouble(viewer.posX), MathHelper.floorDouble(viewer.posY), MathHelper.floorDouble(viewer.posZ));
      if(block == Blocks.bed) {
        int metadata = world.getBlockMetadata(MathHelper.floorDouble(viewer.posX), MathHelper.floorDouble(viewer.posY), MathHelper.floorDouble(viewer.posZ));
        // The low two metadata bits give the bed's facing. Example: metadata 1 gives 1 * 90 + 180
        // = 270 degrees.
        this.renderYaw = (metadata & 3) * 90 + 180;
        this.renderPitch = 0.0F;
      }
    } else {
      PerspectiveModule perspective = Launcher.getInstance().modules.perspective;
      // With perspective enabled and freelook active, the free camera's interpolated angles
      // replace the viewer's own.
      if(perspective.enabled && Launcher.getInstance().modules.freelook.active) {
        this.renderYaw = Launcher.getInstance().modules.camera.yaw + (Launcher.getInstance().modules.camera.targetYaw - Launcher.getInstance().modules.camera.yaw) * partialTicks;
        this.renderPitch = Launcher.getInstance().modules.camera.pitch + (Launcher.getInstance().modules.camera.targetPitch - Launcher.getInstance().modules.camera.pitch) * partialTicks;
      } else {
        this.renderYaw = viewer.prevRotationYaw + (viewer.rotationYaw - viewer.prevRotationYaw) * partialTicks;
        this.renderPitch = viewer.prevRotationPitch + (viewer.rotationPitch - viewer.prevRotationPitch) * partialTicks;
      }
    }

    // View mode 2 looks back at the viewer, so yaw turns 180 degrees and pitch flips sign.
    if(options.thirdPersonView == 2) {
      this.renderYaw += 180.0F;
      this.renderPitch = -this.renderPitch;
    }

    // Linear interpolation between ticks. Example: lastTickX 10, posX 12 and partialTicks 0.25
    // give 10.5.
    this.viewerPosX = viewer.lastTickX + (viewer.posX - viewer.lastTickX) * partialTicks;
    this.viewerPosY = viewer.lastTickY + (viewer.posY - viewer.lastTickY) * partialTicks;
    this.viewerPosZ = viewer.lastTickZ + (viewer.posZ - viewer.lastTickZ) * partialTicks;
  }

  /**
   * Walks up the superclass chain until a mapped class or Entity itself is found. Entity is mapped
   * in the constructor, so every Entity subclass resolves to a renderer.
   */
  private FontRendererBase getRendererFor(Class entityClass) {
    FontRendererBase renderer;
    if((renderer = (FontRendererBase)this.entityRenderMap.get(entityClass)) == null && entityClass != Entity.class) {
      renderer = this.getRendererFor(entityClass.getSuperclass());
      // Caches the ancestor's renderer under this class, so the next lookup is one map hit.
      // Example: an unmapped Zombie subclass stores the ZombieRenderer instance.
      this.entityRenderMap.put(entityClass, renderer);
    }

    return renderer;
  }

  /**
   * Entry point for world rendering. It interpolates the entity's pose and applies its light
   * level, then passes camera-relative coordinates built from the static render offsets.
   */
  public final boolean renderEntity(Entity entity, float partialTicks, boolean hideBox) {
    // On the spawn tick the previous position is snapped to the current one, so interpolation does
    // not sweep in from a stale spot.
    if(entity.ticksSinceSpawn == 0) {
      entity.lastTickX = entity.posX;
      entity.lastTickY = entity.posY;
      entity.lastTickZ = entity.posZ;
    }

    double x = entity.lastTickX + (entity.posX - entity.lastTickX) * partialTicks;
    double y = entity.lastTickY + (entity.posY - entity.lastTickY) * partialTicks;
    double z = entity.lastTickZ + (entity.posZ - entity.lastTickZ) * partialTicks;
    float yaw = entity.prevRotationYaw + (entity.rotationYaw - entity.prevRotationYaw) * partialTicks;
    int brightness = entity.getBrightnessForRender(partialTicks);
    if(entity.isBurning()) {
      // full block and sky light
      brightness = 15728880;
    }

    // The packed value splits into two 16-bit light coordinates. Example: 15728880 gives 240 from
    // the modulo and 240 from the division.
    int lightU = brightness % 65536;
    int lightV = brightness / 65536;
    GLCompat.setLightmap(GLCompat.textureUnit1, lightU, lightV);
    GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    // The colour reset above keeps a tint left by earlier drawing from reaching this model.
    return this.renderEntityInternal(entity, x - renderPosX, y - renderPosY, z - cameraPosZ, yaw, partialTicks, hideBox);
  }

  public final boolean renderEntity(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
    // For callers that already have camera-relative coordinates; the hitbox is never suppressed on
    // this path.
    return this.renderEntityInternal(entity, x, y, z, yaw, partialTicks, false);
  }

  public final FontRendererBase getRendererFor(Entity entity) {
    // Resolves by runtime class, so a subclass without its own entry inherits its nearest mapped
    // ancestor's renderer.
    return this.getRendererFor(entity.getClass());
  }

  /**
   * Fills the class-to-renderer map, then wires every registered renderer back to this dispatcher.
   */
  public EntityRenderDispatcher() {
    this.entityRenderMap.put(PoisonSpiderEntity.class, new PoisonSpiderRenderer());
    this.entityRenderMap.put(SpiderEntity.class, new SpiderRenderer());
    this.entityRenderMap.put(PigEntity.class, new RenderPig(new SmallBoxModel(), new SmallBoxModel(0.5F), 0.7F));
    this.entityRenderMap.put(FlyingSwarmer.class, new RenderSheep(new SlimeModel(), new ModelSheepWool(), 0.7F));
    this.entityRenderMap.put(CreatureEntity2.class, new CreatureEntity2Renderer(new HeadModel(), 0.7F));
    this.entityRenderMap.put(BoundedEntity.class, new BoundedEntityRenderer(new HeadModel(), 0.7F));
    this.entityRenderMap.put(TamableDog.class, new TamableDogRenderer(new QuadrupedModel2(), new QuadrupedModel2(), 0.5F));
    this.entityRenderMap.put(WingedAnimal.class, new RenderChicken(new ArmoredBodyModel(), 0.3F));
    this.entityRenderMap.put(OcelotEntity.class, new OcelotRenderer(new WolfModel(), 0.4F));
    this.entityRenderMap.put(SilverfishEntity.class, new SilverfishRenderer());
    this.entityRenderMap.put(Creeper.class, new CreeperRenderer());
    this.entityRenderMap.put(EndermanEntity.class, new RenderEnderman());
    this.entityRenderMap.put(WanderingMob.class, new WanderingMobRenderer());
    this.entityRenderMap.put(SeasonalMonster.class, new SeasonalMonsterRenderer());
    this.entityRenderMap.put(PotionDrinkingMonster.class, new RenderWitch());
    this.entityRenderMap.put(HoveringShooter.class, new RenderBlaze());
    this.entityRenderMap.put(Zombie.class, new ZombieRenderer());
    this.entityRenderMap.put(JumpingBlob.class, new JumpingBlobRenderer(new ModelSlime(16), new ModelSlime(0), 0.25F));
    this.entityRenderMap.put(MagmaCubeEntity.class, new MagmaCubeRenderer());
    this.entityRenderMap.put(AbstractPlayer.class, new Renderer());
    this.entityRenderMap.put(GiantEntity.class, new ScaledPart(new AnimatedLimbModel(), 0.5F, 6.0F));
    this.entityRenderMap.put(FloatingFireballMob.class, new FloatingFireballMobRenderer());
    this.entityRenderMap.put(Squid.class, new SquidRenderer(new ModelHalo(), 0.7F));
    this.entityRenderMap.put(VillagerEntity.class, new VillagerRenderer());
    this.entityRenderMap.put(WanderingMobEntity.class, new WanderingMobEntityRenderer());
    this.entityRenderMap.put(HangingCreature.class, new HangingCreatureRenderer());
    this.entityRenderMap.put(DragonEntity.class, new DragonEntityRenderer());
    this.entityRenderMap.put(EnderCrystalEntity.class, new RenderEnderCrystal());
    this.entityRenderMap.put(FireOrbShooter.class, new FireOrbShooterRenderer());
    // Catch-all entry that ends every superclass walk with a renderer.
    this.entityRenderMap.put(Entity.class, new BlockOutlineRenderer());
    this.entityRenderMap.put(PaintingEntity.class, new BlockModelRenderer2());
    this.entityRenderMap.put(XpOrbEntity.class, new ExperienceOrbRenderer());
    this.entityRenderMap.put(ControlledEntity.class, new RenderItemFrame());
    this.entityRenderMap.put(FireBlockEntity.class, new EntityModelRenderer2());
    this.entityRenderMap.put(FishingHook.class, new RenderFishHook());
    this.entityRenderMap.put(ThrownSnowball.class, new ShieldRenderer(SymbolRegistry.snowball));
    this.entityRenderMap.put(ParticleEntity.class, new ShieldRenderer(SymbolRegistry.enderPearl));
    this.entityRenderMap.put(FloatingEntity.class, new ShieldRenderer(SymbolRegistry.enderEye));
    this.entityRenderMap.put(SpecOptions.class, new ShieldRenderer(SymbolRegistry.egg));
    this.entityRenderMap.put(ProximityEffectEntity.class, new ShieldRenderer(SymbolRegistry.potion, 16384));
    this.entityRenderMap.put(ThrownExpBottle.class, new ShieldRenderer(SymbolRegistry.experienceBottle));
    this.entityRenderMap.put(FireworkRocketEntity.class, new ShieldRenderer(SymbolRegistry.fireworks));
    this.entityRenderMap.put(ScoredWidget.class, new ItemQuadRenderer(2.0F));
    this.entityRenderMap.put(ThrownEntity.class, new ItemQuadRenderer(0.5F));
    this.entityRenderMap.put(ProjectileEntity.class, new ProjectileRenderer());
    this.entityRenderMap.put(ItemEntity.class, new RenderItem());
    this.entityRenderMap.put(EntityArrow.class, new ArrowRenderer());
    this.entityRenderMap.put(PrimedTnt.class, new RenderTNTPrimed());
    this.entityRenderMap.put(BouncingBlob.class, new RenderFallingBlock());
    this.entityRenderMap.put(MinecartTnt.class, new RenderMinecartTNT());
    this.entityRenderMap.put(SpawnerMinecartEntity.class, new SpawnerMinecartRenderer());
    this.entityRenderMap.put(EntityBoat.class, new CartRenderer());
    this.entityRenderMap.put(BoatEntity.class, new MobRenderer4());
    this.entityRenderMap.put(FishingHook.class, new RenderFishHook());
    this.entityRenderMap.put(HorseEntity.class, new ScaledModelRenderer(new ModelHorse(), 0.75F));
    this.entityRenderMap.put(TimedSpawnEntity.class, new LightningBoltRenderer());
    // Only renderers in the map at this point get the back-reference; the shadow, fire and hitbox
    // code read viewer state and world through renderManager.
    for(FontRendererBase renderer : (Collection<FontRendererBase>)this.entityRenderMap.values()) {
      renderer.renderManager = renderer.renderContext = this;
    }
  }
}
