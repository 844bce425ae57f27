package unnamed;

/**
 * Named only as the type of the unused fields ConnectionHolder2.handler, FireOrbShooterRenderer.shieldModel;
 * nothing calls it, so it has no members.
 */
public final class DialogPanel {
}
