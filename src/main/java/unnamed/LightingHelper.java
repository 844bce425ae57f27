package unnamed;

/**
 * The standard item and entity lighting under the name some files use: every member is
 * LightingSetup's.
 */
public final class LightingHelper extends LightingSetup {
}
