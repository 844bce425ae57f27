package unnamed;

/**
 * Named only as the type of the unused field ContainerStateHolder.gridHolder; nothing calls it, so
 * it has no members.
 */
public final class OrdinalSwitchMap3 {
}
