/*
 * A smaller spider (0.7 by 0.5) whose successful melee hits on living targets also add an effect
 * that scales with difficulty. Its follow range is set to 12. onInitialSpawn returns its argument
 * unchanged and does not call the parent.
 */
package unnamed;

public class PoisonSpiderEntity extends SpiderEntity
{
	private AbstractSession behaviorTree;
	private TargetSelector targetSelector2;
	private RenderState movementController;
	private Resolver lookController;
	
	@Override
	public final boolean attackEntityAsMob(final Entity entity)
	{
		if (super.attackEntityAsMob(entity))
		{
			if (entity instanceof LivingEntity)
			{
	            int intensity = 0;
	
	            // Easy and peaceful difficulty leave intensity at 0, so no effect is added.
	            if (world.difficulty == Difficulty.NORMAL)
	            {
	                intensity = 7;
	            }
	            else if (world.difficulty == Difficulty.HARD)
	            {
	                intensity = 15;
	            }
	
	            // The duration argument is intensity times 20: 140 on normal, 300 on hard, always
	            // with amplifier 0.
	            if (intensity > 0)
	            {
	            	((LivingEntity)entity).addEffect(new ItemSlot(Potion.reservedEffectH.potionId, intensity * 20, 0));
	            }
	        }
			
			// This returns true whenever the parent attack succeeded, even if no effect was added.
			return true;
		}
		
		return false;
	}
	
	@Override
	public final EventListener onInitialSpawn(final EventListener item)
	{
		return item;
	}
	
	public PoisonSpiderEntity(World world)
	{
		super(world);
		this.setSize(0.7F, 0.5F);
	}
	
	@Override
	public final void registerAttributes()
	{
		super.registerAttributes();
		this.getAttribute(AttributeRegistry.FOLLOW_RANGE).setBaseValue(12.0D);
	}
}
