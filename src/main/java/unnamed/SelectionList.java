/*
 * Builds a scrolling list of key bindings grouped by their key string. The constructor sorts a
 * copy of the bindings and adds a header entry each time the key changes, followed by an entry per
 * binding. It also records the widest translated binding name, which is exposed through a static
 * accessor alongside the game and settings.
 */
package unnamed;

import java.util.Arrays;

import org.apache.commons.lang3.ArrayUtils;

public class SelectionList extends AbstractSlotGrid {

	private ChunkVisitor[] entries;
	private SlabBlock slabBlock;
	private int maxWidth = 0;
	private GameClient game;
	private OptionsScreen5 settings;
	private ChestState chest;
	
	@Override
	public final ChunkVisitor getSlot(int index) {
		return this.entries[index];
	}

	public SelectionList(OptionsScreen5 settings, GameClient game) {
		super(game, settings.width, settings.height, 63, settings.height - 32, 20);
		this.settings = settings;
		this.game = game;
		// Cloning keeps the sort below from reordering the settings' own array.
		KeyBinding[] keyBindings = ArrayUtils.clone(game.settings.keyBindings);
		// one entry per key binding plus one header per category
		this.entries = new ChunkVisitor[keyBindings.length + KeyBinding.getKeys().size()];
		Arrays.sort(keyBindings);
		int i = 0;
		String s = null;
		KeyBinding[] bindings = keyBindings;
		int count = keyBindings.length;

		for(int index = 0; index < count; ++index) {
			KeyBinding keyBinding = bindings[index];
			String s1;
			// The key s starts as null, so the first binding always gets a header. Keys A,A,B
			// give: header A, binding, binding, header B, binding. Grouping depends on the sort
			// placing equal keys next to each other.
			if (!(s1 = keyBinding.key).equals(s)) {
				s = s1;
				this.entries[i++] = new HudElement(this, s1);
			}

			int textWidth;
			// Width is measured on the translated name, the text that is actually displayed.
			if ((textWidth = game.fontRenderer.getStringWidth(UpdateInfo.translate(keyBinding.name))) > this.maxWidth) {
				this.maxWidth = textWidth;
			}

			this.entries[i++] = new ButtonRowEntry(this, keyBinding, null);
		}

	}

	@Override
	public final int getSlotCount() {
		return this.entries.length;
	}

	@Override
	public final int getSlotWidth() {
		// Widens each row by 32 beyond the base slot width.
		return super.getSlotWidth() + 32;
	}

	public static int getMaxWidth(SelectionList list) {
		return list.maxWidth;
	}

	public static GameClient getGame(SelectionList list) {
		return list.game;
	}

	public static OptionsScreen5 getSettings(SelectionList list) {
		return list.settings;
	}

	@Override
	public final int getScrollBarX() {
		// Moves the scroll bar 15 to the right of the base position.
		return super.getScrollBarX() + 15;
	}
}
