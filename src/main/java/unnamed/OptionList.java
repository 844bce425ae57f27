/*
 * Scrollable settings list with one 18-pixel row per option key. The constructor collects the keys
 * of visible LegacyOption values whose flags match the current sound and invertMouse settings,
 * then sorts them with a locale collator. Each drawn row shows the translated name, tinted by the
 * option's flags, plus a 16x16 toggle icon, and sets a hover message on the screen. A click stores
 * the row's key in settingsScreen.key, which isSelected reads back, and the toggle runs through
 * the screen when the click hits the icon or is a double click.
 */
package unnamed;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public final class OptionList extends ScrollableList3
{

	private SettingsScreen settingsScreen;
	private ModDescriptor descriptor;
	private Settings2 settings;
	private OptionSettings optionSettings;
	private ArrayList<String> entries;
	private BoneNode angles;

	@Override
	public final int getContentHeight()
	{
		// Uses the same 18 as the slot height given to the super constructor, so 5 entries give 90
		// pixels.
		return entries.size() * 18;
	}

	@Override
	public final int getSlotCount()
	{
		return entries.size();
	}

	@Override
	public final boolean isSelected(int i)
	{
		// A row is selected when its key equals the screen's current key, so at most rows with
		// that one key light up.
		return entries.get(i).equals(settingsScreen.key);
	}

	@Override
	public final void slotClicked(int i, boolean doubleClick, int j, int k)
	{
		settingsScreen.key = entries.get(i);
		// l is the row's left x, width / 2 - 108, and the toggle zone spans l + 196 to l + 218;
		// for a width of 400, l is 92 and the zone is 288 to 310.
		int l;
		// a click on the toggle icon at the right edge of the row toggles immediately
		if(mouseX >= (l = settingsScreen.width / 2 - 92 - 16) + 215 - 16 - 3 && mouseX <= l + 215 + 3)
		{
			settingsScreen.toggleSetting();
			return;
		}
		if(doubleClick)
		{
			// Advances the LWJGL mouse event queue by one event before toggling.
			Mouse.next();
			settingsScreen.toggleSetting();
		}
	}

	@Override
	public final void drawSlot(int i, int j, int k, int l, Tessellator tessellator, int i1, 
			int j1)
	{
		String s = entries.get(i);

		boolean highlighted = false;
		boolean active = false;
		boolean enabled = true;

		LegacyOption option;
		// Keys found in neither LegacyOption nor NameRegistry keep the defaults: not highlighted,
		// not active, enabled.
		if((option = LegacyOption.getOption(s)) != null)
		{
			highlighted = option.highlighted;
			active = option.active;
			enabled = option.enabledByDefault;
		} else
		{
			MenuEntry entry;
			if((entry = NameRegistry.find(s)) != null)
			{
				highlighted = false;
				active = false;
				enabled = entry.enabled;
			}
		}

		// Red marks highlighted and green marks active, so both give 0xffffff00 (yellow) and
		// neither gives opaque black.
		int redValue = highlighted ? 255 : 0;
		int greenValue = active ? 255 : 0;
		SettingsScreen.drawCenteredString(settingsScreen.fontRenderer, sanitize(s), settingsScreen.width / 2, k + 3, 0xff000000
				+ (redValue << 16) + (greenValue << 8));

		// The hover box runs from j - 3 to j + 218 across and one slot high; inside the icon zone
		// the message comes from strings 440/441, elsewhere from 442/443, picked by the enabled
		// state.
		if(mouseX >= j - 3 && mouseY >= k && mouseX <= j + 215 + 3 && mouseY <= k + slotHeight)
		{
			String s1;
			if(mouseX >= j + 215 - 16 - 3 && mouseX <= j + 215 + 3)
			{
				s1 = enabled ? Angles.translate(ApiStrings.strings[440]) : Angles.translate(ApiStrings.strings[441]);
			} else
			{
				s1 = enabled ? Angles.translate(ApiStrings.strings[442]) : Angles.translate(ApiStrings.strings[443]);
			}
			SettingsScreen.setMessage(settingsScreen, s1);
		}
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		GlTextureUtil.addLabel(ApiStrings.strings[202]);
		// The texture u offset is 72 for enabled and 90 for disabled; the icon sits at j + 198,
		// two pixels above the row top.
		Gui.drawTexturedRect(j + 198, k - 2, enabled ? 72 : 90, 216F, 16, 16);
	}

	public static String sanitize(String s)
	{
		// Wraps the key in a prefix and a suffix string before translating it, then replaces two
		// patterns with the same table string.
		s = Angles.translate(ApiStrings.strings[437] + s + StringTable2.strings[585]);
		return s.replaceAll(ApiStrings.strings[438], StringTable2.strings[29]).replaceAll(ApiStrings.strings[439], StringTable2.strings[29]);
	}

	public OptionList(SettingsScreen settingsscreen)
	{
		// The list spans y 32 to height - 37 with 18-pixel slots.
		super(settingsscreen.game, settingsscreen.width, settingsscreen.height, 32, settingsscreen.height - 41 + 4, 18);
		settingsScreen = settingsscreen;
		settings = settingsScreen.settings;
		entries = new ArrayList<String>();
		LegacyOption allOptions[];
		int k = (allOptions = LegacyOption.values()).length;
		for (int i = 0; i < k; i++)
		{
			LegacyOption option;
			// Listed only if visible and either highlighted while sound is on or active while
			// invertMouse is on.
			if ((option = allOptions[i]).visible
					&& (option.highlighted && settings.sound || option
							.active
							&& settings.invertMouse))
			{
				entries.add(option.key);
			}
		}

		for(Object entry : NameRegistry.entries)
		{

		}
		Collator collator = Angles.getCollator();
		Collections.sort(entries, new LocalizedStringComparator(this, collator));
	}

	@Override
	public final void updateEntries()
	{
		settingsScreen.redrawScreen();
	}
}
