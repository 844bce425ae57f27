package unnamed;

import java.util.Arrays;
import java.util.List;

public abstract class OptionBase {

	/**
	 * Membership is checked against choices, not options.
	 */
	public final boolean contains(String string) {
		int index = indexOf(string, choices);
		if (index < 0) {
			return false;
		}

		return true;
	}

	public final void addOptions(String[] new_options) {
		// The list is built once from the options on entry, so a value repeated inside new_options
		// is appended each time.
		List<String> list = Arrays.asList(options);

		for (int i = 0; i < new_options.length; i++) {
			String str = new_options[i];
			if (!list.contains(str)) {
				options = (String[]) ConfigFlags.appendToArray(
						options, str);
			}
		}
	}

	public boolean isValid(String string) {
		return false;
	}

	/**
	 * A value outside choices gives 0, the same as the first choice.
	 */
	public final float getProgress() {
		if (choices.length <= 1) {
			return 0;
		}
		int index = indexOf(current, choices);
		if (index < 0) {
			return 0;
		}
		// With 5 choices and the current value at index 2, progress is 2 / 4 = 0.5.
		float progress = 1.0F * index / (choices.length - 1.0F);
		return progress;
	}

	public final String[] getChoices() {
		// A copy is returned, so callers cannot reorder or replace the stored choices.
		return (String[]) choices.clone();
	}

	public String getSuffix() {
		return null;
	}

	public final boolean isModified() {
		return !ConfigFlags.equalsObj(current, defaultValue);
	}

	public OptionBase(String description, String display, String current,
			String[] choices, String defValue, String options) {
		title = null;
		this.description = null;
		this.current = null;
		this.choices = null;
		this.defaultValue = null;
		this.options = null;
		visible = true;
		enabled = true;
		title = description;
		this.description = display;
		this.current = current;
		this.choices = choices;
		defaultValue = defValue;
		// A single option becomes a one-element array; null leaves options null.
		if (options != null) {
			this.options = (new String[] { options });
		}
	}

	@Override
	public String toString() {
		return LocalizedStrings.strings[29]
				+ title + MessageStrings.strings[399] + current
				+ StringConstants.strings[512] + defaultValue
				+ StringConstants.strings[513]
				+ ConfigFlags.arrayToString(options);
	}

	public final boolean setCurrent(String value) {
		int i = indexOf(value, choices);
		if (i < 0) {
			return false;
		}
		current = value;
		return true;
	}

	/**
	 * With one choice or none, current stays unchanged.
	 */
	public final void setProgress(float progress) {
		if (choices.length > 1) {
			progress = ConfigFlags.clamp(progress, 0.0F, 1.0F);
			// With 5 choices, 0.6 becomes round(2.4) = 2; clamping keeps the index within
			// 0..length-1.
			int i = Math
					.round(progress * (choices.length - 1));
			current = choices[i];
		}
	}

	public final void resetCurrent() {
		current = defaultValue;
	}

	public String formatValue(String value) {
		return LocalizedStrings.strings[29];
	}

	public String getDisplayValue() {
		String text = ConfigFlags.trimText(description);
		text = TextUtil.trim(text, StringTable.strings[271]);
		return GlStateHelper.format(
				StringConstants.strings[510]
						+ title + StringTable4.strings[964], text);
	}

	public String getLabel(String text) {
		return GlStateHelper.format(
				StringConstants.strings[511]
						+ title + LocalizedStrings.strings[118]
						+ text, text);
	}

	/**
	 * A null value never matches and gives -1, but a null element in choices throws.
	 */
	public static int indexOf(String value, String[] choices) {
		for (int i = 0; i < choices.length; i++) {
			String str = choices[i];
			if (str.equals(value)) {
				return i;
			}
		}
		return -1;
	}

	public boolean hasSubEntries() {
		return false;
	}

	public String getDescription() {
		return GlStateHelper.format(
				StringConstants.strings[510]
						+ title, title);
	}

	public boolean isHiddenKey(String key) {
		return false;
	}

	/**
	 * Wraps from the last choice to the first; a current value not in choices is left unchanged.
	 */
	public void cycleNext() {
		int i = indexOf(current, choices);
		if (i < 0) {
			return ;
		}
		i = (i + 1) % choices.length;
		current = choices[i];
	}

	public String title = null;
	public String description = null;
	public String current = null;
	public String[] choices = null;
	public String defaultValue = null;

	public String[] options = null;
	public boolean visible = true;
	public boolean enabled = true;
	private static String RED_PREFIX = "\u00a7c";
	private static String GREEN_PREFIX = "\u00a7a";
	private static String BLUE_PREFIX = "\u00a79";
	private ConfigHandler handler;
	private AppenderBase appender;
	private TimedEffect2 timedEffect;
	private Angles angles;
}
