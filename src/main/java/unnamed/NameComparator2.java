/*
 * Orders two ResourceLocation objects by the natural String order of their paths.
 */
package unnamed;

public final class NameComparator2 {
    public final int compare(Object first, Object second) {
        // Any argument of another type throws ClassCastException here.
        ResourceLocation resourceLocation = (ResourceLocation) first;
        ResourceLocation resourceLocation1 = (ResourceLocation) second;
        return resourceLocation.path.compareTo(resourceLocation1.path);
    }
}
