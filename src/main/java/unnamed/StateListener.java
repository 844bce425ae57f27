package unnamed;

/**
 * Held or passed along by NoOpListener2 and StateHolder3 without any of its members being used, so
 * it has none.
 */
public class StateListener {
}
