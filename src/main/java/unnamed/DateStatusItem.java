/*
 * Shows the current time as a HUD module, building a SimpleDateFormat pattern from three boolean
 * options on each getText call. The options are created in onDisable, and getText dereferences
 * them, so those fields stay null and getText fails until onDisable has run.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.function.BooleanSupplier;

public final class DateStatusItem extends HudModule {
	private StyleNode firstOption;
	private StyleNode secondOption;
	private StyleNode thirdOption;

	@Override
	public void onDisable() {

		StyleNode thirdNode = new StyleNode(this, CommonStrings.literals[923], CommonStrings.literals[924])
				.setValue(Boolean.valueOf(false), true);
		thirdNode.parentValue = SettingCategory.GENERAL;
		this.thirdOption = thirdNode;
		StyleNode secondNode = new StyleNode(this, CommonStrings.literals[925], CommonStrings.literals[926])
				.setValue(Boolean.valueOf(true), true);
		secondNode.parentValue = SettingCategory.GENERAL;
		// only applies while the third option is switched off
		BooleanSupplier condition = () -> !thirdOption.getBoolean();

		secondNode.condition = condition;
		this.secondOption = secondNode;
		StyleNode firstNode = new StyleNode(this, CommonStrings.literals[927], CommonStrings.literals[928])
				.setValue(Boolean.valueOf(false), true);
		firstNode.parentValue = SettingCategory.GENERAL;
		this.firstOption = firstNode;
	}

	@Override
	public String getText() {
		// The third option picks which hour piece is used, and the first option adds a seconds
		// piece or falls back to LocalizedStrings entry 29. The suffix piece is used only when the
		// second option is on and the third is off, and entry 29 is used otherwise.
		String hourPart = !this.thirdOption.getBoolean() ? CommonStrings.literals[917]
				: CommonStrings.literals[918];
		String minutePart = CommonStrings.literals[919];
		String secondsPart = this.firstOption.getBoolean() ? CommonStrings.literals[920]
				: LocalizedStrings.strings[29];
		String suffixPart = this.secondOption.getBoolean()
				? (!this.thirdOption.getBoolean() ? CommonStrings.literals[921]
						: LocalizedStrings.strings[29])
				: LocalizedStrings.strings[29];
		String pattern = hourPart + minutePart + secondsPart + suffixPart;
		// A new formatter is built on each call, so the pattern always matches the current option
		// values.
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		Date now = new Date();
		return format.format(now);
	}

	@Override
	public String getLabel() {
		return CommonStrings.literals[922];
	}

	public DateStatusItem() {
		super(CommonStrings.literals[914], CommonStrings.literals[915]);
		this.pages = CommonStrings.literals[916];
	}
}
