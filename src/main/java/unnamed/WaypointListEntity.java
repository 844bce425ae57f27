/*
 * An entity that keeps a list of PathNode entries and re-sorts it in descending order on every
 * update. It saves and loads nothing. It renders at any distance, skips frustum culling and
 * reports constant full brightness.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

public class WaypointListEntity extends Entity {
  public ArrayList<PathNode> entries;
  private boolean dirty;
  private ChatScreen4 listState;
  private PathNode listCursor;
  private BlobFeature listRenderer;
  private ClientPlayer listSorter;
  private PingResponseHandler listCache;
  private RegexOption listOwner;

  public WaypointListEntity(World worldIn) {
    super(worldIn);
    this.entries = new ArrayList<>();
    // Frustum culling is skipped here, and isInRangeToRender3d always returns true, so the entity
    // is never hidden by position.
    ignoreFrustumCheck = true;
  }

  public final void addEntry(PathNode instrument) {
    entries.add(instrument);
  }

  public final void removeEntry(PathNode instrument) {
    // Only the first entry equal to instrument is removed; if there is none, the list is
    // unchanged.
    entries.remove(instrument);
  }

  @Override
  public final void entityInit() {

  }

  @Override
  public final void onUpdate() {
    // PathNode must be Comparable, or this throws each tick. After sorting, the greatest entry
    // sits at index 0.
    Collections.sort(entries, Collections.reverseOrder());
  }

  @Override
  public final void readEntityFromNBT(NbtCompound time) {

  }

  @Override
  public final void writeEntityToNBT(NbtCompound time) {

  }

  @Override
  public final boolean isInRangeToRender3d(double xIn, double yIn, double zIn) {
    return true;
  }

  @Override
  public final float getBrightness(float partialTicks) {
    return 1.0F;
  }

  @Override
  public final int getBrightnessForRender(float partialTicks) {
    return 15728880;
  }
}
