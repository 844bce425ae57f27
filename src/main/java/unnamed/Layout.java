package unnamed;

/**
 * Where a layer-1 sub-band (ToneEnvelope) puts its decoded samples: one channel's synthesis
 * filter, whose full form is FloatSink.
 */
public abstract class Layout {

   /** Takes the next sample of the given sub-band (0 to 31). */
   public abstract void inputSample(float sample, int subBand);
}
