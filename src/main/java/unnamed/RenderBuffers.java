/*
 * Holds two PlayerStats objects created in the constructor and four int counters starting at zero.
 */
package unnamed;

public final class RenderBuffers {
   public PlayerStats[] buffers = new PlayerStats[2];
   private JsonDataHandler pool;
   public int[] counters = new int[4];

   public RenderBuffers() {
      this.buffers[0] = new PlayerStats();
      this.buffers[1] = new PlayerStats();
   }
}
