/*
 * Runs a creative-mode inventory screen: tabs from Opcode.registry select a list of stacks that
 * CreativeContainer shows in a grid scrolled by currentScroll. The hoverOpcode tab filters every
 * item by tooltip text. The emptyOpcode tab swaps the container's slots for DelegatingContainer
 * wrappers over the player's own container, plus a trash slot. selectedTabIndex is static, so the
 * chosen tab outlives the screen; initWidgets reselects it so that selectTab rebuilds slots, items
 * and search state. Clicks on source slots copy stacks, clicks on wrapped slots go to the player's
 * container, and hotbar clicks run the container click and push the result to the controller with
 * setSlotStack.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public class GuiCreativeInventory extends ItemListOverlay {
    /**
     * Created in initWidgets; selectTab makes it visible and focused only on the hoverOpcode tab,
     * and its text is the query that filterItems matches.
     */
    private TextField2 searchField;
    private LegacyOption legacyOption;
    /**
     * Set by every slot click, so the next key typed on the search tab first empties the old
     * query.
     */
    private boolean clearSearchOnKey;
    private LookHelper lookHelper;
    private EntityEventHandler eventHandler;
    /**
     * Added to the player's container in initWidgets and removed again in onClose.
     */
    private CreativeSlotListener craftingListener;
    private Renderer overlayRenderer;
    private ServerTracker serverTracker;
    /**
     * Holds the container's own slot list while the emptyOpcode tab replaces it with wrapped
     * player slots; it is null on other tabs.
     */
    private List savedSlots;
    private static ResourceLocation tabsTexture = new ResourceLocation(Constants.values[625]);
    /**
     * Static ordinal into Opcode.registry, shared by all instances and read elsewhere through
     * getSelectedTabIndex.
     */
    private static int selectedTabIndex;
    /**
     * Scroll fraction, clamped to 0..1 wherever it is changed and passed to scrollTo.
     */
    private float currentScroll;
    private boolean isScrolling;
    /**
     * Left-button state from the previous renderWidgets call, so a bar drag can start only on the
     * frame the button goes down.
     */
    private boolean wasClicking;
    /**
     * Shared static 45-slot inventory; handleMouseClick treats slots backed by it as item sources
     * that hand out copies, and the trash slot is also built on it.
     */
    private static SlotContainer2 tabInventory = new SlotContainer2(Constants.values[626], true, 45);
    /**
     * Built by selectTab for the emptyOpcode tab; handleMouseClick compares slots against it by
     * reference.
     */
    private Slot3 trashSlot;

    static {
        // Until a tab is chosen, the screen opens on nullOpcode.
        selectedTabIndex = Opcode.nullOpcode.ordinal;
    }

    @Override
    public final void handleMouseClick(Slot3 slot, int slotId, int button, int clickType) {
        this.clearSearchOnKey = true;
        boolean shiftHeld = clickType == 1;
        // a left click outside the window is handled as a throw
        int mode = slotId == -999 && clickType == 0 ? 4 : clickType;
        // On every tab but emptyOpcode, a click on no slot outside mode 5 drops the held stack:
        // button 0 drops all of it, button 1 drops a single item.
        if (slot == null && selectedTabIndex != Opcode.emptyOpcode.ordinal && mode != 5) {
            PlayerInventory inventory = this.game.renderer.inventory;
            if (inventory.heldStack != null) {
                if (button == 0) {
                    this.game.renderer.dropItem(inventory.heldStack);
                    this.game.eventRef.dropStack(inventory.heldStack);
                    inventory.heldStack = null;
                }
                if (button == 1) {
                    // split(1) takes one item out of the held stack; if that leaves a count of 0,
                    // the hand is cleared so no empty stack stays held.
                    ItemStack2 single = inventory.heldStack.split(1);
                    this.game.renderer.dropItem(single);
                    this.game.eventRef.dropStack(single);
                    if (inventory.heldStack.count == 0) {
                        inventory.heldStack = null;
                    }
                }
            }
        } else if (slot == this.trashSlot && shiftHeld) {
            // Clears every slot of the player's inventory through the controller, one
            // setSlotStack(null, i) per index.
            for (int i = 0; i < this.game.renderer.inventoryContainer.getInventory().size(); ++i) {
                this.game.eventRef.setSlotStack(null, i);
            }
        } else {
            // The emptyOpcode tab shows the player's real slots, so nothing here creates items;
            // stacks are only moved, dropped or deleted.
            if (selectedTabIndex == Opcode.emptyOpcode.ordinal) {
                if (slot == this.trashSlot) {
                    // A plain click on the trash deletes whatever is held.
                    this.game.renderer.inventory.heldStack = null;
                    return;
                } else if (mode == 4 && slot != null && slot.getHasStack()) {
                    // Left button takes one item; any other button takes the item's capacity.
                    int amount = button == 0 ? 1 : slot.getStack().item.capacity;
                    ItemStack2 taken = slot.takeStack(amount);
                    this.game.renderer.dropItem(taken);
                    this.game.eventRef.dropStack(taken);
                    return;
                } else if (mode == 4 && this.game.renderer.inventory.heldStack != null) {
                    this.game.renderer.dropItem(this.game.renderer.inventory.heldStack);
                    this.game.eventRef.dropStack(this.game.renderer.inventory.heldStack);
                    this.game.renderer.inventory.heldStack = null;
                    return;
                } else {
                    // Slots on this tab are DelegatingContainer wrappers, so the click goes to the
                    // player's own container under the wrapped slot's index.
                    this.game.renderer.inventoryContainer.slotClick(slot == null ? slotId : this.game.renderer.inventoryContainer.slots.indexOf(DelegatingContainer.unwrap((DelegatingContainer) slot)), button, mode, this.game.renderer);
                    this.game.renderer.inventoryContainer.flush();
                    return;
                }
            } else if (mode != 5 && slot.inventory == tabInventory) {
                PlayerInventory inventory = this.game.renderer.inventory;
                ItemStack2 held = inventory.heldStack;
                ItemStack2 slotStack = slot.getStack();
                if (mode == 2) {
                    // Mode 2 with button 0 to 8 puts a full-capacity copy into the hotbar slot
                    // numbered by the button; the container is flushed so the change is sent.
                    if (slotStack != null && button >= 0 && button < 9) {
                        ItemStack2 copy = slotStack.copy();
                        copy.count = copy.item.capacity;
                        this.game.renderer.inventory.setSlot(button, copy);
                        this.game.renderer.inventoryContainer.flush();
                    }
                    return;
                } else if (mode == 3) {
                    // Copies a full stack (count set to capacity) only when nothing is held.
                    if (inventory.heldStack == null && slot.getHasStack()) {
                        ItemStack2 copy = slot.getStack().copy();
                        copy.count = copy.item.capacity;
                        inventory.heldStack = copy;
                    }
                    return;
                } else if (mode == 4) {
                    // Throwing from a source slot drops a new copy (1 item for button 0, else
                    // capacity) and leaves the slot unchanged.
                    if (slotStack != null) {
                        ItemStack2 copy = slotStack.copy();
                        copy.count = button == 0 ? 1 : copy.item.capacity;
                        this.game.renderer.dropItem(copy);
                        this.game.eventRef.dropStack(copy);
                    }
                    return;
                } else if (held != null && slotStack != null && held.isSameItem(slotStack)) {
                    if (button == 0) {
                        if (shiftHeld) {
                            held.count = held.item.capacity;
                        } else if (held.count < held.item.capacity) {
                            held.count += 1;
                        }
                        return;
                    } else if (held.count > 1) {
                        held.count -= 1;
                        return;
                    }
                    inventory.heldStack = null;
                    return;
                } else {
                    // With an empty hand this picks up a copy (full capacity with shift); with
                    // anything else held, including a different item, the click discards the held
                    // stack.
                    if (slotStack != null && held == null) {
                        inventory.heldStack = ItemStack2.copyOf(slotStack);
                        ItemStack2 picked = inventory.heldStack;
                        if (shiftHeld) {
                            picked.count = picked.item.capacity;
                        }
                    } else {
                        inventory.heldStack = null;
                    }
                    return;
                }
            } else {
                // Slots not backed by tabInventory (the hotbar row of the creative grid) use the
                // normal container click, and the result is mirrored to the player.
                this.container.slotClick(slotId, button, mode, this.game.renderer);
                if (Container.getDragEvent(button) == 2) {
                    // When getDragEvent(button) returns 2, all nine container slots 45 to 53 are
                    // copied to player slots 36 to 44, since one drag may have changed several of
                    // them.
                    for (int i = 0; i < 9; ++i) {
                        this.game.eventRef.setSlotStack(this.container.getSlot(i + 45).getStack(), i + 36);
                    }
                } else if (slot != null) {
                    ItemStack2 stack = this.container.getSlot(slotId).getStack();
                    // Maps the last nine container slots onto player slots 36 to 44: with 54
                    // slots, slot 45 gives 45 - 54 + 45 = 36.
                    this.game.eventRef.setSlotStack(stack, slotId - this.container.slots.size() + 9 + 36);
                }
            }
        }
    }

    @Override
    public final void initWidgets() {
        PlayerController controller = this.game.eventRef;
        if (controller.gameType.isCreative()) {
            super.initWidgets();
            // Drops the widgets added by super.initWidgets, so this screen's layout starts empty.
            this.widgets.clear();
            // Lets a held key repeat in the search field; onClose turns repeats off again.
            Keyboard.enableRepeatEvents(true);
            this.searchField = new TextField2(fontRenderer, this.posX + 82, this.posY + 6, 89, fontRenderer.FONT_HEIGHT);
            this.searchField.setMaxStringLength(15);
            this.searchField.drawBackground = false;
            this.searchField.visible = false;
            this.searchField.enabledColor = 16777215;
            // Setting the index to -1 first means selectTab sees no previous tab. It therefore
            // does not take its restore branch, which would assign the still-null savedSlots, and
            // it runs after searchField exists so the search state is applied.
            int previousTab = selectedTabIndex;
            selectedTabIndex = -1;
            this.selectTab(Opcode.registry[previousTab]);
            // The listener is registered after the tab is selected and removed in onClose.
            this.craftingListener = new CreativeSlotListener(this.game);
            this.game.renderer.inventoryContainer.addListener(this.craftingListener);
        } else {
            this.game.displayScreen(new PlayerInventoryScreen(this.game.renderer));
        }
    }

    private boolean canScroll() {
        // Scrolling needs the tab's hasScroll flag and more than 45 items, which is five full rows
        // of nine.
        return selectedTabIndex != Opcode.emptyOpcode.ordinal && Opcode.registry[selectedTabIndex].hasScroll && ((CreativeContainer) this.container).items.size() > 45;
    }

    @Override
    public final void drawBackground(float partialTicks, int mouseX, int mouseY) {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        TooltipRenderer.enableItemLighting();
        // Unselected tabs are drawn before the window background and the selected tab after it, so
        // only the selected tab overlaps the window edge.
        Opcode selectedTab = Opcode.registry[selectedTabIndex];
        Opcode[] tabs = Opcode.registry;
        int count = tabs.length;
        for (int i = 0; i < count; ++i) {
            Opcode tab = tabs[i];
            this.game.handler.bindTexture(tabsTexture);
            if (tab.ordinal != selectedTabIndex) {
                this.drawTab(tab);
            }
        }
        // The background texture path is Constants.values[624] followed by the selected tab's
        // description.
        this.game.handler.bindTexture(new ResourceLocation(String.valueOf(Constants.values[624]) + selectedTab.description));
        this.drawTexturedRect(this.posX, this.posY, 0.0F, 0.0F, this.xSize, this.ySize);
        this.searchField.drawTextBox();
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        int scrollX = this.posX + 175;
        int scrollTop = this.posY + 18;
        int scrollBottom = scrollTop + 112;
        this.game.handler.bindTexture(tabsTexture);
        if (selectedTab.hasScroll) {
            // The knob's y offset is (112 - 17) * currentScroll: at 0.5 it is 47 pixels below
            // scrollTop. Texture x is 232 when scrolling is possible and 244 when it is not.
            this.drawTexturedRect(scrollX, scrollTop + (int) ((scrollBottom - scrollTop - 17) * this.currentScroll), 232 + (this.canScroll() ? 0 : 12), 0.0F, 12, 15);
        }
        this.drawTab(selectedTab);
        if (selectedTab == Opcode.emptyOpcode) {
            // The player model is drawn only on the emptyOpcode tab.
            PlayerInventoryScreen.drawPlayerModel(this.posX + 43, this.posY + 45, 20, this.posX + 43 - mouseX, this.posY + 45 - 30 - mouseY, this.game.renderer);
        }
    }

    /**
     * Returns the shared static tabInventory.
     */
    public static SlotContainer2 getSearchTab() {
        return tabInventory;
    }

    public GuiCreativeInventory(final AbstractPlayer entityPlayer) {
        super(new CreativeContainer(entityPlayer));
        // Makes this screen's container the player's open container; the window is then sized at
        // 195 by 136.
        entityPlayer.openContainer = this.container;
        this.eventQueue = true;
        this.ySize = 136;
        this.xSize = 195;
    }

    @Override
    public final void handleMouseInput() {
        super.handleMouseInput();
        int wheel = Mouse.getEventDWheel();
        if (wheel != 0 && this.canScroll()) {
            // One wheel notch moves 1/hiddenRows of the range. canScroll guarantees more than 45
            // items, so items/9 is at least 5 and hiddenRows at least 1: 46 items give 46/9 - 5 +
            // 1 = 1, and 90 items give 6.
            final int hiddenRows = ((CreativeContainer) this.container).items.size() / 9 - 5 + 1;
            // Any wheel delta is reduced to one step, and a positive value (wheel up) lowers the
            // scroll fraction.
            if (wheel > 0) {
                wheel = 1;
            }
            if (wheel < 0) {
                wheel = -1;
            }
            this.currentScroll = (float) (this.currentScroll - (double) wheel / hiddenRows);
            if (this.currentScroll < 0.0f) {
                this.currentScroll = 0.0f;
            }
            if (this.currentScroll > 1.0f) {
                this.currentScroll = 1.0f;
            }
            ((CreativeContainer) this.container).scrollTo(this.currentScroll);
        }
    }

    @Override
    public final void drawItemTooltip(final ItemStack2 stack, final int x, final int y) {
        // The tooltip is rebuilt only on the hoverOpcode tab, where a line naming the item's tab
        // is added; other tabs use the default tooltip.
        if (selectedTabIndex == Opcode.hoverOpcode.ordinal) {
            final List lines = stack.getTooltip(this.game.renderer, this.game.settings.advancedTooltips);
            Opcode tab = stack.item.getBehavior();
            if (tab == null) {
                Map enchantments;
                // Only an enchanted book with exactly one enchantment is matched to a tab; the
                // first tab in registry order whose targets include that enchantment's type wins.
                if (stack.item == SymbolRegistry.enchantedBook && (enchantments = EnchantmentHelper.getEnchantments(stack)).size() == 1) {
                    final Enchantment enchantment = Enchantment.enchantments[((Integer) enchantments.keySet().iterator().next()).intValue()];
                    final Opcode[] tabs = Opcode.registry;
                    int count = tabs.length;
                    for (int i = 0; i < count; ++i) {
                        final Opcode candidate = tabs[i];
                        // a book without a tab is listed under the tab whose enchantment targets include its enchantment
                        boolean relevant = false;
                        if (candidate.enchantmentTypes != null) {
                            for (Enchantments target : candidate.enchantmentTypes) {
                                if (target == enchantment.type) {
                                    relevant = true;
                                    break;
                                }
                            }
                        }
                        if (relevant) {
                            tab = candidate;
                            break;
                        }
                    }
                }
            }
            if (tab != null) {
                // The tab name goes in at index 1, directly under the item name.
                lines.add(1, TextFormat.strings[29] + ChatFormat.BOLD + ChatFormat.BLUE + UpdateInfo.translate(tab.getLabelKey(), new Object[0]));
            }
            // The first line (the name) takes the rarity colour, and every later line is prefixed
            // gray.
            for (int i = 0; i < lines.size(); ++i) {
                if (i == 0) {
                    lines.set(i, stack.getRarityInfo().color + (String) lines.get(i));
                } else {
                    lines.set(i, ChatFormat.GRAY + (String) lines.get(i));
                }
            }
            this.drawTooltipBox(lines, x, y);
        } else {
            super.drawItemTooltip(stack, x, y);
        }
    }

    private void selectTab(final Opcode tab) {
        // The item list is refilled through collectInto before the slots are laid out; on the
        // search tab filterItems later replaces that list.
        final int previousTab = selectedTabIndex;
        selectedTabIndex = tab.ordinal;
        final CreativeContainer creativeContainer = (CreativeContainer) this.container;
        // Pending drag slots are cleared so a drag cannot continue onto slots of the new tab.
        this.dragSlots.clear();
        creativeContainer.items.clear();
        tab.collectInto(creativeContainer.items);
        if (tab == Opcode.emptyOpcode) {
            final Container playerContainer = this.game.renderer.inventoryContainer;
            // Saved only while unset, so selecting emptyOpcode again while already on it cannot
            // overwrite the real list with the wrapper list.
            if (this.savedSlots == null) {
                this.savedSlots = creativeContainer.slots;
            }
            creativeContainer.slots = new ArrayList<>();
            for (int index = 0; index < playerContainer.slots.size(); ++index) {
                final DelegatingContainer wrapped = new DelegatingContainer(this, (Slot3) playerContainer.slots.get(index), index);
                creativeContainer.slots.add(wrapped);
                // slotIndex acts as x and slotPosition as y, as the trash slot at (173, 112)
                // shows. Armor indices 5 to 8 form a 2x2 block: 5 goes to (9, 6), 6 to (9, 33), 7
                // to (63, 6) and 8 to (63, 33).
                if (index >= 5 && index < 9) {
                    // armor slots in two columns
                    final int armorIndex = index - 5;
                    final int column = armorIndex / 2;
                    final int row = armorIndex % 2;
                    wrapped.slotIndex = 9 + column * 54;
                    wrapped.slotPosition = 6 + row * 27;
                } else if (index >= 0 && index < 5) {
                    // crafting slots are moved off screen
                    wrapped.slotPosition = -2000;
                    wrapped.slotIndex = -2000;
                } else if (index < playerContainer.slots.size()) {
                    final int gridIndex = index - 9;
                    final int column = gridIndex % 9;
                    final int row = gridIndex / 9;
                    wrapped.slotIndex = 9 + column * 18;
                    if (index >= 36) {
                        wrapped.slotPosition = 112;
                    }
                    else {
                        wrapped.slotPosition = 54 + row * 18;
                    }
                }
            }
            this.trashSlot = new Slot3(tabInventory, 0, 173, 112);
            creativeContainer.slots.add(this.trashSlot);
        } else if (previousTab == Opcode.emptyOpcode.ordinal) {
            creativeContainer.slots = this.savedSlots;
            this.savedSlots = null;
        }
        if (this.searchField != null) {
            // On the search tab the field cannot lose focus and starts from the reset text;
            // filterItems then rebuilds the item list from it.
            if (tab == Opcode.hoverOpcode) {
                this.searchField.visible = true;
                this.searchField.canLoseFocus = false;
                this.searchField.setFocused(true);
                this.searchField.setText(TextFormat.strings[29]);
                this.filterItems();
            }
            else {
                this.searchField.visible = false;
                this.searchField.canLoseFocus = true;
                this.searchField.setFocused(false);
            }
        }
        // Each tab change starts at the top, since the item count may differ.
        this.currentScroll = 0.0f;
        creativeContainer.scrollTo(0.0f);
    }

    @Override
    public final void renderWidgets(final int mouseX, final int mouseY, final float partialTicks) {
        final boolean mouseDown = Mouse.isButtonDown(0);
        final int left = this.posX;
        final int top = this.posY;
        final int barLeft = left + 175;
        final int barTop = top + 18;
        final int barRight = barLeft + 14;
        final int barBottom = barTop + 112;
        // Dragging starts only on the frame the button goes down inside the 14 by 112 bar.
        // Releasing the button ends it, and holding the button outside the bar never starts it.
        if (!this.wasClicking && mouseDown && mouseX >= barLeft && mouseY >= barTop && mouseX < barRight && mouseY < barBottom) {
            this.isScrolling = this.canScroll();
        }
        if (!mouseDown) {
            this.isScrolling = false;
        }
        this.wasClicking = mouseDown;
        if (this.isScrolling) {
            // Centres the 15-pixel knob on the cursor: fraction = (mouseY - barTop - 7.5) / 97, so
            // mouseY = barTop + 56 gives 48.5 / 97 = 0.5.
            this.currentScroll = mouseY - barTop - 7.5f;
            this.currentScroll /= barBottom - barTop - 15.0f;
            if (this.currentScroll < 0.0f) {
                this.currentScroll = 0.0f;
            }
            if (this.currentScroll > 1.0f) {
                this.currentScroll = 1.0f;
            }
            ((CreativeContainer) this.container).scrollTo(this.currentScroll);
        }
        super.renderWidgets(mouseX, mouseY, partialTicks);
        final Opcode[] tabs = Opcode.registry;
        final int count = tabs.length;
        for (int i = 0; i < count; ++i) {
            final Opcode tab = tabs[i];
            // Tab x comes from column = ordinal % 6. Columns 1 to 4 sit at column * 29, and column
            // 5 is pinned to xSize - 26 = 169. Active tabs lie above the window at y -32, and the
            // rest sit below it at ySize.
            int column = tab.ordinal % 6;
            int tabX = column * 28;
            if (column == 5) {
                tabX = this.xSize - 28 + 2;
            } else if (column > 0) {
                tabX += column;
            }
            int tabY;
            if (tab.isActive()) {
                tabY = -32;
            } else {
                tabY = 0 + this.ySize;
            }
            if (this.isMouseOver(tabX + 3, tabY + 3, 23, 27, mouseX, mouseY)) {
                this.drawTooltipText(UpdateInfo.translate(tab.getLabelKey(), new Object[0]), mouseX, mouseY);
                // At most one tab tooltip is drawn per frame.
                break;
            }
        }
        // The trash tooltip shows only on the emptyOpcode tab, where the trash slot is part of the
        // container.
        if (this.trashSlot != null && selectedTabIndex == Opcode.emptyOpcode.ordinal && this.isMouseOver(this.trashSlot.slotIndex, this.trashSlot.slotPosition, 16, 16, mouseX, mouseY)) {
            this.drawTooltipText(UpdateInfo.translate(Constants.values[623], new Object[0]), mouseX, mouseY);
        }
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        GL11.glDisable(2896);
    }

    @Override
    public final void drawForeground(final int mouseX, final int mouseY) {
        final Opcode tab = Opcode.registry[GuiCreativeInventory.selectedTabIndex];
        // The tab label is drawn only when the tab is active.
        if (tab.active) {
            GL11.glDisable(3042);
            this.fontRenderer.drawString(UpdateInfo.translate(tab.getLabelKey(), new Object[0]), 8, 6, 4210752);
        }
    }

    @Override
    public final void onClose() {
        super.onClose();
        // The listener is removed only when the renderer and its inventory still exist.
        if (this.game.renderer != null && this.game.renderer.inventory != null) {
            this.game.renderer.inventoryContainer.removeListener(this.craftingListener);
        }
        Keyboard.enableRepeatEvents(false);
    }

    /**
     * Rebuilds the search list from every item that has a tab, plus an enchanted book for each
     * level 1 to getMaxLevel() of every enchantment with a type. It then keeps only entries with a
     * tooltip line that contains the query, ignoring case.
     */
    private void filterItems() {
        final CreativeContainer creativeContainer = (CreativeContainer) this.container;
        creativeContainer.items.clear();
        for (final Actor item : (Iterable<Actor>)Actor.itemRegistry) {
            if (item != null && item.getBehavior() != null) {
                item.addVariants(item, null, creativeContainer.items);
            }
        }
        final Enchantment[] enchantments = Enchantment.enchantments;
        for (int count = enchantments.length, i = 0; i < count; ++i) {
            final Enchantment enchantment = enchantments[i];
            if (enchantment != null && enchantment.type != null) {
                final EnchantedBookItem book = SymbolRegistry.enchantedBook;
                final List results = creativeContainer.items;
                for (int level = 1; level <= enchantment.getMaxLevel(); ++level) {
                    results.add(book.createStack(new StyledElement(enchantment, level)));
                }
            }
        }
        final Iterator iterator = creativeContainer.items.iterator();
        // An empty query keeps every entry, since every string contains the empty string.
        final String query = this.searchField.text.toLowerCase();
        while (iterator.hasNext()) {
            final ItemStack2 stack = (ItemStack2) iterator.next();
            boolean matches = false;
            for (final String line : stack.getTooltip(this.game.renderer, this.game.settings.advancedTooltips)) {
                if (line.toLowerCase().contains(query)) {
                    matches = true;
                    break;
                }
            }
            if (!matches) {
                iterator.remove();
            }
        }
        // The list length has changed, so scrolling starts again from the top.
        this.currentScroll = 0.0f;
        creativeContainer.scrollTo(0.0f);
    }

    /**
     * Uses the same x and y layout as the tooltip loop in renderWidgets. Coordinates are relative
     * to the window and both ends are inclusive, so a tab covers 29 by 33 pixels; for example, an
     * active ordinal-2 tab covers x 58 to 86 and y -32 to 0.
     */
    private boolean isOverTab(final Opcode tab, final int x, final int y) {
        int column = tab.ordinal % 6;
        int tabX = column * 28;
        if (column == 5) {
            tabX = this.xSize - 28 + 2;
        }
        else if (column > 0) {
            tabX += column;
        }
        int tabY;
        if (tab.isActive()) {
            tabY = -32;
        }
        else {
            tabY = 0 + this.ySize;
        }
        return x >= tabX && x <= tabX + 28 && y >= tabY && y <= tabY + 32;
    }

    @Override
    public final void handleCharTyped(final char typedChar, final int keyCode) {
        // On other tabs the search key switches to the search tab and is consumed; other keys go
        // to the default handler.
        if (GuiCreativeInventory.selectedTabIndex != Opcode.hoverOpcode.ordinal) {
            if (GameOptions.isKeyDown(this.game.settings.showSearch)) {
                this.selectTab(Opcode.hoverOpcode);
                return;
            }
            super.handleCharTyped(typedChar, keyCode);
        }
        else {
            // The first key after a slot click empties the old query before it is typed.
            if (this.clearSearchOnKey) {
                this.clearSearchOnKey = false;
                this.searchField.setText(TextFormat.strings[29]);
            }
            // Hotbar number keys take priority over typing. Keys the field does not consume fall
            // through to the default handler, and each consumed key refilters.
            if (!this.checkHotbarKeys(keyCode)) {
                if (this.searchField.textboxKeyTyped(typedChar, keyCode)) {
                    this.filterItems();
                }
                else {
                    super.handleCharTyped(typedChar, keyCode);
                }
            }
        }
    }

    private void drawTab(final Opcode tab) {
        // Texture y gains 32 for the selected tab and 64 for bottom-row tabs, and texture x is
        // column * 28.
        final boolean selected = tab.ordinal == GuiCreativeInventory.selectedTabIndex;
        final boolean firstRow = tab.isActive();
        final int column = tab.ordinal % 6;
        int textureX = column * 28;
        int textureY = 0;
        int x = this.posX + column * 28;
        if (selected) {
            textureY += 32;
        }
        if (column == 5) {
            x = this.posX + this.xSize - 28;
        }
        else if (column > 0) {
            x += column;
        }
        int y = this.posY;
        // Top-row tabs are drawn 28 pixels above the window; bottom-row tabs start at ySize - 4,
        // so they overlap the window's lower edge.
        if (firstRow) {
            y -= 28;
        }
        else {
            textureY += 64;
            y += this.ySize - 4;
        }
        GL11.glDisable(2896);
        this.drawTexturedRect((float) x, (float) y, (float) textureX, (float) textureY, 28, 32);
        // The icon is raised to z 100 so it draws over the tab, and both z levels are reset to 0
        // afterwards.
        this.zLevel = 100.0f;
        itemRenderer.zLevel = 100.0f;
        x += 6;
        // The icon sits 6 pixels in, and 9 pixels down on top tabs or 7 on bottom tabs.
        int iconY = y + (8 + (firstRow ? 1 : -1));
        GL11.glEnable(2896);
        GL11.glEnable(32826);
        final ItemStack2 icon = tab.getDescriptor();
        itemRenderer.drawItem(this.fontRenderer, this.game.handler, icon, x, iconY);
        itemRenderer.drawItemOverlay(this.fontRenderer, this.game.handler, icon, x, iconY);
        GL11.glDisable(2896);
        itemRenderer.zLevel = 0.0f;
        this.zLevel = 0.0f;
    }

    @Override
    public final void onTick() {
        // Checked every tick, so leaving creative mode while the screen is open swaps it for
        // PlayerInventoryScreen.
        final PlayerController controller = this.game.eventRef;
        if (!controller.gameType.isCreative()) {
            this.game.displayScreen(new PlayerInventoryScreen(this.game.renderer));
        }
    }

    @Override
    public final void releaseWidgetPress(final int mouseX, final int mouseY, final int mouseButton) {
        // A left release over a tab selects that tab and skips the default release handling; every
        // other release goes to super.
        if (mouseButton == 0) {
            final int relativeX = mouseX - this.posX;
            final int relativeY = mouseY - this.posY;
            final Opcode[] tabs = Opcode.registry;
            final int count = tabs.length;
            for (int i = 0; i < count; ++i) {
                final Opcode tab = tabs[i];
                if (this.isOverTab(tab, relativeX, relativeY)) {
                    this.selectTab(tab);
                    return;
                }
            }
        }
        super.releaseWidgetPress(mouseX, mouseY, mouseButton);
    }

    @Override
    public final void handleMousePress(final int mouseX, final int mouseY, final int mouseButton) {
        // A left press over a tab is swallowed so it never reaches the slots; the tab itself is
        // selected in releaseWidgetPress.
        if (mouseButton == 0) {
            final int relativeX = mouseX - this.posX;
            final int relativeY = mouseY - this.posY;
            Opcode[] tabs;
            for (int length = (tabs = Opcode.registry).length, i = 0; i < length; ++i) {
                if (this.isOverTab(tabs[i], relativeX, relativeY)) {
                    return;
                }
            }
        }
        super.handleMousePress(mouseX, mouseY, mouseButton);
    }

    @Override
    public final void onWidgetAdded(final MenuButton button) {
        // Button 0 opens MapScreen and button 1 opens MainMenuScreen2, each given this screen and
        // the player's stats.
        if (button.buttonId == 0) {
            this.game.displayScreen(new MapScreen(this, this.game.renderer.stats));
        }
        if (button.buttonId == 1) {
            this.game.displayScreen(new MainMenuScreen2(this, this.game.renderer.stats));
        }
    }

    /**
     * Lets other code read the shared static tab index without an instance.
     */
    public static int getSelectedTabIndex() {
        return GuiCreativeInventory.selectedTabIndex;
    }
}
