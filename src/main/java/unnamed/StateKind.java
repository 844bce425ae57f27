package unnamed;

/**
 * The three passes of BiomeEdgeLayer: cool next to warm, hot next to ice, and the special marks.
 */
public enum StateKind {
   first,
   second,
   third;
}
