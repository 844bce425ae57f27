package unnamed;

/**
 * The base of NamedItem, which keeps its own label; nothing else extends it and no caller uses it
 * as this type, so it has no members.
 */
public abstract class EntryBase {
}
