package unnamed;

/**
 * Named only as the type of the unused fields JsonNodeAdapter.renderer,
 * EnvironmentSettings.weatherRandom and SliderButton.setting; nothing calls it, so it has no
 * members.
 */
public final class EntityModelRenderer {
}
