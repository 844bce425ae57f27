package unnamed;

/**
 * Named only as the type of the unused fields AnimationState.listener,
 * ContainerStateHolder.listHolder; nothing calls it, so it has no members.
 */
public final class ClassLoaderHelper2 {
}
