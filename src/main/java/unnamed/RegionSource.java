/*
 * Declares lookup of a BlockEntity by integer index.
 */
package unnamed;

public interface RegionSource {
    BlockEntity getRegion(int index);
}
