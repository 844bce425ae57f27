/*
 * Runs a job across a set of indexed workers built from a context. setup stores the reader, the
 * context, two sinks and a buffer, and must be called before execute. execute sizes the workers,
 * creates them by mode, then starts and prepares each one. It then loops, stepping and ticking the
 * workers and flushing the sinks into the buffer on each round.
 */
package unnamed;

public class WorldTicker implements Task {
	private TopEntriesList buffer;
	public int workerCount;
	public PoseData context;
	public ShiftRegister pending;
	public DataReader target;
	public StateMachine[] workers;
	private MenuButton2 source;
	private int phase;
	private FloatSink primary;
	private FloatSink nextStage;
	private RangedList listener;
	public int mode;
	private ThrownSnowball sink;
	private AppletHost owner;
	private AudioBuffer callback;

	public void reset() {
	}

	public final void execute() throws TaskException {
		this.workerCount = this.context.stepCount;
		// The array is fixed at 32, so a stepCount above 32 throws ArrayIndexOutOfBoundsException
		// in createWorkers.
		this.workers = new StateMachine[32];
		this.mode = this.context.stateMode;
		this.createWorkers();

		for (int i = 0; i < this.workerCount; ++i) {
			this.workers[i].start(this.target, this.context, this.pending);
		}

		this.reset();
		// This check runs only when pending is null: the register's crc is reset to -1, and
		// execute returns early if the current step did not match it.
		if (this.pending == null) {
			short currentStep = this.context.currentStep;
			ShiftRegister register = this.context.primaryRegister;
			short expectedStep = register.crc;
			register.crc = -1;
			if (currentStep != expectedStep) {
				return;
			}
		}

		for (int i = 0; i < this.workerCount; ++i) {
			this.workers[i].prepare(this.target, this.context);
		}

		boolean done = false;
		boolean ticked = false;
		int stateMode = this.context.stateMode;

		// done and ticked are overwritten for each worker, so only the last worker's result
		// decides whether a loop ends.
		do {
			for (int i = 0; i < this.workerCount; ++i) {
				done = this.workers[i].step(this.target);
			}

			do {
				for (int i = 0; i < this.workerCount; ++i) {
					ticked = this.workers[i].tick(this.phase, this.primary, this.nextStage);
				}

				this.primary.process(this.callback);
				// The second sink is flushed only in phase 0 and when the mode is not 3.
				if (this.phase == 0 && stateMode != 3) {
					this.nextStage.process(this.callback);
				}
			} while (!ticked);
		} while (!done);
	}

	public final void setup(DataReader reader, PoseData context, FloatSink primary, FloatSink nextStage, AudioBuffer callback, int option) {
		this.target = reader;
		this.context = context;
		this.primary = primary;
		this.nextStage = nextStage;
		this.callback = callback;
		this.phase = 0;
	}

	public void createWorkers() {
		int i;
		// For example, with workerCount 5 and splitIndex 2 in mode 1, indices 0–1 become
		// BoneAnimation and 2–4 become FloatValueTransform.
		if (this.mode == 3) {
			for (i = 0; i < this.workerCount; ++i) {
				this.workers[i] = new ToneEnvelope(i);
			}
		} else if (this.mode == 1) {
			for (i = 0; i < this.context.splitIndex; ++i) {
				this.workers[i] = new BoneAnimation(i);
			}

			while (i < this.workerCount) {
				this.workers[i] = new FloatValueTransform(i);
				++i;
			}
		} else {
			for (i = 0; i < this.workerCount; ++i) {
				this.workers[i] = new BoneAnimation(i);
			}
		}

	}

	public WorldTicker() {
		// pending starts non-null, so execute skips its step check unless this public field is
		// cleared.
		this.pending = new ShiftRegister();
	}
}
