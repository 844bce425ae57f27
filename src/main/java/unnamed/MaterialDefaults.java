/*
 * A named entry built from two string-table values; its static initializer constructs one instance
 * as soon as the class is initialized.
 */
package unnamed;

public final class MaterialDefaults extends AbstractNamedEntry {

    private static MaterialDefaults INSTANCE;
    private Particle texture;
    private StoreHolder model;
    private HudSettingsModule sound;
    private FenceBlock3 material;
    private ValueCallable3 tint;
    private StructurePiece shape;

    static {
        new MaterialDefaults();
    }

    public MaterialDefaults() {
        super(StringConstants2.stringTable[453], StringConstants2.stringTable[454]);
    }
}
