/*
 * Keeps a map from block entity classes to renderers and draws block entities relative to the
 * camera. A renderer for a class with no entry is found by walking up its superclasses and is then
 * stored under that class. setCamera must run before renderShadow. It binds the world, passing a
 * changed world to the renderers, and stores the viewer's interpolated position that renderShadow
 * uses for its distance test. Any failure while rendering becomes a crash report that carries the
 * entity's details.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.lwjgl.opengl.GL11;

public final class RenderManager {
	private TokenType camera;
	/**
	 * Created when the class loads, so the constructor's renderer registration runs at that point.
	 */
	public static RenderManager INSTANCE = new RenderManager();
	private ConfigSet worldStore;
	private LivingEntity entityTarget;
	public AnimationHandler viewer;
	private KeyBindButton textureManager;
	private ClockFace interpolator;
	public FontRenderer partialTick;
	private PositionTag modelCache;
	private float shadowSize;
	private float shadowStrength;
	/**
	 * Starts with the exact-class entries from the constructor and gains an entry for each
	 * subclass that lookupRenderer resolves.
	 */
	private Map rendererMap = new HashMap();
	private World world;
	/**
	 * These static camera coordinates are subtracted from entity positions in renderShadow to get
	 * camera-relative drawing positions.
	 */
	public static double cameraX;
	public static double cameraY;
	public static double cameraZ;
	public double posX;
	public double posY;
	public double posZ;

	/**
	 * Recursion stops at BlockEntity itself; for example, an unregistered subclass of ChestState
	 * inherits ChestRenderer, which is then stored under the subclass.
	 */
	private BlockEntityRenderer lookupRenderer(Class type) {
		BlockEntityRenderer renderer = (BlockEntityRenderer) this.rendererMap.get(type);
		if (renderer == null && type != BlockEntity.class) {
			renderer = this.lookupRenderer(type.getSuperclass());
			this.rendererMap.put(type, renderer);
		}

		return renderer;
	}

	private BlockEntityRenderer getRenderer(BlockEntity entity) {
		return entity == null ? null : this.lookupRenderer(entity.getClass());
	}

	public final void renderEntity(BlockEntity entity, double x, double y, double z, float partialTicks) {
		BlockEntityRenderer renderer = this.getRenderer(entity);
		if (renderer != null) {
			try {
				renderer.render(entity, x, y, z, partialTicks);
			} catch (Throwable error) {
				// Any Throwable, errors included, is caught; the entity fills in a category of the
				// report before it is rethrown wrapped.
				CrashReport report = CrashReport.fromThrowable(error, StringTable2.strings[400]);
				entity.fillCrashReport(report.addCategory(StringTable2.strings[401], 1));
				throw new WrappedErrorException(report);
			}
		}

	}

	public final void setCamera(World world, AnimationHandler handler, FontRenderer fontRenderer, LivingEntity entity, float partialTicks) {
		// The world is only rebound when it changes, because setWorld visits every renderer.
		if (this.world != world) {
			this.setWorld(world);
		}

		this.viewer = handler;
		this.partialTick = fontRenderer;
		// posZ gets the interpolated X and posX the interpolated Z; renderShadow passes them as
		// posZ, posY, posX, so distanceSq receives x, y, z.
		this.posZ = entity.prevPosX + (entity.posX - entity.prevPosX) * partialTicks;
		this.posY = entity.prevPosY + (entity.posY - entity.prevPosY) * partialTicks;
		this.posX = entity.prevPosZ + (entity.posZ - entity.prevPosZ) * partialTicks;
	}

	public final void renderShadow(BlockEntity entity, float partialTicks) {
		// Only entities nearer to the viewer than their own squared render distance are drawn.
		if (entity.distanceSq(this.posZ, this.posY, this.posX) < entity.getRenderDistanceSq()) {
			int lightLevel = this.world.getLightLevel(entity.x, entity.y, entity.z, 0);
			// packed light value split into its low and high 16 bits
			int lightU = lightLevel % 65536;
			int lightV = lightLevel / 65536;
			// For example, a packed value of 15728880 gives u 240 and v 240.
			GLCompat.setLightmapCoords(GLCompat.textureUnit1, lightU, lightV);
			// The colour is reset to opaque white so that a tint from earlier drawing does not
			// carry over.
			GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
			this.renderEntity(entity, entity.x - cameraX, entity.y - cameraY, entity.z - cameraZ, partialTicks);
		}

	}

	public final boolean hasRenderer(BlockEntity entity) {
		return this.getRenderer(entity) != null;
	}

	/**
	 * After registration, every renderer in the map receives a reference back to this manager.
	 */
	public RenderManager() {
		this.rendererMap.put(SignTextBlockEntity.class, new SignRenderer());
		this.rendererMap.put(FileListPanel.class, new TileEntityRenderer());
		this.rendererMap.put(SpriteAnimation.class, new SpriteAnimationRenderer());
		this.rendererMap.put(ChestState.class, new ChestRenderer());
		this.rendererMap.put(EnderChestBlockEntity.class, new FlameRenderer());
		this.rendererMap.put(EnchantingTableBlockEntity.class, new OrbitingRenderer());
		this.rendererMap.put(EndPortalBlockEntity.class, new CloudRenderer());
		this.rendererMap.put(BeaconTileEntity.class, new ShadowRenderer());
		this.rendererMap.put(SkullTileEntity.class, new SkullRenderer());
		Iterator iterator = this.rendererMap.values().iterator();

		while (iterator.hasNext()) {
			BlockEntityRenderer renderer = (BlockEntityRenderer) iterator.next();
			renderer.setRenderManager(this);
		}

	}

	private void setWorld(World world) {
		this.world = world;
		Iterator iterator = this.rendererMap.values().iterator();

		while (iterator.hasNext()) {
			BlockEntityRenderer renderer = (BlockEntityRenderer) iterator.next();
			// The map can hold null values that lookupRenderer stored for classes with no
			// renderer, so those are skipped.
			if (renderer != null) {
				renderer.setWorldObj(world);
			}
		}

	}
}
