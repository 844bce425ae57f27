package unnamed;

import java.util.Iterator;

import org.lwjgl.opengl.GL11;

/**
 * The death screen: respawn, or (in hardcore) leave the world; the client opens it when its player dies.
 */
public final class DeathScreen extends GuiScreenHandler implements ArgumentHandler {

	private FlameEnchantment game3;
	private MapScreen mapScreen;
	private Gate renderer7;
	private int ticks;
	private boolean pending;
	private NearestTargetGoal2 worldSettings;

	/**
	 * With b false the player asks to respawn and the death screen stands until the new player
	 * lives (GameClient closes it then); with b true the world is unloaded and the title screen
	 * opens.
	 */
	@Override
	public final void apply(boolean b, int n5) {
		if (!b) {
			game.getPlayerSession().sendPacket(new IndexedValueTag(EnumTable.RESPAWN));
			game.setActiveScreen(new DeathScreen());
		} else {
			game.healthBarSetting.setupWorld();
			game.loadWorld((ServerWorld) null);
			game.setActiveScreen(new TitleScreen());
		}
		
	}

	@Override
	public final void renderWidgets(int n, int n2, float n4) {
		this.drawGradientRect(0.0f, 0.0f, width, height, 1615855616, -1602211792);
		GL11.glPushMatrix();
		// Drawing is doubled from here, so the heading's x of width / 2 / 2 and y of 30 land
		// at screen centre and y 60.
		GL11.glScalef(2.0f, 2.0f, 2.0f);
		final ServerWorld world = game.healthBarSetting;
		final boolean isReady;
		// The readiness result is kept so the extra line after the pop uses the same state.
		final String s = (isReady = world.worldInfo.isHardcore()) ? UpdateInfo.translate(StringTable.strings[537], new Object[0]) : UpdateInfo.translate(StringTable.strings[538], new Object[0]);
		this.drawCenteredString(fontRenderer, s, width / 2 / 2, 30, 16777215);
		GL11.glPopMatrix();
		if (isReady) {
			final String translate = UpdateInfo.translate(StringTable.strings[539], new Object[0]);
			this.drawCenteredString(this.fontRenderer, translate, width / 2, 144, 16777215);
		}
		this.drawCenteredString(this.fontRenderer, UpdateInfo.translate(StringTable.strings[540], new Object[0]) + StringTable2.strings[98] + ChatFormat.YELLOW + game.renderer.getScore(), this.width / 2, 100, 16777215);
		super.renderWidgets(n, n2, n4);
	}

	@Override
	public final void handleCharTyped(char cKey, int key) {}

	@Override
	public final void onTick() {
		super.onTick();
		// ticks is reset only by initWidgets, so the buttons are enabled on the 20th tick after
		// each init.
		++this.ticks;
		if (this.ticks == 20) {
			final Iterator<MenuButton> iterator = widgets.iterator();
			while (iterator.hasNext()) {
				iterator.next().enabled = true;
			}
		}
	}

	@Override
	public final void initWidgets() {
		this.widgets.clear();
		final ServerWorld world = this.game.healthBarSetting;
		if (world.worldInfo.isHardcore()) {
			final GameClient game2 = this.game;
			if (game2.worldLoaded) {
				this.widgets.add(new MenuButton(1, this.width / 2 - 100, this.height / 4 + 96, UpdateInfo.translate(StringTable.strings[532], new Object[0])));
			}
			else {
				this.widgets.add(new MenuButton(1, this.width / 2 - 100, this.height / 4 + 96, UpdateInfo.translate(StringTable.strings[533], new Object[0])));
			}
		} else {
			final GameClient game3 = this.game;
			this.widgets.add(new MenuButton(0, this.width / 2 - 100, this.height / 4 + 72, UpdateInfo.translate(StringTable.strings[534], new Object[0])));
			this.widgets.add(new MenuButton(1, this.width / 2 - 100, this.height / 4 + 96, UpdateInfo.translate(StringTable.strings[535], new Object[0])));
			if (game3.worldSettings == null) {
				this.widgets.get(1).enabled = false;
			}
		}
		// Every button starts disabled, including after a re-init, until onTick enables it.
		this.ticks = 0;
		final Iterator<MenuButton> iterator = widgets.iterator();
		while (iterator.hasNext()) {
			iterator.next().enabled = false;
		}
	}

	@Override
	public final boolean isModal() {
		return false;
	}

	@Override
	public final void onWidgetAdded(final MenuButton button) {
		// Ids match those given in initWidgets: 0 asks to respawn, and 1 asks for confirmation
		// first. The screen stays open while the player is still the dead one: closed now, the
		// game would open it again at once; GameClient closes it once the new player lives.
		switch (button.buttonId) {
			case 0: {
				this.game.getPlayerSession().sendPacket(new IndexedValueTag(EnumTable.RESPAWN));
				break;
			}
			case 1: {
				final ConfirmScreen activeScreen = new ConfirmScreen(this, UpdateInfo.translate(StringTable.strings[536], new Object[0]), StringTable2.strings[29], UpdateInfo.translate(StringTable.strings[535], new Object[0]), UpdateInfo.translate(StringTable.strings[534], new Object[0]), 0);
				this.game.setActiveScreen(activeScreen);
				final int delay = 20;
				// The confirmation screen's buttons start disabled and run its own timeout of 20.
				activeScreen.ticksVisible = 20;
				final Iterator<MenuButton> iterator = (Iterator<MenuButton>)activeScreen.widgets.iterator();
				while (iterator.hasNext()) {
					final MenuButton child = iterator.next();
					child.enabled = false;
				}
				break;
			}
		}
	}
}
