package unnamed;

/**
 * One village building type in a start's pool: its class, its weight and how many of it the
 * village may hold; a limit of 0 drops the type from the pool.
 */
public final class ClassInfo {
   public final Class pieceClass;
   public final int weight;
   public int slotIndex;

   public ClassInfo(Class pieceClass, int weight, int slotIndex) {
      this.pieceClass = pieceClass;
      this.weight = weight;
      this.slotIndex = slotIndex;
   }
}
