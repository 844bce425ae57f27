/*
 * A non-opaque portal block that is thin and renders only its bottom face. It has no collision
 * boxes, drops nothing and gives off full light. Loose entities that touch it on the server are
 * sent to dimension 1. A drop of particles shows its surface.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public final class EndPortalBlock extends AbstractBlock {

  private CellPath cellPath;
  private LayerStorage layerStorage;
  private TickRule tickRule;
  public static boolean suppressUpdates;

  public final BlockEntity getRegion(int meta) {
    return new EndPortalBlockEntity();
  }

  public final void onPlace(World world, int x, int y, int z) {
    // Nothing happens while suppressUpdates is set or in the overworld (dimension 0).
    if (!suppressUpdates && world.provider.dimensionId != 0) {
      // Placing the block anywhere but the overworld runs this world call at once, unless
      // suppressUpdates is set.
      world.setBlockDefault(x, y, z);
    }
  }

  public final boolean shouldSideBeRendered(BlockAccess world, int x, int y, int z, int side) {
    // Only side 0 can render, and only when the superclass also allows that face.
    return side == 0 && super.shouldSideBeRendered(world, x, y, z, side) ? true : false;
  }

  public final void registerBlockIcons(LayerResolver resolver) {
    blockIcon = resolver.resolveByName(StringTable2.strings[337]);
  }

  public final boolean isOpaqueCube() {
    return false;
  }

  public final void onEntityCollided(World world, int x, int y, int z, Entity entity) {
      // Entities that are riding or being ridden stay put, and clients never start the move; the
      // server alone sends the entity to dimension 1.
      if(entity.ridingEntity == null && entity.riddenBy == null && !world.isClientSide) {
         entity.travelToDimension(1);
      }

   }

  public final void randomDisplayTick(World world, int x, int y, int z, Random random) {
    // x and z land at random within the block's column, while y is fixed 0.8 above its base.
    double px = x + random.nextFloat();
    double py = y + 0.8F;
    double pz = z + random.nextFloat();
    world.spawnParticle(StringTable2.strings[444], px, py, pz, 0.0, 0.0, 0.0);
  }

  /**
   * The empty body adds nothing to the list, so this block gives no collision boxes.
   */
  public final void addCollisionBoxes(World world, int x, int y, int z, BoundingBox mask, List boxes,
          Entity entity) {
  }

  public final int getQuantityDropped(Random random) {
    return 0;
  }

  public final PaletteColor getMapColor(int meta) {
    return PaletteColor.COLOR_34;
  }

  public final Actor createContainer(World world, int x, int y, int z) {
    return Actor.forCapacity(0);
  }

  public final void onBlockRemoved(BlockAccess world, int x, int y, int z) {
     // 0.0625 is 1/16, so the bounds shrink to a full-width sheet one sixteenth of a block high.
     this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.0625F, 1.0F);
  }

  public EndPortalBlock(Block2 material) {
      super(material);
      this.setLightValue(1.0F);
  }

  public final boolean isFullCube() {
     return false;
  }

  public final int getTickRate() {
     return -1;
  }
}
