/*
 * Builds a three-part box model on a 128 by 64 texture: a 30 by 5 by 14 lid, a small front piece
 * and a 30 by 10 by 14 body below the lid.
 */
package unnamed;

public final class ChestModel extends ChestModelBase
{
    private AppContext appContext;
    private AbstractHandler handler;
    
    public ChestModel() {
        this.hood = new ModelPart2(this, 0, 0).setTextureSize(128, 64);
        // The lid's cube extends toward negative z from its rotation point, so its pivot lies
        // along its back edge at z 15.
        this.hood.addCubeInflated(0.0f, -5.0f, -14.0f, 30, 5, 14, 0.0f);
        this.hood.rotationPointX = 1.0f;
        this.hood.rotationPointY = 7.0f;
        this.hood.rotationPointZ = 15.0f;
        this.nose = new ModelPart2(this, 0, 0).setTextureSize(128, 64);
        this.nose.addCubeInflated(-1.0f, -2.0f, -15.0f, 2, 4, 1, 0.0f);
        // X 16 centres the 2-wide piece on the lid, which spans x 1 to 31, and z -15 puts it one
        // unit in front of the lid.
        this.nose.rotationPointX = 16.0f;
        this.nose.rotationPointY = 7.0f;
        this.nose.rotationPointZ = 15.0f;
        (this.body = new ModelPart2(this, 0, 19).setTextureSize(128, 64)).addCubeInflated(0.0f, 0.0f, 0.0f, 30, 10, 14, 0.0f);
        this.body.rotationPointX = 1.0f;
        this.body.rotationPointY = 6.0f;
        this.body.rotationPointZ = 1.0f;
    }
}
