package unnamed;
import com.google.common.collect.Sets;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * Base item actor. Its static registry holds every actor built by registerAll: fixed ids 256 to
 * 422 and 2256 to 2267, followed by one actor for each block type that is not skipped.
 */
public class Actor
{
    public Opcode behavior;
    private ActorModel model;
    /**
     * Shared by every Actor instance; registerAll writes all of its entries here.
     */
    public static ConstantSource registry = new ConstantSource();
    /**
     * Every actor starts at 64. The entries below that call setMaxBagCapacity pass 16 (325 and
     * 387) or 1 (354, 355, 403 and 417 to 419).
     */
    public int capacity = 64;
    private ActorIcon icon;
    public Actor parent;
    /**
     * Parsed while the class initializes. If the string is malformed, UUID.fromString throws
     * IllegalArgumentException, which surfaces as ExceptionInInitializerError and leaves Actor
     * unusable.
     */
    public static UUID sessionId = UUID.fromString(ModeStrings.strings[292]);
    /**
     * A single java.util.Random shared by all actors. It is thread-safe, but threads calling it at
     * the same time contend for it.
     */
    public static Random random = new Random();
    private ActorState state;
    private boolean enabled;
    public FloatStatsProvider stats;
    private String label;
    public int count;
    public boolean dead;
    private String customName;

    /**
     * Builds and registers every actor, item entries with fixed ids first and block actors last.
     * There is no guard against repeat calls, so a second call repeats every register call. The
     * empty bucket must exist before the three entries that name it as parent.
     */
    public static void registerAll()
    {
        // Each entry is register(id, key, actor). The key is usually the same string that is
        // passed to fromName, but not always; entry 268, for example, uses index 965 for the key
        // and 967 for fromName. Check both indexes when editing an entry.
        registry.register(256,
                ApiStrings.strings[947],
                new ShovelActor(ToolMaterial.iron)
                .setGuiList(ApiStrings.strings[948])
                .fromName(ApiStrings.strings[947]));
        registry.register(257,
                ApiStrings.strings[949],
                new PickaxeActor(ToolMaterial.iron)
                .setGuiList(ApiStrings.strings[950])
                .fromName(ApiStrings.strings[949]));
        registry.register(258,
                ApiStrings.strings[951],
                new AxeActor(ToolMaterial.iron)
                .setGuiList(ApiStrings.strings[952])
                .fromName(ApiStrings.strings[951]));
        registry.register(259,
                ApiStrings.strings[953],
                new IgniterActor()
                .setGuiList(ApiStrings.strings[954])
                .fromName(ApiStrings.strings[953]));
        registry.register(260,
                ApiStrings.strings[955],
                new FoodActor(4, 0.3F, false)
                .setGuiList(ApiStrings.strings[955])
                .fromName(ApiStrings.strings[955]));
        registry.register(261,
                ApiStrings.strings[956],
                new BowActor()
                .setGuiList(ApiStrings.strings[956])
                .fromName(ApiStrings.strings[956]));
        // A plain Actor with only names and a behavior group set, so it gets no behavior beyond
        // the base class. Many entries below are built the same way.
        registry.register(262,
                ApiStrings.strings[957],
                new Actor()
                .setGuiList(ApiStrings.strings[957])
                .setBehavior(Opcode.combat)
                .fromName(ApiStrings.strings[957]));
        registry.register(263,
                ApiStrings.strings[958],
                new CoalActor()
                .setGuiList(ApiStrings.strings[958])
                .fromName(ApiStrings.strings[958]));
        // The key and names for this entry come from CommonStrings, not ApiStrings like the
        // entries around it.
        registry.register(264,
                CommonStrings.strings[911],
                new Actor()
                .setGuiList(CommonStrings.strings[911])
                .setBehavior(Opcode.materials)
                .fromName(CommonStrings.strings[911]));
        registry.register(265,
                ApiStrings.strings[959],
                new Actor()
                .setGuiList(ApiStrings.strings[960])
                .setBehavior(Opcode.materials)
                .fromName(ApiStrings.strings[959]));
        registry.register(266,
                ApiStrings.strings[961],
                new Actor()
                .setGuiList(ApiStrings.strings[962])
                .setBehavior(Opcode.materials)
                .fromName(ApiStrings.strings[961]));
        registry.register(267,
                ApiStrings.strings[963],
                new SwordActor(ToolMaterial.iron)
                .setGuiList(ApiStrings.strings[964])
                .fromName(ApiStrings.strings[963]));
        registry.register(268,
                ApiStrings.strings[965],
                new SwordActor(ToolMaterial.wood)
                .setGuiList(ApiStrings.strings[966])
                .fromName(ApiStrings.strings[967]));
        registry.register(269,
                ApiStrings.strings[968],
                new ShovelActor(ToolMaterial.wood)
                .setGuiList(ApiStrings.strings[969])
                .fromName(ApiStrings.strings[970]));
        registry.register(270,
                ApiStrings.strings[971],
                new PickaxeActor(ToolMaterial.wood)
                .setGuiList(ApiStrings.strings[972])
                .fromName(ApiStrings.strings[973]));
        registry.register(271,
                ApiStrings.strings[974],
                new AxeActor(ToolMaterial.wood)
                .setGuiList(ApiStrings.strings[975])
                .fromName(ApiStrings.strings[976]));
        registry.register(272,
                ApiStrings.strings[977],
                new SwordActor(ToolMaterial.stone)
                .setGuiList(ApiStrings.strings[978])
                .fromName(ApiStrings.strings[977]));
        registry.register(273,
                ApiStrings.strings[979],
                new ShovelActor(ToolMaterial.stone)
                .setGuiList(ApiStrings.strings[980])
                .fromName(ApiStrings.strings[979]));
        registry.register(274,
                ApiStrings.strings[981],
                new PickaxeActor(ToolMaterial.stone)
                .setGuiList(ApiStrings.strings[982])
                .fromName(ApiStrings.strings[981]));
        registry.register(275,
                ApiStrings.strings[983],
                new AxeActor(ToolMaterial.stone)
                .setGuiList(ApiStrings.strings[984])
                .fromName(ApiStrings.strings[983]));
        registry.register(276,
                ApiStrings.strings[985],
                new SwordActor(ToolMaterial.diamond)
                .setGuiList(ApiStrings.strings[986])
                .fromName(ApiStrings.strings[985]));
        registry.register(277,
                ApiStrings.strings[987],
                new ShovelActor(ToolMaterial.diamond)
                .setGuiList(ApiStrings.strings[988])
                .fromName(ApiStrings.strings[987]));
        registry.register(278,
                ApiStrings.strings[989],
                new PickaxeActor(ToolMaterial.diamond)
                .setGuiList(ApiStrings.strings[990])
                .fromName(ApiStrings.strings[989]));
        registry.register(279,
                ApiStrings.strings[991],
                new AxeActor(ToolMaterial.diamond)
                .setGuiList(ApiStrings.strings[992])
                .fromName(ApiStrings.strings[991]));
        registry.register(280,
                ApiStrings.strings[993],
                new Actor().setHandheld()
                .setGuiList(ApiStrings.strings[993])
                .setBehavior(Opcode.materials)
                .fromName(ApiStrings.strings[993]));
        registry.register(281,
                ApiStrings.strings[994],
                new Actor()
                .setGuiList(ApiStrings.strings[994])
                .setBehavior(Opcode.materials)
                .fromName(ApiStrings.strings[994]));
        registry.register(282,
                ApiStrings.strings[995],
                new SoupActor(6)
                .setGuiList(ApiStrings.strings[996])
                .fromName(ApiStrings.strings[995]));
        registry.register(283,
                ApiStrings.strings[997],
                new SwordActor(ToolMaterial.gold)
                .setGuiList(ApiStrings.strings[998])
                .fromName(ApiStrings.strings[999]));
        registry.register(284,
                ApiStrings.strings[1000],
                new ShovelActor(ToolMaterial.gold)
                .setGuiList(ApiStrings.strings[1001])
                .fromName(ApiStrings.strings[1002]));
        registry.register(285,
                ApiStrings.strings[1003],
                new PickaxeActor(ToolMaterial.gold)
                .setGuiList(ApiStrings.strings[1004])
                .fromName(ApiStrings.strings[1005]));
        registry.register(286,
                ApiStrings.strings[1006],
                new AxeActor(ToolMaterial.gold)
                .setGuiList(ApiStrings.strings[1007])
                .fromName(ApiStrings.strings[1008]));
        // The tripwire block is also in the skip set below, so this placer is the only registry
        // entry built from it. The same holds for the other placer, seed and bucket entries whose
        // block is in that set.
        registry.register(287,
                ApiStrings.strings[1009],
                new BlockPlacerActor(ItemStrings.tripwire)
                .setGuiList(ApiStrings.strings[1009])
                .setBehavior(Opcode.materials)
                .fromName(ApiStrings.strings[1009]));
        registry.register(288,
                ApiStrings.strings[1010],
                new Actor()
                .setGuiList(ApiStrings.strings[1010])
                .setBehavior(Opcode.materials)
                .fromName(ApiStrings.strings[1010]));
        registry.register(289,
                ApiStrings.strings[1011],
                new Actor()
                .setGuiList(ApiStrings.strings[1012])
                .setSource(BrewingEffects.gunpowderEffect)
                .setBehavior(Opcode.materials)
                .fromName(ApiStrings.strings[1011]));
        registry.register(290,
                ApiStrings.strings[1013],
                new HoeActor(ToolMaterial.wood)
                .setGuiList(ApiStrings.strings[1014])
                .fromName(ApiStrings.strings[1015]));
        registry.register(291,
                ApiStrings.strings[1016],
                new HoeActor(ToolMaterial.stone)
                .setGuiList(ApiStrings.strings[1017])
                .fromName(ApiStrings.strings[1016]));
        registry.register(292,
                ApiStrings.strings[1018],
                new HoeActor(ToolMaterial.iron)
                .setGuiList(ApiStrings.strings[1019])
                .fromName(ApiStrings.strings[1018]));
        registry.register(293,
                ApiStrings.strings[1020],
                new HoeActor(ToolMaterial.diamond)
                .setGuiList(ApiStrings.strings[1021])
                .fromName(ApiStrings.strings[1020]));
        registry.register(294,
                ApiStrings.strings[1022],
                new HoeActor(ToolMaterial.gold)
                .setGuiList(ApiStrings.strings[1023])
                .fromName(ModeStrings.strings[0]));
        // From here on, keys and names come from ModeStrings starting at index 0, instead of
        // ApiStrings. Strings are taken by position, so inserting into either table shifts every
        // later entry that indexes it.
        registry.register(295, ModeStrings.strings[1],
                new SeedActor(ItemStrings.wheat,
                ItemStrings.farmland)
                .setGuiList(ModeStrings.strings[2])
                .fromName(ModeStrings.strings[3]));
        registry.register(296, ModeStrings.strings[4],
                new Actor()
                .setGuiList(ModeStrings.strings[4])
                .setBehavior(Opcode.materials)
                .fromName(ModeStrings.strings[4]));
        registry.register(297, ModeStrings.strings[5],
                new FoodActor(5, 0.6F, false)
                .setGuiList(ModeStrings.strings[5])
                .fromName(ModeStrings.strings[5]));
        registry.register(298, ModeStrings.strings[6],
                new ArmorActor(ArmorMaterial.cloth, 0, 0)
                .setGuiList(ModeStrings.strings[7])
                .fromName(ModeStrings.strings[6]));
        registry.register(299, ModeStrings.strings[8],
                new ArmorActor(ArmorMaterial.cloth, 0, 1)
                .setGuiList(ModeStrings.strings[9])
                .fromName(ModeStrings.strings[8]));
        registry.register(300,
                ModeStrings.strings[10],
                new ArmorActor(ArmorMaterial.cloth, 0, 2)
                .setGuiList(ModeStrings.strings[11])
                .fromName(ModeStrings.strings[10]));
        registry.register(301,
                ModeStrings.strings[12],
                new ArmorActor(ArmorMaterial.cloth, 0, 3)
                .setGuiList(ModeStrings.strings[13])
                .fromName(ModeStrings.strings[12]));
        registry.register(302,
                ModeStrings.strings[14],
                new ArmorActor(ArmorMaterial.chain, 1, 0)
                .setGuiList(ModeStrings.strings[15])
                .fromName(ModeStrings.strings[14]));
        registry.register(303,
                ModeStrings.strings[16],
                new ArmorActor(ArmorMaterial.chain, 1, 1)
                .setGuiList(ModeStrings.strings[17])
                .fromName(ModeStrings.strings[16]));
        registry.register(304,
                ModeStrings.strings[18],
                new ArmorActor(ArmorMaterial.chain, 1, 2)
                .setGuiList(ModeStrings.strings[19])
                .fromName(ModeStrings.strings[18]));
        registry.register(305,
                ModeStrings.strings[20],
                new ArmorActor(ArmorMaterial.chain, 1, 3)
                .setGuiList(ModeStrings.strings[21])
                .fromName(ModeStrings.strings[20]));
        registry.register(306,
                ModeStrings.strings[22],
                new ArmorActor(ArmorMaterial.iron, 2, 0)
                .setGuiList(ModeStrings.strings[23])
                .fromName(ModeStrings.strings[22]));
        registry.register(307,
                ModeStrings.strings[24],
                new ArmorActor(ArmorMaterial.iron, 2, 1)
                .setGuiList(ModeStrings.strings[25])
                .fromName(ModeStrings.strings[24]));
        registry.register(308,
                ModeStrings.strings[26],
                new ArmorActor(ArmorMaterial.iron, 2, 2)
                .setGuiList(ModeStrings.strings[27])
                .fromName(ModeStrings.strings[26]));
        registry.register(309,
                ModeStrings.strings[28],
                new ArmorActor(ArmorMaterial.iron, 2, 3)
                .setGuiList(ModeStrings.strings[29])
                .fromName(ModeStrings.strings[28]));
        registry.register(310,
                ModeStrings.strings[30],
                new ArmorActor(ArmorMaterial.diamond, 3, 0)
                .setGuiList(ModeStrings.strings[31])
                .fromName(ModeStrings.strings[30]));
        registry.register(311,
                ModeStrings.strings[32],
                new ArmorActor(ArmorMaterial.diamond, 3, 1)
                .setGuiList(ModeStrings.strings[33])
                .fromName(ModeStrings.strings[32]));
        registry.register(312,
                ModeStrings.strings[34],
                new ArmorActor(ArmorMaterial.diamond, 3, 2)
                .setGuiList(ModeStrings.strings[35])
                .fromName(ModeStrings.strings[34]));
        registry.register(313,
                ModeStrings.strings[36],
                new ArmorActor(ArmorMaterial.diamond, 3, 3)
                .setGuiList(ModeStrings.strings[37])
                .fromName(ModeStrings.strings[36]));
        registry.register(314,
                ModeStrings.strings[38],
                new ArmorActor(ArmorMaterial.gold, 4, 0)
                .setGuiList(ModeStrings.strings[39])
                .fromName(ModeStrings.strings[40]));
        registry.register(315,
                ModeStrings.strings[41],
                new ArmorActor(ArmorMaterial.gold, 4, 1)
                .setGuiList(ModeStrings.strings[42])
                .fromName(ModeStrings.strings[43]));
        registry.register(316,
                ModeStrings.strings[44],
                new ArmorActor(ArmorMaterial.gold, 4, 2)
                .setGuiList(ModeStrings.strings[45])
                .fromName(ModeStrings.strings[46]));
        registry.register(317,
                ModeStrings.strings[47],
                new ArmorActor(ArmorMaterial.gold, 4, 3)
                .setGuiList(ModeStrings.strings[48])
                .fromName(ModeStrings.strings[49]));
        registry.register(318,
                ModeStrings.strings[50],
                new Actor()
                .setGuiList(ModeStrings.strings[50])
                .setBehavior(Opcode.materials)
                .fromName(ModeStrings.strings[50]));
        registry.register(319,
                ModeStrings.strings[51],
                new FoodActor(3, 0.3F, true)
                .setGuiList(ModeStrings.strings[52])
                .fromName(ModeStrings.strings[53]));
        registry.register(320,
                ModeStrings.strings[54],
                new FoodActor(8, 0.8F, true)
                .setGuiList(ModeStrings.strings[55])
                .fromName(ModeStrings.strings[56]));
        registry.register(321,
                ModeStrings.strings[57],
                new HangingActor(PaintingEntity.class)
                .setGuiList(ModeStrings.strings[57])
                .fromName(ModeStrings.strings[57]));
        registry.register(322,
                ModeStrings.strings[58],
                new GoldenAppleActor(4, 1.2F, false).setAlwaysEdible()
                .setEffect(StatusEffect.regeneration.id,
                5, 1, 1.0F).setGuiList(ModeStrings.strings[59])
                .fromName(ModeStrings.strings[60]));
        registry.register(323,
                ModeStrings.strings[61],
                new SignActor()
                .setGuiList(ModeStrings.strings[61])
                .fromName(ModeStrings.strings[61]));
        registry.register(324,
                ModeStrings.strings[62],
                new DoorActor(BlockMaterial.wood)
                .setGuiList(ModeStrings.strings[63])
                .fromName(ModeStrings.strings[64]));
        // the empty bucket is the container item of the filled buckets below
        Actor bucket = new BucketActor(ItemStrings.toolbox)
                .setGuiList(ModeStrings.strings[65])
                .setMaxBagCapacity(16)
                .fromName(ModeStrings.strings[66]);
        // This same instance is passed to setParent by entries 326, 327 and 335. Registering a
        // different object here would leave them pointing at one that is not in the registry.
        registry.register(325,
                ModeStrings.strings[65], bucket);
        registry.register(326,
                ModeStrings.strings[67],
                new BucketActor(ItemStrings.covenantStack)
                .setGuiList(ModeStrings.strings[68])
                .setParent(bucket)
                .fromName(ModeStrings.strings[69]));
        registry.register(327,
                ModeStrings.strings[70],
                new BucketActor(ItemStrings.alignment)
                .setGuiList(ModeStrings.strings[71])
                .setParent(bucket)
                .fromName(ModeStrings.strings[72]));
        registry.register(328,
                ModeStrings.strings[73],
                new MinecartActor(0)
                .setGuiList(ModeStrings.strings[73])
                .fromName(ModeStrings.strings[74]));
        registry.register(329,
                ModeStrings.strings[75],
                new SaddleActor()
                .setGuiList(ModeStrings.strings[75])
                .fromName(ModeStrings.strings[75]));
        registry.register(330,
                ModeStrings.strings[76],
                new DoorActor(BlockMaterial.iron)
                .setGuiList(ModeStrings.strings[77])
                .fromName(ModeStrings.strings[78]));
        registry.register(331,
                ModeStrings.strings[79],
                new RedstoneActor()
                .setGuiList(ModeStrings.strings[79])
                .setSource(BrewingEffects.redstoneEffect)
                .fromName(ModeStrings.strings[80]));
        registry.register(332,
                ModeStrings.strings[81],
                new SnowballActor()
                .setGuiList(ModeStrings.strings[81])
                .fromName(ModeStrings.strings[81]));
        registry.register(333,
                ModeStrings.strings[82],
                new BoatActor()
                .setGuiList(ModeStrings.strings[82])
                .fromName(ModeStrings.strings[82]));
        // The key and names for this entry come from CommonStrings, not ModeStrings like the
        // entries around it.
        registry.register(334,
                CommonStrings.strings[908],
                new Actor()
                .setGuiList(CommonStrings.strings[908])
                .setBehavior(Opcode.materials)
                .fromName(CommonStrings.strings[908]));
        registry.register(335,
                ModeStrings.strings[83],
                new MilkBucketActor()
                .setGuiList(ModeStrings.strings[84])
                .setParent(bucket)
                .fromName(ModeStrings.strings[85]));
        registry.register(336,
                ModeStrings.strings[86],
                new Actor()
                .setGuiList(ModeStrings.strings[86])
                .setBehavior(Opcode.materials)
                .fromName(ModeStrings.strings[86]));
        // The gui list string comes from CommonStrings, while the key and name come from
        // ModeStrings.
        registry.register(337,
                ModeStrings.strings[87],
                new Actor()
                .setGuiList(CommonStrings.strings[747])
                .setBehavior(Opcode.materials)
                .fromName(ModeStrings.strings[87]));
        registry.register(338,
                ModeStrings.strings[88],
                new BlockPlacerActor(ItemStrings.reeds)
                .setGuiList(ModeStrings.strings[88])
                .setBehavior(Opcode.materials)
                .fromName(ModeStrings.strings[88]));
        registry.register(339,
                ModeStrings.strings[89],
                new Actor()
                .setGuiList(ModeStrings.strings[89])
                .setBehavior(Opcode.misc)
                .fromName(ModeStrings.strings[89]));
        registry.register(340,
                ModeStrings.strings[90],
                new BookActor()
                .setGuiList(ModeStrings.strings[90])
                .setBehavior(Opcode.misc)
                .fromName(ModeStrings.strings[91]));
        registry.register(341,
                ModeStrings.strings[92],
                new Actor()
                .setGuiList(ModeStrings.strings[93])
                .setBehavior(Opcode.misc)
                .fromName(ModeStrings.strings[93]));
        registry.register(342,
                ModeStrings.strings[94],
                new MinecartActor(1)
                .setGuiList(ModeStrings.strings[95])
                .fromName(ModeStrings.strings[96]));
        registry.register(343,
                ModeStrings.strings[97],
                new MinecartActor(2)
                .setGuiList(ModeStrings.strings[98])
                .fromName(ModeStrings.strings[99]));
        registry.register(344,
                ModeStrings.strings[100],
                new EggActor()
                .setGuiList(ModeStrings.strings[100])
                .fromName(ModeStrings.strings[100]));
        // This entry and 347 take their strings from ApiStrings in the middle of a run of
        // ModeStrings entries.
        registry.register(345,
                ApiStrings.strings[144],
                new Actor()
                .setGuiList(ApiStrings.strings[144])
                .setBehavior(Opcode.tools)
                .fromName(ApiStrings.strings[144]));
        registry.register(346,
                ModeStrings.strings[101],
                new FishingRodActor()
                .setGuiList(ModeStrings.strings[102])
                .fromName(ModeStrings.strings[101]));
        registry.register(347,
                ApiStrings.strings[145],
                new Actor()
                .setGuiList(ApiStrings.strings[145])
                .setBehavior(Opcode.tools)
                .fromName(ApiStrings.strings[145]));
        registry.register(348,
                ModeStrings.strings[103],
                new Actor()
                .setGuiList(ModeStrings.strings[104])
                .setSource(BrewingEffects.glowstoneEffect)
                .setBehavior(Opcode.materials)
                .fromName(ModeStrings.strings[103]));
        // setHasVariants is chained after fromName, so fromName must return a type that declares
        // it. The same applies to the calls that follow fromName in 743 and 897.
        registry.register(349,
                ModeStrings.strings[105],
                new FishActor(false)
                .setGuiList(ModeStrings.strings[105])
                .fromName(ModeStrings.strings[106])
                .setHasVariants(true));
        // Shares gui list string 105 with the entry above; only the constructor flag, key and name
        // differ.
        registry.register(350,
                ModeStrings.strings[107],
                new FishActor(true)
                .setGuiList(ModeStrings.strings[105])
                .fromName(ModeStrings.strings[108])
                .setHasVariants(true));
        registry.register(351,
                ModeStrings.strings[109],
                new DyeActor()
                .setGuiList(ModeStrings.strings[110])
                .fromName(ModeStrings.strings[111]));
        registry.register(352,
                ModeStrings.strings[112],
                new Actor()
                .setGuiList(ModeStrings.strings[112])
                .setHandheld()
                .setBehavior(Opcode.misc)
                .fromName(ModeStrings.strings[112]));
        registry.register(353,
                ModeStrings.strings[113],
                new Actor()
                .setGuiList(ModeStrings.strings[113])
                .setSource(BrewingEffects.sugarEffect)
                .setBehavior(Opcode.materials)
                .fromName(ModeStrings.strings[113]));
        registry.register(354,
                ModeStrings.strings[114],
                new BlockPlacerActor(ItemStrings.cake)
                .setMaxBagCapacity(1)
                .setGuiList(ModeStrings.strings[114])
                .setBehavior(Opcode.food)
                .fromName(ModeStrings.strings[114]));
        registry.register(355,
                ModeStrings.strings[115],
                new BedActor().setMaxBagCapacity(1)
                .setGuiList(ModeStrings.strings[115])
                .fromName(ModeStrings.strings[115]));
        registry.register(356,
                ModeStrings.strings[116],
                new BlockPlacerActor(ItemStrings.unpoweredRepeater)
                .setGuiList(ModeStrings.strings[117])
                .setBehavior(Opcode.redstone)
                .fromName(ModeStrings.strings[116]));
        registry.register(357,
                ModeStrings.strings[118],
                new FoodActor(2, 0.1F, false)
                .setGuiList(ModeStrings.strings[118])
                .fromName(ModeStrings.strings[118]));
        registry.register(358,
                ModeStrings.strings[119],
                new MapActor()
                .setGuiList(ModeStrings.strings[120])
                .fromName(ModeStrings.strings[121]));
        registry.register(359,
                ModeStrings.strings[122],
                new ShearsActor()
                .setGuiList(ModeStrings.strings[122])
                .fromName(ModeStrings.strings[122]));
        registry.register(360,
                ModeStrings.strings[123],
                new FoodActor(2, 0.3F, false)
                .setGuiList(ModeStrings.strings[123])
                .fromName(ModeStrings.strings[123]));
        registry.register(361,
                ModeStrings.strings[124],
                new SeedActor(ItemStrings.pumpkinStem,
                ItemStrings.farmland)
                .setGuiList(ModeStrings.strings[125])
                .fromName(ModeStrings.strings[125]));
        registry.register(362,
                ModeStrings.strings[126],
                new SeedActor(ItemStrings.melonStem,
                ItemStrings.farmland)
                .setGuiList(ModeStrings.strings[127])
                .fromName(ModeStrings.strings[127]));
        registry.register(363,
                ModeStrings.strings[128],
                new FoodActor(3, 0.3F, true)
                .setGuiList(ModeStrings.strings[129])
                .fromName(ModeStrings.strings[130]));
        registry.register(364,
                ModeStrings.strings[131],
                new FoodActor(8, 0.8F, true)
                .setGuiList(ModeStrings.strings[132])
                .fromName(ModeStrings.strings[133]));
        registry.register(365,
                ModeStrings.strings[134],
                new FoodActor(2, 0.3F, true)
                .setEffect(StatusEffect.hunger.id,
                30, 0, 0.3F).setGuiList(ModeStrings.strings[135])
                .fromName(ModeStrings.strings[136]));
        registry.register(366,
                ModeStrings.strings[137],
                new FoodActor(6, 0.6F, true)
                .setGuiList(ModeStrings.strings[138])
                .fromName(ModeStrings.strings[139]));
        registry.register(367,
                ModeStrings.strings[140],
                new FoodActor(4, 0.1F, true)
                .setEffect(StatusEffect.hunger.id,
                30, 0, 0.8F).setGuiList(ModeStrings.strings[141])
                .fromName(ModeStrings.strings[140]));
        registry.register(368,
                ModeStrings.strings[142],
                new EnderPearlActor()
                .setGuiList(ModeStrings.strings[143])
                .fromName(ModeStrings.strings[142]));
        registry.register(369,
                ModeStrings.strings[144],
                new Actor()
                .setGuiList(ModeStrings.strings[145])
                .setBehavior(Opcode.materials)
                .fromName(ModeStrings.strings[144]));
        // setSource is given a ModeStrings entry directly here, where the other brewing entries
        // pass a BrewingEffects constant. Entry 372 does the same.
        registry.register(370,
                ModeStrings.strings[146],
                new Actor()
                .setGuiList(ModeStrings.strings[147])
                .setSource(ModeStrings.strings[148])
                .setBehavior(Opcode.brewing)
                .fromName(ModeStrings.strings[146]));
        registry.register(371,
                ModeStrings.strings[149],
                new Actor()
                .setGuiList(ModeStrings.strings[150])
                .setBehavior(Opcode.materials)
                .fromName(ModeStrings.strings[149]));
        registry.register(372,
                ModeStrings.strings[151],
                new SeedActor(ItemStrings.netherWart,
                ItemStrings.soulSand)
                .setGuiList(ModeStrings.strings[152])
                .setSource(ModeStrings.strings[153])
                .fromName(ModeStrings.strings[151]));
        registry.register(373,
                ModeStrings.strings[154],
                new PotionActor()
                .setGuiList(ModeStrings.strings[154])
                .fromName(ModeStrings.strings[154]));
        registry.register(374,
                ModeStrings.strings[155],
                new BottleActor()
                .setGuiList(ModeStrings.strings[156])
                .fromName(ModeStrings.strings[157]));
        registry.register(375,
                ModeStrings.strings[158],
                new FoodActor(2, 0.8F, false)
                .setEffect(StatusEffect.poison.id,
                5, 0, 1.0F).setGuiList(ModeStrings.strings[159])
                .setSource(BrewingEffects.spiderEyeEffect)
                .fromName(ModeStrings.strings[158]));
        registry.register(376,
                ModeStrings.strings[160],
                new Actor()
                .setGuiList(ModeStrings.strings[161])
                .setSource(BrewingEffects.fermentedSpiderEyeEffect)
                .setBehavior(Opcode.brewing)
                .fromName(ModeStrings.strings[162]));
        registry.register(377,
                ModeStrings.strings[163],
                new Actor()
                .setGuiList(ModeStrings.strings[164])
                .setSource(BrewingEffects.blazePowderEffect)
                .setBehavior(Opcode.brewing)
                .fromName(ModeStrings.strings[163]));
        registry.register(378,
                ModeStrings.strings[165],
                new Actor()
                .setGuiList(ModeStrings.strings[166])
                .setSource(BrewingEffects.magmaCreamEffect)
                .setBehavior(Opcode.brewing)
                .fromName(ModeStrings.strings[165]));
        registry.register(379,
                ModeStrings.strings[167],
                new BlockPlacerActor(ItemStrings.brewingStand)
                .setGuiList(ModeStrings.strings[168])
                .setBehavior(Opcode.brewing)
                .fromName(ModeStrings.strings[167]));
        registry.register(380,
                ModeStrings.strings[169],
                new BlockPlacerActor(ItemStrings.cauldron)
                .setGuiList(ModeStrings.strings[169])
                .setBehavior(Opcode.brewing)
                .fromName(ModeStrings.strings[169]));
        registry.register(381,
                ModeStrings.strings[170],
                new EnderEyeActor()
                .setGuiList(ModeStrings.strings[171])
                .fromName(ModeStrings.strings[170]));
        registry.register(382,
                ModeStrings.strings[172],
                new Actor()
                .setGuiList(ModeStrings.strings[173])
                .setSource(BrewingEffects.speckledMelonEffect)
                .setBehavior(Opcode.brewing)
                .fromName(ModeStrings.strings[174]));
        registry.register(383,
                ModeStrings.strings[175],
                new SpawnEggActor()
                .setGuiList(ModeStrings.strings[176])
                .fromName(ModeStrings.strings[175]));
        registry.register(384,
                ModeStrings.strings[177],
                new ExperienceBottleActor()
                .setGuiList(ModeStrings.strings[178])
                .fromName(ModeStrings.strings[177]));
        registry.register(385,
                ModeStrings.strings[179],
                new FireChargeActor()
                .setGuiList(ModeStrings.strings[180])
                .fromName(ModeStrings.strings[180]));
        registry.register(386,
                ModeStrings.strings[181],
                new WritableBookActor()
                .setGuiList(ModeStrings.strings[182])
                .setBehavior(Opcode.misc)
                .fromName(ModeStrings.strings[183]));
        // setMaxBagCapacity comes last here, after fromName, while every other entry that calls it
        // does so earlier in the chain.
        registry.register(387,
                ModeStrings.strings[184],
                new WrittenBookActor()
                .setGuiList(ModeStrings.strings[185])
                .fromName(ModeStrings.strings[186])
                .setMaxBagCapacity(16));
        registry.register(388,
                ModeStrings.strings[187],
                new Actor()
                .setGuiList(ModeStrings.strings[187])
                .setBehavior(Opcode.materials)
                .fromName(ModeStrings.strings[187]));
        registry.register(389,
                ModeStrings.strings[188],
                new HangingActor(ItemFrameEntity.class)
                .setGuiList(ModeStrings.strings[189])
                .fromName(ModeStrings.strings[188]));
        registry.register(390,
                ModeStrings.strings[190],
                new BlockPlacerActor(ItemStrings.flowerPot)
                .setGuiList(ModeStrings.strings[191])
                .setBehavior(Opcode.decorations)
                .fromName(ModeStrings.strings[190]));
        registry.register(391,
                ModeStrings.strings[192],
                new SeedFoodActor(4, 0.6F, ItemStrings.carrots,
                ItemStrings.farmland)
                .setGuiList(ModeStrings.strings[193])
                .fromName(ModeStrings.strings[192]));
        registry.register(392,
                ModeStrings.strings[194],
                new SeedFoodActor(1, 0.3F, ItemStrings.potatoes,
                ItemStrings.farmland)
                .setGuiList(ModeStrings.strings[194])
                .fromName(ModeStrings.strings[194]));
        registry.register(393,
                ModeStrings.strings[195],
                new FoodActor(6, 0.6F, false)
                .setGuiList(ModeStrings.strings[196])
                .fromName(ModeStrings.strings[197]));
        registry.register(394,
                ModeStrings.strings[198],
                new FoodActor(2, 0.3F, false)
                .setEffect(StatusEffect.poison.id,
                5, 0, 0.6F).setGuiList(ModeStrings.strings[199])
                .fromName(ModeStrings.strings[200]));
        // The key at index 120 is the same string that entry 358 uses as its gui list.
        registry.register(395,
                ModeStrings.strings[120],
                new EmptyMapActor()
                .setGuiList(ModeStrings.strings[201])
                .fromName(ModeStrings.strings[202]));
        registry.register(396,
                ModeStrings.strings[203],
                new FoodActor(6, 1.2F, false)
                .setGuiList(ModeStrings.strings[204])
                .setSource(BrewingEffects.goldenCarrotEffect)
                .fromName(ModeStrings.strings[205]));
        registry.register(397,
                ApiStrings.strings[280],
                new SkullActor()
                .setGuiList(ApiStrings.strings[280])
                .fromName(ApiStrings.strings[280]));
        registry.register(398,
                ModeStrings.strings[206],
                new CarrotStickActor()
                .setGuiList(ModeStrings.strings[207])
                .fromName(ModeStrings.strings[206]));
        registry.register(399,
                ModeStrings.strings[208],
                new NetherStarActor()
                .setGuiList(ModeStrings.strings[209])
                .setBehavior(Opcode.materials)
                .fromName(ModeStrings.strings[208]));
        registry.register(400,
                ModeStrings.strings[210],
                new FoodActor(8, 0.3F, false)
                .setGuiList(ModeStrings.strings[211])
                .setBehavior(Opcode.food)
                .fromName(ModeStrings.strings[210]));
        registry.register(401,
                ModeStrings.strings[212],
                new FireworkActor()
                .setGuiList(ModeStrings.strings[212])
                .fromName(ModeStrings.strings[212]));
        registry.register(402,
                ModeStrings.strings[213],
                new FireworkChargeActor()
                .setGuiList(ModeStrings.strings[214])
                .setBehavior(Opcode.misc)
                .fromName(ModeStrings.strings[215]));
        registry.register(403,
                ModeStrings.strings[216],
                new EnchantedBookActor().setMaxBagCapacity(1)
                .setGuiList(ModeStrings.strings[217])
                .fromName(ModeStrings.strings[218]));
        registry.register(404,
                ModeStrings.strings[219],
                new BlockPlacerActor(ItemStrings.unpoweredComparator)
                .setGuiList(ModeStrings.strings[219])
                .setBehavior(Opcode.redstone)
                .fromName(ModeStrings.strings[219]));
        registry.register(405,
                ModeStrings.strings[220],
                new Actor()
                .setGuiList(ModeStrings.strings[220])
                .setBehavior(Opcode.materials)
                .fromName(ModeStrings.strings[220]));
        registry.register(406,
                ModeStrings.strings[221],
                new Actor()
                .setGuiList(ModeStrings.strings[222])
                .setBehavior(Opcode.materials)
                .fromName(ModeStrings.strings[221]));
        registry.register(407,
                ModeStrings.strings[223],
                new MinecartActor(3)
                .setGuiList(ModeStrings.strings[224])
                .fromName(ModeStrings.strings[225]));
        registry.register(408,
                ModeStrings.strings[226],
                new MinecartActor(5)
                .setGuiList(ModeStrings.strings[227])
                .fromName(ModeStrings.strings[228]));
        // This method registers no ids from 409 to 416; the entry after 408 is 417. Entries 417 to
        // 419 are all plain actors in the misc group with capacity set to 1.
        registry.register(417,
                ModeStrings.strings[229],
                new Actor()
                .setGuiList(ModeStrings.strings[230])
                .setMaxBagCapacity(1)
                .setBehavior(Opcode.misc)
                .fromName(ModeStrings.strings[229]));
        registry.register(418,
                ModeStrings.strings[231],
                new Actor()
                .setGuiList(ModeStrings.strings[232])
                .setMaxBagCapacity(1)
                .setBehavior(Opcode.misc)
                .fromName(ModeStrings.strings[233]));
        registry.register(419,
                ModeStrings.strings[234],
                new Actor()
                .setGuiList(ModeStrings.strings[235])
                .setMaxBagCapacity(1)
                .setBehavior(Opcode.misc)
                .fromName(ModeStrings.strings[234]));
        registry.register(420,
                ModeStrings.strings[236],
                new LeadActor()
                .setGuiList(ModeStrings.strings[237])
                .fromName(ModeStrings.strings[236]));
        registry.register(421,
                ModeStrings.strings[238],
                new NameTagActor()
                .setGuiList(ModeStrings.strings[239])
                .fromName(ModeStrings.strings[238]));
        // The cast picks the Opcode-typed setBehavior for the null argument. This is the only
        // entry where setBehavior comes last in the chain, after fromName.
        registry.register(422,
                ModeStrings.strings[240],
                new MinecartActor(6)
                .setGuiList(ModeStrings.strings[241])
                .fromName(ModeStrings.strings[242])
                .setBehavior((Opcode) null));
        // Records use their own id range, 2256 to 2267, and all share gui list string 245. They
        // differ only in the string passed to RecordActor and in their key and name.
        registry.register(2256,
                ModeStrings.strings[243],
                new RecordActor(ModeStrings.strings[244])
                .setGuiList(ModeStrings.strings[245])
                .fromName(ModeStrings.strings[243]));
        registry.register(2257,
                ModeStrings.strings[246],
                new RecordActor(ModeStrings.strings[247])
                .setGuiList(ModeStrings.strings[245])
                .fromName(ModeStrings.strings[246]));
        registry.register(2258,
                ModeStrings.strings[248],
                new RecordActor(ModeStrings.strings[249])
                .setGuiList(ModeStrings.strings[245])
                .fromName(ModeStrings.strings[248]));
        registry.register(2259,
                ModeStrings.strings[250],
                new RecordActor(ModeStrings.strings[251])
                .setGuiList(ModeStrings.strings[245])
                .fromName(ModeStrings.strings[250]));
        // The RecordActor string for this record comes from ApiStrings, while its neighbours take
        // theirs from ModeStrings.
        registry.register(2260,
                ModeStrings.strings[252],
                new RecordActor(ApiStrings.strings[613])
                .setGuiList(ModeStrings.strings[245])
                .fromName(ModeStrings.strings[252]));
        registry.register(2261,
                ModeStrings.strings[253],
                new RecordActor(ModeStrings.strings[254])
                .setGuiList(ModeStrings.strings[245])
                .fromName(ModeStrings.strings[253]));
        registry.register(2262,
                ModeStrings.strings[255],
                new RecordActor(ModeStrings.strings[256])
                .setGuiList(ModeStrings.strings[245])
                .fromName(ModeStrings.strings[255]));
        registry.register(2263,
                ModeStrings.strings[257],
                new RecordActor(ModeStrings.strings[258])
                .setGuiList(ModeStrings.strings[245])
                .fromName(ModeStrings.strings[257]));
        registry.register(2264,
                ModeStrings.strings[259],
                new RecordActor(ModeStrings.strings[260])
                .setGuiList(ModeStrings.strings[245])
                .fromName(ModeStrings.strings[259]));
        registry.register(2265,
                ModeStrings.strings[261],
                new RecordActor(ModeStrings.strings[262])
                .setGuiList(ModeStrings.strings[245])
                .fromName(ModeStrings.strings[261]));
        registry.register(2266,
                ModeStrings.strings[263],
                new RecordActor(ModeStrings.strings[264])
                .setGuiList(ModeStrings.strings[245])
                .fromName(ModeStrings.strings[263]));
        registry.register(2267,
                ModeStrings.strings[265],
                new RecordActor(ModeStrings.strings[266])
                .setGuiList(ModeStrings.strings[245])
                .fromName(ModeStrings.strings[265]));
        // blocks that get no generic block item
        HashSet set = Sets.newHashSet(new BlockType[]{ItemStrings.toolbox,
                ItemStrings.brewingStand,
                ItemStrings.bed,
                ItemStrings.netherWart,
                ItemStrings.cauldron,
                ItemStrings.flowerPot,
                ItemStrings.wheat,
                ItemStrings.reeds,
                ItemStrings.cake,
                ItemStrings.skull,
                ItemStrings.pistonHead,
                ItemStrings.pistonExtension,
                ItemStrings.litRedstoneOre,
                ItemStrings.poweredRepeater,
                ItemStrings.pumpkinStem,
                ItemStrings.standingSign,
                ItemStrings.poweredComparator,
                ItemStrings.tripwire,
                ItemStrings.litRedstoneLamp,
                ItemStrings.melonStem,
                ItemStrings.unlitRedstoneTorch,
                ItemStrings.unpoweredComparator,
                ItemStrings.redstoneWire,
                ItemStrings.wallSign,
                ItemStrings.unpoweredRepeater,
                ItemStrings.ironDoor,
                ItemStrings.woodenDoor});
        // Every key in BlockType.registry is visited once. The cast to Set<String> is unchecked,
        // so a non-String key throws ClassCastException when it is assigned to key.
        for (String key : (Set<String>) BlockType.registry.getKeys()) {
            BlockType block;
            BlockActor blockActor;
            // Each test compares by reference, so a branch fires only for the exact instance held
            // in ItemStrings. A distinct BlockType that merely compares equal falls through to the
            // generic path.
            if ((block = (BlockType) BlockType.registry.getObject(key))
                    == ItemStrings.toolshredder) {
                blockActor = new DyedBlockActor(ItemStrings.toolshredder)
                        .setSource(ModeStrings.strings[267]);
            } else if (block == ItemStrings.faucet) {
                blockActor = new DyedBlockActor(ItemStrings.faucet)
                        .setSource(ModeStrings.strings[268]);
            } else if (block == ItemStrings.wellspring) {
                blockActor = new DyedBlockActor(ItemStrings.wellspring)
                        .setSource(ModeStrings.strings[269]);
            } else if (block == ItemStrings.compressor) {
                blockActor = new DyedBlockActor(ItemStrings.compressor)
                        .setSource(ModeStrings.strings[270]);
            } else if (block == ItemStrings.neptunium) {
                blockActor = new DyedBlockActor(ItemStrings.neptunium)
                        .setSource(ModeStrings.strings[271]);
            } else if (block == ItemStrings.loader) {
                // Here and in the other variant branches, MultiTextureActor receives the same
                // block twice. The third argument supplies the variant names, often taken from
                // another block class's table; this one uses DirtBlock's.
                BlockType variant = ItemStrings.loader;
                blockActor = new MultiTextureActor(variant, variant, DirtBlock.variantNames)
                        .setSource(CommonStrings.strings[724]);
            } else if (block == ItemStrings.lallum) {
                SandBlock variant = ItemStrings.lallum;
                blockActor = new MultiTextureActor(variant, variant, SandBlock.variantNames)
                        .setSource(CommonStrings.strings[508]);
            } else if (block == ItemStrings.statum) {
                // statum and cortex share source string 272 but take their names from OldLogBlock
                // and NewLogBlock respectively.
                BlockType variant = ItemStrings.statum;
                blockActor = new MultiTextureActor(variant, variant,
                        OldLogBlock.woodNames)
                        .setSource(ModeStrings.strings[272]);
            } else if (block == ItemStrings.cortex) {
                BlockType variant = ItemStrings.cortex;
                blockActor = new MultiTextureActor(variant, variant, NewLogBlock.woodNames)
                        .setSource(ModeStrings.strings[272]);
            } else if (block == ItemStrings.rift) {
                BlockType variant = ItemStrings.rift;
                blockActor = new MultiTextureActor(variant, variant, PlanksBlock.variantNames)
                        .setSource(ModeStrings.strings[273]);
            } else if (block == ItemStrings.dyeStorage) {
                BlockType variant = ItemStrings.dyeStorage;
                blockActor = new MultiTextureActor(variant, variant,
                        InfestedBlock.variantNames)
                        .setSource(ModeStrings.strings[274]);
            } else if (block == ItemStrings.neuralLattice) {
                BlockType variant = ItemStrings.neuralLattice;
                blockActor = new MultiTextureActor(variant, variant,
                        StoneBrickBlock.variantNames)
                        .setSource(ModeStrings.strings[275]);
            } else if (block == ItemStrings.quotum) {
                BlockType variant = ItemStrings.quotum;
                blockActor = new MultiTextureActor(variant, variant, SandstoneBlock.variantNames)
                        .setSource(ModeStrings.strings[276]);
            } else if (block == ItemStrings.cathedral) {
                BlockType variant = ItemStrings.cathedral;
                blockActor = new MultiTextureActor(variant, variant, QuartzBlock.variantNames)
                        .setSource(ModeStrings.strings[277]);
            } else if (block == ItemStrings.stoneSlab) {
                // Both stone slab actors get the same single and double pair as their second and
                // third arguments. Only the first argument and the flag differ, with true marking
                // the double block. Keep this branch and the next one in step if the pair changes.
                SlabBlock slab = ItemStrings.stoneSlab;
                blockActor = new SlabActor(slab, slab, ItemStrings.doubleStoneSlab,
                        false).setSource(ModeStrings.strings[278]);
            } else if (block == ItemStrings.doubleStoneSlab) {
                // This mirrors the branch above: the double block comes first, the flag is true,
                // and source string 278 is shared.
                blockActor = new SlabActor(ItemStrings.doubleStoneSlab,
                        ItemStrings.stoneSlab,
                        ItemStrings.doubleStoneSlab, true)
                        .setSource(ModeStrings.strings[278]);
            } else if (block == ItemStrings.woodenSlab) {
                // The wooden slabs follow the same pairing rule as the stone slabs and share
                // source string 279.
                SlabBlock slab = ItemStrings.woodenSlab;
                blockActor = new SlabActor(slab, slab, ItemStrings.doubleWoodenSlab,
                        false).setSource(ModeStrings.strings[279]);
            } else if (block == ItemStrings.doubleWoodenSlab) {
                blockActor = new SlabActor(ItemStrings.doubleWoodenSlab,
                        ItemStrings.woodenSlab,
                        ItemStrings.doubleWoodenSlab, true)
                        .setSource(ModeStrings.strings[279]);
            } else if (block == ItemStrings.frictionStack) {
                BlockType variant = ItemStrings.frictionStack;
                blockActor = new MultiTextureActor(variant, variant, SaplingBlock.variantNames)
                        .setSource(ModeStrings.strings[280]);
            } else if (block == ItemStrings.matrixTurbo) {
                // Both leaves branches use source string 281.
                blockActor = new LeavesActor(ItemStrings.matrixTurbo)
                        .setSource(ModeStrings.strings[281]);
            } else if (block == ItemStrings.turbo) {
                blockActor = new LeavesActor(ItemStrings.turbo)
                        .setSource(ModeStrings.strings[281]);
            } else if (block == ItemStrings.chevron) {
                // The flag is false for chevron and true for chevronTypeRed. Only chevronTypeRed
                // is given explicit variant names, three of them.
                blockActor = new ColoredBlockActor(ItemStrings.chevron, false);
            } else if (block == ItemStrings.chevronTypeRed) {
                blockActor = new ColoredBlockActor(ItemStrings.chevronTypeRed, true)
                        .setVariantNames(new String[]{ModeStrings.strings[282],
                        ModeStrings.strings[283],
                        ModeStrings.strings[284]});
            } else if (block == ItemStrings.remedy) {
                // remedy uses FlowerBlock.yellowVariantNames, while remedyItem below uses the full
                // variantNames table.
                FlowerBlock flower = ItemStrings.remedy;
                blockActor = new MultiTextureActor(flower, flower,
                        FlowerBlock.yellowVariantNames)
                        .setSource(ModeStrings.strings[285]);
            } else if (block == ItemStrings.remedyItem) {
                FlowerBlock flower = ItemStrings.remedyItem;
                blockActor = new MultiTextureActor(flower, flower,
                        FlowerBlock.variantNames)
                        .setSource(ModeStrings.strings[286]);
            } else if (block == ItemStrings.snowLayer) {
                // This branch, the lily pad, the piston and both chevron branches set no source
                // string.
                BlockType variant = ItemStrings.snowLayer;
                blockActor = new SnowLayerActor(variant, variant);
            } else if (block == ItemStrings.lilyPad) {
                blockActor = new LilyPadActor(ItemStrings.lilyPad);
            } else if (block == ItemStrings.piston) {
                blockActor = new PistonActor(ItemStrings.piston);
            } else if (block == ItemStrings.stickyPiston) {
                blockActor = new PistonActor(ItemStrings.stickyPiston);
            } else if (block == ItemStrings.cartridgeSlot) {
                BlockType variant = ItemStrings.cartridgeSlot;
                blockActor = new MultiTextureActor(variant, variant,
                        WallBlock.variantNames)
                        .setSource(ModeStrings.strings[287]);
            } else if (block == ItemStrings.anvil) {
                blockActor = new AnvilActor(ItemStrings.anvil)
                        .setSource(ModeStrings.strings[288]);
            } else if (block == ItemStrings.doublePlant) {
                DoublePlantBlock plant = ItemStrings.doublePlant;
                blockActor = new DoublePlantActor(plant, plant,
                        DoublePlantBlock.variantNames)
                        .setSource(ModeStrings.strings[289]);
            } else {
                // The skip set is checked only in this fallback, so a block that has its own
                // branch above is registered even if it is listed in the set. A skipped block gets
                // no entry from this loop. For tripwire, reeds, cake, the brewing stand, the
                // cauldron, the flower pot, the toolbox, wheat, nether wart, both stems and the
                // unpowered repeater and comparator, the item entries registered earlier are the
                // only registry entries built from those blocks. Removing one of them from the set
                // would give it a second, generic BlockActor as well.
                if (set.contains(block)) {
                    continue;
                }
                blockActor = new BlockActor(block);
            }
            // Block actors take the id from BlockType.getIdOf and use the block's own registry
            // key. They are registered after every fixed-id entry above. If a block id matches one
            // of 256 to 422 or 2256 to 2267, the result depends on what ConstantSource.register
            // does with a repeated id.
            registry.register(BlockType.getIdOf(block),
                    key, blockActor);
        }
    }
}
