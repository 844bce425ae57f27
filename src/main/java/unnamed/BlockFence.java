package unnamed;

/**
 * Named only as the type of unused fields (GroupCommand.profile, ModelHolder2.fence); nothing
 * calls it, so it has no members.
 */
public interface BlockFence {
}
