/*
 * Times a fade from a start timestamp over durationMs, where startTime 0 means the timer has not
 * started. getTimeLeft drives every other query: getRemaining and getElapsedTime clamp it, and
 * getValue reports 0 before the start, maxFade once finished, and otherwise the subclass's
 * getProgress. toggleFade flips direction by calling restart with the current progress, so the
 * fade runs back from where it stood.
 */
package unnamed;

public abstract class FadeTimer {
   private ResourceLocator2 listener;
   public long durationMs;
   private int maxRepeats;
   private long elapsedOffset;
   private TeleportCommand2 callback;
   public int repeatsDone;
   public boolean active;
   private float fadeAmount;
   private long pauseDuration;
   public boolean unlimited;
   public long startTime;
   private float maxFade;
   private ListTag timeSource;
   public boolean running = true;

   public final boolean isFinished() {
      return this.getTimeLeft() <= 0L && this.running;
   }

   public final long getRemaining() {
      // When not running, the two clock reads cancel and the full durationMs counts as remaining;
      // either way the result is clamped to 0..durationMs.
      long elapsed = this.running?this.getTimeLeft():System.currentTimeMillis() + this.durationMs - System.currentTimeMillis();
      return Math.min(this.durationMs, Math.max(0L, elapsed));
   }

   public final boolean isElapsing() {
      return this.startTime != 0L && this.getTimeLeft() > 0L;
   }

   public final float toggleFade(boolean enable) {
      if(enable && !this.active) {
         this.active = true;
         this.restart(this.computeProgress());
      } else if(this.active && !enable) {
         this.active = false;
         this.restart(this.computeProgress());
      }

      // After a flip, inactive reports the mirrored value, 1 minus progress.
      if(this.startTime == 0L) {
         return 0.0F;
      } else {
         float progress = this.computeProgress();
         return this.active?progress:1.0F - progress;
      }
   }

   private float computeProgress() {
      return this.startTime == 0L?0.0F:(this.getTimeLeft() <= 0L?1.0F:this.getProgress());
   }

   public final void restart(float progress) {
      this.startTime = System.currentTimeMillis();
      // With durationMs 1000 and progress 0.25, pauseDuration is 750, so getTimeLeft starts at
      // 250: only the already-covered part is left to run.
      this.pauseDuration = progress == 0.0F?0L:(long)((float)this.durationMs * (1.0F - progress));
      this.running = true;
   }

   public final boolean hasStarted() {
      return this.startTime != 0L;
   }

   public abstract float getProgress();

   public final long getElapsedTime() {
      return this.durationMs - this.getRemaining();
   }

   public FadeTimer(long durationMs, float maxFade) {
      // With repeatsDone equal to maxRepeats, a finished timer is not reset in getValue unless
      // unlimited is set.
      this.repeatsDone = this.maxRepeats = 1;
      this.durationMs = durationMs;
      this.maxFade = maxFade;
   }

   public void reset() {
      this.startTime = System.currentTimeMillis();
      this.running = true;
      this.pauseDuration = 0L;
   }

   public final float getValue() {
      if(this.startTime == 0L) {
         return 0.0F;
      } else if(this.isFinished()) {
         // Each repeat restarts the clock and counts up until repeatsDone reaches maxRepeats.
         if(this.unlimited || this.maxRepeats > 0 && this.repeatsDone < this.maxRepeats) {
            this.reset();
            ++this.repeatsDone;
         }

         return this.maxFade;
      } else {
         return this.running?this.getProgress():0.0F;
      }
   }

   /** The timer's current value (getValue), as the pose tasks scale their angles by it. */
   public final float getSpeed() {
      return this.getValue();
   }

   public final long getTimeLeft() {
      return this.startTime + this.durationMs - this.pauseDuration - System.currentTimeMillis();
   }
}
