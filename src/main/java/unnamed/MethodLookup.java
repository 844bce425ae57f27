/*
 * Resolves a no-argument public method by name, on a class named in a string table, and stores it
 * in the public method field, or null when the lookup fails. The resolved class is cached
 * statically, so only the first construction calls Class.forName.
 */
package unnamed;

import java.lang.reflect.Method;

public final class MethodLookup {
   public static MethodLookup INSTANCE = new MethodLookup();
   private EditorScreen editor;
   private ResetFlagsCommand command;
   private SteeredEntity steered;
   private ScreenComponent component;
   private ResourceCache resourceCache;
   private static Class cachedClass;
   public Method method;
   public static Class fallbackClass;

   /**
    * A missing class is rethrown as NoClassDefFoundError, with the ClassNotFoundException as its
    * cause.
    */
   public static Class forName(String className) {
      try {
         try {
            return Class.forName(className);
         } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
         }
      } catch (Throwable t) {
         throw t;
      }
   }

   public MethodLookup() {
      Method found = null;

      // Resolves the method reflectively; stays null when it is not available
      try {
         Class type;
         if ((type = cachedClass) == null) {
            type = cachedClass = forName(StringTable.strings[758]);
         }

         // NoSuchMethodException and SecurityException from getMethod are Exceptions, so they
         // reach the catch and leave method null.
         found = type.getMethod(StringTable.strings[759]);
      } catch (Exception e) {
         found = null;
      }

      this.method = found;
   }
}
