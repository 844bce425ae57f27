/*
 * Exposes SecurityManager's protected getClassContext, the classes on the current call stack,
 * through a public final override.
 */
package unnamed;

public final class CallerClassResolver extends SecurityManager {
  public CallerClassResolver() {
  }

  public CallerClassResolver(byte b) {
    this();
  }

  @Override
  public final Class<?>[] getClassContext() {
    return super.getClassContext();
  }
}
