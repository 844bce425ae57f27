package unnamed;
import org.lwjgl.opengl.GL11;

public class CameraController2 implements Reloadable
{
	private static final float PI_F = 3.14159265358979F;
	
	public GameClient client;
	
	private long lastErrorCheckTime;
	
	public LightmapSettings variants = new LightmapSettings();
	
	public boolean useAnaglyph;
	
	public SpriteAtlas replacement;
	
	public int replacementVariant;
	
	/** The replacement variant index applied on reset. */
	public static int defaultIndex;
	
	
	/**
	 * Applies the walking bob and swing rotation of the current player, interpolated by the given phase.
	 */
	private void applySwingTransform(float phase)
	{
		if (this.client.currentOp instanceof AbstractPlayer)
		{
			AbstractPlayer player;
			
			float f1 = (player = (AbstractPlayer)this.client.currentOp).walkBob
			         - player.prevWalkBob;
			float f2 = -(player.walkBob + f1 * phase);
			float f3 = player.prevFallDistance + (player.fallDistance - player.prevFallDistance) * phase;
			float f4 = player.prevSwingProgress + (player.swingProgress - player.prevSwingProgress)
			         * phase;
			// Math.abs keeps the vertical offset at or below zero, so the view only dips. With f3
			// at 0, this translation and both bob rotations vanish.
			GL11.glTranslatef(MathUtil.fastSin(f2 * PI_F) * f3 * 0.5F, -Math.abs(MathUtil.fastCos
			       (f2 * PI_F) * f3), 0.0F);
			GL11.glRotatef(MathUtil.fastSin(f2 * PI_F) * f3 * 3.0F, 0.0F, 0.0F, 1.0F);
			GL11.glRotatef(Math.abs(MathUtil.fastCos(f2 * PI_F - 0.2F) * f3) * 5.0F, 1.0F, 0.0F,
			               0.0F);
			// Issued last, so GL's post-multiplied matrix applies this rotation to geometry first.
			GL11.glRotatef(f4, 1.0F, 0.0F, 0.0F);
		}
	}
	
	/**
	 * Resets the state of the CameraController.
	 */
	public final void reset()
	{
		if (this.replacement != null)
		{
			this.replacement.dispose();
		}
		// Cleared after disposing so a repeated reset never disposes the same atlas twice.
		this.replacement = null;
		this.replacementVariant = CameraController2.defaultIndex;
	}
}
