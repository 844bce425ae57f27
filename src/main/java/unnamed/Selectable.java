package unnamed;

/**
 * Taken on by Weighted; none of its members is used, so it declares none.
 */
public interface Selectable {
}
