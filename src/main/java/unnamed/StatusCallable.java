/*
 * Produces a status string on call(): it reads the frame count from the stored ImageListener,
 * picks one of three table strings for 19132, 19133 or any other count, and formats the count
 * together with that string.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class StatusCallable implements Callable {
   private ImageListener source;

   private String buildStatus() {
      String status = CommonStrings.literals[250];

      // Failures in the switch are swallowed so the default text stays; the count is read again
      // for formatting outside this try.
      try {
         switch(ImageListener.getFrameCount(source)) {
         case 19132:
            status = CommonStrings.literals[251];
            break;
         case 19133:
            status = CommonStrings.literals[121];
            break;
         default:
            break;
         }
      } catch (Throwable ignored) {
      }

      return String.format(CommonStrings.literals[252], new Object[]{Integer.valueOf(
             ImageListener.getFrameCount(source)), status});
   }

   @Override
   public final Object call() {
      return this.buildStatus();
   }

   public StatusCallable(ImageListener place) {
      this.source = place;
   }
}
