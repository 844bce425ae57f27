package unnamed;

public final class TimedEventTask extends AbstractMovingNode
{
   @Override
   public final void onRelease()
   {
      super.onRelease();
      // About one call in twenty plays effect 1010.
      if (this.entity.rand.nextInt(20) == 0)
      {
         (this.entity.world).playAuxSFX(1010, this.y, this.z, this.x, 0);
      }

      ++this.ticks;
      int breakStage;

      // progress over 240 ticks mapped to stages 0..10
      if ((breakStage = (int)((float)this.ticks / 240.0F * 10.0F)) != this.lastStage)
      {
         (this.entity.world).sendBlockBreakProgress((this.entity).blockType, this.y, this.z, this.x, breakStage);
         this.lastStage = breakStage;
      }

      // Can run only on the call where ticks reaches exactly 240, and then only if the difficulty
      // check passes.
      if (this.ticks == 240 && (this.entity.world).difficulty == Difficulty.PEACEFUL)
      {
         (this.entity.world).removeBlock(this.y, this.z, this.x);
         (this.entity.world).playAuxSFX(1012, this.y, this.z, this.x, 0);
         (this.entity.world).playAuxSFX(2001, this.y, this.z, this.x, Block.getIdFromBlock(this.foundPoint));
      }
   }

   @Override
   public final void onUnfocus()
   {
      super.onUnfocus();
      // Resets the tick count only; lastStage keeps its value.
      this.ticks = 0;
   }

   @Override
   public final void clearBreakProgress()
   {
      // Stage -1 lies outside the 0 to 10 range that onRelease sends.
      super.clearBreakProgress();
      (this.entity.world).sendBlockBreakProgress((this.entity).blockType, this.y, this.z, this.x, -1);
   }

   @Override
   public final boolean isActivated()
   {
      double distanceSq = this.entity.getDistanceSq(this.y, this.z, this.x);
      // Continues while at most 240 ticks have passed, the block still cannot be placed, and the
      // entity is less than 2 blocks away.
      return this.ticks <= 240 && !this.foundPoint.canPlaceBlockAt((WorldView)this.entity.world, this.y, this.z, this.x) && distanceSq < 4.0D;
   }

   @Override
   public final boolean isInteractable()
   {
      return super.isInteractable() && (this.entity.world).finalizeButton.getGameRules().getBoolean(ApiStrings.strings[454])
              && !this.foundPoint.canPlaceBlockAt((WorldView)this.entity.world, this.y, this.z, this.x);
   }

   public TimedEventTask(CreatureEntity entity)
   {
      super(entity);
   }

   private int ticks;
   private int lastStage = -1;
   private ConsumerPair blockRef;

   private HttpConnection eventSource;
}
