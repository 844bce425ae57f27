/*
 * Draws a background texture and eight orb overlays, each faded by its own OrbEntity timers. Both
 * update and render call refreshOrbs, which swaps any slot whose orb stopped elapsing for a new
 * orb with a random lifetime. While the shared allOrbsReady flag holds, each orb is also kept at
 * least as bright as its random floor in orbScales. The flag is set only in the constructor and is
 * cleared once any orb expires or finishes its pulse.
 */
package unnamed;

import java.util.concurrent.ThreadLocalRandom;

import org.lwjgl.opengl.GL11;

public final class OrbLayerRenderer extends AbstractWidget {
    /**
     * Per-slot brightness floors in [0.8, 1), drawn only while allOrbsReady holds.
     */
    private float[] orbScales;
    private ResourceLocation[] entityRenderMap = new ResourceLocation[8];

    // Replaces missing or expired orbs with new ones of random lifetime.
    private void refreshOrbs() {
        // An expired orb clears allOrbsReady before the scale draw below, so that slot keeps its
        // old floor.
        for (int i = 1; i <= 8; i++) {
            if (this.orbs[i - 1] != null && !this.orbs[i - 1].isElapsing()) {
                this.allOrbsReady = false;
            }

            if (this.orbs[i - 1] == null || !this.orbs[i - 1].isElapsing()) {
                // The lifetime falls in [4000, 12000), and OrbEntity sizes its pulse and stroll
                // timers from it.
                final long duration = ThreadLocalRandom.current().nextLong(4000L, 12000L);

                if (this.allOrbsReady) {
                    this.orbScales[i - 1] = Math.max(ThreadLocalRandom.current().nextFloat(), 0.8F);
                }

                this.orbs[i - 1] = new OrbEntity(this, this, duration, (byte) 0);
            }
        }
    }

    public OrbLayerRenderer() {
        // The arrays and the flag are set before refreshOrbs runs, so every slot gets an orb and a
        // floor.
        this.orbs = new OrbEntity[8];
        this.allOrbsReady = true;
        this.orbScales = new float[8];
        this.lifeTicks = new ResourceLocation(StringTable5.stringTable[320]);

        for (int i = 1; i <= 8; i++) {
            this.entityRenderMap[i - 1] = new ResourceLocation(StringTable5.stringTable[321] + i + StringTable2.strings[333]);
        }

        this.refreshOrbs();
    }

    @Override
    public final void render(final float orbY, final float scrollRatio, final boolean isEffect) {
        GL11.glPushMatrix();
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        Draw.drawTexture(this.lifeTicks, this.x, this.y, this.width, this.height);

        for (int i = 0; i < 8; i++) {
            OrbEntity orb = this.orbs[i];

            if (!(orb).hasStarted()) {
                (orb).reset();
            }

            GL11.glPushMatrix();

            if (!orb.isElapsing()) {
                // The local orb remains the expired one for the rest of this frame; the new orb is
                // drawn on the next frame.
                this.refreshOrbs();
            }

            if (!(orb).pulseTimer.isFinished()) {
                (orb).pulseTimer.reset();
            }

            float intensity;

            // Fade in while the pulse runs, fade out near the end of the orb's life.
            if ((orb).pulseTimer.isElapsing()) {
                // Fades in from 0.15 to 1 over the pulse.
                intensity = Math.max(1.0F * (orb).pulseTimer.getProgress(), 0.15F);
            } else if (orb.getTimeLeft() <= (orb).strollTimer.durationMs) {
                if (!(orb).strollTimer.isFinished()) {
                    (orb).strollTimer.reset();
                }

                // Fades out over the stroll window, down to 0.15, giving 0.575 at halfway.
                intensity = 1.0F - 0.85F * (orb).strollTimer.getProgress();
            } else {
                intensity = 1.0F;
            }

            if (orb.pulseTimer.isFinished() && this.allOrbsReady) {
                this.allOrbsReady = false;
            }

            if (this.allOrbsReady) {
                intensity = Math.max(intensity, this.orbScales[i]);
            }

            GL11.glColor4f(1.0F, 1.0F, 1.0F, intensity);
            Draw.drawTexture(this.entityRenderMap[i], this.x, this.y, this.width, this.height);
            GL11.glPopMatrix();
        }

        GL11.glPopMatrix();
    }

    @Override
    public final void update() {
        ++this.ticks;
        this.refreshOrbs();
    }

    @Override
    public final void setBounds(final float x, final float y, final float width, final float height) {
        super.setBounds(x, y, width, height);
    }

    private transient int ticks;
    private OrbEntity[] orbs;
    private boolean allOrbsReady;
    private VersionStringCallable versionCallable;
    private ResourceLocation lifeTicks;
    private RandomStrollTask strollTask;
    private TorchBlock wire;
    private ClassLoadingAction posY;
}
