package unnamed;

/**
 * Named only as the superclass of OptionKeyMap and the type of the unused fields
 * BoundedContainer.player and IndexedValue.parser; nothing calls it, so it has no members.
 */
public class JsonParser2 {
}
