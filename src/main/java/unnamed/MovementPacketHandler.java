package unnamed;

/**
 * Spawns a floating entity for a stack next to the context position.
 */
public final class MovementPacketHandler extends ParticleSpawner4
{
	/**
	 * Spawns a floating entity holding the stack, offset by the direction
	 * taken from the context depth and raised by 0.2, then splits one item off the stack.
	 */
	@Override
	public final ItemStack2 emitParticle(Movable ctx, ItemStack2 stack)
	{
		// The direction comes from the context depth and only its y and z parts are used, added to
		// the context z and y.
		Direction direction = Color2.fromDepth(ctx.getDepth());
		
		double posX = ctx.getZ() + direction.z;
		double posY = ctx.getHeight() + 0.2f;
		double posZ = ctx.getY()   + direction.y;		
		
		FloatingEntity2 entity = new FloatingEntity2(ctx.getShape(), posX, posY, posZ, stack);
		ctx.getShape().spawn(entity);
		
		// Spawns first, then takes one item off and returns the same, now smaller, stack.
		stack.split(1);
		
		return stack;
	}

	@Override
	public final void playEvent(Movable ctx) 
	{
		ctx.getShape().playWorldEvent(1002, ctx.getColor(), ctx.getHeight(), ctx.getWidth(), 0);
	}
}
