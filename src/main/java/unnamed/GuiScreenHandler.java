package unnamed;

import com.google.common.base.Throwables;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public class GuiScreenHandler extends Gui {

   public GameClient game;
   /** The same client, under the name the trade screen (ButtonTextures) reads. */
   public GameClient client;
   private TargetFilterTower renderer;
   public boolean eventQueue;
   private MaterialType drawer;
   private int clickCount;
   private static ColorBlender highlightColor;
   public static ColorBlender shadowColor;
   public static EmptyState renderState = new EmptyState();
   public static EmptyState itemRenderer = renderState;
   public int width;
   private long lastClickTime;
   private PairedChest eventClock;
   public List<MenuButton> widgets = new ArrayList<>();
   private int lastMouseButton;
   public FontRenderer fontRenderer;
   private MenuButton pressedWidget;
   public List overlays = new ArrayList<>();
   public int height;


   public final void drawBackgroundTexture(int offset) {
      GL11.glDisable(2896);
      GL11.glDisable(2912);
      Tessellator tessellator = Tessellator.instance;
      this.game.handler.bindTexture(backgroundTexture);
      GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
      float tileSize = 32.0F;
      tessellator.startQuads(7);
      tessellator.setColor(4210752);
      // Texture coordinates are size / 32, so the texture repeats every 32 units, e.g. a width of
      // 320 gives u = 10. The offset scrolls it vertically.
      tessellator.addVertexUV(0.0D, (double)this.height, 0.0D, 0.0D, (double)((float)this.height / tileSize + (float)offset));
      tessellator.addVertexUV((double)this.width, (double)this.height, 0.0D, (double)((float)this.width / tileSize), (double)((float)this.height / tileSize + (float)offset));
      tessellator.addVertexUV((double)this.width, 0.0D, 0.0D, (double)((float)this.width / tileSize), (double)offset);
      tessellator.addVertexUV(0.0D, 0.0D, 0.0D, 0.0D, (double)offset);
      tessellator.draw();
   }


   public static boolean isCtrlKeyDown() {
      // In development mode a different key pair is checked in place of the two Control keys.
      return GameClient.isDevelopment?Keyboard.isKeyDown(219) || Keyboard.isKeyDown(220):Keyboard.isKeyDown(29) || Keyboard.isKeyDown(157);
   }


   public static boolean isShiftDown() {
      return Keyboard.isKeyDown(42) || Keyboard.isKeyDown(54);
   }


   public boolean isModal() {
      return true;
   }


   public final void updateWidgets() {
      Launcher projectorKO = Launcher.getInstance();
      Boolean projectorForward = (Boolean)projectorKO.settings.debugStyle.content;
      if(projectorForward.booleanValue()) {
         try {
            if(this.game.chunkQueue.isEnabled()) {
               CameraController2 projectorJump = GameClient.getInstance().chunkQueue;
               SpriteAtlas projectorPush = projectorJump.activeSlot;

               for(ModelTransformState projector : projectorPush.elements) {
                  ShaderUniform2 proj = projector.pivot.getUniform(CommonStrings.literals[379]);
                  if(proj != null) {
                     proj.setFloat(shadowColor.getBlend());
                  }
               }
            }

            GL11.glEnable(2929);
         } catch (IllegalArgumentException projectorBaseModelX) {
            Throwables.propagate(projectorBaseModelX);
         }

      }
   }


   public void handleKeyboardInput() {
      // Typed characters go through only on key-down events, while the game sees every key event
      // that leaves this screen open (a key that closed it, as Escape, would open the pause menu).
      if(Keyboard.getEventKeyState()) {
         this.handleCharTyped(Keyboard.getEventCharacter(), Keyboard.getEventKey());
      }

      if(this.game.currentScreen == this) {
         this.game.handleKeyboard();
      }
   }


   public static void setClipboardText(String text) {
      try {
         StringSelection selection = new StringSelection(text);
         Toolkit.getDefaultToolkit().getSystemClipboard().setContents(selection, null);
      } catch (Exception e) {
         ;
      }

   }


   public void handleInput() {
      if(Mouse.isCreated()) {
         while(Mouse.next()) {
            this.handleMouseInput();
         }
      }

      if(Keyboard.isCreated()) {
         while(Keyboard.next()) {
            this.handleKeyboardInput();
         }
      }

   }


   public void updateScreen() {
      Launcher launcher = Launcher.getInstance();
      ClientSettings settings = launcher.settings;
      if(settings.debugStyle.getBoolean() && this.game.currentWorld != null && this.game.renderer != null) {
         this.game.chunkQueue.update();
      }

      // With no screen open, both blenders go back to their start state.
      if(this.game.currentScreen == null) {
         shadowColor.reset();
         highlightColor.reset();
      }

   }


   /** drawItemTooltip under the name the trade screen calls it by. */
   public final void drawTooltip(ItemStack2 stack, int mouseX, int mouseY) {
      this.drawItemTooltip(stack, mouseX, mouseY);
   }

   public void drawItemTooltip(ItemStack2 stack, int mouseX, int mouseY) {
      List lines = stack.getTooltip(this.game.renderer, this.game.settings.advancedTooltips);

      for(int index = 0; index < lines.size(); ++index) {
         if(index == 0) {
            lines.set(index, stack.getRarityInfo().color + (String)lines.get(index));
         } else {
            lines.set(index, ChatFormat.GRAY + (String)lines.get(index));
         }
      }

      this.drawTooltipBox(lines, mouseX, mouseY);
   }


   private void drawHoverBox(int offset, float boxWidth, float boxHeight) {
      if(this.game.currentWorld != null) {
         this.drawGradientRect(0.0F, 0.0F, boxWidth, boxHeight, -1072689136, -804253680);
      } else {
         this.drawBackgroundTexture(0);
      }

   }


   public void drawTooltipText(String text, int mouseX, int mouseY) {
      this.drawTooltipBox(Arrays.asList(new String[]{text}), mouseX, mouseY);
   }


   public void onTick() {}


   public void handleCharTyped(char typedChar, int keyCode) {
      // Shift+Tab in LWJGL key codes opens the desktop screen.
      if(Keyboard.isKeyDown(42) && keyCode == 15) {
         this.game.setActiveScreen(DesktopScreen.withParent(this.game.cursorTracker));
      }

      // Escape closes this screen by setting the active screen to null, then hands focus back to
      // the game.
      if(keyCode == 1) {
         Launcher launcher = Launcher.getInstance();
         ClientSettings settings = launcher.settings;
         if((Boolean)settings.debugStyle.content) {
            this.game.chunkQueue.reset();
         }

         this.game.setActiveScreen((GuiScreenHandler)null);
         this.game.onFocusGained();
      }

   }


   public void handleMouseInput() {
      int scWidth = this.width;
      int scalefactor = this.height;
      // Converts display pixels to screen units, e.g. eventX 400 with game.width 800 and width 400
      // gives mouseX 200.
      int mouseX = Mouse.getEventX() * scWidth / this.game.width;
      // LWJGL counts Y up from the bottom, so it is flipped: with height 240 and game.height 480,
      // eventY 0 gives mouseY 239.
      int mouseY = scalefactor - Mouse.getEventY() * scalefactor / this.game.height - 1;
      int button = Mouse.getEventButton();
      boolean pressed = Mouse.getEventButtonState();
      if(pressed) {
         if(this.game.settings.singleClickMode) {
            // In single-click mode only the first press while no button is held gets through; each
            // further press only raises the count.
            if(this.clickCount++ > 0) {
               return;
            }
         }

         this.lastMouseButton = button;
         this.lastClickTime = GameClient.getSystemTimeMillis();
         this.handleMousePress(mouseX, mouseY, this.lastMouseButton);
      } else if(button != -1) {
         if(this.game.settings.singleClickMode) {
            // A release lowers the count, and only the release that brings it back to zero is
            // handled, so presses and releases stay paired.
            --this.clickCount;
            if(this.clickCount > 0) {
               return;
            }
         }

         this.lastMouseButton = -1;
         this.releaseWidgetPress(mouseX, mouseY, button);
      } else if(this.lastMouseButton != -1 && this.lastClickTime > 0L) {
         long heldTime = GameClient.getSystemTimeMillis() - this.lastClickTime;
         this.onMouseDrag(mouseX, mouseY, this.lastMouseButton, heldTime);
      }

   }


   public void releaseWidgetPress(int mouseX, int mouseY, int button) {
      // Only a left-button release finishes a press. Clearing the field keeps a second release
      // from reaching the widget again.
      if(this.pressedWidget != null && button == 0) {
         this.pressedWidget.mouseReleased(mouseX, mouseY);
         this.pressedWidget = null;
      }

   }


   public void redrawScreen() {
      if(this.game.currentWorld != null) {
         this.updateWidgets();
         this.drawScreenOverlay(this.width, this.height);
      } else {
         this.drawHoverBox(0, (float)this.width, (float)this.height);
      }
   }


   public void initWidgets() {}


   public void renderWidgets(int mouseX, int mouseY, float partialTicks) {
      for(int index = 0; index < this.widgets.size(); ++index) {
         MenuButton widget = this.widgets.get(index);
         widget.drawButton(this.game, mouseX, mouseY);
      }

      for(int index = 0; index < this.overlays.size(); ++index) {
         WorldRenderState overlay = (WorldRenderState)this.overlays.get(index);
      }

   }


   public void onMouseDrag(int mouseX, int mouseY, int button, long heldTime) {}


   public void apply(boolean result, int id) {}


   public void onClose() {}


   public static String getClipboardText() {
      try {
         Transferable contents = Toolkit.getDefaultToolkit().getSystemClipboard().getContents((Object)null);
         if(contents != null && contents.isDataFlavorSupported(DataFlavor.stringFlavor)) {
            String text = (String)contents.getTransferData(DataFlavor.stringFlavor);
            return text;
         }
      } catch (Exception e) {
         ;
      }

      // Used when the clipboard is empty, holds no text, or cannot be read.
      return LocalizedStrings.entries[29];
   }


   private void drawScreenOverlay(float screenWidth, float screenHeight) {
      Launcher launcher = Launcher.getInstance();
      ClientSettings settings = launcher.settings;
      if(((String)settings.titleStyle.content).equals(CommonStrings.literals[380])) {
         this.drawGradientRect(0.0F, 0.0F, screenWidth, screenHeight, shadowColor.blendColor(true).getRGB(), highlightColor.blendColor(true).getRGB());
      } else if(((String)settings.titleStyle.content).equals(LocalizedStrings.entries[418])) {
         this.drawHoverBox(0, screenWidth, screenHeight);
      }

      if(this.game.fullscreen) {
         launcher = Launcher.getInstance();
         settings = launcher.settings;
         if(ClientSettings.debugMode && !(this.game.cursorTracker instanceof OptionsScreen6)) {
            // Scaling down and then back up by the same factor leaves the matrix as it was. The
            // text sits 12 pixels above the bottom in unscaled pixels.
            GL11.glScalef(1.0F / Launcher.getScale(), 1.0F / Launcher.getScale(), 1.0F);
            String versionText = CommonStrings.literals[381] + Launcher.getInstance().version + LocalizedStrings.entries[145] + Launcher.getInstance().build + LocalizedStrings.entries[23];
            Launcher.getInstance().fontRenderer.drawString(versionText, 5.0D, (float)this.height * Launcher.getScale() - 12.0F, -1879048193);
            GL11.glScalef(Launcher.getScale(), Launcher.getScale(), 1.0F);
         }
      }

   }


   public final void renderOverlay(float screenWidth, float screenHeight) {
      CameraController2 chunkQueue = GameClient.getInstance().chunkQueue;
      SpriteAtlas activeSlot = chunkQueue.activeSlot;

      try {
         if(this.game.chunkQueue.isEnabled()) {
            for(ModelTransformState element : activeSlot.elements) {
               ShaderUniform2 uniform = element.pivot.getUniform(CommonStrings.literals[379]);
               if(uniform != null) {
                  uniform.setFloat(shadowColor.getBlend());
               }
            }
         }
      } catch (IllegalArgumentException e) {
         // IllegalArgumentException is unchecked, so propagate rethrows it unchanged.
         Throwables.propagate(e);
      }

      this.drawScreenOverlay(screenWidth, screenHeight);
   }


   public void handleMousePress(int mouseX, int mouseY, int button) {
      if(button == 0) {
         for(int index = 0; index < this.widgets.size(); ++index) {
            MenuButton widget = this.widgets.get(index);
            if(widget.isMouseOver(this.game, mouseX, mouseY)) {
               this.pressedWidget = widget;
               // Every widget under the cursor is pressed, but only the last one is kept as
               // pressedWidget for the release.
               widget.playPressSound(this.game.blockPos);
               this.onWidgetAdded(widget);
            }
         }
      }

   }


   public void setWorldAndResolution(GameClient game, int width, int height) {
      this.game = this.client = game;
      this.fontRenderer = game.fontRenderer;
      this.width = width;
      this.height = height;
      // Clearing first keeps initWidgets from adding a second copy of each widget when the size
      // changes.
      this.widgets.clear();
      this.initWidgets();
      this.updateScreen();
   }


   // Drops every button, as a screen does before it lays its own out again.
   public final void clearWidgets() {
      this.widgets.clear();
   }

   public void drawTooltipBox(List lines, int mouseX, int mouseY) {
      if(!lines.isEmpty()) {
         // The GL states switched off here are switched back on at the end, in reverse order.
         GL11.glDisable(32826);
         LightingSetup.disableLighting();
         GL11.glDisable(2896);
         GL11.glDisable(2929);
         int maxWidth = 0;

         for(Object line : lines) {
            int lineWidth = this.fontRenderer.getStringWidth((String)line);
            if(lineWidth > maxWidth) {
               maxWidth = lineWidth;
            }
         }

         int boxX = mouseX + 12;
         int boxY = mouseY - 12;
         int boxHeight = 8;
         if(lines.size() > 1) {
            // One line is 8 high; each extra line adds 10, plus 2 for the gap under the first
            // line. For example, 3 lines give 8 + 2 + 20 = 30.
            boxHeight += 2 + (lines.size() - 1) * 10;
         }

         // Past the right edge the box flips to the left of the cursor, landing at mouseX - 16 -
         // maxWidth.
         if(boxX + maxWidth > this.width) {
            boxX -= 28 + maxWidth;
         }

         // Clamps the box so its bottom border stays 6 units inside the screen.
         if(boxY + boxHeight + 6 > this.height) {
            boxY = this.height - boxHeight - 6;
         }

         // Both values are set for the tooltip only and are put back to 0 after the text is drawn.
         zLevel = 300.0F;
         renderState.zLevel = 300.0F;
         byte lineSpacing = 10;
         this.drawGradientRect(boxX - 3, boxY - 4, boxX + maxWidth + 3, boxY - 3, -267386864, -267386864);
         this.drawGradientRect(boxX - 3, boxY + boxHeight + 3, boxX + maxWidth + 3, boxY + boxHeight + 4, -267386864, -267386864);
         this.drawGradientRect(boxX - 3, boxY - 3, boxX + maxWidth + 3, boxY + boxHeight + 3, -267386864, -267386864);
         this.drawGradientRect(boxX - 4, boxY - 3, boxX - 3, boxY + boxHeight + 3, -267386864, -267386864);
         this.drawGradientRect(boxX + maxWidth + 3, boxY - 3, boxX + maxWidth + 4, boxY + boxHeight + 3, -267386864, -267386864);
         this.drawGradientRect(boxX - 3, boxY - 3 + 1, boxX - 3 + 1, boxY + boxHeight + 3 - 1, 1347420415, 1344798847);
         this.drawGradientRect(boxX + maxWidth + 2, boxY - 3 + 1, boxX + maxWidth + 3, boxY + boxHeight + 3 - 1, 1347420415, 1344798847);
         this.drawGradientRect(boxX - 3, boxY - 3, boxX + maxWidth + 3, boxY - 3 + 1, 1347420415, 1347420415);
         this.drawGradientRect(boxX - 3, boxY + boxHeight + 2, boxX + maxWidth + 3, boxY + boxHeight + 3, 1344798847, 1344798847);

         for(int index = 0; index < lines.size(); ++index) {
            String line = (String)lines.get(index);
            this.fontRenderer.drawString(line, (float)boxX, (float)boxY, -1);
            if(index == 0) {
               // Extra 2-unit gap after the first line, matching the extra 2 counted in boxHeight.
               boxY += 2;
            }

            boxY += lineSpacing;
         }

         zLevel = 0.0F;
         renderState.zLevel = 0.0F;
         GL11.glEnable(2896);
         GL11.glEnable(2929);
         LightingSetup.enableLighting();
         GL11.glEnable(32826);
      }

   }


   public void onWidgetAdded(MenuButton widget) {}


   static {
      shadowColor = new ColorBlender(0, -553648128);
      highlightColor = new ColorBlender(0, 1243487774);
   }
}
