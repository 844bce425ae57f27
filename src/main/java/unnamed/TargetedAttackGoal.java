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
    goal.hoverState = state;
  }

  @Override
  public final boolean isInteractable()
  {
    // Requires flag bit 2, isDead() false and the dead field true.
    if (!mob.hasFlagBit2())
    {
      return false;
    }
    else if (mob.isDead())
    {
      return false;
    }
    else if (!mob.dead)
    {
      return false;
    }
    else
    {
      LivingEntity target;

      if ((target = mob.getTarget()) != null)
      {
        // Compared as squared distance, so the limit is 144.
        double range = 12.0D;

        if (mob.distanceSqTo(target) < range * range && target.lastAttacker != null)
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
        // With no target, the goal is always interactable.
        return true;
      }
    }
  }
}
