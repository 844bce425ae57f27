/*
 * Wraps a particle so that its string form is produced only when call runs.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ToStringCallable implements Callable
{
    private Particle2 target;

    public ToStringCallable(final ParticleRenderer renderer, final Particle2 particle) {
        this.target = particle;
    }

    @Override
    public final Object call() {
        return this.target.toString();
    }
}
