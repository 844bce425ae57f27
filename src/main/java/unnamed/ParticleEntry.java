package unnamed;

/**
 * A particle's place in its list; Angles.setIndex stores it.
 */
public class ParticleEntry {
    public int index;
}
