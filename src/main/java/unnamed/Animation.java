package unnamed;

/**
 * Named only as the type of the unused field ValueSlider.sliderModel; nothing calls it, so it has
 * no members.
 */
public final class Animation {
}
