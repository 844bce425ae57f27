/*
 * Holds a dirty flag, an owner and a cursor, with no methods.
 */
package unnamed;

public final class SyncState
{
  private boolean dirty;
  private ItemVisitor owner;
  private GamePanel cursor;
}
