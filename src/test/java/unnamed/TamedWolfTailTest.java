package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Job: a tamed wolf is drawn: its renderer reads the tail's angle from the wolf's health (watched float 18). */
public class TamedWolfTailTest {
    @Test
    public void aTamedWolfsTailFollowsItsWatchedHealth() {
        TamableDog wolf = new TamableDog(new EmptyWorld());
        wolf.setFlagBit2(true);
        float tail = new TamableDogRenderer(null, null, 0.5F).getRotation(wolf, 0.0F);
        assertEquals((0.55F - (20.0F - 8.0F) * 0.02F) * 3.1415927F, tail, 1.0E-4F); // a new wolf's watched health is 8
    }
}
