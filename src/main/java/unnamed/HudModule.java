/*
 * Base for HUD widgets that show a text value, either as bare text or inside a sized box with an
 * optional background and border. The constructor builds the shared style settings in a fixed
 * order and calls overridable hooks at set points, so subclasses can insert their own settings
 * between them. Many settings are tied to the background or box-layout toggles through dependsOn
 * and visibility conditions. Two listeners share one event type: onPreviewRender draws the default
 * text while getText returns null, and onHudRender draws the real text. Each wraps onRender and
 * drawText in a matrix push and pop, and drawText builds the final string, sizes the widget and
 * draws it.
 */
package unnamed;

import java.util.regex.Matcher;
import org.lwjgl.opengl.GL11;

public abstract class HudModule extends Widget2 {
   public StyleNode backgroundColor;
   public StyleNode boxWidth;
   public StyleNode borderThickness;
   public StyleNode textColor;
   /**
    * Takes one of three stringValues in drawText: the first, which is the default, grows a
    * custom-width box to fit the text; the second scales the text down to fit; the third keeps the
    * box width as set.
    */
   public StyleNode overflowMode;
   public StyleNode backgroundTextShadow;
   public StyleNode border;
   public StyleNode padding;
   public StyleNode boxHeight;
   public StyleNode plainFormat;
   public StyleNode background;
   public StyleNode backgroundFormat;
   /**
    * Checked by onHudRender so the text still draws while the client's showFps setting is on.
    */
   private StyleNode keepVisible;
   public StyleNode borderColor;
   public StyleNode customWidth;
   public StyleNode textShadow;
   public StyleNode boxLayout;

   // Draws a preview while the module has no value to show.
   public void onPreviewRender(ValueHolder event) {
      // Runs only while getText is null, so for any one event at most one of the two listeners
      // draws. Unlike onHudRender, it ignores showFps and the hidden flag.
      if (this.isEnabled() && this.getText() == null) {
         GL11.glPushMatrix();
         this.onRender(event.value);
         this.drawText(this.getDefaultText());
         GL11.glPopMatrix();
      }
   }

   public abstract String getLabel();

   public abstract String getText();

   public boolean isVisible2() {
      return true;
   }

   // Hook for subclasses to add settings after the text color.
   public void onEnable() {
   }

   /**
    * Supplies the default values and ranges of the box width and height settings. The constructor
    * calls it several times before a subclass constructor body runs, so an override must not read
    * subclass fields.
    */
   public Spacing getDefaultSpacing() {
      return new Spacing(10.0F, 13.0F, 24.0F, 40.0F, 56.0F, 80.0F);
   }

   public String getDisplayName() {
      // Also the second pattern drawText replaces, so the default format strings built from it get
      // the text inserted at that point.
      return LiteralStrings.literals[791];
   }

   public String getDefaultText() {
      // Same value drawText treats as "no label" and onHudRender substitutes for empty text.
      return StringTable2.strings[29];
   }

   // Hook for subclasses to add settings before the format settings.
   public void onPreRender() {
   }

   // Hook for subclasses to add settings right after the ones of onPreRender.
   public void onPreRenderCheck() {
   }

   public void onHudRender(ValueHolder event) {
      String text;
      // Draws only with non-null text while focused. It also needs the debug screen to be hidden or
      // keepVisible to be set. While hidden is set, it draws only inside EditorScreen.
      if ((text = this.getText()) != null
         && (!GameClient.getInstance().settings.showFps || this.keepVisible.getBoolean())
         && this.isEnabled()
         && (!this.hidden || GameClient.getInstance().currentScreen instanceof EditorScreen)) {
         GL11.glPushMatrix();
         this.onRender(event.value);
         if (text.isEmpty()) {
            text = StringTable2.strings[29];
         }

         this.drawText(text);
         GL11.glPopMatrix();
      }
   }

   public int getColor() {
      return this.textColor.getInt();
   }

   public String getOverrideText() {
      return null;
   }

   /**
    * Here hidden only sets the default of the background toggle and hideUntilVisible the default
    * of boxLayout. The widget's own hidden flag is always reset to false.
    */
   public HudModule(String nameKey, String labelKey, float scale, boolean hidden, boolean hideUntilVisible) {
      super(nameKey);
      this.setCategory(Category.HUD);
      this.setPosition(0.0F, 0.0F);
      this.setHidden(false);
      new StyleNode(this, StringTable2.strings[408]).setValue(LiteralStrings.literals[66], true);
      this.background = new StyleNode(this, LiteralStrings.literals[67], StringConstants.stringTable[772]).setValue(hidden, true);

      StyleNode customWidthNode = new StyleNode(this, StringTable3.strings[255], StringTable3.strings[256]).setValue(true, true);
      customWidthNode.size = EntrySize.NORMAL;
      // These conditions read the fields when evaluated, not when created, so boxLayout, which is
      // assigned further down, must be set before any condition is first checked.
      customWidthNode.condition = () -> this.background.getBoolean() || this.boxLayout.getBoolean();
      this.customWidth = customWidthNode;

      StyleNode overflowNode = new StyleNode(this, StringTable3.strings[257], StringTable3.strings[258])
         .setValue(StringTable4.strings[149], true);
      overflowNode.stringValues = new String[]{StringTable4.strings[149], StringTable4.strings[150], StringTable3.strings[259]};
      overflowNode.condition = () -> this.background.getBoolean() || this.boxLayout.getBoolean();
      overflowNode.size = EntrySize.WIDE;
      // The field holds the node that dependsOn returns, which the later conditions and drawText
      // read.
      this.overflowMode = overflowNode.dependsOn(this.customWidth);

      this.border = new StyleNode(this, LiteralStrings.literals[68], StringConstants.stringTable[773])
         .setValue(false, true)
         .dependsOn(this.background);

      StyleNode paddingNode = new StyleNode(this, StringTable5.strings[225], StringTable3.strings[260])
         .setValue(6.0F, true)
         .setRange(0.0F, 10.0F);
      paddingNode.caption = LiteralStrings.literals[49];
      // Hidden when a custom width is used in the mode that never grows the box
      paddingNode.condition = () -> (this.background.getBoolean() || this.boxLayout.getBoolean())
         && !(this.customWidth.getBoolean() && this.overflowMode.content.equals(StringTable3.strings[259]));
      paddingNode.size = EntrySize.NORMAL;
      this.padding = paddingNode;

      // Width default and bounds come from getDefaultSpacing, so subclasses can change them
      // without touching this constructor.
      StyleNode widthNode = new StyleNode(this, StringConstants.stringTable[945], StringTable3.strings[261])
         .setValue(this.getDefaultSpacing().defaultWidth, true)
         .setRange(this.getDefaultSpacing().minWidth, this.getDefaultSpacing().maxWidth);
      widthNode.caption = LiteralStrings.literals[49];
      widthNode.size = EntrySize.NORMAL;
      widthNode.condition = () -> this.background.getBoolean() || this.boxLayout.getBoolean();
      this.boxWidth = widthNode.dependsOn(this.customWidth);

      StyleNode heightNode = new StyleNode(this, StringTable3.strings[262], StringTable3.strings[263])
         .setValue(this.getDefaultSpacing().defaultHeight, true)
         .setRange(this.getDefaultSpacing().minHeight, this.getDefaultSpacing().maxHeight);
      heightNode.caption = LiteralStrings.literals[49];
      heightNode.size = EntrySize.NORMAL;
      heightNode.condition = () -> this.background.getBoolean() || this.boxLayout.getBoolean();
      this.boxHeight = heightNode;

      StyleNode thicknessNode = new StyleNode(this, LiteralStrings.literals[73], StringConstants.stringTable[774])
         .setValue(1.0F, true)
         .setRange(0.25F, 3.0F);
      thicknessNode.caption = LiteralStrings.literals[49];
      thicknessNode.size = EntrySize.NORMAL;
      this.borderThickness = thicknessNode.dependsOn(this.border);

      new StyleNode(this, StringTable2.strings[408]).setValue(LiteralStrings.literals[871], true);

      StyleNode keepVisibleNode = new StyleNode(this, StringPool.strings[75], StringPool.strings[76]).setValue(true, true);
      keepVisibleNode.size = EntrySize.WIDE;
      this.keepVisible = keepVisibleNode;

      StyleNode boxLayoutNode = new StyleNode(this, StringTable3.strings[264], StringTable3.strings[265]).setValue(hideUntilVisible, true);
      boxLayoutNode.condition = () -> !this.background.getBoolean();
      boxLayoutNode.size = EntrySize.NORMAL;
      this.boxLayout = boxLayoutNode;

      this.backgroundTextShadow = new StyleNode(this, StringTable3.strings[266], StringTable3.strings[267])
         .setValue(false, true)
         .dependsOn(this.background);

      StyleNode textShadowNode = new StyleNode(this, StringTable3.strings[268], StringTable3.strings[269]).setValue(true, true);
      textShadowNode.condition = () -> !this.background.getBoolean();
      this.textShadow = textShadowNode;
      // Hooks called from a constructor run before the subclass's field initializers and
      // constructor body, so overrides see those fields unset.
      this.onDisable();

      StyleNode formatHeader = new StyleNode(this, StringTable2.strings[408]).setValue(StringTable3.strings[270], true);
      formatHeader.size = EntrySize.NORMAL;
      this.onPreRender();
      this.onPreRenderCheck();

      StyleNode backgroundFormatNode = new StyleNode(this, StringTable3.strings[271]).setValue(this.getDisplayName(), true);
      backgroundFormatNode.size = EntrySize.WIDE;
      this.backgroundFormat = backgroundFormatNode.dependsOn(this.background);
      // When isVisible2 is true, the plain format wraps the display name between two fixed
      // strings; otherwise it is the display name alone.
      if (this.isVisible2()) {
         StyleNode plainFormatNode = new StyleNode(this, StringTable3.strings[272])
            .setValue(StringTable2.strings[126] + this.getDisplayName() + StringTable2.strings[2], true);
         plainFormatNode.condition = () -> !this.background.getBoolean();
         plainFormatNode.size = EntrySize.WIDE;
         this.plainFormat = plainFormatNode;
      } else {
         StyleNode plainFormatNode = new StyleNode(this, StringTable3.strings[272])
            .setValue(this.getDisplayName(), true);
         plainFormatNode.condition = () -> !this.background.getBoolean();
         plainFormatNode.size = EntrySize.WIDE;
         this.plainFormat = plainFormatNode;
      }

      new StyleNode(this, StringTable2.strings[408]).setValue(LiteralStrings.literals[78], true);
      // The full int range is allowed because the value is a packed color, with -1 as the default.
      this.textColor = new StyleNode(this, LiteralStrings.literals[79], StringTable3.strings[273])
         .setValue(-1, true)
         .setRange(Integer.MIN_VALUE, Integer.MAX_VALUE);
      this.onEnable();
      this.backgroundColor = new StyleNode(this, LiteralStrings.literals[81], StringTable3.strings[274])
         .setValue(1862270976, true)
         .setRange(Integer.MIN_VALUE, Integer.MAX_VALUE)
         .dependsOn(this.background);
      this.borderColor = new StyleNode(this, LiteralStrings.literals[83], StringConstants.stringTable[781])
         .setValue(-1627389952, true)
         .setRange(Integer.MIN_VALUE, Integer.MAX_VALUE)
         .dependsOn(this.border);
      this.setLabel(labelKey, scale);
      // Both handlers listen to the same event class; which one draws depends on whether getText
      // is null.
      this.addListener(ValueHolder.class, this::onPreviewRender);
      this.addListener(ValueHolder.class, this::onHudRender);
   }

   public HudModule(String nameKey, String labelKey) {
      // Defaults: scale 1.5, background on, box layout off.
      this(nameKey, labelKey, 1.5F, true, false);
   }

   public void drawText(String text) {
      String renderText = this.getLabel();
      if (renderText == null || renderText.isEmpty()) {
         renderText = StringTable2.strings[29];
      }

      // An override string replaces everything, but only while getText also returns a value.
      if (this.getOverrideText() != null && this.getText() != null) {
         renderText = this.getOverrideText();
      } else if (!renderText.equals(StringTable2.strings[29])) {
         // Format choice follows the background toggle: backgroundFormat with a background,
         // plainFormat without.
         StyleNode format = this.background.getBoolean()
            ? this.backgroundFormat
            : this.plainFormat;
         // Both patterns are regular expressions, and both replacements are inserted literally.
         // The default text is inserted first, so a match of the second pattern inside
         // it is replaced as well.
         renderText = ((String) format.content)
            .replaceAll(LiteralStrings.literals[792], Matcher.quoteReplacement(renderText))
            .replaceAll(LiteralStrings.literals[791], Matcher.quoteReplacement(text));
      } else {
         // A missing or empty label ends up here, so the text is drawn raw with no format.
         renderText = text;
      }

      float width = Launcher.getInstance().fontRenderer.getWidth(renderText);
      float height = this.boxHeight.getFloat();
      float yo;
      // Without a custom width the box fits the text, e.g. text width 40 plus padding 6 gives 46.
      if (!this.customWidth.getBoolean()) {
         yo = width + this.padding.getFloat();
      } else {
         yo = this.boxWidth.getFloat();
      }

      // In the first overflow mode a custom width only grows. For example, with box width 56, text
      // 60 and padding 6, max(56, 66) gives 66.
      if (this.overflowMode.content.equals(StringTable4.strings[149]) && this.customWidth.getBoolean()) {
         yo = Math.max(
            this.boxWidth.getFloat(), width + this.padding.getFloat()
         );
      }

      // Bare-text mode: the widget size comes from the value drawString returns and the font
      // height, and width, padding and overflow are ignored.
      if (!this.background.getBoolean() && !this.boxLayout.getBoolean()) {
         GL11.glEnable(3042);
         this.setSize(
            Launcher.getInstance().fontRenderer
               .drawString(
                  renderText,
                  0.0F,
                  0.0F,
                  this.getColor(),
                  this.textShadow.getBoolean()
               ),
            Launcher.getInstance().fontRenderer.getFontHeight()
         );
      } else {
         // Box mode (background or boxLayout): the widget takes the computed width and the height
         // setting even when no background is drawn.
         this.setSize(yo, height);
         if (this.background.getBoolean()) {
            Gui.drawRect(
               0.0F, 0.0F, yo, height, this.backgroundColor.getInt()
            );
            if (this.border.getBoolean()) {
               float thickness = this.borderThickness.getFloat();
               // The outline sits outside the box, e.g. thickness 1 around a 46 by 13 box spans
               // from (-1, -1) to (47, 14).
               Gui.drawOutline(
                  -thickness,
                  -thickness,
                  yo + thickness,
                  height + thickness,
                  thickness,
                  this.borderColor.getInt()
               );
            }
         }

         GL11.glEnable(3042);
         float fontSizeDecrease = 1.0F;
         // Shrinks text that does not fit into the box
         if (width > yo - this.padding.getFloat()
            && this.overflowMode.content.equals(StringTable4.strings[150])) {
            // For example, with box 56, padding 6 and text 100, the scale is 50/100 = 0.5 and
            // fontSizeDecrease becomes 2, its inverse.
            float shrink = (yo - this.padding.getFloat()) / width;
            GL11.glScalef(shrink, shrink, 1.0F);
            fontSizeDecrease = width / (yo - this.padding.getFloat());
         }

         // Multiplying by fontSizeDecrease maps the box center into the scaled coordinates. With
         // this.width 56 and a scale of 0.5, the text starts at 28*2 - 50 + 0.6 = 6.6 scaled
         // units, which is 3.3 on screen.
         Launcher.getInstance().fontRenderer.drawString(
            renderText,
            this.width / 2.0F
               * fontSizeDecrease
               - Launcher.getInstance().fontRenderer.getWidth(renderText) / 2
               + 0.6F,
            height / 2.0F * fontSizeDecrease - 3.49F,
            this.getColor(),
            (this.background.getBoolean() ? this.backgroundTextShadow : this.textShadow)
               .getBoolean()
         );
         // Scaling by the inverse undoes the shrink, since 0.5 times 2 is 1, so later drawing in
         // this matrix is unaffected.
         if (fontSizeDecrease != 1.0F) {
            GL11.glScalef(fontSizeDecrease, fontSizeDecrease, 1.0F);
         }
      }

      GL11.glDisable(3042);
   }

   // Hook for subclasses to add settings after the text shadow settings.
   public void onDisable() {
   }
}
