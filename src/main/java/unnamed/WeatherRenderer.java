package unnamed;

/**
 * Named only as the type of the unused field Angles.weatherRenderer; nothing calls it, so it has
 * no members.
 */
public interface WeatherRenderer {
}
