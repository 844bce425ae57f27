package unnamed;

/**
 * Only the return type of ClientServices.getRegistry, which nothing implements or calls; it declares
 * no members.
 */
public interface DataRegistry {
}
