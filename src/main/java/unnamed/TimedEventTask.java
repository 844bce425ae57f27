/*
 * Damages the block at x, targetY, y over 240 ticks and then removes it, as long as foundPoint
 * still cannot be placed there and the creature stays close. isInteractable needs the parent
 * check, a world rule flag and that placement test. Each onRelease call advances ticks, sends
 * break stages 0 to 10 only when they change, and now and then plays an effect. onUnfocus resets
 * ticks, and onClick sends stage -1 to clear the shown progress.
 */
package unnamed;

public final class TimedEventTask extends AbstractMovingNode
{
   @Override
   public final void onRelease()
   {
      super.onRelease();
      // nextInt(20) == 0 gives a one-in-twenty chance per call.
      if (this.creature.rand.nextInt(20) == 0)
      {
         (this.creature.world).playAuxEffect(1010, this.x, this.targetY, this.y, 0);
      }

      ++this.ticks;
      int breakStage;

      // progress over 240 ticks mapped to stages 0..10
      if ((breakStage = (int)((float)this.ticks / 240.0F * 10.0F)) != this.lastStage)
      {
         (this.creature.world).destroyBlockInWorldPartially((this.creature).entityId, this.x, this.targetY, this.y, breakStage);
         // Stages are sent only when they change; for example, ticks 24 gives 24 / 240 * 10 = 1.
         // Because lastStage starts at -1, the first call always sends stage 0.
         this.lastStage = breakStage;
      }

      // The removal runs once, when ticks equals exactly 240, and never on PEACEFUL; isActivated's
      // ticks <= 240 lets that call happen.
      if (this.ticks == 240 && (this.creature.world).difficulty != Difficulty.PEACEFUL)
      {
         (this.creature.world).setBlockDefault(this.x, this.targetY, this.y);
         (this.creature.world).playAuxEffect(1012, this.x, this.targetY, this.y, 0);
         (this.creature.world).playAuxEffect(2001, this.x, this.targetY, this.y, Block.getIdFromBlock(this.foundPoint));
      }
   }

   @Override
   public final void onUnfocus()
   {
      super.onUnfocus();
      this.ticks = 0;
   }

   @Override
   public final void onClick()
   {
      super.onClick();
      (this.creature.world).destroyBlockInWorldPartially((this.creature).entityId, this.x, this.targetY, this.y, -1);
   }

   @Override
   public final boolean isActivated()
   {
      double distanceSq = this.creature.getDistanceTo(this.x, this.targetY, this.y);
      // All three must hold: ticks has not passed 240, foundPoint still cannot be placed at the
      // spot, and distanceSq is below 4.
      return this.ticks <= 240 && !this.foundPoint.canPlaceBlockAt((BlockAccess)this.creature.world, this.x, this.targetY, this.y) && distanceSq < 4.0D;
   }

   @Override
   public final boolean isInteractable()
   {
      return super.isInteractable() && (this.creature.world).worldInfo.getListenerSet().getBoolean(ApiStrings.strings[454])
              && !this.foundPoint.canPlaceBlockAt((BlockAccess)this.creature.world, this.x, this.targetY, this.y);
   }

   public TimedEventTask(CreatureEntity entity)
   {
      super(entity);
   }

   private int ticks;
   /**
    * -1 lies outside the stage range 0 to 10, so the first computed stage always differs from it.
    */
   private int lastStage = -1;
   private ConsumerPair blockRef;

   private HttpConnection eventSource;
}
