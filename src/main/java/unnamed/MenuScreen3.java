/*
 * A HUD module that starts hidden and disabled and builds its settings as StyleNode objects owned
 * by this module. onDisable creates two headers, three boolean toggles, a slider toggle and a
 * float slider, keeping several in static fields. onPreRender creates ten text nodes in the
 * advanced category. getDefaultText reads one of those nodes, so onPreRender must run before it,
 * and getText reports a pending name from ThreadDispatcher.
 */
package unnamed;

public final class MenuScreen3 extends HudModule {
   public StyleNode fifthTextNode;
   public static StyleNode thirdToggle;
   public static StyleNode firstToggle;
   public StyleNode ninthTextNode;
   public StyleNode tenthTextNode;
   public static StyleNode secondToggle;
   public StyleNode seventhTextNode;
   public StyleNode eighthTextNode;
   public StyleNode sixthTextNode;
   public StyleNode secondTextNode;
   public StyleNode thirdTextNode;
   public static StyleNode sliderToggle;
   public StyleNode fourthTextNode;
   public StyleNode firstTextNode;
   public static StyleNode valueSlider;
   public static boolean active = false;

   /**
    * Passes two table strings, 1.0F and two false flags to the parent, then hides and disables the
    * module and gives it one page string and a single class name.
    */
   public MenuScreen3() {
      super(ErrorStrings.strings[699], ErrorStrings.strings[700], 1.0F, false, false);
      this.setVisible(false);
      this.enabled = false;
      this.pages = ErrorStrings.strings[701];
      this.setClasses(new String[]{ErrorStrings.strings[702]});
   }

   @Override
   public final void onDisable() {
      // Only this header's category is set here; the node itself is not kept, so anything it does
      // comes from being built with this module as owner.
      StyleNode header = (new StyleNode(this, LocalizedStrings.strings[408])).setValue(ErrorStrings.strings[704], true);
      header.parentValue = SettingCategory.GENERAL;
      // These toggles are static, so each onDisable call, on any instance, replaces the nodes
      // every instance sees.
      firstToggle = (new StyleNode(this, ErrorStrings.strings[705], ErrorStrings.strings[706])).setValue(Boolean.TRUE, true);
      secondToggle = (new StyleNode(this, ErrorStrings.strings[707], ErrorStrings.strings[708])).setValue(Boolean.FALSE, true);
      thirdToggle = (new StyleNode(this, ErrorStrings.strings[709], ErrorStrings.strings[710])).setValue(Boolean.FALSE, true);
      (new StyleNode(this, LocalizedStrings.strings[408])).setValue(ErrorStrings.strings[711], true);
      sliderToggle = (new StyleNode(this, ErrorStrings.strings[711], ErrorStrings.strings[712])).setValue(Boolean.TRUE, true);
      // The slider starts at 4.0, with 1.0 and 10.0 passed to setKeyAndValue; the (Object) cast
      // passes the value as a boxed Float.
      StyleNode slider = (new StyleNode(this, ErrorStrings.strings[713], ErrorStrings.strings[714])).setValue((Object)4.0F, true).setKeyAndValue(1.0F, 10.0F);
      slider.caption = LocalizedStrings.strings[538];
      // valueSlider holds whatever setChild returns after linking the slider to sliderToggle.
      valueSlider = slider.setChild(sliderToggle);
   }

   @Override
   public final Spacing getDefaultSpacing() {
      return new Spacing(10.0F, 13.0F, 24.0F, 40.0F, 56.0F, 120.0F);
   }

   @Override
   public final String getDefaultText() {
      // ninthTextNode is assigned only in onPreRender, so calling this earlier throws a
      // NullPointerException.
      StyleNode node = this.ninthTextNode;
      String text = node.content.toString();
      return text;
   }

   @Override
   public final void onPreRender() {
      // Each call builds ten new nodes and overwrites the previous references, all placed in the
      // advanced category.
      this.firstTextNode = (new StyleNode(this, ErrorStrings.strings[715])).setValue(ErrorStrings.strings[716], true);
      this.firstTextNode.parentValue = SettingCategory.ADVANCED;
      this.secondTextNode = (new StyleNode(this, ErrorStrings.strings[717])).setValue(ErrorStrings.strings[718], true);
      this.secondTextNode.parentValue = SettingCategory.ADVANCED;
      // Unlike its siblings, this node's starting value comes from StringTable5 rather than
      // ErrorStrings.
      this.thirdTextNode = (new StyleNode(this, ErrorStrings.strings[719])).setValue(StringTable5.stringTable[44], true);
      this.thirdTextNode.parentValue = SettingCategory.ADVANCED;
      this.fourthTextNode = (new StyleNode(this, ErrorStrings.strings[720])).setValue(ErrorStrings.strings[721], true);
      this.fourthTextNode.parentValue = SettingCategory.ADVANCED;
      this.fifthTextNode = (new StyleNode(this, ErrorStrings.strings[722])).setValue(ErrorStrings.strings[723], true);
      this.fifthTextNode.parentValue = SettingCategory.ADVANCED;
      this.sixthTextNode = (new StyleNode(this, ErrorStrings.strings[724])).setValue(ErrorStrings.strings[725], true);
      this.sixthTextNode.parentValue = SettingCategory.ADVANCED;
      this.seventhTextNode = (new StyleNode(this, ErrorStrings.strings[726])).setValue(ErrorStrings.strings[727], true);
      this.seventhTextNode.parentValue = SettingCategory.ADVANCED;
      this.eighthTextNode = (new StyleNode(this, ErrorStrings.strings[728])).setValue(ErrorStrings.strings[729], true);
      this.eighthTextNode.parentValue = SettingCategory.ADVANCED;
      this.ninthTextNode = (new StyleNode(this, ErrorStrings.strings[730])).setValue(ErrorStrings.strings[731], true);
      this.ninthTextNode.parentValue = SettingCategory.ADVANCED;
      this.tenthTextNode = (new StyleNode(this, ErrorStrings.strings[732])).setValue(ErrorStrings.strings[733], true);
      this.tenthTextNode.parentValue = SettingCategory.ADVANCED;
   }

   @Override
   public final String getText() {
      // An empty pending name yields null instead of an empty string; a null pendingName would
      // throw here.
      if(!ThreadDispatcher.pendingName.isEmpty()) {
         String name = ThreadDispatcher.pendingName;
         return name;
      } else {
         return null;
      }
   }

   @Override
   public final String getLabel() {
      return ErrorStrings.strings[703];
   }
}
