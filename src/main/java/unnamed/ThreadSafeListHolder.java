/*
 * Holds references to several collaborator objects and a raw list of entries, along with one
 * logger shared by the whole class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ThreadSafeListHolder {
    private CreatureModel2 cache;
    private static Logger logger = LogManager.getLogger();
    private List entries;
    private FieldWriter registry;
    private PoisonSpiderEntity handler;
    private DataStore listener;

    {
        Collections.synchronizedList(new ArrayList<>());
    }

}
