/*
 * Shows a sortable list of entries with buttons that act on the selected entry, and routes each
 * child screen's answer back here. The sort buttons store a signed mode in session.Constants: its
 * magnitude picks the column and its sign the direction, and updateButtonLabels shows that mode on
 * the buttons and the list. Before a child screen opens, one of pendingDialog, closePending or
 * refreshPending is set, and apply clears it and acts on the answer. The list can set the tooltip
 * drawn after each frame through setHoverText.
 */
package unnamed;

import java.util.Random;
import java.util.TreeSet;

public final class StatusScreen extends DepthClearScreen implements ArgumentHandler {

	/**
	 * initWidgets replaces this initial value with a translated title.
	 */
	private String titleText = StringTable3.strings[63];
	/**
	 * The entry built by button -4, kept so apply can send and select it once the child screen
	 * confirms.
	 */
	private PathNode overlay3;
	private MenuButton firstButton;
	private MenuButton cancelButton;
	private MenuButton secondButton;
	private StatusList statusList;
	private MenuButton fourthButton;
	private MenuButton thirdButton;
	public boolean pendingDialog;
	private GuiScreenHandler parentScreen;
	private boolean closePending;
	/**
	 * The selected entry; null means no selection, which disables buttons -1, -2 and -3.
	 */
	public PathNode pendingTask;
	private boolean refreshPending;
	private MenuButton toggleButton;
	public GameOptions session;
	/**
	 * Cleared at the start of every frame, so a tooltip shows only while the list keeps setting
	 * it.
	 */
	private String hoverText;
	private MenuButton confirmButton;
	private Random random;
	private ResourceLoader2 taskQueue;
	public NetworkHandler screenManager;
	/**
	 * Set by the first sort change and never reset here, so from then on updateScreen always
	 * delegates.
	 */
	private boolean dirty;
	private GameContext gameContext;

	public StatusScreen(GuiScreenHandler parentScreen, GameContext gameContext) {
		pendingDialog = false;
		pendingTask = null;
		overlay3 = null;
		closePending = false;
		refreshPending = false;
		hoverText = null;
		random = new Random();
		dirty = false;
		this.gameContext = gameContext;
		this.parentScreen = parentScreen;
		this.session = gameContext.getSettings();
		this.screenManager = gameContext.getScreenManager();
	}

	@Override
	public final void updateScreen() {
		if (dirty) {
			super.updateScreen();
		}
	}

	@Override
	public final void onWidgetAdded(MenuButton button) {
		// Disabled buttons are ignored, so the -1, -2 and -3 branches run only with a selection
		// and can dereference pendingTask.
		if (button.enabled) {
			// Positive ids are the four sort buttons; for example Constants 3 becomes -3 when
			// button 3 is pressed again, while pressing button 1 sets it to 1.
			if (button.buttonId > 0) {
				// pressing the active sort button again flips its direction
				if (this.session.Constants == button.buttonId || this.session.Constants == -button.buttonId) {
					this.session.Constants = -this.session.Constants;
				} else {
					// Switching to another column always starts with the positive, ascending sign.
					this.session.Constants = button.buttonId;
				}

				this.dirty = true;
				this.updateButtonLabels();
			}

			if (button.buttonId == -1) {
				this.openDialog(this.pendingTask);
			}

			String name;
			// The assignment inside the condition skips the confirmation entirely when the
			// selected entry has no name.
			if (button.buttonId == -2 && (name = this.pendingTask.angle) != null) {
				// Marks that the open ConfirmScreen belongs to this action; its id is the entry's
				// index in getPlayers() (or -1 if absent), which apply does not read.
				this.closePending = true;
				String title = Angles.translate(StringTable3.strings[74]);
				String message = StringTable.strings[356] + name + StringTable2.strings[295] + Angles.translate(StringTable2.strings[296]);
				String confirmText = Angles.translate(StringTable2.strings[297]);
				String cancelText = Angles.translate(ConstantStringTable.strings[313]);
				ConfirmScreen confirmScreen = new ConfirmScreen(this, title, message, confirmText, cancelText, this.screenManager.getPlayers().indexOf(this.pendingTask));
				this.game.setActiveScreen(confirmScreen);
			}

			if (button.buttonId == -3) {
				// Three message forms: while closing only the entry's name is sent; otherwise the
				// coordinates are sent, with the y part depending on posY.
				if (this.session.display.closing) {
					this.session.display.renderer.sendMessage(StringTable3.strings[75] + this.pendingTask.angle);
				} else {
					if (this.pendingTask.posY > 0) {
						this.session.display.renderer.sendMessage(StringTable3.strings[76] + this.session.display.renderer.getName() + StringTable.strings[123] + this.pendingTask.getPosX() + StringTable.strings[123] + this.pendingTask.posY + StringTable.strings[123] + this.pendingTask.getPosZ());
						this.session.display.renderer.sendMessage(StringTable3.strings[77] + this.pendingTask.getPosX() + StringTable.strings[123] + this.pendingTask.posY + StringTable.strings[123] + this.pendingTask.getPosZ());
					} else {
						this.session.display.renderer.sendMessage(StringTable3.strings[76] + this.session.display.renderer.getName() + StringTable.strings[123] + this.pendingTask.getPosX() + StringTable.strings[123] + (this.session.display.renderer.dimension != -1 ? StringTable3.strings[78] : StringTable.strings[59]) + StringTable.strings[123] + this.pendingTask.getPosZ());
						this.session.display.renderer.sendMessage(StringTable3.strings[77] + this.pendingTask.getPosX() + StringTable.strings[123] + (this.session.display.renderer.dimension != -1 ? StringTable3.strings[79] : StringTable.strings[59]) + StringTable.strings[123] + this.pendingTask.getPosZ());
					}
				}

				// Closes this screen after sending, rather than returning to it.
				this.game.setActiveScreen((GuiScreenHandler) null);
			}

			if (button.buttonId == -4) {
				this.refreshPending = true;
				float red;
				float green;
				float blue;
				// With no entries the new one is pure green (0, 1, 0); otherwise each channel is a
				// random float in [0, 1).
				if (this.screenManager.getPlayers().size() == 0) {
					red = 0.0F;
					green = 1.0F;
					blue = 0.0F;
				} else {
					red = this.random.nextFloat();
					green = this.random.nextFloat();
					blue = this.random.nextFloat();
				}

				// The new entry's index set holds only the current dimension.
				TreeSet sortIndices;
				(sortIndices = new TreeSet<>()).add(this.session.display.renderer.dimension);
				// When dimension is -1 both coordinates are shifted left by 3, which multiplies
				// them by 8, e.g. a floor of 10 becomes 80. Otherwise the floors are passed as
				// they are.
				this.overlay3 = new PathNode(StringTable2.strings[29], this.session.display.renderer.dimension != -1 ? GameAccess.getRenderTicksFloor() : GameAccess.getRenderTicksFloor() << 3, this.session.display.renderer.dimension != -1 ? GameAccess.getPlayerYFloor() : GameAccess.getPlayerYFloor() << 3, GameAccess.getLastTickWidth() - 1, true, red, green, blue, StringTable2.strings[29], this.gameContext.getScreenManager().getSystemTimeMillis(), sortIndices);
				// refreshPending is already set, so the entry is sent only if this child screen
				// later answers with confirmed true.
				this.game.setActiveScreen(new MainMenuScreen(this.gameContext, this, this.overlay3));
			}

			if (button.buttonId == -5) {
				this.game.setActiveScreen(new OptionsList(this, this.session));
			}

			// Returns straight to the screen that opened this one.
			if (button.buttonId == 65336) {
				this.game.setActiveScreen(this.parentScreen);
			}

		}
	}

	@Override
	public final void renderWidgets(int mouseX, int mouseY, float partialTicks) {
		super.clearDepthBuffer();
		this.hoverText = null;
		// The list draws first so any setHoverText call it makes is in place before the tooltip
		// check below.
		this.statusList.drawScreen(mouseX, mouseY);
		this.drawCenteredString(this.fontRenderer, this.titleText, this.width / 2, 20, 16777215);
		super.renderWidgets(mouseX, mouseY, partialTicks);
		String text;
		if ((text = this.hoverText) != null) {
			// For example, mouse at (100, 50) puts the text at (112, 38) and the box from (109,
			// 35) to (115 + text width, 49), padding the 8-pixel-high text by 3 on each side.
			int textX = mouseX + 12;
			int textY = mouseY - 12;
			this.drawGradientRect(textX - 3, textY - 3, textX + this.fontRenderer.getStringWidth(text) + 3, textY + 8 + 3, -1073741824, -1073741824);
			this.fontRenderer.drawString(text, (float) textX, (float) textY, -1);
		}

	}

	public final void openDialog(PathNode task) {
		// The flag tells apply to call onClose on the screen manager if this dialog is confirmed.
		this.pendingDialog = true;
		this.game.setActiveScreen(new MainMenuScreen(this.gameContext, this, task));
	}

	private boolean hasActiveSession() {
		// While closing, the toggle action is offered only while the world of workers[0] allows commands.
		if (this.session.display.closing) {
			return ClientCacheWorker.getInstance().workers[0].worldInfo.areCommandsAllowed();
		} else {
			return true;
		}
	}

	@Override
	public final void initWidgets() {
		// The four sort buttons are 77 wide and sit side by side from width/2 - 154; with width
		// 400 they start at x 46, 123, 200 and 277.
		this.titleText = Angles.translate(StringTable3.strings[64]);
		this.statusList = new StatusList(this);
		this.statusList.registerScrollButtons(7, 8);
		this.widgets.add(this.firstButton = new MenuButton(2, this.width / 2 - 154, 34, 77, 20, Angles.translate(StringTable3.strings[65])));
		this.widgets.add(this.secondButton = new MenuButton(3, this.width / 2 - 77, 34, 77, 20, Angles.translate(StringTable3.strings[66])));
		this.widgets.add(this.thirdButton = new MenuButton(1, this.width / 2, 34, 77, 20, Angles.translate(StringTable3.strings[67])));
		this.widgets.add(this.fourthButton = new MenuButton(4, this.width / 2 + 77, 34, 77, 20, Angles.translate(StringTable3.strings[68])));
		// Two bottom rows at height - 52 and height - 28, each with three 100-wide buttons at
		// width/2 - 154, width/2 - 50 and width/2 + 54.
		int buttonX = this.width / 2 - 154;
		this.widgets.add(this.cancelButton = new MenuButton(-1, buttonX, this.height - 52, 100, 20, Angles.translate(StringTable2.strings[288])));
		buttonX = this.width / 2 - 50;
		this.widgets.add(this.confirmButton = new MenuButton(-2, buttonX, this.height - 52, 100, 20, Angles.translate(StringTable2.strings[289])));
		buttonX = this.width / 2 + 4 + 50;
		this.widgets.add(this.toggleButton = new MenuButton(-3, buttonX, this.height - 52, 100, 20, Angles.translate(StringTable3.strings[69])));
		buttonX = this.width / 2 - 154;
		this.widgets.add(new MenuButton(-4, buttonX, this.height - 28, 100, 20, Angles.translate(StringTable3.strings[70])));
		buttonX = this.width / 2 - 50;
		this.widgets.add(new MenuButton(-5, buttonX, this.height - 28, 100, 20, Angles.translate(StringTable5.strings[419])));
		buttonX = this.width / 2 + 4 + 50;
		this.widgets.add(new MenuButton(65336, buttonX, this.height - 28, 100, 20, Angles.translate(StringTable.strings[821])));
		// The selection state is applied here too, so the buttons match pendingTask when the
		// screen is rebuilt.
		boolean hasSelection = this.pendingTask != null;
		this.cancelButton.enabled = hasSelection;
		this.confirmButton.enabled = hasSelection;
		this.toggleButton.enabled = hasSelection && this.hasActiveSession();
		this.updateButtonLabels();
	}

	/**
	 * Must run after initWidgets, since it writes to the buttons that method creates.
	 */
	public final void setPendingTask(PathNode task) {
		this.pendingTask = task;
		boolean hasSelection = this.pendingTask != null;
		this.cancelButton.enabled = hasSelection;
		this.confirmButton.enabled = hasSelection;
		this.toggleButton.enabled = hasSelection && this.hasActiveSession();
	}

	/**
	 * Returns the value just stored, letting the list assign and use it in one expression.
	 */
	public static String setHoverText(StatusScreen screen, String text) {
		return screen.hoverText = text;
	}

	@Override
	public final void apply(boolean confirmed, int id) {
		if (this.closePending) {
			this.closePending = false;
			if (confirmed) {
				this.screenManager.handlePacket(this.pendingTask);
				// Dropping the selection after handing the entry to handlePacket prevents acting
				// on it twice.
				this.pendingTask = null;
			}

			this.game.setActiveScreen(this);
		}

		if (this.pendingDialog) {
			this.pendingDialog = false;
			if (confirmed) {
				this.screenManager.onClose();
			}

			this.game.setActiveScreen(this);
		}

		if (this.refreshPending) {
			this.refreshPending = false;
			if (confirmed) {
				this.screenManager.sendPacket(this.overlay3);
				// Selecting the new entry re-enables the selection buttons for it.
				this.setPendingTask(this.overlay3);
			}

			this.game.setActiveScreen(this);
		}

	}

	private void updateButtonLabels() {
		// For example Constants -3 gives mode 3 with descending order, so only the second button
		// shows the descending arrow on both sides of its label.
		int mode = Math.abs(this.session.Constants);
		boolean ascending = this.session.Constants > 0;
		this.statusList.updateLabel(mode, ascending);
		String arrow = ascending ? StringTable3.strings[71] : StringTable3.strings[72];
		String label;
		// Mode numbers match the button ids: 2 for the first, 3 for the second, 1 for the third
		// and 4 for the fourth button.
		if (mode == 2) {
			label = arrow + StringTable.strings[123] + Angles.translate(StringTable3.strings[73]) + StringTable.strings[123] + arrow;
			this.firstButton.displayString = label;
		} else {
			this.firstButton.displayString = Angles.translate(StringTable3.strings[73]);
		}

		if (mode == 3) {
			label = arrow + StringTable.strings[123] + Angles.translate(StringTable3.strings[66]) + StringTable.strings[123] + arrow;
			this.secondButton.displayString = label;
		} else {
			this.secondButton.displayString = Angles.translate(StringTable3.strings[66]);
		}

		if (mode == 1) {
			label = arrow + StringTable.strings[123] + Angles.translate(StringTable3.strings[67]) + StringTable.strings[123] + arrow;
			this.thirdButton.displayString = label;
		} else {
			this.thirdButton.displayString = Angles.translate(StringTable3.strings[67]);
		}

		if (mode == 4) {
			// Appending to arrow builds the same arrow, label, arrow form as the other branches.
			arrow += StringTable.strings[123] + Angles.translate(StringTable3.strings[68]) + StringTable.strings[123] + arrow;
			this.fourthButton.displayString = arrow;
		} else {
			this.fourthButton.displayString = Angles.translate(StringTable3.strings[68]);
		}

	}
}
