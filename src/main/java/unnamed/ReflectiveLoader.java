/*
 * Static helpers for configuration loading by reflection: reading system properties with a
 * fallback, parsing boolean strings, and creating an instance of a named class only when it is
 * assignable to an expected type. loadConfigFromUrl takes the class name it is given or derives
 * one from the URL's file suffix, then creates it through newInstanceOrDefault against a Class
 * object that is loaded once and cached. With no class name it builds a DefaultConfigurator
 * instead. The failure paths in the helpers log and return the caller's default, except
 * loadClassOrFail, which throws.
 */
package unnamed;

import java.net.URL;

public final class ReflectiveLoader
{
   private static int   loadDepth = 2;
   private static int   initFlag  = 1;
   private static char  separator = '}';
   private static Class classLoaderClass;
   private static Class urlClass;
   private static Class utilClass;
   private ResourceKey  typeFinder;
   private LabelEntry   resourceLoader;
   private PathFinder2  handler;
   private Blocks logger;
   private static String   pathPrefix;

   static {
      ReflectiveLoader.pathPrefix = ElementStrings.strings[185];
   }

   /**
    * Resolves a class by name; a missing class is rethrown as an unchecked NoClassDefFoundError
    * that keeps the original exception as its cause, so callers need no checked-exception
    * handling.
    */
   private static Class loadClassOrFail(final String s) {
      try {
         return Class.forName(s);
      }
      catch (ClassNotFoundException ex) {
         throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
      }
   }

   /**
    * Returns the system property s, or s2 when it is unset; any Throwable from the lookup, such as
    * a SecurityException, is logged at debug level and also yields s2.
    */
   public static String getPropertyOr(final String s, final String s2) {
      String property;
      try {
         property = System.getProperty(s, s2);
      }
      catch (Throwable t) {
         Logger3.debug(String.valueOf(new StringBuilder().append(ElementStrings.strings[153]).append(s).append(CommonStrings.strings[966])));
        property = s2;
      }
      return property;
   }

   public static void loadConfigFromUrl(final URL url, String className, final StateView view) {
      final String file = url.getFile();
      // A name is derived only when none was passed and the URL's file ends with the table suffix;
      // a null file derives nothing.
      if (className == null && file != null && file.endsWith(ConstantKeys.strings[223])) {
         className = ElementStrings.strings[184];
      }
      if (className != null) {
         Logger3.debug(String.valueOf(new StringBuilder().append(ElementStrings.strings[181]).append(className)));
         final StateView view2;
         // The expected-type Class is loaded on first use and cached in classLoaderClass. The
         // default passed is null, so any failure inside newInstanceOrDefault comes back as null,
         // which logs a warning and ends the load.
         if ((view2 = (StateView)newInstanceOrDefault(className, ReflectiveLoader.classLoaderClass = ((ReflectiveLoader.classLoaderClass == null) ? loadClassOrFail(ElementStrings.strings[182]) : ReflectiveLoader.classLoaderClass), null)) == null) {
            Logger3.warn(String.valueOf(new StringBuilder().append(ElementStrings.strings[183]).append(className).append(StringTable2.strings[468])));
            return;
         }
      }
      else {
         // Reached when neither the argument nor the file suffix supplied a class name.
         new DefaultConfigurator();
      }
   }

   /**
    * Null input returns the default b. Otherwise the trimmed text is compared case-insensitively
    * with two table strings, giving true for the first, false for the second and b for anything
    * else; for example parseBoolean(null, true) yields true.
    */
   public static boolean parseBoolean(final String s, final boolean b) {
      if (s == null) {
         return b;
      }
      final String trim;
      if (StringTable2.strings[130].equalsIgnoreCase(trim = s.trim())) {
         return true;
      }
      if (StringTable2.strings[131].equalsIgnoreCase(trim)) {
         return false;
      }
      return b;
   }

   /**
    * Loads class s and creates it with its no-argument constructor, but only if it is assignable
    * to clazz. A null name, a type mismatch or any of the caught exceptions returns obj instead of
    * throwing.
    */
   public static Object newInstanceOrDefault(final String s, final Class clazz, final Object obj) {
      if (s != null) {
         try {
            final Class<?> loadClass;
            // The same class name loaded by two different class loaders fails this check. For that
            // reason the warnings report the name, the expected type and both class loaders before
            // obj is returned.
            if (!clazz.isAssignableFrom(loadClass = LoaderUtil.loadClass(s))) {
               Logger3.warn(String.valueOf(new StringBuilder().append(ElementStrings.strings[172]).append(s).append(ElementStrings.strings[173]).append(clazz.getName()).append(ElementStrings.strings[174])));
               Logger3.warn(String.valueOf(new StringBuilder().append(ElementStrings.strings[175]).append(clazz.getName()).append(ElementStrings.strings[176])));
               Logger3.warn(String.valueOf(new StringBuilder().append(StringTable2.strings[126]).append(clazz.getClassLoader()).append(ElementStrings.strings[177])));
               Logger3.warn(String.valueOf(new StringBuilder().append(CommonStrings.strings[537]).append(loadClass.getName()).append(ElementStrings.strings[178]).append(loadClass.getClassLoader()).append(StringTable2.strings[468])));
               return obj;
            }
            // Class.newInstance needs an accessible no-argument constructor; its failures land in
            // the catch clauses below.
            return loadClass.newInstance();
         }
         catch (ClassNotFoundException ex) {
            Logger3.error(String.valueOf(new StringBuilder().append(ElementStrings.strings[179]).append(s).append(StringTable2.strings[468])), ex);
            return obj;
         }
         catch (IllegalAccessException ex2) {
            Logger3.error(String.valueOf(new StringBuilder().append(ElementStrings.strings[179]).append(s).append(StringTable2.strings[468])), ex2);
            return obj;
         }
         catch (InstantiationException ex3) {
            Logger3.error(String.valueOf(new StringBuilder().append(ElementStrings.strings[179]).append(s).append(StringTable2.strings[468])), ex3);
            return obj;
         }
         catch (RuntimeException ex4) {
            Logger3.error(String.valueOf(new StringBuilder().append(ElementStrings.strings[179]).append(s).append(StringTable2.strings[468])), ex4);
            return obj;
         }
      }
      return obj;
   }
}
