package unnamed;

/**
 * The hoe: used on the top or a side of grass or dirt with air above, it tills the block into
 * farmland and wears by one.
 */
public final class HoeActor extends Actor
{
	public ToolMaterial toolMaterial;

	public HoeActor(ToolMaterial material)
	{
		this.toolMaterial = material;
		this.capacity = 1;
		this.maxDamage = material.maxUses;
		this.behavior = Opcode.fallbackOpcode;
	}

	@Override
	public final boolean onUseOnBlock(ItemStack2 stack, AbstractPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
	{
		if (!player.canAcceptItem(stack))
		{
			return false;
		}
		Block block = world.getBlockState(x, y, z);
		// The bottom face never tills.
		if (side != 0 && world.getBlockState(x, y + 1, z).mapColor == Block2.air && (block == Blocks.grass || block == Blocks.dirt))
		{
			NamedOffset sound = Blocks.farmland.stepSound;
			world.playSound((double)((float)x + 0.5F), (double)((float)y + 0.5F), (double)((float)z + 0.5F), sound.getLabel(), (sound.offsetX + 1.0F) / 2.0F, sound.offsetY * 0.8F);
			if (world.isClientSide)
			{
				return true;
			}
			world.setBlock(x, y, z, Blocks.farmland, 0, 3);
			stack.damageItem(1, player);
			return true;
		}
		return false;
	}

	@Override
	public final boolean isFull3D()
	{
		return true;
	}
}
