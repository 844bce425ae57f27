package unnamed;

/**
 * Builds the sound system for one manager when run.
 */
public final class SoundLoader implements Runnable {

    private SoundManager2 owner;

    public SoundLoader(SoundManager2 soundManager) {
        owner = soundManager;
    }

    @Override
    public final void run() {
        // Creates the sound system, marks the manager as loaded and applies the master volume
        owner.soundSystem = new SoundPlayer(owner, null);
        SoundManager2.setInitialized(owner, true);
        // The volume must come after the assignment above, since it is set on the new player.
        owner.soundSystem.setMasterVolume(SoundManager2.getAttenuation(owner).getCategoryVolume(SoundCategory.MASTER));
        SoundManager2.getLogger().info(SoundManager2.getMarker(), Strings.values[328]);
    }
}
