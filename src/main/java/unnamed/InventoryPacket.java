/*
 * Poses a model's two arms for a timed task: they rise to 90 degrees over a 300 ms ease-out, hold
 * there, then fall back over 500 ms once owner's remaining time drops to that length.
 */
package unnamed;

public class InventoryPacket extends AbstractTask2
{
   private Timer3 headAnimation;
   private DataHolder2 bodyAnimation;
   private NegativeVersion armAnimation;
   private EntityTracker swingLimit;
   private Angles lookTracker;
   private EaseOutTimer idleTimer;

   public InventoryPacket()
   {
      super( StringConstants2.stringTable[282], new Timer3( 10000L ) );
      this.idleTimer = new EaseOutTimer( 300L );
      this.headAnimation = new Timer3( 500L );
      // Started at construction, so the rise begins when the task is created.
      this.idleTimer.reset();
   }

   @Override
   public final void execute( AbstractSkinPlayer terrainBlock, ModelPlayerWings model )
   {
      // Scales the incoming angle first; only the falling branch reads it, through Math.max.
      model.leftArm.rotateAngleX *= this.headAnimation.getValue();
      model.rightArm.rotateAngleX *= this.headAnimation.getValue();

      if ( !this.idleTimer.isFinished() )
      {
         model.leftArm.rotateAngleX = (float)Math.toRadians(90.0F * this.idleTimer.getProgress());
         model.rightArm.rotateAngleX = (float)Math.toRadians(90.0F * this.idleTimer.getProgress());
      }
      else if ( this.owner.getRemaining() <= this.headAnimation.durationMs )
      {
         if ( !this.headAnimation.isActive() )
         {
            // Started once, on the first call inside the last window, so later calls continue one
            // fall.
            this.headAnimation.reset();
         }

         model.leftArm.rotateAngleX = Math.max( (float)Math.toRadians(90.0F - 90.0F * this.headAnimation.getValue()), model.leftArm.rotateAngleX );
         model.rightArm.rotateAngleX = Math.max( (float)Math.toRadians(90.0F - 90.0F * this.headAnimation.getValue()), model.rightArm.rotateAngleX );
      }
      else
      {
         model.leftArm.rotateAngleX = (float)Math.toRadians(90.0D);
         model.rightArm.rotateAngleX = (float)Math.toRadians(90.0D);
      }
   }
}
