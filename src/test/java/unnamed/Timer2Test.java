package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

/** The waypoint list sorts its waypoints by name, ascending or descending. */
public class Timer2Test {

    private static PathNode named(String label) {
        return new PathNode("", 0, 0, 0, true, 0.0F, 0.0F, 0.0F, label, "", new TreeSet<Integer>());
    }

    @org.junit.Test
    public void sortsWaypointsByNameBothWays() {
        List<PathNode> nodes = new ArrayList<PathNode>();
        nodes.add(named("Mine"));
        nodes.add(named("base"));
        nodes.add(named("Farm"));

        Collections.sort(nodes, new Timer2(null, Collator.getInstance(Locale.ENGLISH), 1));
        assertEquals("base", nodes.get(0).label);
        assertEquals("Farm", nodes.get(1).label);
        assertEquals("Mine", nodes.get(2).label);

        Collections.sort(nodes, new Timer2(null, Collator.getInstance(Locale.ENGLISH), -1));
        assertEquals("Mine", nodes.get(0).label);
        assertTrue(new Timer2(null, Collator.getInstance(Locale.ENGLISH), 0).compare(nodes.get(0), nodes.get(2)) == 0);
    }
}
