package unnamed;

/**
 * The sixteen dye colours (red, green, blue from 0 to 1, by colour index) under the name the
 * collar and armour dyeing use: the sheep's fleece colour table.
 */
public final class ColorTable
{
    public static final float[][] colors = FlyingSwarmer.fleeceColorTable;

    private ColorTable()
    {
    }
}
