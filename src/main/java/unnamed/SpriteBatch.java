/*
 * A WorldTicker variant whose createWorkers fills the workers array by mode and whose reset runs
 * each worker against the shared target and pending values.
 */
package unnamed;

public final class SpriteBatch extends WorldTicker
{
	private SpriteSheet spriteSheet;
	private LightEngine lighting;
	private SkyboxRenderer skybox;
	
	@Override
	public final void reset() {
		for (int i = 0; i < this.workerCount; i++) {
			((Worker)this.workers[i]).execute(this.target, this.pending);
		}
	}
	
	@Override
	public final void createWorkers() {
		// Mode 3 uses Worker in every slot. Mode 1 uses ModulatedEnvelope for the first
		// context.count slots and SoundMixer for the rest. Any other mode uses ModulatedEnvelope
		// throughout.
		if (this.mode == 3) {
			for (int i = 0; i < this.workerCount; i++) {
				this.workers[i] = new Worker(i);
			}
		}
		else if (this.mode == 1) {
			int i;
			for (i = 0; i < this.context.count; ++i) {
				this.workers[i] = new ModulatedEnvelope(i);
			}
			// Continues from the index the for loop reached, so with workerCount 4 and
			// context.count 1 slot 0 holds an envelope and slots 1 to 3 hold mixers.
			while (i < this.workerCount) {
				this.workers[i] = new SoundMixer(i);
				++i;
			}
		}
		else {
			for (int i = 0; i < this.workerCount; i++) {
				this.workers[i] = new ModulatedEnvelope(i);
			}
		}
	}
}
