package unnamed;

public final class ElementFactory extends AbstractMover {
   @Override
   public final VertexConsumer createElement(World world, SpawnSpec spec) {
      // Each call builds a new mob from the spec's timeline, bounds and anchor.
      return new TrackedMob(world, spec.getTimeline(), spec.getBounds(), spec.getAnchor());
   }
}
