/*
 * Declares only fields: a Swing EventListenerList, a ChangeEvent, an Object value and an int
 * version among them; no code in the class reads or writes them.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.EventListenerList;

public class ChangeNotifier2 {
  private SentinelObject owner;
  private static Class eventClass;
  private EventListenerList listeners;
  private Object value;
  private int version;
  private MobTextureLoader dispatcher;
  private ChangeEvent event;
  private ExceptionWrapper callback;
}
