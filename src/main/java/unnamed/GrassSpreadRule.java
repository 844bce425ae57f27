/*
 * Adds one layer to an existing Blocks.snowLayer block when the item is used on it. The top of the
 * block's metadata keeps its other bits, and only the low three bits hold the layer count. If the
 * stack is empty or the player check fails, the method returns false. If the block is something
 * else, already has 7 layers, collides with an entity or fails to update, the normal superclass
 * placement runs instead.
 */
package unnamed;

public final class GrassSpreadRule extends MetadataBlockItem
{
	private EffectParticle lightSource;

	@Override
	public final boolean onUseOnBlock(ItemStack2 stack,AbstractPlayer player,World world,int xPos,int yPos,int zPos,int side,float clickX,float clickY,float clickZ)
	{
		if(stack.count == 0)
		{
			return false;
		}
		else if(!player.canAcceptItem(stack))
		{
			return false;
		}
		else if(world.getBlockState(xPos,yPos,zPos) == Blocks.snowLayer)
		{
			int meta;
			// The low three bits are the layer count, from 0 to 7.
			int grassLevel = (meta = world.getBlockMetadata(xPos,yPos,zPos)) & 7;

			// At 7 the count is full, so using the item there places a block normally.
			if(grassLevel <= 6)
			{
				BoundingBox object;

				// The shape comes from the current metadata before the update. For example, meta
				// 10 has level 2 and is written back as 8 | 3 = 11.
				if(world.checkNoEntityCollision((object = Blocks.snowLayer.getShape(world,xPos,yPos,zPos)),null) && world.setBlockWithFlags(xPos,yPos,zPos,meta & ~7 | grassLevel + 1,2))
				{
					NamedOffset material2 = Blocks.snowLayer.stepSound;
					// The sound is centred on the block and uses the values from the snow layer's
					// step sound.
					world.playSound((float)xPos + 0.5F,(float)yPos + 0.5F,(float)zPos + 0.5F,material2.getText(),(material2.offsetX + 1.0F) / 2.0F,material2.offsetY * 0.8F);
					// One item is used up only when the layer was actually added.
					--stack.count;
					return true;
				}

				return super.onUseOnBlock(stack,player,world,xPos,yPos,zPos,side,clickX,clickY,clickZ);
			}

			return super.onUseOnBlock(stack,player,world,xPos,yPos,zPos,side,clickX,clickY,clickZ);
		}

		return super.onUseOnBlock(stack,player,world,xPos,yPos,zPos,side,clickX,clickY,clickZ);
	}

	public GrassSpreadRule(Block block,Block block1)
	{
		super(block,block1);
	}
}
