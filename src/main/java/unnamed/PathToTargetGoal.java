/*
 * A movement goal that finds a target point for a creature that is not on a pathable block, then
 * sends the creature's navigator there. isInteractable does the search near the creature's
 * pathPosition and stores the result in targetX, targetY and targetZ. onUnfocus issues tryMoveTo
 * with those stored values and the constructor's speed, so it relies on a successful
 * isInteractable call first. isActivated stays true for as long as the navigator is not idle.
 */
package unnamed;

public final class PathToTargetGoal extends AbstractWidget2
{
   @Override
   public final boolean isInteractable()
   {
      // The creature's position is floored to block coordinates, and if that block passes
      // isPathable the goal declines without searching.
      if (this.entity.isPathable(MathHelper.floorToInt(this.entity.posX),
              MathHelper.floorToInt(this.entity.posY),
              MathHelper.floorToInt(this.entity.posZ)))
      {
         return false;
      }
      else
      {
         BlockPos pathPosition = this.entity.pathPosition;
         Vec3 vec3d;

         // 16 and 7 are passed unchanged to the search along with pathPosition as a vector; a null
         // result means no point was found, so the goal declines.
         if ((vec3d = SpawnSearch.findSpawnPoint(this.entity, 16, 7,
                 Vec3.of(
                         pathPosition.x,
                         pathPosition.y,
                         pathPosition.z))) == null)
         {
            return false;
         }
         else
         {
            // The found point is kept so that onUnfocus can move toward it later.
            this.targetX = vec3d.x;
            this.targetY = vec3d.y;
            this.targetZ = vec3d.z;
            return true;
         }
      }
   }

   @Override
   public final boolean isActivated()
   {
      return !(this.entity.navigator).isIdle() ? true : false;
   }

   @Override
   public final void onUnfocus()
   {
      this.entity.navigator.tryMoveTo(this.targetX, this.targetY, this.targetZ, this.speed);
   }

   public PathToTargetGoal(PathfindingCreature entity, double speed)
   {
      this.hoverState = 1;
      this.entity = entity;
      this.speed = speed;
   }

   private PathfindingCreature entity;
   private double             targetX;
   private double             targetY;
   private double             targetZ;
   private double             speed;
   private RedstoneWire       navigator;
}
