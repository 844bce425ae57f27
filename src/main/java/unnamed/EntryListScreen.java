/*
 * Builds and drives a fixed-width (370) scrollable panel with three views: a list of entry rows, a
 * global settings view, and a detail view of one entry's values. The constructor builds every
 * widget once: one row per listed entry, a child-row list per entry in entryChildren, and the
 * global settings rows in subEntries. mouseClicked and render both pick the view from
 * selectedEntry and dragging2: both unset gives the list, dragging2 alone gives settings, and a
 * selected entry gives its details. drawContent opens the detail view, and the awaitingResult
 * button returns to the list. render rebuilds contentLength every frame; that value places the
 * trailing buttons and sizes the scroll bar thumb that mouseClicked hit-tests.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.lwjgl.input.Keyboard;

public final class EntryListScreen extends ScrollBarWidget
{
   /**
    * Elements of l are cast to Widget2, so any other element type throws ClassCastException. The
    * j1 argument is ignored, and the width passed up is always 370.
    */
   public EntryListScreen(List l, final float scale, final int i, final int j, @SuppressWarnings("unused") final int j1, final int rowHeight)
   {
      super(scale, i, j, 370, rowHeight);
      // This is an identity check, so only the manager's own compactModeList object turns on
      // compact mode; an equal copy does not.
      this.isCompactMode = l == Launcher.getInstance().moduleManager.compactModeList;
      this.backgroundColor = 0xFF4280F4;
      this.scanner = new CooldownBar(this, this.backgroundColor, scale);
      //add a row for each listed entry
      this.rows = new ArrayList<>();
      for(Object o : l)
      {
         Widget2 e = (Widget2) o;
         // Only entries that are not groups, or are hidden, get a row. The same filter is repeated
         // below, so every row has a matching entry in entryChildren except the keybind module.
         if (!e.isGroup || e.isHidden)
         {
            this.rows.add(new StaminaGauge(this, this.backgroundColor, e, scale));
            // signButton is rebuilt for each listed entry that has an owner, and each one replaces
            // the one before. It stays null when no listed entry has an owner.
            if (e.owner != null)
            {
               this.signButton = new MenuButton4(Launcher.getInstance().fontRenderer, null, CommandMessages.strings[822], this.posX + 2, this.y + 4, 14, 14, backgroundColor, scale);
            }
         }
      }
      // This 28x28 button acts as the back control: clicking it clears selectedEntry and
      // dragging2.
      this.awaitingResult = new MenuButton4(null, CommandMessages.strings[823], this.posX + 2, this.y + 4, 28, 28, this.backgroundColor, scale, false);
      this.pages = new MenuButton4(Launcher.getInstance().fontRenderer, null, CommandMessages.strings[824], posX + 2, this.y + 4, 14, 14, this.backgroundColor, scale);
      this.selectedEntry = null;
      this.entryChildren = new HashMap<>();
      for(Object o : l)
      {
         Widget2 e = (Widget2) o;
         if (!e.isGroup || e.isHidden)
         {
            // The keybind module gets no child list; its detail view is drawn separately in
            // render, which returns early.
            if(e != Launcher.getInstance().moduleManager.keybindModule)
            {
               ArrayList<ButtonBase> subRows = new ArrayList<>();
                  for(StyleNode v : e.subEntries)
               {
                  // The enum ordinal is mapped through ValueTypeSwitch.mapping to a case number. A
                  // value whose case is not handled below adds no row.
                  switch(ValueTypeSwitch.mapping[v.getValueType().ordinal()])
                  {
                  case 1:
                     subRows.add(new TerminalWidget(v, scale));
                     break;
                  case 2:
                  case 3:
                  case 4:
                     // Group values and primary values are left out here. The group value is added
                     // once as a KeyBindButton after the loop.
                     if( (e.isGroup && v == ((GroupWidget) e).groupValue) ||
                        (e.isGroup && v == e.primaryValue) ||
                         (e.owner == null && e != Launcher.getInstance().moduleManager.coreModule && v == e.primaryValue))
                        continue;
                     // The scale check must come before the bind check, so a scale string never
                     // becomes a KeyBindButton.
                     if(v.getValueType().equals(ValueType.INTEGER) && v.text.toLowerCase().contains(LocalizedStrings.strings[969].toLowerCase()))
                     {
                        subRows.add(new ColorPicker(v, scale));
                        continue;
                     }
                     if (v.getValueType().equals(ValueType.INTEGER) && v.text.endsWith(LocalizedStrings.strings[775]))
                     {
                        // Ownerless entries other than the core module hide their secondaryValue.
                        // Entries with an extra value hide extraValue unless the entry is the core
                        // module.
                        if ((e.owner == null &&
                           e != Launcher.getInstance().moduleManager.coreModule &&
                              v == e.secondaryValue) || (e.hasExtraValue &&
                              		(e != Launcher.getInstance().moduleManager.coreModule && 
                              				v == e.extraValue)))
                           continue;
                        KeyBindButton t = new KeyBindButton( v, scale );
                        subRows.add( t );
                        // The button is also recorded in valueRows under its value, so a later row
                        // built for the same value replaces the earlier mapping.
                        Launcher.getInstance().moduleManager.valueRows.put(v, t );
                        continue;
                     }
                     // Any remaining number value that is neither a scale nor a bind string
                     // becomes a slider.
                     subRows.add(new SliderElement(v,scale));
                     break;
                  case 5:
                     subRows.add(new ItemSelectionGui(v, scale));
                     break;
                  case 6:
                     // Ownerless non-core entries do not show their toggleValue as a row.
                     if( (e.owner == null && 
                        		e != Launcher.getInstance().moduleManager.coreModule && 
                        		v == e.toggleValue))
                        continue;
                     subRows.add(new ToggleButton(v, scale));
                     break;
                  case 7:
                     // A text value becomes a KeyBindingButton by suffix or substring match. The
                     // prefix match also needs the value to be enabled or visible. Text that
                     // matches neither this test nor the next one adds no row.
                     if(v.text.endsWith(ApiStrings.strings[742]) || v.text.contains(CommandMessages.strings[825]) || (v.text.startsWith(LocalizedStrings.strings[816]) && (v.enabled || v.visible)))
                        subRows.add(new KeyBindingButton(v, scale));
                     else if(v.text.equalsIgnoreCase(LocalizedStrings.strings[408]))
                     {
                        subRows.add(new ScaledLabel(v, scale));
                        // A notice follows the named text row when the core module's linked value
                        // equals this value (none while no core module is registered).
                        if(Launcher.getInstance().moduleManager.coreModule != null && Launcher.getInstance().moduleManager.coreModule.linkedValue.value.equals(v.value))
                           subRows.add(new MenuButton2(scale));
                     }
                     break;
                  default:
                     break;

                  }
               }
               // Given the filter above, only hidden groups reach this point. Their group value
               // row comes after all the per-value rows.
               if(e.isGroup)
               {
                  subRows.add(new KeyBindButton(((GroupWidget) e).groupValue, scale));
                  if (e == Launcher.getInstance().moduleManager.hudVisibleSetting)
                  {
                     subRows.add(new SelectableGridList(Launcher.getInstance().moduleManager.hudVisibleSetting.allowedIds, LocalizedStrings.strings[85], scale));
                  }
                  
               }
               // The map is keyed by entry, so if an entry appears twice in l, the later child
               // list replaces the first.
               this.entryChildren.put(e, subRows);
            }
         }
      }
      // Global settings use a smaller mapping. Case 5 values and bind-style strings add nothing,
      // and the settings' hiddenValue never gets a slider.
      this.subEntries = new ArrayList<>();
      for(StyleNode e : Launcher.getInstance().settings.settings)
      {
         switch(ValueTypeSwitch.mapping[e.getValueType().ordinal()])
         {
         case 1:
            subEntries.add(new TerminalWidget(e, scale));
            break;
         case 2:
         case 3:
         case 4:
            if(e.getValueType().equals(ValueType.INTEGER) && e.text.toLowerCase().contains(LocalizedStrings.strings[969].toLowerCase()))
            {
               subEntries.add(new ColorPicker(e, scale));
               break;
            }
            if(e != Launcher.getInstance().settings.hiddenValue )
               subEntries.add(new SliderElement(e,scale));
            break;
         case 6:
            subEntries.add(new ToggleButton(e, scale));
            break;
         case 7:
            if(e.text.equalsIgnoreCase(LocalizedStrings.strings[408]))
               subEntries.add(new ScaledLabel(e, scale));
            break;
         default:
            break;

         }
      }
      // With three rows 20 high each, y is 25 + 60 = 85, so the buttons start at this.y + 89.
      // render resets their bounds every frame anyway.
      int y = 25;
      for(ButtonBase w : this.subEntries)
         y += w.height;
      // All three action buttons share one spot and size. They differ only in label and colour,
      // and render places each one separately.
      this.primaryButton = new MenuButton4(Launcher.getInstance().buttonFontRenderer, null, CommandMessages.strings[826], this.posX + 370 - 120, this.y + y + 4, 110, 28, 0xFF4280F4, scale);
      this.secondaryButton = new MenuButton4(Launcher.getInstance().buttonFontRenderer, null, CommandMessages.strings[827], this.posX + 370 - 120, this.y + y + 4, 110, 28, 0xFFAA0000, scale);
      this.tertiaryButton = new MenuButton4(Launcher.getInstance().buttonFontRenderer, null, CommandMessages.strings[828], this.posX + 370 - 120, this.y + y + 4, 110, 28, 0xFF2BA836, scale);
   }
   private ValueStringTask            task;
   private CooldownBar                scanner;
   private int             backgroundColor;
   private boolean                    isCompactMode;
   private MenuButton4                pages;
   private MenuButton4                primaryButton;
   private MenuButton4                secondaryButton;
   private MenuButton4                tertiaryButton;
   private CooldownBar                cooldownBar;
   private MenuButton4                awaitingResult;
   private TextField2                 finalizeButton;
   /**
    * Stays null unless some listed entry has an owner. The click handler catches the resulting
    * NullPointerException.
    */
   private MenuButton4                signButton = null;
   private List<ButtonBase>                   subEntries;
   private List<StaminaGauge>                   rows;
   /**
    * Maps each listed entry to the child rows built for it; the keybind module is not a key.
    */
   private Map<Object, ArrayList<ButtonBase>> entryChildren;
   /**
    * When non-null, render and mouseClicked show this entry's detail view, unless dragging2 also
    * holds and the panel is not compact.
    */
   public Widget2                      selectedEntry;
   /**
    * When set while selectedEntry is null, the panel is in the global settings view.
    */
   public boolean                          dragging2 = false;
   /**
    * When the back button is clicked, a non-null value here is copied to
    * EditorScreen.instance.draggingSlot. drawContent sets it to null.
    */
   public ScrollBarWidget lastClickedScreen;

   @Override
   public final void mouseClicked(final int mouseX, final int mouseY, final int button)
   {
      if(this.selectedEntry == null && !this.dragging2)
      {
         // The scanner is only drawn outside compact mode, so in compact mode it takes no clicks
         // and every click goes to the rows.
         if(this.scanner.contains(mouseX, mouseY) && !isCompactMode) 
         {
        	 GameClient.getInstance().soundHandler.playSound(Particle3.createScaled(new ResourceLocation(LocalizedStrings.strings[440]), 1.0F));
            this.dragging2 = true;
            // Entering the settings view resets scrolling, with the offset set to 5 rather than 0.
            this.scrollOffset = 5;
            this.scrollVelocity = 0;
            this.scrollTicks = 0;
         }
         else
            for(StaminaGauge w : this.rows)
            {
               // A row passes on the click only when isHovered accepts its entry, so entries with
               // no sub-values and without the matching label text ignore clicks.
               if(w.contains(mouseX, mouseY) && this.isHovered(w.widget))
                  w.mouseClicked(mouseX, mouseY, button);
            }
      }
      else
      {
         // Back returns to the list view from either the settings view or the detail view, and
         // skips every other button check for this click.
         if(this.awaitingResult.contains(mouseX, mouseY))
         {
        	 GameClient.getInstance().soundHandler.playSound(Particle3.createScaled(new ResourceLocation(LocalizedStrings.strings[440]), 1.0F));
            this.selectedEntry = null;
            this.dragging2 = false;
            if(lastClickedScreen != null)
               EditorScreen.instance.draggingSlot = lastClickedScreen;
         }
         else
         {
            if(this.pages.contains(mouseX, mouseY))
            {
            	ModuleManager settings = Launcher.getInstance().moduleManager;
               GameClient.getInstance().soundHandler.playSound(Particle3.createScaled(new ResourceLocation(LocalizedStrings.strings[440]), 1.0F));
               // When the panel shows the manager's own selected entry, the reset instead removes
               // prefixed values, clears its settings and sets cursorHandle to 1. It then returns,
               // so the scroll bar check below is skipped.
               if(this.selectedEntry == Launcher.getInstance().moduleManager.selectedEntry)
               {
                  this.selectedEntry.subEntries.removeIf(f -> f.text.toLowerCase().startsWith(ElementStrings.strings[234]));
                  ((EditableModule) this.selectedEntry).settings.clear();
                  ((EditableModule) this.selectedEntry).cursorHandle = 1;
                  Launcher.getInstance().refreshPack();
                  return;
               }
               // Values and defaultValues are paired by position. Each step has its own catch, so
               // a failure on one value, such as a missing default at that index, is printed and
               // the rest are still reset.
               for(int i6 = 0; i6 < selectedEntry.subEntries.size(); i6++)
               {
                  try
                  {
                     StyleNode wx = selectedEntry.subEntries.get(i6);
                     if(selectedEntry.subEntries.get(i6).enabled || selectedEntry.subEntries.get(i6).visible)
                     {
                        
                        wx.visible = (false);
                        wx.setIndex(0);
                     }
                     wx.setValue(selectedEntry.defaultValues.get(i6), false);
                  }
                  catch(Exception eex)
                  {
                     eex.printStackTrace();
                  }
               }
               Launcher.getInstance().refreshPack();
            }
            try
            {
               // If signButton was never built, or no entry is selected, the NullPointerException
               // is caught and the click goes on to the checks below.
               if(this.signButton.contains(mouseX, mouseY))
               {
            	   GameClient.getInstance().soundHandler.playSound(Particle3.createScaled(new ResourceLocation(LocalizedStrings.strings[440]), 1.0F));
                  selectedEntry.applyLink(selectedEntry.linkSource, selectedEntry.linkTarget);
                  selectedEntry.applyLinkMode(selectedEntry.linkMode);
               }
            }
            catch (NullPointerException e) {}
            // The tertiary action only works when the panel shows the manager's selected entry,
            // the same condition under which render draws it.
            if(this.tertiaryButton.contains(mouseX, mouseY) && selectedEntry == Launcher.getInstance().moduleManager.selectedEntry)
            {
               Launcher.getInstance().moduleManager.selectedEntry.playClick();
               GameClient.getInstance().soundHandler.playSound(Particle3.createScaled(new ResourceLocation(LocalizedStrings.strings[440]), 1.0F));
               Launcher.getInstance().refreshPack();
            }
            // Child clicks go only to the selected entry's own rows. The keybind module has no
            // child list, so its clicks fall through to the settings branch.
            if(this.selectedEntry != null && this.entryChildren.containsKey(this.selectedEntry))
            {
               for(ButtonBase w : this.entryChildren.get(this.selectedEntry))
                  if(w.contains(mouseX, mouseY))
                     w.mouseClicked(mouseX, mouseY, button);
            }
            else if(this.dragging2)
            {
               if(this.primaryButton.contains(mouseX, mouseY))
               {
            	   // Every module's string value whose lowercased text contains the scale marker,
            	   // but not the excluded marker, gets the current scaleFactor. A sound plays for
            	   // each value changed.
            	   for(Widget2 e : Launcher.getInstance().moduleManager.modules)
                   {
                 	 for(StyleNode w : e.subEntries)
                 	 {
                 		 if(w.getValueType() == ValueType.STRING)
                 		 {
                 			 if(w.text.toLowerCase().contains(LocalizedStrings.strings[969]))
                 			 {
                 				 if(!w.text.toLowerCase().contains(FallbackStrings.strings[729]))
                 				 {
                 					 GameClient.getInstance().soundHandler.playSound(Particle3.createScaled(new ResourceLocation(LocalizedStrings.strings[440]), 1.0F));
                   					 w.setValue(Launcher.getInstance().settings.scaleFactor.getValue(),true);
                 				 }
                 			 }
                 		 }
                 	 }
                  }
               }
               else if(this.secondaryButton.contains(mouseX, mouseY))
               {
            	   GameClient.getInstance().soundHandler.playSound(Particle3.createScaled(new ResourceLocation(LocalizedStrings.strings[440]), 1.0F));
                  Launcher.playSound();
               }
               else
               {
                  // Clicks outside both buttons go to every settings row under the cursor.
                  for(ButtonBase w : this.subEntries)
                  {
                     if(w.contains(mouseX, mouseY))
                        w.mouseClicked(mouseX, mouseY, button);
                  }
               }
            }
         }
      }
      // start dragging when the scroll bar thumb or its track is clicked
      double maxYCoord = height - 10;
      double g = (maxYCoord / this.contentLength) * 100;
      double h1 = maxYCoord / 100 * g;
      double h2 = (double)scrollOffset / 100 * g;
      // Thumb size and position scale with how much of the content fits. With height 210 and
      // contentLength 400: maxYCoord 200, g 50, thumb length h1 100, and a scrollOffset of 40
      // moves it up by h2 20. `&&` binds tighter than `||`, so a press on the thumb starts
      // dragging with any button, but a press on the track only with button 0.
      boolean topHovered = mouseX > ((posX + width - 9) * scale) && mouseX < ((posX + width - 3) * scale) && mouseY > ((y + 11 - h2) * scale) && mouseY < ((y + 8 + h1 - h2) * scale);
      // The track area runs from y+11 to y+3+maxYCoord, next to the right edge. Every bound is
      // multiplied by scale before it is compared with the mouse position. This check runs after
      // every click that did not return early.
      boolean bottomHovered = mouseX > ((posX + width - 9) * scale) && mouseX < ((posX + width - 3) * scale) && mouseY > ((y + 11) * scale) && mouseY < ((y + 6 + maxYCoord - 3) * scale);
      if(button == 0 && bottomHovered || topHovered)
         this.dragging = true;
      
   }
   
   @Override
   public final void drawContent(final Widget2 ID)
   {
	   // Opening an entry resets scrolling to the top and clears lastClickedScreen. dragging2 is
	   // left as it is, so if it is still set, render keeps showing the settings view outside
	   // compact mode.
	   GameClient.getInstance().soundHandler.playSound(Particle3.createScaled(new ResourceLocation(LocalizedStrings.strings[440]), 1.0F));
      this.scrollOffset = 0;
      scrollVelocity = 0F;
      scrollTicks = 0;
      this.selectedEntry = ID;
      this.lastClickedScreen = null;
   }
   
   @Override
   public final boolean isHovered(@SuppressWarnings("unused") final Widget2 e)
   {
      Widget2 emp = e;
      // Accepts an entry that has sub-values, or whose awaitingResult text contains the given
      // marker. mouseClicked uses it to decide whether a list row takes the click.
      return !emp.subEntries.isEmpty()|| emp.awaitingResult.contains(CommandMessages.strings[836]);
   }


   @Override
   public final void render(final int mouseX, final int mouseY, final float partialTicks)
   {
      ClientSettings settings = Launcher.getInstance().settings;
      boolean isCompact = settings.isCompact;
      // The background box is 2 px taller than height, and its colour follows interfaceCompact.
      BoxRenderer.drawBox(this.posX, this.y, this.posX + this.width, this.y + this.height + 2, 8 , ClientSettings.interfaceCompact.isEnabled() ? Colors.activeColor : Colors.inactiveColor);
      // Scrolling is handled before layout, and the new offset is copied to the module manager
      // every frame.
      this.handleScroll(mouseX, mouseY);
      ModuleManager manager = Launcher.getInstance().moduleManager;
      manager.scrollOffset = this.scrollOffset;
      if ((this.selectedEntry == null && !this.dragging2))
      {
    	  
         int i8 = Launcher.getInstance().moduleManager.modules.size() - 37;
         int i1 = 65;
         for(int i2 = 0; i2 < i8; i2 += 5)
         {
            if (i8 > 10) {
                i1 += i8 / 1.8;
            }
            else {
                ++i1;
            }  
         }
         this.contentLength = ((int) (Launcher.getInstance().moduleManager.modules.size() * 0.5)) + i1;
         if(!isCompactMode)
         {
        	 // Outside compact mode the scanner takes an 18-high strip at the top, which pushes
        	 // the rows down to start at y+24.
        	 this.scanner.setBounds(this.posX + 4, this.y + 4, this.width - 12, 18);
        	 this.scanner.offsetX = this.scrollOffset;
        	 this.scanner.render(mouseX, mouseY, partialTicks);
             this.contentLength += this.scanner.height;
         }
         for(int i = 0; i < rows.size(); i++)
         {
        	 int wx = this.posX + 4;
        	 int wy = this.y + (isCompactMode ? 4 : 24);
            StaminaGauge w = this.rows.get(i);
            // Rows are 18 high on a 20 px pitch, and each row also adds its height plus 0.9 to
            // contentLength.
            w.setBounds(wx, wy + i * 20, this.width - 12, 18);
            w.offsetX = this.scrollOffset;
            w.render(mouseX, mouseY, partialTicks);
            contentLength += w.height + 0.9;
         }
         
      }
      else if(this.dragging2 && !isCompactMode)
      {
         // The divider is drawn before contentLength is reset, so its length comes from the total
         // built in the previous frame.
         Draw.drawRect(this.posX + 32, this.y + 4, this.posX + 33, this.y + Math.max(this.height, this.contentLength) - 4, ClientSettings.interfaceCompact.isEnabled() ? Colors.red : Colors.scale);
         this.contentLength = 25;
         this.awaitingResult.setBounds(this.posX + 2, this.y + 2, 28, 28);
         this.awaitingResult.offsetX = scrollOffset;
         this.awaitingResult.render(mouseX, mouseY, partialTicks);
         Launcher.getInstance().fontRenderer.drawString(StringTable4.strings[697].toUpperCase(), this.posX + 38, this.y + 6, ClientSettings.interfaceCompact.isEnabled() ? Colors.highlightColor : Colors.shadowColor);
         Draw.drawRect(this.posX + 38, this.y + 17, this.posX + this.width - 6, this.y + 18, ClientSettings.interfaceCompact.isEnabled() ? Colors.red : Colors.scale);
         int i2 = 0;
         for(ButtonBase w : this.subEntries)
         {
        	 // Rows whose parent isHidden reports are skipped and take no space.
        	 if(w.parent != null && ButtonBase.isHidden(w.parent))
        		 continue;
            // Rows stack from y+22 with a 2 px gap, and skipped rows take no space.
            w.setBounds(this.posX + 38, this.y + 22 + i2, this.width - 40, w.height);
            w.offsetX = this.scrollOffset;
            w.render(mouseX, mouseY, partialTicks);
            i2 += 2 + w.height;
            this.contentLength += 2 + w.height;

         }
         this.primaryButton.offsetX = this.scrollOffset;
         // contentLength is now 25 plus the sum of (2 + height), while the last row ends at 20
         // plus that sum. So the button sits 5 px below the last row.
         this.primaryButton.setBounds(this.posX + this.width - 118, this.y + this.contentLength, 100, 20);
         this.primaryButton.render(mouseX, mouseY, partialTicks);
         this.contentLength += 24;
         // This reads the settings' isCompact flag, which is separate from the panel's
         // isCompactMode. The secondary button only appears when the flag is on.
         if(isCompact)
         {
            this.secondaryButton.offsetX = scrollOffset;
            this.secondaryButton.setBounds(this.posX + this.width - 118, this.y + this.contentLength, 100, 20);
            this.secondaryButton.render(mouseX, mouseY, partialTicks);
            this.contentLength += 28;
         }
      }
      else
      {
         // This branch also runs when dragging2 is set in compact mode. Its divider uses the
         // previous frame's contentLength, as in the settings view.
         Draw.drawRect(this.posX + 32, this.y + 4, this.posX + 33, this.y + Math.max(this.height, this.contentLength) - 4, ClientSettings.interfaceCompact.isEnabled() ? Colors.red : Colors.scale);
         this.contentLength = 37;
         this.awaitingResult.setBounds(this.posX + 2, this.y + 2, 28, 28);
         this.awaitingResult.offsetX = scrollOffset;
         this.awaitingResult.render(mouseX, mouseY, partialTicks);
         this.pages.setBounds(this.posX + this.width - 80, this.y + 7, 70, 10);
         this.pages.offsetX = scrollOffset;
         this.pages.render(mouseX, mouseY, partialTicks);
         // The link button is drawn only for entries that have an owner.
         if(selectedEntry.owner != null)
         {
            this.signButton.setBounds(this.posX + this.width - 150, this.y + 7, 70, 10);
            this.signButton.offsetX = scrollOffset;
            this.signButton.render(mouseX, mouseY, partialTicks);
         }
         // The module manager's optionsText follows whichever entry is open, and is updated every
         // frame.
         Launcher.getInstance().moduleManager.optionsText = selectedEntry.awaitingResult;
         Launcher.getInstance().fontRenderer.drawString((selectedEntry.awaitingResult + CommandMessages.strings[829]).toUpperCase(), this.posX + 38, this.y + 6, ClientSettings.interfaceCompact.isEnabled() ? Colors.highlightColor : Colors.shadowColor);
         Draw.drawRect(this.posX + 38, this.y + 17, this.posX + this.width - 12, this.y + 18, ClientSettings.interfaceCompact.isEnabled() ? Colors.red : Colors.scale);
         if(selectedEntry.pages != null)
         {
            Launcher.getInstance().fontRenderer.drawString(selectedEntry.pages, this.posX + 38, this.y + 19, ClientSettings.interfaceCompact.isEnabled() ? Colors.highlightColor : Colors.shadowColor);
            if(selectedEntry.values != null)
            {
               // The label text for values is chosen by count: a size of exactly 1 takes the
               // singular string. The values are then joined with the separator.
               Launcher.getInstance().fontRenderer
                     .drawString(CommandMessages.strings[830] + (selectedEntry.values.size() != 1 ? CommandMessages.strings[831] : LocalizedStrings.strings[98])
                           + String.join(LocalizedStrings.strings[291], selectedEntry.values), this.posX + 38, this.y + 28,
                           ClientSettings.interfaceCompact.isEnabled() ? Colors.highlightColor : Colors.shadowColor);
               Draw.drawRect(this.posX + 38, this.y + 39, this.posX + this.width - 12, this.y + 40, ClientSettings.interfaceCompact.isEnabled() ? Colors.red : Colors.scale);
            }
            else
               Draw.drawRect(this.posX + 38, this.y + 30, this.posX + this.width - 12, this.y + 31, ClientSettings.interfaceCompact.isEnabled() ? Colors.red : Colors.scale);
         }
         // The keybind module shows only its key name. The early return skips the child rows and
         // the tertiary button, but still runs handleScroll2.
         if(this.selectedEntry == Launcher.getInstance().moduleManager.keybindModule)
         {
            try
            {
               // If anything in the lookup chain throws, for example a missing binding, fallback
               // text is drawn in place of the key name.
               String keyName = Keyboard.getKeyName(Launcher.getInstance().moduleManager.keybindModule.binding.keyBinding.keySetting.keyCode);
               Launcher.getInstance().fontRenderer.drawString((CommandMessages.strings[832] + keyName + CommandMessages.strings[833]).toUpperCase(), this.posX + 38,
                     this.y + 44, ClientSettings.interfaceCompact.isEnabled() ? Colors.hintColor : Colors.plainColor);
            }
            catch(Exception e)
            {
               Launcher.getInstance().fontRenderer.drawString(CommandMessages.strings[834], this.posX + 38, this.y + 44,
                     ClientSettings.interfaceCompact.isEnabled() ? Colors.hintColor : Colors.plainColor);
            }
            this.handleScroll2(mouseX, mouseY);
            return;
         }
         if(this.selectedEntry.subEntries.isEmpty())
            Launcher.getInstance().fontRenderer.drawString((selectedEntry.awaitingResult.toUpperCase() + CommandMessages.strings[835]).toUpperCase(), this.posX + 38,
                  this.y + (this.selectedEntry.pages == null ? 22 : selectedEntry.values == null ? 35 : 44),
                  ClientSettings.interfaceCompact.isEnabled() ? Colors.hintColor : Colors.plainColor);
         int i2 = 0;
         // Child rows start at 22 below y with no page text, at 35 with page text only, and at 44
         // with page text and values. This is the same offset the empty notice above uses.
         for(ButtonBase w : this.entryChildren.get(this.selectedEntry))
         {
        	if(w.parent != null && ButtonBase.isHidden(w.parent))
        		continue;
            w.setBounds(this.posX + 38, this.y + (this.selectedEntry.pages == null ? 22 : selectedEntry.values == null ? 35 : 44) + i2, this.width - 40, w.height);
            w.offsetX = this.scrollOffset;
            w.render(mouseX, mouseY, partialTicks);
            i2 += 2 + w.height;
            this.contentLength += 2 + w.height;
         }
         // The base of 37 becomes 24, 37 or 50 to follow the three start offsets. With no page
         // text, rows start at 22 and the tertiary button lands 4 px below the last row.
         this.contentLength += (selectedEntry.pages != null ? selectedEntry.values != null ? 13 : 0 : -13);
      }
      // In whichever view is shown, if its entry is the manager's selected entry, the tertiary
      // button is placed at the running contentLength and adds 24 to it.
      if(this.selectedEntry == Launcher.getInstance().moduleManager.selectedEntry)
      {
         this.tertiaryButton.offsetX = scrollOffset;
         this.tertiaryButton.setBounds(this.posX + this.width - 118, this.y + this.contentLength, 100, 20);
         this.tertiaryButton.render(mouseX, mouseY, partialTicks);
         this.contentLength += 24;
      }
      // handleScroll2 runs last, after contentLength is final for this frame.
      this.handleScroll2(mouseX, mouseY);
   }
}
