/*
 * Draws the in-game overlay on top of the world each frame. The layers are screen tints and a
 * vignette, the hotbar and crosshair, the health, food, mount and air rows, the experience bar,
 * the held-item name, debug text, a centred message, chat and the player list. renderGameOverlay
 * draws these layers in a fixed order and restores colour, depth and blend state after each
 * full-screen quad so later layers draw normally. updateTick advances healthUpdateCounter and
 * counts down display1_UpDown, which setOverlayMessage sets, while vignetteAlpha and portalAlpha
 * ease toward their targets once per rendered frame. Most parts share one scale factor, derived
 * from the launcher's size settings and passed into renderStatusBars.
 */
package unnamed;

import java.awt.Color;
import java.util.List;
import java.util.Random;

import org.lwjgl.opengl.GL11;

public final class InGameHud extends Gui
{
   /**
    * Texture stretched over the whole screen while a pumpkin sits in armor slot 3; assigned in the
    * static block.
    */
   private static ResourceLocation helmetOverlayTexture;

   public static boolean showDebug;

   private HudIndicator indicator;

   /**
    * Ticks left for the centred message: setOverlayMessage sets it to 60, updateTick lowers it by
    * one per tick, and renderGameOverlay fades the message over its last 20 ticks.
    */
   public int display1_UpDown;

   /**
    * Draws the chat lines; renderGameOverlay passes it healthUpdateCounter, so line age is
    * measured in HUD ticks.
    */
   public ItemRenderer itemRenderer;
   // The chat box, as the overlay's messages reach it.
   public ItemRenderer chatPanel;

   /**
    * Source of the heart and food jitter; renderStatusBars reseeds it from healthUpdateCounter on
    * every call, so a jitter offset holds still across all frames of one tick.
    */
   private Random random = new Random();

   private HudElement element;

   /**
    * Set together with the message text; when true, the message colour cycles through hues as its
    * timer runs down.
    */
   private boolean colorfulMessage;

   /**
    * Drives the held-item name's fade: each unit adds 25.6 to the alpha, so 10 or more draws the
    * name fully opaque and 0 hides it.
    */
   public int recordPlayingUpDown;

   /**
    * Current darkening of the vignette, moved 1% of the way toward its target on each frame.
    */
   private float vignetteAlpha;

   /**
    * Current strength of the low-health tint, eased the same way as vignetteAlpha.
    */
   public float portalAlpha;

   /**
    * Text of the centred message, replaced by setOverlayMessage.
    */
   private String chatStyle = StringTable2.TABLE[29];

   /**
    * Texture holding the hotbar background and the selection frame.
    */
   private static ResourceLocation widgetsTexture;

   /**
    * Full-screen texture for the vignette; the low-health tint builds a new location from the same
    * table entry each frame.
    */
   private static ResourceLocation pumpkinBlurTexture = new ResourceLocation(StringTable2.TABLE[554]);

   /**
    * HUD tick count from updateTick. It times the regeneration heart wave and the food jitter,
    * seeds the random jitter and ages the chat lines.
    */
   public int healthUpdateCounter;

   /**
    * Shared renderer for the hotbar item icons and for their overlays drawn on top.
    */
   private static EmptyState inventoryBackground;

   public GameClient gameClient;

   /**
    * Item whose display name shows above the hotbar while recordPlayingUpDown is above zero.
    */
   public ItemStack2 hudEntity;

   static {
      widgetsTexture = new ResourceLocation(StringTable4.TABLE[225]);
      helmetOverlayTexture = new ResourceLocation(StringTable4.TABLE[226]);
      inventoryBackground = new EmptyState();
      showDebug = false;
   }

   public InGameHud(GameClient mc)
   {
      // Because both alphas start at 1, the first frames draw the vignette and tint at full
      // strength and ease down from there toward their targets.
      this.vignetteAlpha = 1.0F;
      this.portalAlpha = 1.0F;
      this.gameClient = mc;
      this.itemRenderer = new ItemRenderer(mc);
      // chatPanel and itemRenderer are one object, so a change made through either name reaches
      // the same chat box.
      this.chatPanel = this.itemRenderer;
   }

   public final void setOverlayMessage(String overlay, boolean anaglyph)
   {
      // A new message replaces any message still showing and restarts the 60-tick timer.
      this.chatStyle = overlay;
      this.display1_UpDown = 60;
      this.colorfulMessage = anaglyph;
   }

   /**
    * Draws the status rows in scaled units. First a row of ten icons filled from xpLevel, then the
    * hearts, then either the food row or the LivingEntity rows, then the air bubbles. The matrix is
    * scaled here and not restored, so the caller wraps this call in push/pop.
    */
   private void renderStatusBars(int width, int height, float scaleFactor)
   {
      // Hearts flash while hurtResistantTime is at least 10, switching every 3 ticks: 12 gives 12
      // / 3 = 4, which is even, so no flash; 15 gives 5, so they flash.
      boolean flag = this.gameClient.player.hurtResistantTime / 3 % 2 == 1;
      GL11.glScalef(scaleFactor, scaleFactor, scaleFactor);
      if (this.gameClient.player.hurtResistantTime < 10) {
         flag = false;
      }

      // i is current health and l is absorption, each rounded up, in health points at two points
      // per heart.
      int i = MathHelper.ceil(this.gameClient.player.getHealth());
      int l = MathHelper.ceil(this.gameClient.player.getAbsorptionAmount());
      // The seed is the same for every frame of one tick, so jitter changes once per tick instead
      // of shaking every frame.
      this.random.setSeed((long) (this.healthUpdateCounter * 312871));
      int foodLevel = this.gameClient.player.foodStats.foodLevel;
      int prevFoodLevel = this.gameClient.player.foodStats.prevFoodLevel;
      PlayerList gameprofile = this.gameClient.player.getAttributeInstance(AttributeRegistry.MAX_HEALTH);
      // Positions are in scaled units: dividing by scaleFactor here cancels the glScalef above, so
      // the rows stay centred on screen. With width 854 and scale 1 the rows span 336 to 518.
      int left = (int) (width / 2 / scaleFactor) - 91;
      int right = (int) (width / 2 / scaleFactor) + 91;
      int top = (int) (height / scaleFactor) - 39;
      float maxHealth = (float) gameprofile.getValue();
      float currentAbsorption = this.gameClient.player.getAbsorptionAmount();
      // k1 is the number of heart rows of 10 hearts. Max health 20 with no absorption gives 1 row,
      // rowHeight max(10 - (1 - 2), 3) = 11 and foodTop = top - 10. With 20 absorption it gives 2
      // rows, rowHeight 10 and foodTop = top - 20. Many rows squeeze down to 3 units apart.
      int k1 = MathHelper.ceil((maxHealth + currentAbsorption) / 2.0F / 10.0F);
      int rowHeight = Math.max(10 - (k1 - 2), 3);
      int foodTop = top - (k1 - 1) * rowHeight - 10;
      float absorptionRemaining = currentAbsorption;
      int xpLevel = this.gameClient.player.experienceLevel;
      // -1 means no heart is raised. Under regeneration the raised heart walks through columns 0
      // to ceil(maxHealth + 5) - 1, one per tick. For max health 20 that is a 25-tick cycle, and
      // ticks past the last drawn column raise no heart.
      int heartToFlash = -1;
      if (this.gameClient.player.hasEffect(Potion.regenerationEffect)) {
         heartToFlash = this.healthUpdateCounter % MathHelper.ceil(maxHealth + 5.0F);
      }

      // Each endStartSection below closes the open profiler section and opens the next, and the
      // endSection at the end closes the last one, so the calls must stay paired.
      this.gameClient.profiler.startSection(StringTable5.TABLE[738]);

      // Ten icons at foodTop fill by xpLevel in half steps. For level 5, icons 0 and 1 are full (1
      // and 3 are below 5), icon 2 is half and icons 3 to 9 are empty. At level 0 or below nothing
      // is drawn.
      for (int k3 = 0; k3 < 10; ++k3) {
         if (xpLevel > 0) {
            int textureX = left + (k3 << 3);
            if ((k3 << 1) + 1 < xpLevel) {
               this.drawTexture(textureX, foodTop, 32 + 2, 9, 9, 9);
            }

            if ((k3 << 1) + 1 == xpLevel) {
               this.drawTexture(textureX, foodTop, 25, 9, 9, 9);
            }

            if ((k3 << 1) + 1 > xpLevel) {
               this.drawTexture(textureX, foodTop, 16, 9, 9, 9);
            }
         }
      }

      this.gameClient.profiler.endStartSection(ResourceKey.TABLE[362]);

      // Columns run from the highest heart down to 0, so absorption, which is drawn while
      // absorptionRemaining lasts, takes the highest columns. With max health 20 and 4 absorption,
      // columns 11 and 10 show absorption and columns 9 to 0 show health. Health 7 fills columns 0
      // to 2 and makes column 3 half.
      for (int col = MathHelper.ceil((maxHealth + currentAbsorption) / 2.0F) - 1; col >= 0; --col) {
         int textureOffset = 16;
         if (this.gameClient.player.hasEffect(Potion.reservedEffectH)) {
            textureOffset += 36;
         } else if (this.gameClient.player.hasEffect(Potion.witherEffect)) {
            textureOffset += 72;
         }

         int flash = 0;
         if (flag) {
            flash = 1;
         }

         // Column 9 gives ceil(10 / 10) - 1 = row 0 and column 10 gives row 1; each row moves up
         // by rowHeight.
         int row = MathHelper.ceil((col + 1) / 10.0F) - 1;
         int xr = left + (col % 10 << 3);
         int y = top - row * rowHeight;
         // At 4 or fewer health points, each heart shifts down by 0 or 1 unit at random.
         if (i <= 4) {
            y += this.random.nextInt(2);
         }

         if (col == heartToFlash) {
            y -= 2;
         }

         int byte0 = 0;

         // hardcore worlds use the second heart row
         if (this.gameClient.world.worldInfo.isHardcore()) {
            byte0 = 5;
         }

         // The outline is drawn first. Its x picks the flashing frame when flag is set, and
         // hardcore worlds take the second texture row at v 45.
         this.drawTexture(xr, y, 16 + flash * 9, byte0 * 9, 9, 9);
         // While flashing, an extra pass draws full or half overlays counted against l, the
         // rounded-up absorption, before the normal fill.
         if (flag) {
            if ((col << 1) + 1 < l) {
               this.drawTexture(xr, y, textureOffset + 54, byte0 * 9, 9, 9);
            }

            if ((col << 1) + 1 == l) {
               this.drawTexture(xr, y, textureOffset + 63, byte0 * 9, 9, 9);
            }
         }

         if (absorptionRemaining > 0.0F) {
            // Only the first absorption column drawn, where nothing has been subtracted yet, can
            // be half. It is half when the absorption is odd, so 3 gives a half heart on top and
            // then a full one.
            if (absorptionRemaining == currentAbsorption && currentAbsorption % 2.0F == 1.0F) {
               this.drawTexture(xr, y, textureOffset + 153, byte0 * 9, 9, 9);
            } else {
               this.drawTexture(xr, y, textureOffset + 144, byte0 * 9, 9, 9);
            }

            absorptionRemaining -= 2.0F;
         } else {
            if ((col << 1) + 1 < i) {
               this.drawTexture(xr, y, textureOffset + 36, byte0 * 9, 9, 9);
            }

            if ((col << 1) + 1 == i) {
               this.drawTexture(xr, y, textureOffset + 45, byte0 * 9, 9, 9);
            }
         }
      }

      Entity entity = this.gameClient.player.ridingEntity;

      // Without a mount the food row is drawn. A LivingEntity mount replaces it with its own
      // rows, and any other mount draws neither.
      if (entity == null) {
         this.gameClient.profiler.endStartSection(StringTable4.TABLE[222]);

         // Food icons run right to left: icon 0 sits at right - 9.
         for (int iCount = 0; iCount < 10; ++iCount) {
            int y = top;
            int textureOffset = 16;
            int byte1 = 0;
            // Hunger switches both the outline (column 13) and the fill textures to their hunger
            // variants.
            if (this.gameClient.player.hasEffect(Potion.hungerEffect)) {
               textureOffset += 36;
               byte1 = 13;
            }

            // With no exhaustion, the row shifts by -1, 0 or +1 on ticks where healthUpdateCounter
            // is a multiple of foodLevel * 3 + 1. That is every tick at food 0 and every 61st tick
            // at food 20.
            if (this.gameClient.player.foodStats.exhaustion <= 0.0F
                  && this.healthUpdateCounter % (foodLevel * 3 + 1) == 0) {
               y = top + (this.random.nextInt(3) - 1);
            }

            int xjheart = right - (iCount << 3) - 9;
            this.drawTexture(xjheart, y, 16 + byte1 * 9, 3 * 9, 9, 9);

            // Same half-step fill as the hearts: food 7 fills icons 0 to 2 and makes icon 3 half.
            if ((iCount << 1) + 1 < foodLevel) {
               this.drawTexture(xjheart, y, textureOffset + 36, 3 * 9, 9, 9);
            }

            if ((iCount << 1) + 1 == foodLevel) {
               this.drawTexture(xjheart, y, textureOffset + 45, 3 * 9, 9, 9);
            }
         }
      } else if (entity instanceof LivingEntity) {
         this.gameClient.profiler.endStartSection(StringTable4.TABLE[223]);
         LivingEntity flockleader = (LivingEntity) entity;
         int iCount = (int) Math.ceil(flockleader.getHealth());
         float flockMax = flockleader.getMaxHealth();
         // The heart count is half the mount's max health, rounded, and capped at 30. Max health
         // 53 gives (int) 53.5 / 2 = 26 hearts, drawn as rows of 10, 10 and 6.
         int iMax = (int) (flockMax + 0.5F) / 2;
         if (iMax > 30) {
            iMax = 30;
         }

         int y = top;
         int textureOffset = 0;

         // Each pass draws one row of up to 10 hearts and moves up 10 units. textureOffset adds 20
         // health points per row, so the fill is compared against the mount's whole health.
         while (iMax > 0) {
            int rowCount = Math.min(iMax, 10);
            iMax -= rowCount;

            for (int iIndex = 0; iIndex < rowCount; ++iIndex) {
               int xi = right - (iIndex << 3) - 9;
               this.drawTexture(xi, y, 16 + 36, 9, 9, 9);
               if ((iIndex << 1) + 1 + textureOffset < iCount) {
                  this.drawTexture(xi, y, 16 + 72, 9, 9, 9);
               }

               if ((iIndex << 1) + 1 + textureOffset == iCount) {
                  this.drawTexture(xi, y, 16 + 81, 9, 9, 9);
               }
            }

            y -= 10;
            textureOffset += 20;
         }
      }

      this.gameClient.profiler.endStartSection(StringTable3.TABLE[341]);
      if (this.gameClient.player.isInsideOfMaterial(Block2.WATER)) {
         int air = this.gameClient.player.getAirSupply();
         // full counts whole bubbles, and partial adds a popping bubble just past each 30-point
         // step. Air 300 gives full ceil(9.93) = 10 and partial 0. Air 152 gives full ceil(5.0) =
         // 5 and partial ceil(5.07) - 5 = 1. Air 150 gives 5 and 0.
         int full = MathHelper.ceilDouble((air - 2) * 10.0 / 300.0);
         int partial = MathHelper.ceilDouble(air * 10.0 / 300.0) - full;

         // Bubbles use the foodTop height, like the experience icons, but start from the right
         // edge.
         for (int bubble = 0; bubble < full + partial; ++bubble) {
            if (bubble < full) {
               this.drawTexture(right - (bubble << 3) - 9, foodTop, 16, 18, 9, 9);
            } else {
               this.drawTexture(right - (bubble << 3) - 9, foodTop, 25, 18, 9, 9);
            }
         }
      }

      this.gameClient.profiler.endSection();
   }

   /**
    * One HUD tick while the world runs: the tick count that the chat lines and the heart jitter
    * are timed by goes up, and the centred message counts down.
    */
   public final void updateTick()
   {
      // Stops at 0, which renderGameOverlay reads as no message.
      if (this.display1_UpDown > 0) {
         --this.display1_UpDown;
      }

      ++this.healthUpdateCounter;
   }

   // The world renderer draws the HUD each frame through this name.
   public final void render(float partialTicks)
   {
      this.renderGameOverlay(partialTicks);
   }

   public final void renderGameOverlay(float partialTicks)
   {
      // i and j are the scaled screen size. Full-screen quads, the crosshair, debug text and lists
      // use them directly, while the hotbar, bars and items divide them by var3 first.
      ZoomScaler scaledresolution = new ZoomScaler(this.gameClient,
            this.gameClient.displayWidth, this.gameClient.displayHeight);
      int i = scaledresolution.width;
      int j = scaledresolution.height;
      FontRenderer fontRenderer = this.gameClient.fontRenderer;
      this.gameClient.entityRenderer.setupOverlayRendering();
      // 3042 is GL_BLEND; blending stays on through the item icons and is switched off after them.
      GL11.glEnable(3042);

      HudSettingsPanel player = Launcher.getInstance().modules.hudPanel;
      boolean flag = player.enabled;

      // tinted overlay that fades in while health is at or below the threshold
      if (player.portalEffects.isEnabled() && player.enabled) {
         // The tint target is portalSetting as a 0-1 fraction, applied only when half the player's
         // health is at or below healthThreshold; health 6 with threshold 3 qualifies.
         float scale = player.portalSetting.getFloat() / 100.0F;
         HudSettingsPanel current = Launcher.getInstance().modules.hudPanel;
         float target = MathHelper.clampFloat(
               player.client.player.getHealth() / 2.0F <= current.healthThreshold.getFloat() ? scale : 0.0F,
               0.0F, 1.0F);
         if (target < 0.0F) {
            target = 0.0F;
         }

         if (target > 1.0F) {
            target = 1.0F;
         }

         // The alpha moves 1% of the gap per frame, so the fade speed follows the frame rate:
         // easing from 1 toward 0, one frame gives 0.99.
         this.portalAlpha = (float) (this.portalAlpha
               + (target - this.portalAlpha) * 0.01);
         GL11.glDisable(2929);
         GL11.glDepthMask(false);
         // Blend ZERO, ONE_MINUS_SRC_COLOR darkens the screen by the vertex colour. With colour
         // (0, a, a), red is kept while green and blue drop by a, which tints the screen red.
         GlStateManager.blendFunc(0, 769, 1, 0);
         GL11.glColor4f(0.0F, this.portalAlpha, this.portalAlpha, 1.0F);
         player.client.texturePack.bindTexture(new ResourceLocation(StringTable2.TABLE[554]));
         Tessellator tessellator = Tessellator.instance;
         // Mode 7 is GL_QUADS; the four corners cover the whole scaled screen at z -90.
         tessellator.startDrawing(7);
         tessellator.addVertexWithUV(0.0D, j, -90.0D, 0.0D, 1.0D);
         tessellator.addVertexWithUV(i, j, -90.0D, 1.0D, 1.0D);
         tessellator.addVertexWithUV(i, 0.0D, -90.0D, 1.0D, 0.0D);
         tessellator.addVertexWithUV(0.0D, 0.0D, -90.0D, 0.0D, 0.0D);
         tessellator.draw();
         GL11.glDepthMask(true);
         GL11.glEnable(2929);
         // The colour is reset to white so the following layers are not tinted.
         GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
      }

      GlStateManager.blendFunc(770, 771, 1, 0);

      // The vignette runs with fancy graphics, or when the panel is enabled and its hudStyle
      // equals table entry 413.
      if (GameClient.isFancyGraphics()
            || player.hudStyle.content.equals(StringTable2.TABLE[413]) && flag) {
         float brightness = this.gameClient.player.getBrightness(partialTicks);
         HudSettingsPanel mcx = Launcher.getInstance().modules.hudPanel;
         float intensity = (Float) mcx.vignetteIntensity.content / 100.0F;
         float f2;
         // Under style 413 with the panel enabled, the strength is the fixed intensity percentage;
         // otherwise it is the darkness, 1 minus the player's brightness.
         if (mcx.hudStyle.content.equals(StringTable2.TABLE[413])) {
            if (mcx.enabled) {
               f2 = intensity;
            } else {
               f2 = 1.0F - brightness;
            }
         } else {
            f2 = 1.0F - brightness;
         }

         float fps = 0.0F;
         float f1 = 1.0F;
         // Under style 533 with the panel enabled, the panel supplies a lower bound fps and an
         // upper bound f1 as percentages and scales the strength by its multiplier. Otherwise the
         // bounds stay 0 and 1.
         if (mcx.hudStyle.content.equals(StringTable2.TABLE[533])) {
            if (mcx.enabled) {
               fps = mcx.vignetteSetting.getFloat() / 100.0F;
               f1 = mcx.hudScale.getFloat() / 100.0F;
               // keep the upper bound from dropping below the lower one
               if (fps > f1) {
                  Float lower = mcx.vignetteSetting.getFloat();
                  // Only the stored setting changes here; f1 keeps this frame's value. The upper
                  // clamp runs last, so in such a frame f2 ends at f1.
                  mcx.hudScale.setValue(lower, true);
               }

               f2 *= mcx.vignetteMultiplier.getFloat();
            }
         }

         // Clamp to the range from fps to f1: bounds 0.2 and 0.6 with strength 0.9 give 0.6.
         if (f2 < fps) {
            f2 = fps;
         }

         if (f2 > f1) {
            f2 = f1;
         }

         // Eased like portalAlpha. With colour (a, a, a) and the darkening blend, a is how much
         // the screen edges lose.
         this.vignetteAlpha += (f2 - this.vignetteAlpha) * 0.01D;
         GL11.glDisable(2929);
         GL11.glDepthMask(false);
         GlStateManager.blendFunc(0, 769, 1, 0);
         GL11.glColor4f(this.vignetteAlpha, this.vignetteAlpha, this.vignetteAlpha, 1.0F);
         this.gameClient.texturePack.bindTexture(pumpkinBlurTexture);
         Tessellator tessellator = Tessellator.instance;
         tessellator.startDrawing(7);
         tessellator.addVertexWithUV(0.0D, j, -90.0D, 0.0D, 1.0D);
         tessellator.addVertexWithUV(i, j, -90.0D, 1.0D, 1.0D);
         tessellator.addVertexWithUV(i, 0.0D, -90.0D, 1.0D, 0.0D);
         tessellator.addVertexWithUV(0.0D, 0.0D, -90.0D, 0.0D, 0.0D);
         tessellator.draw();
         GL11.glDepthMask(true);
         GL11.glEnable(2929);
         GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
      }

      // Back to standard alpha blending, SRC_ALPHA with ONE_MINUS_SRC_ALPHA.
      GlStateManager.blendFunc(770, 771, 1, 0);
      ItemStack2 itemstack = this.gameClient.player.inventory.armorInventory[3];
      // flag1 is false only when the panel is enabled and helmetStyle is off; in all other cases
      // the pumpkin overlay may show.
      boolean flag1 = !(flag && !((Boolean) player.helmetStyle.content).booleanValue());
      // Requires the first-person view (thirdPersonView 0) and a pumpkin in armor[3].
      if ((this.gameClient.settings.thirdPersonView == 0) && (itemstack != null)
            && (itemstack.item == Actor.wrap(Blocks.PUMPKIN)) && (flag1)) {
         GL11.glDisable(2929);
         GL11.glDepthMask(false);
         GlStateManager.blendFunc(770, 771, 1, 0);
         // The panel's alpha percentage fades the pumpkin overlay, so 40 gives 0.4; with the panel
         // off the overlay is opaque.
         if (Launcher.getInstance().modules.hudPanel.enabled) {
            GL11.glColor4f(1.0F, 1.0F, 1.0F,
                  (Float) Launcher.getInstance().modules.hudPanel.alpha.content / 100.0F);
         } else {
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
         }

         // 3008 is GL_ALPHA_TEST. It is switched off so faint overlay pixels are not discarded,
         // and switched back on after the quad.
         GL11.glDisable(3008);
         this.gameClient.texturePack.bindTexture(helmetOverlayTexture);
         Tessellator tessellator = Tessellator.instance;
         tessellator.startDrawing(7);
         tessellator.addVertexWithUV(0.0D, j, -90.0D, 0.0D, 1.0D);
         tessellator.addVertexWithUV(i, j, -90.0D, 1.0D, 1.0D);
         tessellator.addVertexWithUV(i, 0.0D, -90.0D, 1.0D, 0.0D);
         tessellator.addVertexWithUV(0.0D, 0.0D, -90.0D, 0.0D, 0.0D);
         tessellator.draw();
         GL11.glDepthMask(true);
         GL11.glEnable(2929);
         GL11.glEnable(3008);
         GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
      }

      float portalTime;
      // portalTime is interpolated between the last two ticks by partialTicks; nausea suppresses
      // this overlay.
      if (!this.gameClient.player.hasEffect(Potion.nauseaEffect)
            && (portalTime = this.gameClient.player.prevPortalTime
                  + (this.gameClient.player.portalTime - this.gameClient.player.prevPortalTime)
                        * partialTicks) > 0.0F) {
         float rawangle = portalTime;
         // Values below 1 are eased as t^4 * 0.8 + 0.2, so 0.5 gives 0.0625 * 0.8 + 0.2 = 0.25.
         // From 1 up, the value is used as the alpha unchanged.
         if (rawangle < 1.0F) {
            float gd = rawangle * rawangle;
            gd = gd * gd;
            rawangle = gd * 0.8F + 0.2F;
         }

         GL11.glDisable(3008);
         GL11.glDisable(2929);
         GL11.glDepthMask(false);
         GlStateManager.blendFunc(770, 771, 1, 0);
         GL11.glColor4f(1.0F, 1.0F, 1.0F, rawangle);
         // The UV corners come from the portal block's icon, while the bound texture is
         // TextureMap.missingLocation, so the quad samples that region of it.
         FloatStatsProvider g2 = Blocks.PORTAL.getIcon(1, 0);
         this.gameClient.texturePack.bindTexture(TextureMap.missingLocation);
         float left = g2.getMinU();
         float top = g2.getMinV();
         float right = g2.getMaxU();
         float bottom = g2.getMaxV();
         Tessellator tessellator = Tessellator.instance;
         tessellator.startDrawing(7);
         tessellator.addVertexWithUV(0.0D, j, -90.0D, left, bottom);
         tessellator.addVertexWithUV(i, j, -90.0D, right, bottom);
         tessellator.addVertexWithUV(i, 0.0D, -90.0D, right, top);
         tessellator.addVertexWithUV(0.0D, 0.0D, -90.0D, left, top);
         tessellator.draw();
         GL11.glDepthMask(true);
         GL11.glEnable(2929);
         GL11.glEnable(3008);
         GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
      }

      float j2 = 1.0F;
      String s = (String) Launcher.getInstance().settings.hudSize.content;
      int sizeIndex = -1;
      // The hash selects a case and equals confirms the match. Any other string leaves sizeIndex
      // at -1, and the size stays 1.
      switch (s.hashCode()) {
         case -1955878649:
            if (s.equals(StringTable5.TABLE[533])) {
               sizeIndex = 1;
            }
            break;
         case 2052559:
            if (s.equals(StringTable5.TABLE[535])) {
               sizeIndex = 3;
            }
            break;
         case 73190171:
            if (s.equals(StringTable5.TABLE[534])) {
               sizeIndex = 2;
            }
            break;
         case 79996135:
            if (s.equals(StringTable5.TABLE[532])) {
               sizeIndex = 0;
            }
            break;
         default:
            break;
      }

      // Sizes are 0.5, 1, 1.5 and 2 divided by Launcher.getScale(). For example, index 2 with
      // scale 2 gives 0.75.
      switch (sizeIndex) {
         case 0:
            j2 = 1.0F * (0.5F / Launcher.getScale());
            break;
         case 1:
            j2 = 1.0F / Launcher.getScale();
            break;
         case 2:
            j2 = 1.0F * (1.5F / Launcher.getScale());
            break;
         case 3:
            j2 = 1.0F * (2.0F / Launcher.getScale());
            break;
         default:
            break;
      }

      // var3 is the scale shared by the hotbar, status bars, item icons, experience bar and
      // held-item name; j2 0.75 with scaleSetting 2 gives 1.5.
      final float var3 = j2 * Launcher.getInstance().settings.scaleSetting.getFloat();

      GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
      this.gameClient.texturePack.bindTexture(widgetsTexture);
      this.zLevel = -90.0F;

      GL11.glPushMatrix();
      GL11.glScalef(var3, var3, var3);
      // After glScalef, coordinates divided by var3 land at screen positions. With i 854 and var3
      // 0.5 the bar starts at 763 units, which is 381.5 pixels, centring its 91-pixel width.
      this.drawTexture(i / 2 / var3 - 91.0F, j / var3 - 22.0F, 0.0F, 0.0F, 182, 22);
      // The selection frame steps 20 units per slot. It starts 1 unit left of and above the bar,
      // and its 24-unit width spills 2 units past the 20-unit slot pitch.
      this.drawTexture(i / 2 / var3 - 91.0F - 1.0F + this.gameClient.player.inventory.currentSlot * 20,
            j / var3 - 22.0F - 1.0F, 0.0F, 22.0F, 24, 22);
      GL11.glPopMatrix();

      if (Launcher.getInstance().modules.crosshair.enabled) {
         Launcher.getInstance().modules.crosshair.render(i / 2, j / 2, true);
      } else {
         this.gameClient.texturePack.bindTexture(slotTexture);
         GL11.glEnable(3042);
         GL11.glEnable(3008);
         // Blend ONE_MINUS_DST_COLOR, ONE_MINUS_SRC_COLOR inverts what lies under the 16x16
         // crosshair so it stays visible on any background; standard blending returns right after.
         GlStateManager.blendFunc(775, 769, 1, 0);
         this.drawTexture(i / 2 - 7, j / 2 - 7, 0.0F, 0.0F, 16, 16);
         GlStateManager.blendFunc(770, 771, 1, 0);
      }

      this.gameClient.profiler.startSection(StringTable4.TABLE[189]);

      // The status bar needs the module shown and enabled, plus pending text with frames left.
      if (!Launcher.getInstance().modules.statusBar.isHidden()
            && SystemInfo.pendingText != null && SystemInfo.pendingFrames > 0
            && Launcher.getInstance().modules.statusBar.enabled) {
         ZoomScaler mchf = new ZoomScaler(this.gameClient, this.gameClient.displayWidth,
               this.gameClient.displayHeight);
         Launcher.getInstance().modules.statusBar.drawBar(SystemInfo.pendingText, SystemInfo.pendingY,
               mchf.width / 2 - 91, 12);
      }

      this.gameClient.profiler.endSection();

      GL11.glPushMatrix();
      // renderStatusBars scales the matrix without restoring it, so the push and pop around the
      // call keep that scale away from later drawing.
      if (this.gameClient.crosshairHud.settings.shouldDrawHud()) {
         this.renderStatusBars(i, j, var3);
      }

      GL11.glPopMatrix();

      this.gameClient.profiler.startSection(StringTable4.TABLE[190]);
      GL11.glEnable(32826);
      RenderHelper.enableItemLighting();
      GL11.glPushMatrix();
      GL11.glScalef(var3, var3, var3);

      for (int ah = 0; ah < 9; ++ah) {
         // Icons sit 2 units inside each 20-unit slot: slot 0 is at the centre minus 88, and all
         // icons sit 19 units above the bottom.
         int xi = (int) (i / 2 / var3) - 90 + ah * 20 + 2;
         int yi = (int) (j / var3) - 16 - 3;
         ItemStack2 slot = this.gameClient.player.inventory.slots[ah];
         if (slot != null) {
            float f2 = slot.cooldown - partialTicks;
            // squash the icon while its pick-up animation runs
            if (f2 > 0.0F) {
               GL11.glPushMatrix();
               // var9 is 1 + f2 / 5. The icon is squeezed sideways by 1 / var9 and stretched
               // upward by (var9 + 1) / 2 around the point (xi + 8, yi + 12), so f2 = 5 gives
               // width 0.5 and height 1.5.
               float var9 = 1.0F + f2 / 5.0F;
               GL11.glTranslatef(xi + 8, yi + 12, 0.0F);
               GL11.glScalef(1.0F / var9, (var9 + 1.0F) / 2.0F, 1.0F);
               GL11.glTranslatef(-(xi + 8), -(yi + 12), 0.0F);
            }

            inventoryBackground.renderItemIntoGui(this.gameClient.fontRenderer, this.gameClient.texturePack, slot,
                  xi, yi);
            // The pop uses the same test as the push, so the matrix stack stays balanced and the
            // overlay drawn next is not squashed.
            if (f2 > 0.0F) {
               GL11.glPopMatrix();
            }

            inventoryBackground.renderItemOverlay(this.gameClient.fontRenderer, this.gameClient.texturePack, slot,
                  xi, yi);
         }
      }

      GL11.glPopMatrix();
      RenderHelper.disableItemLighting();
      GL11.glDisable(32826);
      this.gameClient.profiler.endSection();
      GL11.glDisable(3042);

      if (this.gameClient.player.sleepTimer > 0) {
         this.gameClient.profiler.startSection(StringTable4.TABLE[191]);
         GL11.glDisable(2929);
         GL11.glDisable(3008);
         int sleepTime = this.gameClient.player.sleepTimer;
         // The fade rises to 1 over 100 ticks, then drops by 0.1 per tick: a timer of 50 gives
         // 0.5, and so does 105. 220 times the fade becomes the alpha byte of the full-screen
         // rectangle.
         float f9 = sleepTime / 100.0F;

         if (f9 > 1.0F) {
            f9 = 1.0F - (sleepTime - 100) / 10.0F;
         }

         drawRect(0.0F, 0.0F, i, j, (int) (220.0F * f9) << 24 | 1052704);
         GL11.glEnable(3008);
         GL11.glEnable(2929);
         this.gameClient.profiler.endSection();
      }

      GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

      // Left edge of the mount and experience bars, in scaled units.
      int var5 = (int) (i / 2 / var3) - 91;

      GL11.glPushMatrix();
      GL11.glScalef(var3, var3, var3);

      if (this.gameClient.player.isRidingHorse()) {
         this.gameClient.profiler.startSection(StringTable4.TABLE[192]);
         this.gameClient.texturePack.bindTexture(Gui.slotTexture);
         // horseHealth times 183 gives the fill width in texture units, drawn over the 182-wide
         // empty bar.
         int var10 = (int) (this.gameClient.player.horseHealth * 183.0F);
         int var12 = (int) (j / var3) - 32 + 3;
         this.drawTexture(var5, var12, 0.0F, 84.0F, 182, 5);

         if (var10 > 0) {
            this.drawTexture(var5, var12, 0.0F, 89.0F, var10, 5);
         }

         this.gameClient.profiler.endSection();
      } else if (this.gameClient.crosshairHud.settings.shouldDrawHud()) {
         this.gameClient.profiler.startSection(StringTable4.TABLE[193]);
         this.gameClient.texturePack.bindTexture(Gui.slotTexture);
         int var10 = this.gameClient.player.xpBarCap();

         // ToastOverlay.show is called on every frame where experience is at least 0.992 of the
         // bar, the HUD is shown, a world is loaded and levelAlert is active. Its second argument
         // grows with experience.
         if (this.gameClient.player.experience >= 0.992F
               && !this.gameClient.hudHidden
               && this.gameClient.world != null
               && Launcher.getInstance().modules.levelAlert.enabledSetting.isActive()) {
            ToastOverlay.show(StringTable4.TABLE[194],
                  (long) (this.gameClient.player.experience * 15900.0F), 368);
         }

         if (var10 > 0) {
            // Uses the same 183-per-unit fill as the mount bar. The whole bar is skipped when
            // xpBarCap is 0 or less.
            int var11 = (int) (this.gameClient.player.experience * 183.0F);
            int var12 = (int) (j / var3) - 32 + 3;
            this.drawTexture(var5, var12, 0.0F, 64.0F, 182, 5);

            if (var11 > 0) {
               this.drawTexture(var5, var12, 0.0F, 69.0F, var11, 5);
            }
         }

         this.gameClient.profiler.endSection();

         if (this.gameClient.player.experienceLevel > 0) {
            this.gameClient.profiler.startSection(StringTable4.TABLE[195]);
            // The level text is drawn four times, offset by 1 unit in colour 0, and then once on
            // top, which gives it an outline.
            String var19 = StringTable2.TABLE[29] + this.gameClient.player.experienceLevel;
            int var16 = ((int) (i / var3) - fontRenderer.getStringWidth(var19)) / 2;
            int var17 = (int) (j / var3) - 31 - 4;
            fontRenderer.drawString(var19, var16 + 1, var17, 0);
            fontRenderer.drawString(var19, var16 - 1, var17, 0);
            fontRenderer.drawString(var19, var16, var17 + 1, 0);
            fontRenderer.drawString(var19, var16, var17 - 1, 0);
            fontRenderer.drawString(var19, var16, var17, 8453920);
            this.gameClient.profiler.endSection();
         }
      }

      GL11.glPopMatrix();

      if (this.gameClient.settings.heldItemTooltips) {
         GL11.glPushMatrix();
         GL11.glScalef(var3, var3, var3);
         this.gameClient.profiler.startSection(StringTable4.TABLE[196]);

         // The name sits 59 units above the bottom, or 14 units lower when the status bars are not
         // drawn.
         if (this.recordPlayingUpDown > 0 && this.hudEntity != null) {
            String var19 = this.hudEntity.getDisplayName();
            int var16 = ((int) (i / var3) - fontRenderer.getStringWidth(var19)) / 2;
            int var17 = (int) (j / var3) - 59;

            if (!this.gameClient.crosshairHud.settings.shouldDrawHud()) {
               var17 += 14;
            }

            // recordPlayingUpDown 5 gives 128; from 10 up the value reaches 256 and is capped at
            // 255.
            int var18 = (int) (this.recordPlayingUpDown * 256.0F / 10.0F);

            if (var18 > 255) {
               var18 = 255;
            }

            if (var18 > 0) {
               GL11.glPushMatrix();
               GL11.glEnable(3042);
               GlStateManager.blendFunc(770, 771, 1, 0);
               // The alpha is shifted into the top 8 bits and added over the RGB white.
               fontRenderer.drawStringWithShadow(var19, (float) var16, (float) var17, 16777215 + (var18 << 24));
               GL11.glDisable(3042);
               GL11.glPopMatrix();
            }
         }

         this.gameClient.profiler.endSection();
         GL11.glPopMatrix();
      }

      if (this.gameClient.demoMode) {
         this.gameClient.profiler.startSection(SectionNames.TABLE[764]);
         String var17;

         // Total world time is compared with 120500. At or past that point one message shows;
         // before it, the remaining ticks are formatted into the other message.
         if (this.gameClient.world.worldInfo.getTotalTime() >= 120500L) {
            var17 = UpdateInfo.translate(StringTable4.TABLE[197], new Object[0]);
         } else {
            var17 = UpdateInfo.translate(StringTable4.TABLE[198],
                  TextUtil2.formatTime((int) (120500L - this.gameClient.world.worldInfo.getTotalTime())));
         }

         fontRenderer.drawStringWithShadow(var17, i - fontRenderer.getStringWidth(var17) - 10, 5.0F, 16777215);
         this.gameClient.profiler.endSection();
      }

      // Left-column lines go at y 2, 12, 22, 32 and 42, then from 64 to 112 in steps of 8 after
      // the memory lines on the right.
      if (this.gameClient.settings.showFps) {
         this.gameClient.profiler.startSection(SectionNames.TABLE[401]);
         GL11.glPushMatrix();
         fontRenderer.drawStringWithShadow(StringTable4.TABLE[199] + this.gameClient.overlayMessage
               + StringTable2.TABLE[23], 2.0F, 2.0F, 16777215);

         LevelRenderer lightingSetup = this.gameClient.levelRenderer;
         fontRenderer.drawStringWithShadow(ResourceKey.TABLE[937] + lightingSetup.holder
               + StringTable2.TABLE[145] + lightingSetup.lightCount + ResourceKey.TABLE[938]
               + lightingSetup.moveCount + ResourceKey.TABLE[939] + lightingSetup.pending
               + ResourceKey.TABLE[940] + lightingSetup.display, 2.0F, 12.0F, 16777215);

         LevelRenderer counts = this.gameClient.levelRenderer;
         fontRenderer.drawStringWithShadow(ResourceKey.TABLE[941] + counts.visibleCount
               + StringTable2.TABLE[145] + counts.totalCount + ResourceKey.TABLE[942] + 0
               + ResourceKey.TABLE[943] + (counts.totalCount - counts.visibleCount)
               + StringTable2.TABLE[291] + DebugStats.summary(), 2.0F, 22.0F, 16777215);

         StringBuilder builder = new StringBuilder().append(StringTable2.TABLE[169]);
         // The particle count is the sum of the first three particle layers.
         builder.append(StringTable2.TABLE[29]
               + (this.gameClient.particleManager.layers[0].size()
                     + this.gameClient.particleManager.layers[1].size()
                     + this.gameClient.particleManager.layers[2].size()))
               .append(StringTable2.TABLE[170]);
         fontRenderer.drawStringWithShadow(builder.append(ResourceKey.TABLE[843]
               + this.gameClient.world.loadedEntities.size()).toString(), 2.0F, 32.0F, 16777215);

         fontRenderer.drawStringWithShadow(this.gameClient.world.chunkProvider.getTitle(), 2.0F, 42.0F, 16777215);

         long maxMem = Runtime.getRuntime().maxMemory();
         long totalMem = Runtime.getRuntime().totalMemory();
         long usedMem = totalMem - Runtime.getRuntime().freeMemory();

         // Percent used is used * 100 / max with integer division, so 512 MiB used of 2048 gives
         // 25. Used and max follow in MiB.
         String mem = StringTable4.TABLE[200] + usedMem * 100L / maxMem + StringTable4.TABLE[201]
               + usedMem / 1024L / 1024L + StringTable4.TABLE[202] + maxMem / 1024L / 1024L
               + MemoryStrings.TABLE[168];
         drawString(fontRenderer, mem, i - fontRenderer.getStringWidth(mem) - 2, 2, 14737632);

         String mem2 = StringTable4.TABLE[203] + totalMem * 100L / maxMem + StringTable4.TABLE[201]
               + totalMem / 1024L / 1024L + StringTable4.TABLE[204];
         drawString(fontRenderer, mem2, i - fontRenderer.getStringWidth(mem2) - 2, 12, 14737632);

         // Block coordinates are floored. >> 4 gives the chunk and & 15 the position inside it, so
         // x -1 gives chunk -1 and local 15.
         int var20 = MathHelper.floor(this.gameClient.player.posX);
         int var17 = MathHelper.floor(this.gameClient.player.posY);
         int var18 = MathHelper.floor(this.gameClient.player.posZ);

         this.drawString(fontRenderer,
               String.format(StringTable4.TABLE[205],
                     Double.valueOf(this.gameClient.player.posX), Integer.valueOf(var20),
                     Integer.valueOf(var20 >> 4), Integer.valueOf(var20 & 15)),
               2, 64, 14737632);
         this.drawString(fontRenderer,
               String.format(StringTable4.TABLE[206],
                     Double.valueOf(this.gameClient.player.boundingBox.minY),
                     Double.valueOf(this.gameClient.player.posY)),
               2, 72, 14737632);
         this.drawString(fontRenderer,
               String.format(StringTable4.TABLE[207],
                     Double.valueOf(this.gameClient.player.posZ), Integer.valueOf(var18),
                     Integer.valueOf(var18 >> 4), Integer.valueOf(var18 & 15)),
               2, 80, 14737632);
         // The facing index is the yaw in quarter turns, rounded and wrapped to 0-3. Yaw 100 gives
         // floor(1.61) = 1, and yaw -90 gives floor(-0.5) = -1, where -1 & 3 = 3.
         int var19 = MathHelper.floor(this.gameClient.player.rotationYaw * 4.0F / 360.0F + 0.5) & 3;
         this.drawString(fontRenderer,
               StringTable4.TABLE[208] + var19 + StringTable2.TABLE[940] + Facing.DIRECTIONS[var19]
                     + StringTable4.TABLE[209] + MathHelper.floorFloat(this.gameClient.player.rotationYaw),
               2, 88, 14737632);

         // Chunk details need the player's block to be loaded; the chunk is fetched by block x and
         // z, and the in-chunk coordinates use & 15.
         if (this.gameClient.world != null && this.gameClient.world.isLoaded(var20, var17, var18)) {
            Chunk var21 = this.gameClient.world.getChunkAt(var20, var18);
            this.drawString(fontRenderer,
                  StringTable4.TABLE[210] + (var21.getTopFilledSegment() + 15) + StringTable4.TABLE[211]
                        + var21.getBiome(var20 & 15, var18 & 15,
                              this.gameClient.world.provider.skyRenderer).name
                        + StringTable4.TABLE[212]
                        + var21.getLightFor(LightType.SKY, var20 & 15, var17, var18 & 15)
                        + StringTable4.TABLE[213]
                        + var21.getLightFor(LightType.BLOCK, var20 & 15, var17, var18 & 15)
                        + StringTable4.TABLE[214]
                        + var21.getLightSubtracted(var20 & 15, var17, var18 & 15, 0),
                  2, 96, 14737632);
         }

         this.drawString(fontRenderer,
               String.format(StringTable4.TABLE[215],
                     Float.valueOf(this.gameClient.player.abilities.walkSpeed),
                     Float.valueOf(this.gameClient.player.abilities.flySpeed),
                     Boolean.valueOf(this.gameClient.player.onGround),
                     Integer.valueOf(this.gameClient.world.getHeightValue(var20, var18))),
               2, 104, 14737632);

         if (this.gameClient.entityRenderer != null && this.gameClient.entityRenderer.isEnabled()) {
            this.drawString(fontRenderer,
                  String.format(StringTable4.TABLE[216], this.gameClient.entityRenderer.activeSlot.name),
                  2, 112, 14737632);
         }

         GL11.glPopMatrix();
         this.gameClient.profiler.endSection();
      }

      if (showDebug) {
         this.gameClient.fontRenderer.drawStringWithShadow(StringTable4.TABLE[217], 4.0F,
               scaledresolution.height - 24, -1);
      }

      if (Launcher.getInstance().modules.chat.showNotice && this.gameClient.currentScreen instanceof ChatInputScreen) {
         this.gameClient.fontRenderer.drawStringWithShadow(StringTable4.TABLE[218], 4.0F,
               scaledresolution.height - 24, -8947849);
      }

      if (this.gameClient.currentScreen instanceof EditorScreen
            || this.gameClient.currentScreen instanceof SettingsScreen) {
         // ScreenOverlayEvent is posted only on the editor and settings screens, while ValueHolder
         // is posted every frame.
         Launcher.getInstance().eventBus.post(new ScreenOverlayEvent(scaledresolution));
      }

      Launcher.getInstance().eventBus.post(new ValueHolder(scaledresolution));

      // With the built-in debug text on and custom debug off, DebugRenderEvent fires only on the
      // overlay's menu screens. In every other case it fires each frame.
      if (this.gameClient.settings.showFps && !Launcher.getInstance().settings.customDebug.isActive()) {
         if (this.gameClient.currentScreen instanceof EditorScreen
                  || this.gameClient.currentScreen instanceof SettingsScreen) {
            Launcher.getInstance().eventBus.post(new DebugRenderEvent(scaledresolution));
         }
      } else {
         Launcher.getInstance().eventBus.post(new DebugRenderEvent(scaledresolution));
      }

      if (this.gameClient.currentScreen == null) {
         ScreenTracker.getInstance().onNoScreen();
      }

      if (this.display1_UpDown > 0) {
         this.gameClient.profiler.startSection(StringTable4.TABLE[219]);
         // remaining counts down smoothly between ticks. alpha = remaining * 255 / 20, capped at
         // 255, so the first 40 of the 60 ticks are opaque and the last 20 fade; remaining 10
         // gives 127. At 8 or below nothing is drawn.
         float remaining = this.display1_UpDown - partialTicks;
         int alpha = (int) (remaining * 255.0F / 20.0F);

         if (alpha > 255) {
            alpha = 255;
         }

         if (alpha > 8) {
            GL11.glPushMatrix();
            // The origin moves to the horizontal centre at j - 68, and the text starts half its
            // width to the left.
            GL11.glTranslatef(i / 2, j - 68, 0.0F);
            GL11.glEnable(3042);
            GlStateManager.blendFunc(770, 771, 1, 0);
            int var14 = 16777215;

            if (this.colorfulMessage) {
               // The hue is remaining / 50, so it shifts as the timer drops. The & keeps only the
               // RGB bits before the alpha is added.
               var14 = Color.HSBtoRGB(remaining / 50.0F, 0.7F, 0.6F) & 16777215;
            }

            fontRenderer.drawString(this.chatStyle, -fontRenderer.getStringWidth(this.chatStyle) / 2, -4,
                  var14 + (alpha << 24 & -16777216));
            GL11.glDisable(3042);
            GL11.glPopMatrix();
         }

         this.gameClient.profiler.endSection();
      }

      HandlerRegistry2 var22 = this.gameClient.world.scoreboard;
      ConfigEntry4 var23 = var22.slots[1];

      GL11.glEnable(3042);
      GlStateManager.blendFunc(770, 771, 1, 0);
      GL11.glDisable(3008);
      GL11.glPushMatrix();
      // The chat is drawn with its origin 48 units above the bottom.
      GL11.glTranslatef(0.0F, j - 48, 0.0F);

      // The chat is skipped only when the module is both enabled and hidden.
      if (!Launcher.getInstance().modules.chat.isHidden() || !Launcher.getInstance().modules.chat.enabled) {
         this.gameClient.profiler.startSection(StringTable4.TABLE[220]);

         if (Launcher.getInstance().modules.chat.enabled) {
            this.itemRenderer.drawChatStyled(this.healthUpdateCounter,
                  Launcher.getInstance().modules.chat.titleSetting.isEnabled());
         } else {
            this.itemRenderer.drawChat(this.healthUpdateCounter);
         }

         this.gameClient.profiler.endSection();
      }

      GL11.glPopMatrix();

      var22 = this.gameClient.world.scoreboard;
      var23 = var22.slots[0];

      // The list shows while its key is held, unless the module is enabled and hidden. It also
      // needs the HUD shown, more than one player, or an objective in scoreboard slot 0.
      if ((!Launcher.getInstance().modules.tabList.isHidden()
            || !Launcher.getInstance().modules.tabList.enabled)
            && this.gameClient.settings.playerListKey.pressed
            && (!this.gameClient.hudHidden
                  || this.gameClient.player.playerList.players.size() > 1
                  || var23 != null)) {
         this.gameClient.profiler.startSection(StringTable4.TABLE[221]);
         PacketHandler2 nethandlerplayclient = this.gameClient.player.playerList;
         List profiles = nethandlerplayclient.players;
         int var16 = nethandlerplayclient.count;
         int var15 = var16;
         int var14;

         // add columns until every column holds at most 20 rows
         for (var14 = 1; var15 > 20; var15 = (var16 + var14 - 1) / var14) {
            // With 45 players, 1 column holds 45 rows and 2 columns hold 23, so the loop settles
            // on 3 columns of 15.
            ++var14;
         }

         // Each column gets 300 / columns units, at most 150, and startX centres the whole block.
         int var25 = 300 / var14;

         if (var25 > 150) {
            var25 = 150;
         }

         int startX = (i - var14 * var25) / 2;

         if (Launcher.getInstance().modules.tabList.enabled) {
            Launcher.getInstance().modules.tabList.drawEntries(startX - 1, 9);
         } else {
            drawRect(startX - 1, 9.0F, startX + var25 * var14, 10 + var15 * 9, Integer.MIN_VALUE);

            for (int var1 = 0; var1 < var16; ++var1) {
               // Entries fill row by row: index 4 with 3 columns lands in column 1 of row 1.
               int xPos = startX + var1 % var14 * var25;
               int yPos = 10 + var1 / var14 * 9;
               drawRect(xPos, yPos, xPos + var25 - 1, yPos + 8, 553648127);
               GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
               GL11.glEnable(3008);

               if (var1 < profiles.size()) {
                  ResourceKey guiplayerinfo = (ResourceKey) profiles.get(var1);
                  String color = DecoratedText.decorateWith(
                        this.gameClient.world.scoreboard.getAlias(guiplayerinfo.name), guiplayerinfo.name);
                  NameProtect nameHider = Launcher.getInstance().modules.nameProtect;

                  if (nameHider.enabled && nameHider.applyToTab.isEnabled()) {
                     // If the custom name differs from the session name, the session name is
                     // replaced literally. Otherwise replaceAll reads the session name as a
                     // regular expression and puts table entry 284 in its place.
                     if (!nameHider.customName.getString()
                           .equals(GameClient.getInstance().session.getName())) {
                        color = color.replace(GameClient.getInstance().getSession().getName(),
                              nameHider.customName.getString());
                     } else {
                        color = color.replaceAll(GameClient.getInstance().getSession().getName(),
                              NameStrings.TABLE[284]);
                     }
                  }

                  fontRenderer.drawStringWithShadow(color, (float) xPos, (float) yPos, 16777215);

                  if (var23 != null) {
                     int nameEnd = xPos + fontRenderer.getStringWidth(color) + 5;
                     int scoreEnd = xPos + var25 - 12 - 5;

                     // The score is right-aligned in front of the ping icon, and only when more
                     // than 5 units remain between the name's end and the score edge.
                     if (scoreEnd - nameEnd > 5) {
                        String score = ChatFormat.RED + StringTable2.TABLE[29]
                              + var23.parent.bindAlias(guiplayerinfo.name, var23).value;
                        fontRenderer.drawStringWithShadow(score,
                              (float) (scoreEnd - fontRenderer.getStringWidth(score)), (float) yPos, 16777215);
                     }
                  }

                  GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
                  this.gameClient.getTexturePack().bindTexture(slotTexture);

                  int var27;

                  // sortIndex picks the icon row: below 0 gives row 5, under 150 row 0, under 300
                  // row 1, under 600 row 2, under 1000 row 3, and anything higher row 4. For
                  // example, 200 gives v = 176 + 8 = 184.
                  if (guiplayerinfo.sortIndex < 0) {
                     var27 = 5;
                  } else if (guiplayerinfo.sortIndex < 150) {
                     var27 = 0;
                  } else if (guiplayerinfo.sortIndex < 300) {
                     var27 = 1;
                  } else if (guiplayerinfo.sortIndex < 600) {
                     var27 = 2;
                  } else if (guiplayerinfo.sortIndex < 1000) {
                     var27 = 3;
                  } else {
                     var27 = 4;
                  }

                  // No icon is drawn for -1 or 0. zLevel is raised by 100 for the icon alone and
                  // then restored.
                  if (guiplayerinfo.sortIndex != -1 && guiplayerinfo.sortIndex != 0) {
                     this.zLevel += 100.0F;
                     this.drawTexture(xPos + var25 - 12, yPos, 0.0F, 176 + (var27 << 3), 10, 8);
                     this.zLevel -= 100.0F;
                  }
               }
            }
         }
         this.gameClient.profiler.endSection();
      }

      GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
      // 2896 is GL_LIGHTING. With the colour reset and alpha test on, the next renderer starts
      // from a known state.
      GL11.glDisable(2896);
      GL11.glEnable(3008);
   }
}
