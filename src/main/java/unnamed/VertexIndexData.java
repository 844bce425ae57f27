/*
 * Declares fields for per-face index and texture-coordinate arrays, along with face, position and
 * facing references.
 */
package unnamed;

public final class VertexIndexData {
    private int[] indices;
    private int[] texCoords;
    private BoneNode position;
    private FaceSide side;
    private SettingsMenu facing;

    public VertexIndexData(FaceSide side, int[] indices, int[] texPos) {
    }
}
