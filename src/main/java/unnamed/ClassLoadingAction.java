/*
 * A Swing action whose class setup looks up a class by a table name and builds a TypeRef from it;
 * each event logs one table message before throwing.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public final class ClassLoadingAction extends AbstractAction {
  
  private static Class loadedClass;
  private static TypeRef log = TypeRef.forClass(loadedClass == null ? (loadedClass = loadClass(LiteralStrings.literals[844])) : loadedClass);
  
  public final void actionPerformed(ActionEvent evt) {
    log.info(LiteralStrings.literals[829]);
    // always ends with a NullPointerException
    throw null;
  }
  
  private static Class loadClass(String name) {
    
    try {
      return Class.forName(name);
    }
    catch(ClassNotFoundException e) {
      // A missing class becomes a NoClassDefFoundError that carries the ClassNotFoundException as
      // its cause, so static setup of this class fails.
      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
    }
    
  }
  
}
