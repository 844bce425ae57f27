/*
 * Turns one stored int into display text when run through call, so the formatting can be handed to
 * anything that takes a Callable.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class BinaryFormatter implements Callable {
	private int value;

	@Override
	public final Object call() {
		// Negative values skip the binary form and are joined between two table texts. Others get
		// the value plus its Integer.toBinaryString digits, which pass through a second format and
		// one replace (for example 5 gives "101").
		return ((BinaryFormatter) this).value < 0 ? StringTable5.stringTable[913] + ((BinaryFormatter) this).value + StringTable2.strings[23] : String.format(StringTable5.stringTable[915], ((BinaryFormatter) this).value, String.format(StringTable5.stringTable[914], Integer.toBinaryString(((BinaryFormatter) this).value)).replace(StringTable2.strings[123], LiteralStrings.literals[266]));
	}

	public BinaryFormatter(int i) {
		((BinaryFormatter) this).value = i;
	}
}
