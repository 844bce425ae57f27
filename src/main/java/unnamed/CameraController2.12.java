package unnamed;

import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.opengl.GL11;

public class CameraController2 implements Acceptor {
	public GameClient renderContext;
	public ResourceLocator mouseHelper;
	private SpriteAtlas[] slots;
	public SpriteAtlas activeSlot;
	public int settings;
	public float brightness;
	public float cameraOffset;
	public static Logger logger = LogManager.getLogger();
	public static int defaultIndex;

	/**
	 * Only slots 2 and 4 are cached. Any other index disposes the active atlas and clears it.
	 * Returns false only without framebuffers or after a failed load.
	 */
	public final boolean assignSlot(int i) {
		if (!GLCompat.isFramebufferAvailable()) {
			return false;
		}
		if (activeSlot == null
				|| activeSlot == slots[2]
				|| activeSlot == slots[4]) {
			if (i != 2 && i != 4) {
				if (activeSlot == null) {
					return true;
				}
				activeSlot.dispose();
			} else {
				if (activeSlot != null && activeSlot == slots[i]) {
					return true;
				}
				// Without a world nothing loads, yet the call reports success.
				if (renderContext.currentWorld != null) {
					loadFrom(new ResourceLocation(StringTable4.strings[383] + i + StringTable4.strings[384]));
					// Caching the result lets reselecting this index return early.
					slots[i] = activeSlot;
					
					if (activeSlot == null) {
						return false;
					}
					
					return true;
				}
				return true;
			}
			activeSlot = null;
			return true;
		}
		return true;
	}
	
	private void applySwing(float f) {
		Launcher launcher = Launcher.getInstance();
		HudSettingsModule hudSettingsModule = launcher.eventBus.hudSettings;
		HudSettingsModule hudSettingsModule1 = hudSettingsModule;
		HudSettingsModule hudSettingsModule2 = hudSettingsModule;
		boolean flag = false;
		if (hudSettingsModule.leftHanded && !hudSettingsModule1.handSwayAmount.isEnabled()) {
			flag = true;
		}
		float keepDropsOnDeath = hudSettingsModule1.heightSlider.getValue();
		if (flag) {
			return;
		}
		LivingEntity player = renderContext.player;
		float f1 = player.swingAmount - f;
		// Idle tilt eases toward 40 degrees: 0 at age 0, 20 at age 200.
		if (player.getSwingProgress() <= 0.0F) {
			GL11.glRotatef(40.0F - 8000.0F
					/ (player.ageTicks + f + 200.0F), 0.0F, 0.0F, 1.0F);
		}
		if (f1 >= 0.0F) {
			// Normalized, sin(f1^4·π) is zero at 0 and 1 and peaks near f1 ≈ 0.84.
			f1 /= player.swingDuration;
			float f2 = MathUtil.fastSinRaw(f1 * f1 * f1 * f1
					* 3.1415927F);
			// Undoing yaw, tilting, then reapplying yaw keeps the tilt relative to facing.
			float f3 = player.yaw;
			GL11.glRotatef(-f3, 0.0F, 1.0F, 0.0F);
			HudSettingsModule viewArgs = hudSettingsModule1;
			GL11.glRotatef(-f2
					* (hudSettingsModule1.leftHanded
							? keepDropsOnDeath : 14F),
					0.0F, 0.0F, 1.0F);
			GL11.glRotatef(f3, 0.0F, 1.0F, 0.0F);
		}
	}

	/**
	 * On failure settings falls back to defaultIndex.
	 */
	private void loadFrom(ResourceLocation location) {
		if (!GLCompat.isFramebufferAvailable()) {
			return;
		}
		try {
			activeSlot = new SpriteAtlas(renderContext.handler,
					mouseHelper, renderContext.gameRules, location);
			activeSlot.resize(renderContext.displayWidth, renderContext.displayHeight);
		} catch (IOException ioexception) {
			logger.warn(StringTable4.strings[355]
					+ location, ioexception);
			settings = defaultIndex;
		} catch (JsonSyntaxException jsonsyntaxexception) {
			logger.warn(StringTable4.strings[355]
					+ location, jsonsyntaxexception);
			settings = defaultIndex;
		}
	}
}
