/*
 * Holds mutable red, green, blue and alpha values, each starting at 1F, beside private references.
 */
package unnamed;

public final class ColorTint {
  private TintSource tintSource;
  private ConfigHolder2 tintTarget;
  private OrbLayerRenderer tintBlend;
  private LogEntry2 tintCache;
  private UuidPacket tintMode;
  public float red = 1F;
  public float green = 1F;
  public float blue = 1F;
  public float alpha = 1F;
}
