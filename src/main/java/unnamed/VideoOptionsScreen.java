/*
 * Builds and runs a video options screen. initWidgets lays out one button or slider per entry of
 * the static option table in a two-column grid, then a reset and a done button. onWidgetAdded
 * handles a press: it steps an option, saves and returns to the parent, or opens a confirmation.
 * apply takes the confirmation answer, restores defaults if it is yes, and shows this screen
 * again. The title is set only in initWidgets, so that must run before renderWidgets draws it.
 */
package unnamed;

import java.util.List;

import org.lwjgl.opengl.Display;

public final class VideoOptionsScreen extends GuiScreenHandler implements ArgumentHandler
{
	private String title;
	private TooltipRenderer optionsList;
	private OptionSelection selectedOption;
	/**
	 * Order matters: entry i is placed in column i % 2 and row i / 2.
	 */
	private static OptionType[] optionValues;
	private GuiScreenHandler parentScreen;
	private GameOptions settings;
	
	/**
	 * Button ids below 200 are option ordinals assigned in initWidgets, 200 is done and 210 is
	 * reset; a press on a disabled widget is ignored.
	 */
	@Override
	public final void onWidgetAdded(MenuButton button) {
		if (button.enabled) {
			// The instanceof test leaves out sliders, which also carry ordinal ids below 200.
			if (button.buttonId < 200 && button instanceof OptionButton) {
				OptionButton optionButton;
				this.settings.setOptionValue((optionButton = (OptionButton)button).option, 1);
				// The label is rebuilt from the id, which only works because each option button's
				// id equals its option's ordinal.
				button.displayString = this.settings.getDisplayString(OptionType.valueById(button.buttonId));
			}
			if (button.buttonId == 200) {
				// Saving before switching screens keeps the changes when the player leaves.
				this.game.gameSettings.saveOptions();
				this.game.setScreen(this.parentScreen);
			}
			if (button.buttonId == 210) {
				// Current choices are saved even if the reset is then declined.
				this.game.gameSettings.saveOptions();
				// Ask for confirmation before resetting the video settings
				final ConfirmScreen confirmScreen = new ConfirmScreen(this, UpdateInfo.translate(StringPool.strings[902], new Object[0]), StringTable2.strings[29], 9999);
				this.game.setScreen(confirmScreen);
			}
		}
	}
	
	/**
	 * Only the hover helper is made here; the title and widgets wait for initWidgets.
	 */
	public VideoOptionsScreen(final GuiScreenHandler parent, final GameOptions settings) {
		this.optionsList = new TooltipRenderer(this, new ListItemProvider());
		this.parentScreen = parent;
		this.settings = settings;
	}
	
	@Override
	public final void renderWidgets(final int mouseX, final int mouseY, final float partialTicks) {
		// The background is drawn first, then the white (0xFFFFFF) title at y = 15, then the
		// widgets, and last the hover helper, which is given the mouse position and widget list.
		this.redrawScreen();
		this.drawCenteredString(this.fontRenderer, this.title, this.width / 2, 15, 16777215);
		super.renderWidgets(mouseX, mouseY, partialTicks);
		this.optionsList.onHover(mouseX, mouseY, this.widgets);
	}
	
	@Override
	public final void initWidgets() {
		this.title = UpdateInfo.translate(StringPool.strings[900], new Object[0]);
		// Clearing first keeps repeated calls from adding a second set of widgets.
		this.widgets.clear();
		for (int i = 0; i < VideoOptionsScreen.optionValues.length; ++i) {
			final OptionType option;
			// Example with width 320 and height 240: i = 0 sits at (5, 28), i = 1 at (165, 28), i
			// = 2 at (5, 49).
			final int x = this.width / 2 - 155 + i % 2 * 160;
			final int y = this.height / 6 + 21 * (i / 2) - 12;
			// Float options get a slider fed the normalized current value; all others get a button
			// showing the current value's text.
			if (!(option = VideoOptionsScreen.optionValues[i]).isFloat) {
				final List widgetList = this.widgets;
				widgetList.add(new OptionButton(option.ordinal(), x, y, option, this.settings.getDisplayString(option)));
			}
			else {
				this.widgets.add(new OptionSlider(option.ordinal(), x, y, option, option.normalize(this.settings.getFloatValue(option)), this.settings));
			}
		}
		// Reset sits at height / 6 + 135 and done at height / 6 + 179, 44 pixels lower; with
		// height 240 that is y = 175 and y = 219.
		this.widgets.add(new MenuButton(210, this.width / 2 - 100, this.height / 6 + 168 + 11 - 44, UpdateInfo.translate(StringPool.strings[901], new Object[0])));
		this.widgets.add(new MenuButton(200, this.width / 2 - 100, this.height / 6 + 168 + 11, UpdateInfo.translate(StringTable2.strings[821], new Object[0])));
	}
	
	@Override
	public final void apply(final boolean confirmed, final int confirmationResult) {
		// A declined confirmation skips the reset, but both answers end on this screen.
		if (confirmed) {
			// Reset every video setting to its default value
			final GameOptions fontRenderer;
			(fontRenderer = this.game.gameSettings).guiScale = 8;
			fontRenderer.fullscreen = true;
			fontRenderer.fogEnabled = false;
			fontRenderer.shaderEnabled = false;
			fontRenderer.renderDistance = (int)OptionType.OPTIMIZED.defaultValue;
			fontRenderer.vsyncEnabled = false;
			// Pushes the vsync value to the LWJGL display right away, not just into the stored
			// settings.
			Display.setVSyncEnabled(fontRenderer.vsyncEnabled);
			fontRenderer.fovDegrees = 4;
			fontRenderer.fogDensity = 1;
			fontRenderer.cloudsMode = true;
			fontRenderer.lodBias = 2;
			fontRenderer.smoothFonts = true;
			fontRenderer.fogStart = 70.0f;
			fontRenderer.mipmapLevels = 0.0f;
			fontRenderer.anisotropy = 0;
			fontRenderer.gammaLevel = 0;
			fontRenderer.clearWater = true;
			fontRenderer.mouseSensitivity = 1;
			fontRenderer.brightness = 0.8f;
			fontRenderer.mipmapBias = 0;
			fontRenderer.fancyGraphics = false;
			fontRenderer.lodQuality = 0;
			fontRenderer.debugEnabled = false;
			fontRenderer.shadowsEnabled = false;
			Config2.clearExtensions();
			// Both fields take the value getDisplayKey returns after clearExtensions has run.
			fontRenderer.displayFullscreen = Config2.getDisplayKey();
			fontRenderer.cachedGlVersion = Config2.getDisplayKey();
			fontRenderer.logEnabled = false;
			fontRenderer.particleSetting = false;
			fontRenderer.detailLevel = 2;
			fontRenderer.occlusion = true;
			fontRenderer.entityShadows = Boolean.TRUE;
			fontRenderer.cloudHeight = 1.0f;
			fontRenderer.tileSize = 0;
			fontRenderer.dynamicLights = 0;
			fontRenderer.skyQuality = 0.0f;
			fontRenderer.weatherLevel = 0;
			fontRenderer.heightLimit = 0;
			fontRenderer.waterQuality = 0;
			fontRenderer.textureQuality = 0;
			fontRenderer.fogLevel = 3;
			fontRenderer.maxFramerate = 4000;
			fontRenderer.lowResources = false;
			fontRenderer.antialiasing = false;
			fontRenderer.shadowsOn = false;
			fontRenderer.animated = true;
			fontRenderer.swaying = true;
			fontRenderer.clouds = true;
			fontRenderer.sky = true;
			fontRenderer.vignette = 0;
			fontRenderer.chunkUpdates = 1;
			fontRenderer.chunkLoading = 0;
			fontRenderer.dynamicChunkUpdates = false;
			fontRenderer.timeMode = 0;
			fontRenderer.betterSnow = false;
			fontRenderer.showCapes = true;
			fontRenderer.naturalTextures = false;
			fontRenderer.fullscreenMode = StringPool.strings[238];
			fontRenderer.randomMobs = true;
			fontRenderer.smoothBiomes = true;
			fontRenderer.customFonts = true;
			fontRenderer.customColors = true;
			fontRenderer.customSky = true;
			fontRenderer.sunMoon = true;
			fontRenderer.stars = true;
			fontRenderer.connectedTextures = 2;
			fontRenderer.fastMath = false;
			fontRenderer.animatedWater = 0;
			fontRenderer.animatedLava = 0;
			fontRenderer.animatedFire = true;
			fontRenderer.animatedPortal = true;
			fontRenderer.animatedRedstone = true;
			fontRenderer.animatedExplosion = true;
			fontRenderer.animatedFlame = true;
			fontRenderer.animatedSmoke = true;
			fontRenderer.voidParticles = true;
			fontRenderer.waterParticles = true;
			fontRenderer.rainSplash = true;
			fontRenderer.portalParticles = true;
			fontRenderer.potionParticles = true;
			fontRenderer.fireworkParticles = true;
			fontRenderer.drippingWaterLava = true;
			fontRenderer.animatedTerrain = true;
			fontRenderer.animatedTextures = true;
			// Shader state is reset by picking the default pack, setting antialiasing to 0,
			// uninitializing, then storing the config.
			ShaderSettings.setShaderPack(ShaderSettings.defaultPackName);
			ShaderSettings.antialiasingLevel = 0;
			ShaderSettings.uninit();
			ShaderSettings.storeConfig();
			// These steps run after every field is set, so rendering is rebuilt and the saved file
			// holds the fully reset values.
			fontRenderer.updateRenderSettings();
			fontRenderer.client.worldRenderer.reload();
			fontRenderer.client.refreshResources();
			fontRenderer.saveOptions();
		}
		this.game.setScreen(this);
	}
	
	static {
		// Nine options fill four full rows plus a fifth with one button in the left column.
		final OptionType[] array = new OptionType[9];
		array[0] = OptionType.FOV;
		array[1] = OptionType.RENDER_DISTANCE;
		array[2] = OptionType.GRAPHICS;
		array[3] = OptionType.SMOOTH_LIGHTING;
		array[4] = OptionType.VSYNC;
		array[5] = OptionType.CLOUDS;
		array[6] = OptionType.PARTICLES;
		array[7] = OptionType.BRIGHTNESS;
		array[8] = OptionType.GUI_SCALE;
		VideoOptionsScreen.optionValues = array;
	}
}
