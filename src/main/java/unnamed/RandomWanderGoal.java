/*
 * Runs a goal for a TamableDog that watches a nearby player holding a suitable item.
 * isInteractable looks up a player within maxDistance through the dog's world and keeps it in
 * currentPath, succeeding only if the held item passes isPathValid. onRelease and isActivated then
 * read that player, so isInteractable must have set it first; onClick clears it. onUnfocus calls
 * setSittingState(true) and arms the cooldown. Each onRelease turns the dog's look toward the
 * player and decrements the cooldown, and isActivated fails once it reaches zero.
 */
package unnamed;

public final class RandomWanderGoal extends AbstractWidget2
{
private int cooldown;

    private World pathFinder;

    private ColorState sensor;

    private EntityModelRenderer2 pathEvaluator;

    private TamableDog navigator;

    private AbstractPlayer currentPath;

    private CommandRegistry targetClass;

    private float maxDistance;

    private DistanceCalculator distanceCalculator;

    @Override
	public final void onClick()
	{
		this.navigator.setSittingState(false);
		this.currentPath = null;
	}

    @Override
	public final void onRelease()
	{
		TamableDog myEntity = this.navigator;

		// The look target is the player's eye level: posY plus getEyeHeight.
		myEntity.lookControl.setPosition(this.currentPath.posX, this.currentPath.posY + this.currentPath.getEyeHeight(), this.currentPath.posZ, 10.0F, (float)this.navigator.getVerticalFaceSpeed());

		this.cooldown--;
	}

    @Override
	public final boolean isInteractable()
	{
		this.currentPath =  pathFinder.findEntityNear(this.navigator, this.maxDistance);

		// Without a player, isPathValid is not reached and currentPath stays null.
		if( (this.currentPath == null) || !isPathValid(this.currentPath) )
{
            return false;
}

		return true;
	}

	/**
	 * Needs an item in the current slot; for an untamed animal a bone passes without isBreedingItem
	 * being asked.
	 */
	private boolean isPathValid(AbstractPlayer path)
	{
		ItemStack2 node;

		if( (node = path.inventory.getCurrentItem() ) != null)
		{
if(!this.navigator.hasFlagBit2() && (node.item == SymbolRegistry.bone) )
			{
			return true;
			}

			if(!this.navigator.isBreedingItem(node) )
			{
			return false;
			}

			return true;
		}

		return false;
	}

    public RandomWanderGoal(final TamableDog entity, final float f)
	{
		this.navigator = entity;
		this.pathFinder = entity.world;
		this.maxDistance = f;
		this.hoverState = 2;
	}

    @Override
	public final void onUnfocus()
	{
		this.navigator.setSittingState(true);

		// nextInt(40) yields 0 to 39, so the cooldown is 40 to 79 calls.
		this.cooldown = 40 + this.navigator.random.nextInt(40);
	}

    @Override
	public final boolean isActivated()
	{
		// Holds only while the target is alive, within maxDistance squared, the cooldown is
		// positive and the path still passes isPathValid.
		if(this.currentPath.isEntityAlive() &&
				!(this.navigator.distanceSqTo(this.currentPath) >
				(this.maxDistance * this.maxDistance) ) &&
				(this.cooldown > 0) && isPathValid(this.currentPath) )
		{
return true;
		}
		
		return false;
	}
}
