/*
 * On the server only, onLoad re-reads the cached block state and, for a daylight detector, asks
 * its block class to update wire power at this position.
 */
package unnamed;

public class DaylightDetectorBlockEntity extends BlockEntity {
  private PotionItem2 owner;

  @Override
  public final void onLoad() {
    World currentWorld;
    if (this.world != null && !this.world.isClientSide) {
      currentWorld = this.world;
      // Acts only when total world time is divisible by 20, e.g. at 40 but not at 41.
      if (currentWorld.getTotalWorldTime() % 20L == 0L) {
        this.cachedBlock = this.getBlockState();
        if (this.cachedBlock instanceof DaylightDetectorBlock) {
          DaylightDetectorBlock.updateWirePower(this.world, this.x, this.y, this.z);
        }
      }
    }

  }
}
