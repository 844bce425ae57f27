/*
 * Tracks the location of one named shader uniform. It looks the location up again only when the
 * program changes, then calls onLocationChanged so subclasses can react.
 */
package unnamed;

import org.lwjgl.opengl.ARBShaderObjects;

public abstract class ShaderUniform {

    public int location;
    private int program;
    public String name;
    private ModelPart2 sampler;
    private Renderer value;
    private UniformBuffer buffer;

    public ShaderUniform(String uniformName) {
        this.program = -1;
        this.location = -1;
        this.name = uniformName;
    }

    public final void setProgram(int program) {
        if ((this.program != program)) {
            this.program = program;
            this.location = ARBShaderObjects.glGetUniformLocationARB(program, this.name);
            onLocationChanged();
        }
    }

    public abstract void onLocationChanged();

    public final boolean isLocated() {
        // OpenGL returns -1 for a name that is not active in the program, and -1 is also the
        // initial state before setProgram.
        if ((this.location >= 0)) return true;
        return false;
    }

}
