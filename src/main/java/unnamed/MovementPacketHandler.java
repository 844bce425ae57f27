package unnamed;

/**
 * Spawns a floating entity for a stack next to the context position.
 */
public final class MovementPacketHandler extends ParticleSpawner4
{
	/**
	 * Splits one item off the stack and spawns a floating entity holding it, offset by the direction
	 * taken from the context depth and raised by 0.2.
	 */
	@Override
	public final ItemStack2 emitParticle(Movable ctx, ItemStack2 stack)
	{
		// The direction comes from the context depth and only its x and z parts are used, added to
		// the context x (getZ) and z (getY).
		Direction direction = DispenserBlock.fromDepth(ctx.getDepth());
		
		double posX = ctx.getZ() + direction.x;
		double posY = ctx.getHeight() + 0.2f;
		double posZ = ctx.getY()   + direction.z;		
		
		ItemStack2 single = stack.split(1);
		FireworkRocketEntity entity = new FireworkRocketEntity(ctx.getShape(), posX, posY, posZ, single);
		ctx.getShape().spawn(entity);
		
		// The entity gets the one item taken off; the same, now smaller, stack is returned.
		return stack;
	}

	@Override
	public final void playEvent(Movable ctx) 
	{
		ctx.getShape().playWorldEvent(1002, ctx.getColor(), ctx.getHeight(), ctx.getWidth(), 0);
	}
}
