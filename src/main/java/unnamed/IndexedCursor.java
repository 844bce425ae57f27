package unnamed;

/**
 * One sound file of a sound event, with the weight by which it is picked among the others.
 */
public final class IndexedCursor implements ValueProvider {
   private PositionedBox sound;
   private int weight;

   public IndexedCursor(PositionedBox sound, int weight) {
      this.sound = sound;
      this.weight = weight;
   }

   @Override
   public final Object getData() {
      return this.sound;
   }

   @Override
   public final int getCount() {
      return this.weight;
   }
}
