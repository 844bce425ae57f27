package unnamed;

/**
 * Told by a world of block changes, sounds, particles and entities coming and going, so that a
 * renderer or a server can pass them on.
 */
public interface WorldListener
{
    void addBlockDamage(int x, int y, int z);

    void onBlockUpdate(int x, int y, int z);

    void onBlockEvent(int minX, int minY, int minZ, int maxX, int maxY, int maxZ);

    void spawnNamedParticle(String sound, double x, double y, double z, float volume, float pitch);

    void spawnParticle(AbstractPlayer except, String sound, double x, double y, double z, float volume, float pitch);

    void onSoundEvent(String particle, double x, double y, double z, double motionX, double motionY, double motionZ);

    void dispatchPacket(Entity entity);

    void queuePacket(Entity entity);

    void onLevelEvent(String record, int x, int y, int z);

    void broadcastEvent(int type, int x, int y, int z, int data);

    void playEffect(AbstractPlayer except, int type, int x, int y, int z, int data);

    void renderEntityEffect(int entityId, int x, int y, int z, int progress);

    void flush();
}
