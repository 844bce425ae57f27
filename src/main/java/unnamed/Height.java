package unnamed;

/**
 * Only ever the type of a field or parameter that nothing reads; it declares no members.
 */
public interface Height {
}
