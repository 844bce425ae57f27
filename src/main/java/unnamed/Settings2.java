/*
 * Holds the client's on/off options and volume. It flips one option by type, renders an option's
 * label with its state, and reads or writes the values as text lines. load matches each line's
 * first field against a fixed key list. save prints each value after its own prefix, then ends
 * with one list line of legacy options and registry entries, which load routes through
 * applyEntries. The constructor turns most options on, sets invert mouse off and volume to 1.0,
 * and captures the game client instance once; debug is true from its initializer.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.PrintWriter;
import java.util.regex.Pattern;

public final class Settings2 implements ExtraOptionsIo {

	public boolean debug = true;
	private boolean fullscreen;
	private boolean aggressive;
	private boolean autoSave;
	private boolean shadows;
	public boolean invertMouse;
	private boolean vsync;
	private boolean showTooltips;
	public boolean sound;
	public boolean music;
	private boolean pauseOnBlur;
	private float volume;
	private Angles formatter;
	public GameClient preset;
	private KeyMap keyMap;

	public Settings2() {
		sound = true;
		music = true;
		invertMouse = false;
		vsync = true;
		shadows = true;
		fullscreen = true;
		autoSave = true;
		showTooltips = true;
		pauseOnBlur = true;
		volume = 1.0f;
		preset = GameClient.getInstance();
	}

	/**
	 * Only the ten listed option types are toggled. Any other type throws IllegalArgumentException
	 * naming its key.
	 */
	public final void toggle(final OptionType key) {
		switch (key) {
			case DEBUG_MODE: {
				this.debug = !this.debug;
				break;
			}
			case SHADOWS: {
				this.shadows = !this.shadows;
				break;
			}
			case SOUND: {
				this.sound = !this.sound;
				break;
			}
			case FULLSCREEN: {
				this.fullscreen = !this.fullscreen;
				break;
			}
			case INVERT_MOUSE_WHEEL: {
				this.invertMouse = !this.invertMouse;
				break;
			}
			case VSYNC: {
				this.vsync = !this.vsync;
				break;
			}
			case AUTO_SAVE: {
				this.autoSave = !this.autoSave;
				break;
			}
			case SHOW_TOOLTIPS: {
				this.showTooltips = !this.showTooltips;
				break;
			}
			case MUSIC: {
				this.music = !this.music;
				break;
			}
			case PAUSE_ON_BLUR: {
				this.pauseOnBlur = !this.pauseOnBlur;
				break;
			}
			default: {
				throw new IllegalArgumentException(FallbackStrings.stringTable[878] + key.key);
			}
		}
	}

	/**
	 * Splits the saved list on a quoted delimiter, so the delimiter matches literally rather than
	 * as a regex. A name found as a legacy option has removed cleared; any other name goes to
	 * NameRegistry.updateEntry with false. The trailing empty piece left by save's final delimiter
	 * is dropped by split.
	 */
	private static void applyEntries(final String loadedLine) {
		final String[] split = loadedLine.split(Pattern.quote(LocalizedStrings.stringTable[4]));
		for (int i = 0; i < split.length; ++i) {
			final LegacyOption value = LegacyOption.find(split[i]);
			if (value != null) {
				value.removed = false;
			} else {
				NameRegistry.updateEntry(split[i], false);
			}
		}
	}

	/**
	 * Reads line by line, splits each line on a regex and compares the first piece to the key
	 * strings; when a key repeats, the last line wins. Any exception ends loading silently and
	 * keeps the fields already set. Examples are a missing file, a recognized key with no value,
	 * or an unparsable volume.
	 */
	public final void load(final File file) {
		try (final BufferedReader bufferedReader = new BufferedReader(new FileReader(file))) {
			String s;
			while ((s = bufferedReader.readLine()) != null) {
				final String[] array = s.split(CommonStrings.literals[209]);
				if (array[0].equals(FallbackStrings.stringTable[854])) {
					// Boolean.parseBoolean returns false for anything other than true in any
					// letter case, so a garbled value turns the option off instead of failing.
					this.debug = Boolean.parseBoolean(array[1]);
				} else if (array[0].equals(FallbackStrings.stringTable[855])) {
					this.sound = Boolean.parseBoolean(array[1]);
				} else if (array[0].equals(FallbackStrings.stringTable[856])) {
					this.music = Boolean.parseBoolean(array[1]);
				} else if (array[0].equals(FallbackStrings.stringTable[857])) {
					this.invertMouse = Boolean.parseBoolean(array[1]);
				} else if (array[0].equals(FallbackStrings.stringTable[858])) {
					this.fullscreen = Boolean.parseBoolean(array[1]);
				} else if (array[0].equals(FallbackStrings.stringTable[859])) {
					this.shadows = Boolean.parseBoolean(array[1]);
				} else if (array[0].equals(FallbackStrings.stringTable[860])) {
					this.autoSave = Boolean.parseBoolean(array[1]);
				} else if (array[0].equals(FallbackStrings.stringTable[861])) {
					this.showTooltips = Boolean.parseBoolean(array[1]);
				} else if (array[0].equals(FallbackStrings.stringTable[862])) {
					this.vsync = Boolean.parseBoolean(array[1]);
				} else if (array[0].equals(FallbackStrings.stringTable[863])) {
					this.volume = Float.parseFloat(array[1]);
				} else if (array[0].equals(FallbackStrings.stringTable[864])) {
					this.pauseOnBlur = Boolean.parseBoolean(array[1]);
				} else {
					// Unmatched keys are skipped without reading a value, so a bare unknown line
					// does no harm; only the list key reaches applyEntries.
					if (!array[0].equals(FallbackStrings.stringTable[865])) {
						continue;
					}
					applyEntries(array[1]);
				}
			}
		} catch (Exception ex) {
		}
	}

	/**
	 * Writes one line per value, then a single list line. That line holds its prefix, each saved
	 * legacy option not marked removed, and each disabled registry entry. Every name is followed
	 * by the delimiter, so the line ends with one.
	 */
	public final void save(final PrintWriter printWriter) {
		printWriter.println(FallbackStrings.stringTable[866] + this.debug);
		printWriter.println(FallbackStrings.stringTable[867] + this.sound);
		printWriter.println(FallbackStrings.stringTable[868] + this.music);
		printWriter.println(FallbackStrings.stringTable[869] + this.invertMouse);
		printWriter.println(FallbackStrings.stringTable[870] + this.fullscreen);
		printWriter.println(FallbackStrings.stringTable[871] + this.shadows);
		printWriter.println(FallbackStrings.stringTable[872] + this.autoSave);
		printWriter.println(FallbackStrings.stringTable[873] + this.showTooltips);
		printWriter.println(FallbackStrings.stringTable[874] + this.vsync);
		printWriter.println(FallbackStrings.stringTable[875] + this.volume);
		printWriter.println(FallbackStrings.stringTable[876] + this.pauseOnBlur);
		printWriter.print(FallbackStrings.stringTable[877]);
		final LegacyOption[] values = LegacyOption.values();
		for (int length = values.length, i = 0; i < length; ++i) {
			final LegacyOption option = values[i];
			// Options that are not saved are never written, whatever their removed flag.
			if (option.saved && !option.removed) {
				printWriter.print(option.key + LocalizedStrings.stringTable[4]);
			}
		}
		for (final MenuEntry menuEntry : NameRegistry.entries) {
			if (!menuEntry.enabled) {
				printWriter.print(menuEntry.name + LocalizedStrings.stringTable[4]);
			}
		}
		printWriter.println();
	}

	/**
	 * Builds the translated label plus a separator. Only boolean option types get a translated
	 * word appended, chosen by the matching field's value. A boolean type outside the ten handled
	 * throws IllegalArgumentException.
	 */
	public final String format(final OptionType key) {
		String s = Angles.translate(key.key) + LocalizedStrings.stringTable[98];
		if (key.isBoolean) {
			final Settings2 settings = this;
			final OptionType t = key;
			boolean b = false;
			switch (key) {
				case DEBUG_MODE: {
					b = settings.debug;
					break;
				}
				case SHADOWS: {
					b = settings.shadows;
					break;
				}
				case SOUND: {
					b = settings.sound;
					break;
				}
				case FULLSCREEN: {
					b = settings.fullscreen;
					break;
				}
				case INVERT_MOUSE_WHEEL: {
					b = settings.invertMouse;
					break;
				}
				case VSYNC: {
					b = settings.vsync;
					break;
				}
				case AUTO_SAVE: {
					b = settings.autoSave;
					break;
				}
				case SHOW_TOOLTIPS: {
					b = settings.showTooltips;
					break;
				}
				case MUSIC: {
					b = settings.music;
					break;
				}
				case PAUSE_ON_BLUR: {
					b = settings.pauseOnBlur;
					break;
				}
				default: {
					throw new IllegalArgumentException(FallbackStrings.stringTable[878] + t.key + FallbackStrings.stringTable[879]);
				}
			}
			s = s + Angles.translate(b ? FallbackStrings.stringTable[429] : CommonStrings.literals[17]);
		}
		return s;
	}
}
