/*
 * A SocketException that can carry an extra detail string shown by toString. Both public
 * constructors pass a null detail, so only the private constructor can set one.
 */
package unnamed;

import java.net.SocketException;

public final class DetailedSocketException extends SocketException {
   private String detail;

   @Override
   public final String toString() {
      // With a null detail the text is exactly SocketException's own; otherwise the detail is
      // wrapped between two fixed literals after it.
      return this.detail == null ? super.toString() : super.toString() + ConstantStrings.strings[862] + this.detail + StringTable2.strings[23];
   }

   public DetailedSocketException(String message, Throwable cause) {
      this(message, (String)null);
      this.initCause(cause);
   }

   private DetailedSocketException(String message, String detail) {
      super(message);
      this.detail = detail;
   }

   public DetailedSocketException(String message) {
      this(message, (String)null);
   }
}
