/*
 * Resolves the SLF4J marker factory from the static binder when the class loads, trying the
 * singleton accessor first and falling back to the singleton field when that method is absent.
 */
package unnamed;

import org.slf4j.IMarkerFactory;
import org.slf4j.impl.StaticMarkerBinder;

public final class MarkerBinder
{
    private MarkerStore store;
    private MarkerRegistry registry;
    private static IMarkerFactory factory;
    
    private static IMarkerFactory resolveFactory() {
        try {
            return StaticMarkerBinder.getSingleton().getMarkerFactory();
        }
        catch (NoSuchMethodError noSuchMethodError) {
            return StaticMarkerBinder.SINGLETON.getMarkerFactory();
        }
    }

    static {
        try {
            resolveFactory();
        }
        catch (NoClassDefFoundError noClassDefFoundError) {
            // A missing binder class arrives as NoClassDefFoundError, an Error and not an
            // Exception, so it needs its own catch.
            new ObjectRegistry();
        }
        catch (Exception ex) {
            Diagnostics.logError(ConstantKeys.instance[446], ex);
        }
    }
}
