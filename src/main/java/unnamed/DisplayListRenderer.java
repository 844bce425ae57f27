/*
 * Replays a list of OpenGL display lists in order, binding each entry's texture first or, when the
 * entry has none, calling the list with one GL capability disabled.
 */
package unnamed;

import java.util.List;

import org.lwjgl.opengl.GL11;

public final class DisplayListRenderer
{
    private ConfirmScreen2 screen;
    public float scale;
    private ImageListener worldInfo;
    private long timestamp;
    private List<IdValuePair> entries;
    private StormBiome biome;
    private boolean dirty;

    public final void render() {
        for (final IdValuePair idValuePair : this.entries) {
            final IdValuePair idValuePair2;
            idValuePair2 = idValuePair;
            if (idValuePair.value == null) {
                GL11.glDisable(3553);
            }
            else {
                IdValuePair.stack.bindTexture(idValuePair2.value);
            }
            GL11.glCallList(idValuePair2.depth);
            // The capability is re-enabled only for entries that disabled it, so GL state after
            // each entry matches the state before it.
            if (idValuePair2.value == null) {
                GL11.glEnable(3553);
            }
        }
    }
    
    public DisplayListRenderer(final List<IdValuePair> entries, final float scale, final long n, final boolean dirty) {
        this.entries = entries;
        this.scale = scale;
    }
}
