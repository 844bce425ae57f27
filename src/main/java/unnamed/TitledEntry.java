/*
 * Named offset entry whose getName and getText return fixed table entries, not the constructor's
 * name.
 */
package unnamed;

public final class TitledEntry extends NamedOffset {
	public TitledEntry(String name, float offsetX, float offsetY) {
		super(name, offsetX, offsetY);
	}

	@Override
	public String getName() {
		return LangKeys.stringTable[458];
	}

	@Override
	public String getText() {
		return ErrorStrings.strings[980];
	}
}
