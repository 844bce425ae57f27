/*
 * Shows statistics from a CountMap in four scrollable lists, one active at a time, under four tab
 * buttons and a back button. display builds the lists and the five buttons once and clears
 * needsInit; until then renderWidgets shows a waiting message and isModal returns false.
 * onWidgetAdded returns to the parent screen for id 0, switches the active list for ids 1 to 4,
 * and hands any other enabled button to the active list. Static helpers let the lists draw through
 * the private 18-pixel quad routine and the item icon routine.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class MainMenuScreen2 extends GuiScreenHandler implements HelpTexts {
   private SettingsPanel guiRenderer;
   private ScrollableList3 activeHandler;
   private static EmptyState emptyState = new EmptyState();
   private ThrottleHandler throttleHandler;
   private Angles languageButtonState;
   private boolean needsInit = true;
   private ItemPickerContainer soundButtonState;
   private ItemListSlots aggressive;
   private EntryListWidget2 statusText;
   private GuiScreenHandler parentScreen;
   private CountMap buttonActionHandler;
   private ItemFilterGui itemFilterGui;
   private LayerHolder layerHolder;
   private String screenTitle = StringTable.strings[91];

   /** The screen over the local player's own statistics (the pause menu opens it so). */
   public MainMenuScreen2(GuiScreenHandler parent) {
      this(parent, GameClient.getInstance().player.stats);
   }

   public MainMenuScreen2(GuiScreenHandler parent, CountMap actionHandler) {
      this.parentScreen = parent;
      this.buttonActionHandler = actionHandler;
   }

   @Override
   public final void onWidgetAdded(MenuButton button) {
      // Disabled buttons do nothing; display disables tabs 2 to 4 when their list is empty, so an
      // empty list is never selected by a click.
      if(button.enabled) {
         if(button.buttonId == 0) {
            game.setActiveScreen(parentScreen);
            return;
         }

         if(button.buttonId == 1) {
            activeHandler = statusText;
            return;
         }

         if(button.buttonId == 3) {
            activeHandler = soundButtonState;
            return;
         }

         if(button.buttonId == 2) {
            activeHandler = itemFilterGui;
            return;
         }

         if(button.buttonId == 4) {
            activeHandler = aggressive;
            return;
         }

         // activeHandler is first set in display, so this path needs display to have run.
         activeHandler.handleKeyEvent(button);
      }

   }

   /**
    * Draws the slot frame one pixel in, then a stack of the actor with count 1 and damage 0 two
    * pixels in; the GL enable and the lighting push are undone in reverse order afterwards.
    */
   public static void drawItemIcon(MainMenuScreen2 screen, int x, int y, Actor actor) {
      screen.drawTexturedRect(x + 1, y + 1, 0, 0);
      GL11.glEnable(32826);
      LightingSetup.applyLightingPush();
      GameClient game = screen.game;
      emptyState.drawItem(game.handler, new ItemStack2(actor, 1, 0), x + 2, y + 2);
      LightingSetup.disableLighting();
      GL11.glDisable(32826);
   }

   @Override
   public final void display() {
      // Runs only once, so repeated calls do not add the buttons a second time.
      if(needsInit) {
         statusText = new EntryListWidget2(this);
         statusText.registerScrollButtons(1, 1);
         soundButtonState = new ItemPickerContainer(this);
         soundButtonState.registerScrollButtons(1, 1);
         itemFilterGui = new ItemFilterGui(this);
         itemFilterGui.registerScrollButtons(1, 1);
         aggressive = new ItemListSlots(this);
         aggressive.registerScrollButtons(1, 1);
         // The first list starts active, matching tab 1, which is never disabled.
         activeHandler = statusText;
         MainMenuScreen2 screen = this;
         // Buttons are placed relative to the screen centre: with width 320 the tabs start at x 0,
         // 80, 160 and 240, and the back button starts at 164, 28 pixels above the bottom.
         screen.widgets.add(new MenuButton(0, screen.width / 2 + 4, screen.height - 28, 150, 20, UpdateInfo.translate(StringTable2.strings[821], new Object[0])));
         screen.widgets.add(new MenuButton(1, screen.width / 2 - 160, screen.height - 52, 80, 20, UpdateInfo.translate(StringTable.strings[92], new Object[0])));
         MenuButton button2;
         screen.widgets.add(button2 = new MenuButton(2, screen.width / 2 - 80, screen.height - 52, 80, 20, UpdateInfo.translate(StringTable.strings[93], new Object[0])));
         MenuButton button3;
         screen.widgets.add(button3 = new MenuButton(3, screen.width / 2, screen.height - 52, 80, 20, UpdateInfo.translate(StringTable.strings[94], new Object[0])));
         MenuButton button4;
         screen.widgets.add(button4 = new MenuButton(4, screen.width / 2 + 80, screen.height - 52, 80, 20, UpdateInfo.translate(StringTable.strings[95], new Object[0])));
         if(screen.itemFilterGui.getSlotCount() == 0) {
            button2.enabled = false;
         }

         if(screen.soundButtonState.getSlotCount() == 0) {
            button3.enabled = false;
         }

         if(screen.aggressive.getSlotCount() == 0) {
            button4.enabled = false;
         }

         // Clearing the flag also ends the waiting display and makes the screen modal.
         needsInit = false;
      }

   }

   @Override
   public final void renderWidgets(int mouseX, int mouseY, float partialTicks) {
      if(needsInit) {
         redrawScreen();
         drawCenteredString(fontRenderer, UpdateInfo.translate(LiteralStrings.literals[795], new Object[0]), this.width / 2, this.height / 2, 16777215);
         drawCenteredString(fontRenderer, lines[(int)(GameClient.getSystemTimeMillis() / 150L % (long)lines.length)], this.width / 2, this.height / 2 + (fontRenderer.FONT_HEIGHT << 1), 16777215);
      } else {
         // The active list draws first, so the title and then, through super, the buttons are
         // painted over it.
         activeHandler.drawScreen(mouseX, mouseY);
         drawCenteredString(fontRenderer, screenTitle, this.width / 2, 20, 16777215);
         super.renderWidgets(mouseX, mouseY, partialTicks);
      }

   }

   @Override
   public final void initWidgets() {
      // Replaces the title's initial value each time widgets are initialised.
      screenTitle = UpdateInfo.translate(StringTable5.stringTable[421], new Object[0]);
      game.getPlayerSession().sendPacket(new IndexedValueTag(EnumTable.values));
   }

   @Override
   public final boolean isModal() {
      return !needsInit;
   }

   // The statistics the lists show.
   public static CountMap getEmptyState(MainMenuScreen2 screen) {
      return screen.buttonActionHandler;
   }

   // The same statistics, as the row comparator reads them.
   public static CountMap getStatWriter(MainMenuScreen2 screen) {
      return getEmptyState(screen);
   }

   // The lists draw their header icons and slot frames through these.
   public static void drawTexturedRect(MainMenuScreen2 screen, int x, int y, int u, int v) {
      screen.drawTexturedRect(x, y, u, v);
   }

   public static void drawSortButton(MainMenuScreen2 screen, int x, int y, int u, int v) {
      screen.drawTexturedRect(x, y, u, v);
   }

   public static void drawBackgroundTile(MainMenuScreen2 screen, int x, int y, int u, int v) {
      screen.drawTexturedRect(x, y, u, v);
   }

   /**
    * Lists draw actor icons through the same frame-and-item path as drawItemIcon.
    */
   public static void drawActorIcon(MainMenuScreen2 screen, int x, int y, Actor actor) {
      drawItemIcon(screen, x, y, actor);
   }

   /**
    * Draws an 18-by-18 quad at x, y, textured from the 18-by-18 region of the background texture
    * at u, v; the colour is reset to opaque white first so earlier tints do not carry over.
    */
   private void drawTexturedRect(int x, int y, int u, int v) {
      GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
      GameClient gameClient;
      (gameClient = game).handler.bindTexture(backgroundTexture);
      Tessellator tessellator = Tessellator.instance;
      tessellator.startDrawing(7);
      // Multiplying by 0.0078125 divides by 128, so u = 18 maps to 0.140625 and the region spans
      // 18/128 of the texture; the corners go (x, y+18), (x+18, y+18), (x+18, y), (x, y).
      tessellator.addVertexWithUV(x, y + 18, zLevel, u * 0.0078125F, (v + 18) * 0.0078125F);
      tessellator.addVertexWithUV(x + 18, y + 18, zLevel, (u + 18) * 0.0078125F, (v + 18) * 0.0078125F);
      tessellator.addVertexWithUV(x + 18, y, zLevel, (u + 18) * 0.0078125F, v * 0.0078125F);
      tessellator.addVertexWithUV(x, y, zLevel, u * 0.0078125F, v * 0.0078125F);
      tessellator.draw();
   }
}
