/*
 * Runs the server-selection menu: it keeps a saved server list, shows it alongside LAN-discovered
 * servers in a scrolling list, and turns button presses, keys and clicks into connect, add, edit,
 * remove and reorder actions. A listener thread started once in initWidgets feeds a ServerTracker,
 * and onTick copies its results into the list's secondary rows whenever it reports a change.
 * Buttons that open a child screen set a pending flag and, for add and edit, store a pendingServer
 * entry. The child screen later calls apply, which reads the flag to decide what the answer means.
 * Open connections held by networkManager are flushed every tick and closed when the screen
 * closes.
 */
package unnamed;

import com.google.common.base.Splitter;
import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.input.Keyboard;

public class ChatScreen extends GuiScreenHandler implements ArgumentHandler
{
	private static Logger logger = LogManager.getLogger();

	/**
	 * Filled by the listener thread. onTick polls its dirty flag and rebuilds the LAN rows from
	 * it.
	 */
	private ServerTracker lanDetector;

	/**
	 * Screen returned to by the back button, and carried into each fresh instance made by
	 * reopenSelf.
	 */
	private GuiScreenHandler previousScreen;

    private ChunkIndexEntry unused;
    /**
     * Set on the first initWidgets, so a later call, such as after a resize, only moves the
     * existing list instead of reloading the saved servers and starting a second listener thread.
     */
    private boolean initialized;

	/**
	 * Its pendingConnections collection is read under its own lock in both onTick and onClose.
	 */
	public ChannelConnector networkManager = new ChannelConnector();

	public RecordStore serverList;

	private MulticastListener worker;

	public InventoryStacks ServerSelectorWidget;

	private MenuButton editButton;
	private MenuButton selectButton;
	private MenuButton cancelButton;

	private boolean pendingCopy;
	private boolean pendingDelete;
	/**
	 * Entry being created by button 3 or 4, or a copy being edited by button 7, kept until apply
	 * receives the child screen's answer.
	 */
	private ConfigEntry pendingServer;
	private boolean pendingEdit;
	private boolean pendingCancel;

	private FallbackResourcePack fallbackPack;

	public ChatScreen(GuiScreenHandler model)
	{
		this.previousScreen = model;
	}

	private void reopenSelf()
	{
		// A new instance starts with initialized false, so the saved list reloads and LAN
		// discovery restarts from scratch.
		this.game.setActiveScreen(new ChatScreen(this.previousScreen));
	}

	public final void connectToSelected()
	{
		int slot = this.ServerSelectorWidget.selectedIndex4;
		// A negative selectedIndex4 means nothing is selected, so getSlot is never called with it.
		ChunkVisitor widget = slot < 0 ? null : this.ServerSelectorWidget.getSlot(slot);
		// Each row kind keeps its connection data in a different field. A saved row uses skinData,
		// a preview row uses profile, and a LAN row's label is wrapped in a new ConfigEntry. Any
		// other row, or no selection, does nothing.
		if (widget instanceof SkinEntry)
		{
			this.connectToServer(((SkinEntry) widget).skinData);
			return;
		}
		if (widget instanceof SkinPreviewWidget)
		{
			this.connectToServer(((SkinPreviewWidget) widget).profile);
			return;
		}
		if (widget instanceof TimedLabel)
		{
			NamedResource resource = ((TimedLabel) widget).label;
			this.connectToServer(new ConfigEntry(resource.name, resource.value, true));
		}
	}

	// The list rows' name for joining the selected server (a double click).
	public final void selectServer()
	{
		this.connectToSelected();
	}

	// The LAN rows select themselves by index and join on a double click under these names.
	public final void selectEntry(int slot)
	{
		this.setSelectedIndex(slot);
	}

	public final void confirmSelection()
	{
		this.connectToSelected();
	}

	@Override
	public final void onWidgetAdded(MenuButton button)
	{
		// Disabled buttons are ignored. setSelectedIndex keeps connect, edit and remove disabled
		// unless the selected row allows them.
		if (button.enabled)
		{
			int slot = this.ServerSelectorWidget.selectedIndex4;
			ChunkVisitor widget = slot < 0 ? null : this.ServerSelectorWidget.getSlot(slot);
			// 2: ask for confirmation before removing the selected server
			if (button.buttonId == 2 && widget instanceof SkinEntry)
			{
				String name = ((SkinEntry) widget).skinData.name;
				if (name != null)
				{
					// Marks the pending answer as a removal. apply deletes the selected saved
					// entry if the confirm screen returns true.
					this.pendingCopy = true;
					String s = UpdateInfo.translate(StringTable.strings[294]);
					String s1 = StringTable2.strings[356] + name + StringTable.strings[295] + UpdateInfo.translate(StringTable.strings[296]);
					String s2 = UpdateInfo.translate(StringTable.strings[297]);
					String s3 = UpdateInfo.translate(ConstantStringTable.stringTable[313]);
					// The selected index is passed along as well, so the confirm screen can report
					// which row it was asked about.
					ConfirmScreen confirmScreen = new ConfirmScreen(this, s, s1, s2, s3, this.ServerSelectorWidget.selectedIndex4);
					this.game.setActiveScreen(confirmScreen);
				}
				return;
			}
			if (button.buttonId == 1)
			{
				this.connectToSelected();
				return;
			}
			if (button.buttonId == 4)
			{
				// Button 4 builds a throwaway entry. A true answer in apply connects to it without
				// saving it.
				this.pendingEdit = true;
				this.game.setActiveScreen(new TextInputScreen(this, this.pendingServer = new ConfigEntry(UpdateInfo.translate(StringTable.strings[298]), StringTable2.strings[29])));
				return;
			}
			if (button.buttonId == 3)
			{
				// Button 3 builds a new entry. A true answer in apply appends it to the saved
				// list.
				this.pendingDelete = true;
				this.game.setActiveScreen(new TextEditScreen(this, this.pendingServer = new ConfigEntry(UpdateInfo.translate(StringTable.strings[298]), StringTable2.strings[29])));
				return;
			}
			// 7: edit a copy of the selected server
			if (button.buttonId == 7 && widget instanceof SkinEntry)
			{
				this.pendingCancel = true;
				ConfigEntry data = ((SkinEntry) widget).skinData;
				// The edit works on a copy, so cancelling leaves the saved entry untouched. apply
				// copies the fields back only on confirm.
				this.pendingServer = new ConfigEntry(data.name, data.value);
				this.pendingServer.copyFrom(data);
				this.game.setActiveScreen(new TextEditScreen(this, this.pendingServer));
				return;
			}
			if (button.buttonId == 0)
			{
				// With no local server running, and either a return-to-menu request or no loaded
				// world, back goes to a new TitleScreen instead of the screen this one was opened
				// from.
				if (!this.game.isLocalServerRunning() && (this.game.returnToMenu || this.game.currentWorld == null))
				{
					this.game.setActiveScreen(new TitleScreen());
					return;
				}
				this.game.setActiveScreen(this.previousScreen);
				return;
			}
			if (button.buttonId == 8)
			{
				this.reopenSelf();
			}
		}
	}

	public final boolean hasServerAbove(SkinEntry entry)
	{
		try
		{
            int i1 = this.ServerSelectorWidget.indexOfEntry(entry);
            // getSlot(i1 - 1) is still called when i1 is 0. The catch below turns any exception
            // from it into false, and the i1 <= 0 test rejects that case anyway.
            ChunkVisitor slot = i1 < 0 ? null : this.ServerSelectorWidget.getSlot(i1 - 1);
            if (i1 <= 0 || slot == null || !(slot instanceof SkinEntry)) {
                return false;
            }
            return true;
		}
		catch (Exception e)
		{
			return false;
		}
	}

	/**
	 * Returns true only when the entry is in the list and the next row is also a saved entry. This
	 * is the downward counterpart of hasServerAbove, without its exception guard.
	 */
	public final boolean hasServerBelow(SkinEntry entry)
	{
		int i1 = this.ServerSelectorWidget.indexOfEntry(entry);
		ChunkVisitor slot = i1 < 0 ? null : this.ServerSelectorWidget.getSlot(i1 + 1);
		if (i1 >= 0 && slot instanceof SkinEntry) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * A negative index clears the selection. Connect needs any entry other than a LoadingIndicator;
	 * edit (7) and remove (2) need a saved SkinEntry.
	 */
	public final void setSelectedIndex(int slot)
	{
        this.ServerSelectorWidget.selectedIndex4 = slot;
		ChunkVisitor widget = slot < 0 ? null : this.ServerSelectorWidget.getSlot(slot);
		// All three buttons start disabled, so an empty or LoadingIndicator selection leaves them
		// disabled.
		this.selectButton.enabled = false;
		this.editButton.enabled = false;
		this.cancelButton.enabled = false;
        if (widget != null && !(widget instanceof LoadingIndicator))
        {
            this.selectButton.enabled = true;
            if (widget instanceof SkinEntry)
            {
                this.editButton.enabled = true;
                this.cancelButton.enabled = true;
            }
        }
	}

	@Override
	public final void initWidgets()
	{
		// Key repeat is turned on while this screen is open and turned off again in onClose.
		Keyboard.enableRepeatEvents(true);
		this.widgets.clear();
		if (!this.initialized) {
            this.initialized = true;
            this.serverList = new RecordStore(this.game);
            this.serverList.load();
            this.lanDetector = new ServerTracker();

            try {
                this.worker = new MulticastListener(this.lanDetector);
                this.worker.start();
            } catch (Exception e) {
                logger.warn(StringTable.strings[287] + e.getMessage());
            }

            // The list spans the full width, from y 32 down to 64 pixels above the bottom, with 36
            // passed as the last layout argument.
            this.ServerSelectorWidget = new InventoryStacks(this, this.game, this.width, this.height, 32, this.height - 64, 36);
            this.ServerSelectorWidget.rebuildFrom(this.serverList);
        } else {
            InventoryStacks slotlist = this.ServerSelectorWidget;
            int i1 = this.width;
            int j = this.height;
            int k = this.height - 64;
            // Only the geometry is updated on re-init. Entries, scroll position and selection are
            // kept.
            slotlist.width = i1;
            slotlist.height = j;
            slotlist.top = 32;
            slotlist.bottom = k;
            slotlist.left = 0;
            slotlist.right = i1;
		}
		// The order of adding matters. handleCharTyped reads widgets.get(2) for enter, and that is
		// the connect button with id 1, added third.
		this.widgets.add(this.editButton = new MenuButton(7, this.width / 2 - 154, this.height - 28, 70, 20, UpdateInfo.translate(StringTable.strings[288])));
		this.widgets.add(this.cancelButton = new MenuButton(2, this.width / 2 - 74, this.height - 28, 70, 20, UpdateInfo.translate(StringTable.strings[289])));
		this.widgets.add(this.selectButton = new MenuButton(1, this.width / 2 - 154, this.height - 52, 100, 20, UpdateInfo.translate(StringTable.strings[290])));
		this.widgets.add(new MenuButton(4, this.width / 2 - 50, this.height - 52, 100, 20, UpdateInfo.translate(StringTable.strings[291])));
		this.widgets.add(new MenuButton(3, this.width / 2 + 4 + 50, this.height - 52, 100, 20, UpdateInfo.translate(StringTable.strings[292])));
		this.widgets.add(new MenuButton(8, this.width / 2 + 4, this.height - 28, 70, 20, UpdateInfo.translate(StringTable.strings[293])));
		this.widgets.add(new MenuButton(0, this.width / 2 + 4 + 76, this.height - 28, 75, 20, UpdateInfo.translate(ConstantStringTable.stringTable[313])));
		// Buttons are recreated on every init, so their enabled state is set again from the kept
		// selection.
		this.setSelectedIndex(this.ServerSelectorWidget.selectedIndex4);
	}

	@Override
	public final void onClose()
	{
		Keyboard.enableRepeatEvents(false);
		if (this.worker != null) {
            this.worker.interrupt();
            this.worker = null;
        }
		// Only connections whose channel is still open are removed and closed with a message.
		// Closed ones stay for onTick to drain.
		synchronized (this.networkManager.pendingConnections) {
            Iterator iterator = this.networkManager.pendingConnections.iterator();
            while (iterator.hasNext()) {
                ConnectionHandler networkmanager = (ConnectionHandler) iterator.next();
                if (!networkmanager.isChannelOpen()) continue;
                iterator.remove();
                networkmanager.closeWith(new NamedNode(LiteralStrings.literals[991]));
            }
		}
	}

	/**
	 * Tooltip text for the current frame, cleared at the start of each renderWidgets.
	 */
	public String message;

	@Override
	public final void onTick()
	{
		super.onTick();
		if (this.lanDetector.isDirty())
		{
			List list = this.lanDetector.getServers();
			// The dirty flag is cleared only after the list is read, and all LAN rows are replaced
			// each time rather than merged.
			this.lanDetector.clearDirty();
			InventoryStacks slotlist = this.ServerSelectorWidget;
			slotlist.secondaryEntries.clear();
			for (NamedResource label : (List<NamedResource>) list)
			{
				slotlist.secondaryEntries.add(new TimedLabel(slotlist.owner, label));
			}
		}
		synchronized (this.networkManager.pendingConnections) {
            Iterator iterator = this.networkManager.pendingConnections.iterator();
            while (iterator.hasNext()) {
                ConnectionHandler networkmanager = (ConnectionHandler) iterator.next();
                // Open connections get their queued work flushed. Closed ones are dropped, and any
                // termination reason is handed to that connection's listener.
                if (networkmanager.isChannelOpen()) {
                    networkmanager.flushPending();
                    continue;
                }
                iterator.remove();
                if (networkmanager.terminationReason == null) continue;
                networkmanager.packetListener.onItemChanged(networkmanager.terminationReason);
            }
		}
	}

	@Override
	public final void handleCharTyped(char par1, int key)
	{
		int slot = this.ServerSelectorWidget.selectedIndex4;
		ChunkVisitor widget = slot < 0 ? null : this.ServerSelectorWidget.getSlot(slot);
		// F5 reloads the screen
		if (key == 63)
		{
			this.reopenSelf();
			return;
		}
		if (slot >= 0)
		{
			// arrow up: move the selection, or with shift the selected server
			if (key == 200)
			{
				if (this.isShiftDown())
				{
					// Only a saved entry at an index above 0 can move up. Otherwise shift-up does
					// nothing and the key is used up.
					if (slot > 0 && (widget instanceof SkinEntry))
					{
						this.serverList.swap(slot, slot - 1);
						// The stored list is swapped, then the rows are rebuilt from it. Without
						// rebuildFrom the display would keep the old order.
						this.setSelectedIndex(this.ServerSelectorWidget.selectedIndex4 - 1);
						this.ServerSelectorWidget.scrollBy(-this.ServerSelectorWidget.slotHeight);
                        this.ServerSelectorWidget.rebuildFrom(this.serverList);
					}
                    return;
				}
				if (slot > 0)
				{
					this.setSelectedIndex(this.ServerSelectorWidget.selectedIndex4 - 1);
					this.ServerSelectorWidget.scrollBy(-this.ServerSelectorWidget.slotHeight);
					// Landing on the LoadingIndicator slot moves the selection again or clears it.
					if (this.ServerSelectorWidget.getSlot(this.ServerSelectorWidget.selectedIndex4) instanceof LoadingIndicator)
					{
						if (this.ServerSelectorWidget.selectedIndex4 > 0)
						{
							this.setSelectedIndex(this.ServerSelectorWidget.selectedIndex4 - 1);
							this.ServerSelectorWidget.scrollBy(-this.ServerSelectorWidget.slotHeight);
							return;
						}
						this.setSelectedIndex(-1);
					}
					return;
				}
				// Pressing up on the first row clears the selection instead of wrapping around.
				this.setSelectedIndex(-1);
				return;
			}
			// arrow down: move the selection, or with shift the selected server
			if (key == 208)
			{
				if (this.isShiftDown()) {
	                // The bound is the saved list's size, not the row count, so shift-down swaps
	                // two saved entries only when slot + 1 is still inside that list.
	                if (slot < this.serverList.size() - 1) {
	                    this.serverList.swap(slot, slot + 1);
	                    this.setSelectedIndex(slot + 1);
	                    this.ServerSelectorWidget.scrollBy(this.ServerSelectorWidget.slotHeight);
	                    this.ServerSelectorWidget.rebuildFrom(this.serverList);
	                }
	                return;
	            }
				// Plain down walks all rows, LAN rows included. Moving past the last row clears
				// the selection.
				if (slot < this.ServerSelectorWidget.getSlotCount() - 1) {
	                this.setSelectedIndex(this.ServerSelectorWidget.selectedIndex4 + 1);
	                this.ServerSelectorWidget.scrollBy(this.ServerSelectorWidget.slotHeight);
	                if (this.ServerSelectorWidget.getSlot(this.ServerSelectorWidget.selectedIndex4) instanceof LoadingIndicator) {
	                    if (this.ServerSelectorWidget.selectedIndex4 < this.ServerSelectorWidget.getSlotCount() - 1) {
	                        this.setSelectedIndex(this.ServerSelectorWidget.selectedIndex4 + 1);
	                        this.ServerSelectorWidget.scrollBy(this.ServerSelectorWidget.slotHeight);
	                        return;
	                    }
	                    this.setSelectedIndex(-1);
	                }
	                return;
	            }
				this.setSelectedIndex(-1);
				return;
			}
			// enter and keypad enter press the third button
			if (key == 28 || key == 156)
			{
				// This goes through the normal button handler, so enter does nothing while the
				// connect button is disabled.
				this.onWidgetAdded(this.widgets.get(2));
				return;
			}
		}
		// Keys not handled above, and every key when nothing is selected except F5, go to the base
		// screen.
		super.handleCharTyped(par1, key);
	}

	@Override
	public final void handleMousePress(int x, int y, int k)
	{
		super.handleMousePress(x, y, k);
		// The list gets the click after the base screen has handled buttons.
		this.ServerSelectorWidget.tryPlaceAt(x, y, k);
	}

	@Override
	public final void releaseWidgetPress(int mouseX, int mouseY, int eventType)
	{
		super.releaseWidgetPress(mouseX, mouseY, eventType);
		this.ServerSelectorWidget.broadcastChange(mouseX, mouseY, eventType);
	}

	public final void connectToServer(ConfigEntry data)
	{
		// A loaded world is torn down before connecting.
		if (this.game.activeScreen != null && this.game.currentWorld != null) {
			this.game.currentWorld.setupWorld();
			this.game.loadWorld((ServerWorld) null);
		}
		Launcher launcher = Launcher.getInstance();
		// addresses matching a configured command get a confirmation screen first
        for (final Object o : launcher.settings.commandMap.entrySet())
            for (final String s : (String[]) ((Map.Entry) o).getKey())
                if (data.value.toLowerCase().startsWith(s.toLowerCase()) || data.value.toLowerCase().matches(StringTable.strings[300] + s.toLowerCase() + StringTable.strings[300])) {
                    // The boolean passed is true only when the value's second element equals the
                    // text form of ClientInfo.defaultValue.
                    this.game.setActiveScreen(new CountdownButton(this, data, ((String[]) ((Map.Entry) o).getValue())[0], ((String[]) ((Map.Entry) o).getValue())[1].equals(String.valueOf(ClientInfo.defaultValue))));
                    return;
                }
		this.game.setActiveScreen(new ConnectingScreen(this, this.game, data));
	}

	@Override
	public final void renderWidgets(int x, int y, float renderPartialTicks)
	{
        // Cleared every frame; drawing the list may set it again while the cursor is over an entry.
        this.message = null;
        // Drawing order is background, list, title (centred at y 20 in white), buttons, then the
        // tooltip, so the tooltip is drawn above everything else.
        this.redrawScreen();
        this.ServerSelectorWidget.drawScreen(x, y, renderPartialTicks);
        this.drawCenteredString(this.fontRenderer, UpdateInfo.translate(StringTable.strings[299]), this.width / 2, 20, 16777215);
		super.renderWidgets(x, y, renderPartialTicks);
		if (this.message != null) {
			// The tooltip text is split on a separator into one line per part.
			this.drawTooltipBox(Lists.newArrayList(Splitter.on(StringTable2.strings[573]).split(this.message)), x, y);
		}
	}

	@Override
	public final void apply(boolean bool, int return2)
	{
		// The selection is read before the flags are checked. The removal and edit branches act on
		// whatever row is selected when the child screen answers.
		int slot = this.ServerSelectorWidget.selectedIndex4;
		ChunkVisitor widget = slot < 0 ? null : this.ServerSelectorWidget.getSlot(slot);
		if (this.pendingCopy)
		{
			this.pendingCopy = false;
            if (bool && widget instanceof SkinEntry)
            {
                // The saved entry is removed by row index, then the list is saved and rebuilt, and
                // the selection is cleared because that index no longer refers to the same row.
                this.serverList.entries.remove(slot = this.ServerSelectorWidget.selectedIndex4);
                this.serverList.save();
                this.ServerSelectorWidget.selectedIndex4 = -1;
                this.ServerSelectorWidget.rebuildFrom(this.serverList);
            }
            // Each branch reopens this same instance, so initialized stays true and the list is
            // not reloaded.
            this.game.setActiveScreen(this);
            return;
		}
		if (this.pendingEdit)
		{
			this.pendingEdit = false;
			if (bool)
			{
				this.connectToServer(this.pendingServer);
				return;
			}
			this.game.setActiveScreen(this);
			return;
		}
		if (this.pendingDelete)
		{
			this.pendingDelete = false;
			// A new entry is appended at the end of the saved list.
			if (bool)
			{
				this.serverList.entries.add(this.pendingServer);
				this.serverList.save();
				this.ServerSelectorWidget.selectedIndex4 = -1;
				this.ServerSelectorWidget.rebuildFrom(this.serverList);
			}
			this.game.setActiveScreen(this);
			return;
		}
        if (this.pendingCancel)
        {
            this.pendingCancel = false;
            if (bool && ((widget instanceof SkinEntry) || (widget instanceof SkinPreviewWidget)))
            {
                ConfigEntry ServerData = ((SkinEntry) widget).skinData;
                // name and value are assigned, then copyFrom is called, so the saved entry takes
                // every field of the edited copy before the list is saved.
                ServerData.name = this.pendingServer.name;
                ServerData.value = this.pendingServer.value;
                ServerData.copyFrom(this.pendingServer);
                this.serverList.save();
                this.ServerSelectorWidget.rebuildFrom(this.serverList);
            }
            this.game.setActiveScreen(this);
        }
	}
}
