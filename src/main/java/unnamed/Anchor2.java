package unnamed;

/**
 * Only ever the type of a field that nothing reads; it declares no members.
 */
public interface Anchor2 {
}
