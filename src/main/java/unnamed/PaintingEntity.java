/*
 * A hanging entity whose size comes from its PaintingVariant. The variant is stored by name in
 * NBT. readNbt keeps the last variant whose name matches and uses DEFAULT only if the variant is
 * still null. The placement constructor tries every variant against canConnect and picks a random
 * one that fits; the named constructor then replaces that pick with the variant whose name
 * matches, if any.
 */
package unnamed;

import java.util.ArrayList;

public class PaintingEntity extends HangingEntity {
    public PaintingVariant variant;
    private DataManager dataManager;
    private EntityTracker entityTracker;
    private SpawnInfo spawnInfo;
    private Direction direction;

    @Override
    public final void readNbt(NbtCompound nbt) {
        String variantName = nbt.getString(ConstantStrings.strings[798]);
        PaintingVariant[] art = PaintingVariant.values();
        int count = art.length;

        for (int i = 0; i < count; ++i) {
            PaintingVariant artx = art[i];

            // The loop has no break, so a later match with a duplicate name overrides an earlier
            // one.
            if (artx.name.equals(variantName)) {
                this.variant = artx;
            }
        }

        if (this.variant == null) {
            this.variant = PaintingVariant.DEFAULT;
        }

        super.readNbt(nbt);
    }

    @Override
    public final int getBoxSize() {
        // variant must be set; the world-only constructor leaves it null until readNbt runs.
        return this.variant.boxSize;
    }

    @Override
    public final int getBoxHeight() {
        return this.variant.boxHeight;
    }

    @Override
    public final void updateConnection(Entity entity) {
        // Creative-mode players get no drop, while every other entity and player causes one
        // painting item to drop.
        if (entity instanceof AbstractPlayer) {
            AbstractPlayer player = (AbstractPlayer) entity;
            if (player.abilities.creativeMode) {
                return;
            }
        }
        entityDropItem(new ItemStack2(SymbolRegistry.painting), 0.0F);
    }

    @Override
    public final void writeNbt(NbtCompound nbt) {
        nbt.setString(ConstantStrings.strings[798], this.variant.name);
        super.writeNbt(nbt);
    }

    public PaintingEntity(World world) {
        super(world);
    }

    public PaintingEntity(World world, int xCoord, int yCoord, int zCoord, int direction) {
        super(world, xCoord, yCoord, zCoord, direction);
        ArrayList candidates = new ArrayList();
        PaintingVariant[] art = PaintingVariant.values();
        int count = art.length;

        for (int i = 0; i < count; ++i) {
            PaintingVariant artx = art[i];
            // Setting the variant and then the rotation lets canConnect test this variant's own
            // size.
            this.variant = artx;
            this.setRotation(direction);

            if (this.canConnect()) {
                candidates.add(artx);
            }
        }

        // If nothing fits, variant stays at the last value tried in the loop.
        if (!candidates.isEmpty()) {
            this.variant = (PaintingVariant) candidates.get(this.random.nextInt(candidates.size()));
        }

        // The rotation is applied again so the bounds match the chosen variant.
        this.setRotation(direction);
    }

    public PaintingEntity(World worldObj, int xCoord, int yCoord, int zCoord, int direction, String val) {
        this(worldObj, xCoord, yCoord, zCoord, direction);
        PaintingVariant[] art = PaintingVariant.values();
        int count = art.length;

        for (int i = 0; i < count; ++i) {
            PaintingVariant candidate = art[i];

            // An unmatched name keeps the random choice made by the delegated constructor.
            if (candidate.name.equals(val)) {
                this.variant = candidate;
                break;
            }
        }

        this.setRotation(direction);
    }
}
