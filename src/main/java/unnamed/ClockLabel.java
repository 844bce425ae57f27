package unnamed;

/**
 * Named only as the type of the unused field CurveTableDeserializer.curveSettings; nothing calls it, so it has no members.
 */
public final class ClockLabel {
}
