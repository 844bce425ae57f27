/*
 * Swing panel with no members of its own whose static initializer loads a class by name from a
 * string table and hands it to TypeRef.forClass.
 */
package unnamed;

import javax.swing.JPanel;

public final class ClassLoaderPanel extends JPanel {
   private static Class loadedClass;

   static {
      TypeRef.forClass(loadedClass == null?(loadedClass = loadClass(StringTable2.strings[548])):loadedClass);
   }

   private static Class loadClass(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         // A missing class becomes a NoClassDefFoundError that keeps the original exception as its
         // cause.
         throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
      }
   }
}
