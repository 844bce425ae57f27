package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

/**
 * Holds the client options and their key bindings. The constructor publishes the newest instance
 * in the static instance field.
 */
public final class GameOptions {

	/**
	 * Stays in -1..1 when changed through toggle; a loaded value outside that range shows a raw
	 * fallback label.
	 */
	public int thirdPersonView;

	public boolean invertMouse;

	public KeyBinding keyBinding4;

	public KeyBinding keyBinding1;

	private File optionsFile;

	public int particleLevel;

	// set whenever an option is toggled
	public boolean optionsChanged;

	public static GameOptions instance;

	public boolean pauseOnBlur;

	public boolean aggressive;

	public Boolean entityShadows;

	public boolean optionB;

	public boolean debug;

	public int renderDistance;

	public boolean hideGui;

	public KeyBinding keyBinding3;

	public boolean music;

	public KeyBinding keyBinding2;

	public KeyBinding keyBinding5;

	public int guiScale;
	/** The waypoint list's sort (StatusScreen): the id of its sort button, 1 to 4, negative for descending. */
	public int Constants = 1;
	/** While set, the map is not drawn behind the map feature's screens (DepthClearScreen). */
	public boolean screenHeightUnused;
	/** The minimap's corner (ToggleWidget2): 0 left, 1 right, 2 top, 3 bottom. */
	public int mode = 1;
	/** Whether the map these options belong to is on; its context (AppContext) switches it on. */
	public boolean enabled;
	/** The minimap's size (ToggleWidget2): -1 small, 0 normal, 1 large. */
	public int sizeIndex;

	public GameClient display;

	public boolean optionA;

	public boolean optionD;

	public boolean multithreaded;

	public boolean hudVisible;

	public boolean optionC;

	public boolean smoothCamera;

	public boolean autoSave;

	public KeyBinding[] keyBindings;

	/**
	 * A value of -1 means unlimited; setFloatValue produces it, and getDisplayString shows it with
	 * its own label.
	 */
	public int maxFramerate;

	private int processorCount;

	public boolean autoJump;

	public ExtraOptionsIo extraOptions = null;

	public Boolean ambientOcclusion;

	public int graphicsLevel;

	public boolean spareFlag;

	public boolean fancyGraphics;

	public boolean showTooltips;

	/**
	 * Stays in 0..3 when changed through toggle; a loaded value outside that range shows a raw
	 * fallback label.
	 */
	public int chatVisibility;

	public boolean vsync;

	public boolean shadows;

	/** Renders in red and cyan for 3D glasses; text colours turn grey to suit it. */
	public boolean anaglyph;

	/** Item tooltips add the item's id and damage. */
	public boolean advancedTooltips;

	/** For touch screens: a click counts once until every button is up again. */
	public boolean singleClickMode;

	// Whether usage statistics are sent (OptionType.INFO_TOGGLE).
	public boolean snooperEnabled = true;
	// The sub-options screen's entries that are switched off; all start on.
	public java.util.Set<OptionType> subOptionsOff = java.util.EnumSet.noneOf(OptionType.class);
	// Those entries, OptionType.SINGLE_PLAYER to HELP; toggle and isEnabled both take them from here.
	private static final java.util.Set<OptionType> SUB_OPTIONS = java.util.EnumSet.range(OptionType.SINGLE_PLAYER, OptionType.HELP);

	/** The difficulty the integrated server plays at. */
	public Difficulty difficulty = Difficulty.NORMAL;

	private Map soundLevels = new EnumMap(SoundCategory.class);

	/** Names of the chosen resource packs, in the order they apply. */
	public String[] names = new String[0];

	/** The chosen resource packs as a list, kept the same as names when the options are saved. */
	public List<String> resourcePacks = new ArrayList<String>();
	/** The same list: the pack names the plugin scan looks for among the packs found. */
	public transient List<String> requiredFileNames = this.resourcePacks;

	// Key bindings of play. Negative codes are mouse buttons: -100 the left one, -99 the right one.
	public KeyBinding forwardBinding = new KeyBinding(null, Keyboard.KEY_W, MessageTable.stringTable[125]);
	public KeyBinding backBinding = new KeyBinding(null, Keyboard.KEY_S, MessageTable.stringTable[125]);
	public KeyBinding leftBinding = new KeyBinding(null, Keyboard.KEY_A, MessageTable.stringTable[125]);
	public KeyBinding rightBinding = new KeyBinding(null, Keyboard.KEY_D, MessageTable.stringTable[125]);
	public KeyBinding jumpBinding = new KeyBinding(null, Keyboard.KEY_SPACE, MessageTable.stringTable[125]);
	public KeyBinding sneakBinding = new KeyBinding(null, Keyboard.KEY_LSHIFT, MessageTable.stringTable[125]);
	public KeyBinding sprintBinding = new KeyBinding(null, Keyboard.KEY_LCONTROL, MessageTable.stringTable[125]);
	public KeyBinding attackBinding = new KeyBinding(null, -100, MessageTable.stringTable[125]);
	public KeyBinding useBinding = new KeyBinding(null, -99, MessageTable.stringTable[125]);
	public KeyBinding playerListKey = new KeyBinding(null, Keyboard.KEY_TAB, MessageTable.stringTable[125]);
	public KeyBinding zoomKey = new KeyBinding(null, Keyboard.KEY_C, MessageTable.stringTable[125]);
	public KeyBinding showSearch = new KeyBinding(null, Keyboard.KEY_T, MessageTable.stringTable[125]);
	/** The inventory key; the achievements screen (MapScreen) closes on it. */
	public KeyBinding inventoryKey = new KeyBinding(null, Keyboard.KEY_E, MessageTable.stringTable[125]);

	// The same bindings under the names other readers use; not saved twice.
	public transient KeyBinding forwardKey = forwardBinding, hat = forwardBinding;
	public transient KeyBinding backKey = backBinding, shirt = backBinding;
	public transient KeyBinding leftKey = leftBinding, pants = leftBinding;
	public transient KeyBinding rightKey = rightBinding, shoes = rightBinding;
	// The movement module (ThreadDispatcher) reads jump as sneakKey, sneak (which it toggles) as
	// sprintKey, and sprint (which it toggles) as toggleKey.
	public transient KeyBinding cape = jumpBinding, sneakKey = jumpBinding;
	public transient KeyBinding glove = sneakBinding, sprintKey = sneakBinding;
	public transient KeyBinding toggleKey = sprintBinding;
	public transient KeyBinding tabKey = playerListKey;

	/** The bindings the controls list shows, the same array as keyBindings. */
	public transient KeyBinding[] keys;

	/** The binding being edited, which then only takes the two mouse buttons (RegistryEntry2.setNumericId). */
	public transient RegistryEntry2 lockedEntry;

	public boolean showFps;
	public boolean showDebugInfo;
	public boolean showProfilerChart;
	public boolean profilerEnabled;
	public boolean showFrameGraph;
	public boolean showModifiers;
	public boolean heldItemTooltips = true;
	public boolean viewBobbing = true;
	public boolean hudEnabled = true;
	public boolean handRendering = true;
	public boolean hideHand;
	public boolean showHud = true;
	public boolean overlayEnabled = true;
	public boolean showLabel;
	public boolean grayscale;
	public boolean framebufferEnabled = true;
	public boolean checkUpdates = true;
	public boolean pausedMouse;
	public float fovValue = 70.0F;
	public float mouseScale = 0.5F;
	/** 0 is off; any other level smooths the light. */
	public int smoothLighting = 1;
	public int swingMode;
	public float chatWidth = 1.0F;
	public float focusedHeight = 1.0F;
	public float unfocusedHeight = 0.5F;
	public float opacity = 1.0F;
	// The chat settings' colours, links, the prompt before a link opens, and scale; nothing reads them yet.
	public boolean chatColours = true;
	public boolean chatLinks = true;
	public boolean chatLinksPrompt = true;
	public float chatScale = 1.0F;
	/** The language screen's switch (OptionType.option); nothing reads it yet. */
	public boolean forceUnicodeFont;
	// The map's own copies of its options whose first fields the game reads for another thing (the
	// camera's smoothing, the entities' shadows, the controls' switches, the particles); nothing reads them yet.
	public boolean mapSmoothCamera;
	public boolean mapShadows;
	public int mapLevelAB = 1;
	public int mapLevelCD = 3;
	public int mapParticleLevel = 1;
	public String language = CommonStrings.literals[556];
	public String lastServer = "";

	// State of the running game, not saved.
	public transient boolean zooming;
	public transient boolean savedFlag;
	public transient boolean ignoreEvents;
	public transient boolean inputPaused;
	public transient int pauseTicks;
	/** Set while the options can't be changed (as while a world is being joined). */
	public transient boolean locked;
	public transient GameClient client;

	// Video settings; VideoOptionsScreen puts them back to these values.
	public boolean fullscreen;
	public boolean fogEnabled;
	public boolean shaderEnabled;
	public boolean vsyncEnabled;
	public int fovDegrees = 4;
	public int fogDensity = 1;
	public boolean cloudsMode = true;
	public int lodBias = 2;
	public boolean smoothFonts = true;
	public float fogStart = 70.0F;
	public float mipmapLevels;
	public int anisotropy;
	/** Whether the map's dynamic textures clear their edge pixels (DynamicTexture); nothing turns it on. */
	public boolean clampEdges;
	/** The options the map's dynamic textures read their texture settings from: the newest options, like instance. */
	public static GameOptions textureSettings;
	public int gammaLevel;
	public boolean clearWater = true;
	public int mouseSensitivity = 1;
	public float brightness = 0.8F;
	public int mipmapBias;
	public int lodQuality;
	public boolean debugEnabled;
	public boolean shadowsEnabled;
	public String displayFullscreen;
	public String cachedGlVersion;
	public boolean logEnabled;
	public boolean particleSetting;
	public int detailLevel = 2;
	public boolean occlusion = true;
	public float cloudHeight = 1.0F;
	public int tileSize;
	public int dynamicLights;
	public float skyQuality;
	public int weatherLevel;
	public int heightLimit;
	public int waterQuality;
	public int textureQuality;
	public int fogLevel = 3;
	public boolean lowResources;
	public boolean antialiasing;
	public boolean shadowsOn;
	public boolean animated = true;
	public boolean swaying = true;
	public boolean clouds = true;
	public boolean sky = true;
	public int vignette;
	public int chunkUpdates = 1;
	public int chunkLoading;
	public boolean dynamicChunkUpdates;
	public int timeMode;
	public boolean betterSnow;
	public boolean showCapes = true;
	public boolean naturalTextures;
	public String fullscreenMode = StringPool.strings[238];
	public boolean randomMobs = true;
	public boolean smoothBiomes = true;
	public boolean customFonts = true;
	public boolean customColors = true;
	public boolean customSky = true;
	public boolean sunMoon = true;
	public boolean stars = true;
	public int connectedTextures = 2;
	public boolean fastMath;
	public int animatedWater;
	public int animatedLava;
	public boolean animatedFire = true;
	public boolean animatedPortal = true;
	public boolean animatedRedstone = true;
	public boolean animatedExplosion = true;
	public boolean animatedFlame = true;
	public boolean animatedSmoke = true;
	public boolean voidParticles = true;
	public boolean waterParticles = true;
	public boolean rainSplash = true;
	public boolean portalParticles = true;
	public boolean potionParticles = true;
	public boolean fireworkParticles = true;
	public boolean drippingWaterLava = true;
	public boolean animatedTerrain = true;
	public boolean animatedTextures = true;

	/**
	 * Whether the binding's key is held now; codes below 0 are mouse buttons, -100 being button 0.
	 */
	public static boolean isKeyDown(KeyBinding binding) {
		int code = binding.id;
		return code < 0 ? Mouse.isButtonDown(code + 100) : Keyboard.isKeyDown(code);
	}

	public GameOptions() {
		smoothCamera = false;
		// multithreaded is still false here, it is only computed further down
		debug = multithreaded;
		shadows = multithreaded;
		pauseOnBlur = false;
		optionC = true;
		optionD = true;
		particleLevel = 1;
		maxFramerate = 1000;
		renderDistance = 2;
		thirdPersonView = 0;
		chatVisibility = 1;
		ambientOcclusion = Boolean.TRUE;
		entityShadows = Boolean.TRUE;
		guiScale = 1;
		hideGui = false;
		keyBinding1 = new KeyBinding(MessageTable.stringTable[124], 44, MessageTable.stringTable[125]);
		keyBinding2 = new KeyBinding(MessageTable.stringTable[126], 45, MessageTable.stringTable[125]);
		keyBinding3 = new KeyBinding(MessageTable.stringTable[127], 50, MessageTable.stringTable[125]);
		new KeyBinding(MessageTable.stringTable[128], 0, MessageTable.stringTable[125]);
		keyBinding4 = new KeyBinding(MessageTable.stringTable[129], 48, MessageTable.stringTable[125]);
		keyBinding5 = new KeyBinding(MessageTable.stringTable[130], 0, MessageTable.stringTable[125]);
		display = null;
		hudVisible = true;
		showTooltips = true;
		invertMouse = true;
		// Like debug and shadows, optionB and music always start false, because multithreaded is
		// still unset here.
		optionB = multithreaded;
		optionA = true;
		autoSave = true;
		music = multithreaded;
		graphicsLevel = 0;
		aggressive = false;
		vsync = false;
		autoJump = true;
		fancyGraphics = false;
		processorCount = Runtime.getRuntime().availableProcessors();
		multithreaded = processorCount > 0;
		instance = this;
		textureSettings = this;
		display = GameClient.getInstance();
		client = display;
		// getKeyBindingName and setKeyBinding index into this order, so index 0 is keyBinding3 and
		// index 2 is keyBinding1. Reordering this array changes which binding each index edits.
		keyBindings = new KeyBinding[]{keyBinding3, keyBinding4, keyBinding1, keyBinding2, keyBinding5};
		keys = keyBindings;
	}

	public void saveOptions() {
		File path;
		// The folder is created first, because FileWriter fails if the parent directory is
		// missing.
		if (!(path = new File(display.gameDir, MessageTable.stringTable[161])).exists()) {
			path.mkdirs();
		}
		optionsFile = new File(path, MessageTable.stringTable[162]);

		try {
			PrintWriter writer;
			(writer = new PrintWriter(new FileWriter(optionsFile))).println(MessageTable.stringTable[132] + CommonStrings.literals[209] + renderDistance);
			writer.println(MessageTable.stringTable[133] + CommonStrings.literals[209] + smoothCamera);
			writer.println(MessageTable.stringTable[134] + CommonStrings.literals[209] + hudVisible);
			writer.println(MessageTable.stringTable[135] + CommonStrings.literals[209] + showTooltips);
			writer.println(MessageTable.stringTable[136] + CommonStrings.literals[209] + invertMouse);
			writer.println(MessageTable.stringTable[137] + CommonStrings.literals[209] + optionB);
			writer.println(MessageTable.stringTable[138] + CommonStrings.literals[209] + optionA);
			writer.println(MessageTable.stringTable[139] + CommonStrings.literals[209] + autoSave);
			writer.println(MessageTable.stringTable[140] + CommonStrings.literals[209] + debug);
			writer.println(MessageTable.stringTable[141] + CommonStrings.literals[209] + shadows);
			writer.println(ConstantKeys.stringTable[927] + CommonStrings.literals[209] + music);
			writer.println(MessageTable.stringTable[142] + CommonStrings.literals[209] + graphicsLevel);
			writer.println(MessageTable.stringTable[143] + CommonStrings.literals[209] + aggressive);
			writer.println(MessageTable.stringTable[144] + CommonStrings.literals[209] + pauseOnBlur);
			writer.println(MessageTable.stringTable[145] + CommonStrings.literals[209] + vsync);
			writer.println(MessageTable.stringTable[146] + CommonStrings.literals[209] + optionC);
			writer.println(MessageTable.stringTable[147] + CommonStrings.literals[209] + optionD);
			writer.println(MessageTable.stringTable[148] + CommonStrings.literals[209] + particleLevel);
			writer.println(MessageTable.stringTable[149] + CommonStrings.literals[209] + maxFramerate);
			writer.println(MessageTable.stringTable[150] + CommonStrings.literals[209] + guiScale);
			writer.println(MessageTable.stringTable[151] + CommonStrings.literals[209] + autoJump);
			writer.println(MessageTable.stringTable[152] + CommonStrings.literals[209] + hideGui);
			writer.println(MessageTable.stringTable[153] + CommonStrings.literals[209] + fancyGraphics);
			writer.println(MessageTable.stringTable[154] + CommonStrings.literals[209] + chatVisibility);
			writer.println(MessageTable.stringTable[155] + CommonStrings.literals[209] + thirdPersonView);
			writer.println(MessageTable.stringTable[156] + CommonStrings.literals[209] + keyName(keyBinding1.id));
			writer.println(MessageTable.stringTable[157] + CommonStrings.literals[209] + keyName(keyBinding2.id));
			writer.println(MessageTable.stringTable[158] + CommonStrings.literals[209] + keyName(keyBinding3.id));
			writer.println(MessageTable.stringTable[159] + CommonStrings.literals[209] + keyName(keyBinding4.id));
			writer.println(MessageTable.stringTable[160] + CommonStrings.literals[209] + keyName(keyBinding5.id));
			saveFields(writer);
			if (extraOptions != null) {
				extraOptions.save(writer);
			}

			writer.close();
		} catch (Exception e) {
			// A write failure is only logged, so callers never see an exception.
			Config2.logError(ChatFormat.RED + MessageTable.stringTable[191] + e.getLocalizedMessage());
		}
	}

	public void toggle(OptionType option) {
		switch (option) {
			case HUD_VISIBLE:
				hudVisible = !hudVisible;
				break;
			case SMOOTH_CAMERA:
				smoothCamera = !smoothCamera;
				break;
			case SHOW_TOOLTIPS:
				showTooltips = !showTooltips;
				break;
			case INVERT_MOUSE:
				invertMouse = !invertMouse;
				break;
			case PAUSE_ON_BLUR:
				pauseOnBlur = !pauseOnBlur;
				break;
			case VSYNC:
				vsync = !vsync;
				break;
			case AUTO_JUMP:
				autoJump = !autoJump;
				break;
			case AUTO_SAVE:
				autoSave = !autoSave;
				break;
			case DEBUG:
				debug = !debug;
				break;
			case SHADOWS:
				shadows = !shadows;
				break;
			case MUSIC:
				music = !music;
				break;
			case AGGRESSIVE:
				aggressive = !aggressive;
				break;
			case INFO_TOGGLE:
				snooperEnabled = !snooperEnabled;
				break;
			case OPTION_AB:
				// cycles through the four combinations of optionA and optionB
				if (optionA && optionB) {
					optionA = false;
					optionB = false;
					break;
				}
				if (optionA) {
					optionA = false;
					optionB = true;
					break;
				}
				if (optionB) {
					optionA = true;
					optionB = true;
					break;
				}
				optionA = true;
				optionB = false;
				break;
			case OPTION_CD:
				// cycles through the four combinations of optionC and optionD
				if (optionC && optionD) {
					optionC = false;
					optionD = false;
					break;
				}
				if (optionC) {
					optionC = false;
					optionD = true;
					break;
				}
				if (optionD) {
					optionD = true;
					optionC = true;
					break;
				}
				optionC = true;
				optionD = false;
				break;
			case CHAT_VISIBILITY:
			case CYCLE:
				// Goes 0, 1, 2, 3, then 0. Anything at or above 3 wraps to 0, and a negative value
				// counts up toward 0.
				chatVisibility = chatVisibility >= 3 ? 0 : chatVisibility + 1;
				break;
			case THIRD_PERSON_VIEW:
				// Goes -1, 0, 1, then -1. Any value above 0 wraps to -1.
				thirdPersonView = thirdPersonView > 0 ? -1 : thirdPersonView + 1;
				break;
			case GRAPHICS_LEVEL:
				graphicsLevel++;
				if (graphicsLevel > 2) {
					graphicsLevel = 0;
				}
				break;
			case PARTICLE_LEVEL:
			case PARTICLES:
				particleLevel++;
				if (particleLevel > 2) {
					particleLevel = 0;
				}
				break;
			case DIFFICULTY:
				// The options menu's difficulty button (its locked label reads the difficulty keys).
				difficulty = Difficulty.fromId(difficulty.id + 1);
				break;
			default:
				if (option.field != null) {
					stepField(option, 1);
					break;
				}
				if (SUB_OPTIONS.contains(option)) {
					if (!subOptionsOff.remove(option)) {
						subOptionsOff.add(option);
					}
					break;
				}
				StringBuilder builder = new StringBuilder().append(FallbackStrings.stringTable[878]);
				// Options without a case here throw before optionsChanged is set.
				throw new IllegalArgumentException(builder.append(option.key).toString());
		}
		// Reached only after a successful toggle. Toggling only marks the options dirty and does
		// not save.
		optionsChanged = true;
	}

	public float getValue(OptionType option) {
		return getFloatValue(option);
	}

	/** Sets the option's own value (a slider's, within its range, as SliderButton2 hands it on). */
	public void setValue(OptionType option, float value) {
		try {
			Field field = GameOptions.class.getField(option.field);

			if (field.getType() == boolean.class) {
				field.setBoolean(this, value >= 0.5F);
			} else if (field.getType() == int.class) {
				field.setInt(this, Math.round(value));
			} else {
				field.setFloat(this, value);
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(option.key, e);
		}
	}

	/** The option's field's value (GameOptions has each field named by OptionType.field). */
	private Object fieldValue(OptionType option) {
		try {
			return GameOptions.class.getField(option.field).get(this);
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(option.key, e);
		}
	}

	/** Flips a switch, or moves a level that many steps on, from the last round to the first (or back). */
	private void stepField(OptionType option, int step) {
		if (option.isBoolean) {
			setValue(option, isEnabled(option) ? 0.0F : 1.0F);
		} else {
			int first = (int) option.minValue;
			int levels = (int) option.maxValue - first + 1;
			setValue(option, first + Math.floorMod(((Integer) fieldValue(option)).intValue() - first + step, levels));
		}
	}

	/** Steps the option to its next value, or for a negative step (a right click) to its previous one. */
	public void setOptionValue(OptionType option, int step) {
		if (step < 0 && option.field != null) {
			stepField(option, step);
			optionsChanged = true;
			return;
		}
		toggle(option);
	}

	/**
	 * The animation screen's buttons for all on and all off (OptionsScreen9): switches on or off,
	 * levels to their first or last step.
	 */
	public void setAllAnimations(boolean on) {
		for (OptionType option : OptionType.ANIMATIONS) {
			setValue(option, on == option.isBoolean ? option.maxValue : option.minValue);
		}
		optionsChanged = true;
	}

	public void applyOptionChange(OptionType option) {
		toggle(option);
	}

	public String getTranslatedValue(OptionType option) {
		return getDisplayString(option);
	}

	public float getFloatValue(OptionType option) {
		if (option.field != null) {
			Object value = fieldValue(option);
			return value instanceof Boolean ? (((Boolean) value).booleanValue() ? 1.0F : 0.0F) : ((Number) value).floatValue();
		}
		// Only these, and the options on a field above, carry a number; every other option reads as 0.
		return option == OptionType.RENDER_DISTANCE ? (float)this.renderDistance : (option == OptionType.MAX_FPS ? (float)this.maxFramerate : 0.0F);
	}

	/** The same as loadOptions, under the name the map's context calls. */
	public void load() {
		this.loadOptions();
	}

	public void loadOptions() {
		optionsFile = new File(new File(display.gameDir, MessageTable.stringTable[161]), MessageTable.stringTable[162]);

		try {
			if (optionsFile.exists()) {
				try (BufferedReader reader = new BufferedReader(new FileReader(optionsFile))) {

				String string;
				while ((string = reader.readLine()) != null) {
					String[] parts;
					// A line with no separator has no parts[1] and throws, as does a non-numeric
					// integer field. The outer catch then stops loading at that line: earlier
					// lines stay applied, and the save below is skipped.
					if ((parts = string.split(CommonStrings.literals[209]))[0].equals(MessageTable.stringTable[132])) {
						renderDistance = Integer.parseInt(parts[1]);
					} else if (parts[0].equals(MessageTable.stringTable[133])) {
						smoothCamera = Boolean.parseBoolean(parts[1]);
					} else if (parts[0].equals(MessageTable.stringTable[134])) {
						hudVisible = Boolean.parseBoolean(parts[1]);
					} else if (parts[0].equals(MessageTable.stringTable[135])) {
						showTooltips = Boolean.parseBoolean(parts[1]);
					} else if (parts[0].equals(MessageTable.stringTable[136])) {
						invertMouse = Boolean.parseBoolean(parts[1]);
					} else if (parts[0].equals(MessageTable.stringTable[137])) {
						optionB = Boolean.parseBoolean(parts[1]);
					} else if (parts[0].equals(MessageTable.stringTable[138])) {
						optionA = Boolean.parseBoolean(parts[1]);
					} else if (parts[0].equals(MessageTable.stringTable[139])) {
						autoSave = Boolean.parseBoolean(parts[1]);
					} else if (parts[0].equals(MessageTable.stringTable[140])) {
						debug = Boolean.parseBoolean(parts[1]);
					} else if (parts[0].equals(MessageTable.stringTable[141])) {
						shadows = Boolean.parseBoolean(parts[1]);
					} else if (parts[0].equals(ConstantKeys.stringTable[927])) {
						music = Boolean.parseBoolean(parts[1]);
					} else if (parts[0].equals(MessageTable.stringTable[142])) {
						graphicsLevel = Integer.parseInt(parts[1]);
					} else if (parts[0].equals(MessageTable.stringTable[143])) {
						aggressive = Boolean.parseBoolean(parts[1]);
					} else if (parts[0].equals(MessageTable.stringTable[144])) {
						pauseOnBlur = Boolean.parseBoolean(parts[1]);
					} else if (parts[0].equals(MessageTable.stringTable[145])) {
						vsync = Boolean.parseBoolean(parts[1]);
					} else if (parts[0].equals(MessageTable.stringTable[146])) {
						optionC = Boolean.parseBoolean(parts[1]);
					} else if (parts[0].equals(MessageTable.stringTable[147])) {
						optionD = Boolean.parseBoolean(parts[1]);
					} else if (parts[0].equals(MessageTable.stringTable[148])) {
						particleLevel = Integer.parseInt(parts[1]);
					} else if (parts[0].equals(MessageTable.stringTable[149])) {
						maxFramerate = Integer.parseInt(parts[1]);
					} else if (parts[0].equals(MessageTable.stringTable[150])) {
						guiScale = Integer.parseInt(parts[1]);
					} else if (parts[0].equals(MessageTable.stringTable[151])) {
						autoJump = Boolean.parseBoolean(parts[1]);
					} else if (parts[0].equals(MessageTable.stringTable[152])) {
						hideGui = Boolean.parseBoolean(parts[1]);
					} else if (parts[0].equals(MessageTable.stringTable[153])) {
						fancyGraphics = Boolean.parseBoolean(parts[1]);
					} else if (parts[0].equals(MessageTable.stringTable[154])) {
						chatVisibility = Integer.parseInt(parts[1]);
					} else if (parts[0].equals(MessageTable.stringTable[155])) {
						thirdPersonView = Integer.parseInt(parts[1]);
					} else if (parts[0].equals(MessageTable.stringTable[156])) {
						// Keyboard.getKeyIndex maps an unknown name to the LWJGL "none" key
						// instead of throwing.
						keyBinding1.setNumericId(Keyboard.getKeyIndex(parts[1]));
					} else if (parts[0].equals(MessageTable.stringTable[157])) {
						keyBinding2.setNumericId(Keyboard.getKeyIndex(parts[1]));
					} else if (parts[0].equals(MessageTable.stringTable[158])) {
						keyBinding3.setNumericId(Keyboard.getKeyIndex(parts[1]));
					} else if (parts[0].equals(MessageTable.stringTable[159])) {
						keyBinding4.setNumericId(Keyboard.getKeyIndex(parts[1]));
					} else if (parts[0].equals(MessageTable.stringTable[160])) {
						keyBinding5.setNumericId(Keyboard.getKeyIndex(parts[1]));
					} else {
						loadField(parts);
					}

					KeyBinding.rebuildIdMap();
				}

				if (extraOptions != null) {
					// This runs after every built-in line has been read, so extraOptions reads the
					// same file independently.
					extraOptions.load(optionsFile);
				}
				}
			}

			// Runs even when no file existed, so the first launch writes out the defaults.
			saveOptions();
		} catch (Exception e) {
			Config2.logError(ChatFormat.RED + String.valueOf(e));
		}

	}

	/**
	 * Writes the options kept in fields of their own (video, keys, display), one line each: the
	 * field's name, the separator loadOptions splits on, and the value.
	 */
	private void saveFields(PrintWriter writer) throws IllegalAccessException {
		names = resourcePacks.toArray(new String[0]);

		for (Field field : savedFields()) {
			Object value = field.get(this);

			// Bindings go by their code, since the name of a mouse button does not read back.
			if (value instanceof KeyBinding) {
				value = Integer.valueOf(((KeyBinding) value).id);
			} else if (value instanceof List) {
				value = String.join(",", (List<String>) value);
			} else if (value instanceof java.util.Set) {
				value = ((java.util.Set) value).stream().map(String::valueOf).collect(java.util.stream.Collectors.joining(","));
			}
			writer.println(field.getName() + CommonStrings.literals[209] + (value == null ? "" : value));
		}
	}

	/** Reads back a line saveFields wrote; lines of no such field are skipped. */
	private void loadField(String[] parts) throws IllegalAccessException {
		// A value that holds the separator itself (a server address) was split with the line.
		String value = parts.length > 1 ? String.join(CommonStrings.literals[209], Arrays.copyOfRange(parts, 1, parts.length)) : "";

		for (Field field : savedFields()) {
			if (!field.getName().equals(parts[0])) {
				continue;
			}
			Class type = field.getType();

			if (type == boolean.class) {
				field.setBoolean(this, Boolean.parseBoolean(value));
			} else if (type == int.class) {
				field.setInt(this, Integer.parseInt(value));
			} else if (type == float.class) {
				field.setFloat(this, Float.parseFloat(value));
			} else if (type == String.class) {
				field.set(this, value);
			} else if (type == List.class) {
				resourcePacks.clear();
				if (!value.isEmpty()) {
					resourcePacks.addAll(Arrays.asList(value.split(",")));
				}
				names = resourcePacks.toArray(new String[0]);
			} else if (type == java.util.Set.class) {
				subOptionsOff.clear();
				if (!value.isEmpty()) {
					for (String name : value.split(",")) {
						subOptionsOff.add(OptionType.valueOf(name));
					}
				}
			} else if (type == Difficulty.class) {
				difficulty = Difficulty.valueOf(value);
			} else {
				((KeyBinding) field.get(this)).setNumericId(Integer.parseInt(value));
			}
			return;
		}
	}

	/** The options saveOptions writes under keys of their own; saveFields leaves them out, so each option has one key. */
	private static final List<String> KEYED_FIELDS = Arrays.asList("renderDistance", "smoothCamera", "hudVisible", "showTooltips",
			"invertMouse", "optionB", "optionA", "autoSave", "debug", "shadows", "music", "graphicsLevel", "aggressive", "pauseOnBlur",
			"vsync", "optionC", "optionD", "particleLevel", "maxFramerate", "guiScale", "autoJump", "hideGui", "fancyGraphics",
			"chatVisibility", "thirdPersonView", "keyBinding1", "keyBinding2", "keyBinding3", "keyBinding4", "keyBinding5");

	/**
	 * The public, non-transient fields of the kinds saveFields writes, but for those the file's own
	 * keyed lines hold.
	 */
	private static List<Field> savedFields() {
		List<Field> fields = new ArrayList<Field>();

		for (Field field : GameOptions.class.getDeclaredFields()) {
			int mod = field.getModifiers();
			Class type = field.getType();

			if (Modifier.isPublic(mod) && !Modifier.isStatic(mod) && !Modifier.isTransient(mod) && !KEYED_FIELDS.contains(field.getName())
					&& (type == boolean.class || type == int.class || type == float.class || type == String.class || type == KeyBinding.class || type == List.class || type == java.util.Set.class || type == Difficulty.class)) {
				fields.add(field);
			}
		}
		return fields;
	}

	/** Saves after a slider changed a value. */
	public void update() {
		optionsChanged = true;
		saveOptions();
	}

	/** Whether the option holds a value the options screen can step or set. */
	public boolean canChange(OptionType option) {
		return !locked && (option.isBoolean || option.isEnum || option.isFloat);
	}

	/** Whether the settings draw clouds (the camera's cloud pass asks, CameraController2.renderCloudsCheck). */
	public boolean isFogAllowed() {
		return clouds;
	}

	/** The brightness weight 0..1 the light map blends toward its brightened curve with. */
	public float getFontHeight() {
		return brightness;
	}

	/** Brings the older fields the renderer still reads in line with the video settings. */
	public void updateRenderSettings() {
		vsync = vsyncEnabled;
		optionsChanged = true;
	}

	/** The volume set for the group, 1 when none was set. */
	public float getCategoryVolume(SoundCategory category) {
		return soundLevels.containsKey(category) ? ((Float) soundLevels.get(category)).floatValue() : 1.0F;
	}

	/** Stores the volume and hands it to the sound handler, which applies it to playing sounds. */
	public void setCategoryVolume(SoundCategory category, float level) {
		soundLevels.put(category, Float.valueOf(level));
		GameClient client = GameClient.getInstance();

		if (client != null && client.soundHandler != null) {
			client.soundHandler.setCategoryVolume(category, level);
		}
	}

	public String getKeyBindingName(int index) {
		return keyName(keyBindings[index].id);
	}

	// negative key codes stand for mouse buttons
	public static String keyName(int keyCode) {
		// The offset maps -101 to button 0 and -100 to button 1.
		return keyCode < 0 ? UpdateInfo.translate(FallbackStrings.stringTable[396], Integer.valueOf(keyCode + 101)) : Keyboard.getKeyName(keyCode);
	}

	/** Binds the key to the binding (the controls list's reset passes its default) and saves. */
	public void setSetting(KeyBinding binding, int keyCode) {
		binding.setNumericId(keyCode);
		KeyBinding.rebuildIdMap();
		saveOptions();
	}

	/** Binds the key to the binding the controls list has selected and saves. */
	public void setKeyBinding(RegistryEntry2 binding, int keyCode) {
		binding.setNumericId(keyCode);
		saveOptions();
	}

	public void setKeyBinding(int keyBindingIndex, int keyCode) {
		keyBindings[keyBindingIndex].setNumericId(keyCode);
		// A key change is saved at once, unlike toggle, which only sets optionsChanged.
		saveOptions();
	}

	public String getDisplayString(OptionType option) {
		StringBuilder builder = new StringBuilder();
		String string = builder.append(UpdateInfo.translate(option.key)).append(LocalizedStrings.stringTable[98]).toString();
		if (option.isFloat) {
			float value = this.getFloatValue(option);
			if (option == OptionType.RENDER_DISTANCE) {
				return string + (int)value;
			}
			if (option == OptionType.MAX_FPS) {
				// -1 is the unlimited marker set by setFloatValue.
				if (value < 0.0F) {
					return string + UpdateInfo.translate(MessageTable.stringTable[192]);
				}
				return string + (int)value;
			}
			if (value == 0.0F) {
				return string + UpdateInfo.translate(CommonStrings.literals[17]);
			}
			// A number over a range wider than 0 to 1 shows as itself, a share as a percentage.
			if (option.maxValue > 1.0F) {
				return string + (int)value;
			}
			value *= 100.0F;
			return string + (int)value + LocalizedStrings.stringTable[124];
		}
		if (option.isBoolean) {
			// isEnabled throws for options missing from its switch, so every option flagged
			// isBoolean needs a case there.
			if (this.isEnabled(option)) {
				return string + UpdateInfo.translate(FallbackStrings.stringTable[429]);
			}
			return string + UpdateInfo.translate(CommonStrings.literals[17]);
		}
		if (option.isEnum) {
			String string3;
			switch (option) {
				case OPTION_AB:
					string3 = this.optionA && this.optionB ? UpdateInfo.translate(MessageTable.stringTable[193]) : (this.optionB ? UpdateInfo.translate(MessageTable.stringTable[194]) : (this.optionA ? UpdateInfo.translate(MessageTable.stringTable[195]) : UpdateInfo.translate(CommonStrings.literals[17])));
					break;
				case OPTION_CD:
					string3 = this.optionC && this.optionD ? UpdateInfo.translate(MessageTable.stringTable[196]) : (this.optionC ? UpdateInfo.translate(MessageTable.stringTable[197]) : (this.optionD ? UpdateInfo.translate(MessageTable.stringTable[198]) : UpdateInfo.translate(CommonStrings.literals[17])));
					break;
				case CHAT_VISIBILITY:
				case CYCLE:
					string3 = this.chatVisibility == 0 ? UpdateInfo.translate(MessageTable.stringTable[199]) : (this.chatVisibility == 1 ? UpdateInfo.translate(MessageTable.stringTable[200]) : (this.chatVisibility == 2 ? UpdateInfo.translate(MessageTable.stringTable[201]) : (this.chatVisibility == 3 ? UpdateInfo.translate(MessageTable.stringTable[202]) : LocalizedStrings.stringTable[844])));
					break;
				case THIRD_PERSON_VIEW:
					string3 = this.thirdPersonView == -1 ? UpdateInfo.translate(MessageTable.stringTable[203]) : (this.thirdPersonView == 0 ? UpdateInfo.translate(MessageTable.stringTable[204]) : (this.thirdPersonView == 1 ? UpdateInfo.translate(MessageTable.stringTable[205]) : FallbackStrings.stringTable[249]));
					break;
				case GRAPHICS_LEVEL:
					string3 = this.graphicsLevel == 0 ? UpdateInfo.translate(CommonStrings.literals[17]) : (this.graphicsLevel == 1 ? UpdateInfo.translate(MessageTable.stringTable[206]) : (this.graphicsLevel == 2 ? UpdateInfo.translate(MessageTable.stringTable[207]) : FallbackStrings.stringTable[249]));
					break;
				case PARTICLE_LEVEL:
				case PARTICLES:
					string3 = this.particleLevel == 0 ? UpdateInfo.translate(CommonStrings.literals[17]) : (this.particleLevel == 1 ? UpdateInfo.translate(MessageTable.stringTable[208]) : (this.particleLevel == 2 ? UpdateInfo.translate(MessageTable.stringTable[209]) : FallbackStrings.stringTable[249]));
					break;
				default:
					if (option.field != null) {
						// A level shows its number.
						string3 = String.valueOf(this.fieldValue(option));
						break;
					}
					StringBuilder builder1 = new StringBuilder().append(FallbackStrings.stringTable[878]);
					throw new IllegalArgumentException(builder1.append(option.key).append(MessageTable.stringTable[210]).toString());
			}

			return string + string3;
		}
		if (option == OptionType.DIFFICULTY) {
			return UpdateInfo.translate(FallbackStrings.stringTable[788]) + LocalizedStrings.stringTable[98] + UpdateInfo.translate(difficulty.displayName);
		}
		return string;
	}

	public void setFloatValue(OptionType option, float value) {
		if (option == OptionType.MAX_FPS) {
			// values above 10000 mean unlimited
			if ((value = value * 9951.0F + 50.0F) > 10000.0F) {
				value = -1.0F;
			}

			this.maxFramerate = (int)value;
		}

		// Any other slider (OptionSlider) hands on its share of the track: the value at that share of the range.
		if (option.field != null) {
			this.setValue(option, option.denormalize(value));
		}
	}

	public boolean isEnabled(OptionType option) {
		switch (option) {
			case HUD_VISIBLE:
				return this.hudVisible;
			case SMOOTH_CAMERA:
				return this.smoothCamera;
			case SHOW_TOOLTIPS:
				// The option reads as enabled only when both flags are set; toggling flips
				// showTooltips alone. entityShadows is unboxed here, so it must not be null.
				return this.entityShadows && this.showTooltips;
			case INVERT_MOUSE:
				return this.invertMouse;
			case PAUSE_ON_BLUR:
				return this.pauseOnBlur;
			case VSYNC:
				return this.vsync;
			case AUTO_JUMP:
				return this.autoJump;
			case AUTO_SAVE:
				return this.autoSave;
			case DEBUG:
				return this.debug;
			case SHADOWS:
				return this.shadows;
			case MUSIC:
				return this.music;
			case AGGRESSIVE:
				return this.aggressive;
			case INFO_TOGGLE:
				return this.snooperEnabled;
			default:
				if (option.field != null) {
					return ((Boolean) this.fieldValue(option)).booleanValue();
				}
				if (SUB_OPTIONS.contains(option)) {
					return !this.subOptionsOff.contains(option);
				}
				StringBuilder builder = new StringBuilder().append(FallbackStrings.stringTable[878]);
				throw new IllegalArgumentException(builder.append(option.key).append(FallbackStrings.stringTable[879]).toString());
		}
	}

}
