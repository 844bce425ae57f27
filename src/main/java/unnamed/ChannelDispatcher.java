/*
 * Binds one named shader uniform to an expression and pushes the expression's value into it. The
 * constructor picks the uniform type from the mode: an int uniform for i and tex_ref, a float
 * uniform for f. dispatchUpdate then casts both objects by the same mode, so the two switches must
 * stay in step.
 */
package unnamed;

public final class ChannelDispatcher
{
    public final void dispatchChannel(final int location)
    {
        // Hands the location straight to the uniform's setProgram; nothing else in this class
        // reads it.
        this.uniform.setProgram(location);
    }

    public ChannelDispatcher(final String name, final ChannelMode mode, final Expression channel)
    {
        super();
        this.mode = mode;
        this.expression = channel;
        switch (mode)
        {
            case i:       this.uniform = new ShaderUniformInt(name); break;
            case tex_ref: this.uniform = new ShaderUniformInt(name); break;
            case f:       this.uniform = new ShaderFloatUniform(name); break;
            // Any other mode fails here, so every constructed dispatcher has a uniform.
            default:      throw new RuntimeException(StringConstants2.stringTable[456] + mode);
        }
    }

    public final void dispatchUpdate()
    {
        switch (this.mode)
        {
            // These casts throw ClassCastException if the expression does not implement what the
            // mode expects: Validatable for i, Weighted for tex_ref and f.
            case i:       ChannelMode.dispatchTo((Validatable)this.expression, (ShaderUniformInt)this.uniform); break;
            case tex_ref: ChannelMode.dispatchTo((Weighted)this.expression, (ShaderUniformInt)this.uniform); break;
            case f:       ChannelMode.dispatchTo((Weighted)this.expression, (ShaderFloatUniform)this.uniform); break;
            default:      throw new RuntimeException(StringConstants2.stringTable[456] + this.mode);
        }
    }

    private String label;
    public Expression expression;
    private ChannelMode mode;
    private ShaderUniform uniform;

    private ConditionalMatcher matcher;

    private InputFieldHolder inputHolder;

    private SoundOutput driver;

    private RenderManager renderManager;

    private ChannelContext context;

    private net.minecraft.client.main.IlllIIlIIlIIllIlIIIlllIlI minecraftMain;
}
