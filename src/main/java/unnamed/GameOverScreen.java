/*
 * Runs a menu screen whose id-1 button leaves the world and whose id-10 button opens an editor
 * screen, each of which settings can gate with an opening delay and a press-and-hold confirmation.
 * initWidgets lays out the buttons with id 1 first and records openedAt, which starts the delay
 * countdowns. onWidgetAdded handles clicks and starts a hold by setting clickPending or canRespawn
 * with a start time. Each frame, renderWidgets re-enables buttons whose delay has run out, shows
 * the hold countdowns in the button labels and completes holds. setupDisplayMode leaves the world
 * or sends the player to a confirmation screen.
 */
package unnamed;

import java.awt.Color;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public final class GameOverScreen extends GuiScreenHandler {
   private int ticks;
   private String titleText;
   /**
    * Time of the last initWidgets call, used by every delay countdown; while it is 0 a countdown
    * reads the full configured seconds.
    */
   private long openedAt;
   /**
    * The id-10 button; initWidgets places it in one of two spots, depending on whether the LAN
    * button is shown.
    */
   private MenuButton respawnButton;
   private StoneBeachBiome respawnTimer;
   /**
    * Set when the id-10 button is clicked with a hold required; cleared when the mouse is released
    * or any button is clicked.
    */
   private boolean canRespawn;
   /**
    * 4000 ms timer whose progress sets the logo's rotation from 0 to 180 degrees.
    */
   private CooldownTimer spinTimer;
   private ResourceLocation skullOverlay;
   private PotionItem spinAngle;
   /**
    * Click time of the id-1 button when a hold is required; 0 when no hold is active.
    */
   private long pressStart;
   private boolean mouseHeld;
   private ResourceLocation headTexture;
   private int selectedIndex;
   private long respawnStart;
   private ResourceLocation titleTextHolder;
   private boolean clickPending;
   private ResultHolder pendingResult;
   /**
    * 1500 ms timer whose progress fades in the red warning overlay.
    */
   private CooldownTimer flashTimer;

   /**
    * Checks run in a fixed order: keyPairReady goes straight to MainMenuScreen2, then the
    * confirmation settings may route to MenuScreen2, and only if neither applies does the
    * disconnect happen.
    */
   private void setupDisplayMode(MenuButton button) {
      if(Launcher.getInstance().connectionProxy.keyPairReady) {
         this.game.setActiveScreen(new MainMenuScreen2(this));
         return;
      }

      if(Launcher.getInstance().settings.disconnectConfirm.isEnabled()) {
         // The first flag applies when a world is ready and confirmMode differs from one fixed
         // key; the second applies when no world is ready and it differs from another.
         boolean singleplayerMode = !Launcher.getInstance().settings.confirmMode.value.equals(ConstantKeys.keys[423]) && this.game.isWorldReady();
         boolean multiplayerMode = !Launcher.getInstance().settings.confirmMode.value.equals(ModeStrings.strings[337]) && !this.game.isWorldReady();
         if(Launcher.getInstance().settings.confirmDelay.isEnabled()) {
            // The +999 makes the count round up. With a 3 s delay, 1500 ms after opening gives
            // (3000+999-1500)/1000 = 2.499, so 2; it reaches 0 once 3000 ms have passed.
            int remaining = this.openedAt == 0L?(int)Launcher.getInstance().settings.confirmDelaySeconds.getTime():(int)((Launcher.getInstance().settings.confirmDelaySeconds.getTime() * 1000.0F + 999.0F - (System.currentTimeMillis() - this.openedAt)) / 1000.0F);
            if(remaining > 0 && (singleplayerMode || multiplayerMode)) {
               this.game.setActiveScreen(new MenuScreen2(this));
               return;
            }
         } else if(singleplayerMode || multiplayerMode) {
            this.game.setActiveScreen(new MenuScreen2(this));
            return;
         }
      }

      // The pressed button is disabled first. Then setupWorld runs on the current world, a null
      // world is loaded and the title screen opens.
      button.enabled = false;
      this.game.currentWorld.setupWorld();
      this.game.loadWorld((ServerWorld)null);
      this.game.setActiveScreen(new TitleScreen());
   }

   @Override
   public final void renderWidgets(int mouseX, int mouseY, float partialTicks) {
      this.redrawScreen();
      // With a 1920x1080 screen, scale is 1080/5400 = 0.2, so the logo is 120 by 71 and drawn at y
      // = 142.
      double scale = Math.min(this.width, this.height) / 5400.0D;
      int logoWidth = (int)(scale * 600.0D);
      int logoHeight = (int)(scale * 356.0D);
      // Style index 1 draws the spinning textures; any other index draws the static headTexture.
      if(Launcher.getInstance().settings.menuStyle.getIndex() == 1) {
         double screenWidth = (double)this.width;

         try {
            // Restarting the timer once it stops makes the rotation repeat every 4000 ms.
            if(!this.spinTimer.isRunning()) {
               this.spinTimer.reset();
               this.spinTimer.running = true;
            }

            double x = screenWidth / 2.0D - 18.0D;
            // With more than two widgets, the logo sits 50 px above the second widget; otherwise
            // it is placed at -100, above the screen.
            double y = this.widgets.size() > 2?(double)(this.widgets.get(1).yPosition - 18.0F - 32.0F):-100.0D;
            // Shadow pass: 40% black, offset one pixel. Translating to (18,18), rotating and
            // translating back turns the texture about that point.
            GL11.glPushMatrix();
            GL11.glColor4f(0.0F, 0.0F, 0.0F, 0.4F);
            GL11.glTranslatef((float)x + 1.0F, (float)y + 1.0F, 1.0F);
            GL11.glTranslatef(18.0F, 18.0F, 18.0F);
            GL11.glRotatef(180.0F * this.spinTimer.getProgress(), 0.0F, 0.0F, 1.0F);
            GL11.glTranslatef(-18.0F, -18.0F, -18.0F);
            Draw.drawTexture(this.titleTextHolder, 18.0F, 0.0F, 0.0F);
            GL11.glPopMatrix();
            Draw.drawTexture(this.skullOverlay, 18.0F, (float)x + 1.0F, (float)y + 1.0F);
            GL11.glPushMatrix();
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            GL11.glTranslatef((float)x, (float)y, 1.0F);
            GL11.glTranslatef(18.0F, 18.0F, 18.0F);
            GL11.glRotatef(180.0F * this.spinTimer.getProgress(), 0.0F, 0.0F, 1.0F);
            GL11.glTranslatef(-18.0F, -18.0F, -18.0F);
            Draw.drawTexture(this.titleTextHolder, 18.0F, 0.0F, 0.0F);
            GL11.glPopMatrix();
            Draw.drawTexture(this.skullOverlay, 18.0F, (float)x, (float)y);
         } catch (Exception ignored) {
         }
      } else {
         GL11.glColor4f(0.0F, 0.0F, 0.0F, 0.4F);
         Draw.drawTexture(this.headTexture, (float)(this.width / 2 - logoWidth / 2) + 1.0F, (float)(logoHeight << 1) + 1.0F, (float)logoWidth, (float)logoHeight);
         GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
         Draw.drawTexture(this.headTexture, (float)(this.width / 2 - logoWidth / 2), (float)(logoHeight << 1), (float)logoWidth, (float)logoHeight);
      }

      boolean showWarning = false;
      // The warning shows if any entry's model is Model.keys.
      for(ResourceHolder entry : Launcher.getInstance().entries) {
         if(entry.model == Model.keys) {
            showWarning = true;
         }
      }

      // Widget 0 is the id-1 button. It is enabled only once its countdown reaches 0, using the
      // same rounding as in setupDisplayMode.
      if(Launcher.getInstance().settings.disconnectDelay.isEnabled() && (this.openedAt == 0L?(int)Launcher.getInstance().settings.disconnectDelaySeconds.getTime():(int)((Launcher.getInstance().settings.disconnectDelaySeconds.getTime() * 1000.0F + 999.0F - (System.currentTimeMillis() - this.openedAt)) / 1000.0F)) <= 0) {
         this.widgets.get(0).enabled = true;
      }

      if(Launcher.getInstance().settings.respawnDelay.isEnabled() && (this.openedAt == 0L?(int)Launcher.getInstance().settings.respawnDelaySeconds.getTime():(int)((Launcher.getInstance().settings.respawnDelaySeconds.getTime() * 1000.0F + 999.0F - (System.currentTimeMillis() - this.openedAt)) / 1000.0F)) <= 0) {
         this.respawnButton.enabled = true;
      }

      // The hold goes on only while clickPending is set and the left button stays down. Releasing
      // it restores the plain label and clears the hold state.
      if(this.clickPending && Mouse.isButtonDown(0) && Launcher.getInstance().settings.disconnectHold.isEnabled()) {
         float remaining = this.pressStart == 0L?Launcher.getInstance().settings.disconnectHoldSeconds.getTime():(Launcher.getInstance().settings.disconnectHoldSeconds.getTime() * 1000.0F + 999.0F - (float)(System.currentTimeMillis() - this.pressStart)) / 1000.0F;
         // The label shows the whole seconds left, appended to the base title text.
         this.widgets.get(0).displayString = this.titleText + StringPool.strings[940] + (int)remaining + StringPool.strings[23];
         // The hold fires on the first frame where remaining is below 1.0, once the hold time has
         // passed. For a 2 s hold that means elapsed is roughly 1999 ms or more.
         if(remaining < 1.0F) {
            this.clickPending = false;
            this.setupDisplayMode(this.widgets.get(0));
         }
      } else {
         this.widgets.get(0).displayString = this.titleText;
         this.pressStart = 0L;
         this.clickPending = false;
      }

      // The respawn hold needs both respawnProtection and respawnHold enabled, mirroring the click
      // handling for id 10.
      if(this.canRespawn && Mouse.isButtonDown(0) && Launcher.getInstance().settings.respawnProtection.isEnabled() && Launcher.getInstance().settings.respawnHold.isEnabled()) {
         float remaining = this.respawnStart == 0L?Launcher.getInstance().settings.respawnHoldSeconds.getTime():(Launcher.getInstance().settings.respawnHoldSeconds.getTime() * 1000.0F + 999.0F - (float)(System.currentTimeMillis() - this.respawnStart)) / 1000.0F;
         this.respawnButton.displayString = ConstantKeys.keys[424] + (int)remaining + StringPool.strings[23];
         // This is true once remaining is in (-1, 1), a window about two seconds wide.
         if((int)remaining == 0) {
            this.game.setActiveScreen(new EditorScreen());
         }
      } else {
         this.respawnButton.displayString = StringPool.strings[156];
         this.respawnStart = 0L;
         this.canRespawn = false;
      }

      // The bar is drawn twice over the same area: first a fixed colour, then red whose alpha
      // rises to 0.65 as flashTimer progresses.
      if(showWarning) {
         if(!this.flashTimer.isRunning()) {
            this.flashTimer.reset();
         }

         // Setting running every frame keeps the fade going; it restarts whenever the timer
         // reports it has stopped.
         this.flashTimer.running = true;
         this.drawRect(this.width / 2 - 100, this.height / 4 + 128, this.width / 2 + 100, this.height / 4 + 142, 1862270976);
         this.drawRect(this.width / 2 - 100, this.height / 4 + 128, this.width / 2 + 100, this.height / 4 + 142, (new Color(1.0F, 0.15F, 0.15F, 0.65F * this.flashTimer.getProgress())).getRGB());
         Launcher.getInstance().fontRenderer.drawString(ConstantKeys.keys[425].toUpperCase(), this.width / 2, this.height / 4 + 130, -1);
      }

      // Widgets are drawn last, so they sit on top of the logo and the warning bar.
      super.renderWidgets(mouseX, mouseY, partialTicks);
   }

   public GameOverScreen() {
      this.titleTextHolder = new ResourceLocation(ApiStrings.strings[712]);
      this.skullOverlay = new ResourceLocation(ApiStrings.strings[713]);
      this.headTexture = new ResourceLocation(ConstantKeys.keys[416]);
      this.spinTimer = new CooldownTimer(4000L);
      this.canRespawn = false;
      this.clickPending = false;
      this.flashTimer = new CooldownTimer(1500L);
   }

   @Override
   public final void onWidgetAdded(MenuButton button) {
      // Any click cancels a pending respawn hold before its own case runs.
      this.canRespawn = false;
      switch(button.buttonId) {
      case 0:
         this.game.setActiveScreen(new OptionsMenuScreen2(this, this.game.gameSettings));
         return;
      case 1: {
         // The same two-mode check as setupDisplayMode, but read from holdMode.
         boolean singleplayerMode = !Launcher.getInstance().settings.holdMode.value.equals(ConstantKeys.keys[423]) && this.game.isWorldReady();
         boolean multiplayerMode = !Launcher.getInstance().settings.holdMode.value.equals(ModeStrings.strings[337]) && !this.game.isWorldReady();
         if(Launcher.getInstance().settings.disconnectHold.isEnabled() && (singleplayerMode || multiplayerMode)) {
            // This only starts the hold; renderWidgets calls setupDisplayMode once the hold time
            // has passed.
            this.clickPending = true;
            this.pressStart = System.currentTimeMillis();
            break;
         }

         this.setupDisplayMode(button);
         return;
      }
      case 4:
         // A null screen closes the menu, and onFocusGained is then called.
         this.game.setActiveScreen((GuiScreenHandler)null);
         this.game.onFocusGained();
         return;
      case 5:
         this.game.setActiveScreen(new MapScreen(this, this.game.worker.stats));
         return;
      case 6:
         this.game.setActiveScreen(new MainMenuScreen2(this, this.game.worker.stats));
         return;
      case 7:
         this.game.setActiveScreen(new OptionsScreen(this));
         return;
      case 10:
         // When a hold is required, this only records the start time; the editor screen opens from
         // renderWidgets.
         if(Launcher.getInstance().settings.respawnProtection.isEnabled() && Launcher.getInstance().settings.respawnHold.isEnabled()) {
            this.canRespawn = true;
            this.respawnStart = System.currentTimeMillis();
            return;
         }

         this.game.setActiveScreen(new EditorScreen());
         break;
      case 16:
         this.game.setActiveScreen(new SoundSettingsScreen(this));
         return;
      default:
         return;
      }
   }

   @Override
   public final void initWidgets() {
      // Clearing first keeps repeated calls from piling up duplicate widgets, and resetting
      // openedAt restarts every delay countdown.
      this.widgets.clear();
      this.openedAt = System.currentTimeMillis();
      this.titleText = UpdateInfo.translate(ConstantKeys.keys[417], new Object[0]);
      // The id-1 button is added first, so the other methods reach it as widgets.get(0).
      this.widgets.add(new MenuButton(1, this.width / 2 - 100, this.height / 4 + 120 - 16, this.titleText));
      // While the game is not closing, both the label and titleText change to a second
      // translation, and the hold countdown then builds on that.
      if(!this.game.closing) {
         this.widgets.get(0).displayString = this.titleText = UpdateInfo.translate(ConstantKeys.keys[418], new Object[0]);
      }

      this.widgets.add(new MenuButton(4, this.width / 2 - 100, this.height / 4 + 24 - 16, UpdateInfo.translate(ApiStrings.strings[924], new Object[0])));
      this.widgets.add(new MenuButton(0, this.width / 2 - 100, this.height / 4 + 96 - 16, 98, 20, UpdateInfo.translate(ConstantKeys.keys[419], new Object[0])));
      MenuButton lanButton = new MenuButton(7, this.width / 2 + 2, this.height / 4 + 96 - 16, 98, 20, UpdateInfo.translate(ConstantKeys.keys[420], new Object[0]));
      // The LAN button is enabled only when a world is ready and LAN is not yet open. When it is
      // disabled, it is left out: the id-10 button takes its spot and the id-16 button spans the
      // full 200 px.
      lanButton.enabled = this.game.isWorldReady() && !this.game.awaitingResult.lanOpened;
      this.widgets.add(new MenuButton(5, this.width / 2 - 100, this.height / 4 + 48 - 16, 98, 20, UpdateInfo.translate(Constants.strings[796], new Object[0])));
      this.widgets.add(new MenuButton(6, this.width / 2 + 2, this.height / 4 + 48 - 16, 98, 20, UpdateInfo.translate(ConstantKeys.keys[421], new Object[0])));
      if(!lanButton.enabled) {
         this.respawnButton = new MenuButton(10, this.width / 2 + 2, this.height / 4 + 96 - 16, 98, 20, StringPool.strings[156]);
         this.widgets.add(this.respawnButton);
         this.widgets.add(new MenuButton(16, this.width / 2 - 100, this.height / 4 + 72 - 16, 200, 20, ConstantKeys.keys[422]));
      } else {
         this.widgets.add(lanButton);
         this.widgets.add(new MenuButton(16, this.width / 2 - 100, this.height / 4 + 72 - 16, 98, 20, ConstantKeys.keys[422]));
         this.respawnButton = new MenuButton(10, this.width / 2 + 2, this.height / 4 + 72 - 16, 98, 20, StringPool.strings[156]);
         this.widgets.add(this.respawnButton);
      }

      boolean singleplayerMode = !Launcher.getInstance().settings.delayMode.value.equals(ConstantKeys.keys[423]) && this.game.isWorldReady();
      boolean multiplayerMode = !Launcher.getInstance().settings.delayMode.value.equals(ModeStrings.strings[337]) && !this.game.isWorldReady();
      // The id-1 button starts disabled here; renderWidgets enables it once disconnectDelaySeconds
      // have passed.
      if(Launcher.getInstance().settings.disconnectDelay.isEnabled() && (singleplayerMode || multiplayerMode)) {
         this.widgets.get(0).enabled = false;
      }

      // The id-10 button starts disabled here and is enabled by renderWidgets after
      // respawnDelaySeconds.
      if(Launcher.getInstance().settings.respawnProtection.isEnabled() && Launcher.getInstance().settings.respawnDelay.isEnabled()) {
         this.respawnButton.enabled = false;
      }
   }

   @Override
   public final void onTick() {
      super.onTick();
      ++this.ticks;
   }
}
