/*
 * Draws a grid of player slots from the current session's player list, with optional backgrounds,
 * highlights, user badges, scoreboard scores and ping icons or numbers, all steered by StyleNode
 * settings built in the constructor. The two listeners registered at construction, renderOverlay
 * and renderEffects, each push a matrix, apply the alignment and call drawEntries at the origin;
 * renderEffects also needs the tab key held. drawEntries rereads the game state, the session
 * registry and the NameProtect module on every call and keeps nothing between frames. The static
 * block resolves the three textures before any instance can draw.
 */
package unnamed;

import java.awt.Color;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.lwjgl.opengl.GL11;

public final class EffectsHud extends Widget2 {
	
	private StyleNode pingAsNumber;
	private StyleNode userIcons;
	private StyleNode userHighlightColor;
	private StyleNode background;
	private StyleNode pingShadow;
	private StyleNode lowPingColor;
	private StyleNode highPingColor;
	private StyleNode highlightUsers;
	private StyleNode veryHighPingColor;
	private StyleNode colorUsers;
	private StyleNode selfNameColor;
	private StyleNode colorSelf;
	private StyleNode pingColoredSlots;
	/**
	 * Compiled once in the constructor; sanitize strips its matches from the player's own name
	 * before that name is drawn in selfNameColor.
	 */
	private Pattern effectPattern;
	private StyleNode textShadow;
	private StyleNode selfHighlightColor;
	private StyleNode userNameColor;
	private StyleNode slotColor;
	private StyleNode highlightSelf;
	private StyleNode backgroundColor;
	private StyleNode showPing;
	/**
	 * Ping icon sheet: drawEntries takes a 10 by 8 cell at u 0 and v 176 plus eight times the tier
	 * index.
	 */
	private static ResourceLocation showIconTexture;
	// The two layers of the overlay user badge, each tinted with one of the badge's colours.
	private static ResourceLocation badgeBase;
	private static ResourceLocation badgeOverlay;
	private StyleNode pingTextColor;
	private StyleNode slotBackground;
	private StyleNode coloredPing;
	private StyleNode mediumPingColor;
	
	public final void renderEffects(ValueHolder event) {
		// Reads as isEnabled() or (hidden and not in EditorScreen), because && binds tighter than
		// ||.
		if (this.isEnabled() || this.hidden && !(this.game.currentScreen instanceof EditorScreen)) {
			ConfigEntry4 objective = this.game.world.scoreboard.slots[0];
			// Push and pop keep the setAlignment transform from leaking into later rendering.
			GL11.glPushMatrix();
			this.setAlignment(event.value);
			// Draws only while the tab key is held and there is something to list: a remote
			// server, a session with more than one player, or an objective in scoreboard slot 0.
			if (this.game.settings.tabKey.pressed
					&& (this.game.localServer == null || this.game.player.session.players.size() > 1 || objective != null))
			{
				this.drawEntries(0, 0);
			}
			GL11.glPopMatrix();
		}
	}
	
	public final void drawEntries(int x, int y) {
		SessionRegistry statusdisplay = Launcher.getInstance().sessionRegistry;
		GL11.glEnable(3042);
		FontRenderer fontrenderer = this.game.fontRenderer;
		ConfigEntry4 objective = this.game.world.scoreboard.slots[0];
		// Closed by endSection at the end of the method; there is no early return, so the two stay
		// paired.
		this.game.profiler.startSection(SharedStrings.stringTable[221]);
		PacketHandler2 sa = this.game.player.session;
		List entries = sa.players;
		int maxPlayers;
		// The grid is sized by the session's maxPlayers, not by the number of entries, so unused
		// slots still get a cell.
		int rows = maxPlayers = sa.maxPlayers;
		int columns = 1;
		// spread the slots over more columns until no column has more than 20 rows
		for (; rows > 20; rows = (maxPlayers + columns - 1) / columns) {
			columns++;
		}
		int columnWidth;
		// 300 pixels split over the columns, capped at 150: one column gives 150, three give 100.
		if ((columnWidth = 300 / columns) > 150) {
			columnWidth = 150;
		}
		byte top = (byte) y;
		if ((Boolean) this.background.content) {
			Draw.fill(x, top, (float) x + (columnWidth * columns + 1), top + rows * 9 + 1.0F, this.backgroundColor.getColor());
		}
		// The reported size is the same box the background covers, so the widget bounds stay the
		// same when the background is off.
		this.setSize(x + columnWidth * columns + 1.01F, top + rows * 9 + 1);
		for (int iter = 0; iter < maxPlayers; iter++) {
			// Slots fill across before down: with 3 columns of width 100, iter 4 lands at x + 101
			// and top + 10.
			int iterXpos = x + iter % columns * columnWidth + 1;
			int iterYpos = top + iter / columns * 9 + 1;
			int iterStartColor = this.slotColor.getColor();
			
			if (iter < entries.size())
			{
				ResourceKey scph = (ResourceKey) entries.get(iter);
				// Tier colour from the ping value: for example, 200 takes mediumPingColor. Values
				// below -1 share the low colour, and 1000 or more fall back to slotColor.
				iterStartColor = ((scph.sortIndex < -1) ? this.lowPingColor.getColor() : (scph.sortIndex < 150) ? this.lowPingColor.getColor() : (scph.sortIndex < 300) ? this.mediumPingColor.getColor() : (scph.sortIndex < 600) ? this.highPingColor.getColor() : (scph.sortIndex < 1000) ? this.veryHighPingColor.getColor() : this.slotColor.getColor());
			}
			
			// RGB comes from the tier colour, but alpha is the lower of the two, so a
			// ping-coloured slot is never more opaque than slotColor.
			int alpha = Math.min(this.slotColor.getColor() >>> 24, iterStartColor >>> 24);
			int red = iterStartColor >> 16 & 0xFF;
			int green = iterStartColor >> 8 & 0xFF;
			int blue = iterStartColor & 0xFF;
			// This fills only the empty slots. Occupied slots are filled further down once the
			// name is known, so a highlight can replace the colour.
			if (((Boolean) this.slotBackground.content) && (iter >= entries.size())) {
				Draw.fill(iterXpos, iterYpos, iterXpos + columnWidth - 1, iterYpos + 8, ((Boolean) this.pingColoredSlots.content) ? new Color(red, green, blue, alpha).getRGB() : this.slotColor.getColor());
			}
			
			GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
			GL11.glEnable(3008);
			if (iter < entries.size())
			{
				ResourceKey scph = (ResourceKey) entries.get(iter);
				// Every later test (highlight, badge, registry lookup, self check) runs on this
				// display string, not on scph.name.
				String display_name = DecoratedText.decorateWith(this.game.world.scoreboard.getAlias(scph.name), scph.name);
				NameProtect nameProtect = Launcher.getInstance().moduleManager.nameProtect;
				if ((nameProtect.enabled) && (nameProtect.applyToTab.getBoolean())) {
					// The login name is used as a regex pattern. The custom name is passed through
					// quoteReplacement so that $ and \ in it stay literal. When the custom name
					// equals the login name, a fixed table string is substituted instead.
					if (!((String) nameProtect.customName.content).equals(GameClient.get().login.name)) {
						display_name = display_name.replaceAll(GameClient.get().login.name, Matcher.quoteReplacement((String) nameProtect.customName.content));
					} else {
						display_name = display_name.replaceAll(GameClient.get().login.name, FallbackStrings.stringTable[284]);
					}
				}
				if ((Boolean) this.slotBackground.content) {
					// A name containing the login name or the custom name counts as self: with
					// highlightSelf on it gets selfHighlightColor. Otherwise, registry users get
					// userHighlightColor when highlightUsers is on, and everyone else gets the
					// slot or ping colour.
					if (!display_name.contains(this.game.login.name)
							&& !display_name.contains((String) Launcher.getInstance().moduleManager.nameProtect.customName.content)
							|| !(Boolean) this.highlightSelf.content) {
						if (statusdisplay.containsSession(display_name, true) && (Boolean) this.highlightUsers.content) {
							Draw.fill(iterXpos, iterYpos, iterXpos + columnWidth - 1, iterYpos + 8, this.userHighlightColor.getColor());
						} else {
							Draw.fill(iterXpos, iterYpos, iterXpos + columnWidth - 1, iterYpos + 8, ((Boolean) this.pingColoredSlots.content) ? new Color(red, green, blue, alpha).getRGB() : this.slotColor.getColor());
						}
					} else {
						Draw.fill(iterXpos, iterYpos, iterXpos + columnWidth - 1, iterYpos + 8, this.selfHighlightColor.getColor());
					}
				}
				
				// values[0] tints the badge base and values[1] tints its overlay; a name the
				// registry does not know yields 0 for both.
				int fontBC = statusdisplay.getByName(display_name) == null ? 0 : statusdisplay.getByName(display_name).values[0];
				int fontFC = statusdisplay.getByName(display_name) == null ? 0 : statusdisplay.getByName(display_name).values[1];
				
				float fontBC_r = (fontBC >> 16 & 0xFF) / 255.0F;
				float fontBC_g = (fontBC >> 8 & 0xFF) / 255.0F;
				float fontBC_b = (fontBC & 0xFF) / 255.0F;
				float fontFC_r = (fontFC >> 16 & 0xFF) / 255.0F;
				float fontFC_g = (fontFC >> 8 & 0xFF) / 255.0F;
				float fontFC_b = (fontFC & 0xFF) / 255.0F;
				
				// Shifts the name right past the badge. It is 0 when icons are off or the name has
				// no session; otherwise it is 16.7 or 15.7, depending on whether the name contains
				// a table string.
				float xOffset = ((Boolean) this.userIcons.content) && (statusdisplay.containsSession(display_name, true)) ? 1 : 0;
				if (xOffset != 0.0F) {
					xOffset = display_name.contains(LocalizedStrings.stringTable[123]) ? 16.7F : 15.7F;
				}
				if (xOffset != 0.0F) {
					// The shadow pass goes first, one pixel right and down at a quarter of each
					// colour, so the main badge is drawn over it.
					if (this.textShadow.getBoolean()) {
						GL11.glColor4f(fontBC_r / 4.0F, fontBC_g / 4.0F, fontBC_b / 4.0F, 1.0F);
						Draw.drawTexture(badgeBase, iterXpos + 2.0F, iterYpos + 1.2F, 13.0F, 7.0F);
						GL11.glColor4f(fontFC_r / 4.0F, fontFC_g / 4.0F, fontFC_b / 4.0F, 1.0F);
						Draw.drawTexture(badgeOverlay, iterXpos + 2.0F, iterYpos + 1.2F, 13.0F, 7.0F);
					}
					GL11.glColor4f(fontBC_r, fontBC_g, fontBC_b, 1.0F);
					Draw.drawTexture(badgeBase, iterXpos + 1.0F, iterYpos + 0.2F, 13.0F, 7.0F);
					GL11.glColor4f(fontFC_r, fontFC_g, fontFC_b, 1.0F);
					Draw.drawTexture(badgeOverlay, iterXpos + 1.0F, iterYpos + 0.2F, 13.0F, 7.0F);
				}
				
				// This is the same self test as the background, gated here by colorSelf. Self
				// names are sanitized and drawn in selfNameColor, registry users are formatted and
				// drawn in userNameColor, and all others use the fixed colour.
				if (!display_name.contains(this.game.login.name)
						&& !display_name.contains((String) Launcher.getInstance().moduleManager.nameProtect.customName.content)
						|| !(Boolean) this.colorSelf.content)
				{
					if (statusdisplay.containsSession(display_name, true) && (Boolean) this.colorUsers.content) {
						fontrenderer.drawString(ChatFormat.format(display_name), xOffset + iterXpos, iterYpos, this.userNameColor.getColor(), (Boolean) this.textShadow.content);
					} else {
						fontrenderer.drawString(display_name, xOffset + iterXpos, iterYpos, 16777215, (Boolean) this.textShadow.content);
					}
				} else {
					fontrenderer.drawString(this.sanitize(display_name), xOffset + iterXpos, iterYpos, this.selfNameColor.getColor(), (Boolean) this.textShadow.content);
				}
				if (objective != null) {
					// Example: with column width 100 at x 1 and a name 40 wide, nameEnd is 46 and
					// durationStart is 84. The gap of 38 is over 5, so the score is drawn ending
					// at 84. nameEnd does not include the badge shift in xOffset.
					int nameEnd = iterXpos + fontrenderer.getStringWidth(display_name) + 5;
					int durationStart = iterXpos + columnWidth - 12 - 5;
					if (durationStart - nameEnd > 5) {
						ObservableInt score = objective.parent.bindAlias(scph.name, objective);
						String cs_score = new StringBuilder().append(ChatFormat.RED).append(LocalizedStrings.stringTable[29]).append(score.value).toString();
						fontrenderer.drawString(cs_score, (float) (durationStart - fontrenderer.getStringWidth(cs_score)), (float) iterYpos, 16777215);
					}
				}
				
				GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
				int itX;
				int itY;
				// itY picks the icon row and itX the number colour. A value of 1000 or more takes
				// row 4 and -1, which has all bits set.
				if (scph.sortIndex < -1) {
					itY = 5;
					itX = this.lowPingColor.getColor();
				} else if (scph.sortIndex < 150) {
					itY = 0;
					itX = this.lowPingColor.getColor();
				} else if (scph.sortIndex < 300) {
					itY = 1;
					itX = this.mediumPingColor.getColor();
				} else if (scph.sortIndex < 600) {
					itY = 2;
					itX = this.highPingColor.getColor();
				} else if (scph.sortIndex < 1000) {
					itY = 3;
					itX = this.veryHighPingColor.getColor();
				} else {
					itY = 4;
					itX = -1;
				}
				
				// With coloredPing off, every tier uses pingTextColor; that setting's condition
				// offers it only in that state.
				if (!(Boolean) this.coloredPing.content) {
					itX = this.pingTextColor.getColor();
				}
				// Ping values of -1 and 0 draw nothing, while values below -1 still draw, using
				// icon row 5 and the low colour.
				if ((scph.sortIndex != -1) && (scph.sortIndex != 0) && ((Boolean) this.showPing.content)) {
					this.game.textureManager.bindTexture(showIconTexture);
					if (!(Boolean) this.pingAsNumber.content) {
						Gui.drawTexturedRect(iterXpos + columnWidth - 12, iterYpos, 0.0F, 176 + (itY << 3), 10, 8);
					} else {
						// The number is right-aligned to the column's right edge; the icon instead
						// sits 12 pixels left of that edge.
						String bt_cs = scph.sortIndex + LocalizedStrings.stringTable[29];
						fontrenderer.drawString(bt_cs, (float) iterXpos + columnWidth - fontrenderer.getStringWidth(bt_cs), iterYpos, itX, (Boolean) this.pingShadow.content);
					}
				}
			}
		}
		this.game.profiler.endSection();
		// Ends the blending switched on at the start of drawEntries.
		GL11.glDisable(3042);
	}
	
	private String sanitize(String s) {
		if (s == null) {
			return null;
		}
		// Null passes through unchanged; otherwise every match of effectPattern is replaced.
		return this.effectPattern.matcher(s).replaceAll(ApiStrings.stringTable[249]);
	}
	
	/**
	 * Needs only isEnabled(): no tab key, player count or hidden check, unlike renderEffects.
	 */
	public final void renderOverlay(ScreenOverlayEvent event) {
		if (this.isEnabled()) {
			GL11.glPushMatrix();
			this.setAlignment(event.value);
			this.drawEntries(0, 0);
			GL11.glPopMatrix();
		}
	}
	
	static {
		showIconTexture = new ResourceLocation(ResourceStrings.stringTable[861]);
		// Both badge layers share the same prefix and suffix and differ only by the 0 or 1 between
		// them.
		badgeBase = new ResourceLocation(StringConstants2.stringTable[828] + 0 + StringTable2.strings[333]);
		badgeOverlay = new ResourceLocation(StringConstants2.stringTable[828] + 1 + StringTable2.strings[333]);
	}

	public EffectsHud() {
		super(LangKeys.stringTable[98]);
		this.effectPattern = Pattern.compile(FallbackStrings.stringTable[277]);
		// Default alignment with a 12 pixel vertical offset; the widget starts disabled.
		this.setAlignment(Node3.DEFAULT);
		this.setPosition(0.0F, 12.0F);
		this.enabled = false;
		// Created but not stored. Its value is a string rather than a flag or colour, and one such
		// node precedes each group of settings.
		new StyleNode(this, LocalizedStrings.stringTable[408]).setValue(CommonStrings.stringTable[871], true);
		this.background = new StyleNode(this, CommonStrings.stringTable[67]).setValue(Boolean.TRUE, true);
		this.slotBackground = new StyleNode(this, LangKeys.stringTable[99]).setValue(Boolean.TRUE, true);
		// The settings here and slotColor are chained to slotBackground; drawEntries reads
		// highlightSelf, highlightUsers and pingColoredSlots only inside slotBackground checks.
		this.highlightSelf = new StyleNode(this, LangKeys.stringTable[100]).setValue(Boolean.FALSE, true).setChild(this.slotBackground);
		this.highlightUsers = new StyleNode(this, LangKeys.stringTable[101]).setValue(Boolean.FALSE, true).setChild(this.slotBackground);
		this.pingColoredSlots = new StyleNode(this, LangKeys.stringTable[102]).setValue(Boolean.FALSE, true).setChild(this.slotBackground);
		// Colour settings get the full int range, so any ARGB value fits, including negative ones
		// with the top alpha bit set.
		this.slotColor = new StyleNode(this, LangKeys.stringTable[103]).setValue(553648127, true).setKeyAndValue(Integer.MIN_VALUE, Integer.MAX_VALUE).setChild(this.slotBackground);
		StyleNode selfHighlight = new StyleNode(this, LangKeys.stringTable[104]).setValue(1084882944, true).setKeyAndValue(Integer.MIN_VALUE, Integer.MAX_VALUE);
		selfHighlight.size = EntrySize.NORMAL;
		this.selfHighlightColor = selfHighlight.setChild(this.highlightSelf);
		StyleNode userHighlight = new StyleNode(this, LangKeys.stringTable[105]).setValue(1088045651, true).setKeyAndValue(Integer.MIN_VALUE, Integer.MAX_VALUE);
		userHighlight.size = EntrySize.NORMAL;
		this.userHighlightColor = userHighlight.setChild(this.highlightUsers);
		this.backgroundColor = new StyleNode(this, CommonStrings.stringTable[81]).setValue(Integer.MIN_VALUE, true).setKeyAndValue(Integer.MIN_VALUE, Integer.MAX_VALUE).setChild(this.background);
		new StyleNode(this, LocalizedStrings.stringTable[408]).setValue(MiscStrings.stringTable[690], true);
		this.textShadow = new StyleNode(this, LangKeys.stringTable[106]).setValue(Boolean.TRUE, true);
		this.userIcons = new StyleNode(this, CommonStrings.stringTable[872]).setValue(Boolean.TRUE, true);
		this.colorSelf = new StyleNode(this, SharedStrings.stringTable[954]).setValue(Boolean.FALSE, true);
		this.colorUsers = new StyleNode(this, LangKeys.stringTable[107]).setValue(Boolean.FALSE, true);
		StyleNode selfName = new StyleNode(this, LangKeys.stringTable[108]).setValue(-3399134, true).setKeyAndValue(Integer.MIN_VALUE, Integer.MAX_VALUE);
		selfName.size = EntrySize.NORMAL;
		this.selfNameColor = selfName.setChild(this.colorSelf);
		StyleNode userName = new StyleNode(this, LangKeys.stringTable[109]).setValue(-301706, true).setKeyAndValue(Integer.MIN_VALUE, Integer.MAX_VALUE);
		userName.size = EntrySize.NORMAL;
		this.userNameColor = userName.setChild(this.colorUsers);
		new StyleNode(this, LocalizedStrings.stringTable[408]).setValue(LangKeys.stringTable[110], true);
		this.showPing = new StyleNode(this, LangKeys.stringTable[111]).setValue(Boolean.TRUE, true);
		// Nesting follows drawEntries: pingAsNumber sits under showPing, and the number shadow,
		// coloured-ping and text-colour settings sit under pingAsNumber, since itX is used only
		// when drawing the number.
		this.pingAsNumber = new StyleNode(this, LangKeys.stringTable[112]).setValue(Boolean.FALSE, true).setChild(this.showPing);
		StyleNode numberShadow = new StyleNode(this, LangKeys.stringTable[113]).setValue(Boolean.TRUE, true);
		numberShadow.size = EntrySize.NORMAL;
		this.pingShadow = numberShadow.setChild(this.pingAsNumber);
		StyleNode colored = new StyleNode(this, LangKeys.stringTable[114]).setValue(Boolean.TRUE, true);
		colored.size = EntrySize.NORMAL;
		this.coloredPing = colored.setChild(this.pingAsNumber);
		StyleNode pingText = new StyleNode(this, LangKeys.stringTable[115]).setValue(-171, true).setKeyAndValue(Integer.MIN_VALUE, Integer.MAX_VALUE);
		pingText.size = EntrySize.COMPACT;
		// only offered while the ping colours are turned off
		BooleanSupplier supplier = () -> {
			if (!this.coloredPing.getBoolean()) {
				return true;
			}
			return false;
		};
		pingText.condition = supplier;
		this.pingTextColor = pingText.setChild(this.pingAsNumber);
		// The tier colours are chained under coloredPing, but pingColoredSlots also reads them for
		// slot fills, whatever coloredPing is set to.
		StyleNode lowPing = new StyleNode(this, LangKeys.stringTable[116]).setValue(-11141291, true).setKeyAndValue(Integer.MIN_VALUE, Integer.MAX_VALUE);
		lowPing.size = EntrySize.COMPACT;
		this.lowPingColor = lowPing.setChild(this.coloredPing);
		StyleNode mediumPing = new StyleNode(this, LangKeys.stringTable[117]).setValue(-171, true).setKeyAndValue(Integer.MIN_VALUE, Integer.MAX_VALUE);
		mediumPing.size = EntrySize.COMPACT;
		this.mediumPingColor = mediumPing.setChild(this.coloredPing);
		StyleNode highPing = new StyleNode(this, LangKeys.stringTable[118]).setValue(-43691, true).setKeyAndValue(Integer.MIN_VALUE, Integer.MAX_VALUE);
		highPing.size = EntrySize.COMPACT;
		this.highPingColor = highPing.setChild(this.coloredPing);
		StyleNode veryHighPing = new StyleNode(this, LangKeys.stringTable[119]).setValue(-5636096, true).setKeyAndValue(Integer.MIN_VALUE, Integer.MAX_VALUE);
		veryHighPing.size = EntrySize.COMPACT;
		this.veryHighPingColor = veryHighPing.setChild(this.coloredPing);
		// The pages key is a fixed table string.
		this.pages = LangKeys.stringTable[120];
		// The overlay handler draws while the HUD editor or an overlay menu is open. The effects
		// handler draws on the HUD and also requires the tab-key conditions.
		this.addListener(ScreenOverlayEvent.class, this::renderOverlay);
		this.addListener(ValueHolder.class, this::renderEffects);
	}
}
