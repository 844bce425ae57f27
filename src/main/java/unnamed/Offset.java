package unnamed;

/**
 * Held or passed along by GridPosition and StaminaGauge without any of its members being used, so
 * it has none.
 */
public class Offset {
}
