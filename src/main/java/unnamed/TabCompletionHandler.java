/*
 * Builds wrapped tooltip lines for option entries in a list. Entries that are not LabeledEntry2,
 * and callbacks that are LabelEntry, get null. Other entries get the label, the hint split into
 * lines, and, when the settings' showDetails is on, lines for the key, the allowed values and the
 * current value. Every line is then wrapped to the width by the font renderer.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

public final class TabCompletionHandler extends ListItemProvider {

	private CompletionSource completionSource;

	private ShaderPass completionHelper;

	// wraps every non-empty line to the given width
	private static String[] expandCompletions(final int width, final List<String> list) {

		final FontRenderer fontRenderer = ConfigFlags.getInstance().fontRenderer;

		final ArrayList<String> finalList = new ArrayList<String>();

		for (int keyCount = 0; keyCount < list.size(); ++keyCount) {

			String s;

			// Null or empty strings are skipped, so they never become blank wrapped lines.
			if ((s = list.get(keyCount)) == null || s.length() <= 0) {
				continue;
			}

			// One long string may turn into several lines, kept in their order.
			final List<String> list2 = fontRenderer.splitLines(s, width);

			for (final String s5 : list2) {
				finalList.add(s5);
			}
		}

		return (String[]) (String[]) finalList.toArray(new String[finalList.size()]);
	}

	@Override
	public final String[] getLines(final MenuButton entry, final int width) {
		if (!(entry instanceof LabeledEntry2)) {
			return null;
		}

		final LabeledEntry2 optionEntry = (LabeledEntry2) entry;

		final OptionBase callback = optionEntry.callback;

		final String[] lines;

		if (callback instanceof LabelEntry) {
			lines = null;
		} else {
			final int realWidth = width;

			String line1;

			line1 = callback.getLabel();

			String hint = ConfigFlags.formatText(callback.getHint()).trim();

			final String[] lines1;
			// A hint that is empty after formatting and trimming adds no lines.
			if (hint.length() <= 0) {
				lines1 = new String[0];
			} else {
				hint = TextUtil.trim(hint, MessageTable.strings[271]);

				// Pattern.quote makes the separator match literally, not as a regex.
				lines1 = hint.split(Pattern.quote(StringPool.strings[432]));

				for (int i3 = 0; i3 < lines1.length; ++i3) {
					lines1[i3] = TextConstants.strings[787] + lines1[i3].trim();
					lines1[i3] = TextUtil.trimPrefix(lines1[i3], StringTable.stringTable[118]);
				}
			}

			final String[] lines2 = lines1;

			// extra detail lines are only shown when the settings ask for them
			final Settings settings = ConfigFlags.getSettings();

			String nameLine = null;
			// The key line is left out when it equals the label, so the same text is not shown
			// twice.
			if (!line1.equals(callback.key) && settings.showDetails) {
				nameLine = StringPool.strings[428] + UpdateInfo.translate(StringPool.strings[429])
						+ StringTable.stringTable[98] + callback.key;
			}

			String valuesLine = null;
			if (callback.values != null && settings.showDetails) {
				valuesLine = StringPool.strings[428] + UpdateInfo.translate(StringPool.strings[430])
						+ StringTable.stringTable[98] + ConfigFlags.joinArray((Object[]) callback.values);
			}

			String valueLine = null;
			if (callback.value != null && settings.showDetails) {
				final String valueText;
				// A disabled option shows a fixed translated text instead of its value.
				if (callback.enabled) {
					valueText = callback.getValueText(callback.value);
				} else {
					valueText = UpdateInfo.translate(StringPool.strings[431]);
				}
				valueLine = StringPool.strings[428] + Translator.getValueLabel() + StringTable.stringTable[98]
						+ valueText;
			}

			final ArrayList<String> list = new ArrayList<>();

			// Line order: label, hint lines, then the key, values and value lines that were built.
			list.add(line1);

			list.addAll(Arrays.asList(lines2));

			if (nameLine != null) {
				list.add(nameLine);
			}

			if (valuesLine != null) {
				list.add(valuesLine);
			}

			if (valueLine != null) {
				list.add(valueLine);
			}

			lines = expandCompletions(realWidth, list);
		}
		return lines;
	}
}
