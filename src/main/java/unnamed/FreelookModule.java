package unnamed;

/**
 * The free look of the perspective module: while active, the mouse turns the look-around camera
 * (PlayerCamera, modules.camera) instead of the player. The perspective module switches it on and
 * off with its key.
 */
public final class FreelookModule {
    /** Whether the look-around is held now. */
    public boolean active;

    /** Turns the look-around camera by the mouse's deltas. */
    public void rotate(float yaw, float pitch) {
        Launcher.getInstance().modules.camera.turn(yaw, pitch);
    }
}
