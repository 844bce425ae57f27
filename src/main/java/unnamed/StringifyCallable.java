/*
 * Wraps a particle so that calling the Callable returns its toString text; the renderer argument
 * is not kept.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class StringifyCallable
implements Callable {
    private Particle2 source;

    public StringifyCallable(ParticleRenderer particleRenderer, Particle2 particle) {
        this.source = particle;
    }

    @Override
    public final Object call() {
        StringifyCallable callable = this;
        return this.source.toString();
    }
}
