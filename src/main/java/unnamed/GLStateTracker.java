/*
 * Keeps static copies of the GL color and shade model so that repeated GL11 calls are skipped, and
 * switches blending through one shared toggle. Only opaque white and flat shading are ever
 * applied, and the arguments are ignored.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class GLStateTracker {

    private static ColorTint colorState;
    private static int shadeModel;
    private static SlotState2 glContext;
    private ArraySwapper blendState;
    private LogContext depthState;
    private AbstractLabeledItem alphaState;

    static {
        colorState = new ColorTint();
        glContext = new SlotState2((byte) 0);
        // The cached value starts out different from the one setShadeFlat writes, so the first
        // setShadeFlat call always reaches GL.
        shadeModel = 7425;
    }

    public static void enableBlend() {
        CapabilityToggle toggle;
        (toggle = glContext.defaultTag).setEnabled(true);
    }

    public static void resetColor(float ignored0, float ignored1, float ignored2, float ignored3) {
        // The GL call is skipped only when all four cached channels already equal 1.0.
        if (1.0f != colorState.alpha || 1.0f != colorState.red || 1.0f != colorState.blue || 1.0f != colorState.green) {
            colorState.alpha = 1.0f;
            colorState.red = 1.0f;
            colorState.blue = 1.0f;
            colorState.green = 1.0f;
            GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        }
    }

    public static void disableBlend() {
        CapabilityToggle toggle;
        (toggle = glContext.defaultTag).setEnabled(false);
    }

    public static void setShadeFlat(int ignored) {
        if (7424 != shadeModel) {
            shadeModel = 7424;
            GL11.glShadeModel(7424);
        }
    }
}
