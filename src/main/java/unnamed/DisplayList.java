/*
 * Finishes compiling per-layer OpenGL display lists for a chunk section, and replays one of them
 * when the chunk is rendered. compileLayer closes a layer that the tessellator has been filling.
 * renderList calls the list whose id is two past the inherited list index.
 */
package unnamed;

import java.util.List;

import org.lwjgl.opengl.GL11;

public final class DisplayList extends RenderChunk {

   private Tessellator state;
   public ChunkRenderHolder cachedVector;
   private SignedMessage owner;
   public int bufferSize;
   public int displayListId;
   public boolean[] flags = new boolean[2];
   /** The other pair of pass lists: the builder fills one pair while the other is drawn. */
   public int swapBase = GameClient.getInstance().buffer.allocator.allocate(2);

   public DisplayList(World world, List entities, int x, int y, int z, int listBase) {
      super(world, entities, x, y, z, listBase);
      this.bufferSize = GameClient.getInstance().buffer.allocator.allocate(2);
      this.displayListId = this.listIndex + 2;
   }

   /**
    * A glNewList must already be open for this layer. The method flushes the tessellator into that
    * list and runs the post-pass hook. It undoes the matrix push unless the matrix stack is in
    * use, then closes the list.
    */
   public final void compileLayer(int layer, LivingEntity origin) {
      // Under fast rendering, layer 1 records a vector taken from the origin entity's position,
      // but only while that layer is not yet flagged.
      if(Config2.isFastRendering() && layer == 1 && !this.flags[layer]) {
         this.cachedVector = this.tessellator.obtainVector((float)origin.posX, (float)origin.posY, (float)origin.posZ);
      }

      this.renderedCount += this.tessellator.draw();
      PatchHelper.callVoid(PatchHelper.postRenderPass, this, Integer.valueOf(layer));
      this.tessellator.isDrawing = false;
      if(!Config2.isMatrixStackEnabled()) {
         GL11.glPopMatrix();
      }

      GL11.glEndList();
      // Resetting the translation keeps chunks built later from inheriting this offset.
      this.tessellator.setTranslation(0.0D, 0.0D, 0.0D);
   }

   @Override
   public final void setPosition(int x, int y, int z) {
      if(this.updateRequested) {
         ProxyHolder.release();
      }

      super.setPosition(x, y, z);
   }

   @Override
   public final void renderList() {
      GL11.glCallList(this.displayListId);
   }
}
