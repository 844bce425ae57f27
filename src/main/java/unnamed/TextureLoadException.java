/*
 * Unchecked exception wrapping a crash report; getMessage and getCause read the report's
 * description and cause on each call, so the report must be non-null.
 */
package unnamed;

public final class TextureLoadException extends RuntimeException {

   public CrashReport errorInfo;


   public TextureLoadException(CrashReport report) {
      this.errorInfo = report;
   }

   @Override
   public final String getMessage() {
      return this.errorInfo.description;
   }

   @Override
   public final Throwable getCause() {
      return this.errorInfo.cause;
   }
}
