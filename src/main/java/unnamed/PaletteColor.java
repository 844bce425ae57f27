/*
 * Defines a fixed palette of up to 64 colours, each an index with an int rgb value, which the
 * constructor registers into BY_INDEX. The static block creates indices 0 through 35 once, at
 * class load, leaving slots 36 to 63 null. forIndex maps a raw index through
 * ColoredBlock.getInvertedColorIndex onto a subset of those entries.
 */
package unnamed;

public class PaletteColor {
   public static PaletteColor COLOR_8;
   public static PaletteColor COLOR_33;
   private Renderer renderer;
   public static PaletteColor COLOR_35;
   public static PaletteColor COLOR_14;
   private static PaletteColor COLOR_19;
   private static PaletteColor COLOR_28;
   private static PaletteColor COLOR_27;
   public static PaletteColor COLOR_31;
   public static PaletteColor COLOR_4;
   private static PaletteColor COLOR_16;
   private HealthBarSetting healthBarSetting;
   public static PaletteColor COLOR_0;
   public static PaletteColor COLOR_30;
   public static PaletteColor COLOR_3;
   private static PaletteColor COLOR_26;
   public static PaletteColor COLOR_7;
   /**
    * Sized to match the 0..63 range that the constructor accepts. Its initializer must stay
    * textually above the static block; otherwise the constructor would store into a null array and
    * throw NullPointerException.
    */
   public static PaletteColor[] BY_INDEX = new PaletteColor[64];
   public static PaletteColor COLOR_13;
   public static PaletteColor COLOR_12;
   public int index;
   private static PaletteColor COLOR_22;
   public static PaletteColor COLOR_9;
   public int rgb;
   public static PaletteColor COLOR_34;
   public static PaletteColor COLOR_10;
   private static PaletteColor COLOR_23;
   public static PaletteColor COLOR_32;
   public static PaletteColor COLOR_11;
   public static PaletteColor COLOR_1;
   private static PaletteColor COLOR_25;
   private static PaletteColor COLOR_21;
   private static PaletteColor COLOR_18;
   public static PaletteColor COLOR_5;
   private StateBase stateBase;
   private static PaletteColor COLOR_20;
   private static PaletteColor COLOR_29;
   public static PaletteColor COLOR_2;
   private static PaletteColor COLOR_17;
   private EntryTable entryTable;


   public static PaletteColor COLOR_6;
   private static PaletteColor COLOR_24;
   public static PaletteColor COLOR_15;

   /**
    * Results 0 to 14 map in reverse onto COLOR_29 down to COLOR_15, and result 15 maps to COLOR_8.
    * Any other result falls back to COLOR_0. For example, a result of 3 returns COLOR_26.
    */
   public static PaletteColor forIndex(int index) {
      switch(ColoredBlock.getInvertedColorIndex(index)) {
      case 0:
         return COLOR_29;
      case 1:
         return COLOR_28;
      case 2:
         return COLOR_27;
      case 3:
         return COLOR_26;
      case 4:
         return COLOR_25;
      case 5:
         return COLOR_24;
      case 6:
         return COLOR_23;
      case 7:
         return COLOR_22;
      case 8:
         return COLOR_21;
      case 9:
         return COLOR_20;
      case 10:
         return COLOR_19;
      case 11:
         return COLOR_18;
      case 12:
         return COLOR_17;
      case 13:
         return COLOR_16;
      case 14:
         return COLOR_15;
      case 15:
         return COLOR_8;
      default:
         return COLOR_0;
      }
   }

   public PaletteColor(int index, int rgb) {
      // The range check runs before any field is set, so a rejected index leaves BY_INDEX
      // untouched.
      if(index < 0 || index > 63) 
         throw new IndexOutOfBoundsException(ErrorStrings.messages[661]);

      this.index = index;
      this.rgb = rgb;
      // Registration happens in the constructor, so building a second colour with an existing
      // index replaces the earlier entry in BY_INDEX.
      BY_INDEX[index] = this;
   }



   static {
      // rgb values need not be unique: COLOR_3 and COLOR_6 are created with the same value but
      // occupy separate slots.
      COLOR_0 = new PaletteColor(0, 0);
      COLOR_1 = new PaletteColor(1, 8368696);
      COLOR_2 = new PaletteColor(2, 16247203);
      COLOR_3 = new PaletteColor(3, 10987431);
      COLOR_4 = new PaletteColor(4, 16711680);
      COLOR_5 = new PaletteColor(5, 10526975);
      COLOR_6 = new PaletteColor(6, 10987431);
      COLOR_7 = new PaletteColor(7, 31744);
      COLOR_8 = new PaletteColor(8, 16777215);
      COLOR_9 = new PaletteColor(9, 10791096);
      COLOR_10 = new PaletteColor(10, 12020271);
      COLOR_11 = new PaletteColor(11, 7368816);
      COLOR_12 = new PaletteColor(12, 4210943);
      COLOR_13 = new PaletteColor(13, 6837042);
      COLOR_14 = new PaletteColor(14, 16776437);
      COLOR_15 = new PaletteColor(15, 14188339);
      COLOR_16 = new PaletteColor(16, 11685080);
      COLOR_17 = new PaletteColor(17, 6724056);
      COLOR_18 = new PaletteColor(18, 15066419);
      COLOR_19 = new PaletteColor(19, 8375321);
      COLOR_20 = new PaletteColor(20, 15892389);
      COLOR_21 = new PaletteColor(21, 5000268);
      COLOR_22 = new PaletteColor(22, 10066329);
      COLOR_23 = new PaletteColor(23, 5013401);
      COLOR_24 = new PaletteColor(24, 8339378);
      COLOR_25 = new PaletteColor(25, 3361970);
      COLOR_26 = new PaletteColor(26, 6704179);
      COLOR_27 = new PaletteColor(27, 6717235);
      COLOR_28 = new PaletteColor(28, 10040115);
      COLOR_29 = new PaletteColor(29, 1644825);
      COLOR_30 = new PaletteColor(30, 16445005);
      COLOR_31 = new PaletteColor(31, 6085589);
      COLOR_32 = new PaletteColor(32, 4882687);
      COLOR_33 = new PaletteColor(33, 55610);
      COLOR_34 = new PaletteColor(34, 1381407);
      COLOR_35 = new PaletteColor(35, 7340544);
   }
}
