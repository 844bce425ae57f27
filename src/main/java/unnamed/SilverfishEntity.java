/*
 * A small mob that attacks players only at close range and counts down cooldownTicks after being
 * hurt by an entity or by magic. attackEntityFrom arms that countdown and updateEntityActionState
 * spends it on the server. When it reaches zero, the mob searches around itself for
 * Blocks.cropBlock blocks and restores or destroys them. When idle with no target and no path, it
 * may turn an adjacent variant block into Blocks.cropBlock and remove itself; otherwise it looks
 * for a target.
 */
package unnamed;

import org.apache.commons.lang3.tuple.ImmutablePair;

public class SilverfishEntity extends AbstractMob
{
    private PathNavigator pathNavigator;
    /**
     * Ticks left before the nearby block search runs, with 0 meaning idle; it is set to 20 by
     * attackEntityFrom and counted down only on the server.
     */
    private int cooldownTicks;

    @Override
    public final boolean canDespawn()
    {
        // Despawning needs both the parent's conditions and no entity returned by
        // world.findEntityNear within 5.0 of this mob.
        if (super.canDespawn()) {
            AbstractPlayer player;
            if ((player = world.findEntityNear(this, 5.0)) == null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Entity findTargetEntity() {
        return world.findNearestPlayer(this, 8.0);
    }

    public SilverfishEntity(World world) {
        super(world);
        setSize(0.3f, 0.7f);
    }

    @Override
    public final void attackTarget(Entity entity, float f) {
        // A hit needs the attack cooldown to have run out, a distance f under 1.2 and vertical
        // overlap of the two bounding boxes. For example, a box spanning Y 64 to 65.8 overlaps one
        // spanning 64 to 64.7; each hit rearms the cooldown at 20.
        if (attackCooldown <= 0
                && f < 1.2f
                && entity.boundingBox.maxY > boundingBox.minY
                && entity.boundingBox.minY < boundingBox.maxY) {
            attackCooldown = 20;
            attackEntityAsMob(entity);
        }
    }

    @Override
    public final void playStepSound(int n, int n2, int n3, Block block) {
        playSound(FallbackStrings.stringTable[986], 0.15f, 1.0f);
    }

    @Override
    public final void onUpdate() {
        this.renderYawOffset = this.rotationYaw;
        super.onUpdate();
    }

    @Override
    public final String getAmbientSound()
    {
        return FallbackStrings.stringTable[984];
    }

    @Override
    public final String getHurtSound() {
        return FallbackStrings.stringTable[983];
    }

    @Override
    public final float getBlockPathWeight(int x, int y, int z) {
        // Positions standing on Blocks.groundBlock get weight 10.0, which draws pathfinding toward
        // them; all others use the parent weight.
        if (world.getBlockState(x, y - 1, z) == Blocks.groundBlock) {
            return 10.0f;
        }
        return super.getBlockPathWeight(x, y, z);
    }

    @Override
    public final String getDeathSound() {
        return FallbackStrings.stringTable[985];
    }

    @Override
    public final void registerAttributes() {
        super.registerAttributes();
        getAttribute(AttributeRegistry.maxHealth).setBaseValue(8.0);
        // This is the float 0.6f widened to double.
        getAttribute(AttributeRegistry.movementSpeed).setBaseValue(0.6000000238418579);
        getAttribute(AttributeRegistry.followRange).setBaseValue(1.0);
    }

    @Override
    public final MaterialType getMobType() {
        return MaterialType.CREATURE;
    }

    @Override
    public final Actor getDropItem() {
        return Actor.forCapacity(0);
    }

    @Override
    public final boolean attackEntityFrom(DamageSource source, float f) {
        SilverfishEntity carrier;
        carrier = this;
        if (carrier.invulnerable)
            return false;
        // The countdown is only armed when not already running, so a second hit with 12 ticks left
        // does not reset it to 20; other damage kinds never arm it.
        if (carrier.cooldownTicks <= 0 && (source instanceof EntityDamageSource || source == DamageSource.magic))
            carrier.cooldownTicks = 20;
        return super.attackEntityFrom(source, f);
    }

    @Override
    public final boolean isValidLightLevel() {
        return false;
    }

    @Override
    public final boolean canSpawnHere() {
        return true;
    }

    @Override
    public final void updateEntityActionState() {
        super.updateEntityActionState();
        SilverfishEntity blockCarrier;
        blockCarrier = this;
        // Both the countdown and block changes happen on the server side only.
        if (!blockCarrier.world.isClientSide) {
            if (blockCarrier.cooldownTicks > 0) {
                int n;
                --blockCarrier.cooldownTicks;
                if (blockCarrier.cooldownTicks == 0) {
                    int x = MathHelper.floorToInt(blockCarrier.posX);
                    int y = MathHelper.floorToInt(blockCarrier.posY);
                    int z = MathHelper.floorToInt(blockCarrier.posZ);
                    // Setting n to 1 stops all three loops, since the break alone leaves only the
                    // innermost one.
                    n = 0;
                    // Offsets step outward from the centre, alternating sides: 0, 1, -1, 2, -2, ...
                    for (int i = 0; n == 0 && i <= 5 && i >= -5; i = i <= 0 ? 1 - i : 0 - i) {
                        // i covers -5..5 vertically and j and k cover -10..10 along x and z,
                        // visiting 0, 1, -1, 2, ... until the next step would be 6 or 11.
                        for (int j = 0; n == 0 && j <= 10 && j >= -10; j = j <= 0 ? 1 - j : 0 - j) {
                            for (int k = 0; n == 0 && k <= 10 && k >= -10; k = k <= 0 ? 1 - k : 0 - k) {
                                if (blockCarrier.world.getBlockState(x + j, y + i, z + k) != Blocks.cropBlock)
                                    continue;

                                int metadata;
                                ImmutablePair<Block, Integer> pair;
                                World world;
                                // While the world setting (the mob griefing rule) is on, each
                                // matched block is broken instead of being restored.
                                if (!(world = blockCarrier.world).worldInfo.getListenerSet().getBoolean(ApiStrings.strings[454])) {
                                    // When the setting is off, the block is replaced by the block
                                    // and metadata that getVariantPair derives from its current
                                    // metadata.
                                    pair = MonsterEggBlock.getVariantPair(metadata = blockCarrier.world.getBlockMetadata(x + j, y + i, z + k));
                                    blockCarrier.world.setBlockWithFlags(x + j, y + i, z + k, (Block) pair.getLeft(), (int) pair.getRight(), 3);
                                } else
                                    blockCarrier.world.destroyBlock(x + j, y + i, z + k, false);

                                // Runs for each matched position after it has been changed,
                                // whichever branch was taken.
                                Blocks.cropBlock.onBlockAdded(blockCarrier.world, x + j, y + i, z + k, 0);
                                // Each match has a one-in-two chance to end the search, so one
                                // block or all that are found may change.
                                if (blockCarrier.random.nextBoolean()) {
                                    n = 1;
                                    break;
                                }
                            }
                        }
                    }
                }
            }

            if (blockCarrier.target == null && !blockCarrier.hasPath()) {

                int x = MathHelper.floorToInt(blockCarrier.posX);
                // Y is sampled half a block above the feet before flooring.
                int y = MathHelper.floorToInt(blockCarrier.posY + 0.5);
                int z = MathHelper.floorToInt(blockCarrier.posZ);
                int n2;
                Block block;
                // n2 picks one of six FaceOffsets entries at random; if that neighbour is not a
                // variant block, the mob looks for a target and skips the rest of this update.
                if (!MonsterEggBlock.isVariantBlock(block = blockCarrier.world.getBlockState(x + FaceOffsets.xOffsets[n2 = blockCarrier.random.nextInt(6)], y + FaceOffsets.yOffsets[n2], z + FaceOffsets.zOffsets[n2]))) {
                    blockCarrier.findTarget();
                    return;
                }

                int metadata;
                metadata = blockCarrier.world.getBlockMetadata(x + FaceOffsets.xOffsets[n2], y + FaceOffsets.yOffsets[n2], z + FaceOffsets.zOffsets[n2]);
                // The neighbour becomes Blocks.cropBlock with metadata from getVariantIndex, then
                // the mob spawns particles and removes itself.
                blockCarrier.world.setBlockWithFlags(x + FaceOffsets.xOffsets[n2], y + FaceOffsets.yOffsets[n2], z + FaceOffsets.zOffsets[n2], Blocks.cropBlock, MonsterEggBlock.getVariantIndex(block, metadata), 3);
                blockCarrier.spawnParticles();
                blockCarrier.setDead();
            } else if (blockCarrier.target != null && !blockCarrier.hasPath()) {
                blockCarrier.target = null;
            }
        }
    }
}
