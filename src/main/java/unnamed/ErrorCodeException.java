/*
 * Pairs a cause with a numeric code; the int constructor stores the code and puts its hex form in
 * the message.
 */
package unnamed;

public final class ErrorCodeException extends WrappedException2 {

   public ErrorCodeException(String message, Throwable cause) {
      super(message, cause);
   }

   public ErrorCodeException(int code, Throwable cause) {
      this(CommonStrings.literals[118] + Integer.toHexString(code), cause);
      this.code = code;
   }

   /**
    * Stays 256 when built from a message string.
    */
   public int code = 256;
}
