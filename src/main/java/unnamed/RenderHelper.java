package unnamed;

/**
 * The standard lighting under the name some files use, with the forms the item drawing in the
 * GUI calls: items are lit from the fixed, tilted GUI direction.
 */
public final class RenderHelper extends LightingSetup {
    public static void enableItemLighting() {
        applyLightingPush();
    }

    public static void disableItemLighting() {
        disableLighting();
    }
}
