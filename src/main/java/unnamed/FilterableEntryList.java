/*
 * Shows a scrollable list of toggle-button children that a prefix filter narrows, with a name
 * field and add button that submit a name over the socket client and a second button that flips a
 * shared launcher setting. setBounds lays out only the children that pass the filter and gives the
 * scroll bar the total content height, so it runs again after key presses and some mouse releases.
 * Mouse input is shifted by the scroll bar's offset before it is passed to the fields, buttons and
 * children. When the socket is not connected, render draws only two centred messages.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.lwjgl.opengl.GL11;

public final class FilterableEntryList extends WidgetGroup<ToggleButtonWidget> {
  /**
   * Widgets queued here are removed from the children at the start of the next render, after which
   * this list is emptied.
   */
  public List<ToggleButtonWidget> entries = new ArrayList<ToggleButtonWidget>();
  private TextField3 filterField = new TextField3(Launcher.getInstance().fontRenderer, MessageTable.literals[510], 805306367, 1879048191);
  private TextField3 nameField = new TextField3(Launcher.getInstance().fontRenderer, StringConstants.stringTable[428], 805306367, 1879048191);
  private TextLabel addButton = new TextLabel(StringConstants.stringTable[429]);
  private TextLabel clearButton = new TextLabel(LocalizedStrings.table[29]);
  private ScrollableWidget scrollBar = new ScrollableWidget(this);

  public FilterableEntryList(List paramList) {
    super(paramList);
  }

  /**
   * Plays the sound for any non-empty text, even text that is then rejected. A name is sent only
   * if it matches the pattern and has at most 16 characters; otherwise a notification is logged
   * and the field keeps its text.
   */
  private void submitEntry() {
    if (!this.nameField.text.isEmpty()) {
      this.client.soundHandler.playSound(Particle3.createScaled(new ResourceLocation(LocalizedStrings.table[440]), 1.0F));
      if ((this.nameField.text.matches(StringConstants.stringTable[434])) && (this.nameField.text.length() <= 16)) {
        Launcher.getInstance().socketClient.send(new StringPairTag(LocalizedStrings.table[29], this.nameField.text));
        // The field is reset to the same table entry that matchesFilter treats as "no filter".
        this.nameField.setText(LocalizedStrings.table[29]);
      } else {
        Notification.logMessage(ChatFormat.prefix + StringConstants.stringTable[435], StringConstants.stringTable[436]);
      }
    }
  }

  @Override
  public final void update() {
    this.scrollBar.update();
  }

  @Override
  public final void initComponents() {
    this.filterField.initComponents();
    this.nameField.initComponents();
    this.clearButton.initComponents();
    this.addButton.initComponents();
    this.scrollBar.initComponents();
  }

  /**
   * A child passes when the filter text equals that table entry, or when the child's formatted
   * screen name begins with the filter text, ignoring case.
   */
  private boolean matchesFilter(ToggleButtonWidget paramUITextButton) {
    return (this.filterField.text.equals(LocalizedStrings.table[29])) || (ChatFormat.format(paramUITextButton.screen.name).toLowerCase().startsWith(this.filterField.text.toLowerCase()));
  }

  @Override
  public final boolean mouseClicked(float paramFloat1, float paramFloat2, int paramInt, boolean paramBoolean) {
    // A click that is not flagged true is ignored entirely and reports unhandled.
    if (!paramBoolean) return false;
    this.filterField.mouseClicked(paramFloat1, paramFloat2 - this.scrollBar.scrollOffset, paramInt, paramBoolean);
    this.nameField.mouseClicked(paramFloat1, paramFloat2 - this.scrollBar.scrollOffset, paramInt, paramBoolean);
    this.addButton.mouseClicked(paramFloat1, paramFloat2 - this.scrollBar.scrollOffset, paramInt, paramBoolean);
    this.scrollBar.mouseClicked(paramFloat1, paramFloat2 - this.scrollBar.scrollOffset, paramInt, paramBoolean);

    boolean bool = false;
    // Children that fail the filter are skipped. After a matching child returns true, the loop
    // stops at the next matching child, so the result is true only if some visible child handled
    // the click.
    for (ToggleButtonWidget ourAbstractUIEntry : this.children) {
      if (!(matchesFilter(ourAbstractUIEntry)))
        continue;
      else if (bool)
        break;
      bool = ourAbstractUIEntry.mouseClicked(paramFloat1, paramFloat2 - this.scrollBar.scrollOffset, paramInt, paramBoolean);
    }

    return bool;
  }

  public final void refreshEntries() {
    setBounds(this.x, this.y, this.width, this.height);
  }

  @Override
  public final void render(float paramFloat1, float paramFloat2, boolean paramBoolean) {
    // Queued entries are removed before drawing, and the taskbar is refreshed so it stops showing
    // them.
    if (!this.entries.isEmpty()) {
      this.children.removeAll(this.entries);
      DesktopScreen desktopScreen = DesktopScreen.getInstance();
      desktopScreen.taskbar.refreshEntries();
      this.entries.clear();
    }

    if (!Launcher.getInstance().socketClient.isConnected()) {
      Launcher.getInstance().headerFont.drawCenteredString(MessageTable.literals[511], this.x + this.width / 2.0F, this.y + 10.0F, -1);
      Launcher.getInstance().fontRenderer.drawCenteredString(CommonStrings.literals[998], this.x + this.width / 2.0F, this.y + 22.0F, -1);
    } else {
      GL11.glPushMatrix();
      // 3089 is GL_SCISSOR_TEST
      GL11.glEnable(3089);
      DesktopScreen desktopScreen = DesktopScreen.getInstance();
      this.scrollBar.beginScrollFrame(paramFloat1, paramFloat2, paramBoolean);
      // The zoom and scale product is truncated to a whole number before it is used as the scissor
      // scale.
      float scale = (int)(desktopScreen.scaleHolder.zoomLevel * desktopScreen.getScaleFactor());
      Draw.scissor((int)this.x, (int)this.y, (int)(this.x + this.width), (int)(this.y + this.height), scale, (int)desktopScreen.scaledHeight);

      // Drawing iterates over a snapshot of the children, so a child changing the list while it is
      // drawn does not break the loop.
      ImmutableList list = ImmutableList.copyOf(this.children);
      Iterator iterator = list.iterator();
      while (iterator.hasNext()) {
        ToggleButtonWidget listEntry = (ToggleButtonWidget) iterator.next();
        if (matchesFilter(listEntry)) {
          listEntry.render(paramFloat1, paramFloat2 - this.scrollBar.scrollOffset, paramBoolean);
        }
      }

      // The empty message depends on the unfiltered snapshot, so a filter that hides every child
      // shows nothing here.
      if (list.isEmpty()) {
        Launcher.getInstance().headerFont.drawCenteredString(StringConstants.stringTable[430], this.x + this.width / 2.0F, this.y + 30.0F, -1);
      }
      this.filterField.render(paramFloat1, paramFloat2 - this.scrollBar.scrollOffset, true);
      // The scrolled, clipped part ends here; the scroll bar pops the outer matrix.
      GL11.glDisable(3089);
      GL11.glPopMatrix();
      // These are drawn after the pop and without the scroll offset, so they stay fixed outside
      // the clipped area.
      this.nameField.render(paramFloat1, paramFloat2, true);
      this.addButton.render(paramFloat1, paramFloat2, true);
      this.clearButton.drawString((Launcher.getInstance().hotbarSetting ? StringConstants.stringTable[431] : StringConstants.stringTable[432]) + StringConstants.stringTable[433], paramFloat1, paramFloat2, true);
      this.scrollBar.render(paramFloat1, paramFloat2, paramBoolean);
    }
  }

  @Override
  public final void keyTyped(char paramChar, int paramInt) {
    super.keyTyped(paramChar, paramInt);
    this.filterField.keyTyped(paramChar, paramInt);
    this.nameField.keyTyped(paramChar, paramInt);
    this.clearButton.keyTyped(paramChar, paramInt);
    this.addButton.keyTyped(paramChar, paramInt);
    this.scrollBar.keyTyped(paramChar, paramInt);
    // 28 is the Enter key code
    if ((this.nameField.focused) && (paramInt == 28)) submitEntry();
    setBounds(this.x, this.y, this.width, this.height);
  }

  @Override
  public final boolean mouseReleased(float paramFloat1, float paramFloat2, int paramInt, boolean paramBoolean) {
    this.filterField.mouseReleased(paramFloat1, paramFloat2 - this.scrollBar.scrollOffset, paramInt, paramBoolean);
    this.nameField.mouseReleased(paramFloat1, paramFloat2 - this.scrollBar.scrollOffset, paramInt, paramBoolean);
    // The two text fields receive the release even when the flag is false. Button 1 on the focused
    // filter, while its text equals the "no filter" entry, also triggers a relayout.
    if ((this.filterField.focused) && (paramInt == 1) && (this.filterField.text.equals(LocalizedStrings.table[29]))) refreshEntries();

    if (!paramBoolean) return false;
    this.addButton.mouseReleased(paramFloat1, paramFloat2 - this.scrollBar.scrollOffset, paramInt, paramBoolean);
    this.clearButton.mouseReleased(paramFloat1, paramFloat2 - this.scrollBar.scrollOffset, paramInt, paramBoolean);
    this.scrollBar.mouseReleased(paramFloat1, paramFloat2, paramInt, paramBoolean);

    if (this.addButton.isMouseOver(paramFloat1, paramFloat2 - this.scrollBar.scrollOffset)) {
      submitEntry();
    }
    if (this.clearButton.isMouseOver(paramFloat1, paramFloat2 - this.scrollBar.scrollOffset)) {
      // Sends the negated setting and then flips the local copy. Returning here means no child
      // sees this release.
      Launcher.getInstance().socketClient.send(new BooleanValue(!Launcher.getInstance().hotbarSetting));
      Launcher.getInstance().hotbarSetting = (!Launcher.getInstance().hotbarSetting);
      return false;
    }
    boolean bool = false;

    for (ToggleButtonWidget ourAbstractUIEntry : this.children) {
      if (!(matchesFilter(ourAbstractUIEntry)))
        continue;
      else if (bool)
        break;
      bool = ourAbstractUIEntry.mouseReleased(paramFloat1, paramFloat2 - this.scrollBar.scrollOffset, paramInt, paramBoolean);
    }

    return bool;
  }

  @Override
  public final void setBounds(float paramFloat1, float paramFloat2, float paramFloat3, float paramFloat4) {
    super.setBounds(paramFloat1, paramFloat2, paramFloat3, paramFloat4);

    // The scroll bar is a 4-wide strip along the right edge, spanning the full height.
    this.scrollBar.setBounds(paramFloat1 + paramFloat3 - 4.0F, paramFloat2, 4.0F, paramFloat4);

    int i = 0;
    for (ToggleButtonWidget ourAbstractUIEntry : this.children) {
      if (!(matchesFilter(ourAbstractUIEntry))) continue;
      // Visible children are stacked in 22-high rows starting 14 below the top. For example, the
      // third visible child sits at y + 14 + 44.
      ourAbstractUIEntry.setBounds(paramFloat1, paramFloat2 + 14.0F + i * 22, paramFloat3, 22.0F);
      ++i;
    }

    // This counts the visible entries only, and is never less than the panel height.
    // With 5 visible entries it is 14 + 110 + 30 = 154.
    float f = 14 + i * 22 + 30;
    if (f < paramFloat4) f = paramFloat4;

    // The filter field is placed at x 0, not at the panel's x.
    this.filterField.setBounds(0.0F, paramFloat2, paramFloat3, 13.0F);
    // The name field and add button share the bottom 13-high row, and the clear button takes the
    // row above it. With width 200, the name field is 165 wide and the add button starts at 165.
    this.nameField.setBounds(0.0F, paramFloat2 + f - 13.0F, paramFloat3 - 35.0F, 13.0F);
    this.addButton.setBounds(paramFloat3 - 35.0F, paramFloat2 + f - 13.0F, 35.0F, 13.0F);
    this.clearButton.setBounds(0.0F, paramFloat2 + f - 26.0F, paramFloat3, 13.0F);

    // This sets how far the scroll bar can scroll.
    this.scrollBar.contentHeight = f;
  }

  @Override
  public final void onGuiClosed() {
    this.filterField.onGuiClosed();
    this.scrollBar.onGuiClosed();
  }
}
