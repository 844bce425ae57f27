/*
 * Builds a lookup table from ResolverKind ordinals to case numbers 1 through 6, filled once when
 * the class initializes.
 */
package unnamed;

public final class Resolver {
   // Maps ResolverKind ordinals to switch case indices.
   public static int[] ordinalMap = new int[ResolverKind.values().length];

   static {
      // Each assignment has its own try, so a constant missing at run time only leaves its slot at
      // 0 while the others still fill.
      try {
         ordinalMap[ResolverKind.NAME.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinalMap[ResolverKind.ID.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinalMap[ResolverKind.UUID.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinalMap[ResolverKind.PROFILE.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinalMap[ResolverKind.HOSTNAME.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinalMap[ResolverKind.ADDRESS.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
      }

   }
}
