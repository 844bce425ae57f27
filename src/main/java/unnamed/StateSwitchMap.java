package unnamed;

/**
 * Named only as the type of the unused fields ContainerScreen2.renderer and FormattedText.owner;
 * nothing calls it, so it has no members.
 */
public final class StateSwitchMap {
}
