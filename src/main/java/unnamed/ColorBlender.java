/*
 * Blends between two ARGB colours over a timed ease supplied by the EaseOutTimer base class.
 * blendColor tracks which colour is being requested. Each time that request flips, it swaps the
 * start and target colours and restarts the timer, then mixes every channel while the timer is
 * still elapsing.
 */
package unnamed;

import java.awt.Color;

/**
 * A way to blend colors.
 */
public final class ColorBlender extends EaseOutTimer
{
	private Color primaryColor;
	private boolean swapped;
	private Color secondaryColor;
	private RemoteImageTexture imageTexture;
	private FilePacketPipe pipe;
	/**
	 * Packed ARGB values. blendColor also reads the top byte as alpha, so 0x00FFFFFF is fully
	 * transparent white.
	 */
	public int primaryRgb;
	public int secondaryRgb;

	public ColorBlender(int primaryRgb, int secondaryRgb)
	{
		// Uses a default blend time of 175, in whatever unit EaseOutTimer takes.
		this(175L, primaryRgb, secondaryRgb);
	}

	public ColorBlender(long blendTime, int primaryRgb, int secondaryRgb)
	{
		super(blendTime);
		this.primaryRgb = primaryRgb;
		this.secondaryRgb = secondaryRgb;
	}

	/**
	 * How far the blend has run, eased, from 0 to 1.
	 */
	public final float getBlend()
	{
		return this.getValue();
	}

	/**
	 * True once each time the timer runs out; it then starts over.
	 */
	public final boolean hasElapsed()
	{
		if (this.isFinished())
		{
			this.reset();
			return true;
		}
		return false;
	}

	public final boolean getPrimaryValue()
	{
		return this.hasElapsed();
	}

	/**
	 * Starts the blend towards the new colours.
	 */
	private void updateColors()
	{
		this.reset();
	}

	private boolean isBlending()
	{
		return this.isElapsing();
	}

	public final Color blendColor(boolean secondary)
	{
		Color blendedColor = new Color(secondary ? this.secondaryRgb : this.primaryRgb, true);

		// Flipping to secondary makes primaryColor the target and secondaryColor the start, so the
		// mix below moves from primaryRgb towards secondaryRgb; the else branch reverses this.
		if (secondary && !this.swapped)
		{
			this.swapped = true;
			this.secondaryColor = new Color(this.primaryRgb, true);
			this.primaryColor = new Color(this.secondaryRgb, true);
			this.updateColors();
		}
		else if (this.swapped && !secondary)
		{
			this.swapped = false;
			this.secondaryColor = new Color(this.secondaryRgb, true);
			this.primaryColor = new Color(this.primaryRgb, true);
			this.updateColors();
		}

		if (this.isBlending())
		{
			float blendDelta = super.getEasedProgress();
			// Linear mix weighted by eased progress t: with primary red 200, secondary red 100 and
			// t 0.25, red is 0.25*200 + 0.75*100 = 125.
			int red = (int)Math.abs(this.primaryColor.getRed() * blendDelta + (1.0F - blendDelta) * this.secondaryColor.getRed());
			int green = (int)Math.abs(this.primaryColor.getGreen() * blendDelta + (1.0F - blendDelta) * this.secondaryColor.getGreen());
			int blue = (int)Math.abs(this.primaryColor.getBlue() * blendDelta + (1.0F - blendDelta) * this.secondaryColor.getBlue());
			int alpha = (int)Math.abs(this.primaryColor.getAlpha() * blendDelta + (1.0F - blendDelta) * this.secondaryColor.getAlpha());
			blendedColor = new Color(red, green, blue, alpha);
		}

		return blendedColor;
	}

	// The menu's pulsing title reads the blend under this name.
	public final Color getColor(boolean secondary)
	{
		return this.blendColor(secondary);
	}
}
