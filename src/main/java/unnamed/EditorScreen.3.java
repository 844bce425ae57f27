package unnamed;
import java.util.List;

/**
 * Editor screen where anchored widgets are selected, dragged, resized from their corners, hidden
 * and opened for settings with the mouse.
 */
public final class EditorScreen extends GuiScreenHandler
{
    private int idleTicks;
    private PathCursor anchorItem;
    private float boardX;
    private boolean flipped;
    /**
     * Static, so a drag in progress is shared by every instance of this screen, not just the one
     * that started it.
     */
    private static Widget2 draggedElement;
    private List<MenuButton4> buttons;
    private float dragStartY;
    /**
     * Static and only ever set to true here, so once a menu button press sets it, later menu
     * button presses in any instance skip both branches at 185 and 192.
     */
    private static boolean clickHandled = false;
    private List<PlacedSprite> pendingDrops;
    private ResourceId cursorIcon = new ResourceId(LangKeys.stringTable[60]);
    private List<Widget2> elements;
    public ScrollBarWidget contentPanel;
    public MenuButton4 pressedZone;
    private int dragStartY2;
    private int dragStartX;
    private List<SampleSeries> animations;
    private ScrollBarWidget focusPanel;
    private ScrollBarWidget dragTarget;
    public ScrollBarWidget activeSlot;
    private MenuButton4 flipButton;
    public ScrollBarWidget settingsPanel;
    public static EditorScreen instance;
    private boolean dragActive;

    @Override
    public final void mouseClicked(final int mouseX, final int mouseY, final int button) {
        final ScreenLayout layout = new ScreenLayout(client, client.displayWidth, client.displayHeight);
        if (this.focusPanel == null || !this.focusPanel.isMouseOverElement(mouseX, mouseY)) {
            // first anchored element whose settings or close button lies under the cursor
            Widget2 buttonOwner = null;
            // This pass tests both button layouts whatever the element's size, only to find an
            // owner. The size-dependent layout is applied at 69.
            for (final Widget2 element : this.elements) {
                if (element.anchor == null) {
                    continue;
                }
                final float[] pos = element.computePosition(layout, true);
                final boolean overSettings = !element.settings.isEmpty()
                        && mouseX >= pos[0] * element.getScale()
                        && mouseX <= (pos[0] + 10.0F) * element.getScale()
                        && mouseY >= (pos[1] + element.height - 10.0F) * element.getScale()
                        && mouseY <= (pos[1] + element.height + 2.0F) * element.getScale();
                final boolean overClose = mouseX > (pos[0] + element.width - 10.0F) * element.getScale()
                        && mouseX < (pos[0] + element.width + 2.0F) * element.getScale()
                        && mouseY > (pos[1] + element.height - 10.0F) * element.getScale()
                        && mouseY < (pos[1] + element.height + 2.0F) * element.getScale();
                final boolean overCompactSettings = !element.settings.isEmpty()
                        && mouseX >= (pos[0] + element.width / 2.0F - 10.0F) * element.getScale()
                        && mouseX <= (pos[0] + element.width / 2.0F - 2.0F) * element.getScale()
                        && mouseY >= (pos[1] + element.height + 2.0F) * element.getScale()
                        && mouseY <= (pos[1] + element.height + 12.0F) * element.getScale();
                final boolean overCompactClose = mouseX > (pos[0] + element.width / 2.0F) * element.getScale()
                        && mouseX < (pos[0] + element.width / 2.0F + 8.0F) * element.getScale()
                        && mouseY > (pos[1] + element.height + 2.0F) * element.getScale()
                        && mouseY < (pos[1] + element.height + 12.0F) * element.getScale();
                // The first match wins, so list order decides which element owns overlapping
                // buttons.
                if (overClose || overSettings || overCompactSettings || overCompactClose) {
                    buttonOwner = element;
                    break;
                }
            }
            final Widget2 owner = buttonOwner;
            // Buttons are ignored while a drag is active.
            if ((EditorScreen.draggedElement == null || !this.dragActive) && owner != null) {
                final float[] pos = owner.computePosition(layout, true);
                // small elements show their buttons centred below them
                final boolean compact = owner.width < 22.0F || owner.height < 8.0F;
                final boolean settingsHit = !compact && owner.visible && !owner.settings.isEmpty()
                        && mouseX >= pos[0] * owner.getScale()
                        && mouseX <= (pos[0] + 10.0F) * owner.getScale()
                        && mouseY >= (pos[1] + owner.height - 10.0F) * owner.getScale()
                        && mouseY <= (pos[1] + owner.height + 2.0F) * owner.getScale();
                final boolean closeHit = !compact && owner.visible
                        && mouseX > (pos[0] + owner.width - 10.0F) * owner.getScale()
                        && mouseX < (pos[0] + owner.width + 2.0F) * owner.getScale()
                        && mouseY > (pos[1] + owner.height - 10.0F) * owner.getScale()
                        && mouseY < (pos[1] + owner.height + 2.0F) * owner.getScale();
                final boolean compactSettingsHit = compact && owner.visible && !owner.settings.isEmpty()
                        && mouseX >= (pos[0] + owner.width / 2.0F - 10.0F) * owner.getScale()
                        && mouseX <= (pos[0] + owner.width / 2.0F - 2.0F) * owner.getScale()
                        && mouseY >= (pos[1] + owner.height + 2.0F) * owner.getScale()
                        && mouseY <= (pos[1] + owner.height + 12.0F) * owner.getScale();
                final boolean compactCloseHit = compact && owner.visible
                        && mouseX > (pos[0] + owner.width / 2.0F) * owner.getScale()
                        && mouseX < (pos[0] + owner.width / 2.0F + 8.0F) * owner.getScale()
                        && mouseY > (pos[1] + owner.height + 2.0F) * owner.getScale()
                        && mouseY < (pos[1] + owner.height + 12.0F) * owner.getScale();
                // Settings takes precedence over close when both regions are hit.
                if (!settingsHit && !compactSettingsHit) {
                    if (closeHit || compactCloseHit) {
                        GameClient.getInstance().soundHandler.playSound(ChatFormatter.create(new ResourceId(LocalizedStrings.stringTable[440]), 1.0F));
                        owner.updateVisibility(false);
                    }
                } else {
                    GameClient.getInstance().soundHandler.playSound(ChatFormatter.create(new ResourceId(LocalizedStrings.stringTable[440]), 1.0F));
                    ((SettingsPanel) this.settingsPanel).closing = false;
                    ((SettingsPanel) this.settingsPanel).target = owner;
                    this.activeSlot = this.settingsPanel;
                }
                // Only full-size elements consume the click here. A compact element's click falls
                // through, so it can still reach the resize handles and the drag code.
                if (!compact) {
                    return;
                }
            }
            // resize handles on the corners of visible elements
            for (final Widget2 element : this.elements) {
                if (element.anchor != null) {
                    if (element.visible && element != ModCore.getInstance().hudRegistry.pinnedElement) {
                        final float[] pos = element.computePosition(layout, true);
                        final boolean inside = mouseX > pos[0] * element.getScale()
                                && mouseX < (pos[0] + element.width) * element.getScale()
                                && mouseY > pos[1] * element.getScale()
                                && mouseY < (pos[1] + element.height) * element.getScale();
                        // && binds tighter than ||. The corner counts either when anchorItem
                        // already holds this corner of this element, or when the cursor is outside
                        // the element and inside the 10 x 10 box (before scaling) centred on the
                        // corner. The same rule applies at 121, 128 and 135.
                        final boolean topRight = this.anchorItem != null
                                && this.anchorItem.owner == element
                                && this.anchorItem.nodeType == NodeType.TOP_RIGHT || !inside
                                && mouseX >= (pos[0] + element.width - 5.0F) * element.getScale()
                                && mouseX <= (pos[0] + element.width + 5.0F) * element.getScale()
                                && mouseY >= (pos[1] - 5.0F) * element.getScale()
                                && mouseY <= (pos[1] + 5.0F) * element.getScale();
                        final boolean bottomLeft = this.anchorItem != null
                                && this.anchorItem.owner == element
                                && this.anchorItem.nodeType == NodeType.BOTTOM_LEFT || !inside
                                && mouseX >= (pos[0] - 5.0F) * element.getScale()
                                && mouseX <= (pos[0] + 5.0F) * element.getScale()
                                && mouseY >= (pos[1] + element.height - 5.0F) * element.getScale()
                                && mouseY <= (pos[1] + element.height + 5.0F) * element.getScale();
                        final boolean topLeft = this.anchorItem != null
                                && this.anchorItem.owner == element
                                && this.anchorItem.nodeType == NodeType.TOP_LEFT || !inside
                                && mouseX >= (pos[0] - 5.0F) * element.getScale()
                                && mouseX <= (pos[0] + 5.0F) * element.getScale()
                                && mouseY >= (pos[1] - 5.0F) * element.getScale()
                                && mouseY <= (pos[1] + 5.0F) * element.getScale();
                        final boolean bottomRight = this.anchorItem != null
                                && this.anchorItem.owner == element
                                && this.anchorItem.nodeType == NodeType.BOTTOM_RIGHT || !inside
                                && mouseX >= (pos[0] + element.width - 5.0F) * element.getScale()
                                && mouseX <= (pos[0] + element.width + 5.0F) * element.getScale()
                                && mouseY >= (pos[1] + element.height - 5.0F) * element.getScale()
                                && mouseY <= (pos[1] + element.height + 5.0F) * element.getScale();
                        // Handles are only grabbed while dragStartX is -1. Setting it at 326
                        // blocks them until it is reset to -1.
                        if (this.dragStartX == -1 && (topRight || bottomLeft || topLeft || bottomRight)) {
                            NodeType corner;
                            Anchor fixedAnchor;
                            // When corner boxes overlap on a tiny element, this order decides the
                            // corner: top-right, then bottom-left, top-left, bottom-right.
                            if (topRight) {
                                corner = NodeType.TOP_RIGHT;
                                // The element is anchored at the corner opposite the grabbed one,
                                // so that corner stays fixed while the grabbed corner follows the
                                // cursor.
                                fixedAnchor = Anchor.BOTTOM_LEFT;
                            } else if (bottomLeft) {
                                corner = NodeType.BOTTOM_LEFT;
                                fixedAnchor = Anchor.TOP_RIGHT;
                            } else if (topLeft) {
                                corner = NodeType.TOP_LEFT;
                                fixedAnchor = Anchor.BOTTOM_RIGHT;
                            } else {
                                corner = NodeType.BOTTOM_RIGHT;
                                fixedAnchor = Anchor.TOP_LEFT;
                            }
                            if (!this.clickHitsOverlay(layout, mouseX, mouseY)) {
                                if (button == 0) {
                                    this.animations.add(new SampleSeries(this, this.pendingDrops));
                                    // anchorItem is set after the animations entry has been added
                                    // with the current pendingDrops.
                                    this.anchorItem = new PathCursor(this, element, corner, mouseX, mouseY);
                                    this.setAnchor(element, fixedAnchor, layout);
                                    return;
                                }
                                if (button == 1) {
                                    // reset the scale relative to the opposite corner, then restore the anchor
                                    final Anchor previousAnchor = element.anchor;
                                    this.setAnchor(element, fixedAnchor, layout);
                                    element.scaleSetting.setValue(1.0F, true);
                                    this.setAnchor(element, previousAnchor, layout);
                                }
                                // Any button other than 0 or 1 on a handle is also consumed
                                // without effect.
                                return;
                            }
                        }
                    }
                }
            }
            // Menu buttons and element hits are only handled when nothing is being dragged.
            if (EditorScreen.draggedElement == null) {
                if (this.flipButton.isMouseOver(mouseX, mouseY)) {
                    GameClient.getInstance().soundHandler.playSound(ChatFormatter.create(new ResourceId(LocalizedStrings.stringTable[440]), 1.0F));
                    this.flipped = !this.flipped;
                }
                for (final MenuButton4 menuButton : this.buttons) {
                    if (button == 0 && menuButton.isMouseOver(mouseX, mouseY) && !EditorScreen.clickHandled) {
                        if (menuButton.panel != null
                                && this.focusPanel != menuButton.panel
                                && this.activeSlot == null) {
                            GameClient.getInstance().soundHandler.playSound(ChatFormatter.create(new ResourceId(LocalizedStrings.stringTable[440]), 1.0F));
                            this.activeSlot = menuButton.panel;
                            // The loop keeps going, but activeSlot is now non-null, so no later
                            // button can open its panel during this click.
                            continue;
                        }
                        // This is reached when the button's panel is already focusPanel. Pressing
                        // it again sets clickHandled instead of reopening the panel.
                        if (menuButton.panel != null && this.activeSlot == null) {
                            GameClient.getInstance().soundHandler.playSound(ChatFormatter.create(new ResourceId(LocalizedStrings.stringTable[440]), 1.0F));
                            EditorScreen.clickHandled = true;
                        }
                    }
                }
                // start dragging or selecting the element under the cursor
                for (final Widget2 element : this.elements) {
                    if (element.anchor != null) {
                        if (element.visible) {
                            float[] pos;
                            // pos is assigned inside this condition. It is read only when the
                            // whole condition is false, and then every operand has run. Titles
                            // containing that string are skipped while the pinned element's lock
                            // is enabled.
                            if (element.title.contains(EditorStrings.stringTable[836])
                                    && ModCore.getInstance().hudRegistry.pinnedElement.options.lockSetting.enabled
                                    || !(mouseX > (pos = element.computePosition(layout, true))[0]
                                    * element.getScale())
                                    || !(mouseX < (pos[0] + element.width) * element.getScale())
                                    || !(mouseY > pos[1] * element.getScale())
                                    || !(mouseY < (pos[1] + element.height) * element.getScale())) {
                                continue;
                            }
                            final boolean settingsHit = !element.settings.isEmpty()
                                    && mouseX >= pos[0] * element.getScale()
                                    && mouseX <= (pos[0] + 10.0F) * element.getScale()
                                    && mouseY >= (pos[1] + element.height - 10.0F) * element.getScale()
                                    && mouseY <= (pos[1] + element.height + 2.0F) * element.getScale();
                            final boolean closeHit = mouseX > (pos[0] + element.width - 10.0F) * element.getScale()
                                    && mouseX < (pos[0] + element.width + 2.0F) * element.getScale()
                                    && mouseY > (pos[1] + element.height - 10.0F) * element.getScale()
                                    && mouseY < (pos[1] + element.height + 2.0F) * element.getScale();
                            final boolean compactSettingsHit = !element.settings.isEmpty()
                                    && mouseX >= (pos[0] + element.width / 2.0F - 10.0F) * element.getScale()
                                    && mouseX <= (pos[0] + element.width / 2.0F - 2.0F) * element.getScale()
                                    && mouseY >= (pos[1] + element.height + 2.0F) * element.getScale()
                                    && mouseY <= (pos[1] + element.height + 12.0F) * element.getScale();
                            final boolean compactCloseHit = mouseX > (pos[0] + element.width / 2.0F) * element.getScale()
                                    && mouseX < (pos[0] + element.width / 2.0F + 8.0F) * element.getScale()
                                    && mouseY > (pos[1] + element.height + 2.0F) * element.getScale()
                                    && mouseY < (pos[1] + element.height + 12.0F) * element.getScale();
                            final boolean compact = element.width < 22.0F || element.height < 8.0F;
                            final boolean notOnButton = compact
                                    ? !compactSettingsHit && !compactCloseHit
                                    : !settingsHit && !closeHit;
                            if (button == 0 && notOnButton
                                    && element != ModCore.getInstance().hudRegistry.pinnedElement) {
                                boolean newSelection = true;
                                // The element was already selected. Its entry is removed, and
                                // newSelection records that fact.
                                if (this.findSelection(element) != null) {
                                    this.pendingDrops.removeIf(entry -> entry.target == element);
                                    newSelection = false;
                                }
                                final float offsetX = mouseX - element.x * element.getScale();
                                final float offsetY = mouseY - element.y * element.getScale();
                                this.boardX = mouseX;
                                this.dragStartY = mouseY;
                                // dragActive starts false, so the button check at 66 still applies
                                // until it becomes true.
                                this.dragActive = false;
                                EditorScreen.draggedElement = element;
                                if (this.findSelection(element) == null) {
                                    // A plain click on a new element replaces the selection. With
                                    // the multi-select key held, the selection is extended
                                    // instead.
                                    if (!isMultiSelectKeyDown() && newSelection) {
                                        this.pendingDrops.clear();
                                    }
                                    // If the multi-select key is held on an element that was
                                    // already selected, it is not re-added, so the click deselects
                                    // it.
                                    if (newSelection || !isMultiSelectKeyDown()) {
                                        this.pendingDrops.add(new PlacedSprite(element, offsetX, offsetY));
                                    }
                                }
                                // Every selected entry gets its offset from the current cursor, so
                                // the whole selection keeps its spacing while dragged. This
                                // overwrites the scaled offsets computed at 241.
                                for (final PlacedSprite entry : this.pendingDrops) {
                                    if (entry.target != null && entry.target.anchor != null) {
                                        entry.offsetX = mouseX - entry.target.x;
                                        entry.offsetY = mouseY - entry.target.y;
                                    }
                                }
                            }
                            if (button == 0 && (this.focusPanel == null
                                    || !this.focusPanel.isMouseOverElement(mouseX, mouseY))) {
                                if (compact ? compactSettingsHit : settingsHit) {
                                    GameClient.getInstance().soundHandler.playSound(ChatFormatter.create(new ResourceId(LocalizedStrings.stringTable[440]), 1.0F));
                                    ((SettingsPanel) this.settingsPanel).closing = false;
                                    ((SettingsPanel) this.settingsPanel).target = element;
                                    this.activeSlot = this.settingsPanel;
                                } else if (compact ? compactCloseHit : closeHit) {
                                    GameClient.getInstance().soundHandler.playSound(ChatFormatter.create(new ResourceId(LocalizedStrings.stringTable[440]), 1.0F));
                                    element.updateVisibility(false);
                                }
                            } else if (button == 1) {
                                // right click moves the element back to its default offset
                                GameClient.getInstance().soundHandler.playSound(ChatFormatter.create(new ResourceId(LocalizedStrings.stringTable[440]), 1.0F));
                                this.animations.add(new SampleSeries(this, this.pendingDrops));
                                final Anchor anchor = element.anchor;
                                float offsetX = 0.0F;
                                float offsetY = 0.0F;
                                // The cases are values from AnchorSwitchMap, not Anchor ordinals.
                                // The resulting offsets are (-2, 0), (0, -50), (2, -34), and (0,
                                // 0) for any other anchor.
                                switch (AnchorSwitchMap.ordinalMap[anchor.ordinal()]) {
                                    case 5:
                                        offsetX = -2.0F;
                                        break;
                                    case 6:
                                        offsetY = -50.0F;
                                        offsetX = 0.0F;
                                        break;
                                    case 7:
                                        offsetX = 2.0F;
                                        offsetY = -34.0F;
                                        break;
                                    default:
                                        break;
                                }
                                final float[] defaultOffset = {offsetX, offsetY};
                                // The primary and secondary elements return to their stored
                                // default offset only while they still have their default anchor.
                                if (element == ModCore.getInstance().hudRegistry.primaryElement
                                        || element == ModCore.getInstance().hudRegistry.secondaryElement) {
                                    if (element.anchor == element.defaultAnchor) {
                                        element.setOffset(element.defaultX, element.defaultY);
                                    } else {
                                        element.setOffset(defaultOffset[0], defaultOffset[1]);
                                    }
                                } else {
                                    element.setOffset(defaultOffset[0], defaultOffset[1]);
                                }
                            }
                            // A hit on the pinned element does not end the loop, so an element
                            // listed after it can still take the click. A hit on any other element
                            // ends it.
                            if (element != ModCore.getInstance().hudRegistry.pinnedElement) {
                                break;
                            }
                        }
                    }
                }
            }
            // A click on any menu button stops here, so the selection is kept and no area
            // selection starts.
            for (final ButtonBase clickable : this.buttons) {
                if (clickable.isMouseOver(mouseX, mouseY)) {
                    return;
                }
            }
            if (this.clickHitsOverlay(layout, mouseX, mouseY)) {
                return;
            }
            // A click on empty space clears the selection. The sound plays only if something was
            // selected.
            if (!this.pendingDrops.isEmpty()) {
                this.pendingDrops.clear();
                GameClient.getInstance().soundHandler.playSound(ChatFormatter.create(new ResourceId(LocalizedStrings.stringTable[440]), 1.0F));
            }
            // Records the start point of an area selection. This also disables the resize handles
            // at 142.
            this.dragStartX = mouseX;
            this.dragStartY2 = mouseY;
        } else {
            this.focusPanel.mouseClicked(mouseX, mouseY, button);
        }
        // This also runs after a click forwarded to focusPanel. idleTicks restarts whenever a
        // selection remains.
        if (!this.pendingDrops.isEmpty()) {
            this.idleTicks = 0;
        }
    }
}
