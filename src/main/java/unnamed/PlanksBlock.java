/*
 * Supplies a block with six variants: registerBlockIcons resolves one icon per slotNames entry,
 * getIcon picks an icon by variant index, and addDrops lists one stack per variant.
 * registerBlockIcons must run before getIcon, since slots stays null until then.
 */
package unnamed;

import java.util.List;

public final class PlanksBlock extends Block {
	public static String[] slotNames = { LiteralStrings.literals[670], LiteralStrings.literals[671], LiteralStrings.literals[672], LiteralStrings.literals[673], LiteralStrings.literals[674], LiteralStrings.literals[675] };
	private FloatStatsProvider[] slots;
	private BlockAttachment attachment;
	private BlockBinding binding;
	private BlockHandle handle;
	private BlockMarker marker;
	private BlockToken token;
	private BlockContext context;

	@Override
	public final void registerBlockIcons(LayerResolver parent) {
		this.slots = new FloatStatsProvider[slotNames.length];

		for (int index = 0; index < this.slots.length; ++index) {
			// Each icon name is the block's icon name, a separator, then the slot name.
			this.slots[index] = parent.resolveByName(this.getIconName() + LocalizedStrings.strings[831] + slotNames[index]);
		}
	}

	@Override
	public final void addDrops(Actor parent, List slots) {
		// The third argument runs 0 through 5, matching the six slotNames indices.
		slots.add(new ItemStack2(parent, 1, 0));
		slots.add(new ItemStack2(parent, 1, 1));
		slots.add(new ItemStack2(parent, 1, 2));
		slots.add(new ItemStack2(parent, 1, 3));
		slots.add(new ItemStack2(parent, 1, 4));
		slots.add(new ItemStack2(parent, 1, 5));
	}

	@Override
	public final FloatStatsProvider getIcon(int layer, int index) {
		// An out-of-range variant, such as 6 or -1, gets the first icon instead of throwing.
		if (index < 0 || index >= this.slots.length) {
			index = 0;
		}

		return this.slots[index];
	}

	@Override
	public final int getRenderType(int renderType) {
		return renderType;
	}

	public PlanksBlock() {
		super(Block2.scaleFactor);
		this.parent = Opcode.nullOpcode;
	}
}
