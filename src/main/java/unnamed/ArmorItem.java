/*
 * Armor item built from an ArmorMaterial and a slot number 0 to 3. The constructor works out
 * durability and per-slot size, then registers the item with the dispenser's spawn state. Icons
 * are looked up by slot from two string tables, and the overlay icon is resolved only for ALPHA.
 * For ALPHA, aggressive reads a colour stored on the stack, and getColor applies it on pass 0;
 * later passes get 0xFFFFFF. normalize equips a copy of the stack into an empty armor slot and
 * empties the stack.
 */
package unnamed;

/**
 * Item actor whose behaviour depends on its ArmorMaterial; only ALPHA stacks carry a stored colour and a
 * second render layer.
 */
public final class ArmorItem extends Actor {
    /**
     * Base durability per slot, indexed 0 to 3; maxDamage is this times the material's scale.
     */
    private static int[] renderPosZ = new int[]{11, 16, 15, 13};
    /**
     * Overlay icon names per slot, resolved in registerIcons only for ALPHA.
     */
    private static String[] ClientSettings = new String[]{AttributeStrings.strings[257], AttributeStrings.strings[258], AttributeStrings.strings[259], AttributeStrings.strings[260]};
    private static String[] Constants = new String[]{AttributeStrings.strings[261], AttributeStrings.strings[262], AttributeStrings.strings[263], AttributeStrings.strings[264]};
    public int index;
    public int level;
    public ArmorMaterial mode;
    public int size;
    private FloatStatsProvider lifeTicks;
    private FloatStatsProvider label;
    private MobTextureLoader loader;
    private Shape red;
    private HorseEntity posY;
    private static ConverterFactory converterFactory = new AttackHandler();

    /**
     * Maps slot 0 to 3 to the diamond piece's label icon; any other value gives null.
     */
    public static FloatStatsProvider forIndex(int i) {
        switch (i) {
            case 0:
                return SymbolRegistry.diamondHelmet.label;
            case 1:
                return SymbolRegistry.diamondChestplate.label;
            case 2:
                return SymbolRegistry.diamondLeggings.label;
            case 3:
                return SymbolRegistry.diamondBoots.label;
            default:
                return null;
        }
    }

    /**
     * The third argument is stored in index and selects the slot, and the second goes to level.
     * The slot must be 0 to 3 or the array lookups throw. Example: slot 1 with a scale of 5 gives
     * maxDamage 16 * 5 = 80.
     */
    public ArmorItem(ArmorMaterial itemType, int index, int size) {
        this.mode = itemType;
        this.index = size;
        this.level = index;
        this.size = itemType.sizes[size];
        maxDamage = renderPosZ[size] * itemType.scale;
        capacity = 1;
        behavior = Opcode.groupOpcode;
        DispenserBlock.spawnState.register(this, converterFactory);
    }

    /**
     * Returns -1 for any material but ALPHA, so getColor can tell there is no stored colour. The
     * colour is read only when the child compound has the key as an int (NBT type 3).
     */
    public final int aggressive(ItemStack2 stack) {
        if (mode != ArmorMaterial.ALPHA) {
            return -1;
        } else {
            NbtCompound nbt = stack.tag;
            int color;
            // 10511680 is the fallback colour when none is stored on the stack
            if (nbt == null) {
                color = 10511680;
            } else {
                NbtCompound child = nbt.getCompound(StringTable2.strings[110]);
                if (child == null || child.hasKey(StringTable2.strings[969], 3) == false) {
                    color = 10511680;
                } else {
                    color = child.getInt(StringTable2.strings[969]);
                }
            }

            return color;
        }
    }

    @Override
    public final int getEnchantability() {
        return this.mode.code;
    }

    @Override
    public final FloatStatsProvider getIconForPass(int i, int pass) {
        return pass == 1 ? lifeTicks : super.getIconForPass(i, pass);
    }

    @Override
    public final ItemStack2 normalize(ItemStack2 stack, World world, AbstractPlayer player) {
        // getArmorSlotIndex is one-based here: it is lowered by one for armorInventory and raised
        // back for setEquipmentAt.
        int i = CreatureEntity.getArmorSlotIndex(stack) - 1;
        // If the slot is already occupied, the stack is returned unchanged and nothing is
        // equipped.
        if (player.inventory.armorInventory[i] == null) {
            player.setEquipmentAt(i + 1, stack.copy());
            stack.count = 0;
        }

        return stack;
    }

    @Override
    public final void registerIcons(LayerResolver resourcesAccess) {
        // The parent registers its icons first, then the overlay and label for this slot are
        // resolved by index.
        super.registerIcons(resourcesAccess);
        if (this.mode == ArmorMaterial.ALPHA) {
            this.lifeTicks = resourcesAccess.resolveByName(ClientSettings[this.index]);
        }

        this.label = resourcesAccess.resolveByName(Constants[this.index]);
    }

    @Override
    public final boolean canRepairWith(ItemStack2 stack, ItemStack2 other) {
        // BETA and DELTA both repair with iron ingots. Any other pairing defers to the parent's
        // rule.
        Actor matching = this.mode == ArmorMaterial.ALPHA ? SymbolRegistry.leather :
            this.mode == ArmorMaterial.BETA ? SymbolRegistry.ironIngot :
                this.mode == ArmorMaterial.GAMMA ? SymbolRegistry.goldIngot :
                    this.mode == ArmorMaterial.DELTA ? SymbolRegistry.ironIngot :
                        this.mode == ArmorMaterial.EPSILON ? SymbolRegistry.diamond : null;
        return other.item == matching ? true : super.canRepairWith(stack, other);
    }

    @Override
    public final boolean isHidden() {
        return this.mode == ArmorMaterial.ALPHA ? true : false;
    }

    @Override
    public final int getColor(ItemStack2 stack, int renderpass) {
        int color;
        // Pass 0 takes the stored colour. A -1 from aggressive, meaning not ALPHA, becomes
        // 0xFFFFFF like the later passes.
        if (renderpass > 0) {
            color = 16777215;
        } else {
            color = this.aggressive(stack);
            color = color < 0 ? 16777215 : color;
        }

        return color;
    }
}
