package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/** Angles.toJson writes values as JSON text: maps as objects and lists as arrays, element by element. */
public class AnglesJsonTest {
    @Test
    public void writesMapsAndListsThroughTheirElements() {
        String list = Angles.toJson(Arrays.asList(1, 2));
        assertEquals("[1,2]", list);

        String map = Angles.toJson(Collections.singletonMap("k", 3));
        assertEquals("{" + Angles.toJson("k") + ":3}", map);
        assertTrue(Angles.toJson(Double.valueOf(Double.NaN)).equals(Angles.toJson(null)));
    }
}
