package unnamed;

/**
 * How a notification is drawn: text alone, or text beside the overlay's icon, drawn opaque or
 * faded.
 */
public enum EntryType {
    PLAIN,
    OPAQUE_ICON,
    FADED_ICON
}
