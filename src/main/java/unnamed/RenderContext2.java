package unnamed;

/**
 * Only ever the type of a field that nothing reads (ConfigOption.category); it declares no members.
 */
public final class RenderContext2 {
}
