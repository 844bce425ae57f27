package unnamed;

public interface FloatStatsProvider {
  float getWidth2();
  float getHeight2();
  int getCount();
  float getScale();
  String getLabel();
  float getInterpolatedU(double u);
  float getInterpolatedV(double v);
  float getOffset();
  int getWidth3();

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

  /** The icon's name (getLabel), as the connected-texture loader logs it. */
  default String getName() {
    return getLabel();
  }

  /** The icon's width in pixels (getCount is its height). */
  default int getTextureWidth() {
    return getWidth3();
  }

  /** A point inside the icon, u and v from 0 to 16 across it. */
  default float getU(double u) {
    return getInterpolatedU(u);
  }

  default float getV(double v) {
    return getInterpolatedV(v);
  }
}
