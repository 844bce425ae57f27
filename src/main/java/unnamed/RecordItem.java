/*
 * Defines a single-count item that, when used on a jukebox block whose metadata is 0, puts its
 * stack into the jukebox on the server, fires aux effect 1005 with this item's id, and takes one
 * from the stack. Each instance registers itself under its name in a static map that getByName
 * reads. Its tooltip line is a translation key built around that name.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecordItem extends Actor {

	private UnexpectedStateError soundType;

	private FileEntry entry;

	private ItemGroup creativeTab;

	public String registryName;

	// Instances by registry name
	private static Map registry;


	@Override
	public final ItemRarity getRarity(ItemStack2 stack) {
		return ItemRarity.RARE;
	}

	@Override
	public final void addTooltipLines(ItemStack2 stack, AbstractPlayer entity,
			List lines, boolean advanced) {
		lines.add(markHidden());
	}

	@Override
	public final boolean onUseOnBlock(ItemStack2 stack,
			AbstractPlayer entity, World world, int x,
			int y, int z, int side, float hitX,
			float hitY, float hitZ) {
		if (world.getBlockState(x, y, z) != Blocks.jukebox) {
			return false;
		} else if (world.getBlockMetadata(x, y, z) != 0) {
			return false;
		} else if (world.isClientSide) {
			return true;
		} else {
			Block block = Blocks.jukebox;
			JukeboxBlock.setHandlerStack(world,
					x, y, z, stack);
			world.playAuxEffect(
					null, 1005, x, y,
					z, Actor.idOf(this));
			--stack.count;
			return true;
		}
	}

	@Override
	public final FloatStatsProvider getIconForMeta(
			int damage) {
		return icon;
	}

	public RecordItem(String regName) {
		capacity = 1;
		behavior = Opcode.arrayOpcode;
		registryName = regName;
		// HashMap.put replaces any earlier instance with the same name, so getByName returns the
		// newest one.
		registry.put(regName, this);
	}

	public final String markHidden() {
		return LanguageLoader.translate(LiteralStrings.literals[206]
				+ registryName + StringTable2.strings[749]);
	}

	public static RecordItem getByName(String name) {
		// Returns null for a name that was never registered.
		return (RecordItem) registry.get(name);
	}

	static {
		registry = new HashMap();
	}
}
