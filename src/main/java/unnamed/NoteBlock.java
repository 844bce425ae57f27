/*
 * Block with an attached NoteBlockEntity whose depth steps on each activation and which plays a
 * sound and particle through canPlaceBlock. On the server, activation, entity contact and a rising
 * power edge each call updateGrowth on the entity; client-side activation only reports success.
 * The entity's enabled flag keeps the last seen power state, so repeated neighbor updates with
 * unchanged power do nothing.
 */
package unnamed;

public final class NoteBlock extends AbstractBlock {

    @Override
    public final boolean onBlockActivated(final World world, final int x, final int y, final int z, final AbstractPlayer player, final int face, final float sideX, final float sideY, final float sideZ) {
        // Clients return true without touching the entity, so depth changes only on the server
        // side.
        if (world.isClientSide) return true;
        else {
            NoteBlockEntity noteblocktileentity = (NoteBlockEntity) world.getTileEntity(x, y, z);

            if (noteblocktileentity != null) {
                // cycles through 25 values
                noteblocktileentity.depth = (byte) ((noteblocktileentity.depth + 1) % 25);
                noteblocktileentity.reverse();
                noteblocktileentity.updateGrowth(world, x, y, z);
            }

            return true;
        }
    }

    public NoteBlock() {
        super(Block2.material);
        this.parent = Opcode.boolOpcode;
    }

    @Override
    public final BlockEntity getRegion(final int value) {
        return new NoteBlockEntity();
    }

    @Override
    public final void onEntityCollidedAt(final World world, final int x, final int y, final int z, final AbstractPlayer block) {
        if (!world.isClientSide) {
            NoteBlockEntity noteblocktileentity = (NoteBlockEntity) world.getTileEntity(x, y, z);

            if (noteblocktileentity != null) {
                noteblocktileentity.updateGrowth(world, x, y, z);
            }
        }
    }

    @Override
    public final boolean canPlaceBlock(final World world, final int x, final int y, final int z, final int elapsedTicks, final int elapsedTicks2) {
        // Pitch is 2 raised to (elapsedTicks2 - 12) / 12, one doubling per 12 steps: 0 gives 0.5,
        // 12 gives 1.0 and 24 gives 2.0.
        float f = (float) Math.pow(2.0D, (double) (elapsedTicks2 - 12) / 12.0D);
        String s = StringTable5.stringTable[201];

        // Values 1 to 4 each replace the default string; any other value keeps it.
        if (elapsedTicks == 1) {
            s = StringTable5.stringTable[202];
        }

        if (elapsedTicks == 2) {
            s = StringTable5.stringTable[203];
        }

        if (elapsedTicks == 3) {
            s = StringTable5.stringTable[204];
        }

        if (elapsedTicks == 4) {
            s = StringTable5.stringTable[205];
        }

        // The chosen string is appended to a common prefix to form the sound name.
        final String s1 = StringTable5.stringTable[206] + s;

        world.playSound((double) x + 0.5D, (double) y + 0.5D, (double) z + 0.5D, s1, 3.0F, f);
        // The particle's first extra argument is elapsedTicks2 / 24, so 12 gives 0.5.
        world.spawnParticle(StringTable2.stringTable[503], (double) x + 0.5D, (double) y + 1.2D, (double) z + 0.5D, (double) elapsedTicks2 / 24.0D, 0.0D, 0.0D);
        return true;
    }

    @Override
    public final void onNeighborChanged(final World world, final int x, final int y, final int z, final Block block) {
        boolean flag = world.isPowered(x, y, z);
        NoteBlockEntity noteblocktileentity = (NoteBlockEntity) world.getTileEntity(x, y, z);

        // Only a change from the stored flag acts; a rising edge triggers updateGrowth, while a
        // falling edge just clears the flag.
        if (noteblocktileentity != null && noteblocktileentity.enabled != flag) {
            if (flag) {
                noteblocktileentity.updateGrowth(world, x, y, z);
            }

            noteblocktileentity.enabled = flag;
        }
    }

    private FenceBlock2 noteState;
    private SpinWheel wheel;
}
