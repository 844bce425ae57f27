package unnamed;

/**
 * Named only as the type of the unused field XmlConstants.glyphWidths; nothing calls it, so it has
 * no members.
 */
public final class XmlWriter {
}
