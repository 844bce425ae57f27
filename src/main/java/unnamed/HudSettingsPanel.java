/*
 * Builds a settings panel by constructing StyleNode entries in a fixed order, each passed this as
 * its owner. Chained setters give each entry its default value, its range and its display options.
 * Some entries are linked to a shared toggle through setChild, and some are shown or hidden by
 * condition lambdas. The preset selector and reset toggle re-apply ClientSettings.enabled when
 * they change. At the end, several nodes are also stored under a second field name, so both fields
 * hold the same object.
 */
package unnamed;

public final class HudSettingsPanel extends Widget2 {
	public StyleNode enabledToggle;
	public StyleNode progressValue;
	public StyleNode scale;
	public StyleNode borderToggle;
	public StyleNode modeSelector;
	public StyleNode labelSize;
	public StyleNode offsetX2;
	public StyleNode zoomFactor;
	public StyleNode anchorMode;
	public StyleNode strokeWidth;
	public StyleNode opacity;
	public StyleNode glowEnabled;
	public StyleNode glowIntensity;
	public StyleNode fillToggle;
	public StyleNode showLabels;
	public StyleNode widthPercent;
	public StyleNode accentColor;


	public StyleNode resetToggle;
	public StyleNode dependentToggle;

	public StyleNode visibilityRule;
	public StyleNode presetSelector;
	// The HUD reads the screen tint, pumpkin and vignette settings under these names.
	public final GameClient client = this.game;
	public StyleNode portalEffects;
	public StyleNode portalSetting;
	public StyleNode healthThreshold;
	public StyleNode helmetStyle;
	public StyleNode alpha;
	public StyleNode hudStyle;
	public StyleNode vignetteIntensity;
	public StyleNode vignetteSetting;
	public StyleNode hudScale;
	public StyleNode vignetteMultiplier;


	/**
	 * The order of statements matters: any node named in setChild or in a condition lambda must
	 * already be assigned, and the aliases at the end must be set after every node they copy
	 * exists.
	 */
	public HudSettingsPanel() {
		super(LocalizedStrings.strings[512]);
		pages = LocalizedStrings.strings[513];
		this.setVisible(true);
		// This node is kept in no field, so it exists only through whatever the StyleNode
		// constructor does with this; the same strings[408] pattern recurs before each group.
		new StyleNode(this, LocalizedStrings.strings[408]).setValue(LocalizedStrings.strings[514], true);
		presetSelector = new StyleNode(this, LocalizedStrings.strings[515], LocalizedStrings.strings[516]).setValue(LocalizedStrings.strings[517], true);
		// The initial value, strings[517], is also the first option in this list, so the selector
		// starts on a valid choice.
		presetSelector.stringValues = new String[]{LocalizedStrings.strings[517], LocalizedStrings.strings[518], LocalizedStrings.strings[519]};
		// The handler ignores v and re-applies ClientSettings.enabled on every change; resetToggle
		// does the same.
		presetSelector.onChange = v -> ClientSettings.enabled.apply();
		new StyleNode(this, LocalizedStrings.strings[408]).setValue(LocalizedStrings.strings[520], true);
		resetToggle = new StyleNode(this, LocalizedStrings.strings[521], LocalizedStrings.strings[522]).setValue(false, true);
		resetToggle.onChange = v -> ClientSettings.enabled.apply();
		// The range is the full int range because a packed colour with a set top bit is negative:
		// 0xFFFF0000 is -65536 as an int and would fall outside a range starting at 0.
		accentColor = new StyleNode(this, LocalizedStrings.strings[523])
				.setValue(0xFFFF0000, true)
				.setKeyAndValue(Integer.MIN_VALUE, Integer.MAX_VALUE)
				.setChild(resetToggle);
		new StyleNode(this, LocalizedStrings.strings[408]).setValue(LocalizedStrings.strings[524], true);
		enabledToggle = new StyleNode(this, LocalizedStrings.strings[525]).setValue(true, true);
		// Several percentage entries reuse this same chain of label, scale, position and offset,
		// with caption strings[124] and the range 0 to 100.
		progressValue = new StyleNode(this, LocalizedStrings.strings[526])
				.setValue(90.0f, true)
				.setKeyAndValue(0.0f, 100.0f)
				.setLabelAndName(LocalizedStrings.strings[527], LocalizedStrings.strings[528])
				.setScale(7.5f, 7.5f)
				.setPosition(-0.25f, -2.75f)
				.setOffset(-0.75f, -0.75f)
				.setChild(enabledToggle);
		progressValue.caption = LocalizedStrings.strings[124];
		// scale has the same enabledToggle child as progressValue, so both entries hang off one
		// toggle.
		scale = new StyleNode(this, LocalizedStrings.strings[529])
				.setValue(1.0f, true)
				.setKeyAndValue(0.0f, 2.0f)
				.setChild(enabledToggle);
		borderToggle = new StyleNode(this, LocalizedStrings.strings[530]).setValue(true, true);
		new StyleNode(this, LocalizedStrings.strings[408]).setValue(LocalizedStrings.strings[531], true);
		// The default, strings[418], matches none of the values the conditions below test for, so
		// at first labelSize, offsetX2, widthPercent and zoomFactor all have false conditions.
		// Only strings[413] makes labelSize's condition true, and only strings[533] does so for
		// the other three.
		modeSelector = new StyleNode(this, LocalizedStrings.strings[532]).setValue(LocalizedStrings.strings[418], true);
		modeSelector.stringValues = new String[]{LocalizedStrings.strings[418], LocalizedStrings.strings[413], LocalizedStrings.strings[533]};
		labelSize = new StyleNode(this, LocalizedStrings.strings[534])
				.setValue(75.0f, true)
				.setKeyAndValue(0.0f, 100.0f)
				.setLabelAndName(LocalizedStrings.strings[527], LocalizedStrings.strings[528])
				.setScale(7.5f, 7.5f)
				.setPosition(-0.25f, -2.75f)
				.setOffset(-0.75f, -0.75f);
		labelSize.caption = LocalizedStrings.strings[124];
		labelSize.condition = () -> modeSelector.content.equals(LocalizedStrings.strings[413]);
		offsetX2 = new StyleNode(this, LocalizedStrings.strings[535])
				.setValue(0.0f, true)
				.setKeyAndValue(0.0f, 100.0f);
		offsetX2.caption = LocalizedStrings.strings[124];
		offsetX2.condition = () -> modeSelector.content.equals(LocalizedStrings.strings[533]);
		widthPercent = new StyleNode(this, LocalizedStrings.strings[536])
				.setValue(100.0f, true)
				.setKeyAndValue(0.0f, 100.0f)
				.setLabelAndName(LocalizedStrings.strings[527], LocalizedStrings.strings[528])
				.setScale(7.5f, 7.5f)
				.setPosition(-0.25f, -2.75f)
				.setOffset(-0.75f, -0.75f);
		widthPercent.caption = LocalizedStrings.strings[124];
		widthPercent.condition = () -> modeSelector.content.equals(LocalizedStrings.strings[533]);
		// zoomFactor starts at 1.0 and is bounded to 0.1 to 10.
		zoomFactor = new StyleNode(this, LocalizedStrings.strings[537])
				.setValue(1.0f, true)
				.setKeyAndValue(0.1f, 10.0f);
		zoomFactor.caption = LocalizedStrings.strings[538];
		zoomFactor.condition = () -> modeSelector.content.equals(LocalizedStrings.strings[533]);
		// setValue returns the node itself, so parentValue is set on the new node and not on some
		// other object.
		new StyleNode(this, LocalizedStrings.strings[408]).setValue(LocalizedStrings.strings[539], true).parentValue = SettingCategory.ADVANCED;
		anchorMode = new StyleNode(this, LocalizedStrings.strings[540]).setValue(false, true);
		anchorMode.parentValue = SettingCategory.ADVANCED;
		strokeWidth = new StyleNode(this, LocalizedStrings.strings[541])
				.setValue(3.5f, true)
				.setKeyAndValue(1.0f, 10.0f);
		strokeWidth.caption = LocalizedStrings.strings[542];
		strokeWidth.parentValue = SettingCategory.ADVANCED;
		// anchorMode is the child of both strokeWidth and opacity, and all three carry
		// SettingCategory.ADVANCED as parentValue.
		strokeWidth.setChild(anchorMode);
		opacity = new StyleNode(this, LocalizedStrings.strings[543])
				.setValue(75f, true)
				.setKeyAndValue(0f, 100f)
				.setLabelAndName(LocalizedStrings.strings[527], LocalizedStrings.strings[528])
				.setScale(7.5f, 7.5f)
				.setPosition(-0.25f, -2.75f)
				.setOffset(-0.75f, -0.75f);
		opacity.caption = LocalizedStrings.strings[124];
		opacity.parentValue = SettingCategory.ADVANCED;
		opacity.setChild(anchorMode);
		new StyleNode(this, LocalizedStrings.strings[408]).setValue(LocalizedStrings.strings[544], true);
		glowEnabled = new StyleNode(this, LocalizedStrings.strings[545]).setValue(true, true);
		glowIntensity = new StyleNode(this, LocalizedStrings.strings[546])
				.setValue(100f, true)
				.setKeyAndValue(0f, 100f)
				.setLabelAndName(LocalizedStrings.strings[527], LocalizedStrings.strings[528])
				.setScale(7.5f, 7.5f)
				.setPosition(-0.25f, -2.75f)
				.setOffset(-0.75f, -0.75f)
				.setChild(glowEnabled);
		glowIntensity.caption = LocalizedStrings.strings[124];
		new StyleNode(this, LocalizedStrings.strings[408]).setValue(LocalizedStrings.strings[547], true);
		fillToggle = new StyleNode(this, LocalizedStrings.strings[548]).setValue(false, true);
		showLabels = new StyleNode(this, LocalizedStrings.strings[549]).setValue(true, true);

		new StyleNode(this, LocalizedStrings.strings[408]).setValue(LocalizedStrings.strings[550], true);
		dependentToggle = new StyleNode(this, LocalizedStrings.strings[551]).setValue(false, true);
		dependentToggle.condition = ConfigFlags::isDependencyActive;
		visibilityRule = new StyleNode(this, LocalizedStrings.strings[552]).setValue(false, true);
		// The condition is false only when the dependency is active and dependentToggle is off. If
		// the dependency is inactive, it returns true whatever dependentToggle holds.
		visibilityRule.condition = () -> {
			if (ConfigFlags.isDependencyActive() && !dependentToggle.getBoolean()) {
				return false;
			}
			return true;
		};

		setBounds(new ResourceLocation(LocalizedStrings.strings[553]), 32, 32);
		// These are plain reference copies, so a change made through portalEffects is a change to
		// anchorMode, and so on for each pair.
		this.portalEffects = anchorMode;
		this.portalSetting = opacity;
		this.healthThreshold = strokeWidth;
		this.helmetStyle = glowEnabled;
		this.alpha = glowIntensity;
		this.hudStyle = modeSelector;
		this.vignetteIntensity = labelSize;
		this.vignetteSetting = offsetX2;
		this.hudScale = widthPercent;
		this.vignetteMultiplier = zoomFactor;
	}
}
