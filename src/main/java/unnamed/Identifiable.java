package unnamed;

/**
 * Taken on by BaseFactory; none of its members is used, so it declares none.
 */
public interface Identifiable {
}
