package unnamed;

/**
 * Held or passed along by ElementVisitor, SingletonHolder2 and WorldProvider without any of its
 * members being used, so it has none.
 */
public class PlayerSnapshot {
}
