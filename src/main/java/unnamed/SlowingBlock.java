/*
 * Block that cuts an entity's horizontal motion to 40 percent whenever onEntityCollided runs, and
 * whose collision box stops one-eighth short of a full cube, at y + 0.875.
 */
package unnamed;

public final class SlowingBlock extends Block {
    private SlotRenderer shapeCache2;
    private ShapeNode nodeData;

    @Override
    public final void onEntityCollided(World world, int x, int y, int z, Entity entity) {
        entity.motionX *= 0.4D;
        entity.motionZ *= 0.4D;
    }

    @Override
    public final BoundingBox getShape(World world, int x, int y, int z) {
        return BoundingBox.create(
                x, y, z, x + 1, y + 1 - 0.125F, z + 1
        );
    }

    public SlowingBlock() {
        super(Block2.sand);
        Opcode opcode = Opcode.nullOpcode;
        SlowingBlock self = this;
        parent = opcode;
    }
}
