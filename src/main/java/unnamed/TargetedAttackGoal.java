/*
 * Holds a mob in place while a condition holds. onUnfocus drops the navigator's current path and
 * sets the mob's flag bit 0, and onClick clears that bit again. isInteractable decides whether the
 * goal may run: flag bit 2 must be set, the mob must be on the ground and out of water, and if it
 * has a leader it must not be near a leader that is under attack. Once those checks pass,
 * hasTarget decides for a mob with a leader, and a mob without one always qualifies.
 */
package unnamed;

public final class TargetedAttackGoal extends AbstractWidget2
{
  private FlatTool pathfinder;
  private EnumSwitchMap6 moveControl;
  private StateChangeHandler jumpControl;
  private EntityBase mob;
  public boolean hasTarget;

  @Override
  public final void onUnfocus()
  {
    EntityBase entity = mob;
    PathNavigator navigator;
    (navigator = entity.navigator).currentPath = null;
    mob.setFlagBit0(true);
  }

  @Override
  public final void onClick()
  {
    mob.setFlagBit0(false);
  }

  public TargetedAttackGoal(EntityBase entity)
  {
    mob = entity;
    int state = 5;
    TargetedAttackGoal goal = this;
    // The inherited hoverState is set to 5 for every instance.
    goal.hoverState = state;
  }

  @Override
  public final boolean isInteractable()
  {
    // Requires flag bit 2, not being in water, and standing on the ground.
    if (!mob.hasFlagBit2())
    {
      return false;
    }
    else if (mob.isInWater())
    {
      return false;
    }
    else if (!mob.onGround)
    {
      return false;
    }
    else
    {
      LivingEntity target;

      if ((target = mob.getLeader()) != null)
      {
        // Distances are compared squared, so the limit is 144; a leader at squared distance 100,
        // which is 10 blocks, counts as near.
        double range = 12.0D;

        if (mob.distanceSqTo(target) < range * range && target.getAttacker() != null)
        {
          return false;
        }
        else if (hasTarget)
        {
          return true;
        }
        else
        {
          return false;
        }
      }
      else
      {
        return true;
      }
    }
  }
}
