package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The world finds its entities by id through EntityIdMap. */
public class EntityIdMapTest {

    @Test
    public void entitiesStayFoundByIdAcrossGrowthAndRemoval() {
        EntityIdMap map = new EntityIdMap();
        // 500 ids grow the table from 16 buckets many times over.
        for (int id = 0; id < 500; id++) {
            map.put(id * 7919, "entity" + id);
        }
        for (int id = 0; id < 500; id++) {
            assertEquals("entity" + id, map.get(id * 7919));
        }
        for (int id = 0; id < 500; id += 2) {
            assertEquals("entity" + id, map.remove(id * 7919));
        }
        for (int id = 0; id < 500; id++) {
            assertEquals(id % 2 == 1, map.containsKey(id * 7919));
        }
        assertNull(map.get(0));
        assertNull(map.remove(0));
    }

    @Test
    public void putReplacesTheValueOfAnIdAlreadyThere() {
        EntityIdMap map = new EntityIdMap();
        map.put(42, "first");
        map.put(42, "second");
        assertEquals("second", map.get(42));
        assertEquals("second", map.remove(42));
        assertFalse(map.containsKey(42));
    }

    @Test
    public void clearForgetsEveryId() {
        EntityIdMap map = new EntityIdMap();
        map.put(1, "a");
        map.put(17, "b");
        assertTrue(map.containsKey(17));
        map.clear();
        assertFalse(map.containsKey(1));
        assertNull(map.get(17));
    }
}
