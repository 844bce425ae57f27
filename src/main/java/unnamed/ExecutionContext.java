package unnamed;

/**
 * Held or passed along by PairHolder without any of its members being used, so it has none.
 */
public class ExecutionContext {
}
