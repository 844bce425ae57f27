package unnamed;

import org.lwjgl.opengl.GL11;

/**
 * Draws item stacks in screens: the item's icon as a flat 16x16 quad from its sprite sheet, one
 * quad per render pass tinted by the item's colour, and over it the damage bar and stack count.
 * zLevel lifts the quads above (or below) what the screen has already drawn.
 */
public final class EmptyState {
   public float zLevel;
   // Off, the icon is drawn in the colour already set instead of the item's own colour.
   public boolean renderWithColor = true;

   /**
    * Outline boxes of the chunk renderers, drawn through the entity renderers' box helper.
    */
   public static void addBounds(BoundingBox box) {
      FontRendererBase.renderBoundingBox(box);
   }

   public static void drawBox(BoundingBox box) {
      FontRendererBase.renderBoundingBox(box);
   }

   public final void renderItemIntoGui(FontRenderer fontRenderer, AnimationHandler handler, ItemStack2 stack, int x, int y) {
      // A null stack or one without an item draws nothing.
      if (stack == null || stack.item == null) {
         return;
      }
      Actor item = stack.item;
      handler.bindTexture(handler.locationAt(stack.getMetadata()));
      GL11.glDisable(2896 /* GL_LIGHTING */);
      GL11.glEnable(3008 /* GL_ALPHA_TEST */);
      GL11.glEnable(3042 /* GL_BLEND */);
      GL11.glBlendFunc(770, 771);
      for (int pass = 0; pass < item.getRenderPasses(); ++pass) {
         FloatStatsProvider icon = item.getIconForPass(stack.damage, pass);
         if (icon == null) {
            continue;
         }
         if (this.renderWithColor) {
            int color = item.getColor(stack, pass);
            GL11.glColor4f((color >> 16 & 255) / 255.0F, (color >> 8 & 255) / 255.0F, (color & 255) / 255.0F, 1.0F);
         }
         this.drawIcon(x, y, icon, 16, 16);
      }
      if (this.renderWithColor) {
         GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
      }
      GL11.glDisable(3042 /* GL_BLEND */);
   }

   /**
    * Quad corners take the icon's u and v bounds: getWidth2 and getScale are u from and to,
    * getHeight2 and getOffset v from and to.
    */
   private void drawIcon(int x, int y, FloatStatsProvider icon, int width, int height) {
      Tessellator tessellator = Tessellator.instance;
      tessellator.startDrawing(7);
      tessellator.addVertexWithUV(x, y + height, this.zLevel, icon.getWidth2(), icon.getOffset());
      tessellator.addVertexWithUV(x + width, y + height, this.zLevel, icon.getScale(), icon.getOffset());
      tessellator.addVertexWithUV(x + width, y, this.zLevel, icon.getScale(), icon.getHeight2());
      tessellator.addVertexWithUV(x, y, this.zLevel, icon.getWidth2(), icon.getHeight2());
      tessellator.draw();
   }

   /**
    * Damage bar and stack count over a slot already drawn by renderItemIntoGui.
    */
   public final void renderItemOverlay(FontRenderer fontRenderer, AnimationHandler handler, ItemStack2 stack, int x, int y) {
      StatusBarRenderer.renderStackOverlay(fontRenderer, stack, x, y, true, true);
   }

   public final void renderItem(FontRenderer fontRenderer, AnimationHandler handler, ItemStack2 stack, int x, int y) {
      this.renderItemIntoGui(fontRenderer, handler, stack, x, y);
   }

   public final void renderItem(AnimationHandler handler, ItemStack2 stack, int x, int y) {
      this.renderItemIntoGui(null, handler, stack, x, y);
   }

   public final void drawItem(FontRenderer fontRenderer, AnimationHandler handler, ItemStack2 stack, int x, int y) {
      this.renderItemIntoGui(fontRenderer, handler, stack, x, y);
   }

   public final void drawItem(AnimationHandler handler, ItemStack2 stack, int x, int y) {
      this.renderItemIntoGui(null, handler, stack, x, y);
   }

   /** renderItemOverlay under the name the trade screen calls it by. */
   public final void renderItemOverlays(FontRenderer fontRenderer, AnimationHandler handler, ItemStack2 stack, int x, int y) {
      this.renderItemOverlay(fontRenderer, handler, stack, x, y);
   }

   public final void drawItemOverlay(FontRenderer fontRenderer, AnimationHandler handler, ItemStack2 stack, int x, int y) {
      this.renderItemOverlay(fontRenderer, handler, stack, x, y);
   }
}
