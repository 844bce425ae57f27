/*
 * Resolves every name to the same NullLogger.INSTANCE, whatever name is given.
 */
package unnamed;

public final class ResourceProvider implements NameResolver {
   @Override
   public final Logger4 resolve(String name) {
      return NullLogger.INSTANCE;
   }
}
