package unnamed;

/**
 * A tamed creature joins in on whatever its owner last attacked.
 */
public final class AssistOwnerGoal extends DefendOwnerGoal {
    public AssistOwnerGoal(EntityBase tameable) {
        super(tameable, true);
    }
}
