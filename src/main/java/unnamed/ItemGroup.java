/*
 * Groups labelled child sources and turns them into one compound value, with each child's own
 * value stored under that child's label.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class ItemGroup extends BaseSource {
	public ArrayList children = new ArrayList();
	private EnumSwitchMap switchMap;
	private EnderChestBlockEntity tileEntity;
	
	public ItemGroup(String label) {
		this.label = label;
	}

	@Override
	public final Tag2 createValue() {
		NbtCompound compoundTag = new NbtCompound();
		Iterator iterator = this.children.iterator();
		
		while(iterator.hasNext()) {
			BaseSource baseSource;
			// A child that is itself an ItemGroup produces a nested compound.
			compoundTag.put((baseSource = (BaseSource)iterator.next()).label, baseSource.createValue());
		}

		return compoundTag;
	}
}
