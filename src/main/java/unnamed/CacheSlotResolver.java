/*
 * Looks at the block one step from the source in the direction given by its depth. When that
 * block's material matches one of two colors with metadata 0, the block is reset and one item of
 * the stack becomes the matching bucket; other blocks go to the parent behavior. The bucket
 * replaces the stack when it held the last item. Otherwise it goes into the first empty slot of
 * the source's dispenser entity, or to a separate spawner when no slot is free.
 */
package unnamed;

public final class CacheSlotResolver extends ParticleSpawner4
{
	private ParticleSpawner4 cache = new ParticleSpawner4();

	@Override
	public final ItemStack2 emitParticle(Movable source, ItemStack2 stack)
	{
		Direction offset = DispenserBlock.forDepth(source.getDepth());
		World world = source.getShape();
		int baseX = source.getColor();
		Direction offsetX = offset;
		int x = baseX + offset.x;
		int y = source.getHeight();
		Direction offsetY = offset;
		y += offset.y;
		int z = source.getWidth();
		Direction offsetZ = offset;
		z += offset.z;
		Block block;
		Block2 material = (block = world.getBlockState(x, y, z)).mapColor;
		int metadata = world.getBlockMetadata(x, y, z);
		Actor result;
		// Only metadata 0 counts, so a matching material with other metadata falls through to the
		// parent.
		if (Block2.FIRST_COLOR.equals(material) && metadata == 0)
		{
			result = SymbolRegistry.waterBucket;
		} else if (Block2.SECOND_COLOR.equals(material) && metadata == 0)
		{
			result = SymbolRegistry.lavaBucket;
		} else
		{
			return super.emitParticle(source, stack);
		}
		world.setBlockDefault(x, y, z);
		// A stack of 1 drops to 0 and is reused below as the result; a stack of 3 keeps 2 items
		// and the result is stored separately.
		if ((--stack.count) != 0)
		{
			DispenserBlockEntity inventory = (DispenserBlockEntity) source.getRenderer();
			ItemStack2 resultStack = new ItemStack2(result);
			DispenserBlockEntity target = inventory;
			int slot = 0;
			int freeSlot;
			while (true)
			{
				if (slot >= target.slots.length)
				{
					freeSlot = -1;
					break;
				}
				ItemStack2 existing;
				// A slot is free when it is null or holds a stack whose item is null; the first
				// free slot wins.
				if (target.slots[slot] == null || (existing = target.slots[slot]).item == null)
				{
					target.set(slot, resultStack);
					freeSlot = slot;
					break;
				}
				slot++;
			}
			// no free slot: pass the result on to the fallback
			if (freeSlot < 0)
			{
				this.cache.convert(source, new ItemStack2(result));
			}
			return stack;
		} else
		{
			Actor replacement = result;
			ItemStack2 sameStack = stack;
			stack.item = replacement;
			stack.count = 1;
			return stack;
		}
	}
}
