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
}
