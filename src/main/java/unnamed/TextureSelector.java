/*
 * A crop block whose crop item and seed item are the same registry item. It has four growth icons
 * that are loaded by name and picked from the growth stage.
 */
package unnamed;

public final class TextureSelector extends CropBlock3 {
	private AnimationState fallbackLayout;
	private KeyBindingHandler layout;
	private FloatStatsProvider[] tiles;
	private CompressedTagIO cache;

	@Override
	public final Actor getCropItem() {
		return SymbolRegistry.carrot;
	}

	@Override
	public final FloatStatsProvider getIcon(int side, int stage) {
		// Stages 0–1 map to tile 0, 2–3 to tile 1, 4–6 to tile 2 (stage 6 is treated as 5), and 7
		// or more to tile 3.
		return stage < 7 ? this.tiles[(stage == 6 ? 5 : stage) >> 1] : this.tiles[3];
	}

	@Override
	public final Actor getSeedItem() {
		return SymbolRegistry.carrot;
	}

	@Override
	public final void registerBlockIcons(LayerResolver resolver) {
		// Must run before getIcon, since tiles is null until then; the names are the icon name, a
		// table separator, and the index 0 to 3.
		this.tiles = new FloatStatsProvider[4];

		for (int i = 0; i < this.tiles.length; ++i) {
			this.tiles[i] = resolver.resolveByName(this.getIconName() + StringTable2.strings[399] + i);
		}

	}
}
