package unnamed;

/**
 * Taken on by PropertyListener; none of its members is used, so it declares none.
 */
public interface PropertyVisitor {
}
