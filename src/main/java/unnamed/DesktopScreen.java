/*
 * Drives a desktop-style overlay screen with a 140-unit left sidebar, a status header, two tab
 * labels that switch between a friend list and a toggle list, floating child windows and a stack
 * of notifications at the bottom right. One shared instance is stored through setInstance and
 * reached through getInstance or withParent. withParent also records a parent screen, which then
 * receives ticks, resizes and rendering ahead of this one. addNotification queues notifications,
 * and tickNotifications moves them into view one at a time, pushing the shown ones 55 units up.
 * Clicks go to the focused list first, then to the other children, and can change the status level
 * and send it over the socket client.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.regex.Pattern;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

public final class DesktopScreen extends ScaledWidgetContainer {
   /**
    * Notifications waiting to be shown; tickNotifications releases at most one per call.
    */
   private Queue<Notification> pendingNotifications = new LinkedList();
   /**
    * Shown notifications, oldest first; expired ones are removed at the start of every tick.
    */
   private List<Notification> notifications;
   public ServerListPanel wallpaperPanel;
   private ServerSelectionList2 wallpaper;
   /**
    * Holds one ServerEntryWidget per friend; it is skipped by the general child render and click
    * loops and only reached through focusedWindow.
    */
   public ScrollableEntryList startMenu;
   /**
    * Holds one ToggleButtonWidget per added setting; like startMenu, it is only drawn and clicked
    * while it is focusedWindow.
    */
   public FilterableEntryList taskbar;
   /**
    * Tab label over startMenu; clicking it focuses startMenu, and onTick rewrites its text with
    * the entry count.
    */
   private ColoredText clockLeft;
   private ColoredText clockRight;
   private long lastClickTime;
   /**
    * Either startMenu or taskbar; it starts as startMenu and is changed only by clicks on the two
    * tab labels.
    */
   private WidgetGroup focusedWindow;
   private static DesktopScreen instance;
   /**
    * Parent screen that gets ticks, resizes and a background render before this screen; it is
    * shown again on the close keys and cleared in onClose.
    */
   private GuiScreenHandler activeScreen;
   /**
    * Set in initWidgets so that Tab+Shift is ignored for 200 ms after opening.
    */
   private long lastKeyTime;
   private SelectionList2 screenTitle;
   private SidePanel sidePanel;

   /**
    * Puts it at the right edge (scaledWidth - 140) before shifting.
    * Rendered and target positions both move by f, which keeps a notification from animating
    * across the jump.
    */
   private void shiftNotification(Notification notification, float f) {
      notification.x = this.scaledWidth - 140.0F;
      notification.renderedY -= f;
      notification.targetY -= f;
   }

   /**
    * Removal compares entry.screen by identity, so every button for that setting is dropped;
    * refreshEntries then runs in both cases.
    */
   public final void setSettingAdded(ConfigEntry3 setting, boolean z) {
      if (z) {
         this.taskbar.children.add(new ToggleButtonWidget(setting));
      } else {
         this.taskbar.children.removeIf((entry) -> {
            return entry.screen == setting;
         });
      }

      this.taskbar.refreshEntries();
   }

   /**
    * Example with height H: one shown notification targets H-55; when a new one is released it
    * targets H-55 and the old one moves to H-110.
    */
   public final void tickNotifications() {
      this.notifications.removeIf(Notification::isExpired);
      if (!this.pendingNotifications.isEmpty()) {
         boolean flag = true;
         Iterator<Notification> iterator = this.notifications.iterator();

         while(iterator.hasNext()) {
            Notification notification = iterator.next();
            // wait while a shown notification is still animating
            if (notification.animation.hasStarted() && !notification.animation.isFinished()) {
               flag = false;
            }
         }

         // Releasing only when no shown notification is mid-animation keeps consecutive upward
         // shifts from overlapping.
         if (flag) {
            Notification next = this.pendingNotifications.poll();
            next.setTargetY(this.scaledHeight - 55.0F);
            this.notifications.forEach((shown) -> {
               shown.setTargetY(shown.targetY - 55.0F);
            });
            this.notifications.add(next);
         }
      }

   }

   public final void addNotification(String s, String s1) {
      // The body is wrapped to 130 units, and the split string is quoted so it is matched
      // literally rather than as a regex.
      String s2 = Launcher.getInstance().fontRenderer.wrapText(s1, 130.0F);
      String[] lines = s2.split(Pattern.quote(StringTable2.strings[573]));
      // It starts at the bottom edge (scaledHeight) and in the rightmost 140-unit column, and
      // moves in later when tickNotifications gives it a target.
      Notification notification = new Notification(s, lines, this.scaledHeight);
      notification.x = this.scaledWidth - 140.0F;
      notification.hidden = s.equals(StringTable2.strings[29]);
      this.pendingNotifications.add(notification);
   }

   /**
    * Same add/remove-by-identity pattern as setSettingAdded, but for friend entries in startMenu;
    * relayout follows either way.
    */
   public final void setWindowAdded(TimeLabel window, boolean flag) {
      if (flag) {
         this.startMenu.items.add(new ServerEntryWidget(window));
      } else {
         this.startMenu.items.removeIf((node) -> {
            return node.entry == window;
         });
      }

      this.startMenu.relayout();
   }

   /**
    * f and f1 are mouse coordinates; GL11.glClear(256) clears only the depth buffer before the
    * sidebar is painted over the background.
    */
   @Override
   public final void drawScreenOverlay(float f, float f1) {
      GL11.glClear(256);
      float width = this.scaledWidth;
      this.drawBackground(width, this.scaledHeight);
      this.drawRect(0.0F, 0.0F, 140.0F, this.scaledHeight, -14671840);
      this.drawRect(140.0F, 0.0F, 141.0F, this.scaledHeight, -15395563);
      this.drawRect(0.0F, 0.0F, 140.0F, 28.0F, -15395563);
      this.drawRect(6.0F, 6.0F, 22.0F, 22.0F, TimeLabel.colorFor(Launcher.getInstance().healthBarSetting));
      GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
      Launcher launcher = Launcher.getInstance();
      String username = this.game.chatFormatter.username;
      String s = this.game.chatFormatter.playerId;
      ResourceLocation head;
      Draw.drawIcon(head = launcher.getHeadTexture(username), 7.0F, 7.0F, 7.0F);
      Launcher.getInstance().fontRenderer.drawString(this.game.chatFormatter.username, 28.0F, 6.0F, -1);
      FontRenderer4 menu = Launcher.getInstance().statusFont;
      Launcher launcher2 = Launcher.getInstance();
      String s1;
      // The status enum is mapped through EnumOrdinalMap7 to one of three language strings, with a
      // fallback string for any other level.
      switch(EnumOrdinalMap7.ordinalMap[launcher2.healthBarSetting.ordinal()]) {
      case 1:
         s1 = LangKeys.strings[293];
         break;
      case 2:
         s1 = LangKeys.strings[294];
         break;
      case 3:
         s1 = LangKeys.strings[295];
         break;
      default:
         s1 = StringTable.strings[138];
      }

      menu.drawString(s1, 28.0F, 15.0F, -5460820);
      // True when the mouse is in the header row, x 6 to 134 and y 6 to 22.
      boolean flag = f > 6.0F && f < 134.0F && f1 > 6.0F && f1 < 22.0F;
      // When the header is hovered and the socket is connected, it draws a picker of four 16-wide
      // swatches at x=24, 42, 60 and 78 (step 18), each with a darkened head icon; mouseClicked
      // hit-tests the same ranges.
      if (this.isTopmost(this.clockLeft, f, f1) && flag) {
         Launcher launcher3 = Launcher.getInstance();
         if (launcher3.socketClient.isConnected()) {
            this.drawRect(22.0F, 0.0F, 140.0F, 28.0F, -15395563);
            this.drawRect(24.0F, 6.0F, 40.0F, 22.0F, TimeLabel.colorFor(TimeLevel.ONLINE));
            this.drawRect(42.0F, 6.0F, 58.0F, 22.0F, TimeLabel.colorFor(TimeLevel.AWAY));
            this.drawRect(60.0F, 6.0F, 76.0F, 22.0F, TimeLabel.colorFor(TimeLevel.BUSY));
            this.drawRect(78.0F, 6.0F, 94.0F, 22.0F, TimeLabel.colorFor(TimeLevel.INVISIBLE));
            GL11.glColor4f(0.15F, 0.15F, 0.15F, 1.0F);
            Draw.drawIcon(head, 7.0F, 25.0F, 7.0F);
            Draw.drawIcon(head, 7.0F, 43.0F, 7.0F);
            Draw.drawIcon(head, 7.0F, 61.0F, 7.0F);
            Draw.drawIcon(head, 7.0F, 79.0F, 7.0F);
         }
      }

      // Only the focused list is drawn here, with its hover flag taken from the topmost test on
      // clockRight.
      this.focusedWindow.render(f, f1, this.isTopmost(this.clockRight, f, f1));
      this.drawRect(69.5F, 28.0F, 70.5F, 28.0F + this.clockLeft.height, -14869219);
      this.drawRect(0.0F, 28.0F + this.clockLeft.height, 140.0F, 28.0F + this.clockLeft.height + 1.0F, -15395563);
      // Remaining children are drawn in list order, so later ones appear on top; mouseClicked
      // moves a clicked window to the end to raise it.
      AbstractWidget[] excluded = new AbstractWidget[]{this.startMenu, this.taskbar};
      List<AbstractWidget> list = Arrays.asList(excluded);
      Iterator<AbstractWidget> iterator = this.children.iterator();

      while(iterator.hasNext()) {
         AbstractWidget widget = iterator.next();
         if (!list.contains(widget)) {
            widget.render(f, f1, this.isTopmost(widget, f, f1));
         }
      }

   }

   /**
    * Key repeat is turned on here and off again in onClose.
    */
   @Override
   public final void initWidgets() {
      Keyboard.enableRepeatEvents(true);
      this.lastKeyTime = System.currentTimeMillis();
      if (this.game.currentScreen != this) {
         this.prepareOpen();
      }

      // startMenu is rebuilt from the current friends map on every init, so friends added while
      // the screen was closed appear.
      this.startMenu.items.clear();
      Iterator<TimeLabel> iterator = Launcher.getInstance().chatManager.friends.values().iterator();

      while(iterator.hasNext()) {
         TimeLabel window = iterator.next();
         this.startMenu.items.add(new ServerEntryWidget(window));
      }

      this.clockLeft.setBounds(0.0F, 28.0F, 69.5F, 20.0F);
      this.clockRight.setBounds(70.5F, 28.0F, 69.5F, 20.0F);
      // Lists start below the 28-unit header and the 20-unit tabs plus a 1-unit line: 28+20+1 =
      // 49, filling the rest of the height.
      float f = 28.0F + this.clockLeft.height + 1.0F;
      this.startMenu.setBounds(0.0F, f, 140.0F, this.scaledHeight - f);
      this.taskbar.setBounds(0.0F, f, 140.0F, this.scaledHeight - f);
      // A 190x28 box 20 units from the top and right edges: x = scaledWidth - 210.
      this.wallpaper.setBounds(this.scaledWidth - 190.0F - 20.0F, 20.0F, 190.0F, 28.0F);
   }

   @Override
   public final void onTick() {
      if (this.activeScreen != null) {
         this.activeScreen.onTick();
      }

      ColoredText label = this.clockLeft;
      label.text = StringTable.strings[44] + this.startMenu.items.size() + StringTable2.strings[23];
      label = this.clockRight;
      // The taskbar tab counts toggle entries whose screen is not enabled.
      label.text = StringTable.strings[45] + this.taskbar.children.stream().filter((entry) -> {
         return !entry.screen.enabled;
      }).count() + StringTable2.strings[23];
      this.updateWidgets();
   }

   @Override
   public final void setWorldAndResolution(GameClient client, int i, int i1) {
      if (this.activeScreen != null) {
         this.activeScreen.setWorldAndResolution(client, i, i1);
      }

      // The old height is read before super updates scaledHeight. Example: 480 to 360 gives f -
      // new = 120, so a notification at 425 moves to 305 (=360-55) and keeps its offset from the
      // bottom.
      float f = this.scaledHeight;
      super.setWorldAndResolution(client, i, i1);
      this.notifications.forEach((notification) -> {
         this.shiftNotification(notification, f - this.scaledHeight);
      });
      this.pendingNotifications.forEach((notification) -> {
         this.shiftNotification(notification, f - this.scaledHeight);
      });
   }

   /**
    * The wallpaper box is drawn only when there is no sessionService, the menuBackground setting
    * is true and the display window is active.
    */
   public final void renderNotifications() {
      this.notifications.forEach(Notification::render);
      if (this.game != null && this.game.sessionService == null) {
         ClientSettings settingsList = Launcher.getInstance().settings;
         StyleNode wallpaperSetting;
         if ((Boolean)(wallpaperSetting = settingsList.menuBackground).content && org.lwjgl.opengl.Display.isActive()) {
            this.wallpaper.render(0.0F, 0.0F, false);
         }
      }

   }

   @Override
   public final void handleInput() {
      super.handleInput();
      this.updateChildren();
   }

   /**
    * Every child under the cursor gets the release, not just the topmost one; the topmost flag is
    * passed so each child can tell.
    */
   @Override
   public final void mouseReleased(float f, float f1, int i) {
      Iterator<AbstractWidget> iterator = this.children.iterator();

      while(iterator.hasNext()) {
         AbstractWidget widget = iterator.next();
         if (widget.isMouseOver(f, f1)) {
            widget.mouseReleased(f, f1, i, this.isTopmost(widget, f, f1));
         }
      }

   }

   @Override
   public final void renderWidgets(int i, int i1, float f) {
      // The parent is drawn first with mouse -1,-1 so it shows no hover state beneath this screen.
      if (this.activeScreen != null) {
         this.activeScreen.renderWidgets(-1, -1, f);
      }

      super.renderWidgets(i, i1, f);
   }

   /**
    * Must be called before getInstance or withParent, which return this field as is.
    */
   public static void setInstance(DesktopScreen screen) {
      instance = screen;
   }

   @Override
   public final void handleCharTyped(char c, int i) {
      // LWJGL key codes: 15 is Tab, 42 is Left Shift, 1 is Escape. Since && binds tighter than ||,
      // Escape alone is enough to show activeScreen.
      if (i == 15 && Keyboard.isKeyDown(42) && System.currentTimeMillis() - this.lastKeyTime > 200L || i == 1) {
         System.currentTimeMillis();
         this.game.displayScreen(this.activeScreen);
      }

      Iterator<AbstractWidget> iterator = this.children.iterator();

      while(iterator.hasNext()) {
         AbstractWidget widget = iterator.next();
         widget.keyTyped(c, i);
      }

      // Code 59 is F1. With the console enabled, it opens a ChatScreen2 at 60,30 with size 300x145
      // unless one is already among the children.
      if (i == 59) {
         Launcher launcher = Launcher.getInstance();
         if (launcher.consoleEnabled) {
            boolean flag = true;
            Iterator<AbstractWidget> childIterator = this.children.iterator();

            while(childIterator.hasNext()) {
               AbstractWidget widget = childIterator.next();
               if (widget instanceof ChatScreen2) {
                  flag = false;
               }
            }

            if (flag) {
               AbstractWidget[] added = new AbstractWidget[1];
               ChatScreen2 chat = new ChatScreen2();
               added[0] = chat;
               this.addChildren(added);
               chat.setBounds(60.0F, 30.0F, 300.0F, 145.0F);
            }
         }
      }

   }

   @Override
   public final void onClose() {
      Keyboard.enableRepeatEvents(false);
      this.activeScreen = null;
      this.deactivate();
      // The game's chunkQueue is emptied as part of closing.
      this.game.chunkQueue.clear();
   }

   @Override
   public final void mouseClicked(float f, float f1, int i) {
      // The focused list gets the click first, with its topmost test taken from clockRight, before
      // any other child.
      this.focusedWindow.mouseClicked(f, f1, i, this.isTopmost(this.clockRight, f, f1));
      AbstractWidget[] excluded = new AbstractWidget[]{this.startMenu, this.taskbar};
      List<AbstractWidget> list = Arrays.asList(excluded);
      int i2 = 0;
      AbstractWidget clicked = null;
      Iterator<AbstractWidget> iterator = this.children.iterator();

      while(iterator.hasNext()) {
         AbstractWidget widget = iterator.next();
         // Lists are skipped here, and children not under the cursor are passed over; the first
         // child that consumes the click ends the loop.
         if (list.contains(widget) || !widget.isMouseOver(f, f1)) {
            continue;
         }

         // Children from pendingChildren (the lists and labels) never become the clicked window,
         // so they are never reordered.
         if (!this.pendingChildren.contains(widget)) {
            clicked = widget;
         }

         if (widget.mouseClicked(f, f1, i, this.isTopmost(widget, f, f1, excluded))) {
            i2 = 1;
            break;
         }
      }

      if (i2 == 0) {
         // The raise and focus update happen only when no child consumed the click; clicked is the
         // last non-pinned child under the cursor that was visited.
         if (clicked != null) {
            // bring the clicked window to the front
            this.children.add(this.children.remove(this.children.indexOf(clicked)));
         }

         Iterator<AbstractWidget> focusIterator = this.children.iterator();

         while(focusIterator.hasNext()) {
            AbstractWidget widget = focusIterator.next();
            widget.updateFocus(f, f1);
         }
      }

      boolean flag = this.isTopmost(this.clockLeft, f, f1);
      // The sound plays and focus changes only when the tab clicked is not already the focused
      // list.
      if (flag && this.clockLeft.isMouseOver(f, f1) && this.focusedWindow != this.startMenu) {
         this.game.soundHandler.playSound(Particle3.createScaled(new ResourceLocation(StringTable2.strings[440]), 1.0F));
         this.focusedWindow = this.startMenu;
      } else if (flag && this.clockRight.isMouseOver(f, f1) && this.focusedWindow != this.taskbar) {
         this.game.soundHandler.playSound(Particle3.createScaled(new ResourceLocation(StringTable2.strings[440]), 1.0F));
         this.focusedWindow = this.taskbar;
      }

      boolean inHeader = f > 6.0F && f < 134.0F && f1 > 6.0F && f1 < 22.0F;
      if (flag && inHeader) {
         Launcher launcher = Launcher.getInstance();
         if (launcher.socketClient.isConnected()) {
            // These ranges match the swatches drawn in drawScreenOverlay.
            boolean i5 = f > 24.0F && f < 40.0F;
            boolean i6 = f > 42.0F && f < 58.0F;
            boolean i7 = f > 60.0F && f < 76.0F;
            boolean i8 = f > 78.0F && f < 94.0F;
            if (i5) {
               Launcher target = Launcher.getInstance();
               target.healthBarSetting = TimeLevel.ONLINE;
               this.game.soundHandler.playSound(Particle3.createScaled(new ResourceLocation(StringTable2.strings[440]), 1.0F));
            } else if (i6) {
               Launcher target = Launcher.getInstance();
               target.healthBarSetting = TimeLevel.AWAY;
               this.game.soundHandler.playSound(Particle3.createScaled(new ResourceLocation(StringTable2.strings[440]), 1.0F));
            } else if (i7) {
               Launcher target = Launcher.getInstance();
               target.healthBarSetting = TimeLevel.BUSY;
               this.game.soundHandler.playSound(Particle3.createScaled(new ResourceLocation(StringTable2.strings[440]), 1.0F));
            } else if (i8) {
               Launcher target = Launcher.getInstance();
               target.healthBarSetting = TimeLevel.INVISIBLE;
               this.game.soundHandler.playSound(Particle3.createScaled(new ResourceLocation(StringTable2.strings[440]), 1.0F));
            }

            // The packet with the current level's ordinal is sent on any connected header click,
            // even if no swatch was hit.
            SocketClient client = Launcher.getInstance().socketClient;
            client.sendPacket((AbstractPacket2)new PropertyPacket2(StringTable2.strings[29], StringTable2.strings[29], Launcher.getInstance().healthBarSetting.ordinal(), true));
         }
      }

   }

   /**
    * The parent is recorded unless it is the desktop instance itself, so the desktop never becomes
    * its own parent; a later call overwrites an earlier parent.
    */
   public static DesktopScreen withParent(GuiScreenHandler parent) {
      if (parent != instance) {
         instance.activeScreen = parent;
      }

      return instance;
   }

   public DesktopScreen() {
      this.notifications = new ArrayList();
      ArrayList<ServerEntryWidget> windowEntries = new ArrayList();
      Launcher.getInstance().chatManager.friends.forEach((s, window) -> {
         windowEntries.add(new ServerEntryWidget(window));
      });
      // Children start in this order (startMenu, taskbar, clockRight, clockLeft, wallpaper), which
      // sets their initial draw and click order.
      AbstractWidget[] widgets = new AbstractWidget[]{this.startMenu = new ScrollableEntryList(windowEntries), this.taskbar = new FilterableEntryList(new ArrayList()), this.clockRight = new ColoredText(StringTable.strings[42]), this.clockLeft = new ColoredText(StringTable.strings[43]), this.wallpaper = new ServerSelectionList2()};
      this.children = new ArrayList();
      this.children.addAll(Arrays.asList(widgets));
      this.children.size();
      // The first four are kept in pendingChildren, which mouseClicked uses to avoid raising them.
      AbstractWidget[] pinned = new AbstractWidget[]{this.startMenu, this.taskbar, this.clockRight, this.clockLeft};
      this.pendingChildren = new ArrayList();
      this.pendingChildren.addAll(Arrays.asList(pinned));
      this.focusedWindow = this.startMenu;
   }

   public static DesktopScreen getInstance() {
      return instance;
   }
}
