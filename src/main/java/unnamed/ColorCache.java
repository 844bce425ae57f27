package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The colour picker's swatches: the colours picked last and the ones marked as favourites, each
 * list kept at 16 by the picker, oldest first.
 */
public final class ColorCache {
    public final List<ColoredTile> recentColors = new ArrayList<>();
    public final List<ColoredTile> favoriteColors = new ArrayList<>();

    // Whether the colour is one of the favourites.
    public final boolean contains(int color) {
        for (ColoredTile tile : this.favoriteColors) {
            if (tile.rgbColor == color) {
                return true;
            }
        }
        return false;
    }

    // Removes every favourite of that colour.
    public final void removeAt(int color) {
        this.favoriteColors.removeIf(tile -> tile.rgbColor == color);
    }
}
