/*
 * Item that opens the book editor when used and checks whether a tag holds a valid page list.
 */
package unnamed;

public final class WritableBookItem extends Actor {
	
	private StringChecker stringChecker;
	private ServerListWidget listSource;
	private WireNeighborCheck nodeType;
	
	@Override
	public final ItemStack2 normalize(ItemStack2 stack, World world, AbstractPlayer player) {
		// Opens the book editor for the given stack and returns the same stack.
		player.displayGUIBook(stack);
		return stack;
	}
	
	public WritableBookItem() {
		super();
		// Sets the inherited capacity field to 1.
		capacity = 1;
	}
	
	public static boolean isValidStringList(NbtCompound tag) {
		if(tag == null) {
			return false;
		}
		// Type 9 is the NBT list tag and 8 the string tag. The key must hold a list, and it is
		// then read as a list of strings.
		if(!tag.hasKey(ApiStrings.strings[812], 9)) {
			return false;
		}
		NbtList list = tag.getList(ApiStrings.strings[812], 8);
		for(int i = 0; i < list.size(); ++i) {
			String string;
			if((string = list.getString(i)) == null) {
				return false;
			}
			// Any entry longer than 256 characters fails the check. An empty list passes, and a
			// null tag fails.
			if(string.length() > 256) {
				return false;
			}
		}
		return true;
	}
}
