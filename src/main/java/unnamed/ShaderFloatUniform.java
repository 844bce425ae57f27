/*
 * Uploads a float shader uniform only when its location is valid and the value differs from the
 * last upload.
 */
package unnamed;

import org.lwjgl.opengl.ARBShaderObjects;

public final class ShaderFloatUniform extends ShaderUniform 
{
	private float lastValue;
	@Override
	public final void onLocationChanged()
	{
		// NaN marks that nothing has been sent, and because NaN never equals any float, the next
		// setValue always uploads.
		this.lastValue = Float.NaN;
	}

	public ShaderFloatUniform(String name)
	{
		super(name);
		this.lastValue = Float.NaN;
	}

	public final void setValue(float value)
	{
		if(this.location >= 0 && this.lastValue != value)
		{
			ARBShaderObjects.glUniform1fARB(this.location, value);
			GlStateHelper.checkUniform(this.name);
			this.lastValue = value;
		}
	}
}
