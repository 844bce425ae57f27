package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Job: an entity saved with its chunk (writeToNBTOptional) comes back where it was (EntityRegistry.createEntityFromTag). */
public class SavedEntityPlaceTest {

    @Test
    public void aLoadedEntityKeepsItsSavedPosition() {
        Bootstrap3.bootstrap();
        ItemEntity saved = new ItemEntity(null);
        saved.setItemStack(new ItemStack2(Actor.forCapacity(276), 1));
        saved.setPosition(12.5D, 70.0D, -3.25D);
        NbtCompound tag = new NbtCompound();
        assertTrue(saved.writeToNBTOptional(tag));

        Entity loaded = EntityRegistry.createEntityFromTag(tag, null);

        assertEquals(12.5D, loaded.posX, 0.0D);
        assertEquals(70.0D, loaded.posY, 0.0D);
        assertEquals(-3.25D, loaded.posZ, 0.0D);
    }
}
