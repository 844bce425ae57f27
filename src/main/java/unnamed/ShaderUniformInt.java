package unnamed;

import org.lwjgl.opengl.ARBShaderObjects;

public final class ShaderUniformInt extends ShaderUniform
{
	private int lastValue;
	private boolean hasValue;

	@Override
	public final void onLocationChanged()
	{
		// Clearing the cache forces the next setValue to upload to the new location.
		this.hasValue = false;
	}

	public ShaderUniformInt(String name)
	{
		super(name);
	}

	public final void setValue(int value)
	{
		// Skipped when the uniform was not found (negative location) or the value is unchanged.
		if(this.location >= 0 && (!this.hasValue || this.lastValue != value))
		{
			ARBShaderObjects.glUniform1iARB(this.location, value);
			GlStateHelper.checkUniform(this.name);
			this.lastValue = value;
			this.hasValue = true;
		}
	}
}
