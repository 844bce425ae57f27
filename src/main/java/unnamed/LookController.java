package unnamed;

/** A look-up remapping table; held by ResourceMappingLoader, which never reads it. */
public final class LookController {
}
