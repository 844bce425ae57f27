/*
 * Copies an entity's coordinates when constructed and keeps the entity in editor; the constructor
 * leaves onGround and yaw at their defaults.
 */
package unnamed;

public final class PositionSnapshot {
   public boolean onGround;
   public double x;
   public double y;
   private IndexedValue group;
   public double z;
   private TcpAcceptAppender appender;
   private RandomDropCondition condition;
   public double yaw;
   public Entity editor;

   public PositionSnapshot(Entity source) {
      this.editor = source;
      this.z = source.posZ;
      this.x = source.posX;
      this.y = source.posY;
   }
}
