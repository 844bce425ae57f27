/*
 * Saves and restores one item stack on a block entity. Writing stores the stack as a nested tag
 * and also as a numeric id. Reading prefers the nested tag and otherwise rebuilds a one-item stack
 * from the id.
 */
package unnamed;

public class JukeboxBlockEntity extends BlockEntity {
	
	public ItemStack2 itemStack;
	private ValueType dataSender;
	private IndexedPoint channelName;
	private RegistryEntry2 registry;
	private AbstractSkinPlayer listener;
	private FigureModel cache;

	@Override
	public final void readFromNbt(NbtCompound nbttagcompound) 
	{
		super.readFromNbt(nbttagcompound);
		// If the nested tag is missing and the id is zero or less, the current stack is left as it
		// is.
		if(nbttagcompound.hasTag(ConstantStrings.strings[898], 10)) 
		{
			this.setItemStack(ItemStack2.fromTag(nbttagcompound.getCompound(ConstantStrings.strings[898])));
		} 
		else if(nbttagcompound.getInt(ConstantStrings.strings[899]) > 0)
		{
			this.setItemStack(new ItemStack2(Actor.forCapacity(nbttagcompound.getInt(ConstantStrings.strings[899])), 1, 0));
		}

	}

	@Override
	public final void writeToNbt(NbtCompound nbttagcompound) {
		super.writeToNbt(nbttagcompound);
		if(this.itemStack != null) {
			nbttagcompound.setTag(ConstantStrings.strings[898], this.itemStack.saveToTag(new NbtCompound()));
			nbttagcompound.setInt(ConstantStrings.strings[899], Actor.idOf(this.itemStack.item));
		}


	}

	public final void setItemStack(ItemStack2 itemstack) {
		this.itemStack = itemstack;
		this.reverse();
	}
}
