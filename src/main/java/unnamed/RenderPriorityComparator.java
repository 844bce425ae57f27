/*
 * Orders Matcher2 objects so that a TilePattern sorts before a ShapedRecipeMatcher; any other pair
 * is ordered by getSize, largest first.
 */
package unnamed;

import java.util.Comparator;

public final class RenderPriorityComparator implements Comparator {

    public RenderPriorityComparator(RecipeRegistry arg1) {
    }

    @Override
    public final int compare(Object obj, Object obj1) {
        Matcher2 tileEntityRenderer = (Matcher2) obj;
        Matcher2 tileEntityRenderer1 = (Matcher2) obj1;

        if (tileEntityRenderer instanceof ShapedRecipeMatcher && tileEntityRenderer1 instanceof TilePattern) {
            return 1;
        }

        if (tileEntityRenderer1 instanceof ShapedRecipeMatcher && tileEntityRenderer instanceof TilePattern) {
            return -1;
        }

        // higher priority sorts first
        if (tileEntityRenderer1.getSize() < tileEntityRenderer.getSize()) {
            return -1;
        }

        if (tileEntityRenderer1.getSize() > tileEntityRenderer.getSize()) {
            return 1;
        } else {
            return 0;
        }
    }

}
