/*
 * Defines the base item type and builds the shared item registry. Each instance holds a display
 * name, a texture name, a stack limit, durability flags, an Opcode group, an optional container
 * item and an optional brewing effect string. Chained builder calls set these fields, and every
 * one of them returns this. The static itemRegistry links numeric ids and string keys to
 * instances: registerAll fills it, while forCapacity, wrap, idOf and the texture-name fallback
 * read it. Icons come later: registerIcons or refreshFor stores one icon per actor, and the icon
 * getters return it. The remaining methods give neutral default answers for use, rendering, naming
 * and rarity.
 */
package unnamed;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Sets;
import com.google.common.collect.Multimap;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

public class Actor {
 /**
  * Static and shared by every actor, so there is only one id and key space for the whole program.
  * registerAll fills it in a fixed order. forCapacity, wrap, idOf and the fallback in
  * getTextureName read it. A lookup made before registerAll runs sees only what the map held at
  * that moment.
  */
 public static NameIndexMap itemRegistry = new NameIndexMap();
 public static Random random = new Random();
 /**
  * Parsed once during class initialization. UUID.fromString throws IllegalArgumentException on a
  * malformed string, and an exception thrown there stops the whole class from initializing. Every
  * later use of Actor then fails too, so this string must keep the standard hyphenated UUID form.
  */
 public static UUID sessionId = UUID.fromString(ConstantStrings.strings[292]);

 /**
  * The group chosen for each item in registerAll through setBehavior and returned unchanged by
  * getBehavior. It stays null on an actor that is never given one. Item 422 sets it to null
  * explicitly as the last step of its chain.
  */
 public Opcode behavior;
 /**
  * Container link, set only through the private setParent. registerAll points the filled buckets
  * 326 and 327 and item 335 at the very instance registered as 325. hasContainer checks only
  * whether this reference is non-null; it never inspects the referenced actor.
  */
 public Actor parent;
 private String displayName;
 /**
  * Durability limit read by isAlive and isDamageable. Both treat any value of 0 or less as not
  * damageable, so a negative value behaves exactly like 0.
  */
 public int maxDamage;
 /**
  * Written by setDirty. When true it makes isAlive and isDamageable false whatever maxDamage
  * holds, and through isDamageable it also makes isEnchantable false.
  */
 public boolean hasSubtypes;
 private boolean enabled;
 private String customName;
 private String label;
 private FloatStatsProvider containerType;
 private DataPacket anchor;
 private PathState pathState;
 /**
  * Largest stack size, 64 until setCapacity changes it. registerAll lowers it to 16 for the empty
  * bucket and the written book, and to 1 for items 354, 355, 403 and 417 to 419. isEnchantable
  * needs it to equal exactly 1, so every other value keeps that test false.
  */
 public int capacity = 64;
 public StreamIterator context;
 private ServerPingHandler handler;
 private DragonEntityRenderer listener;

 /**
  * Stores the value with no range check and returns this, so it can sit anywhere in a builder
  * chain. A value of 0 or a negative number is kept as given. Because it is final, every subtype
  * records the limit the same way.
  */
 public final Actor setCapacity(int capacity) {
  this.capacity = capacity;
  return this;
 }

 public boolean isReady() {
  return false;
 }

 /** Whether the item wears with use: it has a durability and no subtypes. */
 public boolean isAlive() {
  // The same rule as isDamageable. Example: maxDamage 250 with hasSubtypes false gives 250 > 0 and
  // true, so the result is true. maxDamage 0 gives false, and so does maxDamage 250 after
  // setDirty(true).
  return this.maxDamage > 0 && !this.hasSubtypes;
 }

 public EffectCategory getFacing() {
  return EffectCategory.NONE;
 }

 /**
  * Passes the block's id from Block.getId straight to forCapacity. The result is whatever actor
  * the registry holds at that index, with the same unchecked cast that forCapacity applies.
  */
 public static Actor wrap(Block block) {
  return forCapacity(Block.getId(block));
 }

 public boolean isEnabled() {
  return enabled;
 }

 /**
  * Creates a new, empty HashMultimap on every call. Entries a caller adds are never seen by a
  * later call, and two callers never share one map.
  */
 public Multimap getIndex() {
  return HashMultimap.create();
 }

 /**
  * Puts a fixed prefix in front of displayName. StringBuilder.append given a null String appends
  * the four characters null, so an actor with no display name still yields a string instead of
  * throwing.
  */
 public String getQualifiedName() {
  return new StringBuilder(ConstantStrings.strings[290]).append(displayName).toString();
 }

 /**
  * Private, so only registerAll can link a filled item to its container. It returns this, which
  * lets it run in the middle of a chain before fromName.
  */
 private Actor setParent(Actor parent) {
  this.parent = parent;
  return this;
 }

 // Adds a single default stack (count 1, meta 0) of the given actor.
 public void addVariants(Actor actor, Opcode behavior, List list) {
  // Only the actor argument is used: the behavior argument is ignored, and the stack is built from
  // actor rather than from this. Calling the method on one actor with a different actor therefore
  // adds the other actor's stack. The list must accept an add, or the call fails with whatever the
  // list's add throws.
  list.add(new ItemStack2(actor, 1, 0));
 }

 public int countChildren() {
  return 0;
 }

 /** Which atlas the item's icon is on: 1 for the item atlas, 0 for the block atlas. */
 public int getSpriteNumber() {
  return 1;
 }

 /**
  * The default use action returns the passed stack reference unchanged and reads neither the world
  * nor the player. A caller that stores the result keeps the same stack object.
  */
 public ItemStack2 rewrite(ItemStack2 used, World world, AbstractPlayer player) {
  return used;
 }

 /**
  * Returns true when getProperty returns non-null. By default that call goes through getEffectName
  * to the effectName field, so it is true exactly for actors given a non-null string with
  * setSource. The method itself is final, but getProperty and getEffectName are not and can be
  * overridden.
  */
 public final boolean testFlag(ItemStack2 other) {
  return getProperty(other) != null;
 }

 // Sets the flag to the value passed.
 public final Actor setDirty(boolean hasSubtypes) {
  // Despite the method name, it writes hasSubtypes. registerAll calls it last on items 349 and
  // 350, which turns isAlive and isDamageable off for both of them.
  this.hasSubtypes = hasSubtypes;
  return this;
 }

 /**
  * Returns the requested stack reference as given; world and player are not read.
  */
 public ItemStack2 normalize(ItemStack2 requested, World world, AbstractPlayer player) {
  return requested;
 }

    public FloatStatsProvider icon;
    private String textureName;
    private String effectName;
    private boolean full3D;

    public int getColor(ItemStack2 stack, int pass) {
        // Returns 16777215 (0xFFFFFF, all 24 low bits set) for every stack and every pass. The
        // default therefore gives every render pass the same colour value.
        return 16777215;
    }

    public FloatStatsProvider getIconForMeta(int meta) {
        // Ignores meta and returns the single icon stored by registerIcons. Until that method or
        // another assignment sets the public field, it returns null.
        return icon;
    }

    /** The same icon, under the name the thrown-item renderer asks for it by. */
    public FloatStatsProvider getSlot(int meta) {
        return this.getIconForMeta(meta);
    }

    // Traces up to 5 blocks along the player's current look direction, starting at eye height.
    public static RegionEntry rayTraceFromPlayer(World world,
            AbstractPlayer player, boolean liquids) {
        // prev + (current - prev) blends with a factor of 1, so the result is the current pitch up
        // to float rounding. For example, prev 10 and current 30 give 10 + 20 = 30. Yaw and all
        // three position axes below use the same form.
        float pitch = player.prevRotationPitch + (player.rotationPitch - player.prevRotationPitch);
        float yaw = player.prevRotationYaw + (player.rotationYaw - player.prevRotationYaw);
        // The start point is the current position, raised by a fixed 1.62 and lowered by the
        // player's yOffset. x and z are not shifted.
        Vec3 eye = Vec3.create(player.prevPosX
                + (player.posX - player.prevPosX),
                player.prevPosY + (player.posY - player.prevPosY) + 1.62
                - player.yOffset,
                player.prevPosZ + (player.posZ - player.prevPosZ));
        // 0.017453292 is pi/180, which turns degrees into radians; subtracting pi turns the
        // heading by half a turn. With yaw 0, cosYaw is cos(-pi) = -1 and sinYaw is sin(-pi),
        // which is about 0.
        float cosYaw = MathHelper.cos(-yaw * 0.017453292F - 3.1415927F);
        float sinYaw = MathHelper.sin(-yaw * 0.017453292F
                - 3.1415927F);
        // The negated cosine of the pitch scales the horizontal offsets. With pitch 0 it is -1, so
        // yaw 0 gives dx = 0 * -1 * 5 = 0 and dz = -1 * -1 * 5 = 5. With pitch 90 it is about 0,
        // and the vertical term sin(-pi/2) * 5 = -5 points straight down.
        float horizontal = -MathHelper.cos(-pitch * 0.017453292F);
        // The end offset is 5 long for any pair of angles. Its squared length is horizontal
        // squared times (sin² + cos²) of yaw, plus sin² of pitch, which is cos² + sin² = 1, all
        // times 25. The second flag passed is always the opposite of liquids, and the third is
        // always false.
        return world.rayTraceBlocks(eye,
                eye.add(sinYaw * horizontal * 5.0,
                MathHelper.sin(-pitch * 0.017453292F) * 5.0, cosYaw * horizontal * 5.0), liquids, !liquids,
                false);
    }

    /**
     * Every pass gets the same icon that getIconForMeta(meta) returns; the pass number is never
     * read.
     */
    public FloatStatsProvider getIconForPass(int meta, int pass) {
        return getIconForMeta(meta);
    }

    /**
     * True for items drawn in two passes, the second from getIconForPass(meta, 1) tinted by
     * getColor(stack, 1): spawn eggs and potions.
     */
    public boolean isHidden() {
        return false;
    }

    /** The same as isHidden, under the name HeldItemLayer calls. */
    public final boolean hasMultiplePasses() {
        // Final, so overriding isHidden is the only way to change what this returns.
        return this.isHidden();
    }

    /** The brewing effect the item adds as a brewing stand ingredient. */
    public Actor setSource(String effectName) {
        // Stores the string as given, including null; passing null makes testFlag and
        // isPotionIngredient false again. registerAll passes either BrewingEffects constants or
        // plain ModeStrings entries, and either kind works because the readers only test for
        // non-null.
        this.effectName = effectName;
        return this;
    }

    /**
     * Final and returns this. Passing null clears any group set earlier, which is what registerAll
     * does as the last step for item 422.
     */
    public final Actor setBehavior(Opcode group) {
        this.behavior = group;
        return this;
    }

    public final String getTextureName() {
        // Without a texture name set through fromName, the name is built from a fixed prefix, this
        // instance's index from itemRegistry.indexOf, a second fixed string and displayName. The
        // index is read at call time, so the result changes with whether and where this instance
        // is registered. registerIcons calls this method, so icons registered before the registry
        // is filled use the unregistered index.
        if (textureName == null) {
            return ModeStrings.strings[291]
                    + itemRegistry.indexOf(this)
                    + TextStrings.strings[831] + displayName;
        }
        return textureName;
    }

    public final boolean isDamageable() {
        // The same rule as isAlive, written as a branch. Because this one is final, overriding
        // isAlive leaves it unchanged, and isEnchantable relies on this version.
        if (maxDamage > 0 && !hasSubtypes) {
            return true;
        }
        return false;
    }

    public boolean hasEffect(ItemStack2 stack) {
        // Depends only on whether the stack is enchanted; no field of the actor plays a part.
        return stack.isEnchanted();
    }

    public static int idOf(Actor actor) {
        // A null actor maps to 0 without touching the registry. Any other actor gets
        // itemRegistry.indexOf, so an actor that was never registered gets whatever indexOf
        // returns for an absent value.
        if (actor == null) {
            return 0;
        }
        return itemRegistry.indexOf(actor);
    }

    public void onStackUpdate(ItemStack2 stack, World world) {}

    public void registerIcons(LayerResolver register) {
        // Asks the resolver for an icon under getTextureName() and stores it, replacing any
        // earlier icon. A second call with another resolver therefore overwrites the first result.
        // getIconForMeta, getIconForPass, getSlot and getIconForStack all return this stored value
        // by default.
        icon = register.registerIcon(getTextureName());
    }

    /** The atlas's names when it loads: which atlas the icon is on, and registering it there. */
    public int getPriority() {
        return this.getSpriteNumber();
    }

    public void refreshFor(TextureMap map) {
        // Hands the map to registerIcons unchanged, so the icon is fetched and stored exactly as
        // for any other resolver. TextureMap must be usable wherever a LayerResolver is expected
        // for this call to compile.
        this.registerIcons(map);
    }

    public boolean onUseOnBlock(ItemStack2 stack, AbstractPlayer player,
            World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        return false;
    }

    public boolean interactWithEntity(ItemStack2 stack, AbstractPlayer player,
            LivingEntity target) {
        return false;
    }

    public int getRenderPasses() {
        // Fixed at one pass; it does not consult isHidden or hasMultiplePasses.
        return 1;
    }

    public static Actor forCapacity(int id) {
        // A raw lookup by numeric id, followed by an unchecked cast. If the registry holds an
        // object of another type at that index, the cast throws ClassCastException. A null result
        // passes through the cast unchanged.
        return (Actor) itemRegistry.getByIndex(id);
    }

    public int getEnchantability() {
        return 0;
    }

    private Actor fromName(String textureName) {
        // Overrides the index-based fallback in getTextureName. Every fixed-id entry in
        // registerAll calls it, usually as the last builder step; because it is private, nothing
        // outside this class can set it.
        this.textureName = textureName;
        return this;
    }

    private Actor setHandheld() {
        // Turns full3D on, and isFull3D reports it from then on. registerAll calls it only for
        // items 280 and 352, and there is no matching call that turns it off.
        full3D = true;
        return this;
    }

    public void addTooltipLines(ItemStack2 stack, AbstractPlayer player, List lines,
            boolean advanced) {}

    public float getDigSpeed(ItemStack2 stack, Block block) {
        // Returns 1.0 for every stack and block.
        return 1.0F;
    }

    public final FloatStatsProvider getIconForStack(ItemStack2 stack) {
        // Picks the icon by the stack's damage value alone. With the default getIconForMeta even
        // that value is ignored, so every stack of an actor gets the same icon.
        return getIconForMeta(stack.damage);
    }

    public boolean canHarvest(Block block) {
        return false;
    }

    public String getEffectName(ItemStack2 stack) {
        // Returns effectName without reading the stack, so every stack of one actor gives the same
        // answer.
        return effectName;
    }

    /** getEffectName under the name testFlag reads it by. */
    public String getProperty(ItemStack2 stack) {
        return this.getEffectName(stack);
    }

    /** An item with a brewing effect can go in a brewing stand's ingredient slot. */
    public boolean isPotionIngredient(ItemStack2 stack) {
        return this.getEffectName(stack) != null;
    }

    public boolean isSpecial() {
        return false;
    }

    public void onStopUsing(ItemStack2 stack, World world,
            AbstractPlayer player, int ticks) {}

    public final boolean hasContainer() {
        // True exactly when parent is non-null. registerAll sets parent only for items 326, 327
        // and 335, and all three point at the bucket registered as 325.
        if (parent != null) {
            return true;
        }
        return false;
    }

    public ItemRarity getRarity(ItemStack2 stack) {
        // Rarity comes from the stack alone: an enchanted stack is RARE and any other stack is
        // COMMON, for every actor that keeps this default.
        if (stack.isEnchanted()) {
            return ItemRarity.RARE;
        }
        return ItemRarity.COMMON;
    }

    public Actor setDisplayName(String s) {
        // Stores the name with no null check. getQualifiedName, getUnlocalizedName and the
        // fallback in getTextureName all read it.
        displayName = s;
        return this;
    }

    public final Actor setGuiList(String s) {
        // Behaves the same as setDisplayName, but is final. The fixed-id entries in registerAll
        // use this name, while the block loop calls setDisplayName directly.
        return this.setDisplayName(s);
    }

    public boolean onBlockDestroyed(ItemStack2 stack, World world,
            Block block, int x, int y, int z, LivingEntity entity) {
        return false;
    }

    public boolean isFull3D() {
        return full3D;
    }

    public boolean isFlipped() {
        return false;
    }

    public boolean hitEntity(ItemStack2 stack, LivingEntity target,
            LivingEntity attacker) {
        return false;
    }

    /**
     * Also needs isDamageable to be true. The stack argument is never read, so the answer is the
     * same for every stack of one actor.
     */
    public boolean isEnchantable(ItemStack2 stack) {
        // With the default capacity of 64 this stays false until the size is set to 1.
        if (capacity == 1 && isDamageable()) {
            return true;
        }
        return false;
    }

    public Opcode getBehavior() {
        return behavior;
    }

    public void onHeldUpdate(ItemStack2 stack, World world,
            Entity entity, boolean selected) {}

    public int getPlacedMeta(int meta) {
        // Returns 0 whatever meta is passed in.
        return 0;
    }

    public boolean canRepairWith(ItemStack2 stack, ItemStack2 material) {
        return false;
    }

    public String getDisplayName(ItemStack2 stack) {
        StringBuilder builder = new StringBuilder().append(TextStrings.strings[29]);
        StringBuilder keyBuilder = new StringBuilder();
        String key;
        // Translates in two rounds. First, the key from getUnlocalizedName is translated, or
        // replaced by TextStrings[29] when it is null. A fixed suffix string is appended, and the
        // combined string is translated again. A fixed prefix goes in front, and trim removes
        // leading and trailing characters at or below space. Trace: a key K that translates to T
        // produces trim(prefix + translate(T + suffix)).
        return builder.append(UpdateInfo.translate(keyBuilder.append((key = getUnlocalizedName(stack))
                == null ? TextStrings.strings[29]
                : UpdateInfo.translate(key))
                .append(TextStrings.strings[585]).toString())).toString().trim();
    }

    public String getUnlocalizedName(ItemStack2 stack) {
        // A fixed prefix plus displayName, without reading the stack. Java string concatenation
        // turns a null displayName into the word null, so this default never returns null and
        // never sends getDisplayName into its null branch.
        return ModeStrings.strings[290] + displayName;
    }

    /**
     * Fills itemRegistry in two phases: the fixed-id entries, then one entry per block key from
     * the loop at the end. Each fixed call gives an id, a registry key and an actor configured by
     * chained setters. The key and the texture name passed to fromName are separate strings and
     * can differ; item 268, for instance, pairs key 965 with texture 967. Calling the method a
     * second time registers every id again, with results that depend on how NameIndexMap treats a
     * repeated id.
     */
    public static void registerAll()
    {
        // Shovels, pickaxes, axes, weapons and hoes are each registered here for five ToolMaterial
        // values, spread over ids 256 to 294. Each of these entries passes the material to the
        // constructor and then sets its display and texture names.
        itemRegistry.register(256,
                ApiStrings.strings[947],
                new ShovelItem(ToolMaterial.iron)
                .setGuiList(ApiStrings.strings[948])
                .fromName(ApiStrings.strings[947]));
        itemRegistry.register(257,
                ApiStrings.strings[949],
                new PickaxeItem(ToolMaterial.iron)
                .setGuiList(ApiStrings.strings[950])
                .fromName(ApiStrings.strings[949]));
        itemRegistry.register(258,
                ApiStrings.strings[951],
                new AxeItem(ToolMaterial.iron)
                .setGuiList(ApiStrings.strings[952])
                .fromName(ApiStrings.strings[951]));
        itemRegistry.register(259,
                ApiStrings.strings[953],
                new FlintAndSteelItem()
                .setGuiList(ApiStrings.strings[954])
                .fromName(ApiStrings.strings[953]));
        // PotionItem2 receives its three arguments as written. Later entries change them for each
        // item, and some entries chain setEffect before setGuiList.
        itemRegistry.register(260,
                ApiStrings.strings[955],
                new PotionItem2(4, 0.3F, false)
                .setGuiList(ApiStrings.strings[955])
                .fromName(ApiStrings.strings[955]));
        itemRegistry.register(261,
                ApiStrings.strings[956],
                new BowItem()
                .setGuiList(ApiStrings.strings[956])
                .fromName(ApiStrings.strings[956]));
        // A plain Actor with only builder settings. It keeps every default in this class: no use
        // action, one render pass and the generic naming path.
        itemRegistry.register(262,
                ApiStrings.strings[957],
                new Actor()
                .setGuiList(ApiStrings.strings[957])
                .setBehavior(Opcode.groupOpcode)
                .fromName(ApiStrings.strings[957]));
        itemRegistry.register(263,
                ApiStrings.strings[958],
                new SubtypeBlockItem()
                .setGuiList(ApiStrings.strings[958])
                .fromName(ApiStrings.strings[958]));
        itemRegistry.register(264,
                CommonStrings.strings[911],
                new Actor()
                .setGuiList(CommonStrings.strings[911])
                .setBehavior(Opcode.fallbackOpcode)
                .fromName(CommonStrings.strings[911]));
        itemRegistry.register(265,
                ApiStrings.strings[959],
                new Actor()
                .setGuiList(ApiStrings.strings[960])
                .setBehavior(Opcode.fallbackOpcode)
                .fromName(ApiStrings.strings[959]));
        itemRegistry.register(266,
                ApiStrings.strings[961],
                new Actor()
                .setGuiList(ApiStrings.strings[962])
                .setBehavior(Opcode.fallbackOpcode)
                .fromName(ApiStrings.strings[961]));
        itemRegistry.register(267,
                ApiStrings.strings[963],
                new WeaponItem(ToolMaterial.iron)
                .setGuiList(ApiStrings.strings[964])
                .fromName(ApiStrings.strings[963]));
        itemRegistry.register(268,
                ApiStrings.strings[965],
                new WeaponItem(ToolMaterial.wood)
                .setGuiList(ApiStrings.strings[966])
                .fromName(ApiStrings.strings[967]));
        itemRegistry.register(269,
                ApiStrings.strings[968],
                new ShovelItem(ToolMaterial.wood)
                .setGuiList(ApiStrings.strings[969])
                .fromName(ApiStrings.strings[970]));
        itemRegistry.register(270,
                ApiStrings.strings[971],
                new PickaxeItem(ToolMaterial.wood)
                .setGuiList(ApiStrings.strings[972])
                .fromName(ApiStrings.strings[973]));
        itemRegistry.register(271,
                ApiStrings.strings[974],
                new AxeItem(ToolMaterial.wood)
                .setGuiList(ApiStrings.strings[975])
                .fromName(ApiStrings.strings[976]));
        itemRegistry.register(272,
                ApiStrings.strings[977],
                new WeaponItem(ToolMaterial.stone)
                .setGuiList(ApiStrings.strings[978])
                .fromName(ApiStrings.strings[977]));
        itemRegistry.register(273,
                ApiStrings.strings[979],
                new ShovelItem(ToolMaterial.stone)
                .setGuiList(ApiStrings.strings[980])
                .fromName(ApiStrings.strings[979]));
        itemRegistry.register(274,
                ApiStrings.strings[981],
                new PickaxeItem(ToolMaterial.stone)
                .setGuiList(ApiStrings.strings[982])
                .fromName(ApiStrings.strings[981]));
        itemRegistry.register(275,
                ApiStrings.strings[983],
                new AxeItem(ToolMaterial.stone)
                .setGuiList(ApiStrings.strings[984])
                .fromName(ApiStrings.strings[983]));
        itemRegistry.register(276,
                ApiStrings.strings[985],
                new WeaponItem(ToolMaterial.diamond)
                .setGuiList(ApiStrings.strings[986])
                .fromName(ApiStrings.strings[985]));
        itemRegistry.register(277,
                ApiStrings.strings[987],
                new ShovelItem(ToolMaterial.diamond)
                .setGuiList(ApiStrings.strings[988])
                .fromName(ApiStrings.strings[987]));
        itemRegistry.register(278,
                ApiStrings.strings[989],
                new PickaxeItem(ToolMaterial.diamond)
                .setGuiList(ApiStrings.strings[990])
                .fromName(ApiStrings.strings[989]));
        itemRegistry.register(279,
                ApiStrings.strings[991],
                new AxeItem(ToolMaterial.diamond)
                .setGuiList(ApiStrings.strings[992])
                .fromName(ApiStrings.strings[991]));
        // setHandheld is private, but it returns Actor, so it can start the chain on a new Actor.
        // Every later setter in the chain then runs on the same instance.
        itemRegistry.register(280,
                ApiStrings.strings[993],
                new Actor().setHandheld()
                .setGuiList(ApiStrings.strings[993])
                .setBehavior(Opcode.fallbackOpcode)
                .fromName(ApiStrings.strings[993]));
        itemRegistry.register(281,
                ApiStrings.strings[994],
                new Actor()
                .setGuiList(ApiStrings.strings[994])
                .setBehavior(Opcode.fallbackOpcode)
                .fromName(ApiStrings.strings[994]));
        itemRegistry.register(282,
                ApiStrings.strings[995],
                new SoupActor(6)
                .setGuiList(ApiStrings.strings[996])
                .fromName(ApiStrings.strings[995]));
        itemRegistry.register(283,
                ApiStrings.strings[997],
                new WeaponItem(ToolMaterial.gold)
                .setGuiList(ApiStrings.strings[998])
                .fromName(ApiStrings.strings[999]));
        itemRegistry.register(284,
                ApiStrings.strings[1000],
                new ShovelItem(ToolMaterial.gold)
                .setGuiList(ApiStrings.strings[1001])
                .fromName(ApiStrings.strings[1002]));
        itemRegistry.register(285,
                ApiStrings.strings[1003],
                new PickaxeItem(ToolMaterial.gold)
                .setGuiList(ApiStrings.strings[1004])
                .fromName(ApiStrings.strings[1005]));
        itemRegistry.register(286,
                ApiStrings.strings[1006],
                new AxeItem(ToolMaterial.gold)
                .setGuiList(ApiStrings.strings[1007])
                .fromName(ApiStrings.strings[1008]));
        itemRegistry.register(287,
                ApiStrings.strings[1009],
                new BlockPlacerItem(Blocks.tripwire)
                .setGuiList(ApiStrings.strings[1009])
                .setBehavior(Opcode.fallbackOpcode)
                .fromName(ApiStrings.strings[1009]));
        itemRegistry.register(288,
                ApiStrings.strings[1010],
                new Actor()
                .setGuiList(ApiStrings.strings[1010])
                .setBehavior(Opcode.fallbackOpcode)
                .fromName(ApiStrings.strings[1010]));
        // setSource gives this plain actor an effect string, which makes testFlag and
        // isPotionIngredient return true for it.
        itemRegistry.register(289,
                ApiStrings.strings[1011],
                new Actor()
                .setGuiList(ApiStrings.strings[1012])
                .setSource(BrewingEffects.gunpowderEffect)
                .setBehavior(Opcode.fallbackOpcode)
                .fromName(ApiStrings.strings[1011]));
        itemRegistry.register(290,
                ApiStrings.strings[1013],
                new HoeItem(ToolMaterial.wood)
                .setGuiList(ApiStrings.strings[1014])
                .fromName(ApiStrings.strings[1015]));
        itemRegistry.register(291,
                ApiStrings.strings[1016],
                new HoeItem(ToolMaterial.stone)
                .setGuiList(ApiStrings.strings[1017])
                .fromName(ApiStrings.strings[1016]));
        itemRegistry.register(292,
                ApiStrings.strings[1018],
                new HoeItem(ToolMaterial.iron)
                .setGuiList(ApiStrings.strings[1019])
                .fromName(ApiStrings.strings[1018]));
        itemRegistry.register(293,
                ApiStrings.strings[1020],
                new HoeItem(ToolMaterial.diamond)
                .setGuiList(ApiStrings.strings[1021])
                .fromName(ApiStrings.strings[1020]));
        itemRegistry.register(294,
                ApiStrings.strings[1022],
                new HoeItem(ToolMaterial.gold)
                .setGuiList(ApiStrings.strings[1023])
                .fromName(ModeStrings.strings[0]));
        itemRegistry.register(295, ModeStrings.strings[1],
                new SeedsItem(Blocks.wheat,
                Blocks.farmland)
                .setGuiList(ModeStrings.strings[2])
                .fromName(ModeStrings.strings[3]));
        itemRegistry.register(296, ModeStrings.strings[4],
                new Actor()
                .setGuiList(ModeStrings.strings[4])
                .setBehavior(Opcode.fallbackOpcode)
                .fromName(ModeStrings.strings[4]));
        itemRegistry.register(297, ModeStrings.strings[5],
                new PotionItem2(5, 0.6F, false)
                .setGuiList(ModeStrings.strings[5])
                .fromName(ModeStrings.strings[5]));
        // ArmorItem receives a material and two ints. Across 298 to 317, the first int steps from
        // 0 to 4 along with the material, and the second runs from 0 to 3 within each material.
        itemRegistry.register(298, ModeStrings.strings[6],
                new ArmorItem(ArmorMaterial.cloth, 0, 0)
                .setGuiList(ModeStrings.strings[7])
                .fromName(ModeStrings.strings[6]));
        itemRegistry.register(299, ModeStrings.strings[8],
                new ArmorItem(ArmorMaterial.cloth, 0, 1)
                .setGuiList(ModeStrings.strings[9])
                .fromName(ModeStrings.strings[8]));
        itemRegistry.register(300,
                ModeStrings.strings[10],
                new ArmorItem(ArmorMaterial.cloth, 0, 2)
                .setGuiList(ModeStrings.strings[11])
                .fromName(ModeStrings.strings[10]));
        itemRegistry.register(301,
                ModeStrings.strings[12],
                new ArmorItem(ArmorMaterial.cloth, 0, 3)
                .setGuiList(ModeStrings.strings[13])
                .fromName(ModeStrings.strings[12]));
        itemRegistry.register(302,
                ModeStrings.strings[14],
                new ArmorItem(ArmorMaterial.chain, 1, 0)
                .setGuiList(ModeStrings.strings[15])
                .fromName(ModeStrings.strings[14]));
        itemRegistry.register(303,
                ModeStrings.strings[16],
                new ArmorItem(ArmorMaterial.chain, 1, 1)
                .setGuiList(ModeStrings.strings[17])
                .fromName(ModeStrings.strings[16]));
        itemRegistry.register(304,
                ModeStrings.strings[18],
                new ArmorItem(ArmorMaterial.chain, 1, 2)
                .setGuiList(ModeStrings.strings[19])
                .fromName(ModeStrings.strings[18]));
        itemRegistry.register(305,
                ModeStrings.strings[20],
                new ArmorItem(ArmorMaterial.chain, 1, 3)
                .setGuiList(ModeStrings.strings[21])
                .fromName(ModeStrings.strings[20]));
        itemRegistry.register(306,
                ModeStrings.strings[22],
                new ArmorItem(ArmorMaterial.iron, 2, 0)
                .setGuiList(ModeStrings.strings[23])
                .fromName(ModeStrings.strings[22]));
        itemRegistry.register(307,
                ModeStrings.strings[24],
                new ArmorItem(ArmorMaterial.iron, 2, 1)
                .setGuiList(ModeStrings.strings[25])
                .fromName(ModeStrings.strings[24]));
        itemRegistry.register(308,
                ModeStrings.strings[26],
                new ArmorItem(ArmorMaterial.iron, 2, 2)
                .setGuiList(ModeStrings.strings[27])
                .fromName(ModeStrings.strings[26]));
        itemRegistry.register(309,
                ModeStrings.strings[28],
                new ArmorItem(ArmorMaterial.iron, 2, 3)
                .setGuiList(ModeStrings.strings[29])
                .fromName(ModeStrings.strings[28]));
        itemRegistry.register(310,
                ModeStrings.strings[30],
                new ArmorItem(ArmorMaterial.diamond, 3, 0)
                .setGuiList(ModeStrings.strings[31])
                .fromName(ModeStrings.strings[30]));
        itemRegistry.register(311,
                ModeStrings.strings[32],
                new ArmorItem(ArmorMaterial.diamond, 3, 1)
                .setGuiList(ModeStrings.strings[33])
                .fromName(ModeStrings.strings[32]));
        itemRegistry.register(312,
                ModeStrings.strings[34],
                new ArmorItem(ArmorMaterial.diamond, 3, 2)
                .setGuiList(ModeStrings.strings[35])
                .fromName(ModeStrings.strings[34]));
        itemRegistry.register(313,
                ModeStrings.strings[36],
                new ArmorItem(ArmorMaterial.diamond, 3, 3)
                .setGuiList(ModeStrings.strings[37])
                .fromName(ModeStrings.strings[36]));
        itemRegistry.register(314,
                ModeStrings.strings[38],
                new ArmorItem(ArmorMaterial.gold, 4, 0)
                .setGuiList(ModeStrings.strings[39])
                .fromName(ModeStrings.strings[40]));
        itemRegistry.register(315,
                ModeStrings.strings[41],
                new ArmorItem(ArmorMaterial.gold, 4, 1)
                .setGuiList(ModeStrings.strings[42])
                .fromName(ModeStrings.strings[43]));
        itemRegistry.register(316,
                ModeStrings.strings[44],
                new ArmorItem(ArmorMaterial.gold, 4, 2)
                .setGuiList(ModeStrings.strings[45])
                .fromName(ModeStrings.strings[46]));
        itemRegistry.register(317,
                ModeStrings.strings[47],
                new ArmorItem(ArmorMaterial.gold, 4, 3)
                .setGuiList(ModeStrings.strings[48])
                .fromName(ModeStrings.strings[49]));
        itemRegistry.register(318,
                ModeStrings.strings[50],
                new Actor()
                .setGuiList(ModeStrings.strings[50])
                .setBehavior(Opcode.fallbackOpcode)
                .fromName(ModeStrings.strings[50]));
        itemRegistry.register(319,
                ModeStrings.strings[51],
                new PotionItem2(3, 0.3F, true)
                .setGuiList(ModeStrings.strings[52])
                .fromName(ModeStrings.strings[53]));
        itemRegistry.register(320,
                ModeStrings.strings[54],
                new PotionItem2(8, 0.8F, true)
                .setGuiList(ModeStrings.strings[55])
                .fromName(ModeStrings.strings[56]));
        itemRegistry.register(321,
                ModeStrings.strings[57],
                new ProjectileDispenseBehavior(PaintingEntity.class)
                .setGuiList(ModeStrings.strings[57])
                .fromName(ModeStrings.strings[57]));
        // setAlwaysConsumable and setEffect come before setGuiList, so each must return a type
        // that setGuiList can be called on. The chain still ends with fromName, which sets the
        // texture name.
        itemRegistry.register(322,
                ModeStrings.strings[58],
                new PotionEffectItem(4, 1.2F, false).setAlwaysConsumable()
                .setEffect(Potion.regenerationEffect.potionId,
                5, 1, 1.0F).setGuiList(ModeStrings.strings[59])
                .fromName(ModeStrings.strings[60]));
        itemRegistry.register(323,
                ModeStrings.strings[61],
                new SignItem()
                .setGuiList(ModeStrings.strings[61])
                .fromName(ModeStrings.strings[61]));
        itemRegistry.register(324,
                ModeStrings.strings[62],
                new DoorActor(Block2.wood)
                .setGuiList(ModeStrings.strings[63])
                .fromName(ModeStrings.strings[64]));
        // the empty bucket is the container item of the filled buckets below
        Actor bucket = new BucketActor(Blocks.air)
                .setGuiList(ModeStrings.strings[65])
                .setCapacity(16)
                .fromName(ModeStrings.strings[66]);
        // The empty bucket is kept in a local variable so that items 326, 327 and 335 can
        // reference this exact instance through setParent. A second BucketActor built for them
        // would also make hasContainer true, but it would point at an object that is not the one
        // registered here. Its stack limit is set to 16.
        itemRegistry.register(325,
                ModeStrings.strings[65], bucket);
        // setParent runs before fromName. The water and lava buckets differ only in the flowing
        // block they receive and in their strings.
        itemRegistry.register(326,
                ModeStrings.strings[67],
                new BucketActor(Blocks.flowingWater)
                .setGuiList(ModeStrings.strings[68])
                .setParent(bucket)
                .fromName(ModeStrings.strings[69]));
        itemRegistry.register(327,
                ModeStrings.strings[70],
                new BucketActor(Blocks.flowingLava)
                .setGuiList(ModeStrings.strings[71])
                .setParent(bucket)
                .fromName(ModeStrings.strings[72]));
        itemRegistry.register(328,
                ModeStrings.strings[73],
                new MinecartItem(0)
                .setGuiList(ModeStrings.strings[73])
                .fromName(ModeStrings.strings[74]));
        itemRegistry.register(329,
                ModeStrings.strings[75],
                new SaddleItem()
                .setGuiList(ModeStrings.strings[75])
                .fromName(ModeStrings.strings[75]));
        itemRegistry.register(330,
                ModeStrings.strings[76],
                new DoorActor(Block2.iron)
                .setGuiList(ModeStrings.strings[77])
                .fromName(ModeStrings.strings[78]));
        itemRegistry.register(331,
                ModeStrings.strings[79],
                new RedstoneItem()
                .setGuiList(ModeStrings.strings[79])
                .setSource(BrewingEffects.redstoneEffect)
                .fromName(ModeStrings.strings[80]));
        itemRegistry.register(332,
                ModeStrings.strings[81],
                new SnowballItem()
                .setGuiList(ModeStrings.strings[81])
                .fromName(ModeStrings.strings[81]));
        itemRegistry.register(333,
                ModeStrings.strings[82],
                new BoatActor()
                .setGuiList(ModeStrings.strings[82])
                .fromName(ModeStrings.strings[82]));
        itemRegistry.register(334,
                CommonStrings.strings[908],
                new Actor()
                .setGuiList(CommonStrings.strings[908])
                .setBehavior(Opcode.fallbackOpcode)
                .fromName(CommonStrings.strings[908]));
        itemRegistry.register(335,
                ModeStrings.strings[83],
                new MilkBucketItem()
                .setGuiList(ModeStrings.strings[84])
                .setParent(bucket)
                .fromName(ModeStrings.strings[85]));
        itemRegistry.register(336,
                ModeStrings.strings[86],
                new Actor()
                .setGuiList(ModeStrings.strings[86])
                .setBehavior(Opcode.fallbackOpcode)
                .fromName(ModeStrings.strings[86]));
        itemRegistry.register(337,
                ModeStrings.strings[87],
                new Actor()
                .setGuiList(CommonStrings.strings[747])
                .setBehavior(Opcode.fallbackOpcode)
                .fromName(ModeStrings.strings[87]));
        itemRegistry.register(338,
                ModeStrings.strings[88],
                new BlockPlacerItem(Blocks.reeds)
                .setGuiList(ModeStrings.strings[88])
                .setBehavior(Opcode.fallbackOpcode)
                .fromName(ModeStrings.strings[88]));
        itemRegistry.register(339,
                ModeStrings.strings[89],
                new Actor()
                .setGuiList(ModeStrings.strings[89])
                .setBehavior(Opcode.arrayOpcode)
                .fromName(ModeStrings.strings[89]));
        itemRegistry.register(340,
                ModeStrings.strings[90],
                new BookActor()
                .setGuiList(ModeStrings.strings[90])
                .setBehavior(Opcode.arrayOpcode)
                .fromName(ModeStrings.strings[91]));
        itemRegistry.register(341,
                ModeStrings.strings[92],
                new Actor()
                .setGuiList(ModeStrings.strings[93])
                .setBehavior(Opcode.arrayOpcode)
                .fromName(ModeStrings.strings[93]));
        itemRegistry.register(342,
                ModeStrings.strings[94],
                new MinecartItem(1)
                .setGuiList(ModeStrings.strings[95])
                .fromName(ModeStrings.strings[96]));
        itemRegistry.register(343,
                ModeStrings.strings[97],
                new MinecartItem(2)
                .setGuiList(ModeStrings.strings[98])
                .fromName(ModeStrings.strings[99]));
        itemRegistry.register(344,
                ModeStrings.strings[100],
                new EggActor()
                .setGuiList(ModeStrings.strings[100])
                .fromName(ModeStrings.strings[100]));
        itemRegistry.register(345,
                ApiStrings.strings[144],
                new Actor()
                .setGuiList(ApiStrings.strings[144])
                .setBehavior(Opcode.mapOpcode)
                .fromName(ApiStrings.strings[144]));
        itemRegistry.register(346,
                ModeStrings.strings[101],
                new FishingRodItem()
                .setGuiList(ModeStrings.strings[102])
                .fromName(ModeStrings.strings[101]));
        itemRegistry.register(347,
                ApiStrings.strings[145],
                new Actor()
                .setGuiList(ApiStrings.strings[145])
                .setBehavior(Opcode.mapOpcode)
                .fromName(ApiStrings.strings[145]));
        itemRegistry.register(348,
                ModeStrings.strings[103],
                new Actor()
                .setGuiList(ModeStrings.strings[104])
                .setSource(BrewingEffects.glowstoneEffect)
                .setBehavior(Opcode.fallbackOpcode)
                .fromName(ModeStrings.strings[103]));
        // Items 349 and 350 share display name string 105 and differ in the boolean passed to
        // ModeOptionProvider and in their key and texture name. setDirty(true) comes last, but the
        // order has no effect here because each setter writes a different field.
        itemRegistry.register(349,
                ModeStrings.strings[105],
                new ModeOptionProvider(false)
                .setGuiList(ModeStrings.strings[105])
                .fromName(ModeStrings.strings[106])
                .setDirty(true));
        itemRegistry.register(350,
                ModeStrings.strings[107],
                new ModeOptionProvider(true)
                .setGuiList(ModeStrings.strings[105])
                .fromName(ModeStrings.strings[108])
                .setDirty(true));
        itemRegistry.register(351,
                ModeStrings.strings[109],
                new DyeItem()
                .setGuiList(ModeStrings.strings[110])
                .fromName(ModeStrings.strings[111]));
        itemRegistry.register(352,
                ModeStrings.strings[112],
                new Actor()
                .setGuiList(ModeStrings.strings[112])
                .setHandheld()
                .setBehavior(Opcode.arrayOpcode)
                .fromName(ModeStrings.strings[112]));
        itemRegistry.register(353,
                ModeStrings.strings[113],
                new Actor()
                .setGuiList(ModeStrings.strings[113])
                .setSource(BrewingEffects.sugarEffect)
                .setBehavior(Opcode.fallbackOpcode)
                .fromName(ModeStrings.strings[113]));
        // A stack limit of 1 satisfies one of the two conditions in isEnchantable; the other one,
        // isDamageable, still depends on maxDamage.
        itemRegistry.register(354,
                ModeStrings.strings[114],
                new BlockPlacerItem(Blocks.cake)
                .setCapacity(1)
                .setGuiList(ModeStrings.strings[114])
                .setBehavior(Opcode.flagOpcode)
                .fromName(ModeStrings.strings[114]));
        itemRegistry.register(355,
                ModeStrings.strings[115],
                new BedActor().setCapacity(1)
                .setGuiList(ModeStrings.strings[115])
                .fromName(ModeStrings.strings[115]));
        itemRegistry.register(356,
                ModeStrings.strings[116],
                new BlockPlacerItem(Blocks.redstoneRepeater)
                .setGuiList(ModeStrings.strings[117])
                .setBehavior(Opcode.boolOpcode)
                .fromName(ModeStrings.strings[116]));
        itemRegistry.register(357,
                ModeStrings.strings[118],
                new PotionItem2(2, 0.1F, false)
                .setGuiList(ModeStrings.strings[118])
                .fromName(ModeStrings.strings[118]));
        itemRegistry.register(358,
                ModeStrings.strings[119],
                new MapActor()
                .setGuiList(ModeStrings.strings[120])
                .fromName(ModeStrings.strings[121]));
        itemRegistry.register(359,
                ModeStrings.strings[122],
                new ShearsActor()
                .setGuiList(ModeStrings.strings[122])
                .fromName(ModeStrings.strings[122]));
        itemRegistry.register(360,
                ModeStrings.strings[123],
                new PotionItem2(2, 0.3F, false)
                .setGuiList(ModeStrings.strings[123])
                .fromName(ModeStrings.strings[123]));
        itemRegistry.register(361,
                ModeStrings.strings[124],
                new SeedsItem(Blocks.pumpkinStem,
                Blocks.farmland)
                .setGuiList(ModeStrings.strings[125])
                .fromName(ModeStrings.strings[125]));
        itemRegistry.register(362,
                ModeStrings.strings[126],
                new SeedsItem(Blocks.melonStem,
                Blocks.farmland)
                .setGuiList(ModeStrings.strings[127])
                .fromName(ModeStrings.strings[127]));
        itemRegistry.register(363,
                ModeStrings.strings[128],
                new PotionItem2(3, 0.3F, true)
                .setGuiList(ModeStrings.strings[129])
                .fromName(ModeStrings.strings[130]));
        itemRegistry.register(364,
                ModeStrings.strings[131],
                new PotionItem2(8, 0.8F, true)
                .setGuiList(ModeStrings.strings[132])
                .fromName(ModeStrings.strings[133]));
        itemRegistry.register(365,
                ModeStrings.strings[134],
                new PotionItem2(2, 0.3F, true)
                .setEffect(Potion.hungerEffect.potionId,
                30, 0, 0.3F).setGuiList(ModeStrings.strings[135])
                .fromName(ModeStrings.strings[136]));
        itemRegistry.register(366,
                ModeStrings.strings[137],
                new PotionItem2(6, 0.6F, true)
                .setGuiList(ModeStrings.strings[138])
                .fromName(ModeStrings.strings[139]));
        itemRegistry.register(367,
                ModeStrings.strings[140],
                new PotionItem2(4, 0.1F, true)
                .setEffect(Potion.hungerEffect.potionId,
                30, 0, 0.8F).setGuiList(ModeStrings.strings[141])
                .fromName(ModeStrings.strings[140]));
        itemRegistry.register(368,
                ModeStrings.strings[142],
                new EnderPearlItem()
                .setGuiList(ModeStrings.strings[143])
                .fromName(ModeStrings.strings[142]));
        itemRegistry.register(369,
                ModeStrings.strings[144],
                new Actor()
                .setGuiList(ModeStrings.strings[145])
                .setBehavior(Opcode.fallbackOpcode)
                .fromName(ModeStrings.strings[144]));
        // Here setSource takes a ModeStrings entry rather than a BrewingEffects constant. testFlag
        // checks only for non-null, so either kind of value enables it.
        itemRegistry.register(370,
                ModeStrings.strings[146],
                new Actor()
                .setGuiList(ModeStrings.strings[147])
                .setSource(ModeStrings.strings[148])
                .setBehavior(Opcode.chunkOpcode)
                .fromName(ModeStrings.strings[146]));
        itemRegistry.register(371,
                ModeStrings.strings[149],
                new Actor()
                .setGuiList(ModeStrings.strings[150])
                .setBehavior(Opcode.fallbackOpcode)
                .fromName(ModeStrings.strings[149]));
        itemRegistry.register(372,
                ModeStrings.strings[151],
                new SeedsItem(Blocks.netherWart,
                Blocks.soulSand)
                .setGuiList(ModeStrings.strings[152])
                .setSource(ModeStrings.strings[153])
                .fromName(ModeStrings.strings[151]));
        itemRegistry.register(373,
                ModeStrings.strings[154],
                new PotionItem()
                .setGuiList(ModeStrings.strings[154])
                .fromName(ModeStrings.strings[154]));
        itemRegistry.register(374,
                ModeStrings.strings[155],
                new GlassBottleItem()
                .setGuiList(ModeStrings.strings[156])
                .fromName(ModeStrings.strings[157]));
        itemRegistry.register(375,
                ModeStrings.strings[158],
                new PotionItem2(2, 0.8F, false)
                .setEffect(Potion.reservedEffectH.potionId,
                5, 0, 1.0F).setGuiList(ModeStrings.strings[159])
                .setSource(BrewingEffects.spiderEyeEffect)
                .fromName(ModeStrings.strings[158]));
        itemRegistry.register(376,
                ModeStrings.strings[160],
                new Actor()
                .setGuiList(ModeStrings.strings[161])
                .setSource(BrewingEffects.fermentedSpiderEyeEffect)
                .setBehavior(Opcode.chunkOpcode)
                .fromName(ModeStrings.strings[162]));
        itemRegistry.register(377,
                ModeStrings.strings[163],
                new Actor()
                .setGuiList(ModeStrings.strings[164])
                .setSource(BrewingEffects.blazePowderEffect)
                .setBehavior(Opcode.chunkOpcode)
                .fromName(ModeStrings.strings[163]));
        itemRegistry.register(378,
                ModeStrings.strings[165],
                new Actor()
                .setGuiList(ModeStrings.strings[166])
                .setSource(BrewingEffects.magmaCreamEffect)
                .setBehavior(Opcode.chunkOpcode)
                .fromName(ModeStrings.strings[165]));
        itemRegistry.register(379,
                ModeStrings.strings[167],
                new BlockPlacerItem(Blocks.brewingStand)
                .setGuiList(ModeStrings.strings[168])
                .setBehavior(Opcode.chunkOpcode)
                .fromName(ModeStrings.strings[167]));
        itemRegistry.register(380,
                ModeStrings.strings[169],
                new BlockPlacerItem(Blocks.cauldron)
                .setGuiList(ModeStrings.strings[169])
                .setBehavior(Opcode.chunkOpcode)
                .fromName(ModeStrings.strings[169]));
        itemRegistry.register(381,
                ModeStrings.strings[170],
                new EnderEyeActor()
                .setGuiList(ModeStrings.strings[171])
                .fromName(ModeStrings.strings[170]));
        itemRegistry.register(382,
                ModeStrings.strings[172],
                new Actor()
                .setGuiList(ModeStrings.strings[173])
                .setSource(BrewingEffects.speckledMelonEffect)
                .setBehavior(Opcode.chunkOpcode)
                .fromName(ModeStrings.strings[174]));
        itemRegistry.register(383,
                ModeStrings.strings[175],
                new SpawnEggItem()
                .setGuiList(ModeStrings.strings[176])
                .fromName(ModeStrings.strings[175]));
        itemRegistry.register(384,
                ModeStrings.strings[177],
                new ExperienceBottleActor()
                .setGuiList(ModeStrings.strings[178])
                .fromName(ModeStrings.strings[177]));
        itemRegistry.register(385,
                ModeStrings.strings[179],
                new FireChargeItem()
                .setGuiList(ModeStrings.strings[180])
                .fromName(ModeStrings.strings[180]));
        itemRegistry.register(386,
                ModeStrings.strings[181],
                new WritableBookItem()
                .setGuiList(ModeStrings.strings[182])
                .setBehavior(Opcode.arrayOpcode)
                .fromName(ModeStrings.strings[183]));
        // setCapacity(16) comes after fromName here. Each setter writes its own field, so the
        // stored limit is the same wherever the call sits in the chain.
        itemRegistry.register(387,
                ModeStrings.strings[184],
                new WrittenBookItem()
                .setGuiList(ModeStrings.strings[185])
                .fromName(ModeStrings.strings[186])
                .setCapacity(16));
        itemRegistry.register(388,
                ModeStrings.strings[187],
                new Actor()
                .setGuiList(ModeStrings.strings[187])
                .setBehavior(Opcode.fallbackOpcode)
                .fromName(ModeStrings.strings[187]));
        itemRegistry.register(389,
                ModeStrings.strings[188],
                new ProjectileDispenseBehavior(ControlledEntity.class)
                .setGuiList(ModeStrings.strings[189])
                .fromName(ModeStrings.strings[188]));
        itemRegistry.register(390,
                ModeStrings.strings[190],
                new BlockPlacerItem(Blocks.flowerPot)
                .setGuiList(ModeStrings.strings[191])
                .setBehavior(Opcode.intOpcode)
                .fromName(ModeStrings.strings[190]));
        itemRegistry.register(391,
                ModeStrings.strings[192],
                new BlockPushBehavior(4, 0.6F, Blocks.carrots,
                Blocks.farmland)
                .setGuiList(ModeStrings.strings[193])
                .fromName(ModeStrings.strings[192]));
        itemRegistry.register(392,
                ModeStrings.strings[194],
                new BlockPushBehavior(1, 0.3F, Blocks.potatoes,
                Blocks.farmland)
                .setGuiList(ModeStrings.strings[194])
                .fromName(ModeStrings.strings[194]));
        itemRegistry.register(393,
                ModeStrings.strings[195],
                new PotionItem2(6, 0.6F, false)
                .setGuiList(ModeStrings.strings[196])
                .fromName(ModeStrings.strings[197]));
        itemRegistry.register(394,
                ModeStrings.strings[198],
                new PotionItem2(2, 0.3F, false)
                .setEffect(Potion.reservedEffectH.potionId,
                5, 0, 0.6F).setGuiList(ModeStrings.strings[199])
                .fromName(ModeStrings.strings[200]));
        // Its key, ModeStrings[120], is the same string that item 358 uses as its display name.
        itemRegistry.register(395,
                ModeStrings.strings[120],
                new MapDataFactory()
                .setGuiList(ModeStrings.strings[201])
                .fromName(ModeStrings.strings[202]));
        itemRegistry.register(396,
                ModeStrings.strings[203],
                new PotionItem2(6, 1.2F, false)
                .setGuiList(ModeStrings.strings[204])
                .setSource(BrewingEffects.goldenCarrotEffect)
                .fromName(ModeStrings.strings[205]));
        itemRegistry.register(397,
                ApiStrings.strings[280],
                new SkullItem()
                .setGuiList(ApiStrings.strings[280])
                .fromName(ApiStrings.strings[280]));
        itemRegistry.register(398,
                ModeStrings.strings[206],
                new BreedingTask()
                .setGuiList(ModeStrings.strings[207])
                .fromName(ModeStrings.strings[206]));
        itemRegistry.register(399,
                ModeStrings.strings[208],
                new NetherStarItem()
                .setGuiList(ModeStrings.strings[209])
                .setBehavior(Opcode.fallbackOpcode)
                .fromName(ModeStrings.strings[208]));
        itemRegistry.register(400,
                ModeStrings.strings[210],
                new PotionItem2(8, 0.3F, false)
                .setGuiList(ModeStrings.strings[211])
                .setBehavior(Opcode.flagOpcode)
                .fromName(ModeStrings.strings[210]));
        itemRegistry.register(401,
                ModeStrings.strings[212],
                new FireworkRocketItem()
                .setGuiList(ModeStrings.strings[212])
                .fromName(ModeStrings.strings[212]));
        itemRegistry.register(402,
                ModeStrings.strings[213],
                new FireworkChargeItem()
                .setGuiList(ModeStrings.strings[214])
                .setBehavior(Opcode.arrayOpcode)
                .fromName(ModeStrings.strings[215]));
        itemRegistry.register(403,
                ModeStrings.strings[216],
                new EnchantedBookItem().setCapacity(1)
                .setGuiList(ModeStrings.strings[217])
                .fromName(ModeStrings.strings[218]));
        itemRegistry.register(404,
                ModeStrings.strings[219],
                new BlockPlacerItem(Blocks.unpoweredComparator)
                .setGuiList(ModeStrings.strings[219])
                .setBehavior(Opcode.boolOpcode)
                .fromName(ModeStrings.strings[219]));
        itemRegistry.register(405,
                ModeStrings.strings[220],
                new Actor()
                .setGuiList(ModeStrings.strings[220])
                .setBehavior(Opcode.fallbackOpcode)
                .fromName(ModeStrings.strings[220]));
        itemRegistry.register(406,
                ModeStrings.strings[221],
                new Actor()
                .setGuiList(ModeStrings.strings[222])
                .setBehavior(Opcode.fallbackOpcode)
                .fromName(ModeStrings.strings[221]));
        itemRegistry.register(407,
                ModeStrings.strings[223],
                new MinecartItem(3)
                .setGuiList(ModeStrings.strings[224])
                .fromName(ModeStrings.strings[225]));
        itemRegistry.register(408,
                ModeStrings.strings[226],
                new MinecartItem(5)
                .setGuiList(ModeStrings.strings[227])
                .fromName(ModeStrings.strings[228]));
        // No id from 409 to 416 is registered in this method, so the next fixed id after 408 is
        // 417. Items 417 to 419 each stack to 1 and share the arrayOpcode group.
        itemRegistry.register(417,
                ModeStrings.strings[229],
                new Actor()
                .setGuiList(ModeStrings.strings[230])
                .setCapacity(1)
                .setBehavior(Opcode.arrayOpcode)
                .fromName(ModeStrings.strings[229]));
        itemRegistry.register(418,
                ModeStrings.strings[231],
                new Actor()
                .setGuiList(ModeStrings.strings[232])
                .setCapacity(1)
                .setBehavior(Opcode.arrayOpcode)
                .fromName(ModeStrings.strings[233]));
        itemRegistry.register(419,
                ModeStrings.strings[234],
                new Actor()
                .setGuiList(ModeStrings.strings[235])
                .setCapacity(1)
                .setBehavior(Opcode.arrayOpcode)
                .fromName(ModeStrings.strings[234]));
        itemRegistry.register(420,
                ModeStrings.strings[236],
                new LeadItem()
                .setGuiList(ModeStrings.strings[237])
                .fromName(ModeStrings.strings[236]));
        itemRegistry.register(421,
                ModeStrings.strings[238],
                new ItemUseAction()
                .setGuiList(ModeStrings.strings[239])
                .fromName(ModeStrings.strings[238]));
        // setBehavior runs last with null, so this actor ends with no group whatever the earlier
        // steps set. The cast only gives the null literal the parameter's type.
        itemRegistry.register(422,
                ModeStrings.strings[240],
                new MinecartItem(6)
                .setGuiList(ModeStrings.strings[241])
                .fromName(ModeStrings.strings[242])
                .setBehavior((Opcode) null));
        // Records use their own id range, 2256 to 2267, and all share gui list string 245. They
        // differ only in the string passed to RecordItem and in their key and name.
        itemRegistry.register(2256,
                ModeStrings.strings[243],
                new RecordItem(ModeStrings.strings[244])
                .setGuiList(ModeStrings.strings[245])
                .fromName(ModeStrings.strings[243]));
        itemRegistry.register(2257,
                ModeStrings.strings[246],
                new RecordItem(ModeStrings.strings[247])
                .setGuiList(ModeStrings.strings[245])
                .fromName(ModeStrings.strings[246]));
        itemRegistry.register(2258,
                ModeStrings.strings[248],
                new RecordItem(ModeStrings.strings[249])
                .setGuiList(ModeStrings.strings[245])
                .fromName(ModeStrings.strings[248]));
        itemRegistry.register(2259,
                ModeStrings.strings[250],
                new RecordItem(ModeStrings.strings[251])
                .setGuiList(ModeStrings.strings[245])
                .fromName(ModeStrings.strings[250]));
        // The RecordItem string for this record comes from ApiStrings, while its neighbours take
        // theirs from ModeStrings.
        itemRegistry.register(2260,
                ModeStrings.strings[252],
                new RecordItem(ApiStrings.strings[613])
                .setGuiList(ModeStrings.strings[245])
                .fromName(ModeStrings.strings[252]));
        itemRegistry.register(2261,
                ModeStrings.strings[253],
                new RecordItem(ModeStrings.strings[254])
                .setGuiList(ModeStrings.strings[245])
                .fromName(ModeStrings.strings[253]));
        itemRegistry.register(2262,
                ModeStrings.strings[255],
                new RecordItem(ModeStrings.strings[256])
                .setGuiList(ModeStrings.strings[245])
                .fromName(ModeStrings.strings[255]));
        itemRegistry.register(2263,
                ModeStrings.strings[257],
                new RecordItem(ModeStrings.strings[258])
                .setGuiList(ModeStrings.strings[245])
                .fromName(ModeStrings.strings[257]));
        itemRegistry.register(2264,
                ModeStrings.strings[259],
                new RecordItem(ModeStrings.strings[260])
                .setGuiList(ModeStrings.strings[245])
                .fromName(ModeStrings.strings[259]));
        itemRegistry.register(2265,
                ModeStrings.strings[261],
                new RecordItem(ModeStrings.strings[262])
                .setGuiList(ModeStrings.strings[245])
                .fromName(ModeStrings.strings[261]));
        itemRegistry.register(2266,
                ModeStrings.strings[263],
                new RecordItem(ModeStrings.strings[264])
                .setGuiList(ModeStrings.strings[245])
                .fromName(ModeStrings.strings[263]));
        itemRegistry.register(2267,
                ModeStrings.strings[265],
                new RecordItem(ModeStrings.strings[266])
                .setGuiList(ModeStrings.strings[245])
                .fromName(ModeStrings.strings[265]));
        // blocks that get no generic block item
        HashSet set = Sets.newHashSet(new Block[]{Blocks.air,
                Blocks.brewingStand,
                Blocks.bed,
                Blocks.netherWart,
                Blocks.cauldron,
                Blocks.flowerPot,
                Blocks.wheat,
                Blocks.reeds,
                Blocks.cake,
                Blocks.skull,
                Blocks.pistonHead,
                Blocks.solidBlock,
                Blocks.litRedstoneOre,
                Blocks.redstoneRepeaterLit,
                Blocks.pumpkinStem,
                Blocks.standingSign,
                Blocks.poweredComparator,
                Blocks.tripwire,
                Blocks.litRedstoneLamp,
                Blocks.melonStem,
                Blocks.unlitRedstoneTorch,
                Blocks.unpoweredComparator,
                Blocks.redstoneWire,
                Blocks.wallSign,
                Blocks.redstoneRepeater,
                Blocks.ironDoor,
                Blocks.woodenDoor});
        // Every key in Block.registry is visited once. The cast to Set<String> is unchecked,
        // so a non-String key throws ClassCastException when it is assigned to key.
        for (String key : (Set<String>) Block.registry.getKeys()) {
            // The skip set above is built once before the loop and checked with HashSet's equals
            // and hashCode, unlike the reference tests in the branches. Each pass assigns block
            // from getByName(key) and then either gives blockActor exactly one wrapper or skips
            // the key.
            Block block;
            Actor blockActor;
            // Each test compares by reference, so a branch fires only for the exact instance held
            // in Blocks. A distinct Block that merely compares equal falls through to the
            // generic path.
            if ((block = (Block) Block.registry.getByName(key))
                    == Blocks.wool) {
                // The five blocks that ColoredBlockItem handles each receive their own display
                // name string.
                blockActor = new ColoredBlockItem(Blocks.wool)
                        .setDisplayName(ModeStrings.strings[267]);
            } else if (block == Blocks.stainedHardenedClay) {
                blockActor = new ColoredBlockItem(Blocks.stainedHardenedClay)
                        .setDisplayName(ModeStrings.strings[268]);
            } else if (block == Blocks.stainedGlass) {
                blockActor = new ColoredBlockItem(Blocks.stainedGlass)
                        .setDisplayName(ModeStrings.strings[269]);
            } else if (block == Blocks.stainedGlassPane) {
                blockActor = new ColoredBlockItem(Blocks.stainedGlassPane)
                        .setDisplayName(ModeStrings.strings[270]);
            } else if (block == Blocks.carpet) {
                blockActor = new ColoredBlockItem(Blocks.carpet)
                        .setDisplayName(ModeStrings.strings[271]);
            } else if (block == Blocks.dirt) {
                // Here and in the other variant branches, MultiVariantBlockItem receives the same
                // block twice. The third argument supplies the variant names, often taken from
                // another block class's table; this one uses DirtBlock's.
                Block variant = Blocks.dirt;
                blockActor = new MultiVariantBlockItem(variant, variant, PathBlock.screenTitle)
                        .setDisplayName(CommonStrings.strings[724]);
            } else if (block == Blocks.sand) {
                Block variant = Blocks.sand;
                // The same pattern as dirt, with the names taken from
                // PairedEntryProvider.defaultArgs.
                blockActor = new MultiVariantBlockItem(variant, variant, PairedEntryProvider.defaultArgs)
                        .setDisplayName(CommonStrings.strings[508]);
            } else if (block == Blocks.log) {
                Block variant = Blocks.log;
                // log and log2 share display name string 272 but take their name tables from
                // different classes.
                blockActor = new MultiVariantBlockItem(variant, variant,
                        PartTextureSet.partSuffixes)
                        .setDisplayName(ModeStrings.strings[272]);
            } else if (block == Blocks.log2) {
                Block variant = Blocks.log2;
                blockActor = new MultiVariantBlockItem(variant, variant, DualTextureSet.sideNames)
                        .setDisplayName(ModeStrings.strings[272]);
            } else if (block == Blocks.planks) {
                Block variant = Blocks.planks;
                blockActor = new MultiVariantBlockItem(variant, variant, PlanksBlock.slotNames)
                        .setDisplayName(ModeStrings.strings[273]);
            } else if (block == Blocks.monsterEgg) {
                Block variant = Blocks.monsterEgg;
                blockActor = new MultiVariantBlockItem(variant, variant,
                        MonsterEggBlock.screenTitle)
                        .setDisplayName(ModeStrings.strings[274]);
            } else if (block == Blocks.stoneBrick) {
                Block variant = Blocks.stoneBrick;
                blockActor = new MultiVariantBlockItem(variant, variant,
                        StoneBrickBlock.LOOKUP_KEYS)
                        .setDisplayName(ModeStrings.strings[275]);
            } else if (block == Blocks.sandstone) {
                Block variant = Blocks.sandstone;
                blockActor = new MultiVariantBlockItem(variant, variant, SandstoneBlock.variantNames)
                        .setDisplayName(ModeStrings.strings[276]);
            } else if (block == Blocks.quartzBlock) {
                Block variant = Blocks.quartzBlock;
                blockActor = new MultiVariantBlockItem(variant, variant, QuartzBlock.subtypeNames)
                        .setDisplayName(ModeStrings.strings[277]);
            } else if (block == Blocks.stoneSlab) {
                Block slab = Blocks.stoneSlab;
                // The single slab passes itself twice, then the double slab and false. The
                // double-slab branch passes the double slab, the single slab, the double slab
                // again and true. Both forms of each kind share one display name.
                blockActor = new SlabActor(slab, slab, Blocks.doubleStoneSlab,
                        false).setDisplayName(ModeStrings.strings[278]);
            } else if (block == Blocks.doubleStoneSlab) {
                blockActor = new SlabActor(Blocks.doubleStoneSlab,
                        Blocks.stoneSlab,
                        Blocks.doubleStoneSlab, true)
                        .setDisplayName(ModeStrings.strings[278]);
            } else if (block == Blocks.woodenSlab) {
                Block slab = Blocks.woodenSlab;
                blockActor = new SlabActor(slab, slab, Blocks.doubleWoodenSlab,
                        false).setDisplayName(ModeStrings.strings[279]);
            } else if (block == Blocks.doubleWoodenSlab) {
                blockActor = new SlabActor(Blocks.doubleWoodenSlab,
                        Blocks.woodenSlab,
                        Blocks.doubleWoodenSlab, true)
                        .setDisplayName(ModeStrings.strings[279]);
            } else if (block == Blocks.sapling) {
                Block variant = Blocks.sapling;
                blockActor = new MultiVariantBlockItem(variant, variant, Sapling.screenTitle)
                        .setDisplayName(ModeStrings.strings[280]);
            } else if (block == Blocks.leaves) {
                // The cast requires Blocks.leaves, and likewise Blocks.leaves2, to be a
                // LeavesBlock at run time. Otherwise reaching this branch throws
                // ClassCastException out of registerAll, and the keys after it are never
                // registered.
                blockActor = new LeavesBlockItem((LeavesBlock)Blocks.leaves)
                        .setDisplayName(ModeStrings.strings[281]);
            } else if (block == Blocks.leaves2) {
                blockActor = new LeavesBlockItem((LeavesBlock)Blocks.leaves2)
                        .setDisplayName(ModeStrings.strings[281]);
            } else if (block == Blocks.vine) {
                // Vine and tall grass get no setDisplayName call, so their display name is
                // whatever SubtypeItemBlock's constructor leaves. Tall grass gets three variant
                // names instead.
                blockActor = new SubtypeItemBlock(Blocks.vine, false);
            } else if (block == Blocks.tallGrass) {
                blockActor = new SubtypeItemBlock(Blocks.tallGrass, true)
                        .setVariantNames(new String[]{ModeStrings.strings[282],
                        ModeStrings.strings[283],
                        ModeStrings.strings[284]});
            } else if (block == Blocks.yellowFlower) {
                Block flower = Blocks.yellowFlower;
                blockActor = new MultiVariantBlockItem(flower, flower,
                        ChoiceSlotGroup.keyNames)
                        .setDisplayName(ModeStrings.strings[285]);
            } else if (block == Blocks.redFlower) {
                Block flower = Blocks.redFlower;
                blockActor = new MultiVariantBlockItem(flower, flower,
                        ChoiceSlotGroup.choiceNames)
                        .setDisplayName(ModeStrings.strings[286]);
            } else if (block == Blocks.snowLayer) {
                Block variant = Blocks.snowLayer;
                // The snow layer is passed twice to GrassSpreadRule, and no display name is set
                // here.
                blockActor = new GrassSpreadRule(variant, variant);
            } else if (block == Blocks.waterlily) {
                // Waterlily, piston and sticky piston each get their own wrapper with no
                // setDisplayName call.
                blockActor = new ContainerClickHandler(Blocks.waterlily);
            } else if (block == Blocks.piston) {
                blockActor = new PistonBlockItem(Blocks.piston);
            } else if (block == Blocks.stickyPiston) {
                blockActor = new PistonBlockItem(Blocks.stickyPiston);
            } else if (block == Blocks.cobblestoneWall) {
                Block variant = Blocks.cobblestoneWall;
                blockActor = new MultiVariantBlockItem(variant, variant,
                        WallBlock.variantNames)
                        .setDisplayName(ModeStrings.strings[287]);
            } else if (block == Blocks.anvil) {
                // The anvil is the only block wrapped in IntAlignedField, and it receives display
                // name string 288.
                blockActor = new IntAlignedField(Blocks.anvil)
                        .setDisplayName(ModeStrings.strings[288]);
            } else if (block == Blocks.doublePlant) {
                Block plant = Blocks.doublePlant;
                // doublePlant receives the block twice and takes its name table from
                // RedstoneWire.screenTitle.
                blockActor = new DoublePlantActor(plant, plant,
                        RedstoneWire.screenTitle)
                        .setDisplayName(ModeStrings.strings[289]);
            } else {
                // The skip set is checked only in this fallback, so a block that has its own
                // branch above is registered even if it is listed in the set. A skipped block gets
                // no entry from this loop. For tripwire, reeds, cake, the brewing stand, the
                // cauldron, the flower pot, the toolbox, wheat, nether wart, both stems and the
                // unpowered repeater and comparator, the item entries registered earlier are the
                // only registry entries built from those blocks. Removing one of them from the set
                // would give it a second, generic BlockItem as well.
                if (set.contains(block)) {
                    continue;
                }
                // Every block that has no branch above and is not in the set gets this generic
                // wrapper, with no display name set here.
                blockActor = new BlockItem(block);
            }
            // Block actors take the id from Block.getIdOf and use the block's own registry
            // key. They are registered after every fixed-id entry above. If a block id matches one
            // of 256 to 422 or 2256 to 2267, the result depends on what ConstantSource.register
            // does with a repeated id.
            itemRegistry.register(Block.getIdOf(block),
                    key, blockActor);
        }
    }
}
