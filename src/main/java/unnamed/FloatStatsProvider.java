package unnamed;

public interface FloatStatsProvider {
  float getWidth2();
  float getHeight2();
  int getCount();
  float getScale();
  String getLabel();
  float sampleLow(double now);
  float sampleHigh(double now);
  float getOffset();
  int getTier();

  /** The texture coordinates of the icon, under the names particles and the dispatcher use. */
  default float getMinU() {
    return getWidth2();
  }

  default float getMinV() {
    return getHeight2();
  }

  default float getMaxU() {
    return getScale();
  }

  default float getMaxV() {
    return getOffset();
  }
}
