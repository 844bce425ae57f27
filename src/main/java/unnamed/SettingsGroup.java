/*
 * Builds a named widget of option nodes on the visible option. The title, enabled, mode and size
 * options, plus two unreferenced nodes sharing one key, are each passed to setChild with the
 * visible option. The mode option is limited to three strings, and the size option is an integer
 * bounded by the full int range. The constructor ends by setting pages, classes and a 32 by 32
 * resource.
 */
package unnamed;

public final class SettingsGroup extends Widget2
{
	public StyleNode modeOption;
	public StyleNode sizeOption;
	public StyleNode titleOption;
	public StyleNode visibleOption;
	public StyleNode enabledOption;

	public SettingsGroup()
	{
		super(StringTable3.strings[199]);
		this.setVisible(true);
		this.visibleOption = new StyleNode(this, StringTable3.strings[200]).setValue(Boolean.valueOf(true), true);
		new StyleNode(this, StringTable2.strings[408]).setValue(CommonStrings.literals[871], true).setChild(this.visibleOption);
		this.titleOption = new StyleNode(this, StringTable3.strings[201]).setValue(Boolean.valueOf(true), true).setChild(this.visibleOption);
		this.enabledOption = new StyleNode(this, StringTable3.strings[202]).setValue(Boolean.valueOf(true), true).setChild(this.visibleOption);
		StyleNode modeNode = (new StyleNode(this, StringTable3.strings[203])).setValue(ConstantStringTable.stringTable[278], true);
		// The allowed values start with the default, so the default is always one of the choices.
		modeNode.stringValues = new String[]{ConstantStringTable.stringTable[278], ConstantStringTable.stringTable[279], ConstantStringTable.stringTable[280]};
		this.modeOption = modeNode.setChild(this.visibleOption);
		(new StyleNode(this, StringTable2.strings[408])).setValue(CommonStrings.literals[78], true).setChild(this.visibleOption);
		// Bounding by Integer.MIN_VALUE and MAX_VALUE puts no limit on the value beyond the int
		// type itself.
		this.sizeOption = (new StyleNode(this, StringTable3.strings[199])).setValue(Integer.valueOf(1727987712), true).setKeyAndValue(Integer.valueOf(Integer.MIN_VALUE), Integer.valueOf(Integer.MAX_VALUE)).setChild(this.visibleOption);
		this.pages = StringTable3.strings[204];
		this.setClasses(new String[]{StringTable3.strings[205]});
		this.setBounds(new ResourceLocation(StringTable3.strings[206]), 32, 32);
	}
}
