package unnamed;

/**
 * Declares five private reference fields on an Envelope subclass, with no methods of its own.
 */
public final class ModelPartHolder extends Envelope {
   private ShapeHolder motionZ;
   private ProtocolConstants entityRenderMap;
   private SpawnerEntity leftArmModel;
   private DraggableWidget rightArmModel;
   private ListEntryButton legModel;
}
