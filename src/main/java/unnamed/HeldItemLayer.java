/*
 * Draws a biped creature with its armor, its head item and its held item, on top of the
 * EntityRenderer2 pipeline. shouldRenderCreaturePass resolves armor textures through
 * getOrCreateModel's cache, picks the large or small armor model for a slot, shows only that
 * slot's body parts and returns a code to the caller. doRenderCreature sets the held and sneaking
 * flags on all three models, delegates to the superclass, and then clears those flags.
 * renderHeldItems runs after the superclass layer and places the head item and the held item, each
 * inside its own matrix push and pop.
 */
package unnamed;

import com.google.common.collect.Maps;
import com.mojang.authlib.GameProfile;

import java.util.Map;

import org.lwjgl.opengl.GL11;

public class HeldItemLayer extends EntityRenderer2 {
	/**
	 * The model given to the constructor; its head and left arm are the anchors for the head item
	 * and the held item.
	 */
	public ModelPlayerWings baseModel;
	/**
	 * Built by initModels at scale 1.0F and used for armor slots 0, 1 and 3; smallArmorModel uses
	 * 0.5F and serves only slot 2.
	 */
	public ModelPlayerWings largeArmorModel;
	public ModelPlayerWings smallArmorModel;

	private JsonNodeAdapter itemType;
	private ViewState heldItemStack;
	private float scale;
	private ProfileData3 renderer;

	/**
	 * Indexed by ArmorItem.level, so a level outside 0 to 4 throws ArrayIndexOutOfBoundsException
	 * in getOrCreateModel.
	 */
	private static String[] modelNames = new String[] {
		LiteralStrings.literals[908], LiteralStrings.literals[909], LiteralStrings.literals[910], LiteralStrings.literals[911], LiteralStrings.literals[912] };

	// Texture locations are cached by their formatted path
	private static Map modelCache = Maps.newHashMap();

	/**
	 * Variant 2 stays 2 and every other variant becomes 1, so slots 0, 1 and 3 share one texture
	 * while slot 2 gets its own. A null overlay uses a fixed suffix, and any other overlay is
	 * formatted into one. Equal keys return the same cached ResourceLocation instance.
	 */
	public static ResourceLocation getOrCreateModel(ArmorItem section, int variant, String overlay) {
		int idx = section.level;
		int var = variant == 2 ? 2 : 1;
		String ov = overlay == null ? StringTable2.strings[29] : String.format(LiteralStrings.literals[907], new Object[] { overlay });

		String cacheKey = String.format(LiteralStrings.literals[906], new Object[] {modelNames[idx], var, ov});

		ResourceLocation res = (ResourceLocation) modelCache.get(cacheKey);

		if(res == null) {
			res = new ResourceLocation(cacheKey);
			modelCache.put(cacheKey, res);
		}

		return res;

	}

	/**
	 * drlight goes to the superclass, and both armor models are created before the constructor
	 * returns.
	 */
	public HeldItemLayer(ModelPlayerWings baseModel, float drlight, float drstrong) {
		super(baseModel, drlight);
		this.baseModel = baseModel;
		initModels();
	}

	/**
	 * Fills in 1.0F as the third constructor argument.
	 */
	public HeldItemLayer(ModelPlayerWings model, float drlight) {
		this(model, drlight, 1.0F);
	}

	public ResourceLocation getCreatureTexture(CreatureEntity entity) {
		return this.getModel(entity);
	}

	/** The creature's texture, under the name the biped renderers give it; none by default. */
	public ResourceLocation getModel(CreatureEntity entity) {
		return null;
	}

	/**
	 * Casts to CreatureEntity, so any other entity type throws ClassCastException.
	 */
	@Override
	public ResourceLocation getEntityTexture(Entity entity) {
		return getCreatureTexture((CreatureEntity) entity);
	}

	public void initModels() {
		largeArmorModel = new ModelPlayerWings(1.0F);
		smallArmorModel = new ModelPlayerWings(0.5F);
	}

	/**
	 * Shifts 0.1875 (3/16) along Y; renderHeldItems calls it only for full-3D items, before their
	 * scale and rotations.
	 */
	public void applyHandOffset() {
		GL11.glTranslatef(0.0F, 0.1875F, 0.0F);
	}

	/**
	 * Slot s reads equipment at offset 3 - s, so slot 0 is offset 3, the same slot renderHeldItems
	 * treats as the helmet. It binds the overlay texture and resets the color to white, and it
	 * does nothing when the slot is empty or holds no ArmorItem.
	 */
	@Override
	public final void prepareArmor(LivingEntity entity, int slot, float partialTicks) {
		CreatureEntity creature = (CreatureEntity) entity;
		ItemStack2 hand;
		if ((hand = creature.getEquipmentAtOffset(3 - slot)) != null && hand.item instanceof ArmorItem) {
			ArmorItem section = (ArmorItem) hand.item;
			this.bindTexture(getOrCreateModel(section, slot, StringTable2.strings[490]));
			GL11.glColor3f(1.0F, 1.0F, 1.0F);

		}
	}

	/**
	 * Same as getOrCreateModel with a null overlay.
	 */
	public static ResourceLocation getDefaultModel(ArmorItem section, int variant) {
		return getOrCreateModel(section, variant, null);
	}

	@Override
	public int shouldRenderPass(LivingEntity entity, int pass, float partialTicks) {
		return shouldRenderCreaturePass((CreatureEntity) entity, pass, partialTicks);
	}

	// Returns -1 when the slot holds no armor piece
	public int shouldRenderCreaturePass(CreatureEntity entity, int i, float partialTicks) {
		// Slot 0 shows the head and headwear, slot 1 the body and both arms, slot 2 the body and
		// both legs, and slot 3 only the legs. Every part is set on each call, so nothing from an
		// earlier slot stays visible.
		ItemStack2 hand;
		if ((hand = entity.getEquipmentAtOffset(3 - i)) != null && hand.item instanceof ArmorItem) {
			ArmorItem section = (ArmorItem) hand.item;
			this.bindTexture(getOrCreateModel(section, i, null));
			ModelPlayerWings base = this.largeArmorModel;
			if(i == 2) {
				base = this.smallArmorModel;
			}

			base.head.showModel = i == 0;
			base.body.showModel = i == 1 || i == 2;
			base.leftLeg.showModel = i == 2 || i == 3;
			base.headwear.showModel = i == 0;
			base.leftArm.showModel = i == 1;
			base.rightArm.showModel = i == 1;
			base.rightLeg.showModel = i == 2 || i == 3;
			// The caller draws this model for the pass; opacity, enabled and child state are
			// copied from mainModel so the armor follows the body.
			this.renderPassModel = base;
			base.opacity = this.mainModel.opacity;
			base.enabled = this.mainModel.enabled;
			base.isChild = this.mainModel.active;
			if(section.mode == ArmorMaterial.ALPHA) {
				// The packed 0xRRGGBB tint is split into channels, so 0xA06540 gives red 160/255 ≈
				// 0.627, green 101/255 ≈ 0.396 and blue 64/255 ≈ 0.251.
				int color = section.aggressive(hand);
				float red = (float)(color >> 16 & 255) / 255.0F;
				float green = (float)(color >> 8 & 255) / 255.0F;
				float blue = (float)(color & 255) / 255.0F;
				GL11.glColor3f(1.0F * red, 1.0F * green, 1.0F * blue);
				if (hand.isEnchanted()) {
					return 31;
				} else {
					return 16;
				}
			} else {
				// Other materials keep their white tint and return 15 when enchanted or 1
				// otherwise, instead of 31 or 16.
				GL11.glColor3f(1.0F, 1.0F, 1.0F);
				if (hand.isEnchanted()) {
					return 15;
				} else {
					return 1;
				}
			}
		} else {
			return -1;
		}
	}

	@Override
	public void doRender(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
		doRenderCreature((CreatureEntity) entity, x, y, z, yaw, partialTicks);
	}

	@Override
	public void doRenderLiving(LivingEntity entity, double x, double y, double z, float yaw, float partialTicks) {
		doRenderCreature((CreatureEntity) entity, x, y, z, yaw, partialTicks);
	}

	@Override
	public void doRenderCreature(CreatureEntity entity, double x, double y, double z, float yaw, float partialTicks) {
		GL11.glColor3f(1.0F, 1.0F, 1.0F);
		ItemStack2 heldItem = entity.equipment[0];
		ModelPlayerWings base = this.baseModel;
		ModelPlayerWings small = this.smallArmorModel;
		ModelPlayerWings large = this.largeArmorModel;

		// The shake flag is 1 when equipment slot 0 holds anything and 0 when it is empty.
		int held = heldItem != null ? 1 : 0;
		base.shakeAmount = held;
		small.shakeAmount = held;
		large.shakeAmount = held;
		boolean sneaking = entity.isSneaking();
		base.isSneak = sneaking;
		small.isSneak = sneaking;
		large.isSneak = sneaking;
		// The render position drops by yOffset, and by a further 0.125 while sneaking.
		double renderY = y - (double) entity.yOffset;
		if (entity.isSneaking()) {
			renderY -= 0.125D;
		}

		super.doRenderCreature(entity, x, renderY, z, yaw, partialTicks);
		base = this.baseModel;
		small = this.smallArmorModel;
		large = this.largeArmorModel;
		// All three models are fields of this renderer and are reused for the next entity drawn,
		// so their flags are cleared once super has drawn.
		base.aimedBow = false;
		small.aimedBow = false;
		large.aimedBow = false;
		base = this.baseModel;
		small = this.smallArmorModel;
		large = this.largeArmorModel;
		base.isSneak = false;
		small.isSneak = false;
		large.isSneak = false;
		base = this.baseModel;
		small = this.smallArmorModel;
		large = this.largeArmorModel;
		base.shakeAmount = 0;
		small.shakeAmount = 0;
		large.shakeAmount = 0;
	}

	@Override
	public void renderLayer(LivingEntity entity, float partialTicks) {
		renderHeldItems((CreatureEntity) entity, partialTicks);
	}

	public void renderHeldItems(CreatureEntity entity, float partialTicks) {
		GL11.glColor3f(1.0F, 1.0F, 1.0F);
		// The superclass layer is drawn first; the color is reset to white before it so no earlier
		// tint carries over.
		super.renderLayer(entity, partialTicks);
		ItemStack2 heldItem = entity.equipment[0];
		ItemStack2 helmet = entity.getEquipmentAtOffset(3);
		Actor item;
		if(helmet != null) {
			GL11.glPushMatrix();
			// Attaching to the head applies its transform, with 0.0625 being one model pixel
			// (1/16).
			this.baseModel.head.postRender(0.0625F);
			item = helmet.item;
			if (item instanceof BlockItem) {
				// Only block items whose render type draws in 3D are lowered, turned 90° and
				// scaled by 0.625; flat block items get no extra transform.
				boolean renders3D = RegionBuilder
						.isRenderedIn3D(Block.fromItem(item)
								.getRenderType());
				if (renders3D) {
					float headScale = 0.625F;
					GL11.glTranslatef(0.0F, -0.25F, 0.0F);
					GL11.glRotatef(90.0F, 0.0F, 1.0F, 0.0F);
					GL11.glScalef(headScale, -headScale, -headScale);
				}
				GameClient.getInstance().entityRenderer.hotbarSetting.renderItem(
						entity, helmet, 0);
			} else if (item == SymbolRegistry.skull) {
				float skullScale = 1.0625F;
				GL11.glScalef(skullScale, -skullScale, -skullScale);
				GameProfile profile = null;
				if (helmet.hasTag()) {
					NbtCompound tag = helmet.tag;
					// The profile comes from a compound tag (type 10) or, failing that, from a
					// non-empty string tag (type 8), which gives a profile with a null id and only
					// that name. Without either, the skull renders with a null profile.
					if (tag.hasKeyOfType(StringTable2.strings[491], 10)) {
						profile = GameProfileSerializer.readProfile(tag.getCompound(StringTable2.strings[491]));
					} else if (tag.hasKeyOfType(StringTable2.strings[491], 8) && !TextUtil2.isNullOrEmpty(tag.getString(StringTable2.strings[491]))) {
						profile = new GameProfile(null, tag.getString(StringTable2.strings[491]));
					}
				}
				SkullRenderer.instance.renderSkull(-0.5F, 0.0F, -0.5F, 1, 180.0F, helmet.damage, profile);
			}
			GL11.glPopMatrix();
		}
		if(heldItem != null && heldItem.item != null) {
			item = heldItem.item;
			GL11.glPushMatrix();
			// For a child model, the item is shifted 0.625 along Y, tilted and halved in scale
			// before the arm transform.
			if (this.mainModel.active) {
				GL11.glTranslatef(0.0F, 0.625F, 0.0F);
				GL11.glRotatef(-20.0F, -1.0F, 0.0F, 0.0F);
				float scl = 0.5F;
				GL11.glScalef(scl, scl, scl);
			}
			this.baseModel.leftArm.postRender(0.0625F);
			GL11.glTranslatef(-0.0625F, 0.4375F, 0.0625F);
			// Four placements are possible: 3D blocks, the bow, full-3D items (turned 180° about Z
			// when flipped), and a flat item for everything else.
			if(item instanceof BlockItem && RegionBuilder.isRenderedIn3D(Block.fromItem(item).getRenderType())) {
				float blockScale = 0.375F;
				GL11.glTranslatef(0.0F, 0.1875F, -0.3125F);
				GL11.glRotatef(20.0F, 1.0F, 0.0F, 0.0F);
				GL11.glRotatef(45.0F, 0.0F, 1.0F, 0.0F);
				GL11.glScalef(-blockScale, -blockScale, blockScale);
			} else if (item == SymbolRegistry.bow) {
				float bowScale = 0.625F;
				GL11.glTranslatef(0.0F, 0.125F, 0.3125F);
				GL11.glRotatef(-20.0F, 0.0F, 1.0F, 0.0F);
				GL11.glScalef(bowScale, -bowScale, bowScale);
				GL11.glRotatef(-100.0F, 1.0F, 0.0F, 0.0F);
				GL11.glRotatef(45.0F, 0.0F, 1.0F, 0.0F);
			} else if (item.isFull3D()) {
				if (item.isFlipped()) {
					GL11.glRotatef(180.0F, 0.0F, 0.0F, 1.0F);
					GL11.glTranslatef(0.0F, -0.125F, 0.0F);
				}

				this.applyHandOffset();
				GL11.glScalef(0.625F, -0.625F, 0.625F);
				GL11.glRotatef(-100.0F, 1.0F, 0.0F, 0.0F);
				GL11.glRotatef(45.0F, 0.0F, 1.0F, 0.0F);
			} else {
				float itemScale = 0.375F;
				GL11.glTranslatef(0.25F, 0.1875F, -0.1875F);
				GL11.glScalef(itemScale, itemScale, itemScale);
				GL11.glRotatef(60.0F, 0.0F, 0.0F, 1.0F);
				GL11.glRotatef(-90.0F, 1.0F, 0.0F, 0.0F);
				GL11.glRotatef(20.0F, 0.0F, 0.0F, 1.0F);
			}
			float red;
			float green;
			float blue;
			int pass;
			// Multi-pass items draw passes 0 and 1, each tinted by its own getColor. Otherwise the
			// pass variable holds the packed color, and a single pass 0 is drawn.
			if (heldItem.item.hasMultiplePasses()) {
				for (pass = 0; pass <= 1; ++pass) {
					int color;
					color = heldItem.item.getColor(heldItem, pass);
					red = (float) (color >> 16 & 255) / 255.0F;
					green = (float) (color >> 8 & 255) / 255.0F;
					blue = (float) (color & 255) / 255.0F;
					GL11.glColor4f(red, green, blue, 1.0F);
					GameClient.getInstance().entityRenderer.hotbarSetting.renderItem(entity, heldItem, pass);
				}
			} else {
				pass = heldItem.item.getColor(heldItem, 0);
				red = (float) (pass >> 16 & 255) / 255.0F;
				green = (float) (pass >> 8 & 255) / 255.0F;
				blue = (float) (pass & 255) / 255.0F;
				GL11.glColor4f(red, green, blue, 1.0F);
				GameClient.getInstance().entityRenderer.hotbarSetting.renderItem(entity, heldItem, 0);
			}
			GL11.glPopMatrix();
		}
	}
}
