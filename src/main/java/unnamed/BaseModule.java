package unnamed;

/**
 * Only the base of Bootstrap, which adds state nothing reads; it declares no members.
 */
public class BaseModule {
}
