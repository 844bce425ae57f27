package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Job: a zombie pigman has the living default of 20 health, and its hit does 5. */
public class PigmanAttributesTest {

    @Test
    public void pigmanHealthAndHit() {
        Bootstrap3.bootstrap();
        AirWorld world = new AirWorld();
        world.difficulty = Difficulty.NORMAL;
        WanderingEntity pigman = new WanderingEntity(world);
        SpiderEntity spider = new SpiderEntity(world);
        pigman.attackEntityAsMob(spider);
        assertEquals(20.0F, pigman.getHealth(), 0.0F);
        assertEquals(spider.getMaxHealth() - 5.0F, spider.getHealth(), 0.0F);
    }
}
