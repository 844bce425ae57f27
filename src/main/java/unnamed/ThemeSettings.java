/*
 * Builds one mode's group of style settings as StyleNode objects on a shared SettingsMenu and
 * keeps them in public fields. All the logic is in the constructor. It gives each node a key made
 * from the mode and a string-table entry, sets a default value, and passes an already-built node
 * to setChild, so the settings form a tree rooted at enabledSetting. The statements must keep this
 * order, because each setChild argument has to be assigned first. Some nodes are created for one
 * mode only, and their fields stay null for every other mode.
 */
package unnamed;

public final class ThemeSettings {
	public StyleNode enabledSetting;
	public StyleNode showBorder;
	public StyleNode fillColor;
	public StyleNode labelWidth;
	public StyleNode labelHeight;
	private SettingsMenu parentNode;
	public StyleNode borderWidth;
	public StyleNode fontSize;
	public StyleNode textColor;
	public StyleNode hasAltText;
	private ScoreStatistic colorScheme;
	public StyleNode opacity;
	public StyleNode minWidth;
	public StyleNode minHeight;
	public StyleNode maxWidth;
	public StyleNode borderColor;
	public StyleNode maxHeight;

	public ThemeSettings(SettingsMenu menu, String mode) {
      StyleNode nameNode = new StyleNode(menu, SettingStrings.strings[408]);
      nameNode.setValue((Object)(mode + AttributeStrings.strings[634]), true);
      // enabledByDefault is true for exactly two mode strings. It seeds enabledSetting, fontSize
      // and borderWidth, so any other mode starts with those three set to false.
      boolean enabledByDefault = mode.equals(ModeStrings.strings[775]) || mode.equals(ModeStrings.strings[874]);
      // enabledSetting must exist before the next four nodes, since each of them passes it to
      // setChild.
      this.enabledSetting = (StyleNode)(new StyleNode(menu, AttributeStrings.strings[635] + mode + AttributeStrings.strings[636])).setValue((Object)enabledByDefault, true);

      // each node gets its parent set directly before being linked to the setting it depends on
      StyleNode node = (StyleNode)(new StyleNode(menu, AttributeStrings.strings[635] + mode + AttributeStrings.strings[637])).setValue(Boolean.TRUE, true);
      node.parentValue = SettingCategory.GENERAL;
      this.borderColor = (StyleNode)node.setChild(this.enabledSetting);

      node = (StyleNode)(new StyleNode(menu, AttributeStrings.strings[635] + mode + AttributeStrings.strings[638])).setValue(Boolean.FALSE, true);
      node.parentValue = SettingCategory.GENERAL;
      this.showBorder = (StyleNode)node.setChild(this.enabledSetting);

      node = (StyleNode)(new StyleNode(menu, AttributeStrings.strings[635] + mode + AttributeStrings.strings[639])).setValue(enabledByDefault, true);
      node.parentValue = SettingCategory.GENERAL;
      this.fontSize = (StyleNode)node.setChild(this.enabledSetting);

      node = (StyleNode)(new StyleNode(menu, AttributeStrings.strings[635] + mode + AttributeStrings.strings[640])).setValue(enabledByDefault, true);
      node.parentValue = SettingCategory.GENERAL;
      this.borderWidth = (StyleNode)node.setChild(this.enabledSetting);

      // hasAltText, minHeight and textColor are created only under this mode string. For any other
      // mode they remain null, so code reading them must check for null.
      if (mode.equals(ModeStrings.strings[775])) {
         node = (StyleNode)(new StyleNode(menu, AttributeStrings.strings[641])).setValue(Boolean.FALSE, true);
         node.parentValue = SettingCategory.GENERAL;
         this.hasAltText = (StyleNode)node.setChild(this.enabledSetting);
      }

      node = (StyleNode)(new StyleNode(menu, AttributeStrings.strings[635] + mode + AttributeStrings.strings[642])).setValue(Boolean.FALSE, true);
      node.parentValue = SettingCategory.GENERAL;
      // maxWidth attaches to borderColor rather than enabledSetting, and labelHeight then attaches
      // to maxWidth, giving a three-level chain: enabledSetting, borderColor, maxWidth,
      // labelHeight.
      this.maxWidth = (StyleNode)node.setChild(this.borderColor);

      // The default of 10 lies between the 0 and 20 passed to setKeyAndValue. The opacity node
      // below follows the same pattern, with 2 between 1 and 5.
      node = (StyleNode)(new StyleNode(menu, mode + AttributeStrings.strings[643])).setValue(10, true).setKeyAndValue(0, 20);
      node.caption = LiteralStrings.literals[49];
      node.parentValue = SettingCategory.GENERAL;
      this.labelHeight = (StyleNode)node.setChild(this.maxWidth);

      node = (StyleNode)(new StyleNode(menu, mode + AttributeStrings.strings[644])).setValue(2, true).setKeyAndValue(1, 5);
      node.caption = LiteralStrings.literals[49];
      node.parentValue = SettingCategory.GENERAL;
      this.opacity = (StyleNode)node.setChild(this.borderColor);

      if (mode.equals(ModeStrings.strings[775])) {
         // This and the later integer nodes pass Integer.MIN_VALUE and Integer.MAX_VALUE to
         // setKeyAndValue, the widest pair an int allows.
         node = (StyleNode)(new StyleNode(menu, AttributeStrings.strings[645])).setValue(-1, true).setKeyAndValue(Integer.MIN_VALUE, Integer.MAX_VALUE);
         node.parentValue = SettingCategory.GENERAL;
         this.minHeight = (StyleNode)node.setChild(this.borderColor);

         node = (StyleNode)(new StyleNode(menu, AttributeStrings.strings[646])).setValue(553648127, true).setKeyAndValue(Integer.MIN_VALUE, Integer.MAX_VALUE);
         node.parentValue = SettingCategory.GENERAL;
         // textColor attaches to showBorder, not borderColor, as minWidth does further down.
         this.textColor = (StyleNode)node.setChild(this.showBorder);
      }

      // Unlike the other linked nodes, labelWidth and minWidth never get parentValue set to
      // SettingCategory.GENERAL.
      this.labelWidth = (StyleNode)((StyleNode)(new StyleNode(menu, mode + AttributeStrings.strings[647])).setValue(-1, true).setKeyAndValue(Integer.MIN_VALUE, Integer.MAX_VALUE).setChild(this.borderColor));
      this.minWidth = (StyleNode)(new StyleNode(menu, mode + AttributeStrings.strings[648])).setValue(553648127, true).setKeyAndValue(Integer.MIN_VALUE, Integer.MAX_VALUE).setChild(this.showBorder);

      node = (StyleNode)(new StyleNode(menu, mode + AttributeStrings.strings[649])).setValue(-65536, true).setKeyAndValue(Integer.MIN_VALUE, Integer.MAX_VALUE);
      node.parentValue = SettingCategory.GENERAL;
      // maxHeight and fillColor attach to fontSize and borderWidth. These are the two booleans
      // seeded from enabledByDefault, apart from enabledSetting itself.
      this.maxHeight = (StyleNode)node.setChild(this.fontSize);

      node = (StyleNode)(new StyleNode(menu, mode + AttributeStrings.strings[650])).setValue(-16776961, true).setKeyAndValue(Integer.MIN_VALUE, Integer.MAX_VALUE);
      node.parentValue = SettingCategory.GENERAL;
      this.fillColor = (StyleNode)node.setChild(this.borderWidth);
   }
}
