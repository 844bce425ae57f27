/*
 * A block whose map color is the palette color given at construction, whatever index is asked for.
 */
package unnamed;

public class StorageBlock extends Block {
	private PaletteColor session;

	private BoxModel profileCache;

	public StorageBlock(PaletteColor palette) {
		super(Block2.DEFAULT);
		this.session = palette;
		this.parent = Opcode.nullOpcode;
	}
	
	@Override
	public final PaletteColor getMapColorFor(int index) {
		return this.session;
	}

}
