package unnamed;

import org.lwjgl.opengl.GL11;

/**
 * The tessellator's vertex format while shaders are on: 18 ints a vertex (72 a quad) instead of
 * 8, holding beside position, texture, colour and lightmap a float normal the programs read.
 * The normal is the one last set on the tessellator, else the face normal of each quad.
 */
public final class NativeBatch {
    /** Ints per vertex in this format. */
    public static final int VERTEX_SIZE = 18;
    public float x;
    public float y;
    public float z;

    public static void addVertex(Tessellator tessellator, double x, double y, double z) {
        NativeBatch batch = tessellator.nativeBatch;
        // The arrays grow before less than one quad is left, as the plain format does.
        if (tessellator.writeIndex >= tessellator.capacity - VERTEX_SIZE * 4) {
            int capacity = tessellator.capacity << 1;
            int[] buffer = new int[capacity];
            System.arraycopy(tessellator.rawBuffer, 0, buffer, 0, tessellator.writeIndex);
            tessellator.rawBuffer = buffer;
            tessellator.capacity = capacity;
            tessellator.byteBuffer = BufferUtil.createByteBuffer(capacity << 2);
            tessellator.intBuffer = tessellator.byteBuffer.asIntBuffer();
            tessellator.floatBuffer = tessellator.byteBuffer.asFloatBuffer();
            tessellator.shortBuffer = tessellator.byteBuffer.asShortBuffer();
        }
        int[] data = tessellator.rawBuffer;
        int i = tessellator.writeIndex;
        tessellator.primitiveCount++;
        data[i] = Float.floatToRawIntBits((float) (x + tessellator.offsetX));
        data[i + 1] = Float.floatToRawIntBits((float) (y + tessellator.offsetY));
        data[i + 2] = Float.floatToRawIntBits((float) (z + tessellator.offsetZ));
        if (tessellator.hasTexture) {
            data[i + 3] = Float.floatToRawIntBits((float) tessellator.textureU);
            data[i + 4] = Float.floatToRawIntBits((float) tessellator.textureV);
        }
        if (tessellator.hasColor) {
            data[i + 5] = tessellator.color;
        }
        if (tessellator.hasNormal) {
            data[i + 6] = tessellator.normal;
        }
        data[i + 7] = GlStateHelper.savedState;
        data[i + 8] = Float.floatToRawIntBits(batch.x);
        data[i + 9] = Float.floatToRawIntBits(batch.y);
        data[i + 10] = Float.floatToRawIntBits(batch.z);
        tessellator.writeIndex += VERTEX_SIZE;
        tessellator.vertexCount++;
        // A finished quad without a normal of its own gets its face normal.
        if (!tessellator.hasPackedNormal && tessellator.drawMode == 7 && tessellator.vertexCount % 4 == 0) {
            setFaceNormal(data, tessellator.writeIndex - VERTEX_SIZE * 4);
        }
    }

    /**
     * The normal of the quad at start, from the cross product of its diagonals.
     */
    private static void setFaceNormal(int[] data, int start) {
        int a = start;
        int b = start + VERTEX_SIZE;
        int c = start + VERTEX_SIZE * 2;
        int d = start + VERTEX_SIZE * 3;
        float ux = coord(data, c) - coord(data, a);
        float uy = coord(data, c + 1) - coord(data, a + 1);
        float uz = coord(data, c + 2) - coord(data, a + 2);
        float vx = coord(data, d) - coord(data, b);
        float vy = coord(data, d + 1) - coord(data, b + 1);
        float vz = coord(data, d + 2) - coord(data, b + 2);
        float nx = uy * vz - uz * vy;
        float ny = uz * vx - ux * vz;
        float nz = ux * vy - uy * vx;
        float length = (float) Math.sqrt(nx * nx + ny * ny + nz * nz);
        if (length != 0.0F) {
            nx /= length;
            ny /= length;
            nz /= length;
        }
        for (int v = start; v < start + VERTEX_SIZE * 4; v += VERTEX_SIZE) {
            data[v + 8] = Float.floatToRawIntBits(nx);
            data[v + 9] = Float.floatToRawIntBits(ny);
            data[v + 10] = Float.floatToRawIntBits(nz);
        }
    }

    private static float coord(int[] data, int index) {
        return Float.intBitsToFloat(data[index]);
    }

    /**
     * Draws what was added in this format and resets the tessellator; gives the bytes drawn.
     */
    public static int draw(Tessellator tessellator) {
        if (!tessellator.isDrawing) {
            throw new IllegalStateException(CommonStrings.literals[374]);
        }
        tessellator.isDrawing = false;
        int stride = VERTEX_SIZE << 2;
        if (tessellator.vertexCount > 0) {
            tessellator.intBuffer.clear();
            tessellator.intBuffer.put(tessellator.rawBuffer, 0, tessellator.writeIndex);
            tessellator.byteBuffer.position(0);
            tessellator.byteBuffer.limit(tessellator.writeIndex << 2);
            if (tessellator.hasTexture) {
                tessellator.floatBuffer.position(3);
                GL11.glTexCoordPointer(2, stride, tessellator.floatBuffer);
                GL11.glEnableClientState(GL11.GL_TEXTURE_COORD_ARRAY);
            }
            if (tessellator.hasNormal) {
                GLCompat.setClientActiveTexture(GLCompat.textureUnit1);
                tessellator.shortBuffer.position(12);
                GL11.glTexCoordPointer(2, stride, tessellator.shortBuffer);
                GL11.glEnableClientState(GL11.GL_TEXTURE_COORD_ARRAY);
                GLCompat.setClientActiveTexture(GLCompat.textureUnit0);
            }
            if (tessellator.hasColor) {
                tessellator.byteBuffer.position(20);
                GL11.glColorPointer(4, true, stride, tessellator.byteBuffer);
                GL11.glEnableClientState(GL11.GL_COLOR_ARRAY);
            }
            tessellator.floatBuffer.position(8);
            GL11.glNormalPointer(stride, tessellator.floatBuffer);
            GL11.glEnableClientState(GL11.GL_NORMAL_ARRAY);
            tessellator.floatBuffer.position(0);
            GL11.glVertexPointer(3, stride, tessellator.floatBuffer);
            GL11.glEnableClientState(GL11.GL_VERTEX_ARRAY);
            GL11.glDrawArrays(tessellator.drawMode, 0, tessellator.vertexCount);
            GL11.glDisableClientState(GL11.GL_VERTEX_ARRAY);
            GL11.glDisableClientState(GL11.GL_NORMAL_ARRAY);
            if (tessellator.hasTexture) {
                GL11.glDisableClientState(GL11.GL_TEXTURE_COORD_ARRAY);
            }
            if (tessellator.hasNormal) {
                GLCompat.setClientActiveTexture(GLCompat.textureUnit1);
                GL11.glDisableClientState(GL11.GL_TEXTURE_COORD_ARRAY);
                GLCompat.setClientActiveTexture(GLCompat.textureUnit0);
            }
            if (tessellator.hasColor) {
                GL11.glDisableClientState(GL11.GL_COLOR_ARRAY);
            }
        }
        int bytesOut = tessellator.writeIndex << 2;
        tessellator.reset();
        return bytesOut;
    }
}
