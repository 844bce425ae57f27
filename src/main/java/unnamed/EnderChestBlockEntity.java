/*
 * Tracks a count received through block event 1 and moves brightness between 0 and 1 by 0.1 per
 * onLoad call. Brightness rises while the count is positive and falls while it is zero. Every
 * twentieth call re-sends the count as event 1, and canPassTo stores it back into burnTime. Sounds
 * play when brightness starts rising from 0 and when it drops below 0.5.
 */
package unnamed;

public class EnderChestBlockEntity extends BlockEntity {
    private int ticks;
    private PlayerCommand texture;
    public float brightness;
    public float prevBrightness;
    public int burnTime;

    @Override
    public final void markRemoved() {
        invalidateCache();
        super.markRemoved();
    }

    @Override
    public final boolean canPassTo(int e, int p) {
        if (e == 1) {
            this.burnTime = p;
            return true;
        }
        else {
            return super.canPassTo(e, p);
        }
    }

    @Override
    public final void onLoad() {
        super.onLoad();

        // Here % binds tighter than <<, so this reads (ticks % 20) << 2 and is zero only on
        // multiples of 20: ticks 20 gives 0 and sends the event, while ticks 5 gives 20 and does
        // not.
        if ((++this.ticks % 20 << 2) == 0) {
            this.world.addBlockEvent(this.x, this.y, this.z, Blocks.enderChest, 1, this.burnTime);
        }

        this.prevBrightness = this.brightness;

        if (this.burnTime > 0 && this.brightness == 0.0F) {
            double centerX = (double) this.x + 0.5D;
            double centerZ = (double) this.z + 0.5D;
            this.world.playSound(centerX, (double) this.y + 0.5D, centerZ, StringPool.literals[560], 0.5F, this.world.rand.nextFloat() * 0.1F + 0.9F);
        }

        if (this.burnTime == 0 && this.brightness > 0.0F || this.burnTime > 0 && this.brightness < 1.0F) {
            float previous = this.brightness;

            if (this.burnTime > 0) {
                this.brightness += 0.1F;
            } else {
                this.brightness -= 0.1F;
            }

            if (this.brightness > 1.0F) {
                this.brightness = 1.0F;
            }

            // This plays once per fall, on the step that crosses 0.5, for example when brightness
            // goes from 0.5 to 0.4.
            if (this.brightness < 0.5F && previous >= 0.5F) {
                double centerX = (double) this.x + 0.5D;
                double centerZ = (double) this.z + 0.5D;
                this.world.playSound(centerX, (double) this.y + 0.5D, centerZ, StringPool.literals[561], 0.5F, this.world.rand.nextFloat() * 0.1F + 0.9F);
            }

            if (this.brightness < 0.0F) {
                this.brightness = 0.0F;
            }
        }
    }
}
