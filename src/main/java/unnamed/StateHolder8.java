/*
 * Holds a public level set by the constructor; the private fields are never assigned or read here.
 */
package unnamed;

public class StateHolder8 {
   private StainedGlassBlock tabs;
   private HostResolverThread hostResolver;
   private ZipResourceSource resource;
   public int level;
   private StructurePieceGenerator generator;
   private Attributes2 attributes;
   private BreedingTask task;

   public StateHolder8(int level) {
      this.level = level;
   }
}
