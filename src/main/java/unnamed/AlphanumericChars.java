/*
 * Holds the 52 ASCII letters and ten digits as static strings.
 */
package unnamed;

public final class AlphanumericChars {
   private ItemQuadRenderer random;
   private static String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
   private static String DIGITS = "0123456789";
}
