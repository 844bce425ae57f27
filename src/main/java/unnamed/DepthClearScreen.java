/*
 * Screen handler that renders the screen manager and then clears the depth buffer unless an
 * options flag is set. Closing it updates the options.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class DepthClearScreen extends GuiScreenHandler {
   private Base background;
   private DebugFrame renderer3;
   private SyncedContainer overlay;

   public final void clearDepthBuffer() {
      if (!BaseFactory.instance.getOptions().screenHeightUnused) {
         // The render happens before the clear, so it draws with the depth buffer it had before
         // this call.
         BaseFactory.instance.getScreenManager().render(this.game);
         // 256 = GL_DEPTH_BUFFER_BIT
         GL11.glClear(256);
      }
   }

   @Override
   public void onClose() {
      BaseFactory.instance.getOptions().update();
   }
}
