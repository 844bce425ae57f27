/*
 * Keeps a leader for an animal entity as a UUID string in data-watcher slot 17 and a flag byte in
 * slot 16, both registered in entityInit, which every getter and setter here relies on. The leader
 * is never cached: getLeader parses the stored text and looks the UUID up in the world on each
 * call. Friendliness and team checks defer to that leader only while bit 2 of the flag byte is set
 * and the lookup succeeds. NBT reading restores the UUID, sets bit 2 when one was loaded, and
 * copies one boolean into bit 0 and the attack goal; writing saves the UUID and bit 0.
 */
package unnamed;

import java.util.UUID;

public abstract class EntityBase extends AnimalEntity implements TextProvider
{
    public TargetedAttackGoal dataWatcherHolder;
    private StateHolder7 stateHolder;
    private EntityAttributes attributes;
    private LogContext logContext;
    private HoveringShooter hoveringShooter;
    
    public EntityBase(final World world) {
        super(world);
        this.dataWatcherHolder = new TargetedAttackGoal(this);
    }
    
    /**
     * Picks one of two particle names from the flag, then spawns seven particles. Each sits at a
     * random point: x and z run from -width to +width around the entity (rand * width * 2 -
     * width), and y runs from posY + 0.5 up to posY + 0.5 + height. Velocities are Gaussian with a
     * standard deviation of 0.02.
     */
    public final void spawnParticles(final boolean positive) {
        String particleName = AttributeStrings.strings[88];
        if (!positive) {
            particleName = LocalizedStrings.strings[444];
        }
        for (int i = 0; i < 7; ++i) {
            final double motionX = rand.nextGaussian() * 0.02;
            final double motionY = rand.nextGaussian() * 0.02;
            final double motionZ = rand.nextGaussian() * 0.02;
            world.spawnParticle(particleName, this.posX + rand.nextFloat() * width * 2.0f - width, this.posY + 0.5 + rand.nextFloat() * height, this.posZ + rand.nextFloat() * width * 2.0f - width, motionX, motionY, motionZ);
        }
    }
    
    @Override
    public final Entity getSource() {
        return this.getLeader();
    }
    
    @Override
    public final String getText() {
        return this.dataWatcher.getString(17);
    }
    
    /**
     * Compares by reference against a fresh lookup, so passing null matches whenever no leader
     * resolves.
     */
    public final boolean isLeader(final LivingEntity leader) {
        return leader == this.getLeader();
    }
    
    public final boolean isOwner(final LivingEntity entity) {
        return this.isLeader(entity);
    }
    
    @Override
    public void entityInit() {
        super.entityInit();
        this.dataWatcher.addObject(16, Byte.valueOf((byte)0));
        this.dataWatcher.addObject(17, LocalizedStrings.strings[29]);
    }
    
    public final void setUuidString(final String uuidString) {
        this.dataWatcher.updateObject(17, (Object)uuidString);
    }
    
    /**
     * Any stored text that is not a valid UUID makes UUID.fromString throw
     * IllegalArgumentException, which is caught and turned into null, meaning no leader.
     */
    public final LivingEntity getLeader() {
        try {
            final UUID uuid = UUID.fromString(this.getText());
            if (uuid == null) {
                return null;
            }
            return (LivingEntity)world.getEntityByUuid(uuid);
        }
        catch (IllegalArgumentException e) {
            return null;
        }
    }
    
    @Override
    public final boolean isFriendlyTo(final LivingEntity other) {
        // Once a leader is found, the entity counts as friendly to the leader itself and to
        // anything the leader is friendly to. With bit 2 clear or no leader found, the base rule
        // applies.
        if (this.hasFlagBit2()) {
            final LivingEntity leader = this.getLeader();
            if (other == leader) {
                return true;
            }
            if (leader != null) {
                return leader.isFriendlyTo(other);
            }
        }
        return super.isFriendlyTo(other);
    }
    
    public final boolean hasFlagBit0() {
        return (this.dataWatcher.getByte(16) & 0x1) != 0x0;
    }
    
    public final void setFlagBit0(final boolean value) {
        final byte flags = this.dataWatcher.getByte(16);
        if (value) {
            this.dataWatcher.updateObject(16, (Object)(byte)(flags | 0x1));
        }
        else {
            // The mask clears only bit 0 and keeps the others; for example, flags 0x05 become
            // 0x04.
            this.dataWatcher.updateObject(16, (Object)(byte)(flags & 0xFFFFFFFE));
        }
    }
    
    public final boolean hasFlagBit2() {
        return (this.dataWatcher.getByte(16) & 0x4) != 0x0;
    }
    
    public boolean canTarget(final LivingEntity target, final LivingEntity owner) {
        return true;
    }
    
    public void setFlagBit2(final boolean value) {
        final byte flags = this.dataWatcher.getByte(16);
        if (value) {
            this.dataWatcher.updateObject(16, (Object)(byte)(flags | 0x4));
        }
        else {
            // The mask clears only bit 2; for example, flags 0x07 become 0x03.
            this.dataWatcher.updateObject(16, (Object)(byte)(flags & 0xFFFFFFFB));
        }
    }
    
    @Override
    public void handleHealthUpdate(final byte status) {
        // Status 7 gives the positive particle burst and status 6 the negative one. Any other
        // status goes to the superclass.
        if (status == 7) {
            this.spawnParticles(true);
        }
        else if (status == 6) {
            this.spawnParticles(false);
        }
        else {
            super.handleHealthUpdate(status);
        }
    }
    
    @Override
    public final MinecraftClient getTeam() {
        // Follows the same gating as isFriendlyTo: the leader's team is used only with bit 2 set
        // and a leader present.
        if (this.hasFlagBit2()) {
            final LivingEntity leader = this.getLeader();
            if (leader != null) {
                return leader.getTeam();
            }
        }
        return super.getTeam();
    }
    
    @Override
    public void readEntityFromNBT(final NbtCompound compound) {
        super.readEntityFromNBT(compound);
        final String[] strings = LocalizedStrings.strings;
        final String uuidString;
        if (!compound.hasKey(CommandMessages.stringTable[474], 8)) {
            // fall back to the older name-based entry and resolve it to a UUID
            final String legacyName = compound.getString(StringTable3.strings[366]);
            uuidString = UuidResolver.resolveUuid(legacyName);
        }
        else {
            uuidString = compound.getString(CommandMessages.stringTable[474]);
        }
        // Only a non-empty UUID marks the entity as led. Bit 2 is set here but never cleared while
        // reading.
        if (uuidString.length() > 0) {
            this.setUuidString(uuidString);
            this.setFlagBit2(true);
        }
        // One boolean key feeds both the attack goal's hasTarget and bit 0. writeEntityToNBT saves
        // it back from bit 0 only.
        this.dataWatcherHolder.hasTarget = compound.getBoolean(NbtKeyStrings.strings[424]);
        this.setFlagBit0(compound.getBoolean(NbtKeyStrings.strings[424]));
    }
    
    @Override
    public void writeEntityToNBT(final NbtCompound compound) {
        super.writeEntityToNBT(compound);
        // A null text is written as the default string, so the UUID key is present in every saved
        // compound.
        if (this.getText() == null) {
            compound.setString(CommandMessages.stringTable[474], LocalizedStrings.strings[29]);
        }
        else {
            compound.setString(CommandMessages.stringTable[474], this.getText());
        }
        compound.setBoolean(NbtKeyStrings.strings[424], this.hasFlagBit0());
    }
}
