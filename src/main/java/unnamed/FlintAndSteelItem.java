/*
 * Lights fire with a usable item. A use on a block face first steps to the adjacent block and
 * checks that the player can use the stack. It places fire there, with a sound, only if that spot
 * is air, then wears the stack by one.
 */
package unnamed;

public final class FlintAndSteelItem extends Actor {

	@Override
	public final boolean onUseOnBlock(ItemStack2 itemStack, AbstractPlayer entityPlayer, World world, int x, int y, int z, int side, float i1, float j1, float k1) {
		// Move to the neighbouring block on the clicked side
		if (side == 0) {
			y--;
		}
		if (side == 1) {
			y++;
		}
		if (side == 2) {
			z--;
		}
		if (side == 3) {
			z++;
		}
		if (side == 4) {
			x--;
		}
		if (side == 5) {
			x++;
		}
		// A refused stack returns false, before the world or the stack is touched.
		if (!entityPlayer.canAcceptItem(itemStack)) {
			return false;
		}
		Block block = world.getBlockState(x, y, z);
		// A non-air target places nothing but still costs durability and returns true.
		if (block.statusText == Block2.air) {
			// The pitch falls between 0.8 and 1.2.
			world.playSound(x + 0.5, y + 0.5, z + 0.5, LiteralStrings.literals[387], 1.0F, random.nextFloat() * 0.4F + 0.8F);
			world.setBlock(x, y, z, Blocks.fire);
		}
		itemStack.damageItem(1, entityPlayer);
		return true;
	}

	private MonsterEggBlock material;
	private Bootstrap4 sound;
	private FloatValueTransform shape;

	public FlintAndSteelItem() {
		capacity = 1;
		// Each use adds one damage toward this limit.
		maxDamage = 64;
		behavior = Opcode.mapOpcode;
	}
}
