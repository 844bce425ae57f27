package unnamed;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GLContext;

/**
 * The renderer's settings and the helpers its loaders share: the video switches, the GL
 * capabilities found at start, logging, parsing, streams and resource lookups.
 */
public class Config2 {
	private static Logger logger = LogManager.getLogger();

	public static String glVersion;
	public static String glVendor;
	public static String glRenderer;
	private static boolean nvFogDistance;
	private static boolean capabilitiesChecked;
	private static String newVersion;
	private static boolean notifyJavaBits;
	private static Thread mainThread = Thread.currentThread();

	// The renderer's switches and their defaults.
	// Whether the software renderer is forced; IdMapLoader loads its per-frame table only then. Nothing
	// turns it on yet, so it keeps its plain default, off.
	private static boolean forceSoftwareRenderer;

	public static boolean isForceSoftwareRenderer() {
		return forceSoftwareRenderer;
	}

	public static boolean fancyGraphics = true;
	public static boolean fancyFog = true;
	public static boolean fogEnabled = true;
	public static boolean denseFog;
	public static boolean fancyClouds = true;
	public static boolean animationsEnabled = true;
	public static boolean mipmaps = true;
	public static boolean connectedTextures = true;
	public static boolean customColors = true;
	public static boolean customSky = true;
	public static boolean customFonts = true;
	public static boolean extraSprites = true;
	public static boolean fastRender;
	public static boolean renderRegions;
	public static boolean smoothWorld = true;
	public static boolean dynamicLights;
	public static boolean rainVisible = true;
	public static boolean rainFx = true;
	public static boolean shaders;
	public static boolean shadows;
	public static boolean nativeBatch;
	public static boolean textureUploader;
	public static boolean optimizedUpload = true;
	public static boolean sortTranslucent = true;
	public static boolean verbose;
	public static boolean saveFramebuffer;
	public static boolean lazyChunkLoading = true;
	public static boolean compatMode;
	public static boolean stateGuard;
	public static boolean legacyMatrix = true;
	public static boolean viewEntityLit = true;
	public static boolean vsyncEnabled;
	public static boolean effectListSetting = true;
	public static int fogMode = 2;
	public static float fogScale = 0.83F;
	public static int blockRenderMode;
	public static float shaderSettingsCache;
	public static String emptyPackName = "";

	public static void logWarning(String text) {
		logger.warn(text);
	}

	public static void warn(String text) {
		logger.warn(text);
	}

	public static void logInfo(String text) {
		logger.info(text);
	}

	public static void logMessage(String text) {
		logger.info(text);
	}

	public static void logError(String text) {
		logger.error(text);
	}

	/**
	 * Splits on any of the given separator characters and drops empty parts.
	 */
	public static String[] splitString(String text, String separators) {
		StringTokenizer tokenizer = new StringTokenizer(text, separators);
		List list = new ArrayList();
		while (tokenizer.hasMoreTokens()) {
			list.add(tokenizer.nextToken());
		}
		return (String[]) list.toArray(new String[list.size()]);
	}

	public static int parseIntOr(String text, int defaultValue) {
		if (text == null) {
			return defaultValue;
		}
		try {
			return Integer.parseInt(text.trim());
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	public static float parseFloatOr(String text, float defaultValue) {
		if (text == null) {
			return defaultValue;
		}
		try {
			return Float.parseFloat(text.trim());
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	public static boolean parseBooleanOr(String text, boolean defaultValue) {
		if (text == null) {
			return defaultValue;
		}
		String value = text.trim().toLowerCase();
		if (value.equals("true")) {
			return true;
		}
		return value.equals("false") ? false : defaultValue;
	}

	public static boolean equalsObj(Object a, Object b) {
		return a == b ? true : (a == null ? false : a.equals(b));
	}

	public static String arrayToString(Object[] values) {
		if (values == null) {
			return "";
		}
		StringBuffer buffer = new StringBuffer(values.length * 5);
		for (int i = 0; i < values.length; ++i) {
			if (i > 0) {
				buffer.append(", ");
			}
			buffer.append(String.valueOf(values[i]));
		}
		return buffer.toString();
	}

	public static String joinArray(Object[] values) {
		return arrayToString(values);
	}

	public static String intArrayToString(int[] values) {
		if (values == null) {
			return "";
		}
		StringBuffer buffer = new StringBuffer(values.length * 5);
		for (int i = 0; i < values.length; ++i) {
			if (i > 0) {
				buffer.append(", ");
			}
			buffer.append(String.valueOf(values[i]));
		}
		return buffer.toString();
	}

	/**
	 * A copy of the array, of the same component type, with the value added at the end.
	 */
	public static Object[] appendToArray(Object[] array, Object value) {
		Object[] result = (Object[]) Array.newInstance(array.getClass().getComponentType(), array.length + 1);
		System.arraycopy(array, 0, result, 0, array.length);
		result[array.length] = value;
		return result;
	}

	public static int[] unboxIntegers(Integer[] values) {
		if (values == null) {
			return null;
		}
		int[] result = new int[values.length];
		for (int i = 0; i < values.length; ++i) {
			result[i] = values[i].intValue();
		}
		return result;
	}

	public static boolean containsValue(int value, int[] values) {
		if (values == null) {
			return false;
		}
		for (int i = 0; i < values.length; ++i) {
			if (values[i] == value) {
				return true;
			}
		}
		return false;
	}

	public static boolean isBlank(String text) {
		return text == null ? true : text.trim().length() <= 0;
	}

	public static String trimText(String text) {
		return text == null ? "" : text.trim();
	}

	/**
	 * Drops the colour codes (the section sign and the character after it).
	 */
	public static String formatText(String text) {
		if (text == null) {
			return "";
		}
		return text.replaceAll("\u00a7.", "");
	}

	public static int clampInt(int value, int min, int max) {
		return value < min ? min : (value > max ? max : value);
	}

	public static float clampFloat(float value, float min, float max) {
		return value < min ? min : (value > max ? max : value);
	}

	public static float clamp(float value, float min, float max) {
		return clampFloat(value, min, max);
	}

	public static double clampDouble(double value, double min, double max) {
		return value < min ? min : (value > max ? max : value);
	}

	/**
	 * Mixes four ints into one hash, so that neighbouring positions get unrelated values.
	 */
	public static int hashMix(int x, int y, int z, int seed) {
		int hash = x * 3129871 ^ z * 116129781 ^ y;
		hash = hash * hash * 42317861 + hash * 11;
		hash ^= seed * 31;
		hash ^= hash >>> 16;
		hash *= 0x85ebca6b;
		hash ^= hash >>> 13;
		return hash;
	}

	/**
	 * Compares dotted versions part by part, numerically where both parts are numbers. Positive
	 * when the first is newer.
	 */
	public static int compareVersions(String first, String second) {
		String[] a = splitString(first, ".-_ ");
		String[] b = splitString(second, ".-_ ");
		for (int i = 0; i < Math.max(a.length, b.length); ++i) {
			String partA = i < a.length ? a[i] : "0";
			String partB = i < b.length ? b[i] : "0";
			int numA = parseIntOr(partA, Integer.MIN_VALUE);
			int numB = parseIntOr(partB, Integer.MIN_VALUE);
			int result = numA != Integer.MIN_VALUE && numB != Integer.MIN_VALUE ? Integer.compare(numA, numB) : partA.compareTo(partB);
			if (result != 0) {
				return result;
			}
		}
		return 0;
	}

	public static String getNewVersion() {
		return newVersion;
	}

	public static void setNewVersion(String version) {
		newVersion = version;
	}

	public static boolean isNotifyJavaBits() {
		return notifyJavaBits;
	}

	public static void setNotifyJavaBits(boolean notify) {
		notifyJavaBits = notify;
	}

	public static int getOsBits() {
		String arch = System.getenv("PROCESSOR_ARCHITEW6432");
		if (arch == null) {
			arch = System.getProperty("os.arch");
		}
		return arch != null && arch.contains("64") ? 64 : 32;
	}

	public static int getJreBits() {
		String model = System.getProperty("sun.arch.data.model");
		if (model != null) {
			return model.contains("64") ? 64 : 32;
		}
		String arch = System.getProperty("os.arch");
		return arch != null && arch.contains("64") ? 64 : 32;
	}

	public static boolean isMainThread() {
		return Thread.currentThread() == mainThread;
	}

	public static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	public static void sleepMillis(int millis) {
		sleep((long) millis);
	}

	/**
	 * Reads the GL strings and extensions once, on the thread that holds the context.
	 */
	public static void initGlCapabilities() {
		if (!capabilitiesChecked) {
			capabilitiesChecked = true;
			glVersion = GL11.glGetString(GL11.GL_VERSION);
			glVendor = GL11.glGetString(GL11.GL_VENDOR);
			glRenderer = GL11.glGetString(GL11.GL_RENDERER);
			nvFogDistance = GLContext.getCapabilities().GL_NV_fog_distance;
			logInfo("GL " + glVersion + ", " + glVendor + ", " + glRenderer);
		}
	}

	/** Whether the renderer is set up: the GL capabilities have been read. */
	public static boolean isConfigEnabled() {
		return capabilitiesChecked;
	}

	public static void clearExtensions() {
		capabilitiesChecked = false;
	}

	public static String getRendererInfo() {
		return glRenderer;
	}

	public static boolean hasNvFogDistance() {
		return nvFogDistance;
	}

	public static boolean hasNvFog() {
		return nvFogDistance;
	}

	public static boolean isRadialFogCapable() {
		return nvFogDistance;
	}

	/** The stack the held-item renderer draws next, kept for the shader pipeline. */
	public static ItemStack2 heldItemToRender;

	public static void applyItemGlint(ItemStack2 stack) {
		heldItemToRender = stack;
	}

	public static boolean isNvFogEnabled() {
		return nvFogDistance && fancyFog;
	}

	public static boolean isNvFogDistance() {
		return isNvFogEnabled();
	}

	public static boolean isNvFogDistanceEnabled() {
		return isNvFogEnabled();
	}

	public static boolean glNvFogDistance() {
		return isNvFogEnabled();
	}

	public static boolean useRadialFog() {
		return isNvFogEnabled();
	}

	public static float getFogScale() {
		return fogScale;
	}

	public static int getFogMode() {
		return fogMode;
	}

	public static int getBlockRenderMode() {
		return blockRenderMode;
	}

	public static boolean isFancyGraphics() {
		return fancyGraphics;
	}

	public static boolean isFancyFog() {
		return fancyFog;
	}

	public static boolean isFogEnabled() {
		return fogEnabled;
	}

	public static boolean isDenseFog() {
		return denseFog;
	}

	public static boolean isFancyClouds() {
		return fancyClouds;
	}

	public static boolean isAnimationsEnabled() {
		return animationsEnabled;
	}

	public static boolean isMipmapsActive() {
		return mipmaps;
	}

	public static boolean isConnectedTexturesEnabled() {
		return connectedTextures;
	}

	public static boolean isCustomColors() {
		return customColors;
	}

	public static boolean isCustomSkyEnabled() {
		return customSky;
	}

	public static boolean isCustomFontEnabled() {
		return customFonts;
	}

	public static boolean isExtraSpritesEnabled() {
		return extraSprites;
	}

	public static boolean isFastRender() {
		return fastRender;
	}

	public static boolean isFastRenderEnabled() {
		return fastRender;
	}

	public static boolean isFastRendering() {
		return fastRender;
	}

	public static boolean isBatchingEnabled() {
		return fastRender;
	}

	public static boolean isRenderRegions() {
		return renderRegions;
	}

	public static boolean useRegionOffsets() {
		return renderRegions;
	}

	public static boolean isOptimizedRendering() {
		return renderRegions;
	}

	public static boolean isSmoothServer() {
		return smoothWorld;
	}

	public static boolean isDynamicLights() {
		return dynamicLights;
	}

	public static boolean isRainVisible() {
		return rainVisible;
	}

	public static boolean isRainFxEnabled() {
		return rainFx;
	}

	/** Remaps font locations to the custom font folder while custom fonts are on. */
	public static boolean fontRemap = true;
	/** Loads the default paired sprites of the atlas. */
	public static boolean defaultSprites = true;
	/** Light spreading loses strength through visited nodes. */
	public static boolean lightDampening = true;
	/** Drops light updates that went stale while queued. */
	public static boolean staleLightCheck = true;
	/** Keeps the HUD's debug flag on while the HUD draws. */
	public static boolean blockEntityOverride;
	/** Leaves the lightmap as it is for the frame. */
	public static boolean lightmapFrozen;
	private static boolean appliedVsync;

	public static boolean isRemapEnabled() {
		return fontRemap;
	}

	public static boolean isDefaultAllowed() {
		return defaultSprites;
	}

	public static boolean isDampeningDisabled() {
		return !lightDampening;
	}

	public static boolean isStaleCheckEnabled() {
		return staleLightCheck;
	}

	public static boolean isBlockEntityOverride() {
		return blockEntityOverride;
	}

	public static boolean skipLightmap() {
		return lightmapFrozen;
	}

	/**
	 * Whether the renderer's own settings are in force (the shader pipeline is on).
	 */
	public static boolean isEnabled() {
		return shaders;
	}

	/**
	 * The fogged layer is drawn with fog on in the renderer's settings and fancy graphics in the
	 * game's.
	 */
	public static boolean isFogActive(GameOptions options) {
		return fogEnabled && options.fancyGraphics;
	}

	public static void pushState() {
		GlStateHelper.pushState();
	}

	public static void popState() {
		GlStateHelper.popState();
	}

	/**
	 * The fog colour, handed to the shader programs.
	 */
	public static void setColor(float red, float green, float blue) {
		Shaders.fogRed = red;
		Shaders.fogGreen = green;
		Shaders.fogBlue = blue;
	}

	/**
	 * The display key the video reset stores for the fullscreen mode (GameOptions.displayFullscreen):
	 * none, which leaves the desktop's own mode in use. Nothing in the tree picks another one.
	 */
	public static String getDisplayKey() {
		return null;
	}

	/**
	 * Applies the vsync switch to the window when it changed.
	 */
	public static void checkDisplayMode() {
		if (vsyncEnabled != appliedVsync) {
			appliedVsync = vsyncEnabled;
			org.lwjgl.opengl.Display.setVSyncEnabled(vsyncEnabled);
		}
	}

	/**
	 * The packs read for the renderer's extra files (connected textures, sky, colours), the last
	 * one first.
	 */
	public static ResourceLoader[] getExtraPacks() {
		return getShaderPacks();
	}

	public static boolean isShadersEnabled() {
		return shaders;
	}

	public static boolean isShadowsEnabled() {
		return shaders && shadows;
	}

	public static boolean isNativeBatchEnabled() {
		return nativeBatch;
	}

	public static boolean isUploadEnabled() {
		return textureUploader;
	}

	public static boolean useTextureUploader() {
		return textureUploader;
	}

	public static boolean isOptimizedUpload() {
		return optimizedUpload;
	}

	public static boolean sortTranslucent() {
		return sortTranslucent;
	}

	public static boolean isVerbose() {
		return verbose;
	}

	public static boolean isSaveFramebuffer() {
		return saveFramebuffer;
	}

	public static boolean isDistanceWeighted() {
		return lazyChunkLoading;
	}

	public static boolean isCompatMode() {
		return compatMode;
	}

	public static boolean isStateGuardEnabled() {
		return stateGuard;
	}

	public static boolean isMainStateEnabled() {
		return stateGuard;
	}

	public static boolean isLegacyMatrixMode() {
		return legacyMatrix;
	}

	public static boolean isMatrixStackEnabled() {
		return !legacyMatrix;
	}

	public static boolean isViewEntityLit() {
		return viewEntityLit;
	}

	/** Draws the frame rate in the top left corner (the show-FPS option, while the debug screen is off). */
	public static void drawFps() {
		GameClient.getInstance().fontRenderer.drawStringWithShadow(Integer.toString(GameClient.fps), 2.0F, 2.0F, -1);
	}

	public static boolean isSlowRenderer() {
		return !fancyGraphics;
	}

	public static String getPerformanceMode() {
		return fancyGraphics ? "fancy" : "fast";
	}

	public static void updateThreadPriorities() {
		mainThread.setPriority(smoothWorld ? Thread.MAX_PRIORITY - 2 : Thread.NORM_PRIORITY);
	}

	/**
	 * Nudges the vertex buffers out before a large draw by ending any pending GL work.
	 */
	public static void flushBuffers() {
		GL11.glFlush();
	}

	public static String readAll(InputStream stream) throws IOException {
		StringBuffer buffer = new StringBuffer();
		BufferedReader reader = new BufferedReader(new InputStreamReader(stream, "ASCII"));
		String line;
		while ((line = reader.readLine()) != null) {
			buffer.append(line);
			buffer.append("\n");
		}
		return buffer.toString();
	}

	public static String readStreamToString(InputStream stream) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int read;
		while ((read = stream.read(buffer)) >= 0) {
			out.write(buffer, 0, read);
		}
		return new String(out.toByteArray(), "UTF-8");
	}

	public static String[] readLinesFromStream(InputStream stream) throws IOException {
		List list = new ArrayList();
		BufferedReader reader = new BufferedReader(new InputStreamReader(stream, "ASCII"));
		String line;
		while ((line = reader.readLine()) != null) {
			list.add(line);
		}
		return (String[]) list.toArray(new String[list.size()]);
	}

	/**
	 * Reads a stream to its end and closes it, so that the connection behind it can be reused.
	 */
	public static void consumeStream(InputStream stream) {
		try {
			byte[] buffer = new byte[1024];
			while (stream.read(buffer) >= 0) {
			}
		} catch (IOException e) {
			logWarning("Error reading stream: " + e);
		} finally {
			try {
				stream.close();
			} catch (IOException e) {
			}
		}
	}

	public static TextureMap getTextureAtlas() {
		return TextureMap.blockTextureMap;
	}

	public static GameClient getDisplayWidth() {
		return GameClient.getInstance();
	}

	public static GameClient getInstance() {
		return GameClient.getInstance();
	}

	/**
	 * The packs above the default one, in the order they are read: today the server's pack when one
	 * is active.
	 */
	public static ResourceLoader[] getShaderPacks() {
		FolderState packs = GameClient.getInstance().dataEntries;
		if (packs == null || packs.activeLoader == null) {
			return new ResourceLoader[0];
		}
		return new ResourceLoader[] { packs.activeLoader };
	}

	public static ResourceLoader getDefaultPack() {
		return GameClient.getInstance().getDefaultPack();
	}

	public static ResourceLoader getRenderSettings() {
		return getDefaultPack();
	}

	/**
	 * The pack a resource is read from: the last of the packs that holds it, else the default pack
	 * if it does, else null.
	 */
	public static ResourceLoader findLoader(ResourceLocation location) {
		ResourceLoader[] packs = getShaderPacks();
		for (int i = packs.length - 1; i >= 0; i--) {
			if (packs[i].exists(location)) {
				return packs[i];
			}
		}
		ResourceLoader pack = getDefaultPack();
		return pack != null && pack.exists(location) ? pack : null;
	}

	public static AnimationHandler getHost() {
		return GameClient.getInstance().handler;
	}

	public static GameOptions getGameSettings() {
		return GameClient.getInstance().settings;
	}

	public static GameOptions getPlayerContext() {
		return GameClient.getInstance().settings;
	}

	public static GameOptions getFlags() {
		return GameClient.getInstance().settings;
	}

	public static GameOptions getDisplayModeStrings() {
		return GameClient.getInstance().settings;
	}

	public static Settings getSettings() {
		return SettingsHolder.getSettings();
	}

	/**
	 * The game's resource manager, through which every resource lookup below goes.
	 */
	public static ResourceLocator getDisplayGlVersion() {
		return GameClient.getInstance().chunkLoader;
	}

	public static ResourceLoader3 getLoader(ResourceLocation location) throws IOException {
		return getDisplayGlVersion().openResourcePack(location);
	}

	/**
	 * True when a pack of the manager holds the resource; a missing one throws inside the lookup.
	 */
	public static boolean hasResource(ResourceLocator locator, ResourceLocation location) {
		try {
			return locator.openResourcePack(location) != null;
		} catch (Exception e) {
			return false;
		}
	}

	public static boolean hasResource(ResourceLocation location) {
		return hasResource(getDisplayGlVersion(), location);
	}

	public static boolean resourceExists(ResourceLocation location) {
		return hasResource(location);
	}

	public static boolean exists(ResourceLocation location) {
		return hasResource(location);
	}

	public static boolean checkResource(ResourceLocation location) {
		return hasResource(location);
	}

	public static boolean isPresent(ResourceLocation location) {
		return hasResource(location);
	}

	public static InputStream openResource(ResourceLocator locator, ResourceLocation location) throws IOException {
		return locator.openResourcePack(location).openStream();
	}

	public static InputStream openResource(ResourceLocation location) throws IOException {
		return openResource(getDisplayGlVersion(), location);
	}

	public static InputStream openStream(ResourceLocation location) throws IOException {
		return openResource(location);
	}

	/** The resource at a path given as text (SkinTextureLoader's texture and its sidecar file). */
	public static InputStream openResource(String path) throws IOException {
		return openResource(new ResourceLocation(path));
	}
}
