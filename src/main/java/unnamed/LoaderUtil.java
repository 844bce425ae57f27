package unnamed;

/**
 * Loads a class through the thread's context class loader, and through Class.forName when that
 * loader is missing or does not know the class.
 */
public final class LoaderUtil
{
   public static Class loadClass(String className) throws ClassNotFoundException {
      ClassLoader loader = Thread.currentThread().getContextClassLoader();
      if (loader != null) {
         try {
            return loader.loadClass(className);
         }
         catch (ClassNotFoundException e) {
            // falls back to Class.forName below
         }
      }
      return Class.forName(className);
   }
}
