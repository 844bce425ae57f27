/*
 * Guava function that maps each resource loader to its name; the constructor argument is ignored.
 */
package unnamed;

import com.google.common.base.Function;

public final class UnwrapFunction implements Function {

    public final Object apply(Object obj) {
        ResourceLoader iresourcepack = (ResourceLoader) obj;
        return iresourcepack.getName();
    }

    public UnwrapFunction(ResourceManager manager) {
    }
}
