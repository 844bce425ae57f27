/*
 * Renders a tamable dog entity by picking its texture, an extra tinted layer, and a returned angle
 * from the dog's tamed state, flag bit and shake state. Each method casts its entity to
 * TamableDog, so it must only be given dogs.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class TamableDogRenderer extends EntityRenderer2 {

	@Override
	public final int shadowLayer(final LivingEntity animal, final int layerIndex, final float partialTicks) {
		final TamableDog dog = (TamableDog)animal;
		if (layerIndex == 0 && dog.isShaking) {
			// The base brightness is scaled by 0.75 plus a quarter of half the interpolated shake
			// time; a shake time of 1 gives 0.75 + 0.125 = 0.875.
			float brightness = dog.getBrightness(partialTicks) * (0.75F + (dog.prevShakeTime + (dog.shakeTime - dog.prevShakeTime) * partialTicks) / 2.0F * 0.25F);
			bindState(normalState);
			GL11.glColor3f(brightness, brightness, brightness);
			return 1;
		}
		if (layerIndex == 1 && dog.hasFlagBit2()) {
			bindState(brightState);
			int color = dog.getCollarColor();
			// The collar color is used as a row index into ColorTable.colors, so it must lie
			// inside that table.
			GL11.glColor3f(ColorTable.colors[color][0], ColorTable.colors[color][1], ColorTable.colors[color][2]);
			return 1;
		}

		return -1;
	}

	@Override
	public final ResourceLocation selectState(final Entity entity) {
		final TamableDog dog = (TamableDog)entity;
		// The flag bit is checked before the tamed state, so it wins when both hold.
		if (dog.hasFlagBit2()) {
			return glowState;
		}
		return dog.isTamed() ? fadeState : normalState;
	}

	@Override
	public final float getRotation(final LivingEntity livingEntity, final float partialTicks) {
		final TamableDog dog = (TamableDog)livingEntity;
		if (dog.isTamed()) {
			// This is 0.49π, and the value returned when neither case holds is 0.2π.
			return 1.5393804F;
		}
		if (dog.hasFlagBit2()) {
			// A health (float 18) of 20 gives 0.55π, and 0 gives (0.55 - 0.4)π = 0.15π.
			float saturation = (20.0F - dog.dataWatcher.getFloat(18)) * 0.02F;
			return (0.55F - saturation) * 3.1415927F;
		}
		return 0.62831855F;
	}

	public TamableDogRenderer(AbstractView adapter, AbstractView layer, float multiplier) {
		super(adapter, multiplier);
		displayListCache = layer;
	}

	private CommandHandler3 commandHandler;
	private DownloadTask renderStyle;
	private ThrottleHandler renderTarget;
	private LayerState overlay;
	private static ResourceLocation normalState = new ResourceLocation(EntityStrings.literals[422]);
	private static ResourceLocation glowState = new ResourceLocation(EntityStrings.literals[423]);
	private static ResourceLocation fadeState = new ResourceLocation(EntityStrings.literals[424]);
	private static ResourceLocation brightState = new ResourceLocation(EntityStrings.literals[425]);

}
