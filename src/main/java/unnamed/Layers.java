/*
 * Holds a public level and two mutable static layer numbers: sky light 1, block light 2.
 */
package unnamed;

public final class Layers {
   private int x;
   public static int SKY_LIGHT_LAYER = 1;
   public int level;
   public static int BLOCK_LIGHT_LAYER = 2;
   private ToStringCallable3 blocks;
   private LogContext data;
   private NameHolder blockLight;
   private SkyLightStore skyLight;
}
