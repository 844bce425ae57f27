/*
 * A uniform object that ignores every value it is given: all nine setter overrides have empty
 * bodies, so vectors, matrices, ints, float arrays and single floats are dropped. Callers can use
 * it wherever a ShaderUniform2 is expected without anything being uploaded.
 */
package unnamed;

import javax.vecmath.Matrix4f;

public final class EmptyDrawable extends ShaderUniform2 {
	private ConfigEntry3 effectHolder;
	private UpdateCheckThread modelHolder;
	@Override
	public final void setVec4(float x, float y, float z, float w) {

	}

	@Override
	public final void setVec3(float x, float y, float z) {

	}

	@Override
	public final void setMatrix(float m00, float m01, float m02, float m03, float m10, float m11, float m12, float m13, float m20, float m21, float m22, float m23, float m30, float m31, float m32, float m33) {

	}

	@Override
	public final void setInts(int x, int y, int z, int w) {

	}

	@Override
	public final void setFloatsPartial(float x, float y, float z, float w) {
	}

	@Override
	public final void setFloatArray(float[] values) {

	}

	@Override
	public final void setFloat(float value) {

	}

	@Override
	public final void setVec2(float x, float y) {

	}

	@Override
	public final void setMatrix4f(Matrix4f matrix) {

	}

	public EmptyDrawable() {
		// The superclass gets a name from the string table, the numbers 4 and 1, and a null last
		// argument.
		super(CommonStrings.literals[344], 4, 1, null);
	}
}
