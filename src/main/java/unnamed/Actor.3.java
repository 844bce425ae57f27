package unnamed;
import java.util.List;
import java.util.Random;
import java.util.UUID;

public class Actor {
    public ActorGroup group;
    private ActorAttachment attachment;
    public static IdRegistry registry = new IdRegistry();
    public int maxStackSize = 64;
    private ActorProperties properties;
    public Actor container;
    /**
     * A malformed UUID string throws while the class is initialised.
     */
    public static UUID sharedUuid = UUID.fromString(ModeStrings.strings[292]);
    public static Random random = new Random();
    private String name;
    private ActorBehavior behavior;
    private boolean full3D;
    public ActorIcon icon;
    private String effectName;
    public int maxDamage;
    public boolean hasSubtypes;
    private String textureName;

    public int getColor(ActorStack stack, int pass) {
        // 16777215 is 0xFFFFFF, with every RGB channel at full.
        return 16777215;
    }

    public ActorIcon getIconForMeta(int meta) {
        return icon;
    }

    // Traces up to 5 blocks along the player's current look direction, starting at eye height.
    public static HitResult rayTraceFromPlayer(World world,
            AbstractPlayer player, boolean liquids) {
        // Interpolating with a factor of 1 always yields the current pitch and yaw; yaw below
        // works the same way.
        float pitch = player.prevPitch + (player.pitch - player.prevPitch);
        float yaw = player.prevYaw + (player.yaw - player.prevYaw);
        // Eye point is the entity's y plus 1.62 minus yOffset.
        Vec3 eye = Vec3.create(player.prevX
                + (player.x - player.prevX),
                player.prevY + (player.y - player.prevY) + 1.62
                - player.yOffset,
                player.prevZ + (player.z - player.prevZ));
        // Converts degrees to radians; subtracting pi flips the direction so that yaw 0 gives
        // cosYaw -1 and sinYaw about 0.
        float cosYaw = MathHelper.cos(-yaw * 0.017453292F - 3.1415927F);
        float sinYaw = MathHelper.sin(-yaw * 0.017453292F
                - 3.1415927F);
        // Negated so that with pitch 0 the horizontal factor is -1; with yaw 0 the z offset is
        // (-1)(-1)(5) = +5.
        float horizontal = -MathHelper.cos(-pitch * 0.017453292F);
        // The end point is the unit look vector scaled to 5.0; pitch 90 gives horizontal 0 and a y
        // offset of -5.
        return world.rayTrace(eye,
                eye.add(sinYaw * horizontal * 5.0,
                MathHelper.sin(-pitch * 0.017453292F) * 5.0, cosYaw * horizontal * 5.0), liquids, !liquids,
                false);
    }

    public ActorIcon getIconForPass(int meta, int pass) {
        return getIconForMeta(meta);
    }

    private Actor setEffectName(String effectName) {
        this.effectName = effectName;
        return this;
    }

    public final Actor setGroup(ActorGroup group) {
        this.group = group;
        return this;
    }

    public final String getTextureName() {
        if (textureName == null) {
            // Fallback built from the registry id and name; a null name is appended as the text
            // "null".
            return ModeStrings.strings[291]
                    + registry.getId(this)
                    + TextStrings.strings[831] + name;
        }
        return textureName;
    }

    public final boolean isDamageable() {
        // An actor with subtypes is never damageable, even if maxDamage is positive.
        if (maxDamage > 0 && !hasSubtypes) {
            return true;
        }
        return false;
    }

    public ActorMode getMode() {
        return ActorMode.DEFAULT;
    }

    public boolean hasEffect(ActorStack stack) {
        return stack.isEnchanted();
    }

    public static int getIdOf(Actor actor) {
        // Null maps to id 0 instead of querying the registry.
        if (actor == null) {
            return 0;
        }
        return registry.getId(actor);
    }

    public void onStackUpdate(ActorStack stack, World world) {}

    public void registerIcons(IconRegister register) {
        icon = register.register(getTextureName());
    }

    public boolean onUseOnBlock(ActorStack stack, AbstractPlayer player,
            World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        return false;
    }

    public boolean interactWithEntity(ActorStack stack, AbstractPlayer player,
            LivingEntity target) {
        return false;
    }

    public int getRenderPasses() {
        return 1;
    }

    public static Actor byId(int id) {
        return (Actor) registry.getById(id);
    }

    public int getEnchantability() {
        return 0;
    }

    private Actor setTextureName(String textureName) {
        this.textureName = textureName;
        return this;
    }

    private Actor setFull3D() {
        full3D = true;
        return this;
    }

    public void addTooltipLines(ActorStack stack, AbstractPlayer player, List lines,
            boolean advanced) {}

    public float getDigSpeed(ActorStack stack, Block block) {
        return 1.0F;
    }

    public final ActorIcon getIconForStack(ActorStack stack) {
        return getIconForMeta(stack.meta);
    }

    public boolean canHarvest(Block block) {
        return false;
    }

    public String getEffectName(ActorStack stack) {
        return effectName;
    }

    public boolean isSpecial() {
        return false;
    }

    public void onStopUsing(ActorStack stack, World world,
            AbstractPlayer player, int ticks) {}

    public final boolean hasContainer() {
        if (container != null) {
            return true;
        }
        return false;
    }

    public Rarity getRarity(ActorStack stack) {
        if (stack.isEnchanted()) {
            return Rarity.ENCHANTED;
        }
        return Rarity.PLAIN;
    }

    public Actor addSlot(String s) {
        name = s;
        return this;
    }

    public boolean onBlockDestroyed(ActorStack stack, World world,
            Block block, int x, int y, int z, LivingEntity entity) {
        return false;
    }

    public boolean isFlipped() {
        return false;
    }

    public boolean hitEntity(ActorStack stack, LivingEntity target,
            LivingEntity attacker) {
        return false;
    }

    public boolean isEnchantable(ActorStack stack) {
        // With the default maxStackSize of 64 this stays false until the size is set to 1.
        if (maxStackSize == 1 && isDamageable()) {
            return true;
        }
        return false;
    }

    public ActorGroup getGroup() {
        return group;
    }

    public void onHeldUpdate(ActorStack stack, World world,
            Entity entity, boolean selected) {}

    public int getPlacedMeta(int meta) {
        return 0;
    }

    public boolean canRepairWith(ActorStack stack, ActorStack material) {
        return false;
    }

    public String getDisplayName(ActorStack stack) {
        StringBuilder builder = new StringBuilder().append(TextStrings.strings[29]);
        StringBuilder keyBuilder = new StringBuilder();
        String key;
        // A null key falls back to strings[29]; otherwise the translated key plus a suffix is
        // translated a second time, and surrounding whitespace is trimmed.
        return builder.append(UpdateInfo.translate(keyBuilder.append((key = getUnlocalizedName(stack))
                == null ? TextStrings.strings[29]
                : UpdateInfo.translate(key))
                .append(TextStrings.strings[585]).toString())).toString().trim();
    }

    public String getUnlocalizedName(ActorStack stack) {
        // As in getTextureName, a null name yields a key ending in "null".
        return ModeStrings.strings[290] + name;
    }
}
