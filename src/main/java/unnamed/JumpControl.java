package unnamed;

/**
 * A creature's jump request: set by its goals and movement, handed to the creature's jumping
 * state once per AI tick and then cleared (see CreatureEntity.updateAITasks).
 */
public class JumpControl {
    public CreatureEntity owner;
    public boolean jumping;

    public JumpControl(CreatureEntity owner) {
        this.owner = owner;
    }

    public void setJumping() {
        this.jumping = true;
    }
}
