package unnamed;

/**
 * Named only as the type of the unused fields FigureModel.spareBox4 and NoiseTexture.sampler;
 * nothing calls it, so it has no members.
 */
public final class AudioDeviceHolder {
}
