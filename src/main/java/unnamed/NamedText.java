/*
 * An option whose description and display value are both formatted from one fixed table text
 * followed by its key. The constructor passes only the content, with an empty string array and
 * nulls for the other arguments.
 */
package unnamed;

public final class NamedText extends OptionBase {
	@Override
	public final String getDescription() {
		// The key is also passed as the format argument.
		return GlStateHelper.format(TextStrings.strings[394] + ((NamedText) this).key, ((NamedText) this).key);
	}

	@Override
	public final String getDisplayValue() {
		// Unlike getDescription, the full form passes no format argument.
		return GlStateHelper.format(TextStrings.strings[394] + ((NamedText) this).key + ConstantStrings.strings[964], null);
	}

	private TitleScreen clickAction;
	private NodeBucket insertion;
	private TextColor color;
	private SessionAuthHandler extras;
	private Vec2 hoverText;

	public NamedText(String content) {
		super(content, null, null, ((String[]) new String[0]), null, null);
	}
}
