/*
 * Queries three OpenGL strings with glGetString and joins them with two table separators; this
 * needs a current GL context, and the constructor ignores its client.
 */
package unnamed;

import java.util.concurrent.Callable;

import org.lwjgl.opengl.GL11;

public final class GlStringInfoCallable implements Callable {
   public GlStringInfoCallable(GameClient client) {
   }

   @Override
   public final Object call() {
      return GL11.glGetString(7937) + AttributeStrings.strings[33] + GL11.glGetString(7938) + LocalizedStrings.strings[291] + GL11.glGetString(7936);
   }
}
