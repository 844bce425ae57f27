/*
 * An ore with an unlit form, Blocks.redstoneOre, and a lit form, Blocks.litRedstoneOre. Player
 * contact, activation, entity collision and walking all go through spawnAndUpdate, which spawns
 * particles and replaces an unlit block with the lit one; updateTick turns a lit block back into
 * the unlit one. Instances built with true also get isBlockContainer set and show particles on
 * random display ticks. Breaking it drops SymbolRegistry.redstone in a count from 4 to 5 plus a
 * fortune bonus, with experience, and pick-block always gives the unlit form.
 */
package unnamed;

import java.util.Random;

public final class RedstoneOreBlock extends Block {
    private boolean signButton;
    public RedstoneOreBlock(boolean signButton) {

        super(Block2.glowBlockMaterial);
        // Only instances built with true set isBlockContainer; the flag is also kept in signButton
        // for randomDisplayTick.
        if (signButton) {
            boolean z = true;
            RedstoneOreBlock glowBlock = this;

            this.isBlockContainer = z;

        }
        this.signButton = signButton;
    }
    @Override
    public final Actor getItemDropped(int meta, Random random, int fortune) {
        return SymbolRegistry.redstone;
    }

    @Override
    public final void dropWithChance(
            World world, int x, int y, int z, int meta, float chance, int fortune) {
        super.dropWithChance(world, x, y, z, meta, chance, fortune);
        Random random = world.rand;
        int fortuneCopy = fortune;
        Random rng = random;
        int metaCopy = meta;
        RedstoneOreBlock glowBlock = this;
        // Experience is spawned only when the dropped item is not this block's own wrapped item;
        // nextInt(5) gives 0 to 4, so 1 to 5 points.
        if (SymbolRegistry.redstone
                != Actor.wrap(this)) {

            this.spawnExperience(world, x, y, z, 1 + world.rand.nextInt(5));

        }
    }

    @Override
    public final int getQuantityDropped(Random random) {
        // nextInt(2) is 0 or 1, so 4 or 5 items.
        return 4 + random.nextInt(2);
    }

    @Override
    public final void onEntityCollidedAt(
            World world, int i, int j, int k, AbstractPlayer player) {

        // Player contact lights the ore before the base handling runs.
        this.spawnAndUpdate(world, i, j, k);

        super.onEntityCollidedAt(world, i, j, k, player);

    }

    // Moves each particle just outside a face whose neighbour is not passable
    // and spawns it only if it ended up outside the block.
    private static void spawnParticles(World world, int i, int j, int k) {
        Random random = world.rand;

        // Example: for side 0 with a non-opaque block above, py becomes j + 1.0625, outside the
        // block, so a particle spawns; with an opaque block above, all three coordinates stay
        // inside and no particle is spawned for that side.
        for (int side = 0; side < 6; side++) {
            double px = i + random.nextFloat();
            double py = j + random.nextFloat();
            double pz = k + random.nextFloat();

            if (side == 0 && !world.getBlockState(i, j + 1, k).isOpaqueCube()) {
                py = j + 1 + 0.0625D;
            }

            if (side == 1 && !world.getBlockState(i, j - 1, k).isOpaqueCube()) {
                py = j - 0.0625D;
            }

            if (side == 2 && !world.getBlockState(i, j, k + 1).isOpaqueCube()) {
                pz = k + 1 + 0.0625D;
            }

            if (side == 3 && !world.getBlockState(i, j, k - 1).isOpaqueCube()) {
                pz = k - 0.0625D;
            }

            if (side == 4 && !world.getBlockState(i + 1, j, k).isOpaqueCube()) {
                px = i + 1 + 0.0625D;
            }

            if (side == 5 && !world.getBlockState(i - 1, j, k).isOpaqueCube()) {
                px = i - 0.0625D;
            }

            if (px < i || px > i + 1 || py < j || py > j + 1 || pz < k || pz > k + 1) {
                world.spawnParticle(CommonStrings.literals[317], px, py, pz, 0.0D, 0.0D, 0.0D);
            }
        }

    }

    @Override
    public final boolean onBlockActivated(
            World world, int x, int y, int z, AbstractPlayer player, int side, float hitX, float hitY, float hitZ) {
        spawnAndUpdate(world, x, y, z);
        return super.onBlockActivated(world, x, y, z, player, side, hitX, hitY, hitZ);

    }

    /** An entity stepping onto the ore lights it (Entity's walking hook; the ore is never entered). */
    @Override
    public final void onEntityWalking(World world, int x, int y, int z, Entity entity) {
        // Walking reuses onEntityCollided, so the ore lights and the base collision handling runs
        // as well.
        this.onEntityCollided(world, x, y, z, entity);
    }

    @Override
    public final void onEntityCollided(World world, int x, int y, int z, Entity entity) {
        spawnAndUpdate(world, x, y, z);
        super.onEntityCollided(world, x, y, z, entity);

    }

    @Override
    public final int getQuantityDroppedWithBonus(int fortune, Random random) {

        int ex = 4 + random.nextInt(2);
        // Fortune adds 0 to fortune extra items; with fortune 2 the total is 4 to 7. Fortune must
        // be at least 0, since nextInt(0) throws.
        int k = random.nextInt(fortune + 1);
        return ex + k;
    }

    @Override
    public final int getFireSpreadSpeed(World world) {
        return 30;
    }

    @Override
    public final void updateTick(World world, int x, int y, int z, Random random) {
        // Only the lit block reacts to a tick, reverting to the unlit ore; a tick on the unlit
        // block does nothing.
        if (this == Blocks.litRedstoneOre) {

            world.setBlock(x, y, z, Blocks.redstoneOre);
        }
    }

    @Override
    public final void randomDisplayTick(World world, int i, int j, int k, Random random) {
        if (this.signButton) {

            spawnParticles(world, i, j, k);
        }
    }

    private void spawnAndUpdate(World world, int i, int j, int k) {
        // Particles appear on every call, lit or not, but only the unlit block is replaced, so
        // touching an already lit ore just spawns particles.
        this.spawnParticles(world, i, j, k);
        if (this == Blocks.redstoneOre) {
            world.setBlock(i, j, k, Blocks.litRedstoneOre);
        }

    }
    @Override
    public final ItemStack2 createItemStack(int meta) {
        // The metadata is ignored, so the lit form also yields the unlit ore as its item.
        return new ItemStack2(Blocks.redstoneOre);
    }
}
