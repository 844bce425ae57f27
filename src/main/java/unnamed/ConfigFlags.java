package unnamed;

/**
 * The renderer's settings under the name some files use: every member is Config2's.
 */
public final class ConfigFlags extends Config2 {
}
