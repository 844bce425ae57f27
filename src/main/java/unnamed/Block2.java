/*
 * A shared table of materials, each a palette color plus flags (requiresNoTool, level, visible,
 * hidden, emissive, solid). The static initializer creates the distinct instances and then assigns
 * many more static fields to those same objects, so different names can be compared by identity.
 * The base class answers the shape queries (isSolid, isTransparent, isOpaque, isFullCube) with
 * fixed values. isReplaceable reads hudVisibleSetting and solid, and isPassable reads hidden and
 * the result of isOpaque.
 */
package unnamed;

public class Block2 {
    /**
     * Palette color given to the constructor; several instances share a color (block6 and block6b
     * both use COLOR_6), so color alone does not identify a material.
     */
    public PaletteColor color;
    private TypedEntry typeInfo;
    /**
     * Starts true for every instance; the static block clears it only for block11, block6,
     * block6b, block8, block8b and block3e.
     */
    public boolean requiresNoTool = true;
    /**
     * Left at 0 unless the static block sets it to 1 or 2; block6b and block6 share a color and
     * differ only here (2 versus 0).
     */
    public int level;
    public boolean visible;
    /**
     * Private and read only by isPassable; the static block sets it for block7, block0e, block15,
     * block5, block8 and block7f.
     */
    private boolean hidden;
    public boolean emissive;
    /**
     * Read by isReplaceable; the static block sets it only for block7c and block8.
     */
    public boolean solid;
    /**
     * The fields named block… hold the distinct instances the static block creates; the fields
     * from air onward are assigned those same objects instead of new ones.
     */
    public static Block2 block0;
    public static Block2 block1;
    public static Block2 block2;
    public static Block2 block3b;
    public static Block2 block3c;
    public static Block2 block3d;
    public static Block2 block3e;
    public static Block2 block4;
    public static Block2 block5;
    public static Block2 block5b;
    public static Block2 block6;
    public static Block2 block6b;
    public static Block2 block7;
    public static Block2 block7b;
    public static Block2 block7c;
    public static Block2 block7e;
    public static Block2 block7f;
    public static Block2 block7g;
    public static Block2 block7h;
    public static Block2 block8;
    public static Block2 block8b;
    public static Block2 block10;
    public static Block2 block11;
    public static Block2 block11b;
    public static Block2 block12;
    public static Block2 block13;
    public static Block2 block15;
    public static Block2 block15b;
    public static Block2 block0b;
    public static Block2 block0c;
    public static Block2 block0d;
    public static Block2 block0e;
    public static Block2 block0f;
    public static Block2 blockNew;
    /**
     * Alias fields: for example air, AIR, EMPTY and INACTIVE all hold blockNew, so air == INACTIVE
     * is true.
     */
    public static Block2 air;
    public static Block2 AIR;
    public static Block2 airColor;
    public static Block2 AIR_MAP_COLOR;
    public static Block2 EMPTY;
    public static Block2 noMapColor;
    public static Block2 airSource;
    public static Block2 stateBase;
    public static Block2 nullMaterial;
    public static Block2 airMaterial;
    public static Block2 ALLOWED_MAP_COLOR;
    public static Block2 COLOR_A;
    public static Block2 grass;
    public static Block2 StateAlternate;
    public static Block2 ground;
    public static Block2 SOIL;
    public static Block2 groundMaterial;
    public static Block2 wood;
    public static Block2 woodSource;
    public static Block2 woodMaterial;
    public static Block2 material;
    public static Block2 scaleFactor;
    public static Block2 rock;
    public static Block2 stone;
    public static Block2 STONE;
    public static Block2 SOLID;
    public static Block2 DEFAULT;
    public static Block2 DEFAULT_MATERIAL;
    public static Block2 dimensionMaterial;
    public static Block2 iron;
    public static Block2 metalSource;
    public static Block2 anvil;
    public static Block2 water;
    public static Block2 WATER;
    public static Block2 waterBlock;
    public static Block2 liquidMaterial;
    public static Block2 FLUID;
    public static Block2 stoneSource;
    public static Block2 StateBase;
    public static Block2 sandColor;
    public static Block2 FIRST_COLOR;
    public static Block2 COLOR_B;
    public static Block2 lava;
    public static Block2 LAVA;
    public static Block2 LIQUID;
    public static Block2 lightSource;
    public static Block2 SECOND_COLOR;
    public static Block2 leaves;
    public static Block2 LEAVES;
    public static Block2 leavesMaterial;
    public static Block2 LEAVES_MAP_COLOR;
    public static Block2 supportMaterial;
    public static Block2 standardMapColor;
    public static Block2 plants;
    public static Block2 vine;
    public static Block2 sponge;
    public static Block2 cloth;
    public static Block2 clothSource;
    public static Block2 fire;
    public static Block2 sand;
    public static Block2 defaultMaterial;
    public static Block2 circuits;
    public static Block2 PASSABLE;
    public static Block2 carpet;
    public static Block2 glass;
    public static Block2 sideSource;
    public static Block2 glowBlockMaterial;
    public static Block2 standard;
    public static Block2 redstoneLight;
    public static Block2 tnt;
    public static Block2 coral;
    public static Block2 ice;
    public static Block2 packedIce;
    public static Block2 snow;
    public static Block2 snowMaterial;
    public static Block2 layerMaterial;
    public static Block2 craftedSnow;
    public static Block2 cactus;
    public static Block2 cactusMaterial;
    public static Block2 clay;
    public static Block2 gourd;
    public static Block2 dragonEgg;
    public static Block2 portal;
    public static Block2 portalSource;
    public static Block2 cake;
    public static Block2 web;
    public static Block2 piston;
    public static Block2 pages;
    public static Block2 FOLIAGE;
    public static Block2 GRASS;
    public static Block2 FONT_HEIGHT;
    public static Block2 INACTIVE;
    public static Block2 MATERIAL;
    public static Block2 MATERIAL_A;
    public static Block2 MATERIAL_B;
    public static Block2 MATERIAL_C;
    public static Block2 PLANT;
    public static Block2 PRIMARY;
    public static Block2 SECONDARY;
    public static Block2 WOOD;
    public static Block2 active;
    public static Block2 baseMaterial;
    public static Block2 circuitMaterial;
    public static Block2 ContextHolder;
    public static Block2 endPoint;
    public static Block2 ladderMaterial;
    public static Block2 materialCheck1;
    public static Block2 materialCheck2;
    public static Block2 materialCheck3;
    public static Block2 noMaterial;
    public static Block2 plant;
    public static Block2 plantMaterial;
    public static Block2 soil;
    public static Block2 solidMaterial;
    public static Block2 vegetation;
    public static Block2 waterMaterial;
    
    /**
     * Returns true whatever the solid field holds; that field only feeds isReplaceable.
     */
    public boolean isSolid() {
        return true;
    }
    
    public boolean isTransparent() {
        return false;
    }
    
    /**
     * Because this returns true in the base class, isPassable there reduces to checking hidden.
     */
    public boolean isOpaque() {
        return true;
    }
    
    public boolean isFullCube() {
        return true;
    }
    
    // Set for the materials another block may take the place of (the liquids).
    public boolean hudVisibleSetting;
    
    /**
     * True when either flag is set; for example block7c and block8 have solid set, so both return
     * true, while block11 returns true only if hudVisibleSetting is set.
     */
    public final boolean isReplaceable() {
        return this.hudVisibleSetting || this.solid;
    }
    
    /**
     * requiresNoTool is set again here although its initializer already makes it true; level and
     * the other flags keep their defaults (0 and false).
     */
    public Block2(final PaletteColor color) {
        super();
        this.requiresNoTool = true;
        this.color = color;
    }
    
    static {
        // Instances are created before any alias is assigned; an alias assigned earlier would copy
        // null and stay null.
        blockNew = new NonInteractiveTile(PaletteColor.COLOR_0);
        block1 = new Block2(PaletteColor.COLOR_1);
        block10 = new Block2(PaletteColor.COLOR_10);
        (block13 = new Block2(PaletteColor.COLOR_13)).emissive = true;
        (block11 = new Block2(PaletteColor.COLOR_11)).requiresNoTool = false;
        (block6 = new Block2(PaletteColor.COLOR_6)).requiresNoTool = false;
        (block6b = new Block2(PaletteColor.COLOR_6)).requiresNoTool = false;
        Block2.block6b.level = 2;
        (block12 = new FixedSizeElement(PaletteColor.COLOR_12)).level = 1;
        (block15b = new FixedSizeElement(PaletteColor.COLOR_15)).level = 1;
        (block7 = new Block2(PaletteColor.COLOR_7)).emissive = true;
        // With hidden set, block7 (and all its aliases such as leaves) returns false from
        // isPassable.
        Block2.block7.hidden = true;
        Block2.block7.level = 1;
        (block7b = new InertEntity(PaletteColor.COLOR_7)).level = 1;
        (block7c = new InertEntity(PaletteColor.COLOR_7)).emissive = true;
        Block2.block7c.level = 1;
        // solid makes block7c, also named vine and MATERIAL_C, return true from isReplaceable.
        Block2.block7c.solid = true;
        block3d = new Block2(PaletteColor.COLOR_3);
        (block3b = new Block2(PaletteColor.COLOR_3)).emissive = true;
        (block0 = new NonInteractiveTile(PaletteColor.COLOR_0)).level = 1;
        block2 = new Block2(PaletteColor.COLOR_2);
        (block0b = new InertEntity(PaletteColor.COLOR_0)).level = 1;
        (Block2.block3c = new InertEntity(PaletteColor.COLOR_3)).emissive = true;
        (block0e = new Block2(PaletteColor.COLOR_0)).hidden = true;
        Block2.block0e.visible = true;
        (block0f = new Block2(PaletteColor.COLOR_0)).visible = true;
        (block15 = new Block2(PaletteColor.COLOR_15)).emissive = true;
        Block2.block15.hidden = true;
        (block7e = new Block2(PaletteColor.COLOR_7)).level = 1;
        (block5 = new Block2(PaletteColor.COLOR_5)).hidden = true;
        Block2.block5.visible = true;
        (block5b = new Block2(PaletteColor.COLOR_5)).visible = true;
        (block8 = new InertEntity(PaletteColor.COLOR_8)).solid = true;
        Block2.block8.hidden = true;
        Block2.block8.requiresNoTool = false;
        Block2.block8.level = 1;
        (block8b = new Block2(PaletteColor.COLOR_8)).requiresNoTool = false;
        (block7f = new Block2(PaletteColor.COLOR_7)).hidden = true;
        Block2.block7f.level = 1;
        block4 = new Block2(PaletteColor.COLOR_4);
        (block7g = new Block2(PaletteColor.COLOR_7)).level = 1;
        (block7h = new Block2(PaletteColor.COLOR_7)).level = 1;
        (Block2.block0c = new InertEntity(PaletteColor.COLOR_0)).level = 2;
        (block0d = new Block2(PaletteColor.COLOR_0)).level = 1;
        (block3e = new NoStackEffect(PaletteColor.COLOR_3)).requiresNoTool = false;
        Block2.block3e.level = 1;
        (block11b = new Block2(PaletteColor.COLOR_11)).level = 2;

        // The same shared materials under the names their callers use.
        air = blockNew;
        AIR = blockNew;
        airColor = blockNew;
        AIR_MAP_COLOR = blockNew;
        EMPTY = blockNew;
        noMapColor = blockNew;
        airSource = blockNew;
        stateBase = blockNew;
        // nullMaterial holds block7g, the same object as gourd, not blockNew like the other
        // air-style names.
        nullMaterial = block7g;
        airMaterial = blockNew;
        ALLOWED_MAP_COLOR = blockNew;
        COLOR_A = blockNew;
        grass = block1;
        StateAlternate = block1;
        ground = block10;
        SOIL = block10;
        groundMaterial = block10;
        wood = block13;
        woodSource = block13;
        woodMaterial = block13;
        material = block13;
        scaleFactor = block13;
        rock = block11;
        stone = block11;
        STONE = block11;
        SOLID = block11;
        DEFAULT = block11;
        DEFAULT_MATERIAL = block11;
        dimensionMaterial = block11;
        iron = block6;
        metalSource = block6;
        anvil = block6b;
        water = block12;
        WATER = block12;
        waterBlock = block12;
        liquidMaterial = block12;
        FLUID = block12;
        // stoneSource holds block12, the same object as water, not block11 like stone.
        stoneSource = block12;
        // StateBase and stateBase differ only in case and both hold blockNew.
        StateBase = blockNew;
        sandColor = block12;
        FIRST_COLOR = block12;
        COLOR_B = block12;
        lava = block15b;
        LAVA = block15b;
        LIQUID = block15b;
        lightSource = block15b;
        SECOND_COLOR = block15b;
        leaves = block7;
        LEAVES = block7;
        leavesMaterial = block7;
        LEAVES_MAP_COLOR = block7;
        supportMaterial = block7;
        standardMapColor = block7;
        plants = block7b;
        vine = block7c;
        sponge = block3d;
        cloth = block3b;
        clothSource = block3b;
        fire = block0;
        sand = block2;
        defaultMaterial = block2;
        circuits = block0b;
        PASSABLE = block0b;
        carpet = block3c;
        glass = block0e;
        sideSource = block0e;
        glowBlockMaterial = block0e;
        standard = block0e;
        redstoneLight = block0f;
        tnt = block15;
        coral = block7e;
        ice = block5;
        packedIce = block5b;
        snow = block8;
        snowMaterial = block8;
        layerMaterial = block8;
        craftedSnow = block8b;
        cactus = block7f;
        cactusMaterial = block7f;
        clay = block4;
        gourd = block7g;
        dragonEgg = block7h;
        portal = block0c;
        portalSource = block0c;
        cake = block0d;
        web = block3e;
        piston = block11b;
        // pages and dragonEgg both hold block7h, so the two names compare equal.
        pages = block7h;
        FOLIAGE = block1;
        GRASS = block1;
        FONT_HEIGHT = block8b;
        INACTIVE = blockNew;
        MATERIAL = block0b;
        MATERIAL_A = block13;
        MATERIAL_B = block7b;
        MATERIAL_C = block7c;
        PLANT = block7b;
        PRIMARY = block8;
        SECONDARY = block8b;
        WOOD = block13;
        active = block0b;
        baseMaterial = block11;
        circuitMaterial = block0b;
        ContextHolder = blockNew;
        endPoint = block12;
        ladderMaterial = block0b;
        materialCheck1 = blockNew;
        materialCheck2 = blockNew;
        materialCheck3 = blockNew;
        noMaterial = blockNew;
        plant = block7b;
        plantMaterial = block7;
        soil = blockNew;
        solidMaterial = block12;
        vegetation = block8b;
        waterMaterial = block12;
    }
    
    /**
     * Needs hidden false and isOpaque true; in the base class block1 gives true and block5
     * (hidden) gives false.
     */
    public final boolean isPassable() {
        return !this.hidden && this.isOpaque();
    }
}
