/*
 * Holds three private references and declares no methods or constructors.
 */
package unnamed;

public final class ChunkHolder2 {
   private ArrayIterator worldRef;
   private HealthBoostPotion chunkPos;
   private TextureCache chunkData;
}
