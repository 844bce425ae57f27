/*
 * Renders an animated menu background: a six-face textured cube is drawn many times into a 256x256
 * corner of the window, blurred in place by repeated copy-and-smear passes, then stretched over
 * the whole screen with a swinging logo, footer text and an optional notice box on top.
 * initWidgets lays out the buttons and computes the notice box bounds under the shared lock, and
 * onWidgetAdded routes each button id to another screen or action. Confirm screens opened from
 * here report back through apply with action id 12 or 13. onTick advances the tick count and phase
 * that drive the panorama rotation and logo swing.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URI;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

import org.apache.commons.io.Charsets;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GLContext;
import org.lwjgl.util.glu.Project;

/**
 * Through ArgumentHandler, apply receives the answers of the confirm screens this class opens,
 * keyed by the action id passed to them.
 */
public final class PingHandler extends GuiScreenHandler implements ArgumentHandler {

	private static Logger logger;
	private static ResourceLocation[] faceTextures;
	private static ResourceLocation splashTextLocation;
	private static ResourceLocation unusedIcon;
	private static String defaultTitle;
	private static Random random;
	/**
	 * Guards pingMessage and the box bounds while initWidgets computes them and handleMousePress
	 * hit-tests them; created in the constructor before either can run.
	 */
	private Object lock;
	private ChunkSnapshot snapsh;
	/**
	 * Advanced by 2π/100 each tick, so the logo swing repeats every 100 ticks.
	 */
	private double phase;
	private MessageHolder messageHolder;
	private ResourceLocation logoTexture;
	private ResourceLocation logoIcon;
	private String splashText;
	private String titleText;
	private String pingMessage;
	private PixelImage pixelImage;
	private ResourceLocation pixelLocation;
	private String targetUrl;
	/**
	 * Counted up once per onTick; adding partialTick to it gives the smooth panorama rotation
	 * between ticks.
	 */
	private int ticks;
	/**
	 * The four box bounds are computed in initWidgets from the wider of the two notice strings and
	 * shared by the draw code and the mouse hit-test.
	 */
	private int boxLeft;
	private int boxTop;
	private int boxRight;
	private int boxBottom;
	private ItemSlotWidget itemSlot;
	private MenuButton toggleButton;
	private float spinAngle;
	private float unusedFloat;
	/**
	 * Pixel width of titleText, used to centre the title line in renderWidgets.
	 */
	private int labelWidth;
	private int messageWidth;
	private HoverButton hoverButton;

	@Override
	public final void renderWidgets(final int screenX, final int screenY, final float partialTick) {
		GL11.glDisable(GL11.GL_ALPHA_TEST);
		RenderTarget.unbindFramebuffer();
		// the panorama cube is first drawn into a 256x256 area and blurred from there
		GL11.glViewport(0, 0, 256, 256);
		final Tessellator tessellator = Tessellator.instance;
		GL11.glMatrixMode(GL11.GL_PROJECTION);
		GL11.glPushMatrix();
		GL11.glLoadIdentity();
		// Aspect ratio 1 matches the square 256x256 viewport the cube is drawn into.
		Project.gluPerspective(120.0f, 1.0f, 0.05f, 10.0f);
		GL11.glMatrixMode(GL11.GL_MODELVIEW);
		GL11.glPushMatrix();
		GL11.glLoadIdentity();
		GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
		GL11.glRotatef(180.0f, 1.0f, 0.0f, 0.0f);
		GL11.glRotatef(90.0f, 0.0f, 0.0f, 1.0f);
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glDisable(GL11.GL_ALPHA_TEST);
		GL11.glDisable(GL11.GL_CULL_FACE);
		GL11.glDepthMask(false);
		GLCompat.blendFuncSeparate(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
		// Draws the cube 64 times with tiny sub-pixel offsets and fading alpha so the layers blend
		// into a soft image; for example, index 9 gives xOffset 1/8 - 0.5 = -0.375, which is
		// translated by only -0.375/64.
		for (int textureIndex = 0; textureIndex < 64; ++textureIndex) {
			GL11.glPushMatrix();
			final float xOffset = textureIndex % 8 / 8.0f - 0.5f;
			final float yOffset = textureIndex / 8 / 8.0f - 0.5f;
			GL11.glTranslatef(xOffset / 64.0f, yOffset / 64.0f, 0.0f);
			// Tilts the view around X by 20 degrees plus up to 25 degrees either way, varying
			// slowly with the tick count.
			GL11.glRotatef(MathHelper.fastSinRaw((this.ticks + partialTick) / 400.0f) * 25.0f + 20.0f, 1.0f, 0.0f, 0.0f);
			// The two constants multiply to about 0.1, so the cube turns about 0.1 degrees around
			// Y per tick.
			GL11.glRotatef(-(this.ticks + partialTick) * 0.055882353f * 1.7894737f, 0.0f, 1.0f, 0.0f);
			// Face 0 is unrotated, faces 1 to 3 turn 90, 180 and -90 degrees around Y, and faces 4
			// and 5 turn ±90 degrees around X; each quad sits at z = 1, so together they enclose
			// the camera.
			for (int faceIndex = 0; faceIndex < 6; ++faceIndex) {
				GL11.glPushMatrix();
				if (faceIndex == 1) {
					GL11.glRotatef(90.0f, 0.0f, 1.0f, 0.0f);
				}
				if (faceIndex == 2) {
					GL11.glRotatef(180.0f, 0.0f, 1.0f, 0.0f);
				}
				if (faceIndex == 3) {
					GL11.glRotatef(-90.0f, 0.0f, 1.0f, 0.0f);
				}
				if (faceIndex == 4) {
					GL11.glRotatef(90.0f, 1.0f, 0.0f, 0.0f);
				}
				if (faceIndex == 5) {
					GL11.glRotatef(-90.0f, 1.0f, 0.0f, 0.0f);
				}
				final AnimationHandler spriteRenderer = this.game.handler;
				// faceTextures holds one entry per faceIndex, so the static array must keep six
				// elements in this order.
				spriteRenderer.bindTexture(PingHandler.faceTextures[faceIndex]);
				tessellator.begin(7);
				// Integer division makes each layer fainter: index 0 gives 255, index 1 gives 127,
				// index 63 gives 3.
				final int max = 255 / (textureIndex + 1);
				tessellator.setColorAlpha(16777215, max);
				tessellator.addVertexWithUV(-1.0, -1.0, 1.0, 0.0, 0.0);
				tessellator.addVertexWithUV(1.0, -1.0, 1.0, 1.0, 0.0);
				tessellator.addVertexWithUV(1.0, 1.0, 1.0, 1.0, 1.0);
				tessellator.addVertexWithUV(-1.0, 1.0, 1.0, 0.0, 1.0);
				tessellator.draw();
				GL11.glPopMatrix();
			}
			GL11.glPopMatrix();
			// After the first layer, alpha writes are masked off so later layers change only
			// colour.
			GL11.glColorMask(true, true, true, false);
		}
		tessellator.setTranslation(0.0, 0.0, 0.0);
		GL11.glColorMask(true, true, true, true);
		GL11.glMatrixMode(GL11.GL_PROJECTION);
		GL11.glPopMatrix();
		GL11.glMatrixMode(GL11.GL_MODELVIEW);
		GL11.glPopMatrix();
		GL11.glDepthMask(true);
		GL11.glEnable(GL11.GL_CULL_FACE);
		GL11.glEnable(GL11.GL_DEPTH_TEST);
		// Each call copies the current 256x256 area into pixelImage and redraws it smeared
		// sideways; seven calls widen the blur.
		this.drawBlurPass();
		this.drawBlurPass();
		this.drawBlurPass();
		this.drawBlurPass();
		this.drawBlurPass();
		this.drawBlurPass();
		this.drawBlurPass();
		this.game.gameRules.bindFramebuffer(true);
		// Returns to the full window size so the blurred square can be stretched over the screen.
		GL11.glViewport(0, 0, this.game.width, this.game.height);
		final Tessellator tessellator2 = Tessellator.instance;
		tessellator2.begin(7);
		// Scales by the larger screen side to keep the aspect ratio; for a 480x270 screen,
		// scaleFactor is 0.25, textureOffset 270*0.25/256 ≈ 0.264 and scaledHeight 120/256 ≈
		// 0.469, so only the centre of the 256x256 area is sampled.
		final float scaleFactor = (this.width > this.height) ? (120.0f / this.width) : (120.0f / this.height);
		final float textureOffset = this.height * scaleFactor / 256.0f;
		final float scaledHeight = this.width * scaleFactor / 256.0f;
		tessellator2.setColorRGBAF(1.0f, 1.0f, 1.0f, 1.0f);
		final int canvasWidth = this.width;
		final int canvasHeight = this.height;
		// Screen x varies the v coordinate and screen y varies u, so the sampled square is turned
		// a quarter turn on screen; this is why the width-derived span feeds v and the
		// height-derived span feeds u.
		tessellator2.addVertexWithUV(0.0, canvasHeight, this.zLevel, 0.5f - textureOffset, scaledHeight + 0.5f);
		tessellator2.addVertexWithUV(canvasWidth, canvasHeight, this.zLevel, 0.5f - textureOffset, 0.5f - scaledHeight);
		tessellator2.addVertexWithUV(canvasWidth, 0.0, this.zLevel, textureOffset + 0.5f, 0.5f - scaledHeight);
		tessellator2.addVertexWithUV(0.0, 0.0, this.zLevel, textureOffset + 0.5f, scaledHeight + 0.5f);
		tessellator2.draw();
		GL11.glEnable(GL11.GL_ALPHA_TEST);
		final Tessellator tessellatorCopy6 = Tessellator.instance;
		drawGradientRect(0.0f, 0.0f, this.width, this.height, -2130706433, 16777215);
		drawGradientRect(0.0f, 0.0f, this.width, this.height, 0, Integer.MIN_VALUE);
		GL11.glPushMatrix();
		// Moves to the logo's top-left corner, then rotates by spinAngle around the point 40,40
		// inside the logo instead of around its corner.
		GL11.glTranslatef(this.width / 2 - 40, this.height / 4 - 40, 0.0f);
		GL11.glTranslatef(40.0f, 40.0f, 40.0f);
		GL11.glRotatef(this.spinAngle, 0.0f, 0.0f, 1.0f);
		GL11.glTranslatef(-40.0f, -40.0f, -40.0f);
		Draw.drawTexture(this.logoTexture, 40.0f, 0.0f, 0.0f);
		GL11.glPopMatrix();
		// The icon is drawn without rotation, 2 pixels lower than the swinging logo.
		Draw.drawTexture(this.logoIcon, 40.0f, this.width / 2 - 40, this.height / 4 - 38);
		tessellatorCopy6.setColor(-1);
		GL11.glPushMatrix();
		GL11.glTranslatef(this.width / 2 + 90, 70.0f, 0.0f);
		GL11.glRotatef(-20.0f, 0.0f, 0.0f, 1.0f);
		final float animPhase = GameClient.getSystemTimeMillis() % 1000L / 1000.0f;
		final float sinValue = MathHelper.fastSinRaw(animPhase * 3.998391f * 0.78571427f * 2.0f);
		final float animScale = 1.8f - MathHelper.absFloat(sinValue * 0.09589041f * 1.0428572f);
		final float textScale = animScale * 100.0f / (this.fontRenderer.getStringWidth(this.splashText) + 32);
		GL11.glScalef(textScale, textScale, textScale);
		GL11.glPopMatrix();
		// Left footer, built from the launcher version and build joined by fixed table strings,
		// drawn 10 pixels above the bottom edge.
		final String footerInfo = ConstantStringTable.stringTable[723] + Launcher.getInstance().version + StringTable2.strings[145]
				+ Launcher.getInstance().build + StringTable2.strings[23];
		drawString(this.fontRenderer, footerInfo, 2, this.height - 10, -1);
		final String footerVersion = ConstantStringTable.stringTable[724];
		// Right-aligned by subtracting the string width plus a 2-pixel margin from the screen
		// width.
		drawString(this.fontRenderer, footerVersion, this.width - this.fontRenderer.getStringWidth(footerVersion) - 2, this.height - 10, -1);
		// The notice box and title appear only when pingMessage is non-null and non-empty; the
		// backing rectangle extends 2 pixels beyond the computed bounds on three sides.
		if (this.pingMessage != null && this.pingMessage.length() > 0) {
			drawRect(this.boxLeft - 2, this.boxTop - 2, this.boxRight + 2, this.boxBottom - 1, 1428160512);
			drawString(this.fontRenderer, this.pingMessage, this.boxLeft, this.boxTop, -1);
			// Centres the title horizontally and places it 12 pixels above the first button.
			drawString(this.fontRenderer, this.titleText, (this.width - this.labelWidth) / 2, this.widgets.get(0).yPosition - 12, -1);
		}
		// The superclass draws the widgets last, so the buttons sit on top of the background.
		super.renderWidgets(screenX, screenY, partialTick);
	}

	@Override
	public final void onWidgetAdded(final MenuButton widget) {
		// Each id is tested separately; a widget carries one id, so at most one branch runs.
		if (widget.buttonId == 0) {
			final GameClient game = this.game;
			final GameOptions settings = game.settings;
			final OptionsMenuScreen2 screen = new OptionsMenuScreen2(this, settings);
			game.setActiveScreen(screen);
		}
		if (widget.buttonId == 5) {
			final GameClient game = this.game;
			final GameOptions settings = game.settings;
			final ContainerScreen screen = new ContainerScreen(this, settings, game.saveHandler);
			game.setActiveScreen(screen);
		}
		if (widget.buttonId == 1) {
			final GameClient game = this.game;
			final MultiplayerScreen screen2 = new MultiplayerScreen(this);
			game.setActiveScreen(screen2);
		}
		if (widget.buttonId == 2) {
			final GameClient game2 = this.game;
			final ChatScreen screen3 = new ChatScreen(this);
			game2.setActiveScreen(screen3);
		}
		// Id 14 is not among the buttons initWidgets creates.
		if (widget.buttonId == 14) {
			final ModuleLoader moduleLoader = new ModuleLoader();
			moduleLoader.setModule(this);
		}
		// Clearing running on the game client is the whole action of button 4.
		if (widget.buttonId == 4) {
			final GameClient game3 = this.game;
			game3.running = false;
		}
		if (widget.buttonId == 11) {
			final GameClient game4 = this.game;
			final EntityRecord connectAddr = ColorPalette.defaultTheme;
			game4.connect(StringTable.strings[604], StringTable.strings[604], connectAddr);
		}
		// Opens a confirm screen with action id 12, answered in apply; nothing happens when
		// getSource returns null, the same case in which initWidgets disables this button.
		if (widget.buttonId == 12) {
			final GameClient game5 = this.game;
			final SoundEngine engine = game5.assets;
			final ImageListener descriptor = engine.getSource(StringTable.strings[604]);
			if (descriptor != null) {
				final String label = descriptor.getLabel();
				final ConfirmScreen confirmScreen = MultiplayerScreen.createConfirmScreen(this, label, 12);
				game5.setActiveScreen(confirmScreen);
			}
		}
	}

	@Override
	public final void initWidgets() {
		// Must stay 256x256 to match the viewport and the area drawBlurPass copies.
		this.pixelImage = new PixelImage(256, 256);
		final AnimationHandler spriteRenderer = this.game.handler;
		final String textureName = ConstantStringTable.stringTable[729];
		this.pixelLocation = spriteRenderer.register(textureName, this.pixelImage);
		final Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date());
		// Calendar month values are zero-based, so adding 1 gives 1 to 12; on one of five fixed
		// month and day pairs a special splash text replaces the one picked in the constructor.
		if (calendar.get(2) + 1 == 11 && calendar.get(5) == 9) {
			this.splashText = ErrorStrings.strings[676];
		}
		else if (calendar.get(2) + 1 == 6 && calendar.get(5) == 1) {
			this.splashText = ErrorStrings.strings[677];
		}
		else if (calendar.get(2) + 1 == 12 && calendar.get(5) == 24) {
			this.splashText = ErrorStrings.strings[678];
		}
		else if (calendar.get(2) + 1 == 1 && calendar.get(5) == 1) {
			this.splashText = ErrorStrings.strings[679];
		}
		else if (calendar.get(2) + 1 == 10 && calendar.get(5) == 31) {
			this.splashText = ErrorStrings.strings[680];
		}
		// Buttons start a quarter of the way down plus 48 pixels and are spaced 24 pixels apart.
		final int buttonY = this.height / 4 + 48;
		final GameClient game2 = this.game;
		// In hardcoreMode the first two rows are ids 11 and 12; otherwise they are ids 1 and 2.
		if (game2.hardcoreMode) {
			this.widgets.add(new MenuButton(11, this.width / 2 - 100, buttonY, UpdateInfo.translate(ErrorStrings.strings[681], new Object[0])));
			this.toggleButton = new MenuButton(12, this.width / 2 - 100, buttonY + 24, UpdateInfo.translate(ErrorStrings.strings[682], new Object[0]));
			this.widgets.add(this.toggleButton);
			if (this.game.assets.getSource(StringTable.strings[604]) == null) {
				this.toggleButton.enabled = false;
			}
		}
		else {
			this.widgets.add(new MenuButton(1, this.width / 2 - 100, buttonY, UpdateInfo.translate(StringTable.strings[602], new Object[0])));
			this.widgets.add(new MenuButton(2, this.width / 2 - 100, buttonY + 24, UpdateInfo.translate(StringTable.strings[603], new Object[0])));
		}
		// Two 98-pixel buttons share the third row: the left one ends at width/2 - 2 and the right
		// one starts at width/2 + 2, leaving a 4-pixel gap.
		this.widgets.add(new MenuButton(0, this.width / 2 - 100, buttonY + 48, 98, 20, UpdateInfo.translate(StringTable5.stringTable[419], new Object[0])));
		this.widgets.add(new MenuButton(4, this.width / 2 + 2, buttonY + 48, 98, 20, UpdateInfo.translate(StringTable4.strings[218], new Object[0])));
		this.widgets.add(new SoundButton(5, this.width / 2 - 124, buttonY + 48));
		final Object lockObj = this.lock;
		// Computed under lock so handleMousePress never hit-tests half-updated bounds.
		synchronized (lockObj) {
			this.messageWidth = this.fontRenderer.getStringWidth(this.pingMessage);
			this.labelWidth = this.fontRenderer.getStringWidth(this.titleText);
			final int maxWidth = Math.max(this.messageWidth, this.labelWidth);
			this.boxLeft = (this.width - maxWidth) / 2;
			// The box spans the 24 pixels above the first button; with a height of 240, buttonY is
			// 108, so the box runs from y 84 to 108.
			final int topY = this.widgets.get(0).yPosition;
			this.boxTop = topY - 24;
			this.boxRight = this.boxLeft + maxWidth;
			this.boxBottom = this.boxTop + 24;
		}
	}

	@Override
	public final void apply(final boolean confirmResult, final int actionId) {
		// Confirmed action 12 cleans up the asset engine, then removes the source the button
		// referred to, and returns to this screen.
		if (confirmResult && actionId == 12) {
			final GameClient gameClient = this.game;
			final SoundEngine engine = gameClient.assets;
			engine.cleanup();
			engine.removeSource(StringTable.strings[604]);
			gameClient.setActiveScreen(this);
			return;
		}
		// Action 13 comes from the notice box; this screen is restored whether or not the user
		// confirmed.
		if (actionId == 13) {
			if (confirmResult) {
				// opens the target URL through a class and methods looked up by name
				try {
					final Class<?> clazz = Class.forName(ConstantStringTable.stringTable[734]);
					final Method getMethod = clazz.getMethod(ConstantStringTable.stringTable[735]);
					// The first method is invoked with a null target, so it must be static; its
					// result receives the URI call.
					final Object invocationResult = getMethod.invoke(null);
					final Method fm = clazz.getMethod(ConstantStringTable.stringTable[736], URI.class);
					fm.invoke(invocationResult, new URI(this.targetUrl));
				}
				catch (Throwable t) {
					PingHandler.logger.error(StringPool.strings[719], t);
				}
			}
			this.game.setActiveScreen(this);
		}
	}

	@Override
	public final boolean isModal() {
		return false;
	}

	@Override
	public final void onTick() {
		++this.ticks;
		this.phase += 0.06283185307179587;
		// Maps the sine of phase from -1..1 to 0..180 degrees.
		this.spinAngle = (float)((Math.sin(this.phase) / 2.0 + 0.5) * 180.0);
	}

	private void drawBlurPass() {
		final AnimationHandler spriteRenderer = this.game.handler;
		spriteRenderer.bindTexture(this.pixelLocation);
		GL11.glTexParameteri(3553, 10241, 9729);
		GL11.glTexParameteri(3553, 10240, 9729);
		// Copies the lower-left 256x256 pixels of the current target into the bound texture, which
		// is then drawn back over itself.
		GL11.glCopyTexSubImage2D(3553, 0, 0, 0, 0, 0, 256, 256);
		GL11.glEnable(3042);
		GLCompat.blendFuncSeparate(770, 771, 1, 0);
		// Alpha writes are masked off so the smeared copies change only colour.
		GL11.glColorMask(true, true, true, false);
		final Tessellator tessellator = Tessellator.instance;
		tessellator.begin(7);
		GL11.glDisable(3008);
		// Three full-screen quads with alpha 1, 1/2 and 1/3 are sent in one draw call.
		for (int pass = 0; pass < 3; ++pass) {
			tessellator.setColorRGBAF(1.0f, 1.0f, 1.0f, 1.0f / (pass + 1));
			final int canvasWidth = this.width;
			final int canvasHeight = this.height;
			// Shifts u by -1/256, 0 and +1/256, one texel each way, which smears the image
			// horizontally.
			final float shift = (pass - 1) / 256.0f;
			tessellator.addVertexWithUV(canvasWidth, canvasHeight, this.zLevel, shift + 0.0f, 1.0);
			tessellator.addVertexWithUV(canvasWidth, 0.0, this.zLevel, shift + 1.0f, 1.0);
			tessellator.addVertexWithUV(0.0, 0.0, this.zLevel, shift + 1.0f, 0.0);
			tessellator.addVertexWithUV(0.0, canvasHeight, this.zLevel, shift + 0.0f, 0.0);
		}
		tessellator.draw();
		GL11.glEnable(3008);
		GL11.glColorMask(true, true, true, true);
	}

	/**
	 * Sets defaults, then tries to replace splashText with a random line from the splash resource
	 * and, when the GL checks fail, fills in the notice text and the URL it opens.
	 */
	public PingHandler() {
		this.pingMessage = StringTable2.strings[29];
		this.splashText = ConstantStringTable.stringTable[916];
		this.lock = new Object();
		this.spinAngle = 0.0f;
		this.logoTexture = new ResourceLocation(StringPool.strings[409]);
		this.logoIcon = new ResourceLocation(StringPool.strings[410]);
		this.titleText = PingHandler.defaultTitle;
		BufferedReader reader = null;
		// The loop body always ends at the break, so the read runs exactly once.
		while (true) {
			try {
				final ArrayList<String> list = new ArrayList<String>();
				final GameClient game = GameClient.getInstance();
				final ResourceManager chunkLoader = game.chunkLoader;
				// Reads the splash resource as UTF-8 text line by line.
				reader = new BufferedReader(new InputStreamReader(chunkLoader.getResource(PingHandler.splashTextLocation).getInputStream(), Charsets.UTF_8));
				while (true) {
					final String line;
					if ((line = reader.readLine()) == null) {
						break;
					}
					final String trimmed = line.trim();
					// Trimmed blank lines are skipped, so they can never be picked.
					if (!trimmed.isEmpty()) {
						list.add(trimmed);
					}
				}
				if (!list.isEmpty()) {
					// picks a random line, skipping the one with this hash code
					do {
						this.splashText = list.get(PingHandler.random.nextInt(list.size()));
					} while (this.splashText.hashCode() == 125780783);
				}
			}
			catch (IOException ex) {}
			finally {
				// The reader is closed whether reading succeeded or not; an error while closing is
				// ignored, and after a read error the default splashText stays.
				if (reader != null) {
					try {
						reader.close();
					}
					catch (IOException ex2) {}
				}
			}
			break;
		}
		PingHandler.random.nextFloat();
		// The notice is set only when neither check passes; otherwise targetUrl stays unset and
		// the notice keeps its default text.
		if (!GLContext.getCapabilities().OpenGL20 && !GLCompat.isFramebufferAndShaderSupported()) {
			this.pingMessage = UpdateInfo.translate(StringTable.strings[595], new Object[0]);
			this.titleText = UpdateInfo.translate(StringTable.strings[596], new Object[0]);
			this.targetUrl = StringTable.strings[597];
		}
	}

	@Override
	public final void handleCharTyped(final char typedChar, final int charCode) {
	}

	@Override
	public final void handleMousePress(final int mouseX, final int mouseY, final int mouseButton) {
		super.handleMousePress(mouseX, mouseY, mouseButton);
		final Object obj = this.lock;
		// Clicks in the small region from x 7 to 39 and y 5 to 20 cycle the screen mode.
		if (mouseX >= 7 && mouseX <= 39 && mouseY >= 5 && mouseY <= 20) {
			ScaledWidgetContainer.cycleScreenMode();
		}
		synchronized (obj) {
			// Bounds are inclusive and match the computed box, not the 2-pixel-larger rectangle
			// drawn around it.
			if (this.pingMessage.length() > 0 && mouseX >= this.boxLeft && mouseX <= this.boxRight && mouseY >= this.boxTop && mouseY <= this.boxBottom) {
				// Asks for confirmation with action id 13 before the URL is opened in apply.
				final ConfirmScreen2 screen = new ConfirmScreen2(this, this.targetUrl, 13, true);
				screen.showHint = false;
				this.game.setActiveScreen(screen);
			}
		}
	}

	static {
		PingHandler.logger = LogManager.getLogger();
		PingHandler.splashTextLocation = new ResourceLocation(StringTable.strings[605]);
		new ResourceLocation(StringTable.strings[606]);
		PingHandler.random = new Random();
		// Indexed by faceIndex in renderWidgets, so exactly six entries are needed.
		PingHandler.faceTextures = new ResourceLocation[] {
			new ResourceLocation(StringTable.strings[607]),
			new ResourceLocation(StringTable.strings[608]),
			new ResourceLocation(StringTable.strings[609]),
			new ResourceLocation(StringTable.strings[610]),
			new ResourceLocation(StringTable.strings[611]),
			new ResourceLocation(StringTable.strings[612]) };
		// Joins three table strings with a colour code after the first and a reset code after the
		// second.
		PingHandler.defaultTitle = StringTable.strings[613] + ChatFormat.colorCode + StringTable.strings[614] + ChatFormat.resetCode + StringTable.strings[615];
	}
}
