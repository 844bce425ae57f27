/*
 * Resolves one class, named by an entry in the localized string table, when this class is first
 * initialized. The result is cached in resolvedClass and kept as the only element of the static
 * classes array.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Properties;

public final class ClassLookup2
 {
   private Hashtable table;
   private Marker3 marker;
   private StateView view;
   private Properties properties;
   private static Class[] classes;
   private static Class resolvedClass;
   private static Class firstClass;
   private static Class secondClass;
   private static Class thirdClass;
 
   static
   {
     classes = new Class[] { resolvedClass == null ? (resolvedClass = loadClass(LocalizedStrings.strings[449])) : resolvedClass };
   }
 
   private static Class loadClass(String className)
   {
     try
     {
       return Class.forName(className);
     }
     catch (ClassNotFoundException e)
     {
       // A missing class becomes an error thrown from the static initializer, with the original
       // exception kept as its cause.
       throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
     }
   }
 }
