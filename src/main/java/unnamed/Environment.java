package unnamed;

/**
 * Held or passed along by ValueCallable without any of its members being used, so it has none.
 */
public class Environment {
}
