package unnamed;

import java.util.Arrays;
import java.util.List;

public abstract class OptionBase {

	/**
	 * Membership is checked against values, not options.
	 */
	public final boolean accepts(String string) {
		int index = indexOf(string, values);
		if (index < 0) {
			return false;
		}

		return true;
	}

	public final void addOptions(String[] new_options) {
		// The list is built once from the options on entry, so a value repeated inside new_options
		// is appended each time.
		if (options == null) {
			options = new String[0];
		}
		List<String> list = Arrays.asList(options);

		for (int i = 0; i < new_options.length; i++) {
			String str = new_options[i];
			if (!list.contains(str)) {
				options = (String[]) ConfigFlags.appendToArray(
						options, str);
			}
		}
	}

	/**
	 * Adds each new value not already among the values, in order. As with addOptions, the check
	 * is against the values held on entry.
	 */
	public final void mergeValues(String[] newValues) {
		List<String> list = Arrays.asList(values);

		for (int i = 0; i < newValues.length; i++) {
			String str = newValues[i];
			if (!list.contains(str)) {
				values = (String[]) ConfigFlags.appendToArray(values, str);
			}
		}
	}

	public boolean matchesValue(String string) {
		return false;
	}

	/**
	 * A value outside values gives 0, the same as the first choice.
	 */
	public final float getProgress() {
		if (values.length <= 1) {
			return 0;
		}
		int index = indexOf(value, values);
		if (index < 0) {
			return 0;
		}
		// With 5 values and the current value at index 2, progress is 2 / 4 = 0.5.
		float progress = 1.0F * index / (values.length - 1.0F);
		return progress;
	}

	public final String[] getChoices() {
		// A copy is returned, so callers cannot reorder or replace the stored values.
		return (String[]) values.clone();
	}

	public String getSuffix() {
		return null;
	}

	public final boolean isModified() {
		return !ConfigFlags.equalsObj(value, defaultValue);
	}

	public OptionBase(String description, String display, String value,
			String[] values, String defValue, String options) {
		key = null;
		this.description = null;
		this.value = null;
		this.values = null;
		this.defaultValue = null;
		this.options = null;
		visible = true;
		enabled = true;
		key = description;
		this.description = display;
		this.value = value;
		this.values = values;
		defaultValue = defValue;
		// A single option becomes a one-element array; null leaves options null.
		if (options != null) {
			this.options = (new String[] { options });
		}
	}

	@Override
	public String toString() {
		return LocalizedStrings.strings[29]
				+ key + MessageStrings.strings[399] + value
				+ StringConstants.strings[512] + defaultValue
				+ StringConstants.strings[513]
				+ ConfigFlags.arrayToString(options);
	}

	public final boolean setValue(String newValue) {
		int i = indexOf(newValue, values);
		if (i < 0) {
			return false;
		}
		value = newValue;
		return true;
	}

	/**
	 * With one choice or none, the value stays unchanged.
	 */
	public final void setProgress(float progress) {
		if (values.length > 1) {
			progress = ConfigFlags.clamp(progress, 0.0F, 1.0F);
			// With 5 values, 0.6 becomes round(2.4) = 2; clamping keeps the index within
			// 0..length-1.
			int i = Math
					.round(progress * (values.length - 1));
			value = values[i];
		}
	}

	public final void resetValue() {
		value = defaultValue;
	}

	public String formatValue(String value) {
		return this.boolText(value);
	}

	// The shown text of a value; RegexOption (a shader switch) names its two states.
	public String boolText(String value) {
		return LocalizedStrings.strings[29];
	}

	public String getDisplayValue() {
		String text = ConfigFlags.trimText(description);
		text = TextUtil.trim(text, StringTable.strings[271]);
		return GlStateHelper.format(
				StringConstants.strings[510]
						+ key + StringTable4.strings[964], text);
	}

	/** The option's name and its comment text (getDescription, getDisplayValue), and the shown text of a value (getLabel), under the names the option tooltips read. */
	public final String getLabel() {
		return this.getDescription();
	}

	public final String getHint() {
		return this.getDisplayValue();
	}

	public final String getValueText(String value) {
		return this.getLabel(value);
	}

	public String getLabel(String text) {
		return this.resolve(text);
	}

	// The translated name of a value, or the value itself (the same instance) when it has none.
	public String resolve(String text) {
		return GlStateHelper.format(
				StringConstants.strings[511]
						+ key + LocalizedStrings.strings[118]
						+ text, text);
	}

	/**
	 * A null value never matches and gives -1, but a null element in values throws.
	 */
	public static int indexOf(String value, String[] values) {
		for (int i = 0; i < values.length; i++) {
			String str = values[i];
			if (str.equals(value)) {
				return i;
			}
		}
		return -1;
	}

	public boolean isSimple() {
		return false;
	}

	public String getDescription() {
		return this.describe();
	}

	public String describe() {
		return GlStateHelper.format(
				StringConstants.strings[510]
						+ key, key);
	}

	public boolean matchesName(String name) {
		return false;
	}

	/**
	 * Wraps from the last choice to the first; a current value not in values is left unchanged.
	 */
	public void nextValue() {
		int i = indexOf(value, values);
		if (i < 0) {
			return ;
		}
		i = (i + 1) % values.length;
		value = values[i];
	}

	public String key = null;
	public String description = null;
	public String value = null;
	public String[] values = null;
	public String defaultValue = null;

	public String[] options = null;
	public boolean visible = true;
	public boolean enabled = true;
	private static String RED_PREFIX = "\u00a7c";
	private static String GREEN_PREFIX = "\u00a7a";
	private static String BLUE_PREFIX = "\u00a79";
	private ConfigHandler handler;
	private AppenderBase appender;
	private MelonBlock timedEffect;
	private Angles angles;
}
