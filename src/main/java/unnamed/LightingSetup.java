/*
 * Sets up fixed-function OpenGL lighting with two directional lights. The lights have mirrored
 * directions, equal diffuse strength and no ambient or specular term of their own, plus a global
 * ambient level and flat shading. enableLighting does the setup, applyLightingPush runs it under a
 * temporary rotation, and disableLighting turns the same switches off. Every parameter array
 * passes through one static buffer, which each glLight call consumes before the next is filled.
 */
package unnamed;

import java.nio.FloatBuffer;

import static org.lwjgl.opengl.GL11.*;

public class LightingSetup {
    private static Vec3 LIGHT_DIRECTION_A;
    private LightMap sideLight;
    private LightingState ambientLight;
    private LightingHolder lightingHolder;
    private AbstractSlotScreen lightingStateHolder;
    private static FloatBuffer lightBuffer = BufferUtil.allocateFloatBuffer(16);
    private static Vec3 LIGHT_DIRECTION_B;
    private ExplosionEntityFilter lightDirectionHolder;

    static {
        // The two vectors differ only in the sign of x and z, so the lights come from opposite
        // horizontal sides, both from above.
        LIGHT_DIRECTION_B = Vec3.of(0.20000000298023224D, 1.0D, -0.699999988079071D).normalize();
        LIGHT_DIRECTION_A = Vec3.of(-0.20000000298023224D, 1.0D, 0.699999988079071D).normalize();
    }

    public static void applyLightingPush() {
        glPushMatrix();
        // Light positions are transformed by the modelview matrix current at the glLight call, so
        // these rotations change the light directions, and the pop restores the matrix for later
        // drawing.
        glRotatef(-30.0F, 0.0F, 1.0F, 0.0F);
        glRotatef(165.0F, 1.0F, 0.0F, 0.0F);
        enableLighting();
        glPopMatrix();
    }

    // The fourth component is always written as 0.
    private static FloatBuffer toFloatBuffer(final double x, final double y, final double z, final double w) {
        return toFloatBuffer((float)x, (float)y, (float)z, 0.0F);
    }

    public static void enableLighting() {
        glEnable(GL_LIGHTING);
        glEnable(GL_LIGHT0);
        glEnable(GL_LIGHT1);
        glEnable(GL_COLOR_MATERIAL);
        glColorMaterial(GL_FRONT_AND_BACK, GL_AMBIENT_AND_DIFFUSE);
        // Double arguments select the double overload, which sets w to 0, and in OpenGL a w of 0
        // makes the light directional rather than positional.
        glLight(GL_LIGHT0, GL_POSITION, toFloatBuffer(LIGHT_DIRECTION_B.x, LIGHT_DIRECTION_B.y, LIGHT_DIRECTION_B.z, 0.0D));
        float diffuse = 0.6F;
        glLight(GL_LIGHT0, GL_DIFFUSE, toFloatBuffer(diffuse, diffuse, diffuse, 1.0F));
        glLight(GL_LIGHT0, GL_AMBIENT, toFloatBuffer(0.0F, 0.0F, 0.0F, 1.0F));
        glLight(GL_LIGHT0, GL_SPECULAR, toFloatBuffer(0.0F, 0.0F, 0.0F, 1.0F));
        glLight(GL_LIGHT1, GL_POSITION, toFloatBuffer(LIGHT_DIRECTION_A.x, LIGHT_DIRECTION_A.y, LIGHT_DIRECTION_A.z, 0.0D));
        glLight(GL_LIGHT1, GL_DIFFUSE, toFloatBuffer(diffuse, diffuse, diffuse, 1.0F));
        glLight(GL_LIGHT1, GL_AMBIENT, toFloatBuffer(0.0F, 0.0F, 0.0F, 1.0F));
        glLight(GL_LIGHT1, GL_SPECULAR, toFloatBuffer(0.0F, 0.0F, 0.0F, 1.0F));
        glShadeModel(GL_FLAT);
        glLightModel(GL_LIGHT_MODEL_AMBIENT, toFloatBuffer(0.4F, 0.4F, 0.4F, 1.0F));
    }

    private static FloatBuffer toFloatBuffer(float redChannel, float greenChannel, float blueChannel, float alphaChannel) {
        // Resets, fills and flips the shared buffer so that it reads from position 0 up to limit
        // 4; the next call overwrites the returned buffer.
        lightBuffer.clear();
        lightBuffer.put(redChannel).put(greenChannel).put(blueChannel).put(alphaChannel);
        lightBuffer.flip();
        return lightBuffer;
    }

    public static void disableLighting() {
        // Turns off only the four capabilities enabled in enableLighting and leaves the shade
        // model and colour material mode as they were set.
        glDisable(GL_LIGHTING);
        glDisable(GL_LIGHT0);
        glDisable(GL_LIGHT1);
        glDisable(GL_COLOR_MATERIAL);
    }

}
