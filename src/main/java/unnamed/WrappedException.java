package unnamed;

/**
 * Unchecked, so it can carry a checked cause through code with no throws clause.
 */
public class WrappedException extends RuntimeException {
   public WrappedException(Throwable cause) {
      super(cause);
      
   }   

   public WrappedException() {
   }
}
