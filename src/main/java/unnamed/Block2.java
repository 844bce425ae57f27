package unnamed;

/**
 * One shared instance per block kind, built in the static block below. Several kinds share a color
 * and differ only in flags or level, so color alone does not identify a block.
 */
public class Block2 {
    public PaletteColor color;
    private TypedEntry typeInfo;
    public boolean renderable = true;
    public int level;
    public boolean visible;
    private boolean hidden;
    public boolean emissive;
    public boolean solid;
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
     * These base answers are constants. Subclasses can override them, and isPassable reads
     * isOpaque through the override.
     */
    public boolean isSolid() {
        return true;
    }
    
    public boolean isTransparent() {
        return false;
    }
    
    public boolean isOpaque() {
        return true;
    }
    
    public boolean isFullCube() {
        return true;
    }
    
    /**
     * Flags not set here keep their defaults: level 0, and visible, hidden, emissive and solid
     * false.
     */
    public Block2(final PaletteColor color) {
        super();
        this.renderable = true;
        this.color = color;
    }
    
    static {
        // The instances are shared, so any later change to one of their fields affects every use
        // of that block.
        blockNew = new NonInteractiveTile(PaletteColor.COLOR_0);
        block1 = new Block2(PaletteColor.COLOR_1);
        block10 = new Block2(PaletteColor.COLOR_10);
        (block13 = new Block2(PaletteColor.COLOR_13)).emissive = true;
        (block11 = new Block2(PaletteColor.COLOR_11)).renderable = false;
        (block6 = new Block2(PaletteColor.COLOR_6)).renderable = false;
        (block6b = new Block2(PaletteColor.COLOR_6)).renderable = false;
        // This differs from block6 only by level 2.
        Block2.block6b.level = 2;
        (block12 = new FixedSizeElement(PaletteColor.COLOR_12)).level = 1;
        (block15b = new FixedSizeElement(PaletteColor.COLOR_15)).level = 1;
        (block7 = new Block2(PaletteColor.COLOR_7)).emissive = true;
        Block2.block7.hidden = true;
        Block2.block7.level = 1;
        (block7b = new InertEntity(PaletteColor.COLOR_7)).level = 1;
        (block7c = new InertEntity(PaletteColor.COLOR_7)).emissive = true;
        Block2.block7c.level = 1;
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
        Block2.block8.renderable = false;
        Block2.block8.level = 1;
        (block8b = new Block2(PaletteColor.COLOR_8)).renderable = false;
        (block7f = new Block2(PaletteColor.COLOR_7)).hidden = true;
        Block2.block7f.level = 1;
        block4 = new Block2(PaletteColor.COLOR_4);
        (block7g = new Block2(PaletteColor.COLOR_7)).level = 1;
        (block7h = new Block2(PaletteColor.COLOR_7)).level = 1;
        (Block2.block0c = new SwingAnimation(PaletteColor.COLOR_0)).level = 2;
        (block0d = new Block2(PaletteColor.COLOR_0)).level = 1;
        (block3e = new NoStackEffect(PaletteColor.COLOR_3)).renderable = false;
        Block2.block3e.level = 1;
        (block11b = new Block2(PaletteColor.COLOR_11)).level = 2;
    }
    
    /**
     * Hidden is private and set only in the static block, so this result is fixed once the class
     * is initialised. For a plain Block2 it reduces to !hidden.
     */
    public final boolean isPassable() {
        return !this.hidden && this.isOpaque();
    }
}
