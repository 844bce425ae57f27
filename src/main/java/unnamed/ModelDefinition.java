/*
 * Declares a selector-command subclass whose constructor only forwards the name, label and
 * argument array to AbstractSelectorCommand.
 */
package unnamed;

public final class ModelDefinition extends AbstractSelectorCommand {

   private Geometry geometry;
   private AliveEntityPredicate bakedQuads;
   private Sapling renderState;
   private StateHolder3 textureSet;

   public ModelDefinition(String name, String label, String[] args) {
      super(name, label, args);
   }
}
