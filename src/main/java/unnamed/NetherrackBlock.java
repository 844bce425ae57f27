/*
 * Block made from Block2.material whose map colour is PaletteColor.COLOR_35 for every metadata
 * value.
 */
package unnamed;

public final class NetherrackBlock extends Block
{
    public NetherrackBlock()
    {
        super(Block2.material);
        this.parent = Opcode.nullOpcode;
    }

    @Override
    public final PaletteColor getMapColorFor(final int meta)
    {
        return PaletteColor.COLOR_35;
    }

    private GameScreen gameScreen;

    private LabelEntry labelEntry;

    private NamedOption option;

    private TextUtil textUtil;
}
