package unnamed;

/**
 * Holds the shader pack in use, whose block alias file ResourceMappingLoader reads. Nothing in this
 * client loads a shader pack, so it stays null and the loader reads no aliases.
 */
public final class SourceRegistry {
   public static ResourcePack2 activeSource;
}
