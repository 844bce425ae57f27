/*
 * Declares the state of a server handle: a name, registry, item vector, public MBean server and
 * three helper references.
 */
package unnamed;

import java.util.Vector;

import javax.management.MBeanServer;

public abstract class AbstractServerHandle {
   private String name;
   private DimensionRegistry context;
   private Vector items;
   public MBeanServer mbeanServer;
   private CanonicalNameCallable2 listener;
   private ArrayHelper timer;
   private SoundHandler transport;
}
