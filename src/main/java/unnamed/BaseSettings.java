package unnamed;

/**
 * Only the base of DefaultSettings, the type of fields nothing reads; it declares no members.
 */
public class BaseSettings {
}
