/*
 * Draws an on-screen overlay of labelled boxes for the bound movement keys, two mouse buttons,
 * jump and sprint, plus optional rows that count clicks over the last second. The constructor
 * builds a tree of StyleNode settings and then calls layoutKeys. layoutKeys reads the current
 * bindings and builds the KeyBox fields with their labels and sizes, and settings that affect
 * labels or sizes call it again through onChange. drawElement runs on ValueHolder events and
 * stacks the enabled rows top to bottom from those boxes, then sizes the widget from the running
 * totals. recordClick runs on ClickEvent and appends timestamps, which drawElement prunes to the
 * last second and counts.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

   public final class Keystrokes extends Widget2 {
   
      /**
       * Replaced as a set on every layoutKeys call. drawElement reads their width and height to
       * place the boxes that follow, so they must exist before the first draw.
       */
      private KeyBox keyForward;
      private KeyBox keyLeft;
      private KeyBox keyBack;
      private KeyBox keyRight;
      private KeyBox keyJump;
      private KeyBox keyAttack;
      private KeyBox keyUse;
      private KeyBox keySprint;
      /**
       * Each of these four booleans gates one row in drawElement. Later settings are nested under
       * them with setChild.
       */
      private StyleNode movementKeysSetting, mouseButtonsSetting, spaceBarSetting, sprintKeySetting;
      /**
       * drawElement compares the two mode values against ModuleStrings.strings[46] to decide
       * whether a click counter row is drawn. clickTextColor colours that counter's text.
       */
      public StyleNode leftClickModeSetting, rightClickModeSetting, clickTextColor, clickAccentColor;
      private StyleNode counterHeightSetting;
      public StyleNode spaceBarLineSetting, spaceBarLineStyleSetting, spaceBarLineWidthSetting, spaceBarLineThicknessSetting;
      private StyleNode spaceBarHeightSetting, sprintKeyNameSetting, sprintHeightSetting;
      public StyleNode textShadowSetting, keySymbolsSetting, arrowKeysSetting;
      public StyleNode pressAnimationSetting, backgroundSetting, outlineSetting, keySizeSetting, outlineWidthSetting;
      private StyleNode customHeightSetting, keyHeightSetting, keySpacingSetting;
      public StyleNode textFadeSetting, backgroundFadeSetting, outlineFadeSetting;
      /**
       * Read through getColor on every draw call and passed straight to renderAnimatedLabel, so
       * changing them needs no relayout.
       */
      private StyleNode textColor, pressedTextColor, backgroundColor, pressedBackgroundColor, outlineColor, pressedOutlineColor;
      
      /**
       * Hold millisecond timestamps from System.currentTimeMillis. recordClick appends to them,
       * and only drawElement removes entries; after its pruning, the list size is the count it
       * draws.
       */
      public List<Long> rightClickTimes;
      public List<Long> leftClickTimes;
      
      // Mouse buttons are stored as negative key codes, offset by 100.
      private String getKeyName(int keyCode){
         if(keyCode < 0){
            keyCode += 100;
            String buttonName = Mouse.getButtonName(keyCode);
            if (buttonName != null) {
               // The comparison ignores case, and at most one of the two renames applies, because
               // the else-if stops at the first match.
               if (buttonName.equalsIgnoreCase(ModuleStrings.strings[95])) {
                  buttonName = ModuleStrings.strings[96];
               } else if (buttonName.equalsIgnoreCase(ModuleStrings.strings[97])) {
                  buttonName = ModuleStrings.strings[98];
               }
            }
            return buttonName;
         }
         
         // The switch applies only while the symbols setting is on. Any unlisted code, and every
         // code while the setting is off, falls through to Keyboard.getKeyName. Codes 200, 208,
         // 203 and 205 return the same ModuleStrings entries (91, 93, 92, 94) that layoutKeys uses
         // for arrow labels.
         if(keySymbolsSetting.getBoolean())switch(keyCode){
         // Two codes share one label here, as 53 and 181 do further down.
         case 74: case 12: return LocalizedStrings.strings[584];
         case 27: return LocalizedStrings.strings[2];
         case 13: return LocalizedStrings.strings[763];
         case 26: return LocalizedStrings.strings[126];
         case 41: return ModuleStrings.strings[99];
         case 39: return LocalizedStrings.strings[774];
         case 53: case 181: return LocalizedStrings.strings[145];
         case 40: return LocalizedStrings.strings[356];
         case 43: return ModuleStrings.strings[100];
         case 51: return LocalizedStrings.strings[4];
         case 52: return LocalizedStrings.strings[118];
         case 55: return ModuleStrings.strings[101];
         case 78: return ModuleStrings.strings[102];
         case 200: return ModuleStrings.strings[91];
         case 208: return ModuleStrings.strings[93];
         case 203: return ModuleStrings.strings[92];
         case 205: return ModuleStrings.strings[94];
         }
         
         return Keyboard.getKeyName(keyCode);
      }
   
      /**
       * Registers the settings in display order. Each group opens with a node built from
       * LocalizedStrings.strings[408] whose value is a group string, followed by that group's
       * options.
       */
      public Keystrokes(){
         super(ModuleStrings.strings[36]);
         rightClickTimes = new ArrayList<Long>();
         leftClickTimes = new ArrayList<Long>();
      
         this.setAlignment(Node3.DEFAULT);
         this.setPosition(0f, 5f);
         this.setVisible(false);
      
         new StyleNode(this, LocalizedStrings.strings[408]).setValue(ModuleStrings.strings[37], true);
         // The four row toggles are created before anything else, because later nodes pass them to
         // setChild. A field that was still null at that point would be passed as null.
         this.movementKeysSetting = new StyleNode(this, ModuleStrings.strings[38]).setValue(true, true);
         this.mouseButtonsSetting = new StyleNode(this, ModuleStrings.strings[39]).setValue(true, true);
         this.spaceBarSetting = new StyleNode(this, ModuleStrings.strings[40]).setValue(false, true);
         this.sprintKeySetting = new StyleNode(this, ModuleStrings.strings[41]).setValue(false, true);
      
         StyleNode setting = new StyleNode(this, LocalizedStrings.strings[408]).setValue(ModuleStrings.strings[42], true);
         setting.size = EntrySize.NORMAL;
         setting.setChild(mouseButtonsSetting);
         setting = new StyleNode(this, ModuleStrings.strings[43]).setValue(LocalizedStrings.strings[517], true);
         // Both click-mode nodes get the same four options and start at
         // LocalizedStrings.strings[517]. drawElement treats strings[46] as the option that adds a
         // counter row.
         setting.stringValues = new String[]{LocalizedStrings.strings[517], ModuleStrings.strings[44], ModuleStrings.strings[45], ModuleStrings.strings[46]};
         setting.size = EntrySize.NORMAL;
         this.leftClickModeSetting = setting.setChild(mouseButtonsSetting);
         setting = new StyleNode(this, ModuleStrings.strings[47]).setValue(LocalizedStrings.strings[517], true);
         setting.stringValues = new String[]{LocalizedStrings.strings[517], ModuleStrings.strings[44], ModuleStrings.strings[45], ModuleStrings.strings[46]};
         setting.size = EntrySize.NORMAL;
         this.rightClickModeSetting = setting.setChild(mouseButtonsSetting);
         setting = new StyleNode(this, ModuleStrings.strings[48]).setValue(13f, true).setKeyAndValue(10f, 24f);
         setting.caption = ModuleStrings.strings[49];
         setting.size = EntrySize.NORMAL;
         // True when either click mode is strings[46], the same test drawElement uses before it
         // draws a counter row of this height.
         setting.condition = ()->leftClickModeSetting.content.equals(ModuleStrings.strings[46]) || rightClickModeSetting.content.equals(ModuleStrings.strings[46]);
         this.counterHeightSetting = setting.setChild(mouseButtonsSetting);
         // The full int span is allowed because packed colours with the top bit set are negative
         // as ints; the 0x9F000000 default further down is one example.
         setting = new StyleNode(this, ModuleStrings.strings[50]).setValue(-1, true).setKeyAndValue(Integer.MIN_VALUE, Integer.MAX_VALUE);
         // This condition, and the accent colour's identical one, is true when either click mode
         // is strings[45].
         setting.condition = ()->leftClickModeSetting.content.equals(ModuleStrings.strings[45]) || rightClickModeSetting.content.equals(ModuleStrings.strings[45]);
         this.clickTextColor = setting.setChild(mouseButtonsSetting);
         setting = new StyleNode(this, ModuleStrings.strings[51]).setValue(-16777216, true).setKeyAndValue(Integer.MIN_VALUE, Integer.MAX_VALUE);
         setting.condition = ()->leftClickModeSetting.content.equals(ModuleStrings.strings[45]) || rightClickModeSetting.content.equals(ModuleStrings.strings[45]);
         this.clickAccentColor = setting.setChild(mouseButtonsSetting);
      
         setting = new StyleNode(this, LocalizedStrings.strings[408]).setValue(ModuleStrings.strings[52], true);
         setting.size = EntrySize.NORMAL;
         setting.setChild(spaceBarSetting);
         setting = new StyleNode(this, ModuleStrings.strings[53]).setValue(true, true);
         setting.size = EntrySize.NORMAL;
         // The line style, width and thickness nodes below are nested under this node rather than
         // under the space-bar toggle.
         this.spaceBarLineSetting = setting.setChild(spaceBarSetting);
         setting = new StyleNode(this, ModuleStrings.strings[54]).setValue(false, true);
         setting.size = EntrySize.NORMAL;
         this.spaceBarLineStyleSetting = setting.setChild(spaceBarLineSetting);
         setting = new StyleNode(this, ModuleStrings.strings[55]).setValue(4f, true).setKeyAndValue(1f, 8f);
         setting.caption = ModuleStrings.strings[49];
         setting.size = EntrySize.COMPACT;
         this.spaceBarLineWidthSetting = setting.setChild(spaceBarLineSetting);
         setting = new StyleNode(this, ModuleStrings.strings[56]).setValue(1f, true).setKeyAndValue(0.5f, 2f);
         setting.caption = ModuleStrings.strings[49];
         setting.size = EntrySize.COMPACT;
         this.spaceBarLineThicknessSetting = setting.setChild(spaceBarLineSetting);
         // A percentage of the key height. layoutKeys divides this value by 100 when it sizes the
         // jump box.
         setting = new StyleNode(this, ModuleStrings.strings[57]).setValue(50f, true).setKeyAndValue(0f, 100f);
         setting.caption = LocalizedStrings.strings[124];
         // The jump box height is fixed when the box is built, so the boxes must be rebuilt for
         // the new value to show.
         setting.onChange = (event)->this.layoutKeys();
         setting.size = EntrySize.COMPACT;
         this.spaceBarHeightSetting = setting.setChild(spaceBarSetting);
      
         setting = new StyleNode(this, LocalizedStrings.strings[408]).setValue(ModuleStrings.strings[58], true);
         setting.size = EntrySize.NORMAL;
         setting.setChild(sprintKeySetting);
         setting = new StyleNode(this, ModuleStrings.strings[59]).setValue(false, true);
         // This toggle switches the sprint label in layoutKeys between the bound key name and a
         // fixed string, which changes both the text and its width.
         setting.onChange = (event)->this.layoutKeys();
         setting.size = EntrySize.NORMAL;
         this.sprintKeyNameSetting = setting.setChild(sprintKeySetting);
         // Also a percentage of the key height, applied to the sprint box in layoutKeys; its
         // default is 72.
         setting = new StyleNode(this, ModuleStrings.strings[60]).setValue(72f, true).setKeyAndValue(45f, 100f);
         setting.caption = LocalizedStrings.strings[124];
         setting.onChange = (event)->this.layoutKeys();
         setting.size = EntrySize.COMPACT;
         this.sprintHeightSetting = setting.setChild(sprintKeySetting);
      
         setting = new StyleNode(this, LocalizedStrings.strings[408]).setValue(ModuleStrings.strings[61], true);
         setting.size = EntrySize.NORMAL;
         setting = new StyleNode(this, ModuleStrings.strings[62]).setValue(false, true);
         setting.size = EntrySize.NORMAL;
         // There is no onChange here, because drawElement reads the shadow flag on every call.
         this.textShadowSetting = setting;
         setting = new StyleNode(this, ModuleStrings.strings[63]).setValue(false, true);
         // Changing this toggle changes what getKeyName returns, so the cached labels must be
         // rebuilt.
         setting.onChange = (event)->this.layoutKeys();
         setting.size = EntrySize.NORMAL;
         this.keySymbolsSetting = setting;
         setting = new StyleNode(this, ModuleStrings.strings[64]).setValue(false, true);
         // When on, layoutKeys swaps all four movement labels for fixed arrow entries, whatever
         // keys are bound.
         setting.onChange = (event)->this.layoutKeys();
         this.arrowKeysSetting = setting.setChild(movementKeysSetting);
         setting = new StyleNode(this, ModuleStrings.strings[65]).setValue(false, true);
         setting.size = EntrySize.NORMAL;
         // Evaluates to true while either the movement row or the mouse row is enabled.
         setting.condition = ()->movementKeysSetting.getBoolean() || mouseButtonsSetting.getBoolean();
         this.pressAnimationSetting = setting;
      
         setting = new StyleNode(this, LocalizedStrings.strings[408]).setValue(ModuleStrings.strings[66], true);
         setting.size = EntrySize.NORMAL;
         setting = new StyleNode(this, ModuleStrings.strings[67]).setValue(true, true);
         setting.size = EntrySize.NORMAL;
         // Background drawing is checked on each draw call, so this node needs no relayout hook.
         this.backgroundSetting = setting;
         setting = new StyleNode(this, ModuleStrings.strings[68]).setValue(false, true);
         // The outline toggle takes part in layout because layoutKeys forces outlineWidth to zero
         // when it is off, and that width feeds halfWidth and fullWidth.
         setting.onChange = (event)->this.layoutKeys();
         setting.size = EntrySize.NORMAL;
         this.outlineSetting = setting;
         setting = new StyleNode(this, ModuleStrings.strings[69]).setValue(false, true);
         setting.onChange = (event)->this.layoutKeys();
         setting.size = EntrySize.NORMAL;
         // Chooses whether layoutKeys uses keyHeightSetting or reuses keySizeSetting as the box
         // height.
         this.customHeightSetting = setting;
         setting = new StyleNode(this, ModuleStrings.strings[70]).setValue(18f, true).setKeyAndValue(10f, 32f);
         setting.caption = ModuleStrings.strings[49];
         setting.onChange = (event)->this.layoutKeys();
         this.keySizeSetting = setting;
         setting = new StyleNode(this, ModuleStrings.strings[71]).setValue(18f, true).setKeyAndValue(10f, 32f);
         setting.caption = ModuleStrings.strings[49];
         setting.onChange = (event)->this.layoutKeys();
         setting.size = EntrySize.NORMAL;
         // Read only while customHeightSetting is on; otherwise the box height equals the key
         // size.
         this.keyHeightSetting = setting.setChild(customHeightSetting);
         setting = new StyleNode(this, ModuleStrings.strings[72]).setValue(1f, true).setKeyAndValue(0f, 4f);
         setting.caption = ModuleStrings.strings[49];
         setting.onChange = (event)->this.layoutKeys();
         setting.size = EntrySize.NORMAL;
         this.keySpacingSetting = setting;
         setting = new StyleNode(this, ModuleStrings.strings[73]).setValue(1f, true).setKeyAndValue(0f, 3f);
         setting.caption = ModuleStrings.strings[49];
         setting.onChange = (event)->this.layoutKeys();
         setting.size = EntrySize.NORMAL;
         this.outlineWidthSetting = setting.setChild(outlineSetting);
      
         setting = new StyleNode(this, LocalizedStrings.strings[408]).setValue(ModuleStrings.strings[74], true);
         setting.size = EntrySize.NORMAL;
         setting = new StyleNode(this, ModuleStrings.strings[75]).setValue(0f, true).setKeyAndValue(0f, 200f);
         setting.caption = LocalizedStrings.strings[422];
         setting.size = EntrySize.NORMAL;
         this.textFadeSetting = setting;
         setting = new StyleNode(this, ModuleStrings.strings[76]).setValue(75f, true).setKeyAndValue(0f, 200f);
         setting.caption = LocalizedStrings.strings[422];
         setting.size = EntrySize.NORMAL;
         this.backgroundFadeSetting = setting.setChild(backgroundSetting);
         setting = new StyleNode(this, ModuleStrings.strings[77]).setValue(100f, true).setKeyAndValue(0f, 200f);
         setting.caption = LocalizedStrings.strings[422];
         setting.size = EntrySize.NORMAL;
         this.outlineFadeSetting = setting.setChild(outlineSetting);
      
         new StyleNode(this, LocalizedStrings.strings[408]).setValue(ModuleStrings.strings[78], true);
         // None of the colour nodes carries onChange, because each is read fresh during drawing.
         this.textColor = new StyleNode(this, ModuleStrings.strings[79]).setValue(-1, true).setKeyAndValue(Integer.MIN_VALUE, Integer.MAX_VALUE);
         this.pressedTextColor = new StyleNode(this, ModuleStrings.strings[80]).setValue(-16777216, true).setKeyAndValue(Integer.MIN_VALUE, Integer.MAX_VALUE);
         this.backgroundColor = new StyleNode(this, ModuleStrings.strings[81]).setValue(0x6F000000, true).setKeyAndValue(Integer.MIN_VALUE, Integer.MAX_VALUE).setChild(backgroundSetting);
         this.pressedBackgroundColor = new StyleNode(this, ModuleStrings.strings[82]).setValue(0x6FFFFFFF, true).setKeyAndValue(Integer.MIN_VALUE, Integer.MAX_VALUE).setChild(backgroundSetting);
         this.outlineColor = new StyleNode(this, ModuleStrings.strings[83]).setValue(0x9F000000, true).setKeyAndValue(Integer.MIN_VALUE, Integer.MAX_VALUE).setChild(outlineSetting);
         this.pressedOutlineColor = new StyleNode(this, ModuleStrings.strings[84]).setValue(0x9FFFFFFF, true).setKeyAndValue(Integer.MIN_VALUE, Integer.MAX_VALUE).setChild(outlineSetting);
      
         // Must run after every setting above is assigned, because layoutKeys and getKeyName read
         // several of these fields. Running it earlier would dereference a null field.
         layoutKeys();
      
         setBounds(new ResourceLocation(ModuleStrings.strings[85]), 55, 37);
         this.pages = ModuleStrings.strings[86];
         this.setClasses(new String[]{ModuleStrings.strings[87]});
         // Listeners are added after layoutKeys, so drawElement never sees null boxes. recordClick
         // relies on the lists created at the start of the constructor.
         this.addListener(ValueHolder.class, this::drawElement);
         this.addListener(ClickEvent.class, this::recordClick);
      }
   
      // Rebuilds the key boxes from the current bindings and settings.
      public final void layoutKeys() {
         // Any of these ids can be negative for a mouse button; getKeyName handles both kinds.
         int keyCodeForward = this.game.settings.forwardBinding.id;
         int keyCodeLeft = this.game.settings.leftBinding.id;
         int keyCodeBack = this.game.settings.backBinding.id;
         int keyCodeRight = this.game.settings.rightBinding.id;
         int keyCodeJump = this.game.settings.jumpBinding.id;
         int keyCodeAttack = this.game.settings.attackBinding.id;
         int keyCodeUse = this.game.settings.useBinding.id;
         int keyCodeSprint = this.game.settings.sprintBinding.id;
      
         boolean showArrows = this.arrowKeysSetting.getBoolean();
         float outlineWidth = this.outlineWidthSetting.getFloat();
         // With outlines off, the width counts as zero, so the combined widths below reduce to box
         // widths plus spacing.
         if(!this.outlineSetting.getBoolean()){
            outlineWidth = 0f;
         }
         float keySize = keySizeSetting.getFloat();
         // keySize sets every movement box width. Only the height can differ, when the
         // custom-height toggle is on.
         float keyHeight = customHeightSetting.getBoolean() ? keyHeightSetting.getFloat() : keySizeSetting.getFloat();
      
         String textForward = getKeyName(keyCodeForward);
         String textLeft = getKeyName(keyCodeLeft);
         String textBack = getKeyName(keyCodeBack);
         String textRight = getKeyName(keyCodeRight);
         String textJump = getKeyName(keyCodeJump);
         String textAttack = getKeyName(keyCodeAttack);
         String textUse = getKeyName(keyCodeUse);
         // The sprint label is the bound key name only when sprintKeyNameSetting is on; otherwise
         // it is a fixed string.
         String textSprint = this.sprintKeyNameSetting.getBoolean() ? getKeyName(keyCodeSprint) : ModuleStrings.strings[90];
         // Each width is the font width times the widget scale. A label whose scaled width exceeds
         // its box width is cut to its first character. For example, with keySize 18, a label 24
         // wide at scale 1 shows a single letter.
         float widthForward = this.game.fontRenderer.getStringWidth(textForward) * this.getScale();
         float widthLeft = this.game.fontRenderer.getStringWidth(textLeft) * this.getScale();
         float widthBack = this.game.fontRenderer.getStringWidth(textBack) * this.getScale();
         float widthRight = this.game.fontRenderer.getStringWidth(textRight) * this.getScale();
         float widthJump = this.game.fontRenderer.getStringWidth(textJump) * this.getScale();
         float widthAttack = this.game.fontRenderer.getStringWidth(textAttack) * this.getScale();
         float widthUse = this.game.fontRenderer.getStringWidth(textUse) * this.getScale();
         float widthSprint = this.game.fontRenderer.getStringWidth(textSprint) * this.getScale();
      
         // Arrow labels replace the key names entirely and are not checked against the box width.
         this.keyForward = new KeyBox(showArrows ? ModuleStrings.strings[91] : widthForward > keySize ? textForward.substring(0, 1) : textForward, keyCodeForward, keySize, keyHeight);
         this.keyLeft = new KeyBox(showArrows ? ModuleStrings.strings[92] : widthLeft > keySize ? textLeft.substring(0, 1) : textLeft, keyCodeLeft, keySize, keyHeight);
         this.keyBack = new KeyBox(showArrows ? ModuleStrings.strings[93] : widthBack > keySize ? textBack.substring(0, 1) : textBack, keyCodeBack, keySize, keyHeight);
         this.keyRight = new KeyBox(showArrows ? ModuleStrings.strings[94] : widthRight > keySize ? textRight.substring(0, 1) : textRight, keyCodeRight, keySize, keyHeight);
         // The mouse buttons share one row, the space bar and sprint key span the full row.
         float halfWidth = (this.keyLeft.width + this.keyBack.width + this.keyRight.width + keySpacingSetting.getFloat() + outlineWidth * 2f) / 2f;
         // The two half boxes plus the gap drawElement leaves between them fill the same width as
         // the three movement boxes: 2*halfWidth + spacing + 2*outline = fullWidth. If each box
         // reports width 18, with spacing 1 and no outline, halfWidth is (54+1)/2 = 27.5 and
         // fullWidth is 54+2 = 56.
         float fullWidth = this.keyLeft.width + this.keyBack.width + this.keyRight.width + 2f * keySpacingSetting.getFloat() + outlineWidth * 4f;
         // The mouse labels are truncated against halfWidth, not keySize, because their boxes are
         // half a row wide.
         this.keyAttack = new KeyBox(widthAttack > halfWidth ? textAttack.substring(0, 1) : textAttack, keyCodeAttack, halfWidth, keyHeight);
         this.keyUse = new KeyBox(widthUse > halfWidth ? textUse.substring(0, 1) : textUse, keyCodeUse, halfWidth, keyHeight);
         // The jump height scales by the percentage setting; for example, a key height of 18 at
         // the default 50 gives 18 * 50 / 100 = 9.
         this.keyJump = new KeyBox(widthJump > fullWidth ? textJump.substring(0, 1) : textJump, keyCodeJump, fullWidth, keyHeight * spaceBarHeightSetting.getFloat() / 100f);
         // At the default 72 and a key height of 18, the sprint box is 18 * 72 / 100 = 12.96 tall.
         this.keySprint = new KeyBox(widthSprint > fullWidth ? textSprint.substring(0, 1) : textSprint, keyCodeSprint, fullWidth, keyHeight * sprintHeightSetting.getFloat() / 100f);
      }
   
      /**
       * Handles each ValueHolder event. It draws the enabled rows top to bottom, adding each row's
       * height to totalHeight, then sets the widget size from the totals.
       */
      public final void drawElement(ValueHolder event) {
         // && binds tighter than ||, so this reads: not focused, or dragging while the screen is
         // not an EditorScreen. The return comes before glPushMatrix, so no push is left unmatched.
         if(!this.isEnabled() || this.hidden && !(this.game.currentScreen instanceof EditorScreen)){
            return;
         }
      
         // Every path past the early return reaches glPopMatrix, so the alignment applied inside
         // affects only this draw.
         GL11.glPushMatrix();
      
         this.setAlignment(event.value);
      
         // Entries older than one second are dropped before counting. For example, clicks at 0,
         // 400 and 900 ms drawn at 1300 ms leave two entries, because 0 < 300.
         this.leftClickTimes.removeIf((time)->time < System.currentTimeMillis() - 1000L);
         this.rightClickTimes.removeIf((time)->time < System.currentTimeMillis() - 1000L);
      
         // Both totals start at zero. If the movement row is off, the next enabled row is placed
         // at y = outlineWidth * 4.
         float totalWidth = 0;
         float totalHeight = 0;
         float spacing = this.keySpacingSetting.getFloat();
         float outlineWidth = this.outlineWidthSetting.getFloat();
         float counterHeight = this.counterHeightSetting.getFloat();
      
         if(!this.outlineSetting.getBoolean()){
            outlineWidth = 0;
         }
      
         if(this.movementKeysSetting.getBoolean()){
            // Forward sits in the middle column, at the same x as Back, one row above Left, Back
            // and Right.
            this.keyForward.renderAnimatedLabel(this.keyLeft.width + spacing + outlineWidth * 2, 0, this.textColor.getColor(), this.pressedTextColor.getColor(), this.backgroundColor.getColor(), this.pressedBackgroundColor.getColor(), this.outlineColor.getColor(), this.pressedOutlineColor.getColor(), this.textShadowSetting.getBoolean());
            this.keyLeft.renderAnimatedLabel(0, this.keyForward.height + spacing + outlineWidth * 2, this.textColor.getColor(), this.pressedTextColor.getColor(), this.backgroundColor.getColor(), this.pressedBackgroundColor.getColor(), this.outlineColor.getColor(), this.pressedOutlineColor.getColor(), this.textShadowSetting.getBoolean());
            this.keyBack.renderAnimatedLabel(this.keyLeft.width + spacing + outlineWidth * 2, this.keyForward.height + spacing + outlineWidth * 2, this.textColor.getColor(), this.pressedTextColor.getColor(), this.backgroundColor.getColor(), this.pressedBackgroundColor.getColor(), this.outlineColor.getColor(), this.pressedOutlineColor.getColor(), this.textShadowSetting.getBoolean());
            this.keyRight.renderAnimatedLabel(this.keyLeft.width + this.keyBack.width + spacing * 2 + outlineWidth * 4, this.keyForward.height + spacing + outlineWidth * 2, this.textColor.getColor(), this.pressedTextColor.getColor(), this.backgroundColor.getColor(), this.pressedBackgroundColor.getColor(), this.outlineColor.getColor(), this.pressedOutlineColor.getColor(), this.textShadowSetting.getBoolean());
            // The width of the movement row is its three boxes plus two gaps. Each gap adds
            // spacing and twice the outline width.
            totalWidth = this.keyLeft.width + this.keyBack.width + this.keyRight.width + spacing * 2 + outlineWidth * 4;
            totalHeight = this.keyForward.height + spacing * 2 + this.keyBack.height;
         }
      
         if(this.mouseButtonsSetting.getBoolean()){
            // Each later row starts at totalHeight + outlineWidth * 4 and then adds its own height
            // plus one spacing and two outline widths.
            this.keyAttack.renderAnimatedLabel(0, totalHeight + outlineWidth * 4, this.textColor.getColor(), this.pressedTextColor.getColor(), this.backgroundColor.getColor(), this.pressedBackgroundColor.getColor(), this.outlineColor.getColor(), this.pressedOutlineColor.getColor(), this.textShadowSetting.getBoolean());
            this.keyUse.renderAnimatedLabel(this.keyAttack.width + spacing + outlineWidth * 2, totalHeight + outlineWidth * 4, this.textColor.getColor(), this.pressedTextColor.getColor(), this.backgroundColor.getColor(), this.pressedBackgroundColor.getColor(), this.outlineColor.getColor(), this.pressedOutlineColor.getColor(), this.textShadowSetting.getBoolean());
            // totalWidth is overwritten rather than maximised, so the last row drawn decides the
            // reported width.
            totalWidth = this.keyAttack.width + this.keyUse.width + spacing + outlineWidth * 2;
            totalHeight += this.keyUse.height + spacing + outlineWidth * 2;
         }
      
         if(this.spaceBarSetting.getBoolean()){
            this.keyJump.renderAnimatedLabel(0, totalHeight + outlineWidth * 4, this.textColor.getColor(), this.pressedTextColor.getColor(), this.backgroundColor.getColor(), this.pressedBackgroundColor.getColor(), this.outlineColor.getColor(), this.pressedOutlineColor.getColor(), this.textShadowSetting.getBoolean());
            // The jump row reports its own box width, which layoutKeys set to fullWidth.
            totalWidth = this.keyJump.width;
            totalHeight += this.keyJump.height + spacing + outlineWidth * 2;
         }
      
         if(this.sprintKeySetting.getBoolean()){
            this.keySprint.renderAnimatedLabel(0, totalHeight + outlineWidth * 4, this.textColor.getColor(), this.pressedTextColor.getColor(), this.backgroundColor.getColor(), this.pressedBackgroundColor.getColor(), this.outlineColor.getColor(), this.pressedOutlineColor.getColor(), this.textShadowSetting.getBoolean());
            totalWidth = this.keyAttack.width + this.keyUse.width + spacing + outlineWidth * 2;
            totalHeight += this.keySprint.height + spacing + outlineWidth * 2;
         }
      
         // The left counter row draws the number of clicks left after pruning, followed by a fixed
         // suffix.
         if(this.leftClickModeSetting.content.equals(ModuleStrings.strings[46])){
            String text = this.leftClickTimes.size() + ModuleStrings.strings[88];
            if(this.backgroundSetting.getBoolean()){
               // The background spans the movement row's width, measured from the box fields, even
               // when the movement row itself is off.
               Gui.drawRect(0, totalHeight + outlineWidth * 4, this.keyLeft.width + this.keyBack.width + this.keyRight.width + spacing * 2 + outlineWidth * 4, totalHeight + outlineWidth * 4 + counterHeight, this.backgroundColor.getColor());
            }
         
            if(this.outlineSetting.getBoolean()){
               // The border lies one outline width outside the background on every side: x runs
               // from -outlineWidth to the background's right edge plus outlineWidth, and y
               // likewise.
               Gui.drawBorder(-outlineWidth, totalHeight + outlineWidth * 3, this.keyLeft.width + this.keyBack.width + this.keyRight.width + spacing * 2 + outlineWidth * 5, totalHeight + outlineWidth * 5 + counterHeight, outlineWidth, this.outlineColor.getColor());
            }
         
            // Blending is enabled before the counter text. It is disabled once, after all rows,
            // whether or not a counter row turned it on.
            GL11.glEnable(GL11.GL_BLEND);
            // The text is centred on the widget's current width field, not on totalWidth.
            this.game.fontRenderer.drawString(text, this.width / 2.0f - this.game.fontRenderer.getStringWidth(text) / 2 - 0.1f, totalHeight + outlineWidth * 4 + (counterHeight / 2.0f - 3.49f), this.clickTextColor.getColor(), this.textShadowSetting.getBoolean());
            totalWidth = this.keyAttack.width + this.keyUse.width + spacing + outlineWidth * 2;
            totalHeight += counterHeight + spacing + outlineWidth * 2;
         }
      
         // The right counter uses the same geometry. When both counters are on, it stacks below
         // the left one.
         if(this.rightClickModeSetting.content.equals(ModuleStrings.strings[46])){
            String text = this.rightClickTimes.size() + ModuleStrings.strings[89];
            if(this.backgroundSetting.getBoolean()){
               Gui.drawRect(0, totalHeight + outlineWidth * 4, this.keyLeft.width + this.keyBack.width + this.keyRight.width + spacing * 2 + outlineWidth * 4, totalHeight + outlineWidth * 4 + counterHeight, this.backgroundColor.getColor());
            }
         
            if(this.outlineSetting.getBoolean()){
               Gui.drawBorder(-outlineWidth, totalHeight + outlineWidth * 3, this.keyLeft.width + this.keyBack.width + this.keyRight.width + spacing * 2 + outlineWidth * 5, totalHeight + outlineWidth * 5 + counterHeight, outlineWidth, this.outlineColor.getColor());
            }
         
            GL11.glEnable(GL11.GL_BLEND);
            this.game.fontRenderer.drawString(text, this.width / 2.0f - this.game.fontRenderer.getStringWidth(text) / 2 - 0.1f, totalHeight + outlineWidth * 4 + (counterHeight / 2.0f - 3.49f), this.clickTextColor.getColor(), this.textShadowSetting.getBoolean());
            totalWidth = this.keyAttack.width + this.keyUse.width + spacing + outlineWidth * 2;
            totalHeight += counterHeight + spacing + outlineWidth * 2;
         }
      
         GL11.glDisable(GL11.GL_BLEND);
         // Removes the spacing left by the last row and adds two outline widths. For example, with
         // only the movement row on, spacing 1, no outline and boxes 18 tall, totalHeight is 38
         // and the height is 37. With every row off, the height works out to -spacing + 2 *
         // outlineWidth.
         this.setSize(totalWidth, totalHeight - spacing + outlineWidth * 2);
      
         GL11.glPopMatrix();
      }
   
      /**
       * Index 0 is logged as a left click and index 1 as a right click; any other index is
       * ignored. Nothing is pruned here, so entries build up until the next draw call removes the
       * old ones.
       */
      public final void recordClick(ClickEvent event) {
         if(event.index == 0){
            this.leftClickTimes.add(System.currentTimeMillis());
         }
         if(event.index == 1){
            this.rightClickTimes.add(System.currentTimeMillis());
         }
      }
   }
