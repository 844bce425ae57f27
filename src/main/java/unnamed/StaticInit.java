package unnamed;

/**
 * Built once, and dropped, when JsonFileStore loads; none of its members is used, so it has none.
 */
public final class StaticInit {
}
