package unnamed;

/**
 * A biome's temperature class, from its base temperature.
 */
public enum GeneratorType {
   COLD,
   WARM,
   HOT;
}
