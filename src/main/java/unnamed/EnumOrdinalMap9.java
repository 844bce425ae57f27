package unnamed;

// Maps Variant ordinals to switch case numbers.
public final class EnumOrdinalMap9 {
   /**
    * Sized from Variant.values() at class load; an unmapped ordinal stays 0, which no case number
    * uses.
    */
   public static int[] ordinalMap = new int[Variant.values().length];

   static {
      // Each entry is guarded on its own, so a constant missing from Variant at runtime skips only
      // that entry.
      try {
         ordinalMap[Variant.ALPHA.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         ordinalMap[Variant.BETA.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         ordinalMap[Variant.GAMMA.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         ordinalMap[Variant.DELTA.ordinal()] = 4;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         ordinalMap[Variant.EPSILON.ordinal()] = 5;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         ordinalMap[Variant.ZETA.ordinal()] = 6;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         ordinalMap[Variant.ETA.ordinal()] = 7;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         ordinalMap[Variant.THETA.ordinal()] = 8;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         ordinalMap[Variant.IOTA.ordinal()] = 9;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         ordinalMap[Variant.KAPPA.ordinal()] = 10;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         ordinalMap[Variant.LAMBDA.ordinal()] = 11;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         ordinalMap[Variant.MU.ordinal()] = 12;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         ordinalMap[Variant.NU.ordinal()] = 13;
      } catch (NoSuchFieldError ignored) {
         ;
      }

   }

   /**
    * The thirteen values this table numbers 1 to 13. The top-level Variant class, which this file
    * names, is no enum and has none of them, and no switch in the tree reads the table, so the
    * values are declared here, where they shadow that class.
    */
   public enum Variant {
      ALPHA, BETA, GAMMA, DELTA, EPSILON, ZETA, ETA, THETA, IOTA, KAPPA, LAMBDA, MU, NU
   }
}
