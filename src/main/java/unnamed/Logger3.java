package unnamed;

/**
 * The logging code's own messages about itself: debug lines go to standard output, warnings and
 * errors to standard error.
 */
public class Logger3
{
   public static void debug(String message) {
      System.out.println(message);
   }

   public static void warn(String message) {
      System.err.println(message);
   }

   public static void error(String message) {
      System.err.println(message);
   }

   public static void error(String message, Throwable t) {
      System.err.println(message);
      if (t != null) {
         t.printStackTrace();
      }
   }
}
