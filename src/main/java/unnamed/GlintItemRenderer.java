/*
 * Draws the held item in first person, picking one of three paths: an external hook reached
 * through ReflectUtil, a 3D block model drawn with the parent's block renderer, or a flat icon
 * drawn as a thin slab. The slab can get a scrolling two-layer overlay in the glint texture. The
 * constructor reads that block renderer from the parent by reflection. A world flag is raised
 * around each partial-tick render.
 */
package unnamed;

import java.lang.reflect.Field;

import org.lwjgl.opengl.GL11;

public final class GlintItemRenderer extends HeldItemRenderer {
   private RegionBuilder renderer = null;
   private GameClient renderContext = null;
   private static ResourceLocation glintTexture = new ResourceLocation(StringTable2.stringTable[330]);
   private static Field rendererField = ReflectUtil.getField(HeldItemRenderer.class, RegionBuilder.class);

   public GlintItemRenderer(GameClient rc) {
      super(rc);
      this.renderContext = rc;
      if(rendererField == null) {
         Config2.logError(StringConstants2.stringTable[834]);
      }

      try {
         // Reads the parent's renderer from this instance, so renderItem can draw block models
         // directly.
         this.renderer = (RegionBuilder)rendererField.get(this);
      } catch (IllegalAccessException e) {
         throw new RuntimeException(e);
      }
   }

   @Override
   public final void updateRenderState() {
      super.updateRenderState();
      // After the parent update, and only when this config holds, the held stack is read
      // reflectively and handed to applyItemGlint.
      if(Config2.glNvFogDistance()) {
         ItemStack2 stack = (ItemStack2)ReflectUtil.getValue(this, ReflectUtil.heldStackField);
         ConfigFlags.applyItemGlint(stack);
      }

   }

   @Override
   public final void renderItem(LivingEntity entity, ItemStack2 stack, int renderPass) {
      // Every exit from this method, the early return included, pops this matrix, so the stack
      // stays balanced.
      GL11.glPushMatrix();
      AnimationHandler handler = renderContext.handler;
      Actor heldItem = stack.item;
      Block block = Block.getBlock(heldItem);
      // A block counts as transparent when its render pass is nonzero. Blending enabled here is
      // disabled again just before the final pop.
      boolean transparentBlock = stack != null && block != null && block.getRenderBlockPass() != 0;
      if(transparentBlock) {
         GL11.glEnable(3042);
         GL11.glEnable(2884);
         GlStateManager.blendFuncSeparate(770, 771, 1, 0);
      }

      Object isy = null;
      Object tt = null;
      // The hook is consulted only when its config is enabled. A null result falls through to the
      // built-in paths.
      if(ReflectUtil.glintConfig.isEnabled()) {
         isy = ReflectUtil.getValue(ReflectUtil.glintField);
         tt = ReflectUtil.invokeGlint(ReflectUtil.glintConfig, stack, isy);
      }

      if(tt != null) {
         handler.bindTexture(handler.getTexture(stack.getMetadata()));
         ReflectUtil.invokeRender(ReflectUtil.renderMethod, isy, tt, this.renderer, entity, stack);
      } else if(stack.getMetadata() == 0 && heldItem instanceof BlockItem && RegionBuilder.isRenderedIn3D(block.getTickRate())) {
         handler.bindTexture(handler.getTexture(0));
         if(transparentBlock) {
            // Depth writes stay on only when both flags hold. They are switched back on right
            // after the block is drawn.
            if(!Config2.glNvFogDistance() || !ConfigFlags.effectListSetting) {
               GL11.glDepthMask(false);
            }

            this.renderer.renderBlock(block, stack.damage, 1.0F);
            GL11.glDepthMask(true);
         } else {
            this.renderer.renderBlock(block, stack.damage, 1.0F);
         }
      } else {
         FloatStatsProvider stats = stack.item.getIconForPass(stack.damage, renderPass);
         // A missing icon for this pass means nothing to draw.
         if(stats == null) {
            GL11.glPopMatrix();
            return;
         }

         handler.bindTexture(handler.getTexture(stack.getMetadata()));
         MipmapGenerator.setup(false, false, 1.0F);
         Tessellator tessellator = Tessellator.instance;
         float color = stats.getWidth2();
         float f1 = stats.getScale();
         float f2 = stats.getHeight2();
         float f3 = stats.getOffset();
         GL11.glEnable(32826);
         float f4 = -0.0F;
         float f5 = -0.3F;
         // Offsets, scales by 1.5 and tilts the icon, then draws it as a slab 0.0625 thick.
         GL11.glTranslatef(f4, f5, 0.0F);
         float f6 = 1.5F;
         GL11.glScalef(f6, f6, f6);
         GL11.glRotatef(50.0F, 0.0F, 1.0F, 0.0F);
         GL11.glRotatef(335.0F, 0.0F, 0.0F, 1.0F);
         GL11.glTranslatef(-0.9375F, -0.0625F, 0.0F);
         drawQuad(tessellator, f1, f2, color, f3, stats.getTextureWidth(), stats.getCount(), 0.0625F);
         // When the glint target is enabled the hook decides. Otherwise only depletable stacks on
         // pass 0 get the overlay.
         boolean depleted = ReflectUtil.glintTarget.isEnabled()?ReflectUtil.invokeCheck(stack, ReflectUtil.glintTarget, Integer.valueOf(renderPass)):(stack.canBeDepleted() && renderPass == 0);
         Launcher launcher = Launcher.getInstance();
         OptionsDialog options = launcher.modules.options;
         if(depleted) {
            OptionsDialog options1 = options;
            if(options.enabled && (Boolean)options.quaternaryToggle.content) {
               GL11.glDepthFunc(514);
               GL11.glDisable(2896);
               handler.bindTexture(glintTexture);
               GL11.glEnable(3042);
               GlStateManager.blendFuncSeparate(768, 1, 1, 0);
               // The colour is packed with alpha in the top byte. For 0xFF8040C0, qa is 255/255 =
               // 1.0 and qr is 128/255, about 0.50. Each channel is then scaled by 0.76 * qa,
               // giving about 0.38 for red.
               int q = options.minValueOption.getColor();
               float qa = (float)(q >>> 24) / 255.0F;
               float qr = (float)(q >> 16 & 255) / 255.0F;
               float qg = (float)(q >> 8 & 255) / 255.0F;
               float qb = (float)(q & 255) / 255.0F;
               float alpha = 0.76F * qa;
               GL11.glColor4f(qr * alpha, qg * alpha, qb * alpha, 1.0F);
               // The scale, translate and rotate below act on the texture coordinates rather than
               // the geometry, until the mode is switched back after the second layer.
               GL11.glMatrixMode(5890);
               GL11.glPushMatrix();
               GL11.glScalef(0.125F, 0.125F, 0.125F);
               // Repeats every 3000 ms: at 1500 ms into a cycle the offset is 0.5 * 8 = 4.0. The
               // second layer uses a 4873 ms period and moves the opposite way, so the two layers
               // drift apart.
               float time = (float)(GameClient.getSystemTimeMillis() % 3000L) / 3000.0F * 8.0F;
               GL11.glTranslatef(time, 0.0F, 0.0F);
               GL11.glRotatef(-50.0F, 0.0F, 0.0F, 1.0F);
               drawQuad(tessellator, 0.0F, 0.0F, 1.0F, 1.0F, 16, 16, 0.0625F);
               GL11.glPopMatrix();
               GL11.glPushMatrix();
               GL11.glScalef(0.125F, 0.125F, 0.125F);
               float time2 = (float)(GameClient.getSystemTimeMillis() % 4873L) / 4873.0F * 8.0F;
               GL11.glTranslatef(-time2, 0.0F, 0.0F);
               GL11.glRotatef(10.0F, 0.0F, 0.0F, 1.0F);
               drawQuad(tessellator, 0.0F, 0.0F, 1.0F, 1.0F, 16, 16, 0.0625F);
               GL11.glPopMatrix();
               GL11.glMatrixMode(5888);
               GL11.glDisable(3042);
               GL11.glEnable(2896);
               // Puts depth test, lighting and blending back as they were before the overlay.
               GL11.glDepthFunc(515);
            }
         }

         GL11.glDisable(32826);
         // Rebinds the item texture, since the overlay left the glint texture bound.
         handler.bindTexture(handler.getTexture(stack.getMetadata()));
         MipmapGenerator.restore();
      }

      if(transparentBlock) {
         GL11.glDisable(3042);
      }

      GL11.glPopMatrix();
   }

   @Override
   public final void renderWithPartialTicks(float partialTickTime) {
      // The flag is true only while the parent renders.
      this.renderContext.currentWorld.renderingItem = true;
      super.renderWithPartialTicks(partialTickTime);
      this.renderContext.currentWorld.renderingItem = false;
   }
}
