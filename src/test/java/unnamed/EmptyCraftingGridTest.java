package unnamed;

import static org.junit.Assert.assertNull;

import org.junit.Test;

/** Job: the player's empty 2x2 crafting grid offers nothing (patterns whose rows are unknown offered a carrot on a stick). */
public class EmptyCraftingGridTest {

    @Test
    public void anEmptyGridHasNoResult() {
        Bootstrap3.bootstrap();
        assertNull(RecipeRegistry.getInstance().match(new ItemSlotArray(null, 2, 2), null)); // as the inventory's grid (Context) asks
    }
}
