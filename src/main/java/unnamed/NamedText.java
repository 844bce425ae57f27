package unnamed;

/**
 * Config entry built with an empty alias array; both descriptions put the suffix after a shared
 * prefix string.
 */
public final class NamedText extends OptionBase {
	@Override
	public final String describe() {
		return GlStateHelper.format(TextStrings.strings[394] + ((NamedText) this).key, ((NamedText) this).key);
	}

	@Override
	public final String describeFull() {
		// Unlike describe, the full form passes no format argument.
		return GlStateHelper.format(TextStrings.strings[394] + ((NamedText) this).key + ConstantStrings.strings[964], null);
	}

	private OptionsScreen4 clickAction;
	private NodeBucket insertion;
	private TextColor color;
	private SessionAuthHandler extras;
	private Vec2 hoverText;

	public NamedText(String content) {
		super(content, null, null, ((String[]) new String[0]), null, null);
	}
}
