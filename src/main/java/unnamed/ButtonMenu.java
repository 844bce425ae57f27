package unnamed;

/**
 * Named only as the type of a field nothing reads (SpriteEditor.contentPanel); it has no members.
 */
public final class ButtonMenu {
}
