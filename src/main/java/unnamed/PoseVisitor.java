package unnamed;

/**
 * The type of the unused fields BoneAnimation.visitor, CellularMapGenerator.rng and of
 * GameClient.poseVisitor, whose capture ParticleRenderer calls once for each particle layer it
 * makes.
 */
public final class PoseVisitor {
    /** Nothing in the tree says what is taken here or reads it back, so it takes nothing. */
    public void capture() {
    }
}
