/*
 * Shows a setting's name next to a button that captures a new key or mouse binding. A click on the
 * button starts listening. The next render that sees a pressed key, or a pressed mouse button
 * other than 0, stores that input in the setting and relabels the button. A key whose name equals
 * a table string, or an input the event bus reports as matching the setting, resets the value to 0
 * instead. The setting's hidden flag records whether the stored number is a mouse button.
 */
package unnamed;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public final class KeyBindButton extends ButtonBase
{
	private MenuButton4 button;
	private boolean listening = false;
	/**
	 * Holds the nanosecond stamp of the click that started listening, so that same mouse event is
	 * not taken as the new binding.
	 */
	private long listenEventTime = -1L;

	@Override
	public final void render(int mx, int my, float partial)
	{
		Launcher.getInstance().fontRenderer.drawString(parent.text.toUpperCase(), x + 10, y + 4, ClientSettings.interfaceCompact.isEnabled() ? Colors.valueAF : Colors.valueB);

		if (listening && Keyboard.getEventKeyState())
		{
			GameClient.getInstance().blockPos.addParticle(Particle3.createScaled(new ResourceLocation(StringTable2.strings[440]), 1.0f));

			// Both cases clear the binding to 0 and stop listening without storing the pressed
			// key.
			if (Keyboard.getKeyName(Keyboard.getEventKey()).equalsIgnoreCase(StringTable3.strings[84]) || Launcher.getInstance().eventBus.matches(parent, Keyboard.getEventKey()))
			{
				parent.setValue(0, true);

				button.text = StringTable3.strings[85];
				parent.hidden = false;
				listening = false;
				return;
			}
			else
			{
				parent.setValue(Keyboard.getEventKey(), true);
				parent.hidden = false;
				button.text = Keyboard.getKeyName((Integer) parent.value);
				listening = false;
			}
		}

		// Only a press of a button other than 0, from an event newer than the starting click,
		// counts.
		if(listening && Mouse.getEventButton() != 0 &&Mouse.getEventButtonState() && Mouse.getEventNanoseconds() != listenEventTime)
		{
			if(Launcher.getInstance().eventBus.matches(parent,Mouse.getEventButton()))
			{
				parent.setValue(0,true);
				button.text = StringTable3.strings[85];
				parent.hidden = false;
				listening = false;
				return;
			}
			else
			{
				parent.setValue(Mouse.getEventButton(),true);
				parent.hidden = true;
				// Mouse buttons are shown one-based, so button 1 shows as the table string
				// followed by 2.
				button.text = StringTable3.strings[83] + (parent.getInt() + 1);
				listening = false;
			}
		}


		button.offsetX = offsetX;
		// The inner button is placed again each frame, so it follows this row's current position
		// and width.
		button.setBounds(x + width - 110, this.y, 96, 18);
		button.render(mx, my, partial);
	}

	@Override
	public final void mouseClicked(int mouseX, int mouseY, int button)
	{
		if (this.button.contains(mouseX, mouseY))
		{
			GameClient.getInstance().blockPos.addParticle(Particle3.createScaled(new ResourceLocation(StringTable2.strings[440]), 1.0f));
			listening = true;
			listenEventTime = Mouse.getEventNanoseconds();
			this.button.text = StringTable3.strings[86];
		}
	}

	public KeyBindButton(StyleNode parent, float scale)
	{
		super(scale);
		this.parent = parent;
		height = 15;
		FontRenderer4 font = Launcher.getInstance().buttonFontRenderer;
		// The first label uses the same rule as render: a mouse label when hidden is set,
		// otherwise the key's name.
		button = new MenuButton4(font, null, parent.hidden ? StringTable3.strings[83] + (parent.getInt() + 1) : Keyboard.getKeyName(parent.getInt()), x + width - 100, y, 96, 18, 0xFF6FE9D6, scale);
	}

	private KeyBindingGroup bindingGroup;
	private Layout2 layout;
	private ContextHolder2 contextHolder;
}
